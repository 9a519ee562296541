package com.welsavo.util;

import com.badlogic.gdx.math.Vector2;

public class VectorMath {

	public static float atanPos(float y, float x) {
		// atan2 gives -PI..PI; adding 2PI to negatives puts the angle in 0..2PI, e.g. -PI/2 becomes 3PI/2.
		double theta = Math.atan2(y, x);
		if(theta < 0) {
			theta += 2*Math.PI;
		}
		return (float)theta;
	}
	
	public static float distance(float x1, float x2, float y1, float y2) {
		// Both x values come first, then both y values.
		return (float)Math.sqrt((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1));
	}
	
	public static float distance(Vector2 a, Vector2 b) {
		return distance(a.x, b.x, a.y, b.y);
	}
}
