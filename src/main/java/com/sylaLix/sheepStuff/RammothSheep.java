/*
 * Defines an armoured sheep whose shieldStrength runs from 1 (shielded) to 0 (exposed) to −1
 * (destroyed). Any bomb hit lowers the shield by one. Breaking the shield throws off an Ice object
 * and starts a 60-update cooldown, and when update counts the cooldown down to 0 the sheep becomes
 * iceable. Ice restores the shield on an exposed rammoth and bounces off a shielded one. serialize
 * and initFromSerialization save and restore the strength and cooldown.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class RammothSheep extends Sheep
{
	public int shieldStrength;
	private int cooldown = 0;
	
	public RammothSheep()
	{
		super();

		speed = 1.5f;
		wanderRate = 0.05f;
		type = RAMMOTH;
		color = Constants.BLUE_WOOL;
		iceable = false;
		shieldStrength = 1;
		radius = 23;
		mass = 3;
		graphic = Art.rammothSheep0;
		waddleInc = 0.035f;
		score = ScoreConstants.RAMMOTH_SCORE;
		multiplier = ScoreConstants.RAMMOTH_MULT;
	}

	@Override
	public boolean hitByBomb(float x, float y, float distance, int strength, int bombType, Combo combo)
	{
		// Each hit lowers the shield by exactly one, whatever the bomb's strength, so it always
		// takes two bomb hits to destroy. The method always returns true.
		shieldStrength--;
		
		if (shieldStrength == 0)
		{				
			// The ice spawns at the bomb's point and moves at speed 5 away from the bomb, plus the
			// rammoth's own velocity.
			Ice ice = new Ice(x, y, gameRef);
			float angle = (float) Math.atan2(this.y - y, this.x - x);			
			ice.auxVelX = (float) (Math.cos(angle) * 5) + velX;
			ice.auxVelY = (float) (Math.sin(angle) * 5) + velY;
			gameRef.addGameObject(ice);
			
			cooldown = 60;
			iceable = false;
			graphic = Art.rammothSheep1;
		}
		// Later hits keep driving the value below −1, and removeFlag stops those hits from
		// exploding or scoring again.
		if (shieldStrength <= -1 && !removeFlag)
		{
			addToCombo(combo);
			removeFlag = true;
			gameRef.sheepExplode(this.x - radius, this.y - radius, type, color);
			deathBomb = bombType;
		}
		
		return true;
	}

	@Override
	public void render(SpriteBatch sb)
	{
		// Draws a 64x64 sprite with origin (32,35), rotated by waddle.
		sb.draw(graphic, x - 32, y - 35, 32, 35, 64, 64, 1, 1, waddle);
	}
	
	@Override
	public void applyFire(Combo combo, int power)
	{
		// STRONG napalm reapplies the fire even to a burning rammoth, adding another level-2
		// FireEffect. Weaker fire applies only once.
		if (power == Napalm.STRONG || !onFire)
		{
			combo.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			
			this.combo = combo;
			onFire = true;
			sheepEffects.add(new FireEffect(this, gameRef, 2));
		}
	}
	
	@Override
	public void fireDamage()
	{
		// The first fire damage strips the shield without spawning ice. Fire damage on an exposed
		// rammoth explodes it.
		if (shieldStrength > 0)
		{
			cooldown = 60;
			iceable = false;
			shieldStrength = 0;
			graphic = Art.rammothSheep1;
		}
		else if (!removeFlag)
		{
			gameRef.sheepExplode(x - radius, y - radius, type, color);
			addToCombo(combo);
			removeFlag = true;
		}
	}
	
	@Override
	public boolean applyIce(Ice ice)
	{
		boolean result = true;
		
		// Restoring the shield leaves iceable false, so the rammoth cannot be iced again until the
		// shield breaks and the cooldown runs out.
		if (shieldStrength == 0 && !removeFlag && iceable && !onIce)
		{
			iceable = false;
			shieldStrength = 1;
			graphic = Art.rammothSheep0;
		}
		else if (shieldStrength == 1)
		{
			ice.bounce(x, y, 5);
			result = false;
		}
		else
			result = false;
		
		return result;
	}
	
	@Override
	public void update(float delta)
	{		
		//ALLOW ICING AGAIN ONCE THE COOLDOWN RUNS OUT
		if (cooldown > 0)
		{
			// The cooldown is 60 updates after the shield breaks. iceable turns on only on the
			// update where the cooldown reaches 0.
			cooldown--;
			
			if (cooldown == 0)
				iceable = true;
		}
		
		updateSpeed(delta);
		updateEffects(delta);
		cleanupIfOffscreen();
	}
	
	@Override
	public SerialObject serialize()
	{
		SerialObject so = standardSerialize();
		so.a3 = shieldStrength;
		so.a4 = cooldown;
		
		return so;
	}

	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs)
	{
		standardDeserialize(so, gs);
		shieldStrength = so.a3;
		cooldown = so.a4;
		
		// The exposed sprite is picked only for strength 0, and the constructor's shielded sprite
		// covers the other values.
		if (shieldStrength == 0)
			graphic = Art.rammothSheep1;
	}
}
