// Stand-in for libGDX 0.9.2's scene2d Stage: a y-up stage in device pixels with its own batch and camera, drawn on top of
// the screen, shadowing gdx 1.11.0's class.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;

public class Stage {
	private final Group root = new Group();
	private final OrthographicCamera camera = new OrthographicCamera();
	private final SpriteBatch batch = new SpriteBatch();
	/** Per pointer, the actor that took the touchDown; only it gets the touchUp. */
	private final Map<Integer, Actor> touchFocus = new HashMap<Integer, Actor>();
	private final Vector3 screenPoint = new Vector3();
	private final Vector2 point = new Vector2();

	public Stage(float width, float height, boolean stretch) {
		camera.setToOrtho(false, width, height);
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		camera.update();
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void removeActor(Actor actor) {
		if (contains(actor)) actor.parent.removeActor(actor);
	}

	public List<Actor> getActors() {
		return new ArrayList<Actor>(root.children);
	}

	public float width() {
		return camera.viewportWidth;
	}

	public boolean touchDown(int screenX, int screenY, int pointer, int button) {
		touchFocus.remove(pointer);
		toStageCoordinates(screenX, screenY);
		if (!root.touchDown(point.x, point.y, pointer)) return false;
		Actor focus = root.lastTouchedChild;
		while (focus instanceof Group && ((Group)focus).lastTouchedChild != null)
			focus = ((Group)focus).lastTouchedChild;
		touchFocus.put(pointer, focus);
		return true;
	}

	public boolean touchUp(int screenX, int screenY, int pointer, int button) {
		Actor focus = touchFocus.remove(pointer);
		if (focus == null || !contains(focus)) return false;
		toStageCoordinates(screenX, screenY);
		focus.stageToLocalCoordinates(point);
		focus.touchUp(point.x, point.y, pointer);
		return true;
	}

	/** Unprojects y-down screen pixels into {@link #point}. */
	private void toStageCoordinates(int screenX, int screenY) {
		camera.unproject(screenPoint.set(screenX, screenY, 0));
		point.set(screenPoint.x, screenPoint.y);
	}

	/** Whether the actor is somewhere below the root. */
	private boolean contains(Actor actor) {
		for (Group group = actor.parent; group != null; group = group.parent)
			if (group == root) return true;
		return false;
	}
}
