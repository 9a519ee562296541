/*
 * Runs a shared static list of updatables once per frame; init must run first, and finished
 * entries are dropped.
 */
package com.welsavo.util;

import java.util.ArrayList;

public class Updater {

	public static ArrayList<UpdatableI> updatables;
	
	public static void init() {
		updatables = new ArrayList<UpdatableI>();
	}
	
	public static void addToUpdateList(UpdatableI updatable) {
		updatables.add(updatable);
	}
	
	public static void update() {
		// Walking backwards means removing index i leaves the unvisited lower indices unshifted.
		for(int i = updatables.size()-1; i >= 0; i--) {
			
			updatables.get(i).frameUpdate();
			
			if(updatables.get(i).finishedUpdating() == true) {
				updatables.remove(i);
			}
		}
	}
}
