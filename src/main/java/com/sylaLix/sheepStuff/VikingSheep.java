/*
 * Sheep that intercepts nearby bombs and turns them into lines of napalm. react catches a bomb
 * within 100 units, flags it and waits in READY_TO_STRIKE. reactOnHit then lays three napalm
 * patches toward the bomb and starts ATTACKING, and update returns the sheep to WALKING once
 * stateTime passes 1. Any bomb hit kills it outright and leaves napalm, only strong napalm sets it
 * alight, and ice breaks on contact.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class VikingSheep extends Sheep{
	
	/**
	 * Bomb being struck; react sets it before entering the two states whose render reads it.
	 */
	private Bomb bombRef;
	/**
	 * Animation clock, advanced 0.05 per render while walking or attacking and reset to 0 when a
	 * strike begins.
	 */
	private float stateTime;
	private final int WALKING = 0;
	private final int ATTACKING = 1;
	private final int READY_TO_STRIKE = 2;
	
	/**
	 * react acts only while this is 0, and sets it to 40 when a bomb is caught.
	 */
	private int cooldown;
	
	private Animation<TextureRegion> anim;
	private int state;
	
	
	public VikingSheep(){
		
		super();
		
		speed = 1;
		wanderRate = 0.05f;
		type = VIKING;
		color = Constants.BLACK_WOOL;
		radius = 16;
		mass = 1;
		graphic = Art.ramSheep0;
		collisionFlag= false;
		waddleFactor = 15;
		waddleInc = 0.03f;
		
		cooldown=0;
		
		anim = Art.vikingSheep;
		state = WALKING;
		
		score=ScoreConstants.VIKING_SCORE;
		multiplier = ScoreConstants.VIKING_MULT;
		
	}
		
	@Override
    public void render(SpriteBatch sb){
		

		if(effect != null){
	    	// The fire emitter sits at the heading turned 45 degrees, 28 units out in x and 35 in
	    	// y.
	    	float fireAngle = (float) (this.headingAngle+Math.PI/4);
	    	effect.getEmitters().get(0).setPosition(x+28*(float)Math.cos(fireAngle),y+(float)Math.sin(fireAngle)*35);
	    }
		
		if(state == WALKING){
			stateTime+=0.05f;
			TextureRegion frame = anim.getKeyFrame(stateTime,true);
			sb.draw(frame, x-20,y-35,20,35,48,55,1,1,waddle+180);
		
		} else if(state == ATTACKING){
			
			stateTime+=0.05f;
			
			TextureRegion frame = anim.getKeyFrame(stateTime,true);
			
			// Converts the atan2 angle from radians to degrees and adds 90; a bomb straight to the
			// right gives 90.
			facingAngle = (float) (Math.atan2(bombRef.y-this.y,bombRef.x-x)*180/Math.PI+90);
			
			sb.draw(frame,x-20,20-frame.getRegionHeight()+y,20,frame.getRegionHeight()-20,frame.getRegionWidth(),frame.getRegionHeight(),1,1,facingAngle);
		
		} else if(state==READY_TO_STRIKE){
			
			TextureRegion frame = anim.getKeyFrame(stateTime,true);
			
			facingAngle = (float) (Math.atan2(bombRef.y-this.y,bombRef.x-x)*180/Math.PI+90);
			
			sb.draw(frame,x-20,20-frame.getRegionHeight()+y,20,frame.getRegionHeight()-20,frame.getRegionWidth(),frame.getRegionHeight(),1,1,facingAngle);
		}
    }
	
	@Override
	public boolean hitByBomb(float x, float y, float distance,
                            int strength, int bombType, Combo combo){
		
			boolean death = true;
		
    		if(!removeFlag){
    			           			
    			gameRef.sheepExplode(this.x-radius,this.y-radius,type,color);

			    gameRef.addGameObject(this.x,this.y,GameObject.NAPALM,combo);
			
		    	addToCombo(combo);
				// Uses the bomb's x and y parameters, which shadow the sheep's own coordinates
				// used above.
				combo.lockInWithDelay(x,y,130);
			
  			    Sounds.playSheepNoise(1);
				
		    	removeFlag = true;
		    	
		  		deathBomb = bombType;
		  		

	    	}else{
	    		death = false;
	    	}
    	
    	return death;
	}
	
	@Override
	public void react(Bomb bomb, int bombX, int bombY){
		
		// Euclidean distance to the bomb; a bomb 60 right and 80 up gives 100, just outside the
		// strike range.
		float dist = (float) Math.sqrt(Math.pow(y-bombY,2)+Math.pow(x-bombX,2));
		
		if(cooldown==0 && dist < 100){
			
			bombRef = bomb;
			
			bomb.shortcircuit = true;
			
			bomb.sheepToReact.add(this);
			
			cooldown = 40;
			
			auxVelX = velX;
			auxVelY = velY;
			
			state = READY_TO_STRIKE;
			
			anim = Art.vikingAttack;
			stateTime = 0;
		}
	}
	
	@Override
	public void reactOnHit(float bombX, float bombY){
		

		Sounds.napalm.play();
		
		effect.allowCompletion();
		effect = null;
		
		ParticleEffectManager.effectAt(ParticleEffectManager.FIRE_POUND,x,y,gameRef.effects);
		
		// atan2 gives -pi to pi, and negative angles gain 2 pi, so the angle lies in 0 to 2 pi.
		float bombAngle =(float) Math.atan2(bombY-y,bombX-x);
		if(bombAngle < 0){
			bombAngle+=(Math.PI*2);
		}
		
		Combo combo = new Combo(gameRef);
		
		// Three patches at 40, 70 and 100 units toward the bomb; a bomb straight right (angle 0)
		// puts them at x+40, x+70 and x+100.
		gameRef.addGameObject((float)(x+40.0*Math.cos(bombAngle)), (float)(y+40.0*Math.sin(bombAngle)), GameObject.NAPALM, combo);
		gameRef.addGameObject((float)(x+70.0*Math.cos(bombAngle)), (float)(y+70.0*Math.sin(bombAngle)), GameObject.NAPALM, combo);
		gameRef.addGameObject((float)(x+100.0*Math.cos(bombAngle)), (float)(y+100.0*Math.sin(bombAngle)), GameObject.NAPALM, combo);
		
		// The shared combo locks in at the farthest patch after a 130 delay and is then registered
		// with the game.
		combo.lockInWithDelay((float)(x+100.0*Math.cos(bombAngle)),(float)(y+100.0*Math.sin(bombAngle)),130);
		gameRef.addCombo(combo);
		
		state = ATTACKING;
		
	}
	@Override
	public void update(float delta){
		
		 if(state == READY_TO_STRIKE){
			speed = 0;
				
			
			
		} else if(state == ATTACKING){
			
			
			
			// At 0.05 per render, about twenty attack frames pass before walking resumes.
			if(stateTime > 1.0f){
				
				state = WALKING;
				anim = Art.vikingSheep;
				
			}
		
		} else if(state == WALKING){
			
			speed = 1;
			
		}
		
		updateSpeed(delta);
		
		cleanupIfOffscreen();
    	
    	updateEffects(delta);
	}
	
	@Override
    public void collision(Sheep otherSheep){
    }
	
	@Override
	public void fireDamage(){}//Fire shouldnt be able to touch this sheep
	
	@Override
	public void applyFire(Combo combo, int power){
		// Only strong napalm ignites it, and only once; the combo also gets updateCleanup(130).
		if(!onFire && power==Napalm.STRONG){
			combo.updateCleanup(130);
			deathBomb = Bomb.NAPALM;
			addToCombo(combo);
			onFire=true;
			sheepEffects.add(new FireEffect(this,gameRef,1));
		}
	}
	
	@Override
	public boolean applyIce(Ice ice){
		// The ice shatters instead of freezing this sheep.
		ice.breakIt();
		return true;
	}
	
	@Override
	public SerialObject serialize(){

		SerialObject so = standardSerialize();
		
		// Slot a3 must match initFromSerialization; the state in a4 is not read back, as the bomb
		// a readying or attacking viking faces is not saved.
		so.a3 = cooldown;
		so.a4 = state;
		
		return so;
	}
	
	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs){
		
		standardDeserialize(so,gs);
		
		cooldown = so.a3;
		// The bomb it faces is not saved, so a viking saved readying or attacking walks on.
		state = WALKING;
	}
}
