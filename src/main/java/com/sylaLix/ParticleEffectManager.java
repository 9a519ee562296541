/*
 * Keeps one static pool per particle effect and hands out started effects into a list the caller
 * owns. load() must run first to build the pools. effectOn and effectAt then use getPE to find the
 * pool for an integer type, start the effect, and add it to the list unless it is already there.
 * Nothing here removes entries from the list or returns effects to a pool.
 */
package com.sylaLix;

import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.welsavo.util.ParticleEffectPool;

import java.util.ArrayList;

public class ParticleEffectManager {
	
	/**
	 * These are the type codes that effectOn and effectAt accept. getPE maps each one to its pool,
	 * and any other number, such as 23 or -1, falls back to the big bomb smoke pool.
	 */
	public static final int BIG_BOMB_SMOKE = 0;
	public static final int ROCKET_FIRE = 1;
	public static final int ROCKET_SMOKE = 2;
	public static final int NINJA_SMOKE_BOMB = 3;
	public static final int NINJA_SMOKE_TRAIL = 4;
	public static final int SMALL_BOMB_SMOKE = 5;
	public static final int FIREWORK_R = 6;
	public static final int FIREWORK_B = 7;
	public static final int FIREWORK_G = 8;
	public static final int FIREWORK_SMOKE = 9;
	public static final int COMBO_1 = 10;
	public static final int COMBO_2 = 11;
	public static final int COMBO_3 = 12;
	public static final int NAPALM = 13;
	public static final int SHURIKEN = 14;
	public static final int FIRE_POUND = 15;
	public static final int SHURIKEN_EXPLOSION = 16;
	public static final int ICE_TRAIL = 17;
	public static final int FIRE_HAMMER = 18;
	public static final int ICE_BURST = 19;
	public static final int ANGEL = 20;
	public static final int GOLD_TRAIL = 21;
	public static final int GOLD_EXPLOSION = 22;

	
	/**
	 * The pools stay null until load() runs, so requesting any effect before then throws a
	 * NullPointerException at the obtain call.
	 */
	private static ParticleEffectPool bombSmokes;
	private static ParticleEffectPool rocketFireTrails;
	private static ParticleEffectPool rocketSmokeTrails;
	private static ParticleEffectPool ninjaSmokeBombs;
	private static ParticleEffectPool ninjaSmokeTrails;
	private static ParticleEffectPool smallBombSmokes;
	private static ParticleEffectPool fireworksR;
	private static ParticleEffectPool fireworksB;
	private static ParticleEffectPool fireworksG;
	private static ParticleEffectPool fireworkSmoke;
	private static ParticleEffectPool comboEffect1;
	private static ParticleEffectPool comboEffect2;
	private static ParticleEffectPool comboEffect3;
	private static ParticleEffectPool napalm;
	private static ParticleEffectPool shuriken;
	private static ParticleEffectPool firePound;
	private static ParticleEffectPool fireHammer;
	private static ParticleEffectPool shurikenExplosion;
	private static ParticleEffectPool iceTrail;
	private static ParticleEffectPool iceBurst;
	private static ParticleEffectPool angel;
	private static ParticleEffectPool goldTrail;
	private static ParticleEffectPool goldExplosion;
	
	
	/**
	 * Calling load() again builds fresh pools and replaces the old ones in these fields.
	 */
	public static void load() {
		// Each pool reads its effect from the named file; the first argument is the pool's initial
		// capacity.
		ninjaSmokeBombs = new ParticleEffectPool(14, "ninjaSmokeBomb.p");
		ninjaSmokeTrails = new ParticleEffectPool(14, "ninjaSmokeTrail.p");
		bombSmokes = new ParticleEffectPool(14, "bombSmokeOpaque.p");
		smallBombSmokes = new ParticleEffectPool(10, "airStrikeSmoke.p");
		rocketFireTrails = new ParticleEffectPool(16, "rockettrail.p");
		rocketSmokeTrails = new ParticleEffectPool(16, "rocketSmoke.p");
		napalm = new ParticleEffectPool(16, "napalm.p");
		shuriken = new ParticleEffectPool(1, "shuriken.p");
		firePound = new ParticleEffectPool(4, "firePound.p");
		fireHammer = new ParticleEffectPool(8, "vikingHammer.p");
		shurikenExplosion = new ParticleEffectPool(1, "shurikenExplosion.p");
		iceTrail = new ParticleEffectPool(4, "iceTrail.p");
		iceBurst = new ParticleEffectPool(4, "iceBurst.p");
		fireworksR = new ParticleEffectPool(12, "redFirework.p");
		fireworksB = new ParticleEffectPool(12, "blueFirework.p");
		fireworksG = new ParticleEffectPool(12, "greenFirework.p");
		fireworkSmoke = new ParticleEffectPool(36, "fireworkSmoke.p");
		comboEffect1 = new ParticleEffectPool(4, "combo1.p");
		comboEffect2 = new ParticleEffectPool(4, "combo2.p");
		comboEffect3 = new ParticleEffectPool(4, "combo3.p");
		goldTrail = new ParticleEffectPool(1, "gold.p");
		goldExplosion = new ParticleEffectPool(1, "goldExplosion.p");
		angel = new ParticleEffectPool(2, "angel.p");
	}
	
	/**
	 * Starts the effect at whatever position it already holds and returns it, so the caller can
	 * move it or make it follow something each frame, as a trail would need. The contains check
	 * keeps each effect object in the list at most once, even when the pool hands back one that is
	 * already listed.
	 */
	public static ParticleEffect effectOn(int type, ArrayList<ParticleEffect> effectList) {
		ParticleEffect pe = getPE(type);
		// start() runs before the list check, so an effect that is reused while still in the list
		// restarts in place.
		pe.start();
		if(!effectList.contains(pe))
			effectList.add(pe);
		return pe;
	}
	
	/**
	 * Follows the same flow as effectOn, but the position is set before start() so the effect
	 * begins at (x, y). The caller gets no reference back and cannot move the effect later.
	 */
	public static void effectAt(int type, float x, float y, ArrayList<ParticleEffect> effectList) {
		ParticleEffect pe = getPE(type);
		pe.setPosition(x, y);
		pe.start();
		if(!effectList.contains(pe))
			effectList.add(pe);
		return;
	}

	/**
	 * Every path, including an unknown code, calls obtain on exactly one pool.
	 */
	private static ParticleEffect getPE(int type) {
		ParticleEffect effect;
		switch(type){
		case BIG_BOMB_SMOKE:
			effect = bombSmokes.obtain();
			break;
		case ROCKET_FIRE:
			effect = rocketFireTrails.obtain();
			break;
		case ROCKET_SMOKE:
			effect = rocketSmokeTrails.obtain();
			break;
		case NINJA_SMOKE_BOMB:
			effect = ninjaSmokeBombs.obtain();
			break;
		case NINJA_SMOKE_TRAIL:
			effect = ninjaSmokeTrails.obtain();
			break;
		case SMALL_BOMB_SMOKE:
			effect = smallBombSmokes.obtain();
			break;
		case FIREWORK_R:
			effect = fireworksR.obtain();
			break;
		case FIREWORK_B:
			effect = fireworksB.obtain();
			break;
		case FIREWORK_G:
			effect = fireworksG.obtain();
			break;
		case FIREWORK_SMOKE:
			effect = fireworkSmoke.obtain();
			break;
		case COMBO_1:
			effect = comboEffect1.obtain();
			break;
		case COMBO_2:
			effect = comboEffect2.obtain();
			break;
		case COMBO_3:
			effect = comboEffect3.obtain();
			break;
		case NAPALM:
			effect = napalm.obtain();
			break;
		case SHURIKEN:
			effect = shuriken.obtain();
			break;
		case FIRE_POUND:
			effect = firePound.obtain();
			break;
		case SHURIKEN_EXPLOSION:
			effect = shurikenExplosion.obtain();
			break;
		case ICE_TRAIL:
			effect = iceTrail.obtain();
			break;
		case FIRE_HAMMER:
			effect = fireHammer.obtain();
			break;
		case ICE_BURST:
			effect = iceBurst.obtain();
			break;
		case ANGEL:
			effect = angel.obtain();
			break;
		case GOLD_TRAIL:
			effect = goldTrail.obtain();
			break;
		case GOLD_EXPLOSION:
			effect = goldExplosion.obtain();
			break;
		// An unknown type code gets big bomb smoke instead of raising an error.
		default:
			effect = bombSmokes.obtain();
			break;
		}
		return effect;
	}

}
