/*
 * Runs a two-level menu: the player first picks one of three worlds, then a level or the arcade
 * pane inside that world. The field state moves between world select, level select and
 * transitioning, and most taps are ignored unless the state matches. Each move between views
 * starts fade actions on every pane and puts a completion listener only on the first one. That
 * listener swaps which actors sit in scrollGroup and later sets the new state. render scrolls
 * scrollGroup from the scroller and cross-fades the old world background into the new one while
 * transition climbs to 1.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.levels.Level;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.buttons.HomeButton;
import com.sylaLix.screen.components.StarWoolBar;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.Scroller;
import com.welsavo.util.StringHelper;

import java.util.ArrayList;

public class LevelSelectScreen extends Screen
{
	/**
	 * Values for state; pane taps check these, and back() and openBuyScreen() do nothing while
	 * transitioning.
	 */
	public final int					STATE_WORLD_SELECT	= 0;
	public final int					STATE_LEVEL_SELECT	= 1;
	public final int					STATE_TRANSITIONING	= 2;
	/**
	 * World indices, used both as slots in worldStars and as the world number passed to State and
	 * Sounds.
	 */
	public final int					GRASS				= 0;
	public final int					DARK				= 1;
	public final int					ICE					= 2;
	private final int					WORLD_BUFFER		= 30;
	private final int					LEVEL_BUFFER		= 30;
	private final int					TITLE_SIZE			= 70;
	private final int					TITLE_OFFSET		= 4;
	private Group						group;
	private Group						scrollGroup;
	private Label						worldSelectL;
	private Scroller					scroller			= new Scroller();
	private GetWool						getWool;
	/**
	 * Set once a drag moves more than 30 pixels from where the touch began, so that a scroll
	 * gesture released over a pane does not also open it.
	 */
	private boolean						dragged;
	private int							initY;
	// Wool Bar
	private StarWoolBar					woolBar;
	// Normal Levels
	private ArrayList<Group>			grassNormalLevels;
	private ArrayList<Group>			darkNormalLevels;
	private ArrayList<Group>			iceNormalLevels;
	private ArrayList<Group>			currentNormalLevels;
	// Demons & Angels Levels
	private ArrayList<Group>			grassArcadeLevels;
	private ArrayList<Group>			darkArcadeLevels;
	private ArrayList<Group>			iceArcadeLevels;
	private ArrayList<Group>			currentArcadeLevels;
	// World select panes
	private ArrayList<WorldSelect>		worlds;
	private WorldSelect					grassWorld;
	private WorldSelect					darkWorld;
	private WorldSelect					iceWorld;
	/**
	 * Action templates that are only ever used through copy(), one copy per actor.
	 */
	private Action						fadeIn				= FadeIn.$(0.4f);
	private Action						fadeOut				= FadeOut.$(0.3f);
	// Screen state
	private int							state;
	// Level it will go to.
	private Level						levelToLoad;
	// Current stars
	private Label						currentStarsL;
	private int							numStars;
	// Stars for worlds
	private int[]						worldStars;
	private int							grassStars;
	private int							darkStars;
	private int							iceStars;
	private Image						starL;
	// Concerning moving the list up and down.
	private float						yMoveRange;
	private float						anchorY;
	private float						yOffset;
	private float						currentYOffset;
	private int							darkLevelsMoveRange;
	private int							iceLevelsMoveRange;
	private int							grassLevelsMoveRange;
	// World name
	private Label						worldL;
	// Current world
	private int							currentWorld;
	// Background
	private TextureRegion				oldBG;
	private TextureRegion				newBG;
	// Buttons
	private HomeButton					homeButton;
	/**
	 * Wool balance as last passed to setWool, lowered here when a world is bought.
	 */
	private int							localWool;
	// Transition values
	private float						transition;

	/**
	 * Touches stay locked until setUpGui has built every actor.
	 */
	public LevelSelectScreen()
	{
		transition = 1.0f;
		touchLocked = true;
	}

	/**
	 * The scroller is fed negated screen y, and initY is kept as the starting point for the drag
	 * threshold.
	 */
	public void touchDown(int x, int y)
	{
		scroller.touch(-y);
		dragged = false;
		initY = y;
	}

	/**
	 * For example, pressing at y = 200 and dragging to y = 235 gives a distance of 35, which is
	 * above 30, so the release will not select a pane.
	 */
	public void touchDragged(int x, int y)
	{
		scroller.drag(-y);
		if (Math.abs(initY - y) > 30)
		{
			dragged = true;
		}
	}

	/**
	 * Releases are handled by each pane's own BG actor, so nothing is needed here.
	 */
	public void touchUp(int x, int y)
	{

	}

	/**
	 * initTitles must run before setWorld, which writes to worldL, and numStars must be read
	 * before initWorlds, because each WorldSelect decides its lock from it.
	 */
	public void setUpGui()
	{
		// Load all the art
		Art.loadWorldSelect();
		Art.loadButtonsAndSynopsis();
		Art.loadFonts();
		Art.loadBGs();
		// Init the top level group
		group = new Group();
		group.touchable = true;
		scrollGroup = new Group();
		group.addActor(scrollGroup);
		// Init the titles
		initTitles();
		setWorld(State.currentWorld);
		// With transition already at 1, render draws this background straight away, with no fade
		// on first entry.
		oldBG = newBG;
		numStars = State.numStars();
		initLevels();
		initWorlds();
		initStars();
		initWoolBar();
		initBuyBar();
		Game.stage.addActor(group);
		state = STATE_WORLD_SELECT;
		touchLocked = false;
	}

	/**
	 * Centres the buy button along the bottom edge. The dark strip behind it is added first so it
	 * is drawn underneath, and it is made as tall as the button.
	 */
	private void initBuyBar()
	{
		getWool = new GetWool();
		getWool.x = (int) (((Game.DEVICE_WIDTH - getWool.width) * 0.5));
		getWool.y = 0;
		Image bottomBG = new Image("bottomBG", Art.lightBlackBG);
		bottomBG.width = Game.DEVICE_WIDTH;
		bottomBG.height = getWool.height;
		group.addActor(bottomBG);
		group.addActor(getWool);
	}

	private void initWoolBar()
	{
		// Setup wool bar
		woolBar = new StarWoolBar(false, 0, true, false, true);
		woolBar.y = Game.DEVICE_HEIGHT - TITLE_SIZE;
		group.addActor(woolBar);
	}

	/**
	 * The count is centred over the star image. With a star 64 wide and a label 20 wide, x = W -
	 * 20 - 22 = W - 42, which lies inside the star's span from W - 64 to W.
	 */
	private void initStars()
	{
		starL = new Image("starL", Art.fullStarBig);
		starL.x = Game.DEVICE_WIDTH - starL.width;
		starL.y = Game.DEVICE_HEIGHT - starL.height;
		currentStarsL = new Label("csl", Art.largerFont, Integer.toString(numStars));
		currentStarsL.x = Game.DEVICE_WIDTH - currentStarsL.width - (starL.width - currentStarsL.width) * 0.5f;
		currentStarsL.y = worldSelectL.y;
		group.addActor(starL);
		group.addActor(currentStarsL);
	}

	/**
	 * Each title is centred vertically in the strip TITLE_SIZE high, then raised by TITLE_OFFSET.
	 * With a height of 800 and a label 30 high, y = 770 - 20 + 4 = 754. The world label starts
	 * with placeholder text and alpha 0, and is only shown once a world opens.
	 */
	private void initTitles()
	{
		Image titleBg = new Image("tbg", Art.lightBlackBG);
		titleBg.width = Game.DEVICE_WIDTH;
		titleBg.height = TITLE_SIZE;
		titleBg.y = Game.DEVICE_HEIGHT - titleBg.height;
		group.addActor(titleBg);
		worldL = new Label("wl", Art.largerFont, "a");
		worldL.y = (Game.DEVICE_HEIGHT - worldL.height) - ((TITLE_SIZE - worldL.height) * 0.5f) + TITLE_OFFSET;
		worldL.color.a = 0;
		group.addActor(worldL);
		worldSelectL = new Label("wsl", Art.largerFont, "World Select");
		worldSelectL.x = (Game.DEVICE_WIDTH - worldSelectL.width) * 0.5f;
		worldSelectL.y = (Game.DEVICE_HEIGHT - worldSelectL.height) - ((TITLE_SIZE - worldSelectL.height) * 0.5f)
				+ TITLE_OFFSET;
		group.addActor(worldSelectL);
	}

	/**
	 * Panes are stacked downward from the title, with the first one dropped an extra 50 pixels.
	 * The grass pane needs 0 stars and 0 wool, so the woolNeeded == 0 rule counts it as paid for.
	 * Its list order matters, because openWorld and openBuyScreen put their listener on entry 0.
	 */
	private void initWorlds()
	{
		worlds = new ArrayList<WorldSelect>();
		grassWorld = new WorldSelect("grassWorld", Art.grassWorld, GRASS, 0, 0);
		darkWorld = new WorldSelect("darkWorld", Art.darkWorld, DARK, Constants.DARK_WORLD_STARS, 10000);
		iceWorld = new WorldSelect("iceWorld", Art.iceWorld, ICE, Constants.ICE_WORLD_STARS, 17000);
		worlds.add(grassWorld);
		worlds.add(darkWorld);
		worlds.add(iceWorld);
		// Stick them in place
		grassWorld.x = (Game.DEVICE_WIDTH - grassWorld.width) * 0.5f;
		grassWorld.y = worldSelectL.y - grassWorld.height - WORLD_BUFFER - 50;
		darkWorld.x = (Game.DEVICE_WIDTH - darkWorld.width) * 0.5f;
		darkWorld.y = grassWorld.y - darkWorld.height - WORLD_BUFFER;
		iceWorld.x = (Game.DEVICE_WIDTH - iceWorld.width) * 0.5f;
		iceWorld.y = darkWorld.y - iceWorld.height - WORLD_BUFFER;
		// Fade the panes in
		darkWorld.color.a = 0;
		grassWorld.color.a = 0;
		iceWorld.color.a = 0;
		darkWorld.action(fadeIn.copy());
		grassWorld.action(fadeIn.copy());
		iceWorld.action(fadeIn.copy());
		// Add to group
		scrollGroup.addActor(grassWorld);
		scrollGroup.addActor(darkWorld);
		scrollGroup.addActor(iceWorld);
		// Reset the scrolling
		resetWorldScrolling();
	}

	/**
	 * A level is locked when its index is at or past the world's unlocked count. For example, a
	 * count of 3 opens indices 0 to 2. Each world gets exactly one arcade pane, which is locked
	 * unless the world's stars reach its threshold.
	 */
	private void initLevels()
	{
		grassArcadeLevels = new ArrayList<Group>();
		grassNormalLevels = new ArrayList<Group>();
		darkArcadeLevels = new ArrayList<Group>();
		darkNormalLevels = new ArrayList<Group>();
		iceArcadeLevels = new ArrayList<Group>();
		iceNormalLevels = new ArrayList<Group>();
		// Get world stars
		worldStars = new int[3];
		int i;
		for (i = 0; i < Data.grassWorld.size(); i++)
		{
			LevelSelect sl = new LevelSelect(Data.grassWorld.get(i), Art.grassLevelPane, i >= State.grassLevelsUnlocked);
			grassNormalLevels.add(sl);
		}
		grassStars = worldStars[GRASS] = State.numStars(GRASS);
		grassArcadeLevels.add(new ArcadeLevelSelect("grassDAAracade", Art.grassArcade, GRASS, grassStars,
				State.GRASS_DA_STARS));
		for (i = 0; i < Data.darkWorld.size(); i++)
		{
			LevelSelect sl = new LevelSelect(Data.darkWorld.get(i), Art.darkLevelPane, i >= State.darkLevelsUnlocked);
			darkNormalLevels.add(sl);
		}
		darkStars = worldStars[DARK] = State.numStars(DARK);
		darkArcadeLevels.add(new ArcadeLevelSelect("darkDAAracade", Art.darkArcade, DARK, darkStars,
				State.DARK_DA_STARS));
		for (i = 0; i < Data.iceWorld.size(); i++)
		{
			LevelSelect sl = new LevelSelect(Data.iceWorld.get(i), Art.iceLevelPane, i >= State.iceLevelsUnlocked);
			iceNormalLevels.add(sl);
		}
		iceStars = worldStars[ICE] = State.numStars(ICE);
		iceArcadeLevels.add(new ArcadeLevelSelect("grassDAAracade", Art.iceArcade, ICE, iceStars,
				State.ICE_DA_STARS));
	}

	/**
	 * transition rises by 0.025 per frame, so a fade that starts from 0 lasts about 40 frames. The
	 * background is centred on the assumption that it is 512 wide.
	 */
	@Override
	public void render()
	{
		scrollGroup.y = scroller.update();
		spriteBatch.begin();
		if (transition < 1.0f)
		{
			transition = transition + 0.025f;
			spriteBatch.setColor(1, 1, 1, 1);
			spriteBatch.draw(oldBG, (int) ((Game.GAME_WIDTH - 512) * 0.5), 0);
			spriteBatch.setColor(1, 1, 1, transition);
			spriteBatch.draw(newBG, (int) ((Game.GAME_WIDTH - 512) * 0.5), 0);
			// Once the new image is nearly opaque it becomes oldBG and the tint is reset, so later
			// draws, and the plain branch, are not translucent.
			if (transition >= 0.99f)
			{
				oldBG = newBG;
				spriteBatch.setColor(1, 1, 1, 1);
			}
		}
		else
		{
			spriteBatch.draw(oldBG, (int) ((Game.GAME_WIDTH - 512) * 0.5), 0);
		}
		spriteBatch.end();
	}

	/**
	 * A world pane can be gated in two ways: by stars, through locked, or by a wool price, through
	 * paidFor. A pane short on stars shows the star count it needs; otherwise an unpaid pane shows
	 * its price with commas. Either case greys the image to 0.6.
	 */
	public class WorldSelect extends Group
	{
		private boolean	locked;
		private int		worldIndex;
		private boolean	paidFor;
		private int		woolNeeded;

		public WorldSelect(String name, TextureRegion bgRef, int worldNum, int starsNeeded, int woolNeeded)
		{
			locked = numStars < starsNeeded;
			Image bg = new BG(bgRef);
			bg.originX = 0;
			bg.originY = -bg.height;
			width = bg.width;
			height = bg.height;
			worldIndex = worldNum;
			addActor(bg);
			this.woolNeeded = woolNeeded;
			paidFor = woolNeeded == 0 || State.getWorldPaidFor(worldNum);
			if (locked)
			{
				bg.color.r = 0.6f;
				bg.color.b = 0.6f;
				bg.color.g = 0.6f;
				// Init lock
				Label snLabel = new Label("snl", Art.largerFont, Integer.toString(starsNeeded));
				snLabel.x = (bg.width - snLabel.width) * 0.5f;
				snLabel.y = ((bg.height - snLabel.height) * 0.5f) + 5;
				Image lock = new Image("lock", Art.fullStarBig);
				lock.y = (float) ((bg.height - lock.height) * 0.5);
				lock.x = (float) ((bg.width - lock.width) * 0.5);
				lock.touchable = false;
				snLabel.touchable = false;
				addActor(lock);
				addActor(snLabel);
			}
			else if (!paidFor)
			{
				bg.color.r = 0.6f;
				bg.color.b = 0.6f;
				bg.color.g = 0.6f;
				// Init wool cost
				Label cost = new Label("cost", Art.basicFont, StringHelper.insertCommas(Integer.toString(woolNeeded)));
				cost.x = (bg.width - cost.width) * 0.5f;
				cost.y = ((bg.height - cost.height) * 0.5f) + 5;
				Image wool = new Image("lock", Art.woolPile);
				wool.y = (float) ((bg.height - wool.height) * 0.5);
				wool.x = (float) ((bg.width - wool.width) * 0.5);
				wool.touchable = false;
				cost.touchable = false;
				addActor(wool);
				addActor(cost);
			}
		}

		private class BG extends Image
		{
			public BG(TextureRegion imageRef)
			{
				super("bg", imageRef);
			}

			/**
			 * For example, with localWool at 12000 and a price of 10000, the balance drops to
			 * 2000, the purchase is reported and stored, and the check below opens the world in
			 * the same tap. With too little wool the player is sent to the buy screen instead.
			 */
			public void touchUp(float x, float y, int pointer)
			{
				if (!dragged && y > 0 && y < height && x > 0 && x < width && !touchLocked && state == STATE_WORLD_SELECT)
				{
					if (!paidFor)
					{
						if (localWool >= woolNeeded)
						{
							paidFor = true;
							localWool = localWool - woolNeeded;
							Game.actionResolver.spendWool(woolNeeded);
							woolBar.addWoolAmountLabel(-woolNeeded);
							State.unlockWorld(worldIndex);
						}
						else
						{
							openBuyScreen();
						}
					}
					// Unpaid worlds stay closed
					if (!locked && paidFor)
					{
						Sounds.click.play();
						openWorld(worldIndex);
					}
				}
			}
		}
	}

	/**
	 * Fires when the first world pane finishes fading out. It lays out arcade panes downward from
	 * below the world label, then a grid of level panes under them. It needs at least one normal
	 * level, because pane 0 sets the grid size.
	 */
	public class WorldsFadedOut_ToLevelSelect implements OnActionCompleted
	{
		public void completed(Action action)
		{
			scrollGroup.removeActor(grassWorld);
			scrollGroup.removeActor(darkWorld);
			scrollGroup.removeActor(iceWorld);
			// Re set this up before animation starts
			currentStarsL.setText(Integer.toString(worldStars[currentWorld]));
			currentStarsL.x = Game.DEVICE_WIDTH - currentStarsL.width
					- ((starL.width - currentStarsL.width) * 0.5f);
			currentYOffset = 0;
			int numPerColumn = 10;
			// Default buffer is 10 pixels
			float buffer = 10;
			// Figure out where to start them on the top
			float topBuffer = worldL.y - LEVEL_BUFFER - 20;
			// ADD arcade levels first
			int i;
			for (i = 0; i < currentArcadeLevels.size(); i++)
			{
				Group arcadeLevel = currentArcadeLevels.get(i);
				scrollGroup.addActor(arcadeLevel);
				// Set a starting color
				arcadeLevel.color.a = 0;
				// Stick it in a place
				arcadeLevel.y = topBuffer - arcadeLevel.height;
				arcadeLevel.x = (Game.DEVICE_WIDTH - arcadeLevel.width) * 0.5f;
				// Aaaaand fade it in
				arcadeLevel.action(fadeIn.copy());
				// put the next one a bit lower
				topBuffer = topBuffer - arcadeLevel.height;
			}
			// Figure out how many levels can fit per column
			while (((currentNormalLevels.get(0).width * numPerColumn) + ((numPerColumn - 1) * buffer)) > Game.DEVICE_WIDTH)
			{
				numPerColumn--;
			}
			// Now that I know how many levels go per column I can figure out where to start them on the left
			float leftSide = (Game.DEVICE_WIDTH - ((currentNormalLevels.get(0).width * numPerColumn) + ((numPerColumn - 1) * buffer))) * 0.5f;
			// Iterate through the levels and place them
			for (i = 0; i < currentNormalLevels.size(); i++)
			{
				scrollGroup.addActor(currentNormalLevels.get(i));
				Group levelGroup = currentNormalLevels.get(i);
				float column = i % numPerColumn;
				levelGroup.x = ((currentNormalLevels.get(0).width + buffer) * column) + leftSide;
				// Integer division runs before the conversion to float, so with 3 per row, i = 4
				// lands in row 1, column 1.
				float row = (i / numPerColumn);
				levelGroup.y = topBuffer - ((currentNormalLevels.get(0).height + buffer) * row);
				// Get the level set up for fading in
				currentNormalLevels.get(i).color.a = 0;
				// Only the first pane's fade-in moves the state to level select, which is what
				// lets level taps through.
				if (i == 0)
				{
					currentNormalLevels.get(i).action(fadeIn.copy().setCompletionListener(new LevelsFadedIn()));
				}
				else
				{
					currentNormalLevels.get(i).action(fadeIn.copy());
				}
			}
			// Setup Scroller (assuming that it's smaller than the stuff up top)
			yMoveRange = -(currentNormalLevels.get(currentNormalLevels.size() - 1).y - 100 - 50 - 20 - 96);
			scroller.reset(yMoveRange);
			scrollGroup.y = 0;
			// Fade in world label
			worldL.action(fadeIn.copy());
		}
	}

	/**
	 * The stage group is removed before the screen changes, so no panes are left on the shared
	 * stage.
	 */
	public class WorldsFadedOut_ToWoolScreen implements OnActionCompleted
	{
		public void completed(Action action)
		{
			cleanup();
			setScreen(new BuyScreen());
		}
	}

	/**
	 * Restores the total star count and puts the world panes back. Level select is left at once,
	 * but world taps wait for the world-select title to finish fading in, through WorldsFadedIn.
	 */
	public class LevelsFadedOut_ToWorldSelect implements OnActionCompleted
	{
		public void completed(Action action)
		{
			scrollGroup.y = 0;
			currentStarsL.setText(Integer.toString(numStars));
			currentStarsL.x = Game.DEVICE_WIDTH - currentStarsL.width
					- ((starL.width - currentStarsL.width) * 0.5f);
			int i;
			for (i = 0; i < currentArcadeLevels.size(); i++)
			{
				scrollGroup.removeActor(currentArcadeLevels.get(i));
			}
			for (i = 0; i < currentNormalLevels.size(); i++)
			{
				scrollGroup.removeActor(currentNormalLevels.get(i));
			}
			scrollGroup.addActor(grassWorld);
			scrollGroup.addActor(darkWorld);
			scrollGroup.addActor(iceWorld);
			darkWorld.action(fadeIn.copy());
			grassWorld.action(fadeIn.copy());
			iceWorld.action(fadeIn.copy());
			worldSelectL.action(fadeIn.copy().setCompletionListener(new WorldsFadedIn()));
			resetWorldScrolling();
		}
	}

	/**
	 * The game screen receives the current background. playLevel is called only after setScreen
	 * has made it the active screen.
	 */
	public class LevelsFadedOut_ToGameScreen implements OnActionCompleted
	{
		public void completed(Action action)
		{
			for (int i = 0; i < currentNormalLevels.size(); i++)
			{
				scrollGroup.removeActor(currentNormalLevels.get(i));
			}
			GameScreen gs = new GameScreen(oldBG);
			setScreen(gs);
			gs.playLevel(levelToLoad);
			cleanup();
		}
	}

	public class WorldsFadedIn implements OnActionCompleted
	{
		public void completed(Action action)
		{
			state = STATE_WORLD_SELECT;
		}
	}

	public class LevelsFadedIn implements OnActionCompleted
	{
		public void completed(Action action)
		{
			state = STATE_LEVEL_SELECT;
		}
	}

	/**
	 * All panes fade for the same time, so the listener on pane 0 fires when the whole set has
	 * faded. setWorld then switches the music, title, level lists and newBG, and resetting
	 * transition starts the background cross-fade.
	 */
	public void openWorld(int world)
	{
		state = STATE_TRANSITIONING;
		for (int i = 0; i < worlds.size(); i++)
		{
			if (i == 0)
			{
				worlds.get(i).action(fadeOut.copy().setCompletionListener(new WorldsFadedOut_ToLevelSelect()));
			}
			else
			{
				worlds.get(i).action(fadeOut.copy());
			}
		}
		worldSelectL.action(fadeOut.copy());
		setWorld(world);
		state = STATE_TRANSITIONING;
		transition = 0.0f;
	}

	/**
	 * Picks which panes to fade from the current state. During a transition neither branch matches
	 * and the call does nothing.
	 */
	public void openBuyScreen()
	{
		if (state == STATE_WORLD_SELECT)
		{
			for (int i = 0; i < worlds.size(); i++)
			{
				if (i == 0)
				{
					worlds.get(i).action(fadeOut.copy().setCompletionListener(new WorldsFadedOut_ToWoolScreen()));
				}
				else
				{
					worlds.get(i).action(fadeOut.copy());
				}
			}
			state = STATE_TRANSITIONING;
			transition = 0.0f;
			worldSelectL.action(fadeOut.copy());
		}
		else if (state == STATE_LEVEL_SELECT)
		{
			for (int i = 0; i < currentNormalLevels.size(); i++)
			{
				if (i == 0)
				{
					currentNormalLevels.get(i).action(
							fadeOut.copy().setCompletionListener(new WorldsFadedOut_ToWoolScreen()));
				}
				else
				{
					currentNormalLevels.get(i).action(fadeOut.copy());
				}
			}
			for (int i = 0; i < currentArcadeLevels.size(); i++)
			{
				currentArcadeLevels.get(i).action(fadeOut.copy());
			}
			state = STATE_TRANSITIONING;
			transition = 0.0f;
			worldL.action(fadeOut.copy());
		}
	}

	/**
	 * Undoes openWorld: the level and arcade panes fade out, and the listener on the first normal
	 * pane restores the world panes.
	 */
	public void closeWorld()
	{
		state = STATE_TRANSITIONING;
		int i;
		for (i = 0; i < currentNormalLevels.size(); i++)
		{
			if (i == 0)
			{
				currentNormalLevels.get(i).action(fadeOut.copy().setCompletionListener(new LevelsFadedOut_ToWorldSelect()));
			}
			else
			{
				currentNormalLevels.get(i).action(fadeOut.copy());
			}
		}
		for (i = 0; i < currentArcadeLevels.size(); i++)
		{
			currentArcadeLevels.get(i).action(fadeOut.copy());
		}
		worldL.action(fadeOut.copy());
	}

	/**
	 * Writes the choice to State.currentWorld, which setUpGui reads to reopen the same world. A
	 * value outside the three cases changes only currentWorld.
	 */
	public void setWorld(int world)
	{
		currentWorld = world;
		switch (world)
		{
		case GRASS:
			worldL.setText("Grasslandia");
			Sounds.playMusic(Sounds.GRASS_MUSIC);
			currentArcadeLevels = grassArcadeLevels;
			currentNormalLevels = grassNormalLevels;
			newBG = Art.grassBG;
			State.currentWorld = GRASS;
			break;
		case DARK:
			worldL.setText("Sheepan");
			Sounds.playMusic(Sounds.DARK_MUSIC);
			currentArcadeLevels = darkArcadeLevels;
			currentNormalLevels = darkNormalLevels;
			newBG = Art.darkBG;
			State.currentWorld = DARK;
			break;
		case ICE:
			worldL.setText("World's Edge");
			Sounds.playMusic(Sounds.ICE_MUSIC);
			currentArcadeLevels = iceArcadeLevels;
			currentNormalLevels = iceNormalLevels;
			newBG = Art.iceBG;
			State.currentWorld = ICE;
			break;
		}
		// Re-centred after setText because the label's width follows its text.
		worldL.x = (Game.DEVICE_WIDTH - worldL.width) * 0.5f;
	}

	/**
	 * The range comes from the ice pane, the lowest of the three world panes.
	 */
	private void resetWorldScrolling()
	{
		yMoveRange = -(iceWorld.y - 20 - 96);
		scroller.reset(yMoveRange);
	}

	/**
	 * A 128 by 128 pane whose children are placed at negative y, below the group's origin. This
	 * numStars counts only the stars filled on this pane and hides the screen's field of the same
	 * name.
	 */
	public class LevelSelect extends Group
	{
		private float		HEIGHT	= 128;
		private float		WIDTH	= 128;
		private boolean		locked;
		public int			numStars;
		private LevelData	level;

		public LevelSelect(LevelData level, TextureRegion bgRef, boolean locked)
		{
			this.locked = locked;
			Image bg = new BG(bgRef);
			bg.y = -HEIGHT;
			bg.width = WIDTH;
			bg.height = HEIGHT;
			Label num = new Label("num", Art.largerFont, level.stageNumber);
			num.x = (float) ((WIDTH - num.width) * 0.5);
			num.y = -num.height - 5;
			numStars = 0;
			addActor(bg);
			addActor(num);
			if (locked)
			{
				bg.color.r = 0.6f;
				bg.color.b = 0.6f;
				bg.color.g = 0.6f;
				Image lock = new Image("lock", Art.lock);
				lock.originX = 0;
				lock.originY = 100;
				lock.y = -(HEIGHT - 5);
				lock.x = 5;
				lock.width = WIDTH * 0.9f;
				lock.height = HEIGHT * 0.9f;
				addActor(lock);
			}
			else
			{
				// With WIDTH 128, starSize = max(96 / 3, 32) = 32 and starBuffer = (128 - 104) / 2
				// = 12, so the three stars sit at x = 12, 48 and 84. A star is filled only when
				// the score is strictly above its threshold.
				float starSize = Math.max((WIDTH - 32) / 3, 32);
				float starSpacing = 4;
				float starBuffer = (WIDTH - ((3 * starSize) + (2 * starSpacing))) / 2;
				int currentScore = State.getLevelScore(level);
				for (int i = 0; i < 3; i++)
				{
					Image star;
					if (currentScore > level.starLevels[i])
					{
						star = new Image("s" + Integer.toString(i), Art.fullStarSmall);
						numStars++;
					}
					else
					{
						star = new Image("s" + Integer.toString(i), Art.emptyStarSmall);
					}
					star.originX = 0;
					star.originY = starSize;
					star.y = -(HEIGHT - 5);
					star.x = (starSize + starSpacing) * i + starBuffer;
					addActor(star);
				}
			}
			width = WIDTH;
			height = HEIGHT;
			this.level = level;
		}

		private class BG extends Image
		{
			public BG(TextureRegion imageRef)
			{
				super("bg", imageRef);
			}

			public void touchUp(float x, float y, int pointer)
			{
				if (!dragged && y > 0 && y < height && x > 0 && x < width && !locked && !touchLocked && state == STATE_LEVEL_SELECT)
				{
					// In the non-full version, the level that ends the free set sends the player
					// to the buy screen instead of starting.
					if (!State.fullVersion && level.endOfFree())
					{
						Sounds.click.play();
						cleanup();
						setScreen(new BuyScreen());
					}
					else
					{
						if (!locked)
						{
							Sounds.click.play();
							openLevel(level);
						}
					}
				}
			}
		}
	}

	/**
	 * The arcade pane for one world, locked while the world's stars are below starsNeeded. A tap
	 * starts a DemonsAngelsArcadeLevel built with that world's index.
	 */
	public class ArcadeLevelSelect extends Group
	{
		private boolean	locked;
		private int		worldIndex;

		public ArcadeLevelSelect(String name, TextureRegion bgRef, int worldNum, int starsHas, int starsNeeded)
		{
			locked = starsHas < starsNeeded;
			touchable = true;
			Image bg = new BG(bgRef);
			width = bg.width;
			height = bg.height;
			worldIndex = worldNum;
			addActor(bg);
			if (locked)
			{
				bg.color.r = 0.6f;
				bg.color.b = 0.6f;
				bg.color.g = 0.6f;
				// Init lock
				Label snLabel = new Label("snl", Art.largerFont, Integer.toString(starsNeeded));
				snLabel.x = (bg.width - snLabel.width) * 0.5f;
				snLabel.y = ((bg.height - snLabel.height) * 0.5f) + 5;
				Image lock = new Image("lock", Art.fullStarBig);
				lock.y = (float) ((bg.height - lock.height) * 0.5);
				lock.x = (float) ((bg.width - lock.width) * 0.5);
				addActor(lock);
				addActor(snLabel);
			}
		}

		private class BG extends Image
		{
			public BG(TextureRegion imageRef)
			{
				super("bg", imageRef);
			}

			public void touchUp(float x, float y, int pointer)
			{
				if (y > 0 && y < height && x > 0 && x < width && !touchLocked && !locked && !dragged && state == STATE_LEVEL_SELECT)
				{
					Sounds.click.play();
					openArcadeLevel(new DemonsAngelsArcadeLevel(worldIndex));
				}
			}
		}
	}

	public class GetWool extends Image
	{
		public GetWool()
		{
			super("getWooL", Art.buyButton);
		}

		/**
		 * Acts on press rather than release and ignores dragged. Returning false leaves the touch
		 * unconsumed.
		 */
		public boolean touchDown(float x, float y, int pointer)
		{
			if (x < width && x > 0 && y < height && y > 0)
			{
				Sounds.click.play();
				openBuyScreen();
			}
			return false;
		}
	}

	/**
	 * Stores the level for LevelsFadedOut_ToGameScreen, which starts it once the first normal pane
	 * has faded out. At least one normal level must exist.
	 */
	public void openLevel(LevelData level)
	{
		levelToLoad = level;
		state = STATE_TRANSITIONING;
		int i;
		for (i = 0; i < currentNormalLevels.size(); i++)
		{
			if (i == 0)
			{
				currentNormalLevels.get(i)
						.action(fadeOut.copy().setCompletionListener(new LevelsFadedOut_ToGameScreen()));
			}
			else
			{
				currentNormalLevels.get(i).action(fadeOut.copy());
			}
		}
		for (i = 0; i < currentArcadeLevels.size(); i++)
		{
			currentArcadeLevels.get(i).action(fadeOut.copy());
		}
	}

	/**
	 * Uses the same hand-off as openLevel. The listener still sits on the first normal pane, so it
	 * depends on that list being non-empty.
	 */
	public void openArcadeLevel(DemonsAngelsArcadeLevel level)
	{
		levelToLoad = level;
		state = STATE_TRANSITIONING;
		int i;
		for (i = 0; i < currentArcadeLevels.size(); i++)
		{
			currentArcadeLevels.get(i).action(fadeOut.copy());
		}
		for (i = 0; i < currentNormalLevels.size(); i++)
		{
			if (i == 0)
			{
				currentNormalLevels.get(i)
						.action(fadeOut.copy().setCompletionListener(new LevelsFadedOut_ToGameScreen()));
			}
			else
			{
				currentNormalLevels.get(i).action(fadeOut.copy());
			}
		}
	}

	@Override
	public void returnToHome()
	{
		cleanup();
		setScreen(new TitleScreen(true));
	}

	/**
	 * May be called before setUpGui has built woolBar, so only the bar update is guarded. The
	 * balance is kept either way.
	 */
	@Override
	public void setWool(int wool)
	{
		localWool = wool;
		if (woolBar != null)
		{
			woolBar.setWoolAmountLabel(wool);
		}
	}

	/**
	 * Back leaves for the title from world select and closes the world from level select. During a
	 * transition it does nothing.
	 */
	@Override
	public void back()
	{
		if (state == STATE_WORLD_SELECT)
		{
			cleanup();
			setScreen(new TitleScreen());
		}
		else if (state == STATE_LEVEL_SELECT)
		{
			closeWorld();
		}
	}

	public void tick(InputProcessor input)
	{

	}

	/**
	 * Disposes this screen's batch and detaches its group from the shared stage. Every path off
	 * this screen calls it.
	 */
	public void cleanup()
	{
		spriteBatch.dispose();
		Game.stage.removeActor(group);
	}
}
