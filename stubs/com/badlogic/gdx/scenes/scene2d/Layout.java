// Stand-in for libGDX 0.9.2's scene2d Layout interface (the eight methods of that version only).
package com.badlogic.gdx.scenes.scene2d;

public interface Layout {
	void layout();

	void invalidate();

	float getMinWidth();

	float getMinHeight();

	float getPrefWidth();

	float getPrefHeight();

	float getMaxWidth();

	float getMaxHeight();
}
