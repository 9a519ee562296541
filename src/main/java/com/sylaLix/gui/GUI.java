/*
 * Contract for HUD parts that join the stage and draw with a batch.
 */
package com.sylaLix.gui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public interface GUI {
	void hookIntoStage();
	void render(SpriteBatch bat);
}
