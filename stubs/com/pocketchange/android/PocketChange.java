// Stands in for the PocketChange SDK (rewards shown to the player, and its shop). It has nothing to show the player
// and its shop shows nothing; both are only counted.
package com.pocketchange.android;

import android.content.Intent;

public class PocketChange {
	public static int rewardChecks, shopOpenings;

	/** The screen showing what PocketChange has for the player, or null when it has nothing. */
	public static Intent getDisplayRewardIntent() {
		rewardChecks++;
		return null;
	}

	public static void openShop() {
		shopOpenings++;
	}
}
