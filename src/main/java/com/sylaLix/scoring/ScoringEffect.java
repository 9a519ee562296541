package com.sylaLix.scoring;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Base effect with a removeFlag and empty render and cleanup hooks; the constructor ignores its
 * arguments.
 */
public class ScoringEffect {
	
	public boolean removeFlag;
	
	public ScoringEffect(float x, float y, float score) {
		removeFlag = false;
	}
	
	public void render(SpriteBatch sb) {
		
	}
	
	public void cleanup() {
		
	}
	
}
