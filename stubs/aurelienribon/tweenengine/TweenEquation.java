// Stand-in for Universal Tween Engine 5's TweenEquation.
package aurelienribon.tweenengine;

public abstract class TweenEquation {
	/** The value at time t of a change from b by c over duration d. */
	public abstract float compute(float t, float b, float c, float d);
}
