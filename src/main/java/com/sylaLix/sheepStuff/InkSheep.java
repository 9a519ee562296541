/*
 * Creates a fast ink sheep whose bomb hook only flags it for removal.
 */
package com.sylaLix.sheepStuff;

public class InkSheep extends Sheep {
	public InkSheep(){
		speed = 4.5f;
		wanderRate = 0.05f;
		type=INK;
	}
	public void hitByBomb(int strength){
		if(!removeFlag){
			removeFlag=true;
		}
		else{
			removeFlag=true;
		}
	
	}
	
	
}
