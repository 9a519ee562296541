/*
 * Routes libGDX input to a Scene2D stage and a game screen, and turns one-finger gestures into
 * taps or drags. touchDown starts a gesture, touchDragged records up to 100 points, and touchUp
 * uses the stored points to choose between a tap and a drag. stage and screen must be set before
 * any input arrives. Every handler returns false.
 */
package com.sylaLix;

import com.sylaLix.screen.Screen;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.scenes.scene2d.Stage;

public class InputBaams implements InputProcessor {

	public Stage stage;
	public Screen screen;
	private boolean touchDown;
	
	private int[] dragX = new int[100];
	private int[] dragY = new int[100];
	private int dragPoint;

	@Override
	public boolean keyDown(int keycode) {
		if(keycode == Keys.BACK) {
			screen.back();
		}
		if(keycode == Keys.MENU){
			screen.back();
		}
		return false;
	}

	@Override
	public boolean keyUp(int keycode) {
		return false;
	}

	@Override
	public boolean keyTyped(char character) {
		return false;
	}

	@Override
	public boolean touchDown(int x, int y, int pointer, int button) {
		stage.touchDown(x, y, pointer, button);
		if(!touchDown) {
			screen.touchDown(x, y);
			touchDown = true;
			
			dragX[0] = x;
			dragY[0] = y;
			dragPoint = 0;
		}

		return false;
	}

	@Override
	public boolean touchUp(int x, int y, int pointer, int button) {	
		stage.touchUp(x, y, pointer, button);
		// A release after the gesture has ended (a second finger lifted last) reports nothing.
		if (!touchDown) {
			return false;
		}
		
		// A gesture counts as a tap when its first and last recorded points are under 100 pixels
		// apart. From (0,0) to (60,80) the distance is exactly 100, so that gesture is a drag.
		if ((float) Math.sqrt(Math.pow(dragX[0]-dragX[dragPoint],2) + Math.pow(dragY[0]-dragY[dragPoint],2)) < 100) {
			screen.touchUp(x, y);	
		}else{
			// quadratic curve through the first, middle and last drag points
			int[] tx = new int[10];
			int[] ty = new int[10];
			float t = 0;
			for(int i = 0; i < 10; i++){
				// The middle recorded point is the control point. t takes the values 0, 0.1 and so
				// on up to about 0.9, so the last sample stops short of the final point.
				tx[i] = (int) ((1-t)*(1-t)*dragX[0] + 2*(1-t)*t* dragX[dragPoint/2] + t*t*dragX[dragPoint]);
				ty[i] = (int) ((1-t)*(1-t)*dragY[0] + 2*(1-t)*t* dragY[dragPoint/2] + t*t*dragY[dragPoint]);
				t += .1f;
			}
			screen.drag(tx, ty);
		}
		
		touchDown = false;
		
		return false;
	}

	@Override
	public boolean touchDragged(int x, int y, int pointer) {
		screen.touchDragged(x, y);
		
		// Points after the 100th are dropped, so the curve then ends at the 100th point and not
		// where the finger lifted.
		if(dragPoint < 99){
			dragPoint++;
			dragX[dragPoint] = x;
			dragY[dragPoint] = y;
		}
		
		return false;
	}

	@Override
	public boolean mouseMoved(int x, int y) {
		return false;
	}

	@Override
	public boolean scrolled(float amountX, float amountY) {
		return false;
	}

}
