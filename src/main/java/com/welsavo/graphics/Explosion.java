/*
 * Explosion sprite whose half-size is animated by two tweens registered with Game.manager in the
 * constructor. It starts at 80% of the given size and grows to full size over 80 tween units. It
 * then shrinks to zero over 200. Removal still comes from the inherited update counting down a
 * duration of 1.2.
 */
package com.welsavo.graphics;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.Tweenable;
import aurelienribon.tweenengine.equations.Sine;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Explosion extends GraphicEffect implements Tweenable {

	public float size, rot;
	
	public Explosion(float x, float y, float size) {
		super(x, y);
		this.duration = 1.2f;
		this.graphic = Art.explosion;
		this.size = size*.8f;
		
		Tween t1 = Tween.to(this, SIZE, 80, Sine.OUT)
				.target(size);
		// The 80 delay starts the shrink exactly as the grow ends.
		Tween t2 = Tween.to(this, SIZE, 200, Sine.IN)
				.target(0)
				.delay(80);
		
		Game.manager.add(t1.start());
		Game.manager.add(t2.start());
	}
	
	@Override
	public void render(SpriteBatch sb) {
		// size is a half-width, so the square is 2*size wide and centred on x,y.
		sb.draw(graphic, x-size, y-size, size*2, size*2);
	}

	public static final int SIZE = 0;
	
	@Override
	public int getTweenValues(int tweenType, float[] returnValues) {
		int ret = 0;
		switch (tweenType) {
		case SIZE:
			returnValues[0] = size;
			ret = 1;
			break;
		default:
			ret = 0;
			break;
		}
		return ret;
	}

	@Override
	public void onTweenUpdated(int tweenType, float[] newValues) {
		switch (tweenType) {
		case SIZE:
			size = newValues[0];
			break;
		default:
			break;
		}
	}

}
