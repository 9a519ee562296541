package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Sounds;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.sheepEffects.IceEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * 
 * Blows up into an ice object when bombed, and speeds up when iced.
 *
 */
public class IceCubeSheep extends Sheep {
	
	private int cooldown=-1;
	private static final float FAST=4f;
	private static final float SLOW=2f;
	
	public IceCubeSheep(){
		speed = SLOW;
		wanderRate = 0.05f;
		type=ICE;
		color=Constants.WHITE_WOOL;
		graphic = Art.iceCubeSheep;
		score = ScoreConstants.ICE_SCORE;
		multiplier = ScoreConstants.ICE_MULT;
	}
	public void render(SpriteBatch sb){
		// The cooldown ticks in render. Reaching 0 gives a forward push of 2 and drops the speed
		// back to SLOW, while -1 means idle.
		if(cooldown>=0){
			cooldown--;
			if(cooldown==0){
				auxVelX= (float) (Math.cos(headingAngle)*2);
				auxVelY= (float) (Math.sin(headingAngle)*2);
				speed=SLOW;
			}
		}
		sb.draw(graphic,x-18,y-20,18,20,35,39,1,1,waddle);
	}
	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		boolean success = false;
		if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			// Leaves an ice cube at its spot. The return value stays false even though
			// the sheep is removed.
			gameRef.addGameObject(x, y, GameObject.ICE);
			addToCombo(combo);
			Sounds.playSheepNoise(1);
			deathBomb = bombType;
			removeFlag=true;
		}
		return success;
	}
	public boolean applyIce(Ice iceBlock){
		boolean success = false;
		if(!removeFlag && iceable && !onIce){
			success = true;
			// Only the first icing is taken. It adds 1 and a push of 1 along the heading; the ice
			// effect halves the speed and the doubling undoes that, so SLOW 2 becomes 3.
			onIce = true;
			speed+=1;
			auxVelX+= (float) Math.cos(headingAngle);
			auxVelY+= (float) Math.sin(headingAngle);
			sheepEffects.add(new IceEffect(this, gameRef));
			speed*=2;
		}
		return success;
    }

}
