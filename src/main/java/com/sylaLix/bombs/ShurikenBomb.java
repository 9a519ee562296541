/*
 * Fires a shuriken after a delay. launch records the start, the end and the heading and resets the
 * frame count, and each update adds one frame. Once the count reaches the target, the bomb removes
 * itself, adds a Shuriken at the start point heading toward the end, and registers the combo set
 * by lockInWithCombo.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.gameObjects.Shuriken;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ShurikenBomb extends Bomb {

	private float angle;
	
	private Combo combo;
	
	public ShurikenBomb(GameScreen game) {
		super(game, SHURIKEN);
		
		tf = 1;
		cf = -1;
		
		graphic = Art.shuriken;
		
		currentReady = 0;
		isReady = false;
	}
	
	@Override
	public void lockInWithCombo(Combo c, float delay) {
		combo = c;
		// An existing delay of 10 and a delay of 3 give the larger value plus one, 11.
		combo.cleanupDelay = (int) (Math.max(combo.cleanupDelay, delay) + 1);
	}
	
	@Override
	public void launch(float startX, float startY, float endX, float endY, float time) {
		this.startX = startX;
		this.startY = startY;
		this.endX = endX;
		this.endY = endY;
		
		angle = (float)Math.atan2(endY - startY, endX - startX);
		
		cf = 0;
		tf = time;
	}
	
	@Override
	public void render(SpriteBatch batch) {
		batch.draw(graphic, x, y + (Art.signedHeight(graphic) * Game.GAME_DEVICE_RATIO) , 0, 0, graphic.getRegionWidth(), -Art.signedHeight(graphic), Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
	}

	@Override
	public void update(float delta) {
		cf += 1;
		
		if (cf >= tf) {
			
			gameRef.cleanupBomb(this);
			// The Shuriken receives the same combo that is registered on the next line.
			gameRef.addGameObject(new Shuriken(startX, startY, angle, gameRef, combo));
	
			gameRef.addCombo(combo);
		}
	}
}
