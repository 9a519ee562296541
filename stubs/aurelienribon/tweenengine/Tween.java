// Stand-in for Universal Tween Engine 5's Tween (times in milliseconds; only "to" tweens with a delay and complete
// callbacks).
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public class Tween {
	private final Tweenable target;
	private final int tweenType, duration, valueCount;
	private final TweenEquation equation;
	private final float[] startValues = new float[10], targetValues = new float[10], values = new float[10];
	private final List<TweenCallback> completeCallbacks = new ArrayList<TweenCallback>();
	private int delay, elapsed;
	private boolean begun, finished;

	/** Pooling is not kept; tweens are plain objects. */
	public static void setPoolEnabled(boolean value) {
	}

	public static Tween to(Tweenable target, int tweenType, int durationMillis, TweenEquation equation) {
		return new Tween(target, tweenType, durationMillis, equation);
	}

	private Tween(Tweenable target, int tweenType, int duration, TweenEquation equation) {
		this.target = target;
		this.tweenType = tweenType;
		this.duration = duration;
		this.equation = equation;
		valueCount = target.getTweenValues(tweenType, values);
		if (valueCount < 1 || valueCount > 10) throw new RuntimeException("Min 1 value, max 10 values, got " + valueCount);
	}

	public Tween target(float... values) {
		System.arraycopy(values, 0, targetValues, 0, values.length);
		return this;
	}

	public Tween delay(int millis) {
		delay += millis;
		return this;
	}

	public Tween start() {
		elapsed = 0;
		return this;
	}

	public Tween addCompleteCallback(TweenCallback callback) {
		completeCallbacks.add(callback);
		return this;
	}

	/** Start values are read when the delay ends; at the end the exact targets are set, then the complete callbacks run
	 * once. */
	void update(int deltaMillis) {
		elapsed += deltaMillis;
		if (elapsed < delay) return;
		if (!begun) {
			target.getTweenValues(tweenType, startValues);
			begun = true;
		}
		if (elapsed < delay + duration) {
			for (int i = 0; i < valueCount; i++)
				values[i] = equation.compute(elapsed - delay, startValues[i], targetValues[i] - startValues[i], duration);
			target.onTweenUpdated(tweenType, values);
			return;
		}
		target.onTweenUpdated(tweenType, targetValues);
		finished = true;
		for (TweenCallback callback : completeCallbacks)
			callback.tweenEventOccured(TweenCallback.Types.COMPLETE, this);
	}

	boolean isFinished() {
		return finished;
	}
}
