/*
 * Describes one tutorial popup that appears after a set number of ticks. It collects images and
 * optional text, and counts its offset down on each update. When the offset reaches zero it pauses
 * the game and switches to a TutorialScreen built from that content. hookIn must supply the
 * GameScreen before the countdown ends, because display uses it.
 */
package com.sylaLix.levels;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.TutorialScreen;

import java.util.ArrayList;

public class TutorialData {

    private GameScreen gameRef;
    private ArrayList<TutorialImage> tutorialImages;
    /**
     * state_position records which addImage variant was called last, and display positions every
     * image by that one mode.
     */
    private int offset, state_position;
    private String text;
    private final int Y = 0, XY = 1, CENTER = 2;
    public boolean removeFlag;
    private boolean clickout;
    private boolean hasBG;

    public TutorialData(int offset, boolean hasBG, boolean clickout) {
        Art.loadGradients();
        removeFlag = false;
        this.offset = offset;
        this.hasBG = hasBG;
        this.clickout = clickout;
        tutorialImages = new ArrayList<TutorialImage>();
    }

    public void addImage(String artSource, float x, float y) {
        TutorialImage ti = new TutorialImage(artSource, x, y, true);
        tutorialImages.add(ti);
        state_position = XY;
    }

    public void addImage(String artSource, float y) {
        TutorialImage ti = new TutorialImage(artSource, 0, y, true);
        tutorialImages.add(ti);
        state_position = Y;
    }

    public void addText(String inText) {
        text = inText;
    }

    //Centered Position
    public void addImage(String artSource) {
        TutorialImage ti = new TutorialImage(artSource, 0, 0, false);
        tutorialImages.add(ti);
        state_position = CENTER;
    }

    public void update() {
        offset--;
        // The popup appears only on the update that brings offset to exactly zero. removeFlag then
        // marks this entry as shown.
        if (offset == 0) {
            display();
            removeFlag = true;
        }
    }

    public void setTicks(int Ticks) {
        // Fast-forwards the countdown without displaying anything: with offset 50, setTicks(20)
        // leaves 30, so the popup shows on the 30th following update.
        offset -= Ticks;
    }

    public void hookIn(GameScreen inGame) {
        gameRef = inGame;
    }

    private void display() {
        gameRef.pause(false);
        TutorialScreen ts = new TutorialScreen(gameRef, hasBG, clickout);
        TutorialImage ti;
        for (int i = 0; i<tutorialImages.size(); i++) {
            ti = tutorialImages.get(i);
            switch (state_position) {
            case Y:
                // Stored y is measured from the top and scaled to the device: with a device height
                // of 800 and a ratio of 2, y 100 becomes 600.
                ts.addImage(ti.src, Game.DEVICE_HEIGHT-ti.y*Game.GAME_DEVICE_RATIO);
                break;
            case XY:
                ts.addImage(ti.src, ti.x*Game.GAME_DEVICE_RATIO, Game.DEVICE_HEIGHT-ti.y*Game.GAME_DEVICE_RATIO);
                break;
            case CENTER:
                ts.addImage(ti.src);
                break;
            }
        }
        // Text is optional; without addText only the images are passed on.
        if (text != null) {
            ts.addText(text);
        }
        gameRef.game.setScreen(ts);
    }

    public class TutorialImage {

        public float x, y;
        public String src;
        public boolean isPositioned;

        public TutorialImage(String src, float x, float y, boolean isPositioned) {
            this.src = src;
            this.x = x;
            this.y = y;
            this.isPositioned = isPositioned;
        }
    }
}
