// Stand-in for libGDX 0.9.2's scene2d MoveTo action: position to (x, y), linearly.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class MoveTo extends Action {
	private float x, y, startX, startY;

	/**
	 * Builds a fresh instance on each call, where libGDX takes one from a pool.
	 */
	public static MoveTo $(float x, float y, float duration) {
		MoveTo action = new MoveTo();
		action.x = x;
		action.y = y;
		action.duration = duration;
		return action;
	}

	@Override
	public void setTarget(Actor actor) {
		super.setTarget(actor);
		startX = actor.x;
		startY = actor.y;
	}

	@Override
	public void act(float delta) {
		taken += delta;
		target.x = isDone() ? x : startX + (x - startX) * taken / duration;
		target.y = isDone() ? y : startY + (y - startY) * taken / duration;
	}

	@Override
	public MoveTo copy() {
		return $(x, y, duration);
	}
}
