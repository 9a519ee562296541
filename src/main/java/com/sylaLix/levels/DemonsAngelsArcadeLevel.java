/*
 * Runs an endless arcade mode in which demon sheep fall from the top and angel sheep pass through.
 * Each update ticks countdowns that spawn paired waves, angels and rows of demons. When the meta
 * timer runs out, spawning stops until the board is empty, and then difficulty rises. An angel
 * that dies or gets through moves a corruption level, which retunes the speed of every tracked
 * demon and a background fade. These changes act through short FlashOfLight effects that apply
 * them at peak brightness. hookInLevel must run before update, because it binds the GameScreen and
 * resets the run.
 */
package com.sylaLix.levels;

import com.sylaLix.AchievementManager;
import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.DarkDAArcadeData;
import com.sylaLix.data.DemonsAngelsArcadeI;
import com.sylaLix.data.GrassDAArcadeData;
import com.sylaLix.data.IceDAArcadeData;
import com.sylaLix.gui.HeartGui;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

import java.util.ArrayList;

public class DemonsAngelsArcadeLevel implements Level {
	/**
	 * Ranges from 0 to 5. Each step up speeds demons by .5, except the step from 4 to 5, which
	 * adds 1; angelMadeItThrough undoes steps the same way.
	 */
	private int corruptionLevel = 0;
	private int metaWave;
	private GameScreen gameRef;
	/**
	 * Active waves built by data; each is updated every tick outside clearout and dropped once
	 * complete.
	 */
	private ArrayList<WaveData> waves;
	private ArrayList<WaveLabel> waveLabels;
	private ArrayList<ImageUpdatable> graphicEffects;
	private ArrayList<TutorialData> tutorials;
	/**
	 * Last slot used on each side, 0 to 2 on the left and 3 to 5 on the right, so the next pair
	 * avoids repeating it.
	 */
	private int lastLeftWaveLoc;
	private int lastRightWaveLoc;
	/**
	 * X of the latest angel; spawnDemon keeps new demons out of the 80-unit band centred on it.
	 */
	private float angelLoc;

	/**
	 * Slot codes for spawnWave. A right slot is its left counterpart plus 3, and the pairing check
	 * in spawnWave relies on this.
	 */
	private final int UPPER_LEFT = 0;
	private final int MIDDLE_LEFT = 1;
	private final int BOTTOM_LEFT = 2;
	private final int UPPER_RIGHT = 3;
	private final int MIDDLE_RIGHT = 4;
	private final int BOTTOM_RIGHT = 5;

	/**
	 * Countdowns in update calls. Each spawns when it reaches zero and is then reloaded from its
	 * spacing constant.
	 */
	private int waveTimer;
	private int metaTimer;

	private int angelDeaths;
	private int angelTimer;

	/**
	 * Lives left, shared with heartGui at hook-in. A DEMON_THROUGH flash lowers it, and update
	 * ends the level once it reaches zero.
	 */
	private int hits;
	private HeartGui heartGui;

	private final float FADE_AMOUNT = .2f;
	/**
	 * Alpha used for auxBG in drawAuxBG; the flash effects keep it within 0 to 1.
	 */
	private float bgFade;

	private final int DEMON_SPACING_DECREASE = 0;
	private final float DEMON_SPEED_INCREASE = .4f;
	private float demonSpeed;
	private int demonTimer;
	/**
	 * Ticks between demon rows; starts at INITIAL_DEMON_SPACING, and nextMetaWave adds
	 * DEMON_SPACING_DECREASE to it.
	 */
	private int demonSpacing;

	private final int INITIAL_DEMON_COUNT = 2;
	private final int INITIAL_DEMON_SPACING = 250;
	private final int WAVE_SPACING = 300;
	private final int META_SPACING = 2000;
	private final int ANGEL_SPACING = 1000;
	private int demonsPerWave;

	private TextureRegion auxBG;

	private float goldChance;
	/**
	 * Demons spawned by spawnDemon, kept so that speed changes reach ones already on screen;
	 * demonSpeedChange prunes removed sheep.
	 */
	private ArrayList<Sheep> demonSheep;

	/**
	 * True once the meta timer runs out; timers and spawning pause until the board empties.
	 */
	private boolean clearout;

	public String scoreBoardID;
	public String worldName;
	public int world;
	public DemonsAngelsArcadeI data;
	public String description;
	private Texture buyTheGameNowT;
	
	// 0 - grass, 1 - dark, 2 - ice
	public DemonsAngelsArcadeLevel (int world) {
		Art.loadDemonGrassBG();
		auxBG = Art.demonGrassBG;

		// Any other world value leaves data and scoreBoardID null.
		if (world == State.GRASS_WORLD) {
			data = new GrassDAArcadeData();
			scoreBoardID = "984696";
		} else if (world == State.DARK_WORLD) {
			data = new DarkDAArcadeData();
			scoreBoardID = "984716";
		} else if (world == State.ICE_WORLD) {
			data = new IceDAArcadeData();
			scoreBoardID = "984756";
		}
		this.world = world;
		worldName = Data.worldNames[world];
		description = "Angels vs Demons";

		boolean isFull = State.fullVersion;
		
		bgFade = 0;

		demonSpeed = 1.5f;

		waves = new ArrayList<WaveData>();
		waveLabels = new ArrayList<WaveLabel>();
		graphicEffects = new ArrayList<ImageUpdatable>();
		demonSheep = new ArrayList<Sheep>();

		tutorials = new ArrayList<TutorialData>();
		TutorialData demonsAngelsTut = new TutorialData(2, true, true);
		demonsAngelsTut.addImage("demonAngelTut.png");
		tutorials.add(demonsAngelsTut);
	}

	/**
	 * Resets all per-run state. The spawn timers are left alone: they start at zero and resetStuff
	 * puts them back to zero, so the first update spawns at once.
	 */
	public void hookInLevel (GameScreen gameScreen) {
		gameRef = gameScreen;
		gameRef.level = this;
		
		angelDeaths = 0;
		corruptionLevel = 0;
		demonSpacing = INITIAL_DEMON_SPACING;
		demonsPerWave = INITIAL_DEMON_COUNT;
		metaWave = 1;

		lastLeftWaveLoc = 0;
		// Starting at slots 0 and 3 makes the first pair avoid the upper slot on both sides.
		lastRightWaveLoc = 3;
		demonSpeed = 1.5f;

		bgFade = 0;
		hits = 3;
		heartGui = new HeartGui(gameRef, hits);

		metaTimer = META_SPACING;
		// The WaveLabel constructor adds itself to waveLabels and the stage, so the reference is
		// not kept.
		new WaveLabel(metaWave);

		for (int i = 0; i < tutorials.size(); i++) {
			tutorials.get(i).hookIn(gameRef);
		}

		clearout = false;
	}

	public void update () {
		// The lists are walked backwards so that remove(i) doesn't shift entries not yet visited.
		for (int i = tutorials.size() - 1; i >= 0; i--) {
			tutorials.get(i).update();
			if (tutorials.get(i).removeFlag) {
				tutorials.remove(i);
			}
		}

		for (int i = waveLabels.size() - 1; i >= 0; i--) {
			waveLabels.get(i).update();
			if (waveLabels.get(i).removeFlag) {
				waveLabels.remove(i).cleanup();
			}
		}

		for (int i = graphicEffects.size() - 1; i >= 0; i--) {
			graphicEffects.get(i).update();
			if (graphicEffects.get(i).removeFlag) {
				graphicEffects.remove(i).cleanup();
			}
		}
		// The effects above keep animating during clearout; only the timers, waves and spawning
		// pause.
		if (!clearout) {
			waveTimer--;
			demonTimer--;
			angelTimer--;
			metaTimer--;

			for (int i = waves.size() - 1; i >= 0; i--) {
				waves.get(i).update();
				if (waves.get(i).complete) {
					waves.remove(i);
				}
			}

			// Timers were decremented first, so a timer left at zero, as after resetStuff, fires
			// on this same tick.
			if (waveTimer <= 0) {
				spawnWave();
				waveTimer = WAVE_SPACING;
			}
			if (angelTimer <= 0) {
				spawnAngel();
				angelTimer = ANGEL_SPACING;
			}
			if (demonTimer <= 0) {
				spawnDemon();
				demonTimer = demonSpacing;
			}
			if (metaTimer <= 0) {
				clearout = true;
			}
		}
		// Runs every tick. Once no sheep remain, the timers are zeroed, spawning resumes and
		// difficulty rises.
		if (gameRef.sheeps.size() == 0) {
			resetStuff();
			clearout = false;
			nextMetaWave();
			metaTimer = META_SPACING;
		}

		// Hits only drop inside FlashOfLight updates, so this catches the loss on the tick after
		// the flash peaks or later.
		if (hits <= 0) {
			levelOver();
		}
	}

	/**
	 * Zeroing the timers makes the next unpaused update spawn a wave, an angel and a demon row
	 * together; waves are dropped without any cleanup call.
	 */
	private void resetStuff () {
		waveTimer = 0;
		angelTimer = 0;
		demonTimer = 0;
		for (int i = waves.size() - 1; i >= 0; i--) {
			waves.remove(i);
		}
	}

	/**
	 * State is reset and the GUI torn down before the GameScreen is told that the level ended.
	 */
	public void levelOver () {
		resetStuff();
		cleanup();
		gameRef.shortcircuitLevelOver();
	}

	/**
	 * Example from wave 1 to 2: demonSpeed goes from 1.5 to 1.9 and demonsPerWave from 2 to 3.
	 * Waves 5, 10, 15 and so on add a primary bomb, and reaching 15 triggers the arcade
	 * achievement for this world.
	 */
	public void nextMetaWave () {
		metaWave++;
		if (metaWave == 15) {
			AchievementManager.arcadeAchievement(world);
		}
		demonSpeed += DEMON_SPEED_INCREASE;
		demonSpacing += DEMON_SPACING_DECREASE;
		if (metaWave % 2 == 0) {
			demonsPerWave++;
		}
		if (metaWave % 5 == 0) { // give bomb
			gameRef.bombGui.addPrimaryBomb();
		}
	}

	/**
	 * goldChance grows by .02 per wave without gold and drops to .05 after one; five misses from
	 * .05 give .15. In about 20% of waves a mega wave replaces the pair.
	 */
	public void spawnWave () {
		if (Math.random() <= goldChance) {
			spawnGold();
			goldChance = .05f;
		} else {
			goldChance += .02f;
		}

		if (Math.random() < .2) {
			spawnMegaWave();
		} else {
			int loc = lastLeftWaveLoc;
			// Rerolls until the left slot differs from the last one; with three slots, two remain,
			// so the loop ends.
			while (lastLeftWaveLoc == loc) {
				loc = (int) Math.floor(Math.random() * 3);
			}
			spawnWave(loc);
			lastLeftWaveLoc = loc;

			loc = lastRightWaveLoc;
			// The right slot must differ from the last right slot and must not mirror the new left
			// one; with last right 3 and new left 2, only 4 remains.
			while (lastRightWaveLoc == loc || loc == lastLeftWaveLoc + 3) {
				loc = (int) Math.floor((Math.random() * 3) + 3);
			}
			spawnWave(loc);
			lastRightWaveLoc = loc;
		}
	}

	/**
	 * Half of mega waves are the big kind; data decides their shape.
	 */
	private void spawnMegaWave () {
		boolean bigOne = Math.random() > .5;
		data.addMegaWave(this, waves, gameRef, bigOne);
	}

	/**
	 * Left slots pass false and right slots pass true as the last argument; any other value spawns
	 * nothing.
	 */
	public void spawnWave (int whichSlot) {
		switch (whichSlot) {
		case UPPER_LEFT:
			data.addUpperWave(this, waves, gameRef, false);
			break;
		case MIDDLE_LEFT:
			data.addMiddleWave(this, waves, gameRef, false);
			break;
		case BOTTOM_LEFT:
			data.addBottomWave(this, waves, gameRef, false);
			break;
		case UPPER_RIGHT:
			data.addUpperWave(this, waves, gameRef, true);
			break;
		case MIDDLE_RIGHT:
			data.addMiddleWave(this, waves, gameRef, true);
			break;
		case BOTTOM_RIGHT:
			data.addBottomWave(this, waves, gameRef, true);
			break;
		}
	}

	/**
	 * The stagger range grows with the count: 2 demons spread over 60 units, 3 over 90.
	 */
	public void spawnDemon () {
		spawnDemon(demonsPerWave, 0, (demonsPerWave) * 30);
	}
	
	/**
	 * Splits the width, inset 10 at the left edge, into num equal columns and drops one demon at a
	 * random x in each. Then it shifts y by offset plus up to range, so the row is ragged.
	 */
	public void spawnDemon (int num, int offset, float range) {
		float width = (Game.GAME_WIDTH - 20) / num;
		for (int i = 0; i < num; i++) {
			int tWidth = 0;
			int position = (int) ((Math.random() * width) + 10 + (i * width));
			// keep demons from spawning right on top of the current angel
			while (position > angelLoc - 40 && position < angelLoc + 40) {
				// Each retry adds one more unit through tWidth, so the position eventually clears
				// the band even if the rolls keep landing in it.
				position = (int) ((Math.random() * width) + 10 + (i * width)) + tWidth;
				tWidth++;
			}
			Sheep demon = gameRef.spawnSheep(Sheep.DEVIL, (float) (Math.PI / 2), 0, 0, position, position, Constants.TOP_SIDE,
					0);
			// Tracked so that a corruption change can retune its speed later.
			demonSheep.add(demon);
			demon.speed = demonSpeed;
			// A negative offset reverses the shift: the DEMONS flash passes -200 and 200, so y
			// grows by up to 200.
			demon.y -= (Math.random() * range + offset);
		}
	}

	public void spawnAngel () {
		// Lands between 20% and 70% of GAME_WIDTH; a roll of .5 gives .45 of the width.
		angelLoc = (float) ((0.20f + (Math.random() * 0.5f)) * Game.GAME_WIDTH);
		gameRef.spawnSheep(Sheep.ANGEL, (float) (Math.PI / 2), 0, 0, (int) angelLoc, (int) angelLoc, Constants.TOP_SIDE, 0);
	}

	public void spawnGold () {
		// Even odds between entering from the right at angle PI and from the left at angle 0,
		// between 30% and 70% of GAME_HEIGHT.
		if (.5 < Math.random()) {
			gameRef.spawnSheep(Sheep.GOLD, (float) (Math.PI), 0, 0, (int) (Game.GAME_HEIGHT * .3f),
					(int) (Game.GAME_HEIGHT * .7f), Constants.RIGHT_SIDE, 0);
		} else {
			gameRef.spawnSheep(Sheep.GOLD, 0, 0, 0, (int) (Game.GAME_HEIGHT * .3f),
					(int) (Game.GAME_HEIGHT * .7f), Constants.LEFT_SIDE, 0);
		}
	}

	/**
	 * Pulses buyTheGameNowT on a 40-tick cycle and registers itself with the stage and
	 * graphicEffects on creation; its cleanup disposes the texture.
	 */
	public class BuyTheGameNow extends ImageUpdatable {
		private float counter;
		public BuyTheGameNow () {
			super("btgn", buyTheGameNowT);
			color.a = 0f;
			x = (Game.DEVICE_WIDTH - width) * .5f;
			y = Game.DEVICE_HEIGHT - 100;
			
			Game.stage.addActor(this);
			graphicEffects.add(this);
		}
		
		public void update () {
			counter++;
			
			// Alpha climbs from .5 to 1 over counts 1 to 20, and the branch below brings it back
			// down to .5 at 40; a counter of 30 gives .75.
			color.a = .5f + counter / 40;
			
			if (counter > 20) {
				color.a = 1.5f - counter / 40;
			}
			
			// Never sets removeFlag, so it stays until cleanup runs.
			if (counter == 40) {
				counter = 0;
			}
		}
		
		public void cleanup () {
			buyTheGameNowT.dispose();
			Game.stage.removeActor(this);
		}
	}
	
	/**
	 * Base for effects kept in graphicEffects. update runs once a tick, removeFlag is checked
	 * right after it, and cleanup runs when the entry is removed. As inner classes, the subclasses
	 * reach the level's fields directly.
	 */
	public class ImageUpdatable extends Image {
		public boolean removeFlag;

		public ImageUpdatable (String name, TextureRegion region) {
			super(name, region);
		}

		public ImageUpdatable (String name, Texture region) {
			super(name, region);
		}

		public void update () {
		}

		public void cleanup () {
		}
	}

	/**
	 * Shows "Wave n" at the top centre for 120 ticks, fading in and out over 20 ticks each.
	 */
	public class WaveLabel extends Label {
		public boolean removeFlag;
		private final int MAX_TIME = 120;
		private int timer;

		public WaveLabel (int wave) {
			super("wl" + Integer.toString(wave), Art.largerFont, "Wave " + Integer.toString(wave));
			x = (Game.DEVICE_WIDTH - width) * .5f;
			y = Game.DEVICE_HEIGHT - height - 10;
			timer = MAX_TIME;
			color.a = 0;
			waveLabels.add(this);
			Game.stage.addActor(this);
		}

		public void update () {
			timer--;
			if (timer >= MAX_TIME - 20) {
				// At timer 119 alpha is .05, and it reaches 1 at 100; between 100 and 20 it stays
				// at 1.
				color.a = 1 - ((timer - MAX_TIME + 20) / 20f);
			} else if (timer <= 20) {
				color.a = timer / 20f;
			}
			if (timer == 0) {
				removeFlag = true;
			}
		}

		public void cleanup () {
			Game.stage.removeActor(this);
		}
	}

	/**
	 * Full-screen tinted flash lasting 23 ticks whose effect is applied once, at full brightness.
	 */
	public class FlashOfLight extends ImageUpdatable {
		public static final int DEMONS = 0;
		public static final int ANGEL = 1;
		public static final int DEMON_THROUGH = 2;
		public static final int BUY_FULL = 3;
		private final float TIME_IN = 15;
		private final float TIME_OUT = 8;
		private int effect;

		private float timer;

		/**
		 * The parameter named color shadows the Actor field, hence this.color below.
		 */
		public FlashOfLight (TextureRegion color, int effect) {
			super("fol", color);
			this.effect = effect;
			timer = TIME_IN + TIME_OUT;
			this.color.a = 0;
			width = Game.DEVICE_WIDTH;
			height = Game.DEVICE_HEIGHT;
			Game.stage.addActor(this);
			graphicEffects.add(this);
		}

		public void update () {
			timer--;
			if (timer >= TIME_OUT) {
				// Square-root ramp from about .26 at timer 22 to 1 at timer 8, then a linear fade
				// to 0 at timer 0.
				color.a = (float) (Math.sqrt(1 - ((timer - TIME_OUT) / TIME_IN)));
			} else if (timer <= TIME_OUT) {
				color.a = timer / TIME_OUT;
			}

			// Fires once, on the tick alpha peaks, so the change lands under the brightest frame.
			if (timer == TIME_OUT) {
				if (effect == DEMONS) {
					// DEMONS adds five extra demons and darkens auxBG by FADE_AMOUNT; ANGEL
					// removes every devil sheep and lightens it by the same amount.
					spawnDemon(5, -200, 200);
					bgFade = Math.min(1f, bgFade + FADE_AMOUNT);
				} else if (effect == BUY_FULL) {
					bgFade = 1f;
				} else if (effect == ANGEL) {
					gameRef.killSheepByType(Sheep.DEVIL);
					bgFade = Math.max(0f, bgFade - FADE_AMOUNT);
				} else if (effect == DEMON_THROUGH) {
					heartGui.takeDamage();
					hits--;
				}
			}
			if (timer == 0) {
				removeFlag = true;
			}
		}

		public void cleanup () {
			Game.stage.removeActor(this);
		}
	}

	/**
	 * The life is lost when the flash peaks 15 ticks later, not at this call.
	 */
	public void demonMadeItThrough () {
		Sounds.playerOuch.play();
		new FlashOfLight(Art.darkRedBG, FlashOfLight.DEMON_THROUGH);
	}

	/**
	 * Example: at level 5 with demons at base speed plus 3, one angel through drops to level 4 and
	 * base plus 2.
	 */
	public void angelMadeItThrough () {
		Sounds.angel.play();
		new FlashOfLight(Art.whiteBG, FlashOfLight.ANGEL);
		if (corruptionLevel != 0) {
			demonSpeed -= .5f;
			corruptionLevel--;
			// Leaving level 5 takes back the full 1 that reaching it added.
			if (corruptionLevel == 4) {
				demonSpeed -= .5f;
			}
			demonSpeedChange();
		}
	}

	/**
	 * angelDeaths resets only in hookInLevel, so the equality test calls the achievement check
	 * once per run.
	 */
	public void angelDestroyed () {
		Sounds.demonLaugh.play();
		angelDeaths++;
		if (angelDeaths == 10) {
			AchievementManager.checkBaamnation();
		}
		new FlashOfLight(Art.blackBG, FlashOfLight.DEMONS);
		// Levels 0 to 3 add .5 and level 4 adds 1, so five destroyed angels from level 0 add 3 in
		// total; at level 5 only the flash remains.
		if (corruptionLevel < 4) {
			demonSpeed += .5f;
			corruptionLevel++;
			demonSpeedChange();
		} else if (corruptionLevel == 4) {
			demonSpeed += 1f;
			corruptionLevel++;
			demonSpeedChange();
		}
	}

	/**
	 * Walked backwards so that removing finished demons skips none; every survivor gets the
	 * current demonSpeed.
	 */
	private void demonSpeedChange () {
		for (int i = demonSheep.size() - 1; i >= 0; i--) {
			if (demonSheep.get(i).removeFlag) {
				demonSheep.remove(i);
			} else {
				demonSheep.get(i).speed = demonSpeed;
			}
		}
	}

	public void goldSheepDestroyed () {

	}

	@Override
	public boolean endOfFree () {
		return false;
	}

	@Override
	public void cleanup () {
		heartGui.cleanup();
		for (int i = waveLabels.size() - 1; i >= 0; i--) {
			waveLabels.remove(i).cleanup();
		}
		for (int i = graphicEffects.size() - 1; i >= 0; i--) {
			graphicEffects.remove(i).cleanup();
		}
		demonSheep.clear();
	}

	@Override
	public int levelType () {
		return Level.DEMON_ANGEL_ARCADE_LEVEL;
	}

	@Override
	public void sendToFlurry (int score) {
		// Reports the meta wave reached along with the score for this world.
		Game.actionResolver.flurryArcadeLevelComplete(world, metaWave, score);
	}

	@Override
	public SerialObject serialize () {
		return null;
	}

	@Override
	public void waveComplete () {
	}

	@Override
	public void advanceTicks (int ticks) {
	}

	@Override
	public void drawAuxBG (SpriteBatch batch) {
		batch.setColor(1f, 1f, 1f, bgFade);
		batch.draw(auxBG, 0, 0);
		batch.setColor(Color.WHITE);
	}

}
