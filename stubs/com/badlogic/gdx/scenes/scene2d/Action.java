// Stand-in for libGDX 0.9.2's scene2d Action (timed, with a completion listener), shadowing gdx 1.11.0's class.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;
	protected float duration, taken;
	private OnActionCompleted listener;

	public Action setCompletionListener(OnActionCompleted listener) {
		this.listener = listener;
		return this;
	}

	/** Called when the action is attached; timed actions read their start values here. */
	public void setTarget(Actor actor) {
		target = actor;
	}

	public abstract void act(float delta);

	public boolean isDone() {
		return taken >= duration;
	}

	/** Called once, after the end value has been applied. */
	public void finish() {
		if (listener != null) listener.completed(this);
	}

	/** A fresh action with the same parameters and no listener. */
	public abstract Action copy();
}
