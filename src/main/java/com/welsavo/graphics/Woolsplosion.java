/*
 * Bursts wool pieces outward from a point, then flies them to x GAME_WIDTH-6, y 10, and credits
 * value to the game screen when they land. All motion comes from tweens that the constructor adds
 * to Game.manager: each piece first moves outward over 600 units, then tweens x, y and scale
 * together. update does nothing, so the effect ends only when the Cleanup callback on the last
 * piece's y tween calls cleanup, and gameRef must be set before then.
 */
package com.welsavo.graphics;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenCallback;
import aurelienribon.tweenengine.Tweenable;
import aurelienribon.tweenengine.equations.Sine;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.gui.GameGUI;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Woolsplosion extends GraphicEffect {
	private static final int WOOL_SIZE = 20;
	private int value;
	public GameScreen gameRef;
	private TextureRegion woolGraphic;
	private ArrayList<Wool> wools;
	
	public Woolsplosion(float x, float y, int type) {
		this(x,y,type,30,WOOL_SIZE);
	}

	/**
	 * The delegated constructor's switch sets value first; the given value then replaces it.
	 */
	public Woolsplosion(float x, float y, int type, int value) {
		this(x,y,type,30,WOOL_SIZE);
		this.value = value;
	}
	
	public Woolsplosion(float x, float y, int type, float radius, int count) {
		super(x, y);

		float destX;
		switch (type) {
		case Constants.WHITE_WOOL:
			woolGraphic = Art.whiteWool;
			destX = GameGUI.WHITE_STAGE_X;
			value = 1;
			break;
		case Constants.RED_WOOL:
			woolGraphic = Art.redWool;
			destX = GameGUI.RED_STAGE_X;
			value = 1;
			break;
		case Constants.BLUE_WOOL:
			woolGraphic = Art.blueWool;
			destX = GameGUI.BLUE_STAGE_X;
			value = 1;
			break;
		case Constants.BLACK_WOOL:
			woolGraphic = Art.blackWool;
			destX = GameGUI.BLACK_STAGE_X;
			value = 1;
			break;
		case Constants.GOLD_WOOL:
			woolGraphic = Art.goldWool;
			destX = GameGUI.WHITE_STAGE_X;
			value = State.goldValue();
			break;

		default:
			break;
		}
		// Replaces the per-colour destination, so every type flies to the same x; the switch still
		// chooses graphic and value, and an unknown type leaves woolGraphic null.
		destX = Game.GAME_WIDTH;
		
		wools = new ArrayList<Wool>();
		for (int i = 0; i < count; i++) {
			float rads = (float) (Math.random()*Math.PI*2);
			// Final distance lies between 10 and radius+10, and each piece starts at a fifth of
			// it. For example, dist 25 at angle 0 starts 5 right of x and tweens out to 25 right.
			float dist = (float) (Math.random()*radius+10);
			// Scale is random from 0.65 up to 1.0, and the burst angle also becomes the sprite
			// rotation.
			Wool wool = new Wool((float)(x+.2f*dist*Math.cos(rads)), (float)(y+.2f*dist*Math.sin(rads)), (float)(.65f+Math.random()*.35f),rads);
			wools.add(wool);
			Tween t = Tween.to(wool, Wool.XY, 600, Sine.OUT)
					.target((float)(x+dist*Math.cos(rads)), (float)(y+dist*Math.sin(rads)));
			// Delay 600 starts these tweens as the burst ends; x takes 700 to 800 units, so pieces
			// arrive staggered.
			Tween t2 = Tween.to(wool, Wool.X, (int)(700+Math.random()*100), Sine.INOUT)
					.target(destX-6)
					.delay(600);
			Tween t3 = Tween.to(wool, Wool.Y, 800, Sine.IN)
					.target(10)
					.delay(600);
			Tween t4 = Tween.to(wool, Wool.SCALE, 700, Sine.INOUT)
					.target(.4f)
					.delay(600);
			// the last wool piece finishes the effect
			if (i == count-1) {
				// Every y tween ends at 1400, no earlier than any x or scale tween, so this marks
				// the end; with count 0 no callback exists and the effect is never flagged.
				t3.addCompleteCallback(new Cleanup());
			}
			Game.manager.add(t.start());
			Game.manager.add(t2.start());
			Game.manager.add(t3.start());
			Game.manager.add(t4.start());
		}
	}

	class Cleanup implements TweenCallback {
		@Override
		public void tweenEventOccured(Types eventType, Tween tween) {
			cleanup();
		}
	}
	
	@Override
	public void render(SpriteBatch sb) {
		// wools is nulled by cleanup, so nothing is drawn after the effect is flagged.
		if (wools != null) {
			for (int i = 0; i < wools.size(); i++) {
				Wool wool = wools.get(i);
				// Point 16,16 inside the 20x20 region is the pivot for scale and rotation.
				sb.draw(woolGraphic, wool.x, wool.y, 16, 16, 20, 20, wool.scale, wool.scale, wool.rotation);
			}
		} else {
			return;
		}
	}


	public void collect(int x, int y) {
	}

	/**
	 * Left empty because lifetime comes from the tween callback, not from duration.
	 */
	@Override
	public void update(float delta) {

	}
	
	public void cleanup() {
		// Credits value once for the whole effect, not once per piece.
		gameRef.addWoolToGui(value);
		wools = null;
		woolGraphic = null;
		removeFlag = true;
	}


	class Wool implements Tweenable{
		float x;
		float y;
		float scale;
		float rotation;
		public static final int X = 2;
		public static final int Y = 3;
		public static final int XY = 1;
		public static final int XYSCALE = 0;
		public static final int SCALE = 4;
		
		public Wool(float x, float y, float scale, float rotation) {
			this.x = x;
			this.y = y;
			this.scale = scale;
			// Converts radians to the degrees that SpriteBatch.draw expects; for example, PI/2
			// becomes 90.
			this.rotation = (float) (rotation/Math.PI*180);
		}

		@Override
		public int getTweenValues(int tweenType, float[] returnValues) {
			// Returns the count written, matching the order onTweenUpdated reads back for the same
			// type.
			int ret = 0;
			switch (tweenType) {
			case XY:
				returnValues[0] = x;
				returnValues[1] = y;
				ret = 2;
				break;
			case XYSCALE:
				returnValues[0] = x;
				returnValues[1] = y;
				returnValues[2] = scale;
				ret = 3;
				break;
			case X:
				returnValues[0] = x;
				ret = 1;
				break;
			case Y:
				returnValues[0] = y;
				ret = 1;
				break;
			case SCALE:
				returnValues[0] = scale;
				ret = 1;
				break;
			default:
				ret = 0;
				break;
			}
			return ret;
		}

		@Override
		public void onTweenUpdated(int tweenType, float[] newValues) {
			switch (tweenType) {
			case XYSCALE:
				x = newValues[0];
				y = newValues[1];
				scale = newValues[2];
				break;
			case XY:
				x = newValues[0];
				y = newValues[1];
				break;
			case X:
				x = newValues[0];
				break;
			case Y:
				y = newValues[0];
				break;
			case SCALE:
				scale = newValues[0];
				break;
			
			default:
				break;
			}
			
		}
		
	}

}
