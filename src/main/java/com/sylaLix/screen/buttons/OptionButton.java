/*
 * Shows an image with any given texture. A press inside its bounds while the owning screen is not
 * touch-locked plays a click and makes the game show a new OptionsScreen.
 */
package com.sylaLix.screen.buttons;

import com.sylaLix.Sounds;
import com.sylaLix.screen.OptionsScreen;
import com.sylaLix.screen.Screen;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class OptionButton extends Image {
	private Screen currentScreen;

	public OptionButton(String name, TextureRegion texture, Screen s) {
		super(name, texture);
		currentScreen = s;
	}
	@Override
	public boolean touchDown (float x, float y, int pointer) {	
		if(x < width && x > 0 && y < height && y > 0 && !currentScreen.touchLocked) {
			Sounds.click.play();
			// The current screen is handed to the new OptionsScreen along with the flag false, and
			// the game replaces the current screen with it.
			currentScreen.game.setScreen(new OptionsScreen(currentScreen, false));
			return true;
		}
		return false;
	}
}
