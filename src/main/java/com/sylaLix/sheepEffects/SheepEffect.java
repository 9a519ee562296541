/*
 * Base for timed effects on a sheep. It holds the countdown, the sheep and game references, the
 * particle effect and the type code. Subclasses set the effect and drive the countdown in update.
 */
package com.sylaLix.sheepEffects;

import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;

public class SheepEffect {

	// tick support
	public final int TICK = 60;
	/**
	 * tick counts updates down from TICK, while ticks is the number of effect ticks left.
	 */
	public int tick = TICK, ticks = 0; // one effect tick every 60 updates
	public Sheep sheepRef;
	public GameScreen gameRef;
	public boolean removeFlag;
	/**
	 * Subclasses must assign this before updatePosition or cleanup run.
	 */
	public ParticleEffect effect;
	public int type;
	public static final int ICE = 0;
	public static final int FIRE = 1;

	public SheepEffect(int numTicks, Sheep sheepApplied, int type) {
		this.type = type;
		ticks = numTicks;
		sheepRef = sheepApplied;
	}

	public void update() {
	}

	public void updatePosition() {
		// Moves every emitter to the sheep's current x and y.
		for(int i=0; i<effect.getEmitters().size; i++)
			effect.getEmitters().get(i).setPosition(sheepRef.x, sheepRef.y);
	}
	
	public void onTick() {
	}
	
	public void cleanup() {
		removeFlag = true;
		// allowCompletion lets particles already emitted finish.
		effect.allowCompletion();
	}

}
