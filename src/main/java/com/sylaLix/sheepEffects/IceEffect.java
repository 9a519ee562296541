/*
 * Halves a sheep's speed for 300 ticks of 60 updates each, 18000 updates. An ice-trail particle
 * effect follows the sheep, and cleanup restores the saved speed.
 */
package com.sylaLix.sheepEffects;

import com.sylaLix.ParticleEffectManager;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;

public class IceEffect extends SheepEffect {
	public final float slowAmount = 1f;
	private float initialSpeed;
	public IceEffect(Sheep sheep, GameScreen gr) {
		super(300, sheep, SheepEffect.ICE);
		gameRef = gr;
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.ICE_TRAIL, gr.effects);
		super.updatePosition();
		// The speed is saved before halving so cleanup can put back the exact original.
		initialSpeed = sheep.speed;
		sheep.speed *= 0.5f;
	}

	@Override
	public void update() {
		tick--;
		if(tick == 0) {
			tick = TICK;
			onTick();
			ticks--;
			if(ticks == 0) cleanup();
		}
		super.updatePosition();
	}
	
	@Override
	public void onTick() {}
	
	@Override
	public void cleanup() {		
		sheepRef.speed = initialSpeed;
		removeFlag = true;
		effect.allowCompletion();
	}
}
