// Stand-in for libGDX 0.9.2's scene2d Group, shadowing gdx 1.11.0's class.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector2;

public class Group extends Actor {
	protected final List<Actor> children = new ArrayList<Actor>();
	/** The child that took the last touchDown walked here, or null; the Stage follows these to the touch focus. */
	Actor lastTouchedChild;
	private final Matrix4 oldTransform = new Matrix4(), transform = new Matrix4();
	private final Vector2 point = new Vector2();

	public Group() {
	}

	public Group(String name) {
		super(name);
	}

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.removeActor(actor);
		children.add(actor);
		actor.parent = this;
	}

	public void removeActor(Actor actor) {
		if (children.remove(actor)) actor.parent = null;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		for (Actor child : children.toArray(new Actor[0]))
			child.act(delta);
	}

	/** Draws the children in add order in this group's space; only the alpha passes on to them. */
	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		oldTransform.set(batch.getTransformMatrix());
		batch.setTransformMatrix(transform.set(oldTransform).translate(x + originX, y + originY, 0).rotate(0, 0, 1, rotation)
			.scale(scaleX, scaleY, 1).translate(-originX, -originY, 0));
		for (Actor child : children.toArray(new Actor[0]))
			if (child.visible) child.draw(batch, parentAlpha * color.a);
		batch.setTransformMatrix(oldTransform);
	}

	/** Offers the touch to the touchable, visible children, top-most first, in their coordinates; the first that takes it
	 * stops the walk. */
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		lastTouchedChild = null;
		Actor[] snapshot = children.toArray(new Actor[0]);
		for (int i = snapshot.length - 1; i >= 0; i--) {
			Actor child = snapshot[i];
			if (!child.touchable || !child.visible || child.parent != this) continue;
			point.set(x, y);
			child.parentToLocalCoordinates(point);
			if (child.touchDown(point.x, point.y, pointer)) {
				lastTouchedChild = child;
				return true;
			}
		}
		return false;
	}
}
