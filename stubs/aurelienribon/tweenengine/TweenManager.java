// Stand-in for Universal Tween Engine 5's TweenManager: update() advances every tween by the wall-clock time since the
// previous call.
package aurelienribon.tweenengine;

import java.util.ArrayList;
import java.util.List;

public class TweenManager {
	private final List<Tween> tweens = new ArrayList<Tween>();
	private long lastMillis = -1;

	public TweenManager add(Tween tween) {
		tweens.add(tween);
		return this;
	}

	public void update() {
		long now = System.currentTimeMillis();
		int delta = lastMillis < 0 ? 0 : (int)(now - lastMillis);
		lastMillis = now;
		// A snapshot, because callbacks may add tweens.
		for (Tween tween : tweens.toArray(new Tween[0])) {
			tween.update(delta);
			if (tween.isFinished()) tweens.remove(tween);
		}
	}
}
