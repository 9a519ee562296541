/*
 * Defines a ram that tracks its state in hits: 2 is calm, 1 is enraged, and 0 or less makes it
 * explode. A strength-1 bomb enrages it: it becomes heavier, switches sprite, turns away from the
 * blast, speeds up, stops wandering, turns collisions on, and is pushed along its heading for 20
 * updates. While enraged, update grows its radius toward 20 and shrinks it back when calm, and
 * collision throws other sheep aside and hits them with RAM bombs. Ice turns an enraged ram calm
 * again. Serialization saves hits, sizeMod and cooldown, and initFromSerialization rebuilds the
 * enraged state with a fresh Combo.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welsavo.util.VectorMath;

public class RamSheep extends Sheep
{
	/**
	 * Steps by 0.1 per update between 0 and about 1. The radius is 16+4·sizeMod, so it goes from
	 * 16 when calm to about 20 after roughly ten enraged updates.
	 */
	private float sizeMod;
	private final float FIRE_SPEED = 9;
	private final float SIZE_INC_RATE = 0.1f;
	private float RADIUS = 16;
	private float RADIUS_INC = 4;
	private int hits;
	/**
	 * Counts the updates left in which the ram is pushed along its heading after being enraged.
	 */
	private int cooldown;
	
	public RamSheep()
	{
		super();

		speed = 2;
		wanderRate = 0.05f;
		type = RAM;
		color = Constants.RED_WOOL;
		radius = RADIUS;
		mass = 1;
		graphic = Art.ramSheep0;
		collisionFlag = false;
		waddleFactor = 15;
		waddleInc = 0.03f;
		hits = 2;
		cooldown = 0;
		score = ScoreConstants.RAM_SCORE;
		multiplier = ScoreConstants.RAM_MULT;
	}

	@Override
	public boolean hitByBomb(float x, float y, float distance, int strength, int bombType, Combo combo)
	{
		boolean result = true;
		
		// Strength is subtracted, so a strength-2 or stronger bomb on a calm ram skips the enraged
		// state: 2−2=0, and it explodes at once. A strength-1 bomb enrages it, and a second
		// strength-1 bomb brings hits to 0.
		hits -= strength;
		
		if (hits == 1)
		{	
			Sounds.ramBaa.play();
			
			mass = 20;
			graphic = Art.ramSheep1;
			// The ram's new heading points from the bomb toward the ram, so it charges away from
			// the blast.
			headingAngle = (float) Math.atan2(this.y - y, this.x - x);
			waddleFactor = 12;
			waddleInc = 0.11f;
			speed = 4;
			wanderMultFactor = 0;
			wanderRate = 0;
			cooldown = 20;
			collisionFlag = true;
			addToCombo(combo);
		}
		else if (!removeFlag && hits <= 0)
		{
			// The combo is null-checked only on the death path, so the enraged path needs a
			// non-null combo.
			if (combo != null)
				addToCombo(combo);
			
			gameRef.sheepExplode(this.x - radius, this.y - radius, type, color, score != 0, 50, 30);
			removeFlag = true;
			Sounds.playSheepNoise(1);
			deathBomb = bombType;
		}
		else
			result = false;
		
		return result;
	}

	@Override
	public void render(SpriteBatch sb)
	{	
		// The sprite scales with radius/16: 1.0 at 16 when calm, 1.25 at 20 when fully grown.
		sb.draw(graphic, x - 20, y - 20, 20, 20, 41, 40, radius / 16, radius / 16, waddle);
	}

	@Override
	public void update(float delta)
	{	
		//COOLDOWN, KEEP PUSHING ALONG HEADING
		if (cooldown > 0)
		{
			cooldown--;
			// While cooldown lasts, the ram gets an extra velocity of 2 along its heading on every
			// update.
			this.auxVelX = (float) (Math.cos(headingAngle) * 2);
			this.auxVelY = (float) (Math.sin(headingAngle) * 2);
		}
		
		//GROW BIG
		if (hits == 1 && sizeMod < 1)
		{
			sizeMod += SIZE_INC_RATE;
			radius = RADIUS + RADIUS_INC * sizeMod;
		}
		
		//GET BASE SIZE
		if (hits == 2 && sizeMod > 0)
		{
			sizeMod -= SIZE_INC_RATE;
			radius = RADIUS + RADIUS_INC * sizeMod;
		}
		
		updateSpeed(delta);
		updateEffects(delta);
		cleanupIfOffscreen();
	}
	
	@Override
	public void collision(Sheep otherSheep)
	{
		// Throws the other sheep directly away from the ram's centre at speed 15, before any
		// damage is applied. The ram passes its own combo field to any resulting hits.
		float angle = VectorMath.atanPos(otherSheep.y - y, otherSheep.x - x);
		
		float vel = 15;
		
		otherSheep.auxVelX = (float) (vel * Math.cos(angle));
		otherSheep.auxVelY = (float) (vel * Math.sin(angle));		
		
		// BLACK and ROCKET are cast to BlackSheep and RocketSheep, so those types must stay tied to
		// those classes. A samurai takes nothing, a shield gets strength 1, a sumo strength 2, the
		// rest 10, all as a RAM bomb.
		Sounds.ramPunch.play();
		
		if (otherSheep.type == BLACK)
			((BlackSheep)otherSheep).lightFuse(combo);
		else if (otherSheep.type == ROCKET)
			((RocketSheep)otherSheep).delayedEngine(20, combo);
		else if (otherSheep.type == SHIELD)
			otherSheep.hitByBomb(x, y, VectorMath.distance(x, otherSheep.x, y, otherSheep.y), 1, Bomb.RAM, combo);
		else if (otherSheep.type == SAMURAI)
			return;
		else if (otherSheep.type == SUMO)
			otherSheep.hitByBomb(x, y, VectorMath.distance(x, otherSheep.x, y, otherSheep.y), 2, Bomb.RAM, combo);
		else
			otherSheep.hitByBomb(x, y, VectorMath.distance(x, otherSheep.x, y, otherSheep.y), 10, Bomb.RAM, combo);

	}
	
	@Override
	public void fireDamage()
	{
		// Fire removes one hit at a time. A calm ram becomes enraged at FIRE_SPEED 9, with no
		// change to heading, mass or cooldown. An enraged ram explodes at 0.
		hits--;
		
		if (hits == 1)
		{	
			mass = 20;
			graphic = Art.ramSheep1;
			waddleFactor = 12;
			waddleInc = 0.11f;
			speed = FIRE_SPEED;
			wanderMultFactor = 0;
			wanderRate = 0;
			collisionFlag = true;
		}
		else if (hits == 0)
		{	
			gameRef.sheepExplode(x - radius, y - radius, type, color, score != 0, 50, 30);
			removeFlag = true;
		}
	}
	
	@Override
	public void applyFire(Combo combo, int power)
	{
		// Fire is applied once. An already enraged ram also gets its speed raised to 9, and the
		// ram's fire effect is level 2.
		if (!onFire)
		{	
			combo.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			
			if (hits == 1)
			{
				waddleFactor = 12;
				waddleInc = 0.11f;
				speed = FIRE_SPEED;
				wanderMultFactor = 0;
				wanderRate = 0;
			}
			
			addToCombo(combo);
			onFire = true;
			sheepEffects.add(new FireEffect(this, gameRef, 2));
		}
	}
	
	@Override
	public boolean applyIce(Ice ice)
	{	
		boolean result = true;
		
		// Only an enraged ram that is iceable, not yet removed and not already on ice calms down.
		// Its speed is halved rather than reset, so 4 becomes 2 and 9 becomes 4.5. Its combo is
		// kept while it burns.
		if (hits == 1 && !removeFlag && iceable && !onIce)
		{
			speed *= 0.5f;
			mass = 1;
			graphic = Art.ramSheep0;
			collisionFlag = false;
			waddleFactor = 15;
			waddleInc = 0.03f;
			hits = 2;
			cooldown = 0;
			
			if (!onFire)
				removeFromCombo();
		}
		else if (hits == 2)
		{
			// A calm ram deflects the ice with force 5 and reports that the ice did not apply.
			ice.bounce(x, y, 5);
			result = false;
		}
		else
			result = false;
		
		return result;
	}
	
	@Override
	public SerialObject serialize()
	{
		SerialObject so = standardSerialize();
		so.a3 = hits;
		so.c1 = sizeMod;
		so.b1 = cooldown;		
		
		return so;
	}

	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs)
	{
		standardDeserialize(so, gs);
		hits = so.a3;
		sizeMod = so.c1;
		cooldown = so.b1;
		
		// The original combo is not stored, so a reloaded enraged ram gets a new Combo registered
		// with the screen. Its radius is rebuilt from the saved sizeMod, and its speed is set to
		// 4.
		if (hits == 1)
		{
			combo = new Combo(gs);
			gs.addCombo(combo);
			radius = RADIUS + RADIUS_INC * sizeMod;
			mass = 20;
			graphic = Art.ramSheep1;
			waddleFactor = 12;
			waddleInc = 0.11f;
			speed = 4;
			wanderMultFactor = 0;
			wanderRate = 0;
			collisionFlag = true;
		}
	}

	/**
	 * Enrages the ram directly at speed 9 without touching mass, heading, cooldown or combo.
	 */
	public void makeAngry()
	{
		hits = 1;
		waddleFactor = 12;
		waddleInc = 0.11f;
		speed = FIRE_SPEED;
		wanderMultFactor = 0;
		wanderRate = 0;
		collisionFlag = true;
		graphic = Art.ramSheep1;
	}
}
