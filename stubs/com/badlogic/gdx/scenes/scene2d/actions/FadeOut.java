// Stand-in for libGDX 0.9.2's scene2d FadeOut action: alpha to 0, linearly.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeOut extends Action {
	private float startAlpha;

	/**
	 * Builds a fresh instance on each call, where libGDX takes one from a pool.
	 */
	public static FadeOut $(float duration) {
		FadeOut action = new FadeOut();
		action.duration = duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		startAlpha = actor.color.a;
	}

	@Override
	public void act(float delta) {
		taken += delta;
		target.color.a = isDone() ? 0 : startAlpha * (1 - taken / duration);
	}

	@Override
	public FadeOut copy() {
		return $(duration);
	}
}
