/*
 * Moves a gold sheep in a run-then-turn pattern instead of wandering. It runs along its heading
 * for a random number of updates, then stops and eases round to a new heading. This repeats for 3
 * to 5 turns, and then it runs straight until it leaves the screen. Only a NORMAL bomb kills it;
 * fireDamage does nothing, and ice blocks are broken.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welsavo.util.Easing;

public class GoldSheep extends Sheep{
	private int MOVE_STEPS;
	private int ROTATE_STEPS;
	private float changeInHeading;
	private float oldHeading;
	private float turnDirection;
	private final int STOPPED=0;
	private final int ROTATING=1;
	private final int MOVING=2;
	private int state;
	private float currentTime;
	private float maxStateTimer;
	private int numTurns;

	public GoldSheep(){
		speed = 10;
		wanderRate = 0.05f;
		type=GOLD;
		color=Constants.GOLD_WOOL;
		graphic = Art.goldSheep;
		score = ScoreConstants.GOLD_SCORE;
		multiplier = ScoreConstants.GOLD_MULT;
		state = MOVING;
		currentTime=0;
		// The first run lasts 35 to 65 updates; timers count calls, so delta does not change them.
		maxStateTimer=(float) (35+Math.random()*30);
		numTurns=(int)(3+Math.random()*3);
		radius=14;
		immovableFactor = 9;
	}


	public void render(SpriteBatch sb){
		if(effect!=null){
			effect.getEmitters().get(0).setPosition(x, y);
			effect.getEmitters().get(1).setPosition(x, y);
		}

		sb.draw(graphic,x-32,y-32,32,32,64,64,radius/16,radius/16,waddle);
	}
	
	protected void updateSpeed(float delta){
		switch(state){
		case ROTATING: //we turn in place towards the new heading
			velX = 0; velY = 0;
			headingAngle = (float) Easing.Sine.easeInOut(currentTime, oldHeading, changeInHeading, maxStateTimer);
			currentTime++;
			if(currentTime>=maxStateTimer){
				state=MOVING;
				currentTime=0;
				maxStateTimer=(float) (20+Math.random()*20);
			}
			break;
		case MOVING:
			//Move along the heading
			velX=(float) (speed*Math.cos(headingAngle));
			velY=(float) (speed*Math.sin(headingAngle));
			currentTime++;
			if(numTurns>0 && currentTime>=maxStateTimer){
				state=ROTATING;
				numTurns--;
				currentTime=0;
				maxStateTimer=(float) (30+Math.random()*5);
				turnDirection=(Math.random()<.5? -1 : 1);
				oldHeading = headingAngle;
				// Each turn is 0.35π to 0.98π radians either way; for example, a random draw of
				// 0.5 with turnDirection −1 gives −0.665π.
				changeInHeading=(float) (turnDirection*(Math.PI*.35f+Math.PI*.63f*Math.random()));			
			}
			break;
		case STOPPED:
			break;
		default:
			break;
		}
		// Half of each velocity is applied per update, and the knockback in auxVel decays by 5%
		// each time.
		x+=0.5*velX+auxVelX*.5f;
		y+=0.5*velY+auxVelY*.5f;
		auxVelX*=.95f;
		auxVelY*=.95f;
		// Converts the heading to degrees less 90 for the sprite rotation, so heading 0 gives −90.
		facingAngle=(float) (180f*headingAngle/Math.PI-90);
		waddle=facingAngle;
	}

	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		boolean success = false;
		if(!removeFlag){
			// Any other bomb type leaves it alive and returns false.
			if(bombType == Bomb.NORMAL) {
				gameRef.sheepExplode(x-radius, y-radius, type, color);
				addToCombo(combo);
				removeFlag=true;
				deathBomb = bombType;
				success = true;
			}
		}
		return success;
	}
	@Override
	public void fireDamage(){

	}
	public void applyFire(Combo combo){
		//No/op
	}
	@Override
	protected void cleanupIfOffscreen() {
		if(y < -100 || x  < -100 || x > Game.GAME_WIDTH + 100){
			removeFlag=true;
		}
		if(y > Game.GAME_HEIGHT + 50){
			removeFlag=true;
		}
	}
	@Override
	public boolean applyIce(Ice iceBlock){
		iceBlock.breakIt();
		return true;
	}
}
