/*
 * Fills a black strip the full device width and HEIGHT (100) tall, placed so its top edge meets
 * Game.DEVICE_HEIGHT.
 */
package com.sylaLix.screen.components;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

public class AdContainer extends Group {
	public static final int HEIGHT = 100;

	public AdContainer() {
		Image bg = new Image("bg", Art.blackBG);
		bg.width = Game.DEVICE_WIDTH;
		bg.height = HEIGHT;
		addActor(bg);
		
		y = Game.DEVICE_HEIGHT - HEIGHT;
	}
}
