/*
 * Heavy sheep that survives several bomb hits and shoves other sheep aside. hitByBomb wears down a
 * hit counter, changing sprites and spawning explosion effects as it drops, and removes the sheep
 * once the counter reaches zero. fireDamage feeds the same counter one point at a time, and the
 * counter is saved in slot a3 so a reloaded sumo keeps its damage.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welsavo.util.VectorMath;

public class SumoSheep extends Sheep{

	/**
	 * Remaining toughness, 5 for a new sumo; the sheep dies at 0 or below.
	 */
	private int hits;
	
	public SumoSheep(){
		
		super();
		
		speed = 1;
		wanderRate = 0.05f;
		type = SUMO;
		color = Constants.BLUE_WOOL;
		radius = 24;
		mass = 10;
		graphic = Art.sumoSheep1;
		collisionFlag= true;
		waddleFactor = 15;
		waddleInc = 0.03f;
		
		hits = 5;
		
		immovableFactor = 2;
		score = ScoreConstants.SUMO_SCORE;
		multiplier = ScoreConstants.SUMO_MULT;
	}
	
	@Override
    public boolean hitByBomb(float x, float y, float distance,
                            int strength, int bombType, Combo combo){
		
		
		// Each hit costs at most 2, so strength 3 takes 5 to 3, and a fresh sumo needs three
		// strong hits (5, 3, 1, -1).
		hits-= Math.min(2, strength);
		
    	if(hits <= 5){
    		
    		graphic = Art.sumoSheep2;
    		
    	} if(hits == 1){
    		
    		graphic = Art.sumoSheep3;
    		gameRef.sheepExplode(this.x-25,this.y-25,type,color);
    		
    	} 
    	
		if(!removeFlag && hits <= 2){
			
			gameRef.sheepExplode(this.x-25,this.y-25,type,color);
		
		} 
		
		if(!removeFlag && hits <= 0){
			
			addToCombo(combo);
			Sounds.playSheepNoise(1);
			
	  		deathBomb = bombType;
	  		
	  		removeFlag = true;
		}
		
				
		
		return true;
}
	@Override
    public void fireDamage(){
    	
    	if(!removeFlag){
    		// A strength-1 napalm hit, so five fire ticks finish an unhurt sumo.
    		hitByBomb(0,0,0,1,Bomb.NAPALM,combo);
    	}
    }
	
	@Override
    public void render(SpriteBatch sb){


    	sb.draw(graphic, x-24, y-25, 24,25,48,55, 1, 1, waddle);
    }
	
	@Override
	public void collision(Sheep otherSheep){
    	
		//Just push the sheep away
    	
    	float angle = VectorMath.atanPos(otherSheep.y-y,otherSheep.x-x);
    	
    	// Push speed is 16 by default, 4 against another sumo, and 0 against a charging samurai or
    	// any sheep with a higher immovableFactor.
    	float vel = 16; 
    	if(otherSheep.type == SUMO){
    		vel = 4;
    	}
    	if(otherSheep.type == SAMURAI){
    		// The cast relies on SAMURAI belonging only to SamuraiSheep.
    		SamuraiSheep ss = (SamuraiSheep) otherSheep;
    		if(ss.charging){
    			vel = 0;
    		}
    	}if(otherSheep.immovableFactor > immovableFactor){
    		vel = 0;
    	}
    	
    	// Assigned rather than added, so this push replaces any aux velocity the other sheep
    	// already had.
    	otherSheep.auxVelX= (float) (vel * Math.cos(angle)); 
    	otherSheep.auxVelY = (float) (vel *Math.sin(angle));
    }
	
	@Override
	public SerialObject serialize(){

		SerialObject so = standardSerialize();
		
		so.a3 = hits;
		
		return so;
	}
	
	@Override
	public void initFromSerialization(SerialObject so, GameScreen gs){
		
		standardDeserialize(so,gs);
		
		hits = so.a3;
	}

}
