package com.sylaLix.gui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

/**
 * Something that draws itself with a sprite batch.
 */

public interface iGui {
    /**
     * Draws this element with the batch the caller passes in.
     */
    void render(SpriteBatch sb);
}
