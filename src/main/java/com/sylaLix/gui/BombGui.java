/*
 * Keeps the player's bomb queues: a row of primary bombs that recharge after each launch, and an
 * optional secondary queue that unlocks when a charge meter fills. The constructor reads upgrade
 * levels from State to size the secondary stacks. initBaseQueue builds the queues and must run
 * before update, render or any launch. Each frame, update ticks recharges and animates bombs.
 * launchNext and launchSecondary pop the head and append a fresh bomb so queue length stays
 * constant, while chargeSecondary fills the meter that gates secondaryReadyForLaunch.
 */
package com.sylaLix.gui;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.bombs.AirStrikeBomb;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.bombs.FatBoy;
import com.sylaLix.bombs.InsaneSheepPosse;
import com.sylaLix.bombs.NapalmBomb;
import com.sylaLix.bombs.NormalBomb;
import com.sylaLix.bombs.ProxMineBomb;
import com.sylaLix.bombs.ShurikenBomb;
import com.sylaLix.bombs.SuperBomb;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.TutorialScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import java.util.ArrayList;

public class BombGui implements iGui{
	/**
	 * Secondary stack sizes are static and can be rewritten by each constructor from upgrade
	 * levels, so every reader sees the values left by the most recently built BombGui.
	 */
	public static int NUM_AIRSTRIKE_BOMBS = 10;
	
	public static int NUM_NAPALM_BOMBS = 6;
	public static int NUM_PROX_BOMBS = 3;
	public static int NUM_SHURIKEN_BOMBS = 1;
	public static int NUM_ISP_BOMBS = 4;
	public static int PRIMARY_BOMB_SPACING = 20;
	
	public static float PRIMARY_ORIGIN_X;
	public static float PRIMARY_ORIGIN_Y;
	/**
	 * Height above the row at which a new primary bomb spawns before it moves down into its slot.
	 */
	public static float PRIMARY_Y_OFFSET;
	private final float SECONDARY_Y_OFFSET;
	private final float SECONDARY_ORIGIN_X = 10;
	private final float SECONDARY_ORIGIN_Y;
	
	/**
	 * Queue ids compared against currentBombQueue and passed to prepBomb.
	 */
	private int PRIMARY = 0;
	private int SECONDARY = 1;
	
	private GameScreen gameRef;
	public int secondaryType;
	public int primaryType;
	
	public ArrayList<Bomb> secondaryBombQueue;
	private ArrayList<Bomb> primaryBombQueue;
	private boolean hasSecondaryBomb;
	private int secondaryCharges;
	/**
	 * Meter ticks, counted up to 20 by chargeSecondary and drawn one tick each by render;
	 * secondaryCharges becomes 1 when the meter fills.
	 */
	public int secondaryCharge;
	private int currentBombQueue;
	private float normalReadyTime;
	
	public int airstrikeLevel;
	public int napalmLevel;
	public int shurikenLevel;
	public int proxLevel;
	public int ispLevel;
	public int airstrikeStrength;
	
	private boolean hidden;
	
	public BombGui(GameScreen gameRef){
		this.gameRef = gameRef;
		// Recharge time for normal and super bombs: the cooldown table entry for the bought
		// upgrade level, scaled by 60.
		this.normalReadyTime = State.bombCD[State.getItemInfo(State.BOMB_CD_INFO).upgradeLevel]*60f;
		airstrikeLevel = State.getItemInfo(State.AIRSTRIKE_INFO).upgradeLevel;
		napalmLevel = State.getItemInfo(State.NAPALM_INFO).upgradeLevel;
		shurikenLevel = State.getItemInfo(State.SHURIKEN_INFO).upgradeLevel;
		proxLevel = State.getItemInfo(State.PROX_MINE_INFO).upgradeLevel;
		ispLevel = State.getItemInfo(State.INSANE_SHEEP_POSSE_INFO).upgradeLevel;
		
		// Upgrade tiers raise stack sizes; shuriken and sheep counts are set only for levels 0 to
		// 3, so any other level keeps the previous static value. Example: ispLevel 2 gives 10
		// secondary bombs.
		if(airstrikeLevel>=1) NUM_AIRSTRIKE_BOMBS = 15;
		airstrikeStrength = 1;
		if(airstrikeLevel>=2) airstrikeStrength = 2; 
		if(shurikenLevel==0) NUM_SHURIKEN_BOMBS = 1;
		if(shurikenLevel==1) NUM_SHURIKEN_BOMBS = 2;
		if(shurikenLevel==2) NUM_SHURIKEN_BOMBS = 3;
		if(shurikenLevel==3) NUM_SHURIKEN_BOMBS = 6;
		if(ispLevel==0) NUM_ISP_BOMBS = 6;
		if(ispLevel==1) NUM_ISP_BOMBS = 8;
		if(ispLevel==2) NUM_ISP_BOMBS = 10;
		if(ispLevel==3) NUM_ISP_BOMBS = 12;
		if(napalmLevel>=1) NUM_NAPALM_BOMBS = 9;
		if(proxLevel>=1) NUM_PROX_BOMBS = 6;
		
		// The primary row starts at the horizontal middle, 15 below the top; secondaries sit at x
		// 10, 5 below the top.
		PRIMARY_ORIGIN_X = Game.GAME_WIDTH * 0.5f;
		PRIMARY_ORIGIN_Y = Game.GAME_HEIGHT - 15;
		SECONDARY_ORIGIN_Y = Game.GAME_HEIGHT - 5;
		PRIMARY_Y_OFFSET = 50;
		SECONDARY_Y_OFFSET = 100;
	}
	/**
	 * Builds both queues for a round; num sets the primary row length, which launchNext keeps
	 * constant afterwards. A secondaryType missing from the switch leaves the secondary queue
	 * empty.
	 */
	public void initBaseQueue(int primaryType, int num, int secondaryType){
		int i;
		hidden = false;
		this.primaryType = primaryType;
		this.secondaryType = secondaryType;
		primaryBombQueue = new ArrayList<Bomb>();	
		
		//Make Primary Bombs
		for(i = 0; i<num; i++){	
			Bomb b = createBomb(primaryType);
			b.isReady = true;
			// Each bomb starts 50 above its slot and slides down; slot i is at origin x plus 20*i,
			// so slot 2 is 40 right of centre.
			b.x = PRIMARY_ORIGIN_X+PRIMARY_BOMB_SPACING*i;
			b.y = PRIMARY_ORIGIN_Y + PRIMARY_Y_OFFSET;
			this.primaryBombQueue.add(b);
			movePrimaryBombToPosition(b,i);	
		}
		//Make Secondary if needed
		int numSecondaries = 0;
		// hasSecondaryBomb gates both charging and rendering of the secondary queue.
		if(secondaryType!=State.NONE){
			hasSecondaryBomb = true;
			secondaryBombQueue = new ArrayList<Bomb>();
			switch(secondaryType){
			case Bomb.AIRSTRIKE:
				numSecondaries = NUM_AIRSTRIKE_BOMBS;
				break;
			case Bomb.ISP:
				numSecondaries = NUM_ISP_BOMBS;
				break;
			case Bomb.NAPALM:
				numSecondaries = NUM_NAPALM_BOMBS;
				break;
			case Bomb.SHURIKEN:
				numSecondaries= NUM_SHURIKEN_BOMBS;
				break;
			case Bomb.PROX:
				numSecondaries = NUM_PROX_BOMBS;
				break;
			}
			for(i = 0; i<numSecondaries; i++){
				// Secondaries are created without setting isReady here; readySecondary makes them
				// ready together once the meter fills.
				prepBomb(SECONDARY);
			}
			secondaryCharge = 0;
			secondaryCharges = 0;
			updateSecondaryPositions();
		}
		
	}
	private void movePrimaryBombToPosition(Bomb b, int position){
		// Slot target: origin x plus 20 per slot, at row height; update calls updatePosition on
		// ready bombs each frame.
		b.moveToPosition(PRIMARY_ORIGIN_X + PRIMARY_BOMB_SPACING*position, PRIMARY_ORIGIN_Y, 15f );
	}
	/**
	 * Maps a type id to its Bomb subclass; only normal and super bombs take the recharge time, and
	 * napalm gets variant 1 from upgrade level 3. Unknown ids fall back to a NormalBomb built
	 * without that time.
	 */
	private Bomb createBomb(int type){
		Bomb b;
		switch(type){
		case Bomb.NORMAL: b=new NormalBomb(gameRef, normalReadyTime);
			break;
		case Bomb.AIRSTRIKE: b=new AirStrikeBomb(gameRef);
			break;
		case Bomb.NAPALM:
			if(this.napalmLevel>=3) b=new NapalmBomb(gameRef,1);
			else b=new NapalmBomb(gameRef,0);
			break;
		case Bomb.PROX: b=new ProxMineBomb(gameRef);
			break;
		case Bomb.SHURIKEN: b=new ShurikenBomb(gameRef);
			break;
		case Bomb.SUPER: b=new SuperBomb(gameRef, normalReadyTime); 
			break;
		case Bomb.FAT_BOY: b=new FatBoy(gameRef);
			break;
		case Bomb.ISP: b=new InsaneSheepPosse(gameRef); 
			break;
		default: b= new NormalBomb(gameRef);
		}
		return b;
	}	
	/**
	 * Appends a new bomb to the tail of the chosen queue, at that queue's origin x and raised
	 * above it; isReady is not set, so a primary must recharge through update before it can
	 * launch.
	 */
	private void prepBomb(int queue){
		Bomb b;
		if(queue==PRIMARY){
			b = createBomb(primaryType);
			primaryBombQueue.add(b);
			b.x = PRIMARY_ORIGIN_X;
			b.y = PRIMARY_ORIGIN_Y+PRIMARY_Y_OFFSET;
		}
		else{
			b = createBomb(secondaryType);
			secondaryBombQueue.add(b);
			b.x = SECONDARY_ORIGIN_X;
			b.y = SECONDARY_ORIGIN_Y+SECONDARY_Y_OFFSET;			
		}
	}
	private void updateSecondaryPositions(){
		if(currentBombQueue==SECONDARY){
			organizeAsSelected(secondaryBombQueue);
		} else{
			organizeAsUnselected(secondaryBombQueue);
		}
	}
	private void organizeAsUnselected(ArrayList<Bomb> bombQueue){
		for(int i=0; i<bombQueue.size();i++){
		}
	}
	private void organizeAsSelected(ArrayList<Bomb> bombQueue){
		for(int i=0; i<bombQueue.size();i++){
		}
	}
	/**
	 * Re-targets each bomb to slot index i after the head was removed, so the row shifts left by
	 * one spacing.
	 */
	private void updateCurrentQueuePositions(){
		ArrayList<Bomb> cQueue;
		
		if(currentBombQueue==PRIMARY) cQueue = primaryBombQueue;
		else cQueue = secondaryBombQueue;
		
		for(int i = 0; i<cQueue.size(); i++){
			movePrimaryBombToPosition(cQueue.get(i), i);
		}
	}
	/**
	 * Returns the primary head only if it has recharged, otherwise null, so callers must handle
	 * null. The first empty click also opens the out-of-bombs tutorial once, pausing the game and
	 * saving the flag. Expects a non-empty row, since get(0) throws otherwise.
	 */
	public Bomb launchNext(){
		Bomb b;
		if(primaryBombQueue.get(0).isReady){
			b = primaryBombQueue.remove(0);
			// Replacing the launched bomb keeps the row length fixed; the new bomb recharges at
			// the tail.
			prepBomb(PRIMARY);
			updateCurrentQueuePositions();
		} else{
			//tutorial for waiting bombs. 
			Sounds.noBomb.play();
			if(!State.outOfBombsTutorial){
				State.outOfBombsTutorial = true;
				TutorialScreen ts = new TutorialScreen(gameRef,true,false);
				ts.addText("Hear that clicking noise? You have unlimited bombs "+
						"but they take a few seconds to recharge; the click sound means you are currently out. \n\n "
						+ "Take a second to aim and make every bomb count!");
				gameRef.pause(false);
				gameRef.game.setScreen(ts);
				State.saveTutorialState();
			}
			b=null;
		}
		return b;
	
	}
	/**
	 * Pops the secondary head without checking charge or readiness; secondaryReadyForLaunch is
	 * that check, and resetSecondaryQueue clears the meter. The appended replacement keeps the
	 * queue at its initial size.
	 */
	public Bomb launchSecondary(){
		Bomb b = secondaryBombQueue.remove(0);
		
		prepBomb(SECONDARY);
		
		updateSecondaryPositions();
		return b;
	}
	public void resetSecondaryQueue(){
		secondaryCharge = 0;
		secondaryCharges = 0;
	}
	/**
	 * Runs when the meter fills: shows the drag tutorial on first use, then readies the first num
	 * bombs for the current type. The queue must hold at least num bombs, which holds while the
	 * NUM_* value matches the one initBaseQueue used.
	 */
	public void readySecondary(){
		if(!State.tutorialSecondary){
			State.tutorialSecondary = true;
			TutorialScreen ts = new TutorialScreen(gameRef,true,false);
			ts.addImage("tutorialDrag.png");
			ts.setForDragout();
			gameRef.pause(false);
			gameRef.game.setScreen(ts);
			State.saveTutorialState();
		}
		Sounds.secondaryReady.play();
		int num=0;
		switch(secondaryType){
		case Bomb.AIRSTRIKE: num = NUM_AIRSTRIKE_BOMBS;
			break;
		case Bomb.NAPALM: num = NUM_NAPALM_BOMBS;
			break;
		case Bomb.PROX: num = NUM_PROX_BOMBS;
			break;
		case Bomb.SHURIKEN: num = NUM_SHURIKEN_BOMBS;
			break;
		case Bomb.ISP: num = NUM_ISP_BOMBS;
			break;
		}
		
		for(int i =0; i<num; i++){
			secondaryBombQueue.get(i).makeReady();
		}		
		// Only the head is moved into view, and update likewise animates just the head of this
		// queue.
		secondaryBombQueue.get(0).moveToPosition(SECONDARY_ORIGIN_X, SECONDARY_ORIGIN_Y, 15f );
	}
	/**
	 * Adds one tick per call while no charge is stored; the 20th call from zero stores a charge
	 * and readies the secondaries, after which calls do nothing until resetSecondaryQueue zeroes
	 * both counters.
	 */
	public void chargeSecondary(){
		if(hasSecondaryBomb && secondaryCharges<1){
			this.secondaryCharge++;
			if(secondaryCharge==20){
				secondaryCharges++;
				readySecondary();
			}
		}
	}

	/**
	 * Recharging primaries tick through readyUp; when one finishes it is sent to its current slot,
	 * and ready ones keep animating toward theirs.
	 */
	public void update(float deltaTime) {
		for(int i = 0; i<primaryBombQueue.size(); i++){
			if(!primaryBombQueue.get(i).isReady){
				if(primaryBombQueue.get(i).readyUp(deltaTime)){
					//has just been made ready.
					movePrimaryBombToPosition(primaryBombQueue.get(i), i);
				}
			} else{
				primaryBombQueue.get(i).updatePosition(deltaTime);
			}
		}
		// Guarded for rounds where no secondary queue was built.
		if(secondaryBombQueue!=null && secondaryBombQueue.size() > 0 && secondaryBombQueue.get(0).isReady){
			secondaryBombQueue.get(0).updatePosition(deltaTime);
		}
		
	}

	@Override
	public void render(SpriteBatch bat) {
		if(!hidden){
			int i;
			for(i = 0; i<primaryBombQueue.size(); i++){
				primaryBombQueue.get(i).render(bat);
			}
			if(hasSecondaryBomb){
				for(i = 0; i<secondaryBombQueue.size(); i++){
					secondaryBombQueue.get(i).render(bat);
				}
				// The bar frame is sized for 20 ticks, matching the meter cap; tick i is drawn 3
				// times the device ratio lower, so with ratio 1 tick 19 sits 57 below tick 0.
				float secHeight = Art.signedHeight(Art.secondaryTick)*Game.GAME_DEVICE_RATIO;
				bat.draw(Art.secondaryBar, 1, Game.GAME_HEIGHT-1, Art.secondaryTick.getRegionWidth()*Game.GAME_DEVICE_RATIO+3, (secHeight-1)*20+3);
				for(i = 0; i<secondaryCharge; i++){
					bat.draw(Art.secondaryTick, 2, Game.GAME_HEIGHT-2-i*3*Game.GAME_DEVICE_RATIO, 
									Art.secondaryTick.getRegionWidth()*Game.GAME_DEVICE_RATIO, secHeight);
				}
			}
		}
	}
	public void hide(){
		hidden = true;
	}
	public void show(){
		hidden = false;
	}
	/**
	 * Counts ready bombs anywhere in the secondary queue, not just a leading run.
	 */
	public int getSecondaryReadySize(){
		int sz = 0;
		for(int i=0; i<secondaryBombQueue.size(); i++){
			if(secondaryBombQueue.get(i).isReady)sz++;
		}
		return sz;
	}
	/**
	 * True once a charge is stored. On a first failed attempt with a secondary equipped, it shows
	 * a one-time tutorial and pauses the game.
	 */
	public boolean secondaryReadyForLaunch(){
		if(secondaryCharges<1){
			//TUtorialScreen
			if(hasSecondaryBomb && !State.tutorialSecondaryNotReady){
				State.tutorialSecondaryNotReady = true;
				TutorialScreen ts = new TutorialScreen(gameRef,true,true);
				ts.addImage("tutorialSecondaryNotReady.png", 0, 218);
				gameRef.game.setScreen(ts);
				gameRef.pause(false,false);
				State.saveTutorialState();
			}
			return false;
		}
		return true;
	}
	/**
	 * Unlike launchNext's replacement, this grows the row by one with a bomb already ready, placed
	 * in the new last slot.
	 */
	public void addPrimaryBomb(){
		Bomb b = createBomb(primaryType);
		b.isReady = true;
		b.x = PRIMARY_ORIGIN_X+PRIMARY_BOMB_SPACING*primaryBombQueue.size();
		b.y = PRIMARY_ORIGIN_Y + PRIMARY_Y_OFFSET;
		this.primaryBombQueue.add(b);
		movePrimaryBombToPosition(b,primaryBombQueue.size()-1);
	}

}
