/*
 * Sets a napalm particle effect on a sheep that follows it every update. Each TICK updates it
 * calls onTick, which applies fire damage when damageFlag is set. After the given number of ticks
 * it cleans up.
 */
package com.sylaLix.sheepEffects;

import com.sylaLix.ParticleEffectManager;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;

public class FireEffect extends SheepEffect {
	private boolean damageFlag;
	public FireEffect(Sheep sheep, GameScreen gr, int ticks) {
		// Damage defaults to on.
		this(sheep, gr, ticks, true);
	}
	
	public FireEffect(Sheep sheep, GameScreen gr, int ticks, boolean damage) {
		super(ticks, sheep, SheepEffect.FIRE);
		
		damageFlag = damage;
		gameRef = gr;
		
		// The effect must exist before updatePosition, which walks its emitters.
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.NAPALM, gr.effects);
		super.updatePosition();
	}
	
	@Override
	public void update() {
		tick--;
		if(tick == 0) {
			tick = TICK;
			onTick();
			ticks--;
			// With ticks 3, cleanup runs on update 180.
			if(ticks == 0) cleanup();
		}
		super.updatePosition();		
	}	
	
	@Override
	public void onTick() {
		if(damageFlag) sheepRef.fireDamage();
	}
	
	@Override
	public void cleanup() {
		removeFlag = true;
		effect.allowCompletion();
		// A sheep already marked for removal is not taken out of the combo.
		if(!sheepRef.removeFlag)  sheepRef.removeFromCombo();
	}
}
