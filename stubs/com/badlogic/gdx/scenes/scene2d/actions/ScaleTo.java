// Stand-in for libGDX 0.9.2's scene2d ScaleTo action: scale to (scaleX, scaleY), linearly.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class ScaleTo extends Action {
	private float scaleX, scaleY, startX, startY;

	/**
	 * Builds a fresh instance on each call, where libGDX takes one from a pool.
	 */
	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		ScaleTo action = new ScaleTo();
		action.scaleX = scaleX;
		action.scaleY = scaleY;
		action.duration = duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		startX = actor.scaleX;
		startY = actor.scaleY;
	}

	@Override
	public void act(float delta) {
		taken += delta;
		target.scaleX = isDone() ? scaleX : startX + (scaleX - startX) * taken / duration;
		target.scaleY = isDone() ? scaleY : startY + (scaleY - startY) * taken / duration;
	}

	@Override
	public ScaleTo copy() {
		return $(scaleX, scaleY, duration);
	}
}
