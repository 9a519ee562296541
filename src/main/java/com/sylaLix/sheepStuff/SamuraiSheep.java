/*
 * Defines a sheep that walks slowly until its first bomb hit. That hit turns it into a one-way
 * charge with a faster speed, a new sprite and short physics, and it joins the bomb's combo. While
 * charging, collision() picks by the other sheep's type whether this sheep is used up, the other
 * one is hit, or both. A ninja removes it even when it is not charging. A charging sheep breaks
 * ice instead of freezing. The charging flag is the only extra serialized state, and restoring it
 * replays hitByBomb with a fresh combo.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.IceEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welsavo.util.VectorMath;

public class SamuraiSheep extends Sheep {
	/**
	 * Set only by hitByBomb and never cleared in this class; render, collision, applyIce and
	 * serialize all branch on it.
	 */
	public boolean charging = false;

	public SamuraiSheep () {
		this.speed = 1;
		this.type  = SAMURAI;
		this.color = Constants.WHITE_WOOL;
		this.reactive   = true;
		this.collisionFlag = true;
		this.wanderRate = 0;
		this.waddleAmount = 5;
		this.graphic = Art.samuraiSheep0;
		charging = false;
		score = ScoreConstants.SAMURAI_SCORE;
		multiplier = ScoreConstants.SAMURAI_MULT;
	}

	/**
	 * Both branches draw the same 42x68 box, offset 6 units left of the radius and pivoting on the
	 * point (6 + radius, 38) for the waddle rotation. The charge shows only through the graphic
	 * that hitByBomb swaps in.
	 */
	public void render(SpriteBatch sb) {
		if (!charging) {
			sb.draw(graphic, x - radius - 6, y - 38, 
					6 + radius, 38,//x, y
					42, 68, //widthheight
					1, 1, waddle);
		} else {
			sb.draw(graphic, x - radius - 6, y - 38, 
					6 + radius, 38,//x, y
					42, 68, //widthheight
					1, 1, waddle);
		}
	}

	public boolean hitByBomb(float centerX, float centerY, 
			float distanceFromMarker, 
			int strength, int bombType, Combo combo) {
		boolean result = true;
		// The first hit starts the charge instead of killing, joins the given combo and returns
		// true. Every later hit returns false and changes nothing, so bombs never destroy a
		// charging samurai.
		if (!charging) {
			graphic = Art.samuraiSheep1;
			speed = 6f;
			charging = true;
			waddleAmount = 0;
			// With shortPhysics set, checkSheepCollision skips the push-apart and the momentum
			// exchange and only calls the collision hooks on overlap.
			shortPhysics = true;
			addToCombo(combo);
			deathBomb = bombType;
		} else {
			result = false;
		}
		return result;
	}
	
	/**
	 * Called from checkSheepCollision because collisionFlag is true. Wherever this sheep dies, a
	 * nonzero score is cut to 10 with multiplier 1, and sheepExplode is told whether any score is
	 * left.
	 */
	public void collision(Sheep s) {
		if (s.type == BLACK) {
			if (charging) {
				// Only the black case adds 30 bonus points. A charging sheep's combo was set by
				// hitByBomb, so combo is non-null here.
				if (score != 0) { score = 10; multiplier = 1; combo.addBonusPoints(30);}
				removeFlag = true;
				gameRef.sheepExplode(x, y, SAMURAI, Constants.WHITE_WOOL, score != 0);
				// The target is hit with strength 10 and type Bomb.SAMURAI through this sheep's
				// combo, so its kill joins the same chain before the cast-specific follow-up.
				s.hitByBomb(x, y, 
						VectorMath.distance(x, s.x, y, s.y), 10, Bomb.SAMURAI, combo);
				((BlackSheep)s).shortCircuit();
			}
		} else if (s.type == ROCKET) {
			if (charging) {
				if (score != 0) { score = 10; multiplier = 1;}
				removeFlag = true;
				gameRef.sheepExplode(x, y, SAMURAI, Constants.WHITE_WOOL, score != 0);
				s.hitByBomb(x, y, 
						VectorMath.distance(x, s.x, y, s.y), 10, Bomb.SAMURAI, combo);
				((RocketSheep)s).countDown = 1;
			}
		} else if (s.type == NINJA) {
			Sounds.ninjaStab.play();
			if (score != 0) { score = 10; multiplier = 1;}
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, s.x, s.y, gameRef.effects);
			// The ninja reappears one radius behind this sheep, opposite its heading, with smoke
			// at both spots, and takes its heading. For example, a heading of 0 and the default
			// radius of 16 place it at (x - 16, y).
			s.x = (float)(x - radius * Math.cos(headingAngle));
			s.y = (float)(y - radius * Math.sin(headingAngle));
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, s.x, s.y, gameRef.effects);
			
			s.headingAngle = headingAngle;
			removeFlag = true;
			gameRef.sheepExplode(x, y, SAMURAI, Constants.WHITE_WOOL, score != 0);
		} else if (s.type == SHIELD && ((ShieldSheep)s).shieldStrength == 1) {
			// Only a full shield, of strength 1, stops a charge. A weaker shield falls through to
			// the final branch.
			if (charging) {
				Sounds.electrocute.play();
				if (score != 0) { score = 10; multiplier = 1;}
				removeFlag = true;
				gameRef.electrocute(x, y, radius, headingAngle, 1);
				gameRef.sheepExplode(x, y, SAMURAI, Constants.WHITE_WOOL, score != 0);
			}
		} else if (s.type == SAMURAI) {
			if (charging) {
				Sounds.sword.play();
				// The other samurai always dies when this one charges. This one dies too only if
				// the other was also charging; both sheep run this hook, so two chargers remove
				// each other.
				if (((SamuraiSheep)s).charging) {
					if (score != 0) { score = 10; multiplier = 1;}
					removeFlag = true;
					gameRef.sheepExplode(x, y, SAMURAI, Constants.WHITE_WOOL, score != 0);
				}
				s.removeFlag = true;
				gameRef.sheepExplode(s.x, s.y, SAMURAI, Constants.WHITE_WOOL, s.score != 0);
			}
		} else {
			// Every other type, including a shield below strength 1, takes a strength-10 bomb hit.
			if (charging) {
				Sounds.sword.play();
				s.hitByBomb(x, y, 
						VectorMath.distance(x, s.x, y, s.y), 10, Bomb.SAMURAI, combo);
			}
		}
	}
	
	/**
	 * When charging, the ice is broken and true is returned. Otherwise the same conditions as
	 * Sheep.applyIce apply.
	 */
	public boolean applyIce (Ice ice) {
		boolean result = true;
		if (!charging && !removeFlag && iceable && !onIce) {
			onIce = true;
			sheepEffects.add(new IceEffect(this, gameRef));
		} else if (charging) {
			ice.breakIt();
		} else {
			result = false;
		}
		return result;
	}
	
	public SerialObject serialize() {
		SerialObject so = standardSerialize();
		// The a3 slot carries the charge, since standardSerialize uses only a1 and a2.
		so.a3 = charging ? 1 : 0;
		return so;
	}
	
	public void initFromSerialization(SerialObject so, GameScreen gs) {
		standardDeserialize (so, gs);
		// This rebuilds the charge by replaying hitByBomb with a new combo registered on the
		// screen, leaving deathBomb at 0. Because this.combo is already that combo, addToCombo
		// removes the sheep from it and adds it back.
		if (so.a3 == 1) {
			this.combo = new Combo(gs);
			hitByBomb(0,0,0,1,0,combo);
			gs.addCombo(combo);
		}
	}
}
