/*
 * Opens the "my-prefs" preferences on load, discards the stored musicPlaying value, then sets it
 * true and flushes.
 */
package com.sylaLix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class DataManager {
	public static Preferences prefs;
	
	public static void load() {
		prefs = Gdx.app.getPreferences("my-prefs");
		
		prefs.getBoolean("musicPlaying");
		
		prefs.putBoolean("musicPlaying", true);
		prefs.flush();
	}
	
	public static void save() {
		
	}
	
	
}
