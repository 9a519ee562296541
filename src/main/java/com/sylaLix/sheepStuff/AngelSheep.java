/*
 * Defines an angel sheep for the demons-and-angels arcade level. A bomb or fireball removes it
 * once and reports angelDestroyed, while passing GAME_HEIGHT + 50 reports angelMadeItThrough. Each
 * report casts gameRef.level to DemonsAngelsArcadeLevel, so any other level type fails there.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class AngelSheep extends Sheep {
	public AngelSheep(){
		speed = 2;
		wanderRate = 0.05f;
		type=ANGEL;
		color=Constants.WHITE_WOOL;
		graphic = Art.angelSheep;
		score = ScoreConstants.ANGEL_SCORE;
		multiplier = ScoreConstants.ANGEL_MULT;
		immovableFactor = 10;
	}
	
	public void render(SpriteBatch sb){
		if(effect!=null){
			effect.getEmitters().get(0).setPosition(x, y);
		}

		sb.draw(graphic,x-32,y-32,32,32,64,64,1,1,waddle);
	}
	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		boolean success = false;
		// The removeFlag guard makes a second hit return false and keeps the level from counting
		// the same angel twice.
		if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			addToCombo(combo);
			Sounds.playSheepNoise(1);
			removeFlag=true;
			deathBomb = bombType;

			((DemonsAngelsArcadeLevel) gameRef.level).angelDestroyed();
			success = true;
		}
		return success;
	}
	protected void cleanupIfOffscreen(){
		if(y < -100 || x  < -100 || x > Game.GAME_WIDTH + 100){
			removeFlag=true;
		}
		// Only passing GAME_HEIGHT + 50 counts as getting through; the other three edges, with a
		// 100 margin, just remove it.
		if(y > Game.GAME_HEIGHT + 50){
			removeFlag = true;
			((DemonsAngelsArcadeLevel) gameRef.level).angelMadeItThrough();
		}
	}
    //If hit by fireball, sheep dies immediately
    public void fireDamage(){
    	if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			addToCombo(combo);
			((DemonsAngelsArcadeLevel) gameRef.level).angelDestroyed();
			removeFlag=true;
		}
    }
    public boolean applyIce(Ice iceBlock){
    	// The block is broken rather than freezing the sheep.
    	iceBlock.breakIt();
    	return true;
    }
}
