/*
 * Shared scene2d actions lasting 0.4 seconds: fade in, fade out and scale to full size.
 */
package com.sylaLix;

import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;

public class Actions {
	public static final FadeIn fadeIn = FadeIn.$(0.4f);
	public static final FadeOut fadeOut = FadeOut.$(0.4f);
	public static final ScaleTo scaleUp = ScaleTo.$(1,1,0.4f);
}
