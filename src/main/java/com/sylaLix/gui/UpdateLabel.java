package com.sylaLix.gui;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Layout;

/** An {@link Actor} that displays text using a {@link BitmapFont}. */
public class UpdateLabel extends Actor implements Layout {
	/** The label's bitmap font **/
	public BitmapFont font;
	/** The text of this Label **/
	public String text;
	/** The vertical text alignment **/
	public VAlignment valign = VAlignment.BOTTOM;
	/** the horizontal text alignment **/
	private int halign;
	/** type of text wrapping **/
	private WrapType wrapType;

	/** the text bounds **/
	public final GlyphLayout bounds = new GlyphLayout();

	/** the last available width of this label, only set if in layout mode **/
	private float lastWidth = -1;

	private enum WrapType {
		singleLine,
		multiLine,
		wrapped
	}

	public enum VAlignment {
		TOP,
		CENTER,
		BOTTOM,
	}

	/** Creates a label with the given font
	 * @param font the font **/
	public UpdateLabel (String name,BitmapFont font) {
		super(name);

		this.font = font;
	}
	
	public UpdateLabel(String name,BitmapFont font,String msg){
		this(name,font);
		// Sets wrapType to single line. With the name-only constructor, wrapType stays null until
		// text is set.
		this.setText(msg);
	}

	/** Sets this label as being a single line text. Sets the width and height to the string's bounds. **/
	public void setText (String text) {
		this.text = text;
		this.wrapType = WrapType.singleLine;
		// Measures the text into this label's own layout. Width and height then follow
		// the text.
		bounds.setText(font, text);
		this.width = bounds.width;
		this.height = bounds.height;
	}
	
	/** Sets this label to be a multi line label that is not wrapped when it grows to large. It keeps the width that it was set
	 * to. **/
	public void setMultiLineText (String text) {
		this.text = text;
		this.wrapType = WrapType.multiLine;
	}
	
	/** Sets the text and the horizontal alignment. */
	public void setWrappedText (String text, int halign) {
		this.text = text;
		this.halign = halign;
		this.wrapType = WrapType.wrapped;
		// Wraps at the current width, which stays; the height follows the wrapped text.
		bounds.setText(font, text, color, width, halign, true);
		this.height = bounds.height;
	}
	
	/** Sets the font for this label, possibly recalculating the bounds **/
	public void setFont(BitmapFont font) {
		this.font = font;
		// Needs setText or setMultiLineText first; a switch on a null wrapType throws
		// NullPointerException.
		switch(wrapType) {
			case singleLine:
				setText(this.text);
				break;
			case multiLine:
				setMultiLineText(this.text);
				break;
			case wrapped:
				setWrappedText(this.text, this.halign);
		}
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		// Multiplying by parentAlpha lets fading a parent group fade this text too.
		font.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		switch(valign){
			case BOTTOM:
				break;
			case CENTER:
				break;
			case TOP:
				if(font.isFlipped()){
				}else{
					
				}
				break;
		}
		// Wrapped text wraps at the label's width with its alignment; line breaks are kept in
		// every mode.
		if (wrapType == WrapType.wrapped) font.draw(batch, text, x, y, width, halign, true);
		else font.draw(batch, text, x, y);
	}
	
	@Override
	public boolean touchDown (float x, float y, int pointer) {
		// Strict bounds in local coordinates, so touches exactly on an edge miss; it also fails
		// when not touchable.
		return touchable && x > 0 && y > 0 && x < width && y < height;
	}

	@Override
	public void touchDragged (float x, float y, int pointer) {
	}

	@Override
	public void touchUp (float x, float y, int pointer) {
	}

	@Override
	public Actor hit (float x, float y) {
		return x > 0 && y > 0 && x < width && y < height ? this : null;
	}

	@Override public void layout () {
		// Rewraps only when the width changed since the last layout.
		if(wrapType == WrapType.wrapped && lastWidth != width) {
			setWrappedText(this.text, this.halign);
		}
		lastWidth = width;
	}
	
	@Override public void invalidate () {
		// Setting -1 makes the next layout see a changed width.
		lastWidth = -1;
	}

	/**
	 * All size hints are 0, so layouts get no size from this label.
	 */
	@Override
	public float getPrefWidth () {
		return 0.0f;
	}
	
	@Override
	public float getPrefHeight () {
		return 0.0f;
	}
	
	@Override
	public float getMinWidth () {
		return 0.0f;
	}
	
	@Override
	public float getMinHeight () {
		return 0.0f;
	}
	
	@Override
	public float getMaxWidth () {
		return 0.0f;
	}

	@Override
	public float getMaxHeight () {
		return 0.0f;
	}
}
