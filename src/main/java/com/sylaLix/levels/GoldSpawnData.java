/*
 * Gives a level one chance at a gold sheep per init, on a random tick from offset up to offset
 * plus range. Call hookInLevel, then init, then update once per tick.
 */
package com.sylaLix.levels;

import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;

public class GoldSpawnData {

	private GameScreen gameRef;
	private int spawnTime;
	private int offset;
	private int range;

	public GoldSpawnData (int offset, int range) {
		this.offset = offset;
		this.range = range;
	}

	public void hookInLevel (GameScreen gameScreen) {
		gameRef = gameScreen;
	}

	public void init () {
		// Offset 100 and range 50 give a spawn tick from 100 to 149.
		spawnTime = (int) (offset + Math.random() * range);
	}

	public void update () {
		spawnTime--;
		// Fires only when spawnTime hits exactly zero, after which it goes negative, so each init
		// allows at most one spawn, and only if the State.goldChance() roll passes.
		if (spawnTime == 0 && Math.random() < State.goldChance()) {
			// About equal thirds: right side at angle PI, left side at angle 0, or top at angle
			// PI/2.
			float direction = (float) Math.random();
			if (direction < .33f) {
				gameRef.spawnSheep(Sheep.GOLD, (float) (Math.PI), 0, 0, 50, Game.GAME_HEIGHT - 100, Constants.RIGHT_SIDE, 0);
			} else if (direction < .66f) {
				gameRef.spawnSheep(Sheep.GOLD, 0, 0, 0, 50, Game.GAME_HEIGHT - 100, Constants.LEFT_SIDE, 0);
			} else {
				gameRef.spawnSheep(Sheep.GOLD, (float) (Math.PI / 2f), 0, 0, 50, Game.GAME_WIDTH - 60, Constants.TOP_SIDE, 0);
			}
		}
	}
}
