/*
 * Shows an end-of-level summary over the still-rendered game screen. The constructor records the
 * result, scales the wool columns and fires per-level platform callbacks. setUpGui builds one
 * Group of actors once: ad space, title, wool columns, buttons, optional pending upgrades, the
 * star/wool bar, score rows and the wool total. It then fades them in and unlocks touch. render
 * fades a full-screen background by fadeFactor each frame, and may open a world-unlocked tutorial
 * once the background is opaque. Every exit goes through fadeSynopsisOut, whose completion
 * listener calls cleanup and then switches screens.
 */
package com.sylaLix.screen;

import com.sylaLix.AchievementManager;
import com.sylaLix.Actions;
import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.UpgradeItemInfo;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.components.AdContainer;
import com.sylaLix.screen.components.PendingUpgrades;
import com.sylaLix.screen.components.StarWoolBar;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

import java.util.ArrayList;

public class LevelSynopsisScreen extends Screen{
	/**
	 * Tap tolerance used by all three button touchDown handlers: a touch up to this many pixels
	 * outside an image still counts as a hit.
	 */
	private float BUFFER = 5;
	
	private float WOOL_TOP = 180.0f;
	private float WOOL_BOTTOM = 360.0f;
	
	/**
	 * Pixels of column height per wool unit; the constructor overwrites this so the largest count
	 * maps to 250 px.
	 */
	private float WOOL_SIZE_MOD = 2.0f;
	
	private float OFFSET = 15.0f;

	public static final int STAR_BUFFER_Y = 140;
	
	private final int STAR_SCORE_BUFFER = 70;
	private final int SCORE_AMOUNT_BUFFER = 16;	
	private final int TITLE_STAR_BUFFER = 90;

	/**
	 * Set to 1 by tutorialClosed and decremented on every render frame.
	 */
	private int cd = 0;
	
	private Group group;
	
	private LevelData levelRef;
	
	private int redCount;
	private int blueCount;
	private int whiteCount;
	private int blackCount;
	
	private int currentScore;
	
	/**
	 * bgAlpha is the background's current opacity and fadeFactor the amount added per frame:
	 * positive fades in, negative fades out, zero holds. At 0.025 a full fade takes about 40
	 * frames.
	 */
	private float bgAlpha;
	private float fadeFactor;

	private Image bg;
	private Image levelComplete;
	
	private int totalWool;
	
	private Image woolContraption;
	private Image whiteWoolTop;
	private Image whiteWoolBody;
	private Image blackWoolTop;
	private Image blackWoolBody;
	private Image blueWoolTop;
	private Image blueWoolBody;
	private Image redWoolTop;
	private Image redWoolBody;
	
	private Retry retry;
	private Next next;
	private LevelSelect levelSelect;
	
	private AdContainer adContainer;

	private boolean firstUnlock = false;
	private boolean secondUnlock = false;
	
	private GameScreen parent;

	private Label whiteTotal;
	private Label blackTotal;
	private Label blueTotal;
	private Label redTotal;
	
	private StarWoolBar starWoolBar;
	
	/**
	 * Runs its side effects as soon as the screen is constructed: posts the highscore, plays a
	 * sound, counts the play and stores the score on the level. touchLocked stays true until
	 * setUpGui finishes, so the buttons ignore taps until then.
	 */
	public LevelSynopsisScreen(GameScreen parent, LevelData level, int white, int black, int blue, int red, int score){
		Game.actionResolver.postHighscore(score, level.scoreBoardID);
		
		touchLocked = true;
		
		this.parent = parent;
		
		levelRef = level;
		
		redCount = red;
		blueCount = blue;
		whiteCount = white;
		blackCount = black;
		
		currentScore = score;
		
		fadeFactor = 0.025f;
		
		// Math.max(largestWool, 1) avoids dividing by zero when every count is 0. Example: counts
		// 10/50/20/5 give 250/50 = 5 px per wool; all zeros give 250.
		float largestWool = Math.max(black, Math.max(white, Math.max(red, blue)));
		
		WOOL_SIZE_MOD = 250.0f / Math.max(largestWool, 1);
				
		level.currentScore = score;
		
		// Shown in the wool row and tested by the Next button against 50.
		totalWool = red + blue + white + black;
		
		Sounds.complete.play();
		
		State.levelsPlayed ++;
		
		if (level.world == State.GRASS_WORLD && level.index == 0){
			Game.actionResolver.levelOneComplete();
		}
		if (level.world == State.GRASS_WORLD && level.index == 1){
			Game.actionResolver.w1l2complete();
		}
		if (level.world == State.GRASS_WORLD && level.index == 2){
			Game.actionResolver.w1l3complete();
		}
		if (level.world == State.DARK_WORLD && level.index == 0){
			Game.actionResolver.w2l1complete();
		}
		if (level.world == State.ICE_WORLD && level.index == 0){
			Game.actionResolver.w3l1complete();
		}
	}

	@Override
	public void setUpGui() {
		// The null check makes the build happen once, so later calls cannot add duplicate actors
		// to the stage.
		if (group == null){
			// nextY is a cursor that starts at the top of the device and moves down as each panel
			// is placed below the previous one.
			int nextY = Game.DEVICE_HEIGHT;
			
			group = new Group();
			
			Game.actionResolver.showBannerAd();
			adContainer = new AdContainer();
			group.addActor(adContainer);
			
			bgAlpha = 0f;
			
			levelComplete = new Image("completed", Art.levelComplete);
			levelComplete.x = (Game.DEVICE_WIDTH - levelComplete.width) * 0.5f;
			levelComplete.y = Game.DEVICE_HEIGHT - levelComplete.height - 10;

			createContraption();
			
			createButtons();

			Game.stage.addActor(group);
			
			nextY-=AdContainer.HEIGHT;
			
			ArrayList<UpgradeItemInfo> upgradeInfos = State.getPotentialUpgrades();

			// The upgrades panel is added only when upgrades are pending. The cursor then moves to
			// the panel's bottom plus 5, so the next panel overlaps it slightly.
			if (upgradeInfos.size() > 0){
				nextY += 2;
				PendingUpgrades upgrades = new PendingUpgrades(true, upgradeInfos, this);
				upgrades.y = nextY - PendingUpgrades.HEIGHT;
				nextY = nextY - PendingUpgrades.HEIGHT + 5;
				group.addActor(upgrades);
			}
			
			starWoolBar = new StarWoolBar(false, 0, true, false, true);
			starWoolBar.y = nextY;
			group.addActor(starWoolBar);
			
			nextY -=StarWoolBar.HEIGHT;
	
			setUpScoresAndStars(nextY);
			// Depends on createButtons having run, which places the button row.
			setUpWool((int) (retry.y + 130));
		
			// The group fades in after 0.35 s. The buttons are its children but get their own
			// alpha-0 start and a 2 s delay, so they appear after the rest.
			fadeIn(group, 0.35f);
			fadeIn(retry, 2f);
			fadeIn(next, 2f);
			fadeIn(levelSelect, 2f);
			
			// Unlocked only after every actor exists, because the button handlers read levelRef
			// and the group.
			touchLocked = false;
		}
	}
	
	/**
	 * Shows three buttons, or two without Next. Next is dropped when the level is the last one in
	 * its world. It is also dropped when the level is the newest unlocked one and the score is
	 * below the first star threshold; that case also runs the achievement check.
	 */
	private void createButtons(){
		retry = new Retry("retry", Art.retryButton);
		next = new Next("next", Art.nextButton);
		levelSelect = new LevelSelect("levelSelect", Art.levelSelectButton);

		int numButtons = 3;
		
		if (levelRef.world == State.GRASS_WORLD && levelRef.index + 1 == Data.grassWorld.size() ||
		    levelRef.world == State.DARK_WORLD && levelRef.index + 1 == Data.darkWorld.size() ||
		    levelRef.world == State.ICE_WORLD && levelRef.index + 1 == Data.iceWorld.size()){
			numButtons = 2;
		} 
		
		if (levelRef.world == State.GRASS_WORLD && levelRef.index + 1 == State.grassLevelsUnlocked &&
		    currentScore < levelRef.starLevels[0] ||
		    levelRef.world == State.DARK_WORLD && levelRef.index + 1 == State.darkLevelsUnlocked &&
			currentScore < levelRef.starLevels[0] ||
			levelRef.world == State.ICE_WORLD && levelRef.index + 1 == State.iceLevelsUnlocked &&
			currentScore < levelRef.starLevels[0]){
			numButtons = 2;
			AchievementManager.checkEweNeedMorePractice();
		}
		
		// Equal gaps, assuming every button is as wide as retry. Example: width 480, buttons 100
		// wide, three buttons: (480-300)/4 = 45, so levelSelect sits at 45, retry at 190 and next
		// at 335. With two buttons the gap is 93, putting levelSelect at 93 and retry at 286.
		int spacing = (int)((Game.DEVICE_WIDTH - (retry.width * numButtons)) / (numButtons+1));
		levelSelect.x = spacing;
		retry.x = (spacing * 2) + retry.width;
		// The button row sits at y 20; setUpWool is placed relative to retry.y.
		levelSelect.y = retry.y = 20;
		
		if (numButtons == 3){
			next.y = retry.y;
			next.x = (spacing *3)+(retry.width*2);
		}
		
		// levelComplete is added after the contraption pieces, so it draws above them.
		group.addActor(levelComplete);
		group.addActor(retry);
		if (numButtons == 3){
			group.addActor(next);
		}
		group.addActor(levelSelect);
	}
	
	@Override
	public void render(){
		// The parent is drawn first so the game stays visible behind the translucent background.
		parent.render();
	
		bgAlpha += fadeFactor;
		
		// Once the fade-in overshoots 1 it is clamped and the step is zeroed. The following frames
		// add 0 and never exceed 1 again, so the unlock check runs once per fade-in.
		if (bgAlpha > 1f){
			bgAlpha = 1f;
			fadeFactor = 0f;
			
			// The popup shows when the total stars reach the threshold, the world has no stars yet
			// and the total is below threshold+3. The upper bound limits it to totals just past
			// the threshold. Dark is tested first, so only one popup appears if both worlds
			// qualify.
			if (State.numStars() >= Constants.DARK_WORLD_STARS && State.numStars(State.DARK_WORLD) == 0
					&& State.numStars() < Constants.DARK_WORLD_STARS + 3){
				TutorialScreen darkUnlocked = new TutorialScreen(this, true, true);
				darkUnlocked.addImage("worldTwoUnlocked.png");
				setScreen(darkUnlocked);
				Sounds.secondaryReady.play();
			} else if (State.numStars() >= Constants.ICE_WORLD_STARS && State.numStars(State.ICE_WORLD) == 0
					&& State.numStars() < Constants.ICE_WORLD_STARS + 3){
				TutorialScreen iceUnlocked = new TutorialScreen(this, true, true);
				iceUnlocked.addImage("worldThreeUnlocked.png");
				setScreen(iceUnlocked);
				Sounds.secondaryReady.play();
			}
		} else if (bgAlpha < 0f){
			bgAlpha = 0f;
			fadeFactor = 0f;
		}
		
		cd--;
		
		spriteBatch.begin();
		
		// The batch is tinted with the fade alpha and then reset to white, so later draws with
		// this batch are not left translucent.
		spriteBatch.setColor(1f, 1f, 1f, bgAlpha);
		spriteBatch.draw(Art.levelCompleteBG, 0, 0, 0, 0, Game.GAME_WIDTH, Game.GAME_HEIGHT, 1f, 1f, 0);
		spriteBatch.setColor(Color.WHITE);
		spriteBatch.end();
	}
	
	@Override
	public void tutorialClosed(){
		cd = 1;
	}
	
	//sets up the wool total row, with the multiplied total when a wool multiplier is active
	private void setUpWool(int yOffset){
		// A 50 px strip spanning the device width at yOffset; the pile icon and the labels sit
		// inside it with small vertical insets.
		Image woolBG = new Image("woolBG", Art.lightBlackBG);
		woolBG.height = 50;
		woolBG.width = Game.DEVICE_WIDTH;
		woolBG.y = yOffset;
		
		Image woolPile = new Image("woolPile", Art.woolPile);
		woolPile.y = woolBG.y + 5;
		Label woolTotal = new Label("woolTotal", Art.largerFont, Integer.toString(totalWool));

		woolTotal.y = woolBG.y + 10;
		
		// Centres the pile icon, a 15 px gap and the total label. Example: width 480, pile 40,
		// label 60 gives (480-40-60-15)*0.5 = 192.5, truncated to 192, with the label at 247.
		woolPile.x = (int)((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - 15)*0.5f);
		woolTotal.x = woolPile.x + woolPile.width + 15;
		
		group.addActor(woolBG);
				
		// Any nonzero multiplier adds the ×3 image and the tripled total. The 35 is the three gaps
		// of 15, 10 and 10. A positive count is decremented and saved, so each summary shown uses
		// one charge; a negative value is displayed but left unchanged.
		if (State.woolMult != 0){
			Image woolMult = new Image("woolMult", Art.multX3);
			woolMult.y = woolBG.y + 10;
			
			Label woolCompleteTotal = new Label("woolCompleteTotal", Art.largerFont, "=" + Integer.toString(totalWool * 3));
			woolCompleteTotal.y = woolBG.y + 10;
			
			woolPile.x = (int)((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - woolMult.width - woolCompleteTotal.width - 35)*0.5f);
			woolTotal.x = woolPile.x + woolPile.width + 15;
			woolMult.x = (int)(woolTotal.x + woolTotal.width + 10);
			woolCompleteTotal.x = woolMult.x + woolMult.width + 10;
			
			group.addActor(woolMult);
			group.addActor(woolCompleteTotal);
			
			if (State.woolMult > 0){
				State.woolMult--;
				State.saveWoolMult();
			}
		} else {
			woolPile.x = (int)((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - 15)*0.5f);
			woolTotal.x = woolPile.x + woolPile.width + 15;
		}
				
		group.addActor(woolPile);
		group.addActor(woolTotal);
	}
	
	/**
	 * Builds four columns whose body height is count*WOOL_SIZE_MOD + 6, each with a top cap. For
	 * black and blue the cap sits exactly at the body's top edge, with the height truncated to
	 * int. For white and red the cap sits 6 px below it. Example: mod 5 and 20 white give a body
	 * 106 tall at y 234, with the cap at 334.
	 */
	private void createContraption(){
		woolContraption = new Image("contraption", Art.woolContraption);
		woolContraption.x = (int) ((Game.DEVICE_WIDTH - woolContraption.width) * 0.5f);
		woolContraption.y = -90.0f;

		whiteWoolTop = new Image("whiteWoolTop", Art.whiteWoolTop);
		whiteWoolTop.x = woolContraption.x + 5.0f + OFFSET;
		whiteWoolTop.y = woolContraption.y + 324.0f + whiteCount * WOOL_SIZE_MOD;
		whiteWoolBody = new Image("whiteWoolBody", Art.whiteWoolBody);
		whiteWoolBody.x = woolContraption.x + 5.0f + OFFSET;
		whiteWoolBody.y = woolContraption.y + 324.0f;
		whiteWoolBody.height = (whiteCount * WOOL_SIZE_MOD) + 6.0f;
		
		blackWoolBody = new Image("blackWoolBody", Art.blackWoolBody);
		blackWoolBody.x = woolContraption.x + 76.0f + OFFSET;
		blackWoolBody.y = woolContraption.y + 357.0f;
		blackWoolBody.height = (int) (blackCount * WOOL_SIZE_MOD + 6.0f);
		blackWoolTop = new Image("blackWoolTop", Art.blackWoolTop);
		blackWoolTop.x = woolContraption.x + 76.0f + OFFSET;
		blackWoolTop.y = blackWoolBody.y + blackWoolBody.height;
		
		blueWoolBody = new Image("blueWoolBody", Art.blueWoolBody);
		blueWoolBody.x = woolContraption.x + 157.0f + OFFSET;
		blueWoolBody.y = woolContraption.y + 357.0f;
		blueWoolBody.height = (int) (blueCount * WOOL_SIZE_MOD + 6.0f);
		blueWoolTop = new Image("blueWoolTop", Art.blueWoolTop);
		blueWoolTop.x = woolContraption.x + 157.0f+ OFFSET;
		blueWoolTop.y = blueWoolBody.y + blueWoolBody.height;
		
		redWoolTop = new Image("redWoolTop", Art.redWoolTop);
		redWoolTop.x = woolContraption.x + 221.0f + OFFSET;
		redWoolTop.y = woolContraption.y + 324.0f + redCount * WOOL_SIZE_MOD;
		redWoolBody = new Image("redWoolBody", Art.redWoolBody);
		redWoolBody.x = woolContraption.x + 221.0f + OFFSET;
		redWoolBody.y = woolContraption.y + 324.0f;
		redWoolBody.height = (redCount * WOOL_SIZE_MOD) + 6.0f;
		
		group.addActor(whiteWoolTop);
		group.addActor(whiteWoolBody);
		
		group.addActor(blackWoolTop);
		group.addActor(blackWoolBody);
		
		group.addActor(blueWoolTop);
		group.addActor(blueWoolBody);
		
		group.addActor(redWoolTop);
		group.addActor(redWoolBody);
		
		// Added last so the contraption image draws over the column bodies.
		group.addActor(woolContraption);
	}
			
	/**
	 * Lays out up to three rows downward from yin: current, next star (unless all three stars are
	 * earned) and top score (when topScore > 0). Each row has a title and, 70 px below it, stars
	 * plus an amount. Titles start 90 px below yin and are 140 px apart; without the next row, the
	 * top row moves up into its slot.
	 */
	private void setUpScoresAndStars(int yin){
		float currentScoreY = yin - TITLE_STAR_BUFFER;
				
		float nextScoreY = currentScoreY - STAR_BUFFER_Y;
		float topScoreY = nextScoreY - STAR_BUFFER_Y;
		
		boolean not3Stars;
		
		if (currentScore < levelRef.starLevels[2]){
			not3Stars = true;
		} else {
			not3Stars = false;
		}
		
		// When this is 0 or less, the top-score row is not created.
		int topScore = State.getLevelScore(levelRef);
		
		Label currentScoreTitleL = new Label("score", Art.largerFont, "Current Score");
		currentScoreTitleL.y = currentScoreY;
		currentScoreTitleL.x = (Game.DEVICE_WIDTH - currentScoreTitleL.width)*0.5f;
		
		if (not3Stars){	
			Label nextScoreTitleL = new Label("score", Art.largerFont, "For Next Star");
			nextScoreTitleL.y = nextScoreY;
			nextScoreTitleL.x = (Game.DEVICE_WIDTH - nextScoreTitleL.width)*0.5f;
			
			group.addActor(nextScoreTitleL);
		} else {
			topScoreY = nextScoreY;
		}
		
		Label topScoreTitleL = null;
		if (topScore > 0){
			topScoreTitleL = new Label("score", Art.largerFont, "Top Score");
			topScoreTitleL.y = topScoreY;
			topScoreTitleL.x = (Game.DEVICE_WIDTH - topScoreTitleL.width)*0.5f;
		}
		
		Label currentAmount = new Label("currentAmount", Art.largerFont, Integer.toString(currentScore));								
		
		//top stars and amount, only created when there is a top score
		Label topAmount = null;
		Image s1t = null;
		Image s2t = null;
		Image s3t = null;

		//current stars
		Image s1c = getStar("s1c", currentScore, levelRef.starLevels[0]);
		Image s2c = getStar("s2c", currentScore, levelRef.starLevels[1]);
		Image s3c = getStar("s3c", currentScore, levelRef.starLevels[2]);
		
		//current stars x
		s1c.x = 0;
		// Each star overlaps the previous one by 24 px.
		s2c.x = s1c.x + s1c.width - 24;
		s3c.x = s2c.x + s2c.width - 24;
		
		//current stars y
		float starY = currentScoreY - STAR_SCORE_BUFFER;
		
		s3c.y = s2c.y = s1c.y = starY;
		
		//current score label positioning
		currentAmount.y = s1c.y + SCORE_AMOUNT_BUFFER;
		currentAmount.x = s3c.x + s3c.width + 10;
		
		//try to center these nicely
		float buffer = (Game.DEVICE_WIDTH - (currentAmount.x + currentAmount.width))*0.5f;
		
		if (topScore > 0){
			topAmount = new Label("currentAmount", Art.largerFont, Integer.toString(topScore));
			
			s1t = getStar("s1t", topScore, levelRef.starLevels[0]);
			s2t = getStar("s2t", topScore, levelRef.starLevels[1]);
			s3t = getStar("s3t", topScore, levelRef.starLevels[2]);
			
			//top stars x
			s1t.x = 0;
			s2t.x = s1t.x + s1t.width - 24;
			s3t.x = s2t.x + s2t.width - 24;
			
			//top stars y
			float topStarY = topScoreY - STAR_SCORE_BUFFER;
			
			s3t.y = s2t.y = s1t.y = topStarY;
			
			//top score label positioning
			topAmount.y = s1t.y + SCORE_AMOUNT_BUFFER;
			topAmount.x = s3t.x + s3t.width + 10;
			
			//try to center these nicely
			buffer = Math.min(buffer, (int) ((Game.DEVICE_WIDTH - (topAmount.x + topAmount.width))*0.5f));
			
			group.addActor(s3t);
			group.addActor(s2t);
			group.addActor(s1t);
			group.addActor(topAmount);
			group.addActor(topScoreTitleL);
		}
		
		if (not3Stars){
			int nextScore;
			
			// nextScore is the lowest threshold still above the score, and its stars are drawn as
			// if that exact score were reached. Example: thresholds 100/200/300 and score 150 give
			// 200, with two full stars and one empty.
			if (currentScore < levelRef.starLevels[0]){
				nextScore = levelRef.starLevels[0];
			} else if (currentScore < levelRef.starLevels[1]){
				nextScore = levelRef.starLevels[1];
			} else {
				nextScore = levelRef.starLevels[2];
			}
			
			Label nextAmount = new Label("nextAmount", Art.largerFont, Integer.toString(nextScore));
			
			Image s1n = getStar("s1n", nextScore, levelRef.starLevels[0]);
			Image s2n = getStar("s2n", nextScore, levelRef.starLevels[1]);
			Image s3n = getStar("s3n", nextScore, levelRef.starLevels[2]);
			
			//next stars x
			s1n.x = 0;
			s2n.x = s1n.x + s1n.width - 24;
			s3n.x = s2n.x + s2n.width - 24;
			
			//next stars y
			float nextStarY = nextScoreY - STAR_SCORE_BUFFER;
			
			s3n.y = s2n.y = s1n.y = nextStarY;
			
			//next score label positioning
			nextAmount.y = s1n.y + SCORE_AMOUNT_BUFFER;
			nextAmount.x = s3n.x + s3n.width + 10;
			
			//try to center these nicely
			buffer = Math.min(buffer, (int) ((Game.DEVICE_WIDTH - (nextAmount.x + nextAmount.width))*0.5f));
			
			s1n.x += buffer;
			s2n.x += buffer;
			s3n.x += buffer;
			nextAmount.x += buffer;
			
			group.addActor(s3n);
			group.addActor(s2n);
			group.addActor(s1n);
			group.addActor(nextAmount);
		}

		// Top stars and amount are shifted only after every row has narrowed buffer, so they use
		// the final value.
		if (topScore > 0){
			s1t.x += buffer;
			s2t.x += buffer;
			s3t.x += buffer;
			topAmount.x += buffer;
		}
		
		// The current row is shifted last, using the buffer after every row has narrowed it.
		s1c.x += buffer;
		s2c.x += buffer;
		s3c.x += buffer;
		currentAmount.x += buffer;
		
		group.addActor(s3c);
		group.addActor(s2c);
		group.addActor(s1c);
		group.addActor(currentAmount);
		
		group.addActor(currentScoreTitleL);
	}
	
	/**
	 * Full star when score meets or exceeds threshold, otherwise empty; equality counts as earned.
	 */
	private Image getStar(String label, int score, int threshold){
		if (score >= threshold){
			return new Image(label, Art.fullStarBig);
		} else {
			return new Image(label, Art.emptyStarBig);
		}
	}
	
	/**
	 * Moves to y, keeping the actor's current x, over 0.3 s after the given delay; the overload
	 * below also sets x.
	 */
	private void moveTo(Actor actor, float y, float delay){
		MoveTo moveTo = MoveTo.$(actor.x, y, 0.3f);
		Delay delayed = Delay.$(moveTo, delay);
		actor.action(delayed);
	}
	
	private void moveTo(Actor actor, float x, float y, float delay){
		MoveTo moveTo = MoveTo.$(x, y, 0.3f);
		Delay delayed = Delay.$(moveTo, delay);
		actor.action(delayed);
	}
	
	/**
	 * Alpha is set to 0 before the action starts so the actor stays invisible until the fade runs.
	 * Each actor gets its own copy of the shared fade action.
	 */
	private void fadeIn(Actor actor){
		actor.color.a = 0;
		actor.action(Actions.fadeIn.copy());
	}
	
	private void fadeIn(Actor actor, float delay){
		actor.color.a = 0;
		Delay delayed = Delay.$(Actions.fadeIn.copy(), delay);
		actor.action(delayed);
	}
	
	/**
	 * Starts at 1% scale so the delayed scale-up grows the actor from almost nothing.
	 */
	private void scaleIn(Actor actor, float delay){
		actor.scaleX = 0.01f;
		actor.scaleY = 0.01f;
		
		Delay delayed = Delay.$(Actions.scaleUp.copy(), delay);
		actor.action(delayed);
	}
	
	/**
	 * The group fades out and the callback runs when that action completes. The background is
	 * reset to opaque with a negative step, so it fades out alongside and render clamps it at 0.
	 */
	private void fadeSynopsisOut(OnActionCompleted callback){
		group.action(Actions.fadeOut.copy().setCompletionListener(callback));
		bgAlpha = 1f;
		fadeFactor = -0.025f;
	}
	
	@Override
	public void back() {
		// Back uses the same fade-out path as the Level Select button.
		fadeSynopsisOut(new GotoLevelSelect());
	}
	
	@Override
	public void gotoUpgradeScreen() {
		fadeSynopsisOut(new GotoUpgradeScreen());
	}
	
	public class GotoLevelSelect implements OnActionCompleted {
		@Override
		public void completed(Action action) {
			// cleanup runs before setScreen so the banner is hidden and the group is removed from
			// the stage before the next screen takes over.
			cleanup();
			setScreen(new LevelSelectScreen());
		}
	}
	
	public class GotoUpgradeScreen implements OnActionCompleted {
		@Override
		public void completed(Action action) {
			cleanup();
			// The upgrade screen receives the parent's bg.
			setScreen(new UpgradeScreen(parent.bg));
		}
	}
	
	public class Retry extends Image {
		public Retry(String name, TextureRegion region) {
			super(name, region);
		}
		
		@Override
		public boolean touchDown (float x, float y, int pointer) {
			// Coordinates are local to the image; a hit is accepted up to BUFFER px outside every
			// edge and ignored while touchLocked. Returning true consumes the touch.
			if (x < width + BUFFER && x > -BUFFER && y < height + BUFFER && y > -BUFFER && !touchLocked){
				Sounds.click.play();
				fadeSynopsisOut(new PlayLevel(levelRef.index));
				return true;
			}
			return false;
		}
	}
	
	public class Next extends Image {
		public Next(String name, TextureRegion region) {
			super(name, region);
		}
		
		@Override
		public boolean touchDown (float x, float y, int pointer) {
			if (x < width + BUFFER && x > -BUFFER && y < height + BUFFER && y > -BUFFER && !touchLocked){
				Sounds.click.play();
				// With at least 50 wool and unlockUpgradeTutorial false, the button opens the
				// upgrade screen instead of the next level. Next exists only when the level is not
				// the last in its world, so index + 1 stays within that world.
				if (totalWool >= 50 && !State.unlockUpgradeTutorial){
					fadeSynopsisOut(new GotoUpgradeScreen());
				} else {
					fadeSynopsisOut(new PlayLevel(levelRef.index + 1));
				}
				return true;
			}
			return false;
		}
	}
	
	public class LevelSelect extends Image {
		public LevelSelect(String name, TextureRegion region) {
			super(name, region);
		}
		
		@Override
		public boolean touchDown (float x, float y, int pointer) {
			if (x < width + BUFFER && x > -BUFFER && y < height + BUFFER && y > -BUFFER && !touchLocked){
				Sounds.click.play();
				fadeSynopsisOut(new GotoLevelSelect());
				return true;
			}
			return false;
		}
	}
	
	/**
	 * Carries the level index to start once the fade-out completes.
	 */
	public class PlayLevel implements OnActionCompleted {
		private int level;
		
		public PlayLevel(int level){
			this.level = level;
		}
		
		@Override
		public void completed(Action action) {
			cleanup();
			// The parent becomes the active screen before playLevel is called on it.
			setScreen(parent);
			parent.playLevel(level);
		}
	}

	@Override
	public void cleanup() {
		// Undoes setUpGui: hides the banner it showed and removes the group it added to the stage.
		Game.actionResolver.hideBannerAd();
		Game.stage.removeActor(group);
	}

	@Override
	public void setWool(int wool) {
		// starWoolBar exists only after setUpGui, so earlier calls are ignored.
		if (starWoolBar != null){
			starWoolBar.setWoolAmountLabel(wool);
		}
	}
}
