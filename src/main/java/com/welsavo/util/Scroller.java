package com.welsavo.util;

/**
 * System which provides a way of dragging a container and clamping its output to min/max values
 */
public class Scroller {

	private float sAnchor; // Starter anchor
	private float eAnchor; // End Anchor
	private float cAnchor; // Current Anchor;

	private float lPos; // Last touched position
	private float cPos; // Current position
	
	private float vel;
	
	private final float FRICTION = 0.95f;

	public Scroller() {

	}

	public void reset(float scrollAmount) {
		this.sAnchor = 0f;
		this.cAnchor = 0f;
		this.eAnchor = scrollAmount;
	}

	/**
	 * Call before drag so the first delta is measured from here.
	 */
	public void touch(float pos) {
		this.lPos = pos;
		this.cPos = pos;
	}

	public void drag(float pos) {
		this.cPos = pos;
		// Moves the anchor by the distance dragged since the last call.
		this.cAnchor += this.cPos-this.lPos;
		this.lPos = this.cPos;
	}

	public float update() {
		// check min/max bounds
		
		this.cAnchor = Math.min(this.cAnchor, this.eAnchor);
		// Max is applied last, so a negative scrollAmount always yields 0.
		this.cAnchor = Math.max(this.cAnchor, this.sAnchor);

		// return updated scroll amount (cAnchor)
		return this.cAnchor;
	}
}
