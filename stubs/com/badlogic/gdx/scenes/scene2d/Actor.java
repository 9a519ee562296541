// Stand-in for libGDX 0.9.2's scene2d Actor (the old field-based API), shadowing gdx 1.11.0's class.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;

public abstract class Actor {
	public final String name;
	public float x, y, width, height, originX, originY, rotation;
	public float scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean touchable = true, visible = true;
	public Group parent;
	private final List<Action> actions = new ArrayList<Action>();

	public Actor() {
		this(null);
	}

	public Actor(String name) {
		this.name = name;
	}

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public abstract boolean touchDown(float x, float y, int pointer);

	public void touchUp(float x, float y, int pointer) {
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public Actor hit(float x, float y) {
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}

	/** Attaches the action to this actor at once; it runs while this actor is acted. */
	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	public void act(float delta) {
		// A snapshot, because completion listeners add actions and change the tree.
		for (Action action : actions.toArray(new Action[0])) {
			action.act(delta);
			if (action.isDone()) {
				actions.remove(action);
				action.finish();
			}
		}
	}

	/** Turns a point in the parent's coordinates into this actor's, undoing position, rotation and scale about the origin. */
	void parentToLocalCoordinates(Vector2 point) {
		point.sub(x + originX, y + originY).rotateDeg(-rotation).scl(1 / scaleX, 1 / scaleY).add(originX, originY);
	}

	/** Turns a point in stage coordinates into this actor's, through its current parent chain. */
	void stageToLocalCoordinates(Vector2 point) {
		if (parent != null) parent.stageToLocalCoordinates(point);
		parentToLocalCoordinates(point);
	}
}
