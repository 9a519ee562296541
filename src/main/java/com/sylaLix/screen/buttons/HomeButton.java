/*
 * Shows the home image; a release inside its bounds while the screen is not touch-locked plays a
 * click and calls the screen's returnToHome.
 */
package com.sylaLix.screen.buttons;

import com.sylaLix.Art;
import com.sylaLix.Sounds;
import com.sylaLix.screen.Screen;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class HomeButton extends Image {
	private Screen currentScreen;

	public HomeButton(Screen s) {
		super("homeButton", Art.homeButton);

		currentScreen = s;
	}
	@Override
	public void touchUp (float x, float y, int pointer) {
		// Acts on touchUp, so the check uses the release point.
		if(x < width && x > 0 && y < height && y > 0 && !currentScreen.touchLocked) {
			Sounds.click.play();
			currentScreen.returnToHome();
		}
	}

}
