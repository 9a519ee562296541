// Stand-in for libGDX 0.9.2's scene2d Delay action: waits, then runs the inner action, which is attached at once.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Delay extends Action {
	private Action action;

	public static Delay $(Action action, float duration) {
		Delay delay = new Delay();
		delay.action = action;
		delay.duration = duration;
		return delay;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	@Override
	public void act(float delta) {
		if (taken < duration) {
			taken += delta;
			if (taken < duration) return;
			// the part of this step past the delay goes to the inner action
			delta = taken - duration;
		}
		action.act(delta);
	}

	@Override
	public boolean isDone() {
		return super.isDone() && action.isDone();
	}

	/** The inner action's listener, then this one's. */
	@Override
	public void finish() {
		action.finish();
		super.finish();
	}

	@Override
	public Delay copy() {
		return $(action.copy(), duration);
	}
}
