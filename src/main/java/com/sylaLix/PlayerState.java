/*
 * Two static ints, so the whole program shares one copy of each.
 */
package com.sylaLix;

public class PlayerState {
	
	public static int levelsUnlocked;
	public static int currentSecondaryBomb;

}
