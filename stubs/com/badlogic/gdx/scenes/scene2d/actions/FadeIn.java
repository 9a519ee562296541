// Stand-in for libGDX 0.9.2's scene2d FadeIn action: alpha to 1, linearly.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class FadeIn extends Action {
	private float startAlpha;

	/**
	 * Builds a fresh instance on each call, where libGDX takes one from a pool.
	 */
	public static FadeIn $(float duration) {
		FadeIn action = new FadeIn();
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
		target.color.a = isDone() ? 1 : startAlpha + (1 - startAlpha) * taken / duration;
	}

	@Override
	public FadeIn copy() {
		return $(duration);
	}
}
