/*
 * Shows a splash logo on a white background for a fixed number of frames, then opens the title
 * screen. setUpGui must run before render, because render reads logo, which only setUpGui assigns.
 * render counts pause down from 200 once per frame, fading the logo in and out, and at zero
 * unloads the loading assets and switches to TitleScreen.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

import java.lang.reflect.Method;

public class LoadingScreen extends Screen {
	private Image logo;
	private final float MAX_PAUSE = 200;
	private Group group;
	private float pause;
	
	public LoadingScreen(){
		group = new Group();
		
		Art.unloadEverything();
        
		Art.loadLoading();
		Art.loadGradients();
		
		// The countdown is measured in render calls, not seconds.
		pause = MAX_PAUSE;
	}

	@Override
	public void setUpGui() {
		Game.actionResolver.loadDay();
		
		Image bg = new Image("bg", Art.whiteBG);
        bg.width = Game.DEVICE_WIDTH;
        bg.height = Game.DEVICE_HEIGHT;		
		
        logo = new Image("logo", Art.logo);
		logo.x = (Game.DEVICE_WIDTH-logo.width)*0.5f;
		logo.y = (Game.DEVICE_HEIGHT-logo.height-30)*0.5f;
		
		group.addActor(bg);
		group.addActor(logo);
		
		Game.stage.addActor(group);
	}
	
	@Override
	public void render() {
		Sounds.update();
		
		spriteBatch.begin();
		
		if (pause > 0) {
			pause--;
			// The last 20 frames fade the logo out: pause 10 gives alpha 0.5.
			if (pause <= 20) {
				logo.color.a = pause/20f;
			}
			// The first 20 frames fade the logo in: pause 199 gives alpha 0.05, and pause 180
			// gives 1.
			if (pause >= 180){
				logo.color.a = (MAX_PAUSE-pause)/20f;
			}
			if (pause == 190){
				Sounds.womp.play();
			}
		}
		else {
			cleanup();
			if (!State.fullVersion){
				Game.actionResolver.checkForPreviousPurchases();
			}
			game.setScreen(new TitleScreen());
		}
		
		spriteBatch.end();
	}
	
	public void fadeMenu(Method callback) {
		
	}

	@Override
	public void tick(InputProcessor input) {
		
	}
	
	@Override
	public void touchUp(int x, int y){
		// A touch skips straight to the fade-out, and a touch already inside the fade-out leaves
		// the countdown alone.
		if (pause >= 20){
			pause = 20;
		}
	}

	@Override
	public void cleanup() {
		spriteBatch.dispose();
		Art.unloadLoading();
		Art.unloadGradients();
		
		Game.stage.removeActor(group);
	}
}
