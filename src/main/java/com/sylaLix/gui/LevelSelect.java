package com.sylaLix.gui;

import com.sylaLix.Art;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.LevelSelectScreen;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

public class LevelSelect extends Group{
	
	private LevelData level;
	private LevelSelectScreen screenRef;
	public LevelSelect(LevelData level,LevelSelectScreen screen){
		Image bg = new Image("bg",Art.grassLevelPane);
		bg.originX = 0;
		bg.originY = 100; // set origin to bottom left corner
		// flip conversion done manually here becuase couldnt get flipping/unflipping to work
		bg.y = -100; 
		bg.width = 100;bg.height = 100;
		Label num = new Label("num",Art.largerFont,level.stageNumber);
		// Centers the number across the 100-wide pane; a 40-wide label gets x = 30.
		num.x = (float)((100 - num.width) * 0.5);
		num.y = -num.height - 5;
		
		this.addActor(bg);
		this.addActor(num);
		this.width = 100; // 100 is NOT the magic number, but it helps keep all the logic concise......... 
		this.height = 100;
		
		this.level = level;
		this.screenRef = screen;
	}
	
	@Override
	public boolean touchDown(float x, float y, int pointer) {
		// coordinates here are y down, so the vertical check runs from -height to 0
		if(y > -height && y < 0){
			if(x > 0 && x < width){
				this.screenRef.openLevel(level);
			}
		}
		
		// Returns false even after opening a level, so this actor never claims the touch.
		return false;
	}

}
