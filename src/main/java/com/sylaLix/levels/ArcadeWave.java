/*
 * Holds a completion flag and a GameScreen reference that cleanup clears; update does nothing.
 */
package com.sylaLix.levels;

import com.sylaLix.screen.GameScreen;

public class ArcadeWave {

	public boolean isComplete;
	
	private GameScreen gameRef;
	
	public ArcadeWave () {
	}
	
	public void update () {
		
	}
	
	public void cleanup () {
		gameRef = null;
	}
	
}
