// Stand-in for Universal Tween Engine 5's TweenCallback interface (only the complete event is sent).
package aurelienribon.tweenengine;

public interface TweenCallback {
	enum Types {
		COMPLETE
	}

	void tweenEventOccured(Types eventType, Tween tween);
}
