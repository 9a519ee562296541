/*
 * Base projectile: launch sets a straight flight from a start point to an end point lasting tf
 * update calls, and update steps it one call at a time. Once the counter passes tf, the bomb
 * reports its hit to GameScreen unless short-circuited, notifies the listed sheep and asks to be
 * cleaned up. It also exposes x, y and scale to the tween engine, counts toward readiness, ties
 * itself to a Combo and saves its flight to a SerialObject.
 */
package com.sylaLix.bombs;

import aurelienribon.tweenengine.Tweenable;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.SerialObject;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;

public class Bomb implements Tweenable {
    public static final int CUSTOM = -1;

    //bomb types
    public static final int AIRSTRIKE = 0;
    public static final int SHURIKEN = 1;
    public static final int NAPALM = 2;
    public static final int NAPALM_STRONG = 13;
    public static final int PROX = 3;
    public static final int SUPER = 14;
    public static final int CLUSTER = 4;
    public static final int NORMAL = 5;
    public static final int ROCKET_SHEEP = 6;
    public static final int BLACK_SHEEP = 7;
    public static final int FAT_BOY = 8;
    public static final int FIREWORK = 9;
    public static final int SAMURAI = 12;
    public static final int SCALE = 12;
    public static final int ISP = 15;
    public static final int MINE = 10;
    public static final int RAM = 11;
    public static final int ULTI = 20;
    //tween accessors
    public static final int X = 10;
    public static final int Y = 11;

    protected GameScreen gameRef;
    protected Animation<TextureRegion> anim;
    public float x;
    public float y;
    protected float scale;
    protected float startX;
    protected float startY;
    protected float endX;
    protected float endY;
    public int type;
    /**
     * cf counts update calls since launch and tf is the flight length in those calls; their ratio
     * drives both the position and the drawn scale.
     */
    protected float cf;
    protected float tf;
    private float progress;
    protected float stateTime;

    /**
     * Half the drawn side: render draws a 40 by 40 frame whose corner sits imgSize left of and
     * below x, y.
     */
    protected final float imgSize = 20;

    /**
     * When set, landing skips bombHit but still notifies the sheep in sheepToReact and removes the
     * bomb.
     */
    public boolean shortcircuit;

    public boolean inAir;

    public ArrayList<Sheep> sheepToReact;

    public boolean isReady;
    protected float currentReady;
    protected float readyTime;

    protected Combo combo;


    protected TextureRegion graphic;

    public Bomb(GameScreen gameRef, int type) {
        this.type = type;
        cf = 0;
        tf = 45;
        sheepToReact = new ArrayList<Sheep>();
        this.inAir = false;
        anim = Art.bombAni;
        this.gameRef = gameRef;
        currentReady = 0;
        isReady = false;
    }

    public void launch(float oldX, float oldY, float x, float y, float frames) {
        startX = oldX;
        startY = oldY;
        endX = x;
        endY = y;
        cf = 0;
        tf = frames;
        this.inAir = true;
    }

    //launches bomb at position from current position
    public void launch(float x, float y) {
        startX = this.x;
        startY = this.y;
        endX = x;
        endY = y;
        cf = 0;
        // Flight length falls as the target's y rises: endY 0 gives 25 frames, endY 300 gives 20
        // and endY 600 gives 15.
        tf = 15 + ((1 - endY / 600) * 10);
        this.inAir = true;
    }

    /**
     * Despite the parameter names, oldX and oldY are the target; the flight starts at the current
     * x, y.
     */
    public void launch(float oldX, float oldY, float frames) {
        startX = this.x;
        startY = this.y;
        endX = oldX;
        endY = oldY;
        cf = 0;
        tf = frames;
        this.inAir = true;
    }

    /**
     * Linear interpolation stepped by one per call, independent of deltaTime; at cf equal to tf
     * the bomb sits exactly on the end point, and after that the position is left unchanged.
     */
    public void updatePosition(float deltaTime) {
        cf++;
        if (cf <= tf) {
            progress = cf / tf;
            x = progress * endX + (1 - progress) * startX;
            y = progress * endY + (1 - progress) * startY;
        }
    }

    public void update(float deltaTime) {
        updatePosition(deltaTime);
        stateTime += deltaTime;


        // Landing happens on the first update after cf passes tf, so the bomb is drawn once at its
        // end point first; bombHit gets the end point while the sheep get the current x, y.
        if (cf > tf) {
            if (!shortcircuit)
                gameRef.bombHit(endX, endY, type);

            for (int i = 0; i < sheepToReact.size(); i++) {
                sheepToReact.get(i).reactOnHit(x, y);
            }
            gameRef.cleanupBomb(this);
        }
    }

    public void render(SpriteBatch s) {
        TextureRegion currentFrame = anim.getKeyFrame(stateTime, true);
        if (inAir) {
            // Scale peaks at 1 on frame 10 and drops quadratically on either side: with tf 20,
            // frames 0 and 20 both give 1 - 0.25 * 0.5 = 0.875.
            scale = 1 - ((cf - 10) / tf * ((cf - 10) / tf)) * .5f;
        } else {
            scale = 1;
        }
        s.draw(currentFrame, x - imgSize, y - imgSize, imgSize * .8f, imgSize, imgSize * 2, imgSize * 2, scale, scale, 0);
    }

    @Override
    public int getTweenValues(int tweenType, float[] returnValues) {

        boolean handled = true;

        switch (tweenType) {

            case SCALE:
                returnValues[0] = scale;
                break;

            case Y:
                returnValues[0] = y;
                break;

            case X:
                returnValues[0] = x;
                break;

            default:
                handled = false;
                break;

        }

        return handled ? 1 : 0;
    }

    public void clearBomb() {
        gameRef.cleanupBomb(this);
    }

    @Override
    public void onTweenUpdated(int tweenType, float[] newVals) {
        switch (tweenType) {

            case X:
                x = newVals[0];
                break;
            case Y:
                y = newVals[0];
                break;
            case SCALE:
                scale = newVals[0];
                break;
            default:
                break;
        }
    }

    public void makeReady() {
        isReady = true;
    }

    /**
     * Counts calls, not time: with readyTime 25 the first 26 calls raise currentReady to 26 and
     * the 27th returns true.
     */
    public boolean readyUp(float deltatime) {
        if (currentReady > readyTime) {
            isReady = true;
            return true;
        } else {
            currentReady++;
            return false;
        }

    }

    //retarget to new position without launching
    public void moveToPosition(float x, float y, float frames) {
        startX = this.x;
        endX = x;
        startY = this.y;
        endY = y;
        cf = 0;
        tf = frames;
    }

    /**
     * Pushes the combo's cleanup past this bomb's delay: cleanupDelay 20 with delay 26 becomes 27,
     * and a smaller delay still adds one to the existing value.
     */
    public void lockInWithCombo(Combo combo, float delay) {
        this.combo = combo;
        combo.cleanupDelay = (int) (1 + Math.max(combo.cleanupDelay, delay));
    }

    /**
     * Start and end points are truncated to whole numbers while cf and tf keep their fractions; x,
     * y, stateTime and combo are not stored.
     */
    public SerialObject serialize() {
        SerialObject so = new SerialObject();

        so.metaType = Constants.BOMB;
        so.type = type;
        so.a1 = (int) (startX);
        so.a2 = (int) (startY);
        so.a3 = (int) (endX);
        so.a4 = (int) (endY);
        so.wR = cf;
        so.wL = tf;

        return so;

    }

    /**
     * x and y are not restored; the next updatePosition recomputes them from the restored frame
     * counter while cf stays within tf.
     */
    public void initFromSerialization(SerialObject object) {
        startX = object.a1;
        startY = object.a2;
        endX = object.a3;
        endY = object.a4;
        cf = object.wR;
        tf = object.wL;
        type = object.type;
        this.inAir = true;
    }
}
