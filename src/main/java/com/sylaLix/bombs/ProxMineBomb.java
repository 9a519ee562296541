/*
 * A mine bomb that travels from its current position to a target over a given number of update
 * calls. It then leaves a proximity mine object at the target and removes itself.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ProxMineBomb extends Bomb {

	public static final float DISTANCE = 65;

	public ProxMineBomb(GameScreen game) {
		super(game, PROX);

		tf = 45;

		graphic = Art.proxMine;

		currentReady = 0;
		isReady = false;

		// Frames before the mine counts as ready, matching the napalm spacing value of 25.
		readyTime = 25;
	}

	@Override
	public void launch(float endX, float endY, float time) {
		startX = x;
		startY = y;
		this.endX = endX;
		this.endY = endY;

		cf = 0;
		tf = time;
	}

	@Override
	public void render(SpriteBatch batch) {
		// Drawn at GAME_DEVICE_RATIO scale with the height negated, and y is offset by the scaled
		// signed height to compensate.
		batch.draw(graphic, x, y+ (Art.signedHeight(graphic) * Game.GAME_DEVICE_RATIO) , 0, 0, graphic.getRegionWidth(), -Art.signedHeight(graphic), Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
	}

	@Override
	public void update(float delta) {
		cf++;

		if (cf >= tf) {
			gameRef.addGameObject(endX, endY, GameObject.PROX_MINE);
			gameRef.cleanupBomb(this);
		}
	}
}
