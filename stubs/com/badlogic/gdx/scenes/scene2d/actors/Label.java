// Stand-in for libGDX 0.9.2's scene2d Label, drawing through the real BitmapFont and sized with GlyphLayout.
package com.badlogic.gdx.scenes.scene2d.actors;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Align;

public class Label extends Actor {
	public enum VAlignment {
		TOP, CENTER, BOTTOM
	}

	public VAlignment valign = VAlignment.BOTTOM;
	private final BitmapFont font;
	private final GlyphLayout layout = new GlyphLayout();
	private final Color fontColor = new Color();
	private String text;
	private int halign = Align.left;
	private boolean wrap;
	/** Height of the text block, which the alignment places inside height. */
	private float textHeight;

	public Label(String name, BitmapFont font) {
		super(name);
		this.font = font;
	}

	public Label(String name, BitmapFont font, String text) {
		this(name, font);
		setText(text);
	}

	/** One line; width and height become the text's. */
	public void setText(String text) {
		setMultiLineText(text);
	}

	/** Lines split at newlines, not wrapped; width and height become the text's. */
	public void setMultiLineText(String text) {
		this.text = text;
		halign = Align.left;
		wrap = false;
		layout.setText(font, text);
		width = layout.width;
		height = textHeight = layout.height;
	}

	/** Wrapped at the current width; width and height stay. */
	public void setWrappedText(String text, int halign) {
		this.text = text;
		this.halign = halign;
		wrap = true;
		layout.setText(font, text, color, width, halign, true);
		textHeight = layout.height;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		if (text == null) return;
		float top = valign == VAlignment.TOP ? y + height : valign == VAlignment.CENTER ? y + (height + textHeight) / 2 : y + textHeight;
		fontColor.set(font.getColor());
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		font.draw(batch, text, x, top, width, halign, wrap);
		font.setColor(fontColor);
	}

	@Override
	public boolean touchDown(float x, float y, int pointer) {
		return touchable && x > 0 && y > 0 && x < width && y < height;
	}
}
