/*
 * Turns a swipe, given as device-coordinate samples in xVal and yVal with indices up to 9 read,
 * into a volley of secondary bombs. Each launcher resets the gui's secondary queue, takes one bomb
 * per ready slot, picks its landing point and frame count, launches it and adds it to
 * gameRef.bombs. The airstrike, mine and napalm launchers space bombs along the swipe by walking
 * its samples, while shuriken and the sheep posse fly along the straight line from the first to
 * the last sample. All but the mine launcher share one Combo per volley.
 */
package com.sylaLix.bombs;

import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.gui.BombGui;
import com.sylaLix.scoring.Combo;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.sheepStuff.Sheep;
import com.welsavo.util.VectorMath;

import java.util.ArrayList;
import java.util.Collections;

public class BombLauncher {
    /**
     * Places one bomb per ready secondary along the swipe, about DISTANCE apart, each pushed 10 to
     * 25 units off the path to alternating sides and landing three frames after the previous one,
     * starting at frame 20.
     */
    public static void launchAirstrike(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        Sounds.airplane.play();
        bombGui.resetSecondaryQueue();

        // Kept as a float so 10 * (i + bombOffset) / numBombs spreads positions over the ten
        // samples before the cast truncates: with 5 bombs, i + bombOffset = 3 selects index 6.
        float numBombs = bombGui.getSecondaryReadySize();
        float startingPoint = 0;
        float bombOffset = 0;
        float pointX = 0;
        float pointY = 0;
        float lastX = 0;
        float lastY = 0;
        float dir = 1;
        float theta = 0;
        Bomb bomb;
        AirStrikeBomb sBomb;
        float bombDistance = startingPoint;

        Combo combo = new Combo(gameRef);
        // For each bomb, walk the swipe until DISTANCE units have been covered since the last
        // placed bomb. pointX and pointY hold the candidate point's x and y.
        for (float i = 0; i < numBombs; i++) {

            bomb = bombGui.launchSecondary();
            while (bombDistance < AirStrikeBomb.DISTANCE) {
                if (bombOffset + i < numBombs) {
                    // Samples are scaled per axis from device to game coordinates; this branch
                    // runs only while i + bombOffset is below numBombs, which keeps the index at 9
                    // or less.
                    pointX = xVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_WIDTH / Game.DEVICE_WIDTH;
                    pointY = yVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_HEIGHT / Game.DEVICE_HEIGHT;
                } else {
                    // Past the last usable sample, the point is extrapolated DISTANCE further
                    // along the heading, since theta, set below, points from the new point back
                    // toward the previous one.
                    pointX = (int) (lastX - AirStrikeBomb.DISTANCE * Math.cos(theta));
                    pointY = (int) (lastY - AirStrikeBomb.DISTANCE * Math.sin(theta));
                }
                bombDistance += VectorMath.distance(pointX, lastX, pointY, lastY);

                theta = (float) Math.atan2(lastY - pointY, lastX - pointX);
                if (i != 0) {
                    // Short of the spacing, the next sample is read one index later; past it, the
                    // index steps back and the point is pulled toward the previous point by the
                    // overshoot, so a total of 34 against DISTANCE 30 moves it 4 units back.
                    if (bombDistance < AirStrikeBomb.DISTANCE) {
                        bombOffset++;
                    } else if (bombDistance > AirStrikeBomb.DISTANCE) {
                        bombOffset--;
                        pointX = (float) (pointX - (AirStrikeBomb.DISTANCE - bombDistance) * Math.cos(theta));
                        pointY = (float) (pointY - (AirStrikeBomb.DISTANCE - bombDistance) * Math.sin(theta));
                    }
                }
                lastX = pointX;
                lastY = pointY;
                // The first bomb takes its first sample even when it lies near the origin.
                if (i == 0) {
                    break;
                }
            }
            // dir flips for each bomb, so the shift along the normal theta + PI / 2 alternates
            // sides of the path.
            dir *= -1;
            float cosShift = (float) ((15 * Math.random() + 10) * Math.cos(theta + Math.PI / 2));
            float sinShift = (float) ((15 * Math.random() + 10) * Math.sin(theta + Math.PI / 2));

            // Bomb i lands after 20 + 3i frames, so bomb 0 at 20 and bomb 4 at 32; the same value
            // extends the combo's cleanup and is passed to lockInWithDelay with the shifted
            // landing point.
            int frames = (int) (20 + i * 3);
            bomb.lockInWithCombo(combo, frames);
            bomb.launch(pointX + (dir * cosShift), pointY + (dir * sinShift), frames);
            combo.lockInWithDelay(pointX + (dir * cosShift), pointY + (dir * sinShift), frames);
            // Reset so the next bomb's walk measures from this bomb's unshifted path point, stored
            // just below.
            bombDistance = startingPoint;
            gameRef.bombs.add(bomb);
            lastX = pointX;
            lastY = pointY;
            // At airstrike level 3, bombs 0, 3, 6 and so on get an extra AirStrikeBomb 60 to 90
            // units off the path, on the same side as this bomb's shift and landing at the same
            // frame.
            if (bombGui.airstrikeLevel == 3 && i % 3 == 0) {
                sBomb = new AirStrikeBomb(gameRef);
                cosShift = (float) ((30 * Math.random() + 60) * Math.cos(theta + Math.PI / 2));
                sinShift = (float) ((30 * Math.random() + 60) * Math.sin(theta + Math.PI / 2));
                sBomb.lockInWithCombo(combo, frames);
                sBomb.launch(pointX + (dir * cosShift), pointY + (dir * sinShift), frames);
                gameRef.bombs.add(sBomb);
            }
        }

    }

    /**
     * Same spacing walk as the airstrike, with ProxMineBomb.DISTANCE as the spacing, but with no
     * sound and no combo; each mine lands one unit off the path along the normal, and mine i gets
     * 10i frames, so the first gets 0.
     */
    public static void launchProxMines(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        bombGui.resetSecondaryQueue();

        float numBombs = bombGui.getSecondaryReadySize();
        float startingPoint = 0;
        float bombOffset = 0;
        float pointX = 0;
        float pointY = 0;
        float lastX = 0;
        float lastY = 0;
        float theta = 0;
        float prox = ProxMineBomb.DISTANCE;
        Bomb bomb;
        float bombDistance = startingPoint;


        for (float i = 0; i < numBombs; i++) {

            bomb = bombGui.launchSecondary();
            while (bombDistance < prox) {
                if (bombOffset + i < numBombs) {
                    pointX = xVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_WIDTH / Game.DEVICE_WIDTH;
                    pointY = yVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_HEIGHT / Game.DEVICE_HEIGHT;
                } else {
                    pointX = (int) (lastX - prox * Math.cos(theta));
                    pointY = (int) (lastY - prox * Math.sin(theta));
                }
                bombDistance += VectorMath.distance(pointX, lastX, pointY, lastY);

                theta = (float) Math.atan2(lastY - pointY, lastX - pointX);
                if (i != 0) {
                    if (bombDistance < prox) {
                        bombOffset++;
                    } else if (bombDistance > prox) {
                        bombOffset--;
                        pointX = (float) (pointX - (prox - bombDistance) * Math.cos(theta));
                        pointY = (float) (pointY - (prox - bombDistance) * Math.sin(theta));
                    }
                }

                lastX = pointX;
                lastY = pointY;

                if (i == 0) {
                    break;
                }
            }

            float cosShift = (float) (Math.cos(theta + Math.PI / 2));
            float sinShift = (float) (Math.sin(theta + Math.PI / 2));

            float frames = i * 10;
            bomb.launch(pointX + (cosShift), pointY + (sinShift), frames);
            bombDistance = startingPoint;
            gameRef.bombs.add(bomb);
            lastX = pointX;
            lastY = pointY;
        }
    }

    /**
     * Same spacing walk, but the loop runs until NapalmBomb.DISTANCE is reached while
     * extrapolation and the overshoot pull-back use a fixed 30; main bombs land on the path itself
     * after 20 + 3i frames.
     */
    public static void launchNapalm(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        Sounds.napalm.play();
        bombGui.resetSecondaryQueue();

        float numBombs = bombGui.getSecondaryReadySize();
        float startingPoint = 0;
        float bombOffset = 0;
        float pointX = 0;
        float pointY = 0;
        float lastX = 0;
        float lastY = 0;
        float dir = 1;
        float theta = 0;
        float spacing = NapalmBomb.DISTANCE;
        Bomb bomb;
        NapalmBomb sBomb;
        float bombDistance = startingPoint;

        Combo combo = new Combo(gameRef);
        for (float i = 0; i < numBombs; i++) {

            bomb = bombGui.launchSecondary();

            while (bombDistance < spacing) {
                if (bombOffset + i < numBombs) {
                    pointX = xVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_WIDTH / Game.DEVICE_WIDTH;
                    pointY = yVal[(int) (10 * (i + bombOffset) / numBombs)] * Game.GAME_HEIGHT / Game.DEVICE_HEIGHT;
                } else {
                    pointX = (int) (lastX - 30.0 * Math.cos(theta));
                    pointY = (int) (lastY - 30.0 * Math.sin(theta));
                }
                bombDistance += VectorMath.distance(pointX, lastX, pointY, lastY);

                theta = (float) Math.atan2(lastY - pointY, lastX - pointX);
                if (i != 0) {
                    if (bombDistance < 30) {
                        bombOffset++;
                    } else if (bombDistance > 30) {
                        bombOffset--;
                        pointX = (float) (pointX - (30 - bombDistance) * Math.cos(theta));
                        pointY = (float) (pointY - (30 - bombDistance) * Math.sin(theta));
                    }
                }

                lastX = pointX;
                lastY = pointY;

                if (i == 0) {
                    break;
                }
            }

            float frames = 20 + i * 3;
            bomb.launch(pointX, pointY, frames);

            bomb.lockInWithCombo(combo, frames);
            // lastX and lastY equal the chosen point here, as the walk just stored it; the combo
            // delay adds 140 frames to the flight, so bomb 2 with 26 frames gives 166.
            combo.lockInWithDelay(lastX, lastY, (int) (frames + 10 + 130));
            bombDistance = startingPoint;
            // From napalm level 2, bombs 0, 2, 4 and so on get an extra NapalmBomb, built with 1
            // at level 3 or above and with 0 otherwise, 30 to 80 units off the path; dir flips
            // only for these extras, so successive extras alternate sides.
            if (bombGui.napalmLevel >= 2 && i % 2 == 0) {
                if (bombGui.napalmLevel >= 3) {
                    sBomb = new NapalmBomb(gameRef, 1);
                } else {
                    sBomb = new NapalmBomb(gameRef, 0);
                }
                dir *= -1;
                float cosShift = (float) ((50 * Math.random() + 30) * Math.cos(theta + Math.PI / 2));
                float sinShift = (float) ((50 * Math.random() + 30) * Math.sin(theta + Math.PI / 2));
                sBomb.lockInWithCombo(combo, frames);
                sBomb.launch(pointX + (dir * cosShift), pointY + (dir * sinShift), frames);
                gameRef.bombs.add(sBomb);
            }
            gameRef.bombs.add(bomb);
            lastX = pointX;
            lastY = pointY;
        }

    }

    /**
     * The formation depends only on numBombs: two fly parallel 20 units either side of the line,
     * while three and six use the line plus lanes 30 units either side, staggered 15 frames apart;
     * any other count sends every shuriken along the line itself with frames 0.
     */
    public static void launchShuriken(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        bombGui.resetSecondaryQueue();

        float numBombs = bombGui.getSecondaryReadySize();
        float offsetX = 0;
        float offsetY = 0;
        float dir = 1;

        float startDelay = 0;
        Bomb bomb;

        Combo combo = new Combo(gameRef);

        for (float i = 0; i < numBombs; i++) {
            bomb = bombGui.launchSecondary();

            // Shuriken fly along the straight line through the first and last samples, from a
            // screen edge toward the last sample. A vertical swipe leans slightly left, as the
            // right-edge start below takes it, so the slope stays finite.
            float slope = (yVal[9] - yVal[0]) / (xVal[9] == xVal[0] ? -0.01f : xVal[9] - xVal[0]);
            // Scaling only the intercept is enough because GAME_DEVICE_RATIO scales both axes
            // alike, leaving the slope unchanged, so the line is now in game coordinates.
            float yInt = (yVal[0] - slope * xVal[0]) * Game.GAME_DEVICE_RATIO;
            float startingX = 0;
            float startingY = 0;

            if (xVal[0] < xVal[9]) {
                startingX = 0;
                startingY = (int) (yInt);
            } else {
                startingX = Game.GAME_WIDTH;
                startingY = (int) (slope * startingX + yInt);
            }

            // If the edge point falls above or below the screen, the start moves to that boundary
            // instead and x is solved from the line.
            if (startingY > Game.GAME_HEIGHT) {
                startingY = Game.GAME_HEIGHT;
                startingX = (int) ((startingY - yInt) / slope);
            } else if (startingY < 0) {
                startingY = 0;
                startingX = (int) ((startingY - yInt) / slope);
            }
            float endingX = (int) (xVal[9] * Game.GAME_DEVICE_RATIO);
            float endingY = (int) (yVal[9] * Game.GAME_DEVICE_RATIO);


            float theta1 = (float) Math.atan2(endingY - startingY, endingX - startingX);
            if (numBombs == 2) {
                offsetX = (float) (20 * dir * Math.cos(theta1 + Math.PI / 2));
                offsetY = (float) (20 * dir * Math.sin(theta1 + Math.PI / 2));
                dir *= -1;
            }
            // With three, dir gives lanes 0, -30 and +30 for i = 0, 1 and 2; with six, every third
            // goes on the line and the rest alternate, giving 0, -30, +30, 0, +30 and -30.
            if (numBombs == 3) {
                offsetX = (float) (30 * dir * Math.cos(theta1 + Math.PI / 2));
                offsetY = (float) (30 * dir * Math.sin(theta1 + Math.PI / 2));
                if (i == 0) {
                    offsetX = offsetY = 0;
                }
                dir *= -1;
                startDelay = i * 15;

            }
            if (numBombs == 6) {
                offsetX = (float) (30 * dir * Math.cos(theta1 + Math.PI / 2));
                offsetY = (float) (30 * dir * Math.sin(theta1 + Math.PI / 2));
                if (i % 3 == 0) {
                    offsetX = offsetY = 0;
                }
                dir *= -1;
                startDelay = i * 15;
            }
            // startDelay goes in as the frames argument of the four-point launch, so with three
            // shuriken it is 0, 15 and 30.
            bomb.launch(startingX + offsetX, startingY + offsetY, endingX + offsetX, endingY + offsetY, startDelay);
            bomb.lockInWithCombo(combo, 0);
            // With delay 0, lockInWithCombo adds one to a non-negative cleanupDelay, and the combo
            // is locked at the origin with delay 5 + startDelay.
            combo.lockInWithDelay(0, 0, (int)(5+startDelay));

            Sounds.shuriken.play(1f, startDelay);
            gameRef.bombs.add(bomb);
        }
    }

    /**
     * Sends the posse along the same first-to-last sample line as the shuriken, but starting 10
     * units beyond the left or right edge and recording the entry side; sheep are staggered 10
     * frames apart, each in a lane offset from the line.
     */
    public static void launchISP(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        bombGui.resetSecondaryQueue();

        float numBombs = bombGui.getSecondaryReadySize();
        float offsetX = 0;
        float offsetY = 0;
        int side;
        float startDelay = 0;
        InsaneSheepPosse bomb;

        Combo combo = new Combo(gameRef);

        ArrayList<Integer> offsets = new ArrayList<Integer>();

        // Seven lane offsets 40 apart, shuffled at the start of each group of seven, so each group
        // uses every lane once in random order.
        offsets.add(-120);
        offsets.add(-80);
        offsets.add(-40);
        offsets.add(0);
        offsets.add(40);
        offsets.add(80);
        offsets.add(120);

        for (float i = 0; i < numBombs; i++) {
            // The cast requires every queued secondary to be an InsaneSheepPosse when this
            // launcher runs.
            bomb = (InsaneSheepPosse) bombGui.launchSecondary();

            // As for shuriken, a vertical swipe leans slightly left so the slope stays finite.
            float slope = (yVal[9] - yVal[0]) / (xVal[9] == xVal[0] ? -0.01f : xVal[9] - xVal[0]);
            float yInt = (yVal[0] - slope * xVal[0]) * Game.GAME_DEVICE_RATIO;
            float startingX = 0;
            float startingY = 0;

            if (xVal[0] < xVal[9]) {
                side = Constants.LEFT_SIDE;
                startingX = -10;
                startingY = (int) (yInt);
            } else {
                side = Constants.RIGHT_SIDE;
                startingX = Game.GAME_WIDTH + 10;
                startingY = (int) (slope * startingX + yInt);
            }

            // Clamping to the bottom or top edge also changes the side, which decides whether the
            // lanes spread along x or along y.
            if (startingY > Game.GAME_HEIGHT) {
                side = Constants.BOTTOM_SIDE;
                startingY = Game.GAME_HEIGHT;
                startingX = (int) ((startingY - yInt) / slope);
            } else if (startingY < 0) {
                side = Constants.TOP_SIDE;

                startingY = 0;
                startingX = (int) ((startingY - yInt) / slope);
            }
            float endingX = (int) (xVal[9] * Game.GAME_DEVICE_RATIO);
            float endingY = (int) (yVal[9] * Game.GAME_DEVICE_RATIO);

            float theta1 = (float) Math.atan2(endingY - startingY, endingX - startingX);

            if (i % 7 == 0) {
                Collections.shuffle(offsets);
            }

            // entering from top or bottom spreads along x, from the sides along y
            if (side == Constants.TOP_SIDE || side == Constants.BOTTOM_SIDE) {
                offsetX = offsets.get((int) i % 7).intValue();
            }
            if (side == Constants.LEFT_SIDE || side == Constants.RIGHT_SIDE) {
                offsetY = offsets.get((int) i % 7).intValue();
            }

            startDelay = i * 10;
            int sheepType = Sheep.ROCKET;

            // Sheep variety grows with the posse upgrade level: level 0 allows only ROCKET, level
            // 1 adds SAMURAI, and level 2 and above add RAM; r is uniform over the first count
            // choices.
            float count = Math.min(3, State.getItemInfo(State.INSANE_SHEEP_POSSE_INFO).upgradeLevel + 1);

            int r = (int) (Math.random() * count);

            switch (r) {
                case 0:
                    sheepType = Sheep.ROCKET;
                    break;

                case 1:
                    sheepType = Sheep.SAMURAI;
                    break;

                case 2:
                    sheepType = Sheep.RAM;
                    Sounds.ramBaa.play(1f, startDelay);
                    break;

            }

            // The end point gets 1.3 times the offset, so lanes widen toward the target: a 120
            // offset at the start becomes 156 at the end.
            bomb.launch(startingX + offsetX, startingY + offsetY, endingX + 1.3f * offsetX, endingY + 1.3f * offsetY, startDelay, sheepType, side);
            bomb.lockInWithCombo(combo, 0);
            combo.lockInWithDelay(0, 0, (int)(5+startDelay));

            gameRef.bombs.add(bomb);
        }
    }


    /**
     * Types other than these five leave the queue untouched and launch nothing.
     */
    public static void launchSecondary(BombGui bombGui, GameScreen gameRef, int[] xVal, int[] yVal) {
        switch (bombGui.secondaryType) {

            case Bomb.AIRSTRIKE:
                launchAirstrike( bombGui, gameRef, xVal, yVal);
                break;

            case Bomb.SHURIKEN:
                launchShuriken(bombGui,gameRef,xVal,yVal);
                break;

            case Bomb.NAPALM:
                launchNapalm(bombGui,gameRef,xVal,yVal);
                break;

            case Bomb.PROX:
                launchProxMines(bombGui,gameRef,xVal,yVal);
                break;
            case Bomb.ISP:
                launchISP(bombGui,gameRef,xVal,yVal);
                break;

        }
    }

}
