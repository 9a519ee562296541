/*
 * A napalm bomb that travels from where it sits to a target over a set number of update calls. It
 * then reports a hit of its own type at the target with its locked-in combo and removes itself.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class NapalmBomb extends Bomb {

	/**
	 * Napalm spacing along a swipe in BombLauncher, 25; also used as the ready time.
	 */
	public static final int DISTANCE = 25;

	public static final int MAX_DISTANCE = 20;
	public static final int MIN_DISTANCE = 10;

	private Combo combo;

	public NapalmBomb(GameScreen game, int upgradeLevel) {
		super(game, NAPALM);

		// Upgrade level 1 switches to the stronger napalm type; every other level keeps NAPALM.
		if (upgradeLevel == 1)
			type = NAPALM_STRONG;
		tf = 45;

		graphic = Art.napalm;

		currentReady = 0;
		isReady = false;

		readyTime = DISTANCE;
	}

	@Override
	public void lockInWithCombo(Combo c, float delay) {
		combo = c;
		// The 5 is added to the delay before the comparison: an existing 10 and a delay of 12.5
		// give 17.
		combo.cleanupDelay = (int) Math.max(combo.cleanupDelay, delay + 5);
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
		batch.draw(graphic, x, y + (Art.signedHeight(graphic) * Game.GAME_DEVICE_RATIO) , 0, 0, graphic.getRegionWidth(), -Art.signedHeight(graphic), Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
	}

	@Override
	public void update(float delta) {
		cf++;

		if (cf >= tf) {
			// The hit is reported before removal, using the type chosen in the constructor.
			gameRef.bombHit(endX, endY, type, combo);
			gameRef.cleanupBomb(this);
		}
	}
}
