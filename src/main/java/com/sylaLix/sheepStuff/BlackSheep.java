/*
 * Runs a black sheep's fuse. A bomb, a fireball or lightFuse starts a countdown of 30 to 79
 * updates, and a collision with any sheep except a rocket whose collisionFlag is already set cuts
 * it to 1. update counts the fuse down and reddens and shakes the sprite as it burns. At zero it
 * removes the sheep and sets off a BLACK_SHEEP bomb at its spot. Ice can put out a lit fuse, and
 * the fuse is kept through serialization in b1 and b2.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepEffects.FireEffect;
import com.sylaLix.sheepEffects.IceEffect;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Black sheep explode and hit neighbors with a bomb
 *
 */
public class BlackSheep extends Sheep {
	
	private int fuse;
	private float origRadius;
	private boolean exploded=false;
	private int totalFuse;
	private float coloration;
	private int countdownToCollision;
	
	public BlackSheep(){
		speed = 2;
		wanderRate = 0.05f;
		type=BLACK;
		color=Constants.BLACK_WOOL;
		graphic = Art.blackSheep;
		fuse=-1;
		coloration=1;
		countdownToCollision=-1;
		score = ScoreConstants.BLACK_SCORE;
		multiplier = ScoreConstants.BLACK_MULT;
	}
	public void collision(Sheep s){
		// A rocket sheep that already has collisionFlag set is ignored. Any other contact sets the
		// fuse to 1, lit or not, so the next update explodes it.
		if(s.type==ROCKET && s.collisionFlag){
			//Do nothing
		}
		else{
			shortCircuit();
		}
	}

	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		if(fuse<0){
			addToCombo(combo);
			
			// Pushes it away from the blast at speed 5; a bomb straight to its left gives angle 0,
			// so auxVelX is 5 and auxVelY is 0.
			float angle = (float) Math.atan2(y-bombY,x-bombX);
			auxVelX= (float) (5*Math.cos(angle));
			auxVelY= (float) (5*Math.sin(angle));
			speed=0;
			collisionFlag=true;
			fuse=(int) (30+Math.random()*50);
			totalFuse=fuse;
			deathBomb = bombType;
		}
		return true;
	}
	
	public void lightFuse(Combo combo){
		if(fuse<0){
			addToCombo(combo);
			
			// Unlike a bomb hit, this turns collisionFlag on only after two updates, through
			// countdownToCollision.
			countdownToCollision=2;
			speed=0;
			fuse=(int) (30+Math.random()*50);
			totalFuse=fuse;
		}
	}
	
	public void shortCircuit(){
		fuse=1;
	}
	
	public void update(float delta){
		updateSpeed(delta);
		updateEffects(delta);
		
		//Collision Countdown
		if(countdownToCollision>0){
			countdownToCollision--;
		
			if(countdownToCollision==0){
				collisionFlag=true;
			}
		}
		
		//Explode Countdown
		if(fuse>0){
			fuse--;
			// Example: fuse 40 of 80 gives coloration 0.5, so render tints it (1, 0.5, 0.5) and
			// the random wobble is scaled by 1 − 0.5 to at most ±17.5, growing toward ±35 as the
			// fuse burns down.
			coloration=((float)fuse/totalFuse);
			waddle+=(Math.random()*70-35)*(1-((float)fuse/totalFuse));
			if(fuse==0){
				//Explode
				removeFlag=true;
				gameRef.bombHit(x, y, Bomb.BLACK_SHEEP, combo);
				gameRef.sheepExplode(x-radius, y-radius, type, color);
			}
		}
		// Only an unlit sheep is cleared offscreen; after exploding, fuse is 0 and neither branch
		// runs.
		if(fuse==-1){
			cleanupIfOffscreen();
		}
	}
	
	public void render(SpriteBatch sb){
		sb.setColor(1, coloration, coloration, 1);
		sb.draw(graphic,x-radius,y-radius,radius,radius,32,36,radius/16,radius/16,waddle);
		sb.setColor(Color.WHITE);
	}
	
	public void applyFire(Combo combo, int power){
		if(!onFire){
			deathBomb = Bomb.NAPALM;  //Treat as a napalm bomb
			addToCombo(combo);
			combo.updateCleanup(130);
			onFire=true;
			sheepEffects.add(new FireEffect(this,gameRef, 1));//Treat firepower as bomb 1
		}
	}
    //If hit by fireball, the fuse is lit
  	public void fireDamage(){
  		if(fuse<0){
  			addToCombo(combo);
  			auxVelX=velX;
			auxVelY=velY;
			velX=0;
			velY=0;
			speed=0;
			collisionFlag=true;
			fuse=(int) (30+Math.random()*50);
			totalFuse=fuse;
			combo.updateCleanup(totalFuse);
  			
  		}
  	}
  	public boolean applyIce(Ice iceBlock){
  		boolean success = true;
  		// A burning fuse is put out and the sheep walks again at speed 2 instead of freezing.
  		if(fuse>0 && !removeFlag){
			speed=2;
			collisionFlag=false;
			fuse=-1;
		}
		else if(!removeFlag && iceable && !onIce){
			onIce=true;
			sheepEffects.add(new IceEffect(this, gameRef));
		}
		else{
			success = false;
		}
		return success;
    }
  	public SerialObject serialize(){
		SerialObject so = standardSerialize();
		so.b1 = fuse;
		so.b2 = totalFuse;
		return so;
	}
	public void initFromSerialization(SerialObject so, GameScreen gs){
		standardDeserialize(so, gs);
		fuse = so.b1;
		totalFuse = so.b2;
		// A lit fuse restarts in a fresh combo, stopped and colliding, as a fireball would leave
		// it.
		if(fuse != -1){
			
			//a lit fuse gets a fresh combo of its own
			combo = new Combo(gs);
			gs.addCombo(combo);
			addToCombo(combo);
			speed=0;
			collisionFlag=true;
		}
	}
}
