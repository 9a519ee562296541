/*
 * Defines a blue sheep whose shield starts at strength 1 and drops by each hit's strength. Every
 * bomb pushes it away; it swaps sprites at 1 and 0 and is destroyed at -1 or below. Fire takes
 * hold only once the shield is down or the napalm is strong. Ice freezes only an unshielded sheep,
 * and a full shield bounces the ice away. The strength is saved in a3.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.sylaLix.sheepEffects.IceEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class ShieldSheep extends Sheep {
	/**
	 * 1 means full, 0 means broken, and -1 or below means dead. SamuraiSheep checks for exactly 1.
	 */
	public int shieldStrength;

	public ShieldSheep () {
		this.speed = 2;
		this.wanderRate  = 0.05f;
		this.type        = SHIELD;
		this.color       = Constants.BLUE_WOOL;
		this.shieldStrength = 1;
		this.mass        = 0.6f;
		this.graphic = Art.shieldSheep2;
		score = ScoreConstants.SHIELD_SCORE;
		multiplier = ScoreConstants.SHIELD_MULT;
	}

	/**
	 * Rocket-sheep blasts add 20 bonus points to the combo when this sheep still scores, before
	 * any damage is applied.
	 */
	public boolean hitByBomb(float centerX, float centerY, float distanceFromMarker, 
			int strength, int bombType, Combo combo) {
		// The strength argument is damage. From shield strength 1, a strength of 2 reaches -1 and
		// kills in one hit. Every hit knocks the sheep 8 units per update away from the blast and
		// returns true.
		if (bombType == Bomb.ROCKET_SHEEP && score != 0) { combo.addBonusPoints(20);}
		shieldStrength -= strength;
		float angle = (float)Math.atan2(this.y - centerY, this.x - centerX);
		auxVelX = (float) (Math.cos(angle) * 8);
		auxVelY = (float) (Math.sin(angle) * 8);
		// Sprites change only at exactly 1 or 0, so a strength-2 hit from 1 skips straight to
		// death.
		if (shieldStrength == 1) { graphic = Art.shieldSheep2; }
		if (shieldStrength == 0) { graphic = Art.shieldSheep0;
				Sounds.shield.play();
		}
		// Once removed, later hits still push the sheep and return true, but they never rescore or
		// explode it.
		if (shieldStrength <= -1 && !removeFlag) {
			addToCombo(combo);
			removeFlag = true;
			deathBomb = bombType;
			gameRef.sheepExplode(this.x - radius, this.y - radius, type, color);
		}
		return true;
	}

	public void render(SpriteBatch sb) {
		sb.draw(graphic, x - 20, y - 25, 
				20,25,//x, y
				40, 45, //widthheight
				1, 1, waddle);
	}
	
	/**
	 * Unlike the base class, this assigns combo directly instead of calling addToCombo, and it
	 * burns for 2 ticks.
	 */
	public void applyFire (Combo c, int power) {
		if (!onFire && (shieldStrength == 0 || power == Napalm.STRONG)) {
			c.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			this.combo = c;
			onFire = true;
			sheepEffects.add(new FireEffect(this, gameRef, 2));
		}
	}
	
	public boolean applyIce(Ice ice) {
		boolean result = true;
		if (shieldStrength == 0 && !removeFlag && iceable && !onIce) {
			onIce = true;
			sheepEffects.add(new IceEffect(this, gameRef));
		} else {
			// Only a full shield bounces the ice; every rejection returns false.
			if (shieldStrength == 1) {
				ice.bounce(x, y, 5);
			}
			result = false;
		}
		return result;
	}
	
	public SerialObject serialize() {
		SerialObject so = standardSerialize();
		so.a3 = shieldStrength;
		return so;
	}
	
	public void initFromSerialization(SerialObject so, GameScreen gs) {
		standardDeserialize (so, gs);
		// A broken shield needs its sprite restored; strength 1 keeps the constructor's sprite.
		this.shieldStrength = so.a3;
		if (this.shieldStrength == 0) {
			this.graphic = Art.shieldSheep0;
		}
	}
}
