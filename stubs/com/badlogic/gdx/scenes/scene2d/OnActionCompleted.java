// Stand-in for libGDX 0.9.2's scene2d OnActionCompleted listener.
package com.badlogic.gdx.scenes.scene2d;

public interface OnActionCompleted {
	void completed(Action action);
}
