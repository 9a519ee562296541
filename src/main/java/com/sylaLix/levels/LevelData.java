/*
 * Holds one level's configuration and drives it during play: stage text, score and medal
 * thresholds, wave spawners, a gold-sheep spawner and tutorials. Setup calls (addWave,
 * addGoldSheep, addTutorial, setUpScore, setUpMedal) fill the presets. hookInLevel then binds the
 * level to a GameScreen, resets every spawner and links each one to the screen and this level.
 * Each tick, update advances the gold spawner, every working wave and every tutorial. Each wave
 * reports back through waveComplete, and once all have done so the screen is told the level is
 * over. addGoldSheep must run before hookInLevel, which uses goldSpawnData directly.
 */
package com.sylaLix.levels;

import com.sylaLix.Constants;
import com.sylaLix.Game;
import com.sylaLix.SerialObject;
import com.sylaLix.screen.GameScreen;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import java.util.ArrayList;
import java.util.Collections;

public class LevelData implements Level {

    public int world, index, stage;
    public String stageNumber, stageName, stageDescription;
    private GameScreen gameRef;
    public float[] sheepRatios;
    public int starLevels[], miniWaveTime, sheepPerMetaWave, metaTimer;
    public TextureRegion bg, tutorial;
    /**
     * waves_stored holds the spawners added during setup. waves_working is rebuilt from it on
     * every hookInLevel and is the list that update and advanceTicks use, and whose size
     * waveComplete checks.
     */
    public ArrayList<WaveData> waves_stored, waves_working;
    public ArrayList<TutorialData> tutorials;
    private GoldSpawnData goldSpawnData;
    public float waveWanderOffset;
    public int miniTimer;
    public String scoreBoardID;
    public int currentScore;
    /**
     * Each medal array holds four counts in the order white, black, blue, red, as built by
     * setUpMedal. bombUnlock stays -1 until setUnlock is called.
     */
    public int bronzeWool[], silverWool[], goldWool[], platinumWool[], bombUnlock;
    public static final int BRONZE = 0, SILVER = 1, GOLD = 2, PLATINUM = 3;
    /**
     * Counts spawners that have finished all their phases; resetLevel sets it back to zero.
     */
    private int wavesCompleted;

    public int sheepToSpawnThisWave;
    public int ticks;

    public int timeLimit;

    private int clearOut;

    public LevelData(String stageName, String stageDescription, int index, int world, String scoreBoardID) {
        this.stageName = stageName;
        this.stageDescription = stageDescription;
        // stageNumber keeps the one-based number as text, while index is stored zero-based:
        // passing 3 gives "3" and index 2, and the no-argument constructor gives index -2.
        this.stageNumber = Integer.toString(index);
        this.index = index-1;
        this.world = world;
        this.scoreBoardID = scoreBoardID;
        waves_stored = new ArrayList<WaveData>();
        waves_working = new ArrayList<WaveData>();
        tutorials = new ArrayList<TutorialData>();
        starLevels = new int[3];
        timeLimit = 40;
        clearOut = 0;
        bombUnlock = -1;
    }

    public LevelData() {
        this("", "", -1, -1, "");
    }

    public void setUnlock(int unlock) {
        bombUnlock = unlock;
    }

    public void setUpScore(int index, int score) {
        // index must be 0, 1 or 2, since starLevels has three slots.
        starLevels[index] = score;
    }

    public void setUpMedal(int type, int white, int black, int blue, int red) {
        int[] medalLevel = new int[]{white, black, blue, red};
        // A type other than the four medal constants matches no case, so every medal array is left
        // unchanged.
        switch (type) {
        case BRONZE:
            bronzeWool = medalLevel;
            break;
        case SILVER:
            silverWool = medalLevel;
            break;
        case GOLD:
            goldWool = medalLevel;
            break;
        case PLATINUM:
            platinumWool = medalLevel;
            break;
        }
    }

    public void addWave(int waveOffset, int waveTimer, int mini, int numberOfWaves, float startingDirection, float wanderRate, float wanderLean,
            int wanderDirection, int side, int minPixel, int maxPixel, int type, int amount) {
        // There is one count slot per sheep type, so type must be in 0 to 17. Only the given type
        // gets a count, so each call makes a spawner for a single sheep type; for example type 2
        // with amount 5 yields five type-2 sheep per phase.
        int[] sheepInWaves = new int[18];
        sheepInWaves[type] += amount;
        WaveData waveData = new WaveData(waveOffset, waveTimer, mini, startingDirection, wanderRate, wanderLean, wanderDirection, minPixel, maxPixel,
                side, numberOfWaves, sheepInWaves);
        waves_stored.add(waveData);
    }

    public void addGoldSheep(int offset, int amount) {
        goldSpawnData = new GoldSpawnData(offset, amount);
    }

    @Override
    public void hookInLevel(GameScreen gameRef) {
        this.gameRef = gameRef;
        ticks = 0;
        gameRef.level = this;
        // The reset has to come before the hook-in loop, because resetLevel replaces waves_working
        // and the loop must link the spawners that will actually run.
        resetLevel();
        goldSpawnData.hookInLevel(gameRef);
        for (int i = 0; i<waves_working.size(); i++) {
            waves_working.get(i).hookInLevel(gameRef, this);
        }
        for (int i = 0; i<tutorials.size(); i++) {
            tutorials.get(i).hookIn(gameRef);
        }
    }

    private void resetLevel() {
        wavesCompleted = 0;
        // The new list holds the same WaveData objects as waves_stored, so initWave below resets
        // the run state of the stored spawners themselves.
        waves_working = new ArrayList<WaveData>(waves_stored);
        Collections.copy(waves_working, waves_stored);
        goldSpawnData.init();
        for (int i = 0; i<waves_working.size(); i++) {
            waves_working.get(i).initWave();
        }
    }

    @Override
    public void waveComplete() {
        wavesCompleted++;
        // Each spawner calls this once, on finishing its last phase, so the level ends when the
        // count reaches the number of spawners; with three spawners, the third call ends it.
        if (wavesCompleted == waves_working.size()) {
            levelOver();
        }
    }

    @Override
    public void levelOver() {
        gameRef.markLevelOver();
    }

    @Override
    public void update() {
        ticks++;
        goldSpawnData.update();
        for (int i = 0; i<waves_working.size(); i++) {
            waves_working.get(i).update();
        }
        for (int i = 0; i<tutorials.size(); i++) {
            tutorials.get(i).update();
        }
    }

    public void letClear() {
        clearOut = 100000;
    }

    public void addTutorial(TutorialData inTutorial) {
        tutorials.add(inTutorial);
    }

    @Override
    public boolean endOfFree() {
        return false;
    }

    @Override
    public void drawAuxBG(SpriteBatch sb) {
    }

    @Override
    public void sendToFlurry(int score) {
        // Reports the zero-based index, not stageNumber.
        Game.actionResolver.flurryLevelComplete(world, index, score);
    }

    @Override
    public int levelType() {
        return Level.NORMAL_LEVEL;
    }

    @Override
    public void cleanup() {
    }

    @Override
    public void advanceTicks(int advance) {
        // ticks is set to the given value rather than increased. Each wave and tutorial is stepped
        // forward by advance ticks from its current state, without spawning sheep.
        ticks = advance;
        for (int i = 0; i<waves_working.size(); i++) {
            waves_working.get(i).setTicks(advance);
        }
        for (int i = 0; i<tutorials.size(); i++) {
            tutorials.get(i).setTicks(advance);
        }
    }

    @Override
    public SerialObject serialize() {
        // Only ticks, world and the zero-based index are saved, tagged as a level object.
        SerialObject lo = new SerialObject();
        lo.metaType = Constants.LEVEL_OBJECT;
        lo.a1 = this.ticks;
        lo.a2 = this.world;
        lo.a3 = this.index;
        return lo;
    }
}
