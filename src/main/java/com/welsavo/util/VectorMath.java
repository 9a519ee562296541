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
	
	/**
	 * How far apart two angles in 0..2PI are, taken the short way round, so 0.01 and 2PI - 0.01 are
	 * 0.02 apart.
	 */
	public static double angleApart(float a, float b) {
		float apart = Math.abs(a - b);
		return Math.min(apart, 2*Math.PI - apart);
	}
	
	public static float distance(float x1, float x2, float y1, float y2) {
		// Both x values come first, then both y values.
		return (float)Math.sqrt((x2-x1)*(x2-x1) + (y2-y1)*(y2-y1));
	}
	
	public static float distance(Vector2 a, Vector2 b) {
		return distance(a.x, b.x, a.y, b.y);
	}
}
