/*
 * Keeps a score label at the top left and a queue of "+amount" labels lined up to its right, which
 * slide left one at a time and fade, adding their amount to the score as each vanishes. addScore
 * appends to the queue, update drives the slide and collapseScores commits everything at once.
 * Timers count update calls, since delta is never read. hookIntoStage must run before setScore or
 * addScore, which both use scoreLbl.
 */
package com.sylaLix.gui;

import com.sylaLix.Art;
import com.sylaLix.ComboManager;
import com.sylaLix.Game;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.Sounds;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

import java.util.ArrayList;

public class ScoreGui implements GUI {

	public static final int NONE = 0,BRONZE = 1,SILVER = 2,
			GOLD = 3,PLATINUM = 4;
	private TextureRegion medal;
	
	private Group group;
	private Label scoreLbl;
	
	private int score;
	
	//Wool stuff
	private final int whiteX = 2,blackX = 92,blueX = 182,redX = 272;
	private Image whiteWool_img,blackWool_img,blueWool_img,redWool_img;
	private Label black_lbl,blue_lbl,red_lbl;
	private String whiteWool,blackWool,blueWool,redWool;
	
	private int wForNext,bkForNext,rForNext,buForNext;
	private int currentWhiteWool,currentBlackWool,currentBlueWool,currentRedWool;
	private int currentMedalLevel;
	
	public static int WHITE_STAGE_X,BLACK_STAGE_X,BLUE_STAGE_X,RED_STAGE_X;
	
	//Hold score thats added to mix the effects
	private ArrayList<Score> scoreToAdd;
	private final int SCORE_BUFFER = 3;
	private final int SCORE_Y_OFFSET = 3;
	private final int BUFFER = 3;
	
	GameScreen gameRef;
	
	private Group botGroup;
	
	private final float MAX_TIME = 30f;
	private float timer;//When this reaches 0 the next queued score starts moving
	private float RAD_INC = 0.05235988f;
	private float timerRadians;
	private float thisDist;
	private float easeOffset;//Smoothed initial jolt
	private float alpha;//Used to fade out the element
	private float xSubtractor;//This moves everything back to the left
	private float wait;
	private float runningX;
	
	private LevelData level;
	
	public ScoreGui(GameScreen game){
		this.gameRef = game;
		scoreToAdd = new ArrayList<Score>();
		this.score = 0;
	}

	@Override
	public void hookIntoStage() {
		// Creates the groups only once, so calling this again does not add duplicates to the
		// stage.
		if(group == null){
			group = new Group();
			botGroup = new Group();
			
			scoreLbl = new Label("white",Art.basicFont,"");
			group.addActor(scoreLbl);
			
			
			scoreLbl.x = 5f;
			scoreLbl.y = (Game.DEVICE_HEIGHT - scoreLbl.height) + SCORE_Y_OFFSET;
			scoreLbl.setText(Integer.toString(score));
			
			Game.stage.addActor(botGroup);
			Game.stage.addActor(group);
		}
	}

	public void hookInLevel(LevelData level) {
		easeOffset = 0f;
		runningX = 0;
		xSubtractor = 0f;
		
		this.level = level;
		
		currentWhiteWool = currentBlackWool = currentBlueWool = currentRedWool = 0;
		
		medal = Art.blackBG;
		currentMedalLevel = NONE;
		
		wForNext = level.bronzeWool[0];
		bkForNext = level.bronzeWool[1];
		buForNext = level.bronzeWool[2];
		rForNext = level.bronzeWool[3];
		
		//In level coordinates for scores!!!!!!!!!!!!
		WHITE_STAGE_X = (int)(Game.GAME_WIDTH * ((float)whiteX / Game.DEVICE_WIDTH));
		// Each constant scales a device x into game width and truncates; for example, if game
		// width were half the device width, 92 would become 46.
		BLACK_STAGE_X = (int)(Game.GAME_WIDTH * ((float)blackX / Game.DEVICE_WIDTH));
		BLUE_STAGE_X = (int)(Game.GAME_WIDTH * ((float)blueX / Game.DEVICE_WIDTH));
		RED_STAGE_X = (int)(Game.GAME_WIDTH * ((float)redX / Game.DEVICE_WIDTH));
	}

	@Override
	public void render(SpriteBatch sb) {
		
	}
	
	public void setScore(int score){
		this.score = score;
		scoreLbl.setText(Integer.toString(score));
	}
	public void increaseScore(int amount){
		score += amount;
		setScore(score);
	}
	
	public void easeOut(){
		// One minus cosine starts flat, so the slide begins gently; after 30 steps timerRadians is
		// about 1.571, where cosine is near zero, so easeOffset ends close to thisDist.
		easeOffset = thisDist * (float)(1.0 - Math.cos(timerRadians));
	}
	
	public void update(float delta){
		// Zero means the head label is done: it is removed if faded, its width moves into
		// xSubtractor so the rest keep their place, and the next queued label starts a 30-step
		// slide.
		if(timer == 0f){
			cleanupFaded();
			xSubtractor += thisDist;//Shift back the used element
			
			thisDist = 0;
			//See if any scores are waiting
			if(scoreToAdd.size() > 0){
				this.timer = MAX_TIME;
				timerRadians = 0f;
				alpha = 1f;
				thisDist = scoreToAdd.get(0).width;//Get the first regardless
			}
		}else if(wait > 0){
			wait--;
		}else{
			//We can easeout
			timer--;
			timerRadians += RAD_INC;
			
			easeOut();
			for(int q = scoreToAdd.size() - 1;q >= 0;q--){
				scoreToAdd.get(q).x = scoreToAdd.get(q).ax - easeOffset - xSubtractor;
			}
			// Fading runs only in the last third; at timer 9 alpha is 1 - sqrt(1/10), about 0.68,
			// and at timer 0 it is exactly 0.
			if(timer < (MAX_TIME/3f)){
				alpha = (float) (1.0 - Math.sqrt(1f/(timer + 1f)));
			}
			scoreToAdd.get(0).color.a = alpha;
		}
	}
	public void collapseScores(){
		// Removes from the tail and adds every amount to the score; resetting the timer leaves
		// update idle until a new score is queued.
		for(int s = scoreToAdd.size() - 1;s >= 0;s--){
			Score tScore = scoreToAdd.remove(s);
			increaseScore(tScore.amount);
			botGroup.removeActor(tScore);
			
			easeOffset = 0f;
			runningX = 0;
			xSubtractor = 0f;
			thisDist = 0;
		}
		timer = 0f;
	}
	private void cleanupFaded(){
		if(scoreToAdd.size() > 0){
			// The final easing step leaves alpha exactly 0, which is the only state this removal
			// accepts.
			if(scoreToAdd.get(0).color.a == 0f){
				//Remove it
				Score tScore = scoreToAdd.remove(0);
				increaseScore(tScore.amount);
				botGroup.removeActor(tScore);
			}
		}
	}
	
	public void hide(){
		group.color.a = 0f;
		botGroup.color.a = 0f;
	}
	public void show(){
		group.color.a = 1f;
		botGroup.color.a = 1f;
	}
	
	class Score extends Label{
		public Score(int amt,float rx,int comboColor){
			super("score",Art.basicFont,"+" + Integer.toString(amt));
			
			this.amount = amt;
			this.ax = rx;
			
			// Uses the current slide offsets so the new label lines up with labels already moved.
			this.x = ax - easeOffset - xSubtractor;
			this.y = scoreLbl.y;
			
			int comboSpot = (int)((x * Game.GAME_WIDTH/Game.DEVICE_WIDTH) + (.5f * this.width));
			
			//Play the sounds
			if(amount >= 400)
				Sounds.combo7.play();
			else if(amount >= 330)
				Sounds.combo6.play();
			else if(amount >= 280)
				Sounds.combo5.play();
			else if(amount >= 230)
				Sounds.combo4.play();
			else if(amount >= 180)
				Sounds.combo3.play();
			else if(amount >= 130)
				Sounds.combo2.play();
			else if(amount >= 80)
				Sounds.combo1.play();
			
			// This threshold is separate from the sound tiers; 260 plays combo4 and also spawns
			// the effect.
			if(amount >= 250)
				ParticleEffectManager.effectAt(ComboManager.getComboGUI(comboColor), comboSpot, 0f, gameRef.effects);
		}
		public int amount;
		public float ax;
	}
	public void addScore(int amount,int comboColor){
		if(scoreToAdd.size() == 0){
			wait = 30f;//Grounded so wait a brief moment
			easeOffset = 0f;
		}
		
		// The new label starts 8 units right of the score label, after all queued widths in
		// runningX, so labels sit side by side.
		Score newScore = new Score(amount,runningX + scoreLbl.x + scoreLbl.width + 8f,comboColor);
		//Add to queue
		scoreToAdd.add(newScore);
		runningX += newScore.width;
		botGroup.addActor(newScore);
	}
}
