/*
 * Draws a score as a row of digit images centred on a point, fading in and out over 60 render
 * calls. The constructor picks the digit size from the score's magnitude unless a size is given.
 * updateScore then builds the digit regions and x positions and calls normalizePosition to nudge
 * the row inside the game area. render advances the fade counter and sets removeFlag when the
 * counter hits zero.
 */
package com.sylaLix.scoring;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ScoreEffect extends ScoringEffect {

	private int ax, ay;
	private TextureRegion score[];
	private String scoreStr;
	private float x, y;
	private float xPos[];
	private float width[];
	private float totWidth;
	private float height;
	
	private float scale;//Currently Unused
	private float scaleInc;//Currenlty Unused
	
	private final int TOTAL_TIME = 60;
	private int count;
	private float alpha;
	
	private int size;
	
	
	public ScoreEffect(float x, float y, float score) {
		this(x, y, score, -1);
	}
	
	public ScoreEffect(float x, float y, float score, int fontSize) {
		super(x, y, score);
		this.x = x;
		this.y = y;
		
		size = fontSize;
		// A font size of -1 means the size is chosen from the score.
		if(size == -1)
			updateSize(score);
		
		updateScore(score);
		removeFlag = false;
		count = TOTAL_TIME;
		alpha = 0;
	}
	
	public void cancel() {
		// The next render call decrements the counter to 0 and removes the effect after one more
		// draw.
		count = 1;
	}
	
	//Rendering
	public void render(SpriteBatch sb) {
		// count starts at 60. The render calls that bring it to 59 through 41 each add 0.05 to
		// alpha, reaching 0.95. Alpha holds from 40 to 20 and falls by 0.05 over 19 to 1.
		sb.setColor(1, 1, 1, alpha);
		for(int i = 0; i < xPos.length; i++) {
			sb.draw(score[i], xPos[i], y, 0, 0,
					score[i].getRegionWidth(), -Art.signedHeight(score[i]), 
					Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
		}
		sb.setColor(Color.WHITE);
		count--;
		if(count == 0) removeFlag = true;
		else if(count < 20) {
			alpha -= 0.05f;
		}
		else if(count > 40) {
			alpha += 0.05f;
		}
		
		scale += scaleInc;
	}
	
	public void cleanup() {
		
	}
	
	public void updateSize(float score) {
		// A score of 10 or less gets the small digits, 11 to 29 medium small, 30 to 99 medium, and
		// 100 or more large.
		if(score <= 10) size = Art.SCORE_SMALL;
		else if(score < 30) size = Art.SCORE_MEDIUM_SMALL;
		else if(score < 100) size = Art.SCORE_MEDIUM;
		else size = Art.SCORE_LARGE;
	}
	
	public void updateScore(float score) {
		// The cast truncates the score. The row height comes from the first digit alone.
		scoreStr = Integer.toString((int) score);
		this.score = new TextureRegion[scoreStr.length()];
		xPos = new float[scoreStr.length()];
		width = new float[scoreStr.length()];
		height = Art.signedHeight(Art.getNumTextureRegion(scoreStr.charAt(0), size)) * Game.GAME_DEVICE_RATIO;
		totWidth = 0;
		//Find width of whole score and position relative to center
		int i;
		for(i = 0; i < scoreStr.length(); i++) {
			this.score[i] = Art.getNumTextureRegion(scoreStr.charAt(i), size);
			// Example: "35" with 10-pixel digits at x=100 gives 100 and 110 with a total width of
			// 20, then shifts to 90 and 100.
			xPos[i] = (int)(totWidth) + (int) x;
			width[i] = this.score[i].getRegionWidth() * Game.GAME_DEVICE_RATIO;
			totWidth += width[i];
		}
		for(i = 0; i < xPos.length; i++) {
			xPos[i] -= 0.5f * totWidth;
		}
		normalizePosition();
	}
	
	private void normalizePosition() {
		float xOffset = 0;
		float yOffset = 0;
		// A row starting off the left edge is moved to 5 pixels in; the right-edge check uses the
		// first digit's unscaled width.
		if(xPos[0] < 0) {
			xOffset = -xPos[0] + 5;
		}
		else if(xPos[xPos.length - 1] + score[0].getRegionWidth() > Game.GAME_WIDTH) {
			xOffset = (Game.GAME_WIDTH - xPos[xPos.length - 1] - score[0].getRegionWidth()) - 5;
		}
		
		if(y < 0) {
			yOffset = -y + 5;
		}
		else if(y + Art.signedHeight(score[0]) > Game.GAME_HEIGHT) {
			yOffset = (Game.GAME_HEIGHT - y + Art.signedHeight(score[0]) * Game.GAME_DEVICE_RATIO) - 5;
		}
		
		for(int i = 0; i < xPos.length; i++)
			xPos[i] += xOffset;
		
		y += yOffset;
	}
	
}
