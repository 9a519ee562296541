package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Matrix4;

import java.util.Random;

public abstract class Screen {
    protected static Random random = new Random();

    /**
     * Glyph rows for drawString. A character's index in a row gives the column in Art.guys, and
     * the row index plus 9 gives the row there.
     */
    String[] chars = new String[]{"ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789", ".,!?:;\"'+-=/\\< "};

    public SpriteBatch spriteBatch;
    public Game game;

    public boolean guiInitialized;
    public boolean touchLocked;

    public void removed() {
		spriteBatch.dispose();
		cleanupGui();
	}

    public abstract void render();

    public final void init(Game game) {
		this.game = game;
		
		Matrix4 projection = new Matrix4();
		// The projection is y-down with the top at 0, which is why draw passes a negative height
		// to keep regions upright.
		projection.setToOrtho(0, Game.GAME_WIDTH, Game.GAME_HEIGHT, 0, -1f, 1.0f);
		
		// The batch is created only once. A later init keeps the existing batch and its original
		// projection.
		// Removed screens are still drawn by the screen on top of them, so their batch is never
		// disposed (a second dispose or a draw after it fails on this libGDX).
		if (spriteBatch == null){
			spriteBatch = new SpriteBatch(100) { @Override public void dispose() { } };
			spriteBatch.setProjectionMatrix(projection);
		}
	}

	public void setUpGui(){}
	public void cleanupGui(){
		spriteBatch.dispose();
	}
	
	/**
	 * This screen has requested we route back to parents guy
	 */
	public void returnToHome() { }
	
	public void setScreen(Screen screen){
		game.setScreen(screen);
	}
	
	public void setScreen(Screen screen, Boolean hasParent){
		game.setScreen(screen, true);
	}
	
	public void draw(TextureRegion region, int x, int y) {
		int width = region.getRegionWidth();
		// Width is forced positive while the height is negated to flip the region for the y-down
		// projection.
		if (width < 0) width = -width;
		spriteBatch.draw(region, x, y, width, -region.getRegionHeight());
	}
	
	public void draw(TextureRegion region, int x, int y, float rotation) {
		// Always draws a 32x32 quad rotated about its center (16, 16), whatever the region's size.
		spriteBatch.draw(region, x, y, 16, 16, 32, 32, 1, 1, rotation);
	}
	
	public void drawString(String string, int x, int y){
		String s = string.toUpperCase();
		// Advances 6 pixels per character. Characters found in neither row draw nothing but still
		// take their slot.
		for (int i=0; i< s.length(); i++){
			char ch = s.charAt(i);
			for (int ys = 0; ys < chars.length; ys++) {
				int xs = chars[ys].indexOf(ch);
				if (xs>=0){
					draw(Art.guys[xs][ys+9],(i*6)+x,y);
				}
			}
		}
	}
	
    public void pause() {}

	public void resume() {}

	/**
	 * this is the main game loop. handle IO.
	 */
	public void tick(InputProcessor input) {}
	
    /**
	 * User initiate touch. Note that drag and drop usually hijacks this
	 * @see Screen#touchUp
	 * @see Screen#touchDragged
	 * @see Screen#drag
	 */
	public void touchDown(int x, int y) {}

	/**
	 * User has stopped touch
	 */
	public void touchUp(int x, int y){}

	/**
	 * User has dragged (including drag and drop) to this point. 
	 */
	public void touchDragged(int x, int y) {}

	/**
	 * User has completed dragging user has moved selected object 
	 * @param tx x positions
	 * @param ty y positions
	 */
	public void drag(int[] tx, int[] ty) {}
	
	/**
	 * DISPOSE SCREEN after GUI is disposed
	 */
	public void cleanup(){}
	
	/**
	 * User has pressed back button
	 */
	public void back(){}
	
	public void gotoUpgradeScreen(){
		cleanup();
		
		setScreen(new UpgradeScreen(Art.grassBG));
	}
	
	public void tutorialClosed(){
		
	}

	public void setWool(int wool) {
	}

	public boolean readyToDisplayPocketChange() {
		return false;
	}

	/**
	 * Overrides that do not call this skip the State.notOpenMidLevel call.
	 */
	public void serialize(){
		State.notOpenMidLevel();
	}
}
