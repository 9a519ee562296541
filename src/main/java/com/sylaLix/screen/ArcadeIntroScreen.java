/*
 * Shows an intro overlay before an arcade level starts: a white backdrop, a dark title band where
 * the level name slides through and the description slides in to stay, the level's five high
 * scores, a play button and, when the player owns any secondary bombs, a selector for choosing
 * one. render only forwards to the parent game screen. setUpGui builds the actor group once, fades
 * it in and makes a tutorial screen with an intro image current. Leaving fades the group out, and
 * Cleanup then removes it, switches to nextScreen and, only for the game screen, starts the level.
 * The cleaningUp flag lets only the first exit choose nextScreen.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.StringHelper;

import java.util.ArrayList;

public class ArcadeIntroScreen extends Screen{
	private Image bg, titleBand;
	private Play play;
	private SecondarySelect secondarySelect;
	private LevelSelect levelSelect;
	private LevelTitle levelName;
	private LevelTitle levelDescription;
	/**
	 * Top edge of the title band, 30 px below the top of the screen; the band spans from
	 * TOP_Y_ANCHOR - BAND_HEIGHT up to TOP_Y_ANCHOR.
	 */
	private final int TOP_Y_ANCHOR = Game.DEVICE_HEIGHT - 30;
	private final int BAND_HEIGHT = 70;
	private Screen nextScreen;
	private boolean initialized = false;
	private GameScreen gameScreen;
	private Group group;
	private DemonsAngelsArcadeLevel levelRef;
	/**
	 * Set once a fade-out toward another screen is queued; play, back and gotoLevelSelect check it
	 * so a later touch cannot overwrite nextScreen.
	 */
	private boolean cleaningUp;
	private float moveInTime;
	private float moveAcrossTime;
	private float moveOutTime;
	private int numSecondaryBombs;
	String levelNumS;
	
	public ArcadeIntroScreen ( GameScreen parent, DemonsAngelsArcadeLevel levelRef)
	{
		this.touchLocked = true;
		this.gameScreen = parent;
		this.levelRef = levelRef;
		this.cleaningUp = false;
		
		this.moveInTime = 0.22f;
		this.moveAcrossTime = 1.0f;
		this.moveOutTime = 0.2f;
		
		numSecondaryBombs = 0;
		
		// Counts owned bombs, one per true entry; for example {true, false, true} gives 2. The
		// count picks the button layout and whether the selector can open.
		for( int i = 0; i< State.secondaryBombs.length; i++)
		{	
			if(State.secondaryBombs[i])
			{
				numSecondaryBombs++;
			}
		}
	}

	@Override
	public void render() 
	{	
		gameScreen.render();
	}
	
	public void setUpGui()
	{
		// Later calls skip building and only unlock touches, so the group is never added to the
		// stage twice.
		if(!initialized)
		{
			initialized = true;
			group = new Group();
			
			bg = new Image("bgWhite", Art.lightWhiteBG);
			bg.width = Game.DEVICE_WIDTH;
			bg.height = Game.DEVICE_HEIGHT;

			group.addActor(bg);
			
			titleBand = new Image("titleBand", Art.darkBlackBG);
			titleBand.height = BAND_HEIGHT;
			titleBand.width = Game.DEVICE_WIDTH;
			titleBand.y = TOP_Y_ANCHOR - BAND_HEIGHT;
			
			// The name starts after 0.1 s and leaves the screen; the description starts after 1.4
			// s and stays centred in the band.
			levelName = new LevelTitle( 0.1f, false, levelRef.worldName, Art.largerFont);
			levelDescription = new LevelTitle( 1.4f, true, levelRef.description, Art.basicFont);
			
			//score data
			final int NUM_SCORES = 5;
			String[] scores = new String[NUM_SCORES];
			
			int i;
			for(i = 0; i < NUM_SCORES; i++)
			{
				scores[i] = Integer.toString(State.getArcadeLevelScore(levelRef, i));
				scores[i] = StringHelper.insertCommas(scores[i]);
			}
			
			// Layout runs top-down: the heading sits at DEVICE_HEIGHT - 160, the first score 20 px
			// plus the heading's height below it, and each next score its own height plus padding
			// lower.
			int runningY = Game.DEVICE_HEIGHT - 160;
			
			Label highScores = new Label("highScores", Art.largerFont, "High Scores");
			highScores.x = (Game.DEVICE_WIDTH - highScores.width) * 0.5f;
			highScores.y = runningY;
			
			runningY = (int)(runningY - (highScores.height + 20));
			
			this.group.addActor(highScores);
			
			int padding = 10;
			float rankX = 0;
			
			for(i = 0; i < NUM_SCORES; i++)
			{
				Label score = new Label("score" + Integer.toString(i), Art.largerFont, Integer.toString(i+1) + ". " + scores[i] );
				
				// all ranks share the x of the first one
				if(i == 0)
				{
					// Only the first label is centred; the rest reuse its x so the rank numbers
					// line up even when score widths differ.
					rankX = (Game.DEVICE_WIDTH - score.width) * 0.5f;
				}
				
				score.x = rankX;
				score.y = runningY;
				group.addActor(score);
				
				runningY = (int)(runningY - (score.height + padding));
			}
			
			play = new Play();
			levelSelect = new LevelSelect();
			
			// Scene2d draws children in the order added, so the band goes above the backdrop and
			// scores, and the titles go above the band.
			group.addActor(titleBand);
			group.addActor(levelName);
			group.addActor(levelDescription);
					
			if(numSecondaryBombs > 0)
			{
				secondarySelect = new SecondarySelect();
				
				// Three equal gaps around two buttons, using play's width for both; for example
				// width 480 and a 120 px button give offset 80, selector at x 80 and play at 80 +
				// 120 + 80 = 280.
				int offset = (int) ((Game.DEVICE_WIDTH - (play.width * 2.0f))/3.0f);
				secondarySelect.x = offset;
				secondarySelect.y = 15;
				play.x = secondarySelect.x + play.width + offset;
				play.y = 15;
	
				group.addActor(play);
				group.addActor(secondarySelect);
			}
			else {
				// One centred button; width 480 and a 120 px button give x 180.
				int offset = (int) ((Game.DEVICE_WIDTH - play.width)/2.0f);
				play.x = offset;
				play.y = 15;
	
				group.addActor(play);
			}
			
			FadeIn fadeIn = FadeIn.$(0.35f);
			// Alpha starts at zero so the fade-in begins from invisible.
			group.color.a = 0;
			group.action(fadeIn);
			
			Game.stage.addActor(group);
			
			TutorialScreen arcadeIntro = new TutorialScreen( this, true, true);
			arcadeIntro.addImage("demonsVsAngels.png");
			Sounds.demonLaugh.play();
			setScreen( arcadeIntro );
		}
		// Runs on every call, so the first call after construction unlocks the buttons.
		touchLocked = false;
	}
	
	/**
	 * Cleanup fires when the 0.3 s fade ends; callers set nextScreen beforehand.
	 */
	private  void playAndCleanup()
	{
		FadeOut fadeOut = FadeOut.$(0.30f);
		fadeOut.setCompletionListener(new Cleanup());
		group.action( fadeOut );
	}
	
	/**
	 * Label that enters from just past the right edge. Without stay it moves to rx, Phase2 drifts
	 * it to lx over moveAcrossTime, and Phase3 sends it off to the left; with stay it stops at mx.
	 */
	class LevelTitle extends Label
	{
		private MoveTo moveInFast;
		private MoveTo moveAcrossSlow;
		private MoveTo moveOutFast;
		
		private boolean stay;
		private Delay moveIn;
		
		int rx;
		int mx;
		int lx;
		
		public LevelTitle( float delay, boolean stay, String text, BitmapFont font)
		{
			super( "levelTitle", font, text);	
			this.stay = stay;
			
			this.x = Game.DEVICE_WIDTH + 40;
			// Centres the label in the band and lifts it 3 px; band height 70 and label height 30
			// give y = TOP_Y_ANCHOR - 30 - 20 + 3.
			this.y = TOP_Y_ANCHOR - height - (BAND_HEIGHT - height)*0.5f + 3;
			// rx, mx and lx are the centred x shifted 10 px right, unshifted, and 10 px left.
			this.rx = (int) (((Game.DEVICE_WIDTH - width)*0.5f) + 10);
			this.mx = (int) (((Game.DEVICE_WIDTH - width)*0.5f));
			this.lx = (int) (((Game.DEVICE_WIDTH - width)*0.5f) - 10);

			if(!stay)
			{
				moveInFast = MoveTo.$(rx, y, moveInTime);
				moveInFast.setCompletionListener(new Phase2());
				moveIn = Delay.$(moveInFast, delay);
				this.action(moveIn);
			}
			else 
			{
				moveInFast = MoveTo.$(mx, y, moveInTime);	
				moveIn = Delay.$(moveInFast, delay);
				this.action(moveIn);
			}
		}
		
		public void moveOut()
		{
			// Negative width puts the label's right edge at the screen's left edge.
			moveOutFast = MoveTo.$(-width,y, moveOutTime);
			this.action(moveOutFast);
		}
		
		private class Phase2 implements OnActionCompleted
		{
			@Override
			public void completed(Action action) 
			{
				moveAcrossSlow = MoveTo.$(lx, y, moveAcrossTime);	
				LevelTitle.this.action(moveAcrossSlow.setCompletionListener(new Phase3()));	
			}
		}
		
		private class Phase3 implements OnActionCompleted
		{
			@Override
			public void completed(Action action) 
			{
				moveOutFast = MoveTo.$(-width, y, moveOutTime);
				LevelTitle.this.action(moveOutFast);
			}
		}
	}
	
	public class Play extends Image
	{
		public Play()
		{
			super("play", Art.nextButton);
		}
		
		/**
		 * Coordinates are local to the button; the strict bounds test rejects the edges.
		 * nextScreen is set before the fade so Cleanup sees the game screen.
		 */
		public boolean touchDown(float x, float y, int pointer) {
			if (y > 0 && y < this.height &&
			    x > 0 && x < this.width && !touchLocked && !cleaningUp)
			{
				Sounds.click.play();
				nextScreen = gameScreen;
				playAndCleanup();
				cleaningUp = true;
				return true;
			}
			
			return false;
		}
	}
	
	public class LevelSelect extends Image
	{
		public LevelSelect()
		{
			super("levelSelect", Art.levelSelectButton);
		}
		
		public boolean touchDown(float x, float y, int pointer) 
		{
			if (x < this.width && x > 0 &&
				y < this.height && y > 0 &&
				!touchLocked)
			{
				Sounds.click.play();
				gotoLevelSelect();
				return true;
			}
			
			return false;
		}
	}
	
	/**
	 * A button showing the current bomb's icon over a bar that grows upward when opened to show
	 * the other owned bombs. Icons are hidden by height 0 rather than removed.
	 */
	public class SecondarySelect extends Group
	{
		public int OPEN = 0;
		public int CLOSED = 1;
		Image bombHolder;
		Image bg;
		
		private int BOMB_HEIGHT = 80;
		private int BASE_BOMB_OFFSET = 24;
		private final int BUTTON_BUFFER = 8;
		
		public int state = CLOSED;
		Image currentSecondaryIcon;
		
		SecondaryBombIcon airstrike;
		SecondaryBombIcon napalm;
		SecondaryBombIcon shuriken;
		
		private ArrayList<SecondaryBombIcon> secondaryBombIcons;
		
		public SecondarySelect()
		{
			bombHolder = new Image("bombHolder", Art.lightBlackBG);
			bombHolder.height = 0;
			// The bar is inset BUTTON_BUFFER px on each side and starts at the button's vertical
			// middle with zero height while closed.
			bombHolder.width = Art.blankButton.getRegionWidth() - BUTTON_BUFFER*2;
			bombHolder.x = BUTTON_BUFFER;
			bombHolder.y = Art.blankButton.getRegionHeight() * 0.5f;
			
			bg = new Image("ss", Art.blankButton);

			addActor(bombHolder);
			addActor(bg);
			
			SecondaryBombIcon tSecondary;
			
			secondaryBombIcons = new ArrayList<SecondaryBombIcon>();
			
			if ( State.secondaryBombs[State.AIRSTRIKE] )
			{
				tSecondary = new SecondaryBombIcon(Art.airstrikeGUI, State.AIRSTRIKE);
				
				tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * 0.5f;
				tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * 0.5f;
				
				secondaryBombIcons.add(tSecondary);				
				addActor(tSecondary);
				// Height is zeroed after y was centred from the full height; only the current bomb
				// is shown again at 64.
				tSecondary.height = 0;
				
				if( State.AIRSTRIKE == State.currentSecondary)
				{
					tSecondary.height = 64;
				}
			}
			
			if ( State.secondaryBombs[State.NAPALM] )
			{
				tSecondary = new SecondaryBombIcon(Art.napalmGUI, State.NAPALM);
				
				tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * 0.5f;
				tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * 0.5f;
				
				secondaryBombIcons.add(tSecondary);	
				addActor(tSecondary);
				tSecondary.height = 0;
				
				if( State.NAPALM == State.currentSecondary)
				{
					tSecondary.height = 64;
				}
			}
			
			if ( State.secondaryBombs[State.SHURIKEN] )
			{
				tSecondary = new SecondaryBombIcon(Art.shurikenGUI, State.SHURIKEN);
				
				tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * 0.5f;
				tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * 0.5f;
				
				secondaryBombIcons.add(tSecondary);
				addActor(tSecondary);
				tSecondary.height = 0;
				
				if( State.SHURIKEN == State.currentSecondary)
				{
					tSecondary.height = 64;
				}
			}
		}
		
		public void open()
		{	
			state = OPEN;
			
			if( numSecondaryBombs <= 1)
			{
				return;
			}
			else 
			{
				// Room for every other bomb plus half the button; for 3 bombs and a 100 px button:
				// 80*2 + 50 + 24 = 234.
				bombHolder.height = BOMB_HEIGHT*(numSecondaryBombs-1) + Art.blankButton.getRegionHeight() * 0.5f + BASE_BOMB_OFFSET;
			}
			
			
			int currentYoffset = 1;
			
			// Non-current icons stack at 80*k + 34 for k = 1, 2, ...; the current icon stays on
			// the button.
			for(int i = 0; i < secondaryBombIcons.size(); i++)
			{
				if( State.currentSecondary != secondaryBombIcons.get(i).bombType)
				{
					secondaryBombIcons.get(i).y = BOMB_HEIGHT * currentYoffset  + BASE_BOMB_OFFSET + 10;
					secondaryBombIcons.get(i).height = 64;
					currentYoffset++;
				}
			}
		}
		
		/**
		 * Stores the choice in State.currentSecondary, collapses the bar, hides the other icons,
		 * re-centres the chosen one and plays its sound.
		 */
		public void close ( int bombType )
		{
			state = CLOSED;
			State.currentSecondary = bombType;
			bombHolder.height = 0;
			
			for(int i = 0; i < secondaryBombIcons.size(); i++)
			{
				if ( State.currentSecondary != secondaryBombIcons.get(i).bombType)
				{
					if(this.children.contains(secondaryBombIcons.get(i)))
					{
						secondaryBombIcons.get(i).height = 0;
					}
				}
				else 
				{
					// Uses the icon's current height, 64 when it is the shown one, to centre it on
					// the button.
					secondaryBombIcons.get(i).y = (Art.blankButton.getRegionHeight() - secondaryBombIcons.get(i).height) * 0.5f;
				}
			}
			
			if(bombType == State.AIRSTRIKE)
			{
				Sounds.airplane.play();
			}
			
			if(bombType == State.NAPALM)
			{
				Sounds.napalm.play();
			}
			
			if(bombType == State.SHURIKEN)
			{
				Sounds.shuriken.play();
			}
			
			state = CLOSED;
		}
		
		/**
		 * Closes without changing the selection, still playing the current bomb's sound.
		 */
		public void close ()
		{
			close(State.currentSecondary);
		}
		
		protected void selectBomb ( int index )
		{
			State.currentSecondary = index;
		}
	}
	
	public class SecondaryBombIcon extends Image
	{
		public int SIZE = 35;
		public int bombType;
		public boolean selected;
		
		public int lx;
		public int hx;
		public int ly;
		public int hy;
		
		public SecondaryBombIcon( TextureRegion art, int bombType)
		{
			super("sbimage"+Integer.toString(bombType), art);
			this.bombType = bombType;
			selected = false;
			lx = 0;
			hx = (int) this.width;
			
			ly = 0;
			hy = (int) this.height;
		}
		
		public void touchUp(float x, float y, int pointer) 
		{
			if (y > 0 && y < this.height &&
			    x > 0 && x < this.width)
			{	
				// With one bomb, open returns early but still sets OPEN, so the next touch closes
				// with that same bomb.
				if(secondarySelect.state == secondarySelect.OPEN)
				{
					secondarySelect.close(this.bombType);
				}
				else 
				{
					Sounds.click.play();
					secondarySelect.open();
				}
			}
		}
	}
	
	private void gotoLevelSelect()
	{
		// A fade-out already running (from play or an earlier back) keeps its target.
		if (cleaningUp) return;
		// The level select screen is created here, before the fade, and shown by Cleanup once the
		// fade ends.
		nextScreen = new LevelSelectScreen();
		
		this.cleaningUp = true;
		FadeOut fadeOut = FadeOut.$(0.3f);
		fadeOut.setCompletionListener(new Cleanup());
		
		group.action(fadeOut);
	}

	public class SecondaryBomb extends Image
	{
		public SecondaryBomb(String bombType, TextureRegion graphic)
		{
			super(bombType, graphic);
		}
	}
	
	class Cleanup implements OnActionCompleted
	{
		@Override
		public void completed(Action action) 
		{
			// The group is removed before the switch so the overlay does not stay on the shared
			// stage.
			Game.stage.removeActor(group);
			setScreen(nextScreen);
			
			// Only a return to the game starts the level; for level select the level was already
			// cleaned up in back.
			if(nextScreen == gameScreen)
			{
				gameScreen.startLevel();
			}
		}
	}
	
	@Override
	public void cleanup() {
	}

	@Override
	public void back() 
	{
		// The level is cleaned up before leaving it for level select, unless a fade-out is
		// already running.
		if (cleaningUp) return;
		this.levelRef.cleanup();
		gotoLevelSelect();
	}
}
