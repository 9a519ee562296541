/*
 * Builds and runs the overlay shown before a level starts, drawn on top of the game screen. On its
 * first call, setUpGui builds one scene2d group and fades it in on Game.stage. The group holds a
 * title band, animated level name and description, the top score, three star-threshold rows, a
 * play button, an optional secondary-bomb picker and a centred row of perk counts. Play and back
 * each set nextScreen and cleaningUp, then start a fade-out. The fade-out's Cleanup listener
 * removes the group, switches screens and starts the level only when the target is the game
 * screen.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.ItemInfo;
import com.sylaLix.levels.LevelData;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.OnActionCompleted;
import com.badlogic.gdx.scenes.scene2d.actions.Delay;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;

import java.util.ArrayList;

public class LevelIntroScreen extends Screen {
    /**
     * Vertical spacing in pixels between consecutive star-threshold rows.
     */
    public static final int STAR_BUFFER = 90;

    /**
     * Top edge of the title band, 30 pixels below the top of the device.
     */
    private final int TOP_Y_ANCHOR = Game.DEVICE_HEIGHT - 30;
    private final int BAND_HEIGHT = 70;

    private GameScreen gameScreen;
    private Group group;
    private Image bg, titleBand;
    private SecondarySelect secondarySelect;
    private LevelTitle levelName, levelDescription;
    private Play play;
    private LevelSelect levelSelect;

    private Screen nextScreen;
    private LevelData levelRef;
    /**
     * Set once a fade-out toward another screen has begun, so that play and back cannot both start
     * a transition.
     */
    private boolean cleaningUp;
    /**
     * Durations in seconds used by LevelTitle: the fast slide in, the slow drift across and the
     * fast slide out.
     */
    private float moveInTime, moveAcrossTime, moveOutTime;
    /**
     * Count of true entries in State.secondaryBombs, taken once in the constructor; it decides
     * whether the picker is built and which tutorial is shown.
     */
    private int numSecondaryBombs;

    /**
     * Lets setUpGui build the group only once; a later call only unlocks touch and rechecks the
     * tutorials.
     */
    private boolean initialized = false;
    String levelNumS;

    public LevelIntroScreen(GameScreen parent, LevelData levelRef) {
        // Input stays locked until setUpGui has run, so Play and LevelSelect ignore touches before
        // then.
        touchLocked = true;
        gameScreen = parent;
        this.levelRef = levelRef;
        cleaningUp = false;
        moveInTime = .22f;
        moveAcrossTime = 1.f;
        moveOutTime = .2f;
        numSecondaryBombs = 0;

        for (int i = 0; i < State.secondaryBombs.length; i++) {
            if (State.secondaryBombs[i]) {
                numSecondaryBombs++;
            }
        }
    }

    public void render() {
        // The intro draws nothing itself; its actors live on Game.stage, and the level is rendered
        // beneath them.
        gameScreen.render();
    }

    public void setUpGui() {
        if (!initialized) {
            initialized = true;
            group = new Group();
            bg = new Image("bgWhite", Art.lightWhiteBG);
            bg.width = Game.DEVICE_WIDTH;
            bg.height = Game.DEVICE_HEIGHT;
            group.addActor(bg);

            titleBand = new Image("titleBand", Art.darkBlackBG);
            titleBand.height = BAND_HEIGHT;
            titleBand.width = Game.DEVICE_WIDTH;
            // The band's bottom edge sits BAND_HEIGHT below the anchor, so it fills the 70 pixels
            // just under TOP_Y_ANCHOR.
            titleBand.y = TOP_Y_ANCHOR - BAND_HEIGHT;

            // The name starts after 0.1 s and sweeps through and off the band; the description
            // waits 1.4 s and stays centred.
            levelName = new LevelTitle(.1f, false, levelRef.stageName, Art.largerFont);
            levelDescription = new LevelTitle(1.4f, true, levelRef.stageDescription, Art.basicFont);

            Label currentScore = new Label("currentScore", Art.largerFont, "Top Score:" + Integer.toString(State.getLevelScore(levelRef)));
            // Centres the score label horizontally from its measured text width.
            currentScore.x = (int) ((Game.DEVICE_WIDTH - currentScore.width) * .5f);
            currentScore.y = titleBand.y - 80;

            int i;
            int buffer = 0;
            // Row i shows i+1 full stars and the threshold starLevels[i]. Its y is currentScore.y
            // - 10 - (i+1)*90, so the one-star row is highest and the three-star row lowest.
            // Looping down from 2 makes the three-star row the first one built, and that row sets
            // the shared horizontal buffer.
            for (i = 2; i >= 0; i--) {
                Label amount = new Label("amount" + Integer.toString(i), Art.largerFont, "-" + Integer.toString(levelRef.starLevels[i]));
                Image s1 = new Image("s1" + Integer.toString(i), Art.fullStarBig);
                Image s2;
                if (i > 0) {
                    s2 = new Image("s2" + Integer.toString(i), Art.fullStarBig);
                }
                else {
                    s2 = new Image("s2" + Integer.toString(i), Art.emptyStarBig);
                }
                Image s3;
                if (i > 1) {
                    s3 = new Image("s3" + Integer.toString(i), Art.fullStarBig);
                }
                else {
                    s3 = new Image("s3" + Integer.toString(i), Art.emptyStarBig);
                }

                s1.x = 0;
                // Each star overlaps the previous one by 24 pixels.
                s2.x = s1.x + s1.width - 24;
                s3.x = s2.x + s2.width - 24;
                s3.y = s2.y = s1.y = currentScore.y - 10 - (i + 1) * STAR_BUFFER;
                // Raises the threshold text 14 pixels above the stars' baseline.
                amount.y = s1.y + 14;
                amount.x = s3.x + s3.width + 10;

                if (i == 2) {
                    // The buffer is computed from the three-star row only and added to every row,
                    // so all rows share one left edge instead of being centred separately. For
                    // example, with a 480-pixel width and a row ending at 300, the buffer is 90.
                    buffer = (int) ((Game.DEVICE_WIDTH - (amount.x + amount.width)) * .5f);
                }

                s1.x += buffer;
                s2.x += buffer;
                s3.x += buffer;
                amount.x += buffer;

                // Added right to left, so each left star is drawn over the overlapping part of its
                // neighbour.
                group.addActor(s3);
                group.addActor(s2);
                group.addActor(s1);
                group.addActor(amount);
            }

            play = new Play();
            levelSelect = new LevelSelect();

            // The band and titles are added after the stars and score, so they draw above them.
            group.addActor(currentScore);
            group.addActor(titleBand);
            group.addActor(levelName);
            group.addActor(levelDescription);

            if (numSecondaryBombs > 0) {
                secondarySelect = new SecondarySelect();
                // Splits the leftover width into three equal gaps: left, between and right. Both
                // buttons use play.width. For example, a 480-pixel width and 120-pixel buttons
                // give an offset of 80, so the picker sits at x 80 and play at x 280.
                int offset = (int) ((Game.DEVICE_WIDTH - (play.width * 2)) / 3);
                secondarySelect.x = offset;
                secondarySelect.y = 15;
                play.x = secondarySelect.x + play.width + offset;
                play.y = 15;
                group.addActor(play);
                group.addActor(secondarySelect);
            }
            else {
                int offset = (int) ((Game.DEVICE_WIDTH - play.width) / 2);
                play.x = offset;
                play.y = 17;
                group.addActor(play);
            }

            // tBuffer accumulates the perk row's width; each perk's x is set relative to the row's
            // start and shifted later.
            int tBuffer = 0;
            int BUFFER_BETWEEN = 10;

            ArrayList<Actor> perks = new ArrayList<Actor>();
            Image woolMultI;
            Label woolMultAmt;
            // A woolMult of 0 shows no wool perk. A value of -1 shows the icon without an amount
            // label, although the empty label's width is still added.
            if (State.woolMult != 0) {
                woolMultI = new Image("woolMultI", Art.woolX3);
                tBuffer += woolMultI.width;
                perks.add(woolMultI);

                woolMultAmt = new Label("woolMultAmt", Art.basicFont, "");

                if (State.woolMult != -1) {
                    tBuffer += 4;
                    woolMultAmt.setText("x" + Integer.toString(State.woolMult));
                    woolMultAmt.x = tBuffer;
                    woolMultAmt.y = 17;
                    perks.add(woolMultAmt);
                }

                tBuffer += woolMultAmt.width;
            }

            // item 11 is the super bomb
            ItemInfo sBomb = State.getItemInfo(State.SUPER_BOMB_INFO);
            // The extra gap is inserted only when a wool perk already occupies the row.
            if (sBomb.count > 0) {
                Image sBombI;
                Label sBombAmt;
                if (tBuffer != 0) {
                    tBuffer += BUFFER_BETWEEN;
                }

                sBombI = new Image("sBombI", Art.superBombIcon);
                sBombI.x = tBuffer;
                // The 4-pixel gap separates the icon from its count label, matching the wool
                // perk's spacing.
                tBuffer += 4 + sBombI.width;
                perks.add(sBombI);

                sBombAmt = new Label("sBombAmt", Art.basicFont, "x" + Integer.toString(sBomb.count));
                sBombAmt.x = tBuffer;
                sBombAmt.y = 15;
                tBuffer += sBombAmt.width;

                perks.add(sBombAmt);
            }

            // Centres the finished perk row by splitting the unused width equally on both sides.
            int leftBuffer = (int) ((Game.DEVICE_WIDTH - tBuffer) * .5f);

            Actor perk;
            for (i = 0; i < perks.size(); i++) {
                perk = perks.get(i);
                perk.x += leftBuffer;
                // Adds to each perk's own y (0 for icons, 15 or 17 for labels), placing the row
                // 110 pixels above the play button.
                perk.y += play.y + 110;
                group.addActor(perk);
            }
            perks.clear();

            FadeIn fadeIn = FadeIn.$(.35f);
            // Alpha starts at zero so the group is invisible until the fade-in action raises it.
            group.color.a = 0;
            group.action(fadeIn);
            Game.stage.addActor(group);

            // Cleared to -1 on the level data once, when the GUI is first built.
            levelRef.bombUnlock = -1;
        }
        // Runs on every call, not only on the first build.
        touchLocked = false;

        // The two tutorial checks cannot both fire in one call, because one needs more than one
        // bomb and the other exactly one. Each sets its flag and saves it, so each tutorial
        // appears once.
        if (numSecondaryBombs > 1 && !State.twoSecondaryTutorial) {
            State.twoSecondaryTutorial = true;

            TutorialScreen ts = new TutorialScreen(this, true, false);
            ts.addText("Congratulations, you now have two secondary bombs! Choose which one you want to use by tapping the bottom left button.");
            setScreen(ts);
            State.saveTutorialState();
        }

        if (!State.firstSecondaryTutorial && numSecondaryBombs == 1) {
            State.firstSecondaryTutorial = true;
            TutorialScreen ts = new TutorialScreen(this, true, false);
            ts.addText("You've just unlocked your first secondary bomb! \n\n Charge it by blowing up 20 sheep then drag to unleash its power. Spend wool to upgrade it at the store");
            setScreen(ts);
            State.saveTutorialState();
        }
    }


    private void playAndCleanup() {
        // Does not set cleaningUp itself; Play.touchDown sets it right after calling this.
        FadeOut fadeOut = FadeOut.$(.3f);
        fadeOut.setCompletionListener(new Cleanup());
        group.action(fadeOut);
    }

    public void cleanup() {
    }

    public void back() {
        // Back always heads to level selection, through the same guarded fade-out.
        gotoLevelSelect();
    }

    private void gotoLevelSelect() {
        // A fade-out already running (from play or an earlier back) keeps its target.
        if (cleaningUp) return;
        // nextScreen must be assigned before the fade starts, because Cleanup reads it when the
        // fade completes.
        nextScreen = new LevelSelectScreen();
        cleaningUp = true;
        FadeOut fadeOut = FadeOut.$(.3f);
        fadeOut.setCompletionListener(new Cleanup());
        group.action(fadeOut);
    }

    class Cleanup implements OnActionCompleted {
        public void completed(Action action) {
            // Runs when the fade-out ends: the group is removed first, then the screen is
            // switched.
            Game.stage.removeActor(group);
            LevelIntroScreen.this.setScreen(nextScreen);
            // The level is started only when play chose the game screen; the level-select path
            // just switches screens.
            if (nextScreen == gameScreen) {
                gameScreen.startLevel();
            }
        }
    }

    /**
     * Label that enters from beyond the right edge, 40 pixels past the device width, and either
     * settles at the centre or sweeps across and leaves.
     */
    class LevelTitle extends Label {
        private Delay moveIn;
        private MoveTo moveInFast;
        private MoveTo moveAcrossSlow;
        private MoveTo moveOutFast;
        private int rx, mx, lx;
        private boolean stay;

        public LevelTitle(float delay, boolean stay, String text, BitmapFont font) {
            super("levelTitle", font, text);
            this.stay = stay;
            x = Game.DEVICE_WIDTH + 40;
            // Centres the label vertically in the band and nudges it up 3 pixels. For a
            // 30-pixel-high label, y is TOP_Y_ANCHOR - 30 - 20 + 3, which is 47 below the anchor.
            y = TOP_Y_ANCHOR - height - (BAND_HEIGHT - height) * .5f + 3;
            // rx and lx sit 10 pixels right and left of the centred position mx, so the slow drift
            // covers 20 pixels.
            rx = (int) (((Game.DEVICE_WIDTH - width) * .5f) + 10);
            mx = (int) ((Game.DEVICE_WIDTH - width) * .5f);
            lx = (int) (((Game.DEVICE_WIDTH - width) * .5f) - 10);

            // A non-staying title moves fast to rx after its delay; Phase2 then drifts it to lx,
            // and Phase3 slides it off the left edge. A staying title moves to mx and stops.
            if (!stay) {
                moveInFast = MoveTo.$(rx, y, moveInTime);
                moveInFast.setCompletionListener(new Phase2());
                moveIn = Delay.$(moveInFast, delay);
                action(moveIn);
            }
            else {
                moveInFast = MoveTo.$(mx, y, moveInTime);
                moveIn = Delay.$(moveInFast, delay);
                action(moveIn);
            }
        }

        /**
         * Slides the label off the left edge with the fast timing, using the same target as
         * Phase3.
         */
        public void moveOut() {
            moveOutFast = MoveTo.$(-width, y, moveOutTime);
            action(moveOutFast);
        }

        private class Phase2 implements OnActionCompleted {
            public void completed(Action action) {
                moveAcrossSlow = MoveTo.$(lx, y, moveAcrossTime);
                action(moveAcrossSlow.setCompletionListener(new Phase3()));
            }
        }

        private class Phase3 implements OnActionCompleted {
            public void completed(Action action) {
                moveOutFast = MoveTo.$(-width, y, moveOutTime);
                action(moveOutFast);
            }
        }


    }

    /**
     * Button that shows the current secondary bomb and expands upward into a column of the other
     * owned bombs so one can be picked.
     */
    public class SecondarySelect extends Group {
        SecondaryBombIcon airstrike;
        SecondaryBombIcon napalm;
        SecondaryBombIcon shuriken;
        Image currentSecondaryIcon;
        /**
         * OPEN and CLOSED are per-instance ints compared against state, not static constants.
         */
        public int OPEN = 0;
        public int CLOSED = 1;
        public int state;
        private int BOMB_HEIGHT = 80;
        private int BASE_BOMB_OFFSET = 24;
        private final int BUTTON_BUFFER = 8;
        private ArrayList<SecondaryBombIcon> secondaryBombIcons;
        Image bombHolder;
        Image bg;

        public SecondarySelect() {
            state = CLOSED;

            bombHolder = new Image("bombHolder", Art.lightBlackBG);
            // A zero-height holder is invisible while closed. Its base sits at half the button
            // height, so it grows upward from behind the button.
            bombHolder.height = 0;
            bombHolder.width = Art.blankButton.getRegionWidth() - (BUTTON_BUFFER * 2);
            bombHolder.x = BUTTON_BUFFER;
            bombHolder.y = Art.blankButton.getRegionHeight() * .5f;

            bg = new Image("ss",Art.blankButton);

            addActor(bombHolder);
            addActor(bg);

            SecondaryBombIcon tSecondary;
            secondaryBombIcons = new ArrayList<SecondaryBombIcon>();
            // Each owned bomb gets an icon centred on the button, with y computed from the art's
            // own height. Setting the height to 0 hides every icon except the current one, which
            // gets 64.
            if (State.secondaryBombs[State.AIRSTRIKE]) {
                tSecondary = new SecondaryBombIcon(Art.airstrikeGUI, State.AIRSTRIKE);
                tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * .5f;
                tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * .5f;
                secondaryBombIcons.add(tSecondary);
                addActor(tSecondary);
                tSecondary.height = 0;
                if (State.AIRSTRIKE == State.currentSecondary) {
                    tSecondary.height = 64;
                }
            }

            if (State.secondaryBombs[State.NAPALM]) {
                tSecondary = new SecondaryBombIcon(Art.napalmGUI, State.NAPALM);
                tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * .5f;
                tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * .5f;
                secondaryBombIcons.add(tSecondary);
                addActor(tSecondary);
                tSecondary.height = 0;
                if (State.NAPALM == State.currentSecondary) {
                    tSecondary.height = 64;
                }
            }

            if (State.secondaryBombs[State.INSANE_SHEEP_POSSE]) {
                tSecondary = new SecondaryBombIcon(Art.ispGUI, State.INSANE_SHEEP_POSSE);
                tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * .5f;
                tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * .5f;
                secondaryBombIcons.add(tSecondary);
                addActor(tSecondary);
                tSecondary.height = 0;
                if (State.INSANE_SHEEP_POSSE == State.currentSecondary) {
                    tSecondary.height = 64;
                }
            }

            if (State.secondaryBombs[State.SHURIKEN]) {
                tSecondary = new SecondaryBombIcon(Art.shurikenGUI, State.SHURIKEN);
                tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * .5f;
                tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * .5f;
                secondaryBombIcons.add(tSecondary);
                addActor(tSecondary);
                tSecondary.height = 0;
                if (State.SHURIKEN == State.currentSecondary) {
                    tSecondary.height = 64;
                }
            }

            if (State.secondaryBombs[State.PROX]) {
                tSecondary = new SecondaryBombIcon(Art.proxMineGUI, State.PROX);
                tSecondary.x = (Art.blankButton.getRegionWidth() - tSecondary.width) * .5f;
                tSecondary.y = (Art.blankButton.getRegionHeight() - tSecondary.height) * .5f;
                secondaryBombIcons.add(tSecondary);
                addActor(tSecondary);
                tSecondary.height = 0;
                if (State.PROX == State.currentSecondary) {
                    tSecondary.height = 64;
                }
            }
        }

        public void open() {
            state = OPEN;

            if (numSecondaryBombs > 1) {
                // The holder covers one 80-pixel slot per non-current bomb, plus half the button
                // and a 24-pixel base. With three bombs, that is 160 + H/2 + 24, where H is the
                // button height.
                bombHolder.height = BOMB_HEIGHT * (numSecondaryBombs - 1) + Art.blankButton.getRegionHeight() * .5f + BASE_BOMB_OFFSET;
                int currentYoffset = 1;
                for (int i = 0; i < secondaryBombIcons.size(); i++) {
                    if (State.currentSecondary != secondaryBombIcons.get(i).bombType) {
                        // Non-current icons stack at 80*k + 34 for k = 1, 2, and so on; the
                        // current icon stays on the button.
                        secondaryBombIcons.get(i).y = BOMB_HEIGHT * currentYoffset + BASE_BOMB_OFFSET + 10;
                        secondaryBombIcons.get(i).height = 64;
                        currentYoffset++;
                    }
                }
            }
        }

        public void close(int bombType) {
            state = CLOSED;
            State.currentSecondary = bombType;
            bombHolder.height = 0;
            for (int i = 0; i < secondaryBombIcons.size(); i++) {
                if (State.currentSecondary != secondaryBombIcons.get(i).bombType) {
                    // Every non-current icon is hidden again by setting its height to 0.
                    if (children.contains(secondaryBombIcons.get(i))) {
                        secondaryBombIcons.get(i).height = 0;
                    }
                }
                else {
                    // Re-centres the chosen icon on the button using its current height, which is
                    // 64.
                    secondaryBombIcons.get(i).y = (Art.blankButton.getRegionHeight() - secondaryBombIcons.get(i).height) * .5f;
                }
            }

            // Only airstrike, napalm and shuriken have a selection sound; the other types close
            // silently.
            if (bombType == State.AIRSTRIKE) {
                Sounds.airplane.play();
            }
            if (bombType == State.NAPALM) {
                Sounds.napalm.play();
            }
            if (bombType == State.SHURIKEN) {
                Sounds.shuriken.play();
            }

            state = CLOSED;
        }

        public void close() {
            this.close(State.currentSecondary);
        }

        /**
         * Only updates the global choice; it does not move icons or change state.
         */
        protected void selectBomb(int index) {
            State.currentSecondary = index;
        }
    }

    public class SecondaryBombIcon extends Image {
        public int SIZE = 35;
        public int bombType;
        public boolean selected;
        public int lx, hx, ly, hy;

        public SecondaryBombIcon(TextureRegion art, int bombType) {
            super("sbimage" + Integer.toString(bombType), art);
            this.bombType = bombType;
            selected = false;

            lx = 0;
            hx = (int) width;
            ly = 0;
            hy = (int) height;
        }

        public void touchUp(float x, float y, int pointer) {
            // Touch coordinates are local. Hidden icons have zero height, so only visible icons
            // respond. When closed, a tap opens the list; when open, the tapped icon becomes the
            // selection and the list closes.
            if (y > 0 && y < height && x > 0 && x < width) {
                if (secondarySelect.state == secondarySelect.OPEN) {
                    secondarySelect.close(bombType);
                }
                else {
                    Sounds.click.play();
                    secondarySelect.open();
                }
            }
        }
    }

    public class Play extends Image {
        public Play() {
            super("play", Art.nextButton);
        }

        public boolean touchDown(float x, float y, int pointer) {
            // cleaningUp blocks this after back has started a fade, and after a first play tap.
            if (y > 0 && y < height && x > 0 && x < width && !touchLocked && !cleaningUp) {
                Sounds.click.play();
                // The game screen is set as the target before the fade, so Cleanup starts the
                // level.
                nextScreen = gameScreen;
                playAndCleanup();
                cleaningUp = true;
                return true;
            }
            return false;
        }
    }

    public class SecondaryBomb extends Image {
        public SecondaryBomb(String bombType, TextureRegion graphic) {
            super(bombType, graphic);
        }
    }

    public class LevelSelect extends Image {
        public LevelSelect() {
            super("levelSelect", Art.levelSelectButton);
        }

        public boolean touchDown(float x, float y, int pointer) {
            // No cleaningUp check is needed here because gotoLevelSelect returns early once a fade
            // has begun.
            if (x < width && x > 0 && y < height && y > 0 && !touchLocked) {
                Sounds.click.play();
                gotoLevelSelect();
                return true;
            }
            return false;
        }
    }
}
