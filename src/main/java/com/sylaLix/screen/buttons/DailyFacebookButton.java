/*
 * Builds a Facebook daily button from a background, a text image and a wool-bonus image in one
 * group. The owner calls render each frame to pulse the text and bonus. A press inside the
 * background plays a click and asks Game.actionResolver to post to Facebook.
 */
package com.sylaLix.screen.buttons;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.screen.Screen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class DailyFacebookButton extends Group {
	private Screen currentScreen;
	private Image button, words, woolBonus;
	private float renderCount = 0;
	
	public DailyFacebookButton() {
		button = new Image("dailyFacebookButton_bg", Art.facebookDailyButton_graphic);
		words = new Image("dailyFacebookButton_text", Art.facebookDailyButton_text);
		woolBonus = new Image("dailyFacebookButton_wool", Art.facebookDailyButton_woolBonus);
		
		words.x = 87;
		words.y = 48;
		
		woolBonus.x = 87;
		woolBonus.y = 25;
		
		addActor(button);
		addActor(words);
		addActor(woolBonus);
	}
	
	public void render() {
		// Once State.facebookPostedToday is set, the bonus image is hidden and the text drops from
		// y 48 to 37.
		if(State.facebookPostedToday) {
			woolBonus.visible = false;
			words.y = 37;
		}
		renderCount++;
		// Triangle wave over 40 frames: count 0 gives scale 1, count 20 gives 1 + 0.2 × 0.5 = 1.1,
		// and count 40 is back to 1.
		woolBonus.scaleY = 1 + 0.2f * (0.5f - Math.abs(0.5f - (renderCount / 40f)));
		words.scaleX = words.scaleY = woolBonus.scaleX = woolBonus.scaleY;
		if(renderCount > 40) renderCount = 0;
	}

	public float getTotalWidth() {
		return button.width;
	}
	
	@Override
	public void touchUp (float x, float y, int pointer) {}
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// Returning true consumes the press; false lets it pass on.
		if(x < button.width && x > 0 && y < button.height && y > 0) {
			Sounds.click.play();
			Game.actionResolver.postToFacebook();
			return true;
		}
		
		return false;
	}
}
