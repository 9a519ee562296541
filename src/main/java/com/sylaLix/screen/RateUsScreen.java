/*
 * Shows a rate prompt image over a darkened copy of the parent screen, fading in and out the same
 * way as the options overlay. Taps on the popup are tested against three fixed rectangles: yes, no
 * and later. Closing returns control to the parent and frees the prompt texture.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class RateUsScreen extends Screen {
	private float fadeTime;
	private final float TOTAL_FADE_TIME = 9;
	
	private final int FADE_IN = 0;
	private final int IN = 1;
	private final int FADE_OUT = 2;
	
	private Screen parent;
	private Group group;
	
	private int state;
	
	private Texture bgT;
	private Image popup;
	private Image bg;
	
	public RateUsScreen(Screen parent) {	
		this.parent = parent;
		group = new Group();
		state = FADE_IN;
		
		// The screen owns this texture and cleanup disposes it. It has to be loaded before BG is
		// built, because BG's constructor passes bgT.
		bgT = new Texture(Gdx.files.internal("rateUs.png"));
		
		popup = new BG();
		popup.x = (int) ((Game.DEVICE_WIDTH - popup.width) * 0.5);
		popup.y = (int) ((Game.DEVICE_HEIGHT - popup.height) * 0.5);
		
		bg = new Image("bgOptions", Art.lightBlackBG);
		bg.width = Game.DEVICE_WIDTH;
		bg.height = Game.DEVICE_HEIGHT;
		
		group.addActor(bg);
		group.addActor(popup);
		
		Game.stage.addActor(group);
	}

	@Override
	public void render() {	
		parent.render();
		
		if (state == FADE_IN){
			fadeTime ++;
			group.color.a = fadeTime/TOTAL_FADE_TIME;
			
			if (fadeTime == TOTAL_FADE_TIME){
				state = IN;
			}
		}
		else if (state == FADE_OUT){
			fadeTime --;
			group.color.a = fadeTime/TOTAL_FADE_TIME;
			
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

	public void close(){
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
		bgT.dispose();
	}
	
	public class BG extends Image {
		
		/**
		 * The hit areas are three 115x75 boxes side by side at x 85, 202 and 323, each spanning y
		 * 75 to 150 in popup-local coordinates.
		 */
		private final int WIDTH = 115;
		private final int HEIGHT = 75;
		private final int YES_X = 85;
		private final int YES_Y = 75;
		private final int LATER_X = 323;
		private final int LATER_Y = 75;
		private final int NO_X = 202;
		private final int NO_Y = 75;

		public BG() {
			super("bg", bgT);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Yes closes immediately with no fade, then suppresses the prompt and grants 1000
			// wool.
			if (x > YES_X && x < YES_X+WIDTH && y > YES_Y && y < YES_Y+HEIGHT){
				Sounds.click.play();
				Game.actionResolver.openAppStore();
				close();
				State.dontShowRateScreen();
				State.addWool(1000);
			}
			else if (x > NO_X && x < NO_X+WIDTH && y > NO_Y && y < NO_Y+HEIGHT){
				Sounds.click.play();
				State.dontShowRateScreen();
				state = FADE_OUT;
			}
			else if (x > LATER_X && x < LATER_X+WIDTH && y > LATER_Y && y < LATER_Y+HEIGHT){
				Sounds.click.play();
				state = FADE_OUT;
			}
			
			return false;
		}
	}

	@Override
	public void touchUp(int x, int y) {}
}
