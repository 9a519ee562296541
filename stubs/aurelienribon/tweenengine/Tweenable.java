// Stand-in for Universal Tween Engine 5's Tweenable interface.
package aurelienribon.tweenengine;

public interface Tweenable {
	/** Writes the current values of the given type into returnValues and returns how many there are. */
	int getTweenValues(int tweenType, float[] returnValues);

	void onTweenUpdated(int tweenType, float[] newValues);
}
