/*
 * Defines a sheep that drifts until it is launched. Launching sets its speed to 14, turns on
 * shortPhysics, swaps in a smoke particle effect, and sets collisionFlag, which afterwards marks
 * it as launched. A bomb hit, fire damage, or the countdown started by delayedEngine can launch
 * it. Once launched, any collision or leaving the play area by more than 100 blows it up with a
 * ROCKET_SHEEP bomb, while an unlaunched rocket that leaves is just removed. Serialization stores
 * only the launched flag and relaunches the rocket through hitByBomb with a new Combo.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class RocketSheep extends Sheep 
{
	/**
	 * Set to MAX_COUNT (40) when a bomb launches the rocket.
	 */
	public int countDown;
	private float stateTime;	
	private final int MAX_COUNT = 40;
	private final int PARTICLE_OFFSET = 25;
	private final int SMOKE_OFFSET = 15;
	private int bottomExplode;
	/**
	 * −1 means no delayed launch is pending. A positive value counts down once per update and
	 * launches the rocket when it reaches 0.
	 */
	private int engineDelay;
	private Animation<TextureRegion> anim;

	public RocketSheep()
	{
		super();
		
		speed = 4;
		type = ROCKET;
		color = Constants.RED_WOOL;
		mass = 2;
		waddleAmount = 5;
		engineDelay = -1;
		anim = Art.rocketSheep;
		score = ScoreConstants.ROCKET_SCORE;
		multiplier = ScoreConstants.ROCKET_MULT;
	}
	

	@Override
	public void render(SpriteBatch sb)
	{
		stateTime += 0.05f;
		
		// Before launch, two emitters sit 25 behind the sheep (at heading − π). After launch, the
		// smoke effect's first emitter sits 15 behind it.
		if (!collisionFlag)
		{
			effect.getEmitters().get(0).setPosition((float)(x + PARTICLE_OFFSET * Math.cos(headingAngle - Math.PI)), (float)(y + PARTICLE_OFFSET * Math.sin(headingAngle - Math.PI)));
			effect.getEmitters().get(1).setPosition((float)(x + PARTICLE_OFFSET * Math.cos(headingAngle - Math.PI)), (float)(y + PARTICLE_OFFSET * Math.sin(headingAngle - Math.PI)));
		}
		else
			effect.getEmitters().get(0).setPosition((float)(x + SMOKE_OFFSET * Math.cos(headingAngle - Math.PI)), (float)(y + SMOKE_OFFSET * Math.sin(headingAngle - Math.PI)));
		
		TextureRegion frame = anim.getKeyFrame(stateTime, true);
		sb.draw(frame, x - 20, y - 20, 20, 20, 32, 68, 1, 1, 180 + waddle);
	}
	
	@Override
	public void collision(Sheep otherSheep)
	{	
		// Any contact explodes the rocket. A black sheep also gets three blasts 30, 60
		// and 90 past it along the rocket's heading and is short-circuited.
		blowUp();
			
		if (otherSheep.type == BLACK)
		{			
			float angleOut = headingAngle;
			float dist = 30;
			
			gameRef.bombHit(otherSheep.x + (float) Math.cos(angleOut) * dist, otherSheep.y + (float) Math.sin(angleOut) * dist, 25, 1, combo);
			gameRef.bombHit(otherSheep.x + 2 * dist * (float) Math.cos(angleOut), otherSheep.y + 2 * dist * (float) Math.sin(angleOut), 25, 1, combo);
			gameRef.bombHit(otherSheep.x + 3 * dist * (float) Math.cos(angleOut), otherSheep.y + 3 * dist * (float) Math.sin(angleOut), 25, 1, combo);
			
			// The 10 bonus points are added only for a sheep that has a nonzero score.
			if (score != 0)
				combo.addBonusPoints(10);
			
			((BlackSheep)otherSheep).shortCircuit();
		}
	}

	@Override
	public boolean hitByBomb(float x, float y, float distance, int strength, int bombType, Combo combo)
	{
		boolean result;
		
		// Only an unlaunched rocket reacts to a bomb. A launched one returns false. Hits of
		// strength 10 or more, such as a ram's default punch, launch it without the hit sound.
		if (!collisionFlag)
		{
			addToCombo(combo);
			countDown = MAX_COUNT;
			wanderMultFactor = 0;
			
			if (strength < 10)
				Sounds.rocketHit.play();
			
			enableRocket();
			
			deathBomb = bombType;
			
			result = true;
		}
		else
			return false;
		
		return result;
	}

	
	private void enableRocket()
	{				
		speed = 14;
		shortPhysics = true;
		
		// The old effect is allowed to finish before the reference moves to the new smoke effect.
		effect.allowCompletion();
		effect = ParticleEffectManager.effectOn(ParticleEffectManager.ROCKET_SMOKE, gameRef.effects);
		
		collisionFlag = true;
	}
	
	@Override
	public void update(float delta)
	{
		if (engineDelay > 0)
		{
			engineDelay--;
			
			if (engineDelay == 0)
				enableRocket();
		}
		
		updateSpeed(delta);
		updateEffects(delta);
		
		// The bounds use a 100-unit margin around the game area. A launched rocket explodes there,
		// and an idle one is removed without exploding.
		if (y > Game.GAME_HEIGHT + 100 || y < -100 || x < -100 || x > Game.GAME_WIDTH + 100)
		{
			if (collisionFlag)
			{
				this.blowUp();
			}
			else
				removeFlag = true;
		}
		
	}
	
	private void blowUp()
	{
		// removeFlag makes the explosion happen once, even if a collision and leaving the area
		// both trigger it.
		if (!removeFlag)
		{
			removeFlag = true;
			gameRef.bombHit(x, y, Bomb.ROCKET_SHEEP, combo);
			gameRef.sheepExplode(x - radius, y - radius, type, color, score != 0);
		}
	}
	
	/**
	 * RamSheep calls this with 20. The rocket stays unlaunched, with collisionFlag false, until
	 * update counts the delay down.
	 */
	public void delayedEngine(int delay, Combo combo)
	{
		addToCombo(combo);
		engineDelay = delay;
	}
	
	@Override
	public void fireDamage()
	{
		// Launches only an intact, unlaunched rocket and adds it to whatever combo it already
		// holds.
		if (!removeFlag && !collisionFlag)
		{
			enableRocket();
			addToCombo(combo);
		}
	}
	
	@Override
	public SerialObject serialize()
	{
		SerialObject so = standardSerialize();
		so.a3 = collisionFlag ? 1 : 0;
		
		return so;
	}

	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs)
	{
		standardDeserialize(so, gs);
		
		if (so.a3 == 1)
		{
			combo = new Combo(gs);
			gs.addCombo(combo);
			// Relaunches through hitByBomb with strength 1 and bomb type 1, which also plays the
			// hit sound and sets deathBomb to that type.
			this.hitByBomb(0, 0, 0, 1, 1, combo);
		}
	}
}
