/*
 * Contract for an arcade wave source: load prepares the pattern pools, and each add method appends
 * one pattern to the given level wave list, passing the flip flag through.
 */
package com.sylaLix.data;

import com.sylaLix.levels.Level;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.GameScreen;

import java.util.ArrayList;

public interface DemonsAngelsArcadeI
{
	public void load();
	public void addUpperWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip);
	public void addMiddleWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip);
	public void addBottomWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip);
	public void addMegaWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip);
	

}
