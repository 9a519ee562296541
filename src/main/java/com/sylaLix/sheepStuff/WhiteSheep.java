/*
 * Basic white sheep with speed 2 and the radius it inherits from Sheep; render draws a 32 by 36
 * sprite centred on its position and rotated by waddle.
 */
package com.sylaLix.sheepStuff;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.scoring.ScoreConstants;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class WhiteSheep extends Sheep{

	
	public WhiteSheep(){super();
		
		speed = 2;
		wanderRate =0.05f;
		type = WHITE;
		color = Constants.WHITE_WOOL;
		graphic = Art.whiteSheep;
		score = ScoreConstants.WHITE_SCORE;
		multiplier = ScoreConstants.WHITE_MULT;
	}
	
	@Override
    public void render(SpriteBatch sb){

    	
    	sb.draw(graphic, x-radius, y-radius, radius, radius,32,36, 1, 1, waddle);
    }
}
