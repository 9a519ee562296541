/*
 * Defines a sheep that can dodge one attack by teleporting in a puff of smoke. The single dodge is
 * held in hasSmokeBomb, and three paths can spend it: a NORMAL bomb hit, a bomb it sees coming in
 * react, or fire that is not STRONG napalm. Once the dodge is spent, or while the sheep is on ice,
 * bombs and fire affect it as they would an ordinary sheep. serialize stores the flag in slot a3
 * and initFromSerialization reads it back, so a reloaded ninja keeps or loses its dodge. render
 * plays a looping animation and moves any attached particle effect to the sheep's position.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class NinjaSheep extends Sheep
{	
	/**
	 * Advances by a fixed 0.05 per render call rather than by delta, so the animation's pace
	 * follows the frame rate.
	 */
	private float stateTime;
	private Animation<TextureRegion> anim;
	/**
	 * Starts true, and each dodge path sets it to false, so the sheep can dodge only once.
	 */
	private boolean hasSmokeBomb;
	
	public NinjaSheep()
	{
		super();
		
		speed = 3;
		type = NINJA;
		color = Constants.RED_WOOL;
		reactive = true;
		wanderRate = 0;
		waddleAmount = 5;
		stateTime = 0;
		anim = Art.ninjaSheep;
		hasSmokeBomb = true;
		score = ScoreConstants.NINJA_SCORE;
		multiplier = ScoreConstants.NINJA_MULT;
	}
	
	@Override
	public void render(SpriteBatch sb)
	{
		stateTime += 0.05f;
		
		// The effect is only repositioned when one is attached.
		if (effect != null)
			effect.getEmitters().get(0).setPosition(x, y);
		
		TextureRegion frame = anim.getKeyFrame(stateTime, true); 
		// Draws a 33x49 frame with origin (17,19), placed relative to x,y, rotated by 180 degrees
		// plus the waddle angle.
		sb.draw(frame, x - 17, y - 16, 17, 19, 33, 49, 1, 1, waddle + 180);
	}
	
	@Override
	public void update(float delta)
	{
		updateSpeed(delta);
		updateEffects(delta);
		cleanupIfOffscreen();
	}
	
	@Override
	public boolean hitByBomb(float x, float y, float distance, int strength, int bombType, Combo combo)
	{
		boolean result = true;
		
		// The sheep dies when the smoke bomb is spent or the bomb is not NORMAL. Being on ice also
		// kills it, even if the smoke bomb is unused.
		if (!hasSmokeBomb || bombType != Bomb.NORMAL || this.onIce)
		{
			// A sheep already flagged for removal returns false, so it cannot explode or score
			// twice.
			if (!removeFlag)
			{
				if (this.onIce)
				{
					// Here x and y are the bomb's point, because the parameters shadow the fields,
					// so the smoke appears where the bomb hit.
					ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, x, y, gameRef.effects);
					Sounds.smokeBomb.play();
				}
				
				gameRef.sheepExplode(this.x - radius, this.y - radius, type, color);
				addToCombo(combo);
				Sounds.playSheepNoise(1);
				removeFlag = true;
				deathBomb = bombType;
			}
			else
				return false;
		}
		else
		{	
			//DODGE
			result = false;
			// Returning false tells the caller the bomb missed.
			hasSmokeBomb = false;
			
			// The angle from the sheep to the bomb is normalized into [0, 2π) so it can be
			// compared with headingAngle.
			float bombAngle = (float) Math.atan2(y - this.y, x - this.x);
			
			if (bombAngle < 0)
				bombAngle += 2 * Math.PI;
			
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, this.x, this.y, gameRef.effects);
			Sounds.smokeBomb.play();
			
			// The sheep jumps at right angles to its heading, on the side away from the bomb. For
			// example, with heading 0 and the bomb above at π/2, heading−bomb is −π/2, which is
			// neither >0 nor <−π, so jumpAngle is −π/2 and the sheep jumps downward.
			float jumpAngle;
			
			//PICK 90 DEGREE ANGLE
			if (((headingAngle - bombAngle) > 0) || ((headingAngle - bombAngle) < -Math.PI))
				jumpAngle = (float) (headingAngle + Math.PI / 2);
			else
				jumpAngle = (float) (headingAngle - Math.PI / 2);
			
			this.x += 60 * Math.cos(jumpAngle);
			this.y += 60 * Math.sin(jumpAngle);
			
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, this.x, this.y, gameRef.effects);
		}
		
		return result;
	}

	@Override
	public void react(Bomb bomb, int bombX, int bombY)
	{	
		//CALCULATE BOMB ANGLE
		float bombAngle = (float) Math.atan2(bombY - this.y, bombX - this.x);
		
		if (bombAngle < 0)
			bombAngle += 2 * Math.PI;
		
		//CALCULATE DISTANCE
		float dist = (float) Math.sqrt(Math.pow(this.y - bombY, 2) + Math.pow(this.x - bombX, 2));
		
		// The test accepts bombs within 0.3π of the heading, and the diff>1.7π case handles the
		// wrap at 2π. For example, heading 0.1 and bomb 6.2 give diff 6.1, which is above
		// 1.7π≈5.34, so it passes. The bomb must also be between 30 and 200 away.
		float diff = Math.abs(headingAngle - bombAngle);
		
		//TEST ANGLE IS < 54 DEGREES
		if (hasSmokeBomb && (diff < .3f * Math.PI || diff > 1.7f * Math.PI) && dist > 30 && dist < 200)
		{
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, x, y, gameRef.effects);
			Sounds.smokeBomb.play();
			hasSmokeBomb = false;
			
			float jumpAngle;
			
			//PICK 90 DEGREE ANGLE
			if (((headingAngle - bombAngle) > 0) || ((headingAngle - bombAngle) < -Math.PI))
				jumpAngle = (float) (headingAngle + Math.PI / 2);
			else
				jumpAngle = (float) (headingAngle - Math.PI / 2);
			
			// No parameter shadows x and y here, so these lines move the sheep's own fields by 60.
			x += 60 * Math.cos(jumpAngle);
			y += 60 * Math.sin(jumpAngle);

			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, x, y, gameRef.effects);
		}
	}
	
	@Override
	public void applyFire(Combo combo, int power)
	{	
		// STRONG napalm and ice bypass the dodge. A fire dodge jumps 70 straight ahead along the
		// heading instead of sideways.
		if (hasSmokeBomb && !onIce && power != Napalm.STRONG)
		{
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, x, y, gameRef.effects);
			Sounds.smokeBomb.play();
			hasSmokeBomb = false;
			
			x += 70 * Math.cos(headingAngle);
			y += 70 * Math.sin(headingAngle);
			
			ParticleEffectManager.effectAt(ParticleEffectManager.NINJA_SMOKE_BOMB, x, y, gameRef.effects);
		}
		else if(!onFire)
		{
			// This branch runs only if the sheep is not already burning. It extends the combo's
			// cleanup by 130 and attaches a level-1 fire effect.
			combo.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			
			this.combo = combo;
			onFire = true;
			sheepEffects.add(new FireEffect(this, gameRef, 1));
		}
	}
	
	@Override
	public SerialObject serialize()
	{
		SerialObject so = standardSerialize();
		// Slot a3 holds 1 while the smoke bomb is unused and 0 once it is spent.
		so.a3 = hasSmokeBomb ? 1 : 0;
		
		return so;
	}

	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs)
	{
		standardDeserialize(so, gs);
		hasSmokeBomb = so.a3 == 1;
	}
}
