/*
 * Builds one heart per allowed hit in a row at the top right of the stage and switches them from
 * full to empty, left to right, as takeDamage is called; cleanup takes them back off the stage.
 */
package com.sylaLix.gui;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

import java.util.ArrayList;

public class HeartGui implements GUI {

	GameScreen gameRef;
	
	private int totalHits;
	private int hits;
	private ArrayList<Heart> hearts;
	
	public HeartGui(GameScreen game,int hit){
		this.gameRef = game;
		totalHits = hit;
		hits = hit;
		hearts = new ArrayList<Heart>();
		for(int i = 0;i<hit;i++){
			Heart heart = new Heart();
			// With hit 3 the hearts sit at width-145, width-95 and width-45, spaced 50 apart and
			// ending near the right edge.
			heart.x = Game.DEVICE_WIDTH - (hit - i) * 50 + 5;
			heart.y = Game.DEVICE_HEIGHT - 75f;
			hearts.add(heart);
			Game.stage.addActor(heart);
		}
	}

	@Override
	public void hookIntoStage() {
		
	}

	public void hookInLevel(LevelData level) {
		
	}
	
	public void takeDamage(){
		if(hits > 0){
			// Index 0 empties first; once hits reaches 0, further calls change nothing.
			hearts.get(totalHits - hits).displayEmpty();
			hits--;
		}
	}

	@Override
	public void render(SpriteBatch sb) {
		
	}
	
	public class Heart extends Group{
		public Heart(){
			super("heartGroup");
			addActor(fullHeart);
		}
		
		private Image emptyHeart = new Image("emptyHeart",Art.emptyHeart);
		private Image fullHeart = new Image("fullHeart",Art.fullHeart);
		
		public void displayEmpty(){
			removeActor(fullHeart);
			addActor(emptyHeart);
		}
	}

	public void cleanup() {
		for(int i = hearts.size()-1; i >= 0; i--){
			Game.stage.removeActor(hearts.remove(i));
		}
		gameRef = null;
	}
}
