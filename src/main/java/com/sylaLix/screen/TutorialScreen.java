/*
 * Shows a tutorial overlay on top of a parent screen: each frame it renders the parent first and
 * then fades its own group in over 5 frames. Callers fill the group with addImage and addText, and
 * setUpGui puts it on the stage and unlocks touch. After a 40-frame delay, a tap or a drag
 * dismisses it, or passes the input on to the parent, depending on the clickout and dragout flags.
 * close hands control back to the parent, then removes the group and disposes every texture it
 * loaded.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.badlogic.gdx.utils.Align;

import java.util.ArrayList;

public class TutorialScreen extends Screen {

	private final float TOTAL_FADE_TIME = 5.0f;
	private final int FADE_IN = 0;
	private final int IN = 1;
	private final int FADE_OUT = 2;
	
	private Image bg;
	
	private boolean hasBG;
	/**
	 * If set, a tap fades the overlay out; otherwise a tap closes it at once and forwards the tap
	 * to the parent.
	 */
	private boolean clickout;
	private boolean dragout;
	
	private Screen parentScreen;
	
	/**
	 * Counts down to an automatic close; -1 disables the countdown.
	 */
	private int clickoutTime;
	
	private Group tutGroup;
	
	private ArrayList<Texture> textures;
	private Image tutorial;
	
	private float fadeTime;
	private int state;
	/**
	 * Input is ignored until this falls below 0, which takes 41 render frames.
	 */
	private int timeout;
	
	public TutorialScreen(Screen parent, boolean hasBG, boolean clickout) {
		// switch to blocking mode
		touchLocked = true;
		
		parentScreen = parent;
		
		this.hasBG = hasBG;
		this.clickout = clickout;
		this.dragout = false;
		
		tutGroup = new Group();
		
		if (hasBG) {
			bg = new Image("bgOptions", Art.lightBlackBG);
			bg.width = Game.DEVICE_WIDTH;
			bg.height = Game.DEVICE_HEIGHT;
			tutGroup.addActor(bg);
		}
		
		clickoutTime = -1;
		timeout = 40;

		tutGroup.color.a = 0f;
		state = FADE_IN;
		
		textures = new ArrayList<Texture>();
	}

	@Override
	public void setUpGui() {
		Game.stage.addActor(tutGroup);
		touchLocked = false;
	}

	@Override
	public void touchUp(int x, int y) {
		// Does nothing when dragout is set, because such overlays are dismissed only by dragging.
		if (timeout < 0 && !touchLocked && !dragout) {
			if (clickout) {
				state = FADE_OUT;
			}
			else {
				close();
				parentScreen.touchUp(x, y);
			}
		}
	}

	@Override
	public void tick(InputProcessor input) {

	}

	@Override
	public void back() {
		state = FADE_OUT;
	}

	/**
	 * y is the top edge of the image, since the image is placed its own height below it; every
	 * texture is recorded so that cleanup can dispose it.
	 */
	public void addImage(String src, float x, float y) {
		Texture texture = new Texture(Gdx.files.internal(src));
		textures.add(texture);

		tutorial = new Image(src, texture);
		tutorial.x = x;
		tutorial.y = y - tutorial.height;
		
		tutGroup.addActor(tutorial);
	}
	
	public void addText(String string) {
		Label text = new Label("text", Art.basicFont);
		text.x = 25;
		// Uses a 500-high text box, vertically centred with 25-unit side margins, and wraps the
		// text from its top.
		text.y = (int) ((Game.DEVICE_HEIGHT - 500) * 0.5);
		text.width = Game.DEVICE_WIDTH - 50;
		text.height = 500;
		text.valign = Label.VAlignment.TOP;
		
		text.setWrappedText(string, Align.left);
		
		tutGroup.addActor(text);
	}

	public void addImage(String src, float y) {
		Texture texture = new Texture(Gdx.files.internal(src));
		textures.add(texture);

		tutorial = new Image(src, texture);
		tutorial.x = (Game.DEVICE_WIDTH - tutorial.width) * 0.5f;
		tutorial.y = y - tutorial.height;
		
		tutGroup.addActor(tutorial);
	}

	public void addImage(String src) {
		Texture texture = new Texture(Gdx.files.internal(src));
		textures.add(texture);

		tutorial = new Image(src, texture);
		tutorial.x = (Game.DEVICE_WIDTH - tutorial.width) * 0.5f;
		tutorial.y = (Game.DEVICE_HEIGHT - tutorial.height) * 0.5f;
		
		tutGroup.addActor(tutorial);
	}
	
	@Override
	public void render() {
		timeout--;
		// The parent is drawn first so that the overlay appears over it.
		parentScreen.render();
		
		if (clickoutTime >= 0) {
			clickoutTime--;
			if (clickoutTime == 0) {
				close();
			}
		}
		
		// fade game on
		if (state == FADE_IN) {
			fadeTime += 1f;
			tutGroup.color.a = fadeTime / TOTAL_FADE_TIME;

			if (fadeTime == TOTAL_FADE_TIME) {
				state = IN;
			}
		}
		
		// fade game off
		else if (state == FADE_OUT) {
			fadeTime -= 1f;
			tutGroup.color.a = fadeTime / TOTAL_FADE_TIME;

			// Fading out from full alpha counts 5 down to -1, which takes 6 frames.
			if (fadeTime == -1) {
				close();
			}
		}
	}
	
	@Override
	public void drag(int ax[], int ay[]) {
		if (timeout < 0 && dragout) {
			if (!touchLocked) {
				close();
				// The drag that dismisses the overlay is also delivered to the parent.
				parentScreen.drag(ax, ay);
			}
		}
	}

	@Override
	public void cleanup() {
		spriteBatch.dispose();
		Game.stage.removeActor(tutGroup);

		for (int i = 0; i < textures.size(); i++) {
			textures.get(i).dispose();
		}
	}

	public void setForDragout() {
		dragout = true;
	}
	
	public void close() {
		// The parent is restored and told the tutorial has closed before this screen's resources
		// are released.
		game.setScreen(parentScreen);
		parentScreen.resume();
		parentScreen.tutorialClosed();
		
		cleanup();
	}
}
