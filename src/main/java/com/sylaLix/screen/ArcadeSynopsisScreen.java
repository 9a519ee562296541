/*
 * Shows the end-of-run summary for an arcade level: five stored high scores, the wool earned
 * (tripled when a wool multiplier is active), a pending-upgrades strip, a banner ad, and two
 * buttons. setUpGui builds every actor into one Group on the shared stage, and render only draws
 * the background image whose alpha ramps up frame by frame. Either button fades the group and
 * background out together, and the completion callback then switches to the game screen or the
 * level select screen. touchLocked keeps the buttons dead until setUpGui has finished.
 */
package com.sylaLix.screen;

import com.sylaLix.Actions;
import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.UpgradeItemInfo;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.levels.Level;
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
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.StringHelper;

import java.util.ArrayList;

public class ArcadeSynopsisScreen extends Screen {
	private static final int HIGH_SCORE_BUFFER = 60;
	private Image levelComplete;
	private LevelSelect levelSelect;
	private Retry retry;
	private Level levelRef;
	/**
	 * fadeFactor is added to bgAlpha every render frame. A positive value fades the background in,
	 * a negative one fades it out, and zero holds it. At 0.025 a full fade takes 40 frames.
	 */
	private float fadeFactor, bgAlpha;
	private Group group;

	//---Scores---//
	private String[] scores;
	private int currentScoreIndex;

	//---Wool---//
	private int totalWool;
	private StarWoolBar starWoolBar;
	
	private GameScreen parent;

	/**
	 * Reads the five stored arcade scores for the level and formats each with
	 * StringHelper.insertCommas. It submits only slot 0, the best score, to the level's
	 * leaderboard and plays the completion sound.
	 */
	public ArcadeSynopsisScreen(GameScreen parent, DemonsAngelsArcadeLevel level, int currentScoreIndex, int totalWool) {
		super();
		// Touches are ignored until setUpGui clears this at its end.
		touchLocked = true;
		this.parent = parent;
		this.levelRef = level;
		this.currentScoreIndex = currentScoreIndex;
		fadeFactor = 0.025f;
		bgAlpha = 0f;
		scores = new String[5];
		for (int i = 0; i < 5; i++) {
			scores[i] = StringHelper.insertCommas(Integer.toString(State.getArcadeLevelScore(levelRef, i)));
		}
		Game.actionResolver.postHighscore(State.getArcadeLevelScore(levelRef, 0), level.scoreBoardID);
		this.totalWool = totalWool;
		Sounds.complete.play();
	}

	@Override
	public void setUpGui() {
		Game.actionResolver.showBannerAd();

		group = new Group();
		// nextY is a layout cursor that moves down from the top edge, and each block is placed
		// relative to it.
		int nextY = Game.DEVICE_HEIGHT;
		
		AdContainer adContainer = new AdContainer();
		group.addActor(adContainer);
		nextY -= AdContainer.HEIGHT;
		
		ArrayList<UpgradeItemInfo> upgradeInfos = State.getPotentialUpgrades();
		if (upgradeInfos.size() > 0) {
			// The upgrades strip is pulled up 2 px into the ad area and the next block 5 px into
			// the strip, so they sit flush without gaps.
			nextY += 2;
			PendingUpgrades upgrades = new PendingUpgrades(true, upgradeInfos, this);
			upgrades.y = nextY - PendingUpgrades.HEIGHT;
			nextY = nextY - PendingUpgrades.HEIGHT + 5;
			group.addActor(upgrades);
		}
		
		starWoolBar = new StarWoolBar(false, 0, true, false, true);
		starWoolBar.y = nextY;
		group.addActor(starWoolBar);
		// Leaves 90 px below the star/wool bar for it before the heading.
		nextY -= 90;

		Label highScores = new Label("highScores", Art.largerFont, "High Scores");
		highScores.x = (Game.DEVICE_WIDTH - highScores.width) * .5f;
		highScores.y = nextY;
		nextY = (int) (nextY - (highScores.height + 20));
		group.addActor(highScores);

		float xOffset = 0f;

		for (int i = 0; i < 5; i++) {
			Label score = new Label("score" + Integer.toString(i), Art.largerFont, Integer.toString(i + 1) + ". "
					+ scores[i]);
			if (i == 0) {
				// Every score line reuses the x of the centred first line, so the "1." to "5."
				// prefixes line up on the left instead of each line being centred on its own.
				xOffset = (Game.DEVICE_WIDTH - score.width) * .5f;
			}
			score.x = xOffset;
			score.y = nextY;
			group.addActor(score);
			nextY = (int) (nextY - (score.height + 10));
		}

		levelComplete = new Image("completed", Art.levelComplete);
		levelComplete.x = (Game.DEVICE_WIDTH - levelComplete.width) * .5f;
		levelComplete.y = Game.DEVICE_HEIGHT - levelComplete.height - 10;

		retry = new Retry("retry", Art.retryButton);
		levelSelect = new LevelSelect("levelSelect", Art.levelSelectButton);

		int numButtons = 2;
		// This gives equal gaps left, between and right of the two buttons. For example, a width
		// of 480 and buttons 150 wide give spacing 60, so levelSelect sits at 60, retry at 270,
		// and 60 px remain on the right.
		int spacing = (int) ((Game.DEVICE_WIDTH - (retry.width * numButtons)) / 3);
		levelSelect.x = spacing;
		retry.x = (spacing * 2) + retry.width;
		levelSelect.y = retry.y = 20;

		group.addActor(levelComplete);
		group.addActor(retry);
		group.addActor(levelSelect);
		
		// The wool row sits 130 px above the button baseline of 20, at y 150.
		setUpWool((int) (retry.y + 130));

		Game.stage.addActor(group);

		setUpScores();

		// The banner appears after 0.35 s and the buttons after 2 s, so the buttons show up last.
		fadeIn(levelComplete, .35f);
		fadeIn(retry, 2f);
		fadeIn(levelSelect, 2f);
		
		touchLocked = false;
	}

	/**
	 * Builds the wool row, a 50 px dark strip across the screen with the wool icon and total
	 * centred on it. When a multiplier is active, "x3" and "=total*3" are added, and the whole row
	 * is re-centred over the wider content.
	 */
	private void setUpWool(int yOffset) {
		Image woolBG = new Image("woolBG", Art.lightBlackBG);
		woolBG.height = 50;
		woolBG.width = Game.DEVICE_WIDTH;
		woolBG.y = yOffset;
		
		Image woolPile = new Image("woolPile", Art.woolPile);
		woolPile.y = woolBG.y + 5;

		Label woolTotal = new Label("woolTotal", Art.largerFont, Integer.toString(totalWool));
		woolTotal.y = woolBG.y + 10;

		woolPile.x = (int) (((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - 15) * .5f));
		woolTotal.x = woolPile.x + woolPile.width + 15;

		group.addActor(woolBG);

		// Any nonzero woolMult shows the tripled total, for example 200 wool shows "=600". Only
		// positive values are decremented below, so each screen shown uses up one charge, which is
		// saved at once.
		if (State.woolMult != 0) {
			Image woolMult = new Image("woolMult", Art.multX3);
			woolMult.y = woolBG.y + 10;

			Label woolCompleteTotal = new Label("woolCompleteTotal", Art.largerFont, "="+Integer.toString(totalWool * 3));
			woolCompleteTotal.y = woolBG.y + 10;

			woolPile.x = (int) (((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - woolMult.width - woolCompleteTotal.width - 35) * .5f));
			woolTotal.x = woolPile.x + woolPile.width + 15;
			woolMult.x = (int) (woolTotal.x + woolTotal.width + 10);
			woolCompleteTotal.x = woolMult.x + woolMult.width + 10;

			group.addActor(woolMult);
			group.addActor(woolCompleteTotal);
			
			if (State.woolMult > 0) {
				State.woolMult--;
				State.saveWoolMult();
			}

		} else {
			woolPile.x = (int) (((Game.DEVICE_WIDTH - woolPile.width - woolTotal.width - 10) * .5f));
			woolTotal.x = woolPile.x + woolPile.width + 15;
		}

		group.addActor(woolPile);
		group.addActor(woolTotal);

	}

	private void setUpScores() {
	}

	@Override
	public void render() {
		// Ramps bgAlpha by fadeFactor and clamps it to 0..1, zeroing fadeFactor at either end so
		// the fade stops.
		bgAlpha += fadeFactor;
		if (bgAlpha >= 1) {
			bgAlpha = 1;
			fadeFactor = 0;
		} else if (bgAlpha < 0) {
			bgAlpha = 0;
			fadeFactor = 0;
		}

		spriteBatch.begin();
		spriteBatch.setColor(1, 1, 1, bgAlpha);
		spriteBatch.draw(Art.levelCompleteBG, 0, 0, 0, 0, Game.GAME_WIDTH, Game.GAME_HEIGHT, 1, 1, 0);
		spriteBatch.setColor(Color.WHITE);

		spriteBatch.end();
	}

	private void fadeIn(Actor actor, float delay) {
		actor.color.a = 0;
		// A copy of the shared Actions.fadeIn template is used, so each actor gets its own action
		// instance wrapped in a Delay.
		Delay delayed = Delay.$(Actions.fadeIn.copy(), delay);
		actor.action(delayed);
	}

	/**
	 * Fades the actor group out and restarts the background fade from fully opaque toward zero at
	 * the same rate. The callback runs once the group fade completes.
	 */
	private void fadeSynopsisOut(OnActionCompleted callback) {
		group.action(Actions.fadeOut.copy().setCompletionListener(callback));
		bgAlpha = 1f;
		fadeFactor = -.025f;
	}

	/**
	 * Runs after the fade-out: removes this screen's actors, returns to the owning GameScreen, and
	 * restarts the same level there.
	 */
	public class PlayLevel implements OnActionCompleted {

		@Override
		public void completed(Action action) {
			cleanup();
			setScreen(parent);
			parent.playLevel(levelRef);
		}
	}

	/**
	 * Runs after the fade-out and replaces this screen with a new level select screen.
	 */
	public class GotoLevelSelect implements OnActionCompleted {

		@Override
		public void completed(Action action) {
			cleanup();
			setScreen(new LevelSelectScreen());
		}
	}

	private void updateWoolAmountLabel() {
		starWoolBar.updateWoolAmountLabel();
	}

	@Override
	public void cleanup() {
		// Hides the banner shown in setUpGui and detaches the whole group from the shared stage.
		Game.actionResolver.hideBannerAd();
		Game.stage.removeActor(group);
	}


	public class Retry extends Image {
		public Retry(String name, TextureRegion region) {
			super(name, region);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Accepts only touches strictly inside the image's bounds and only after setup has
			// unlocked input. Returning true consumes the touch.
			if (x < width && x > 0 && y < height && y > 0 && touchLocked == false) {
				Sounds.click.play();
				fadeSynopsisOut(new PlayLevel());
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
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width && x > 0 && y < height && y > 0 && touchLocked == false) {
				Sounds.click.play();
				fadeSynopsisOut(new GotoLevelSelect());
				return true;
			}
			return false;
		}
	}


}
