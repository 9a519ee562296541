/*
 * A plain bomb with a configurable ready time, 150 by default, and an animation time that starts
 * at 0.4.
 */
package com.sylaLix.bombs;

import com.sylaLix.screen.GameScreen;

public class NormalBomb extends Bomb {
	public NormalBomb(GameScreen gameRef) {
		this(gameRef, 150f);
	}
	
	public NormalBomb(GameScreen gameRef, float readyTime) {
		super(gameRef, NORMAL);
		
		this.readyTime = readyTime;
		
		stateTime = .4f;
	}
}
