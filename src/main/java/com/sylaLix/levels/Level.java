/*
 * Contract for a level driven by a GameScreen: hookInLevel binds the screen, update runs each
 * tick, and cleanup and levelOver handle teardown.
 */
package com.sylaLix.levels;

import com.sylaLix.SerialObject;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface Level {
	
	/**
	 * The values that levelType returns.
	 */
	static final int NORMAL_LEVEL = 0;
	static final int DEMON_ANGEL_ARCADE_LEVEL = 1;
	
	void hookInLevel (GameScreen gameScreen);
	void waveComplete ();
	void update ();
	void levelOver ();
	boolean endOfFree ();
	void cleanup ();
	int levelType ();
	void sendToFlurry (int score);
	SerialObject serialize ();
	void advanceTicks (int ticks);
	void drawAuxBG (SpriteBatch batch);
	
}
