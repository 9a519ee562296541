/*
 * Shows the OpenFeint image; a press inside its bounds plays a click and opens the OpenFeint
 * dashboard through Game.actionResolver.
 */
package com.sylaLix.screen.buttons;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class OpenFeintButton extends Image {

	public OpenFeintButton() {
		super("ofButton", Art.openFeintButton);
	}
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		if(x < width && x > 0 && y < height && y > 0) {
			Sounds.click.play();
			Game.actionResolver.openOpenFeintDash();
			// True consumes the press; a press outside returns false.
			return true;
		}
		
		return false;
	}
}
