/*
 * An airstrike bomb never moves its own x and y: update only counts frames, and once the count
 * reaches the total set by launch it reports a hit at the target with its combo and asks the game
 * screen to remove it.
 */
package com.sylaLix.bombs;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class AirStrikeBomb extends Bomb {
    public static final int MAX_DISTANCE = 20;
    public static final int MIN_DISTANCE = 10;
    /**
     * Spacing along the swipe between successive airstrike bombs, used by
     * BombLauncher.launchAirstrike.
     */
    public static final int DISTANCE = 30;

    public AirStrikeBomb(GameScreen gameRef) {
        super(gameRef, AIRSTRIKE);
        tf = 45;
        graphic = Art.airstrike;
        currentReady = 0;
        isReady = false;
        readyTime = 25;

    }

    @Override
    public void launch(float oldX, float oldY, float frames) {
        startX = x;
        startY = y;
        endX = oldX;
        endY = oldY;
        cf = 0;
        tf = frames;
    }

    @Override
    public void render(SpriteBatch s) {
        // The negative height flips the image vertically, and the y offset of the scaled signed
        // height shifts it back into place.
        s.draw(graphic, x, y + Art.signedHeight(graphic) * Game.GAME_DEVICE_RATIO, 0, 0, graphic.getRegionWidth(), -Art.signedHeight(graphic), Game.GAME_DEVICE_RATIO, Game.GAME_DEVICE_RATIO, 0);
    }

    @Override
    public void update(float deltaTime) {
        cf++;
        if (cf >= tf) {
            gameRef.bombHit(endX, endY, type, combo);
            gameRef.cleanupBomb(this);
        }
    }
}
