/*
 * Builds a translucent overlay with a white strip holding sound and music toggles, an optional
 * home button and a close button, all drawn over a parent screen that keeps rendering underneath.
 * render steps a fade-in, then waits until back or the close button starts a fade-out. When alpha
 * passes zero, close saves the settings and hands control back to the parent.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.screen.buttons.HomeButton;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class OptionsScreen extends Screen {
	private float fadeTime;
	/**
	 * Counts only the sound and music buttons; the constructor adds one for the home button. Close
	 * sits outside the row and is not counted.
	 */
	private int NUM_BUTTONS = 2;
	private final int BUTTON_BUFFER = 10;
	private final int BUTTON_WIDTH = 96;
	private final int MENU_HEIGHT = 120;
	private final int MENU_Y = (int)((Game.DEVICE_HEIGHT-MENU_HEIGHT)*0.5f);
	private final float TOTAL_FADE_TIME = 9;
	
	private final int FADE_IN = 0;
	private final int IN = 1;
	private final int FADE_OUT = 2;
	
	private Screen parent;
	private Group group;
	
	private int state;
	
	private Image bg;
	private Image whiteStrip;
	
	private HomeButton homeButton;
	private SoundButton soundButton;
	private MusicButton musicButton;
	private CloseButton closeButton;
	
	private float currentX;
	
	public OptionsScreen(Screen parent, boolean includeHomeButton) {
		this.parent = parent;
		group = new Group();
		state = FADE_IN;
		
		bg = new Image("bgOptions", Art.lightBlackBG);
		bg.width = Game.DEVICE_WIDTH;
		bg.height = Game.DEVICE_HEIGHT;
		
		whiteStrip = new Image("whiteStrip", Art.whiteBG);
		whiteStrip.width = Game.DEVICE_WIDTH;
		whiteStrip.height = MENU_HEIGHT;
		whiteStrip.y = MENU_Y;
		
		group.addActor(bg);
		group.addActor(whiteStrip);
		
	    if (includeHomeButton){
	    	NUM_BUTTONS++;
			homeButton = new HomeButton(this);
	    }
		
		soundButton = new SoundButton("soundButton");
		musicButton = new MusicButton("musicButton");
		closeButton = new CloseButton("closeButton");
		
		int inc = BUTTON_WIDTH+BUTTON_BUFFER;
		// The row width is inc times the count, minus one trailing buffer. With three buttons,
		// 3*106-10 = 308, so the row starts at (DEVICE_WIDTH-308)/2.
		currentX = (Game.DEVICE_WIDTH-(inc*NUM_BUTTONS-BUTTON_BUFFER))*0.5f;
		int y = MENU_Y + 12;
		
		if (homeButton != null){
			homeButton.x = currentX;
			homeButton.y = y;
			currentX += inc;
		}
		
		soundButton.x = currentX;
		soundButton.y = y;
		currentX += inc;
		
		musicButton.x = currentX;
		musicButton.y = y;
		
		// Close sits 5 past the music button's right edge and is centred vertically on MENU_Y +
		// MENU_HEIGHT, the strip's far edge.
		closeButton.x = musicButton.x + BUTTON_WIDTH + 5;
		closeButton.y = MENU_Y - (int)(closeButton.height*0.5f) + MENU_HEIGHT;
		
		if (homeButton != null){
			group.addActor(homeButton);
		}
		group.addActor(soundButton);
		group.addActor(musicButton);
		group.addActor(closeButton);
		
		Game.stage.addActor(group);
	}

	@Override
	public void render() {	
		// The parent is drawn first so it shows through the translucent overlay.
		parent.render();
		
		if (state == FADE_IN){
			fadeTime ++;
			group.color.a = fadeTime/TOTAL_FADE_TIME;
			
			// fadeTime moves in whole steps, so the float test hits 9 exactly after nine frames,
			// with alpha running from 1/9 up to 1.
			if (fadeTime == TOTAL_FADE_TIME){
				state = IN;
			}
		}
		else if (state == FADE_OUT){
			fadeTime --;
			group.color.a = fadeTime/TOTAL_FADE_TIME;
			
			// Fading out starts from the current fadeTime, so from 9 it takes ten frames to reach
			// -1. That last frame sets alpha to -1/9 just before close runs.
			if (fadeTime == -1){
				close();
			}
		}
	}

	@Override
	public void returnToHome() {
		parent.returnToHome();
		cleanup();
		game.setScreen(new TitleScreen());
	}

	/**
	 * Restores and resumes the parent before detaching this overlay's actors from the stage.
	 */
	public void close(){
		State.saveOptionsSettings();
		game.setScreen(parent);
		parent.resume();
		cleanup();
	}
	
	@Override
	public void back(){
		state = FADE_OUT;
	}
	

	@Override
	public void tick(InputProcessor input) {

	}
	
	@Override
	public void cleanup(){
		spriteBatch.dispose();
		Game.stage.removeActor(group);
	}
	
	@Override
	public void serialize() {
		// Forwards only when the parent's class is exactly GameScreen, so a subclass fails the
		// check. In every other case nothing happens, not even the base notOpenMidLevel call.
		if (parent.getClass() == GameScreen.class){
			parent.serialize();
		}
	}
	
	public class MusicButton extends Group {
		Image onButton;
		Image off;

		public MusicButton(String name) {
			super(name);
			
			onButton = new Image("on", Art.musicButton);
			off = new Image("off", Art.cancelButton);

			addActor(onButton);
			if (!State.musicEnabled){
				addActor(off);
			}
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// The coordinates are local to the button, and the strict bounds leave out the edge
			// pixels. It returns false whether or not the tap hit.
			if (x < onButton.width && x > 0 && y < onButton.height && y > 0){
				Sounds.click.play();
				State.musicEnabled = !State.musicEnabled;
				// The off image is an overlay that stays on top of onButton while music is
				// disabled.
				if (State.musicEnabled){
					removeActor(off);
					Sounds.startMusic();
				}
				else {
					addActor(off);
					Sounds.stopMusic();
				}
			}
			return false;
		}
	}
	
	public class SoundButton extends Group {
		Image onButton;
		Image off;

		public SoundButton(String name) {
			super(name);
			
			onButton = new Image("on", Art.soundOnButton);
			off = new Image("off", Art.soundOffButton);

			addActor(onButton);
			if (!State.soundEnabled){
				addActor(off);
			}
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < onButton.width && x > 0 && y < onButton.height && y > 0){
				// Only the flag and the overlay change here; nothing is stopped.
				State.soundEnabled = !State.soundEnabled;
				Sounds.click.play();
				if (State.soundEnabled){
					removeActor(off);
				}
				else {
					addActor(off);
				}
			}
			return false;
		}
	}
	
	public class CloseButton extends Image {
		Image off;
		Image onButton;

		public CloseButton(String name) {
			super(name, Art.closeButton);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width && x > 0 && y < height && y > 0){
				Sounds.click.play();
				// Starts the same fade-out as back(), which ends in close().
				state = FADE_OUT;
			}
			return false;
		}
	}
}
