/*
 * Base effect holding a position, a countdown and a removal flag; callers update and render it,
 * then drop it once removeFlag becomes true.
 */
package com.welsavo.graphics;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class GraphicEffect {
	/**
	 * Left at 0 unless a subclass sets it, so any positive delta flags removal on the first
	 * update.
	 */
	float duration;
	float x, y;
	public boolean removeFlag;
	public TextureRegion graphic;
	
	
	public GraphicEffect(float x, float y) {
		this.x = x;
		this.y = y;
		removeFlag = false;
	}
	
	public void update(float delta) {
		duration -= delta;
		if (duration < 0)
			cleanup();
	}

	private void cleanup() {
		removeFlag = true;
	}

	public void render(SpriteBatch sb) {
		sb.draw(graphic, x, y);
	}
}
