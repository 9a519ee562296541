/*
 * Makes a firework sheep that bursts into three Firework objects when bombed or burned, all
 * sharing the combo that killed it. A bomb aims the volley away from the blast point, and fire
 * aims it along the sheep's heading. The removeFlag guard means each sheep fires only one volley.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Sounds;
import com.sylaLix.gameObjects.Firework;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class FireworkSheep extends Sheep{
	public int countDown;
	
	public FireworkSheep(){
		speed = 2;
		type=FIREWORK;
		color=Constants.BLACK_WOOL;
		mass = 1;
		waddleAmount=5;
		graphic = Art.fireworkSheep;
		score = ScoreConstants.FIREWORK_SCORE;
		multiplier = ScoreConstants.FIREWORK_MULT;
	}
	public void render(SpriteBatch sb){
		sb.draw(graphic,x-17,y-28,17,28,37,49,1,1,waddle);
	}
	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		boolean success = false;
		if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			Sounds.firework.play(0.3f);
			addToCombo(combo);
			removeFlag=true;
			// atan2 of sheep minus bomb points away from the blast, so a bomb at the same x and a
			// lower y sends the green firework at π/2.
			float angleRad=(float)Math.atan2(y-bombY,x-bombX);
			Firework firework;
			// Red and blue leave at equal and opposite angle offsets, with fourth arguments of
			// opposite sign, so the fan is symmetric about the green one.
			firework = new Firework(x,y,(float)(angleRad+.25132741229),(float)(.006283185307),gameRef,combo,Firework.RED);
			gameRef.gameObjects.add(firework);
			firework = new Firework(x,y,(float)(angleRad-.25132741229),(float)(-.006283185307),gameRef,combo,Firework.BLUE);
			gameRef.gameObjects.add(firework);
			firework = new Firework(x,y,angleRad,0f,gameRef,combo,Firework.GREEN);
			gameRef.gameObjects.add(firework);
			deathBomb = bombType;
			success = true;  
		}
		return success;
	}
    public void fireDamage(){
    	if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			Sounds.firework.play(0.3f);
			addToCombo(combo);
			removeFlag=true;
			float angleRad = headingAngle;
			Firework firework;
			firework = new Firework(x,y,(float)(angleRad+.25132741229),(float)(.006283185307),gameRef,combo,Firework.RED);
			gameRef.gameObjects.add(firework);
			firework = new Firework(x,y,(float)(angleRad-.25132741229),(float)(-.006283185307),gameRef,combo,Firework.BLUE);
			gameRef.gameObjects.add(firework);
			firework = new Firework(x,y,angleRad,0f,gameRef,combo,Firework.GREEN);
			gameRef.gameObjects.add(firework);
		}
    }
}
