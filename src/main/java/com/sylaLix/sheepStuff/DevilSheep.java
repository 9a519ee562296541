package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreConstants;
import com.sylaLix.sheepEffects.FireEffect;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.welsavo.util.VectorMath;

public class DevilSheep extends Sheep {
	private int cantClearTimer; //give the sheep a chance to get out of the border
	private boolean initialized;

	public DevilSheep(){
		speed = 2;
		wanderRate = 0.05f;
		type=DEVIL;
		color=Constants.RED_WOOL;
		graphic = Art.devilSheep;
		score = ScoreConstants.DEVIL_SCORE;
		multiplier = ScoreConstants.DEVIL_MULT;
		cantClearTimer = 100;
		immovableFactor = 10;
		initialized = false;
	}
	public void render(SpriteBatch sb){

		// The grace timer counts render calls. Removal at the low and side edges waits until it
		// drops below zero, about 100 calls.
		cantClearTimer--;
		if(effect!=null){
			float flameAngle = (float)(headingAngle + Math.PI/4);
			// The flame sits 28 along x and 35 along y from the centre, 45 degrees off the
			// heading.
			effect.getEmitters().get(0).setPosition(x - 28*(float)Math.cos(flameAngle), y + 35*(float)Math.sin(flameAngle));
		}
		sb.draw(graphic,x-32,y-32,32,32,64,64,1,1,waddle);
	}

	public void collision(Sheep s){
		// Pushes the other sheep straight away at speed 8, or 4 for a sumo. It also sets it on
		// fire at power 0 unless it is another devil.
		float angle=VectorMath.atanPos(s.y-y,s.x-x);
		float flameSpeed = 8f;
		if(s.type == SUMO){
			flameSpeed = 4f;
		}
		if(s.type != DEVIL){
			s.applyFire(combo, Napalm.NORMAL);
		}
		s.auxVelX=(float) (flameSpeed*Math.cos(angle));
		s.auxVelY=(float) (flameSpeed*Math.sin(angle));
	}
	public boolean hitByBomb(float bombX, float bombY, float force, int strength,int bombType, Combo combo){
		boolean success = false;
		if(!removeFlag){
			// Only bomb type 20 skips the demon noise. The sheep noise below still plays.
			if(bombType != Bomb.ULTI) {
				Sounds.playDemonNoise(1);
			}
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			gameRef.addGameObject(x,y,GameObject.NAPALM, combo);
			addToCombo(combo);
			combo.lockInWithDelay(bombX, bombY, 130);
			Sounds.playSheepNoise(1);
			removeFlag=true;
			deathBomb = bombType;
			success = true;
		}
		return success;
	}
    //If hit by fireball, blow up into flames
  	public void applyFire(Combo combo, int power){
		// Only power 1 fire ignites it, so the power 0 fire other devils spread is ignored.
		if(!onFire && power==Napalm.STRONG){
			addToCombo(combo);
			onFire=true;
			sheepEffects.add(new FireEffect(this,gameRef, 1));
		}
  	}
    public void die(){
    	if(!removeFlag){
			gameRef.sheepExplode(x-radius, y-radius, type, color);
			gameRef.addGameObject(x,y,GameObject.NAPALM, combo);
			combo.lockInWithDelay(x,y,130);
			removeFlag=true;
		}
    }
	protected void cleanupIfOffscreen() {
		// Passing GAME_HEIGHT + 50 always reports the demon through, even during the grace time.
		if(cantClearTimer < 0 && (y < -100 || x  < -100 || x > Game.GAME_WIDTH + 100)){
			removeFlag=true;
		}
		if(y > Game.GAME_HEIGHT + 50){
			((DemonsAngelsArcadeLevel)gameRef.level).demonMadeItThrough();
			removeFlag=true;
		}
	}
}
