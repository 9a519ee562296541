/*
 * A super bomb whose ready time is half the given value, so 150 becomes 75, and which draws a
 * looping animation scaled down while in the air.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class SuperBomb extends Bomb {
	public SuperBomb(GameScreen gameRef) {
		this(gameRef, 150f);
	}

	public SuperBomb(GameScreen gameRef, float readyTime) {
		super(gameRef, SUPER);
		
		this.readyTime = 0.5f*readyTime;
		
		stateTime = .4f;
		
		anim = Art.superBombAni;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		TextureRegion region = anim.getKeyFrame(stateTime, true);
		if (inAir)
			scale = 1 - (cf-10)/tf * ((cf-10)/tf) * .5f;
		else
			scale = 1;
		batch.draw(region, x-20, y-20, 16, 20, 40, 40, scale, scale, 0);
	}

	@Override
	public void launch(float endX, float endY) {
		startX = x;
		startY = y;
		this.endX = endX;
		this.endY = endY;
		
		cf = 0;
		// Flight time falls as endY rises: endY 0 gives 13 frames, 300 gives 10.5 and 600 gives 8.
		tf = 8 + 5*(1-endY/600f);
		
		inAir = true;
	}
	
}
