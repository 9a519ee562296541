/*
 * A plain holder of eight public int fields, with no behaviour.
 */
package com.sylaLix;

public class LevelObject {
	public int score;
	public int wWool;
	public int uWool;
	public int bWool;
	public int rWool;
	public int ticks;
	public int world;
	public int levelIndex;
}
