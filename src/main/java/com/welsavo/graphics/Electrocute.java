/*
 * Short-lived sprite effect drawn at a fixed rotation, whose duration counts update calls rather
 * than elapsed time.
 */
package com.welsavo.graphics;

import com.sylaLix.Art;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Electrocute extends GraphicEffect {
	private float radius, rot;
	
	public Electrocute(float x, float y, float radius, float rot, int time) {
		super(x, y);
		this.radius = radius;
		this.rot = rot;
		this.duration = time;
		graphic = Art.electrocuteSheepSmall;
	}

	@Override
	public void update(float delta) {
		// Subtracts one per call and ignores delta, so time 10 flags removal on the eleventh
		// update.
		duration-=1f;
		if (duration < 0) {
			cleanup();
		}
	}

	private void cleanup() {
		removeFlag = true;
	}

	@Override
	public void render(SpriteBatch sb) {
		sb.draw(graphic, x-radius, y-radius, radius, radius, 32f, 36f, 1, 1, rot);
	}


}
