// Stand-in for Universal Tween Engine 5's Sine equations.
package aurelienribon.tweenengine.equations;

import aurelienribon.tweenengine.TweenEquation;

public class Sine {
	public static final TweenEquation IN = new TweenEquation() {
		@Override
		public float compute(float t, float b, float c, float d) {
			return -c * (float)Math.cos(t / d * Math.PI / 2) + c + b;
		}
	};

	public static final TweenEquation OUT = new TweenEquation() {
		@Override
		public float compute(float t, float b, float c, float d) {
			return c * (float)Math.sin(t / d * Math.PI / 2) + b;
		}
	};

	public static final TweenEquation INOUT = new TweenEquation() {
		@Override
		public float compute(float t, float b, float c, float d) {
			return -c / 2 * ((float)Math.cos(Math.PI * t / d) - 1) + b;
		}
	};
}
