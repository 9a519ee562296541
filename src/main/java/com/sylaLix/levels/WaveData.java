/*
 * Spawns sheep for one spawner in a level through repeated phases. initWave expands the per-type
 * counts into a shuffled list. update waits waveOffset ticks, then takes sheep from that list at a
 * fixed spacing and hands each one to the GameScreen. After each phase it refills and reshuffles
 * the list and pauses for waveTimer ticks, until numberOfWaves phases are done; it then tells the
 * level through waveComplete. hookInLevel and initWave must both run before update, and setTicks
 * replays the same timing without spawning.
 */
package com.sylaLix.levels;

import com.sylaLix.screen.GameScreen;

import java.util.ArrayList;
import java.util.Collections;

public class WaveData {

    public int waveOffset, waveTimer, side, numberOfWaves, minPixel, maxPixel;
    /**
     * countdownToNextSheep is the fixed gap setting. countdownToNextSheepInWave is the live
     * countdown to the next spawn within a phase, and countdownToNextWave is the wait before a
     * phase starts.
     */
    private int countdownToNextSheep, currentWave, countdownToNextWave, countdownToNextSheepInWave;
    private float wanderRate, wanderLean, startingDirection;
    private int wanderDirection;
    public boolean complete;
    ArrayList<Integer> sheepInWave;
    /**
     * Holds the count of sheep for each type index: {0, 2, 1} means two type-1 sheep and one
     * type-2 sheep per phase.
     */
    private int[] sheepInWave_stored;
    public GameScreen gameRef;
    private Level levelRef;
    private boolean flipped;

    public WaveData(int waveOffset, int waveTimer, int countdownToNextSheep, float startingDirection, float wanderRate, float wanderLean,
            int wanderDirection, int minPixel, int maxPixel, int side, int numberOfWaves, int[] sheepInWave) {
        this.startingDirection = startingDirection;
        this.wanderRate = wanderRate;
        this.wanderDirection = wanderDirection;
        this.waveOffset = waveOffset;
        this.waveTimer = waveTimer;
        this.wanderLean = wanderLean;
        this.minPixel = minPixel;
        this.maxPixel = maxPixel;
        this.numberOfWaves = numberOfWaves;
        this.countdownToNextSheep = countdownToNextSheep;
        this.sheepInWave_stored = sheepInWave;
        this.side = side;
    }

    /**
     * A new spawner with the same settings and its own run state, so one preset can run twice.
     */
    public WaveData copy() {
        // The count array is passed by reference, and the run code only reads it.
        return new WaveData(waveOffset, waveTimer, countdownToNextSheep, startingDirection, wanderRate, wanderLean, wanderDirection, minPixel,
                maxPixel, side, numberOfWaves, sheepInWave_stored);
    }

    public void hookInLevel(GameScreen gameRef, Level levelRef) {
        this.gameRef = gameRef;
        this.levelRef = levelRef;
    }

    public void initWave() {
        flipped = false;
        currentWave = 1;
        countdownToNextWave = waveOffset;
        countdownToNextSheepInWave = 0;
        sheepInWave = new ArrayList<Integer>();
        // Expands the counts into one entry per sheep, so {0, 2, 1} gives [1, 1, 2] before
        // shuffling.
        for (int i = 0; i<sheepInWave_stored.length; i++) {
            for (int j = 0; j<sheepInWave_stored[i]; j++) {
                sheepInWave.add(i);
            }
        }
        Collections.shuffle(sheepInWave);
        complete = false;
    }

    public void initWave(boolean flip) {
        initWave();
        // flip is set after calling initWave, because initWave clears it.
        flipped = flip;
    }

    private void wavePhaseComplete() {
        if (currentWave == numberOfWaves) {
            levelRef.waveComplete();
            complete = true;
        } else {
            currentWave++;
            countdownToNextWave = waveTimer;
            countdownToNextSheepInWave = 0;
            // sheepInWave is empty at this point, so adding the counts again gives a fresh
            // shuffled phase with the same makeup.
            for (int i = 0; i<sheepInWave_stored.length; i++) {
                for (int j = 0; j<sheepInWave_stored[i]; j++) {
                    sheepInWave.add(i);
                }
            }
            Collections.shuffle(sheepInWave);
        }
    }

    public void update() {
        if (complete) {
            return;
        }
        // Once the wait ends, a sheep spawns at once and then every countdownToNextSheep + 1
        // ticks: with a gap of 2, spawns fall on ticks t, t+3 and t+6.
        if (countdownToNextWave == 0) {
            if (countdownToNextSheepInWave == 0) {
                spawnSheep();
                countdownToNextSheepInWave = countdownToNextSheep;
            } else {
                countdownToNextSheepInWave -= 1;
            }
            // The phase ends on the same tick as its last spawn, so the next phase's waveTimer
            // wait starts on the following tick.
            if (sheepInWave.size() == 0) {
                wavePhaseComplete();
            }
        } else {
            countdownToNextWave -= 1;
        }
    }

    public void spawnSheep() {
        int sheepType = sheepInWave.remove(0);
        if (flipped) {
            // Mirrors the heading as pi minus the angle, so 0 becomes pi. side and wanderDirection
            // are negated to match.
            float fDirection = (float) -(startingDirection-Math.PI);
            gameRef.spawnSheep(sheepType, fDirection, wanderRate, wanderLean, minPixel, maxPixel, -side, -wanderDirection);
        } else {
            gameRef.spawnSheep(sheepType, startingDirection, wanderRate, wanderLean, minPixel, maxPixel, side, wanderDirection);
        }
    }

    /**
     * Runs the same per-tick steps as update and wavePhaseComplete inline, but removes sheep
     * instead of spawning them. The spawner ends in the state it would reach after Ticks updates,
     * and finishing here still calls waveComplete.
     */
    public void setTicks(int Ticks) {
        for (int i = 0; i<Ticks; i++) {
            if (complete) {
                return;
            }
            if (countdownToNextWave == 0) {
                if (countdownToNextSheepInWave == 0) {
                    countdownToNextSheepInWave = countdownToNextSheep;
                    sheepInWave.remove(0);
                } else {
                    countdownToNextSheepInWave -= 1;
                }
                if (sheepInWave.size() == 0) {
                    if (currentWave == numberOfWaves) {
                        levelRef.waveComplete();
                        complete = true;
                    } else {
                        currentWave++;
                        countdownToNextWave = waveTimer;
                        countdownToNextSheepInWave = 0;
                        for (int j = 0; j<sheepInWave_stored.length; j++) {
                            for (int k = 0; k<sheepInWave_stored[j]; k++) {
                                sheepInWave.add(j);
                            }
                        }
                        Collections.shuffle(sheepInWave);
                    }
                }
            } else {
                countdownToNextWave -= 1;
            }
        }
    }
}
