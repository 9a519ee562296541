package com.welsavo.util;

public class Easing {
	
	public static class Sine {
		
		/*
		 * t: current time
		 * b: start value
		 * c: change in value
		 * d: duration
		 */
		
		public static double easeInOut(float t, float b, float c, float d) {
			// At t=0 this gives b; at t=d, cos(PI) = -1 gives b+c.
			return -c/2 * (Math.cos(Math.PI * t/d) - 1) + b;
		}
	}
}
