/*
 * Tracks nineteen achievements. init loads each one's unlocked flag from the "baamsSettings"
 * preferences. The check methods test game conditions and report any achievement that is still
 * locked through Game.actionResolver.achievementUnlocked. Each achievement is addressed by a fixed
 * index into the parallel ids and unlocked arrays, and every check method reads unlocked by that
 * index, so init must run before any check. A check keeps reporting on every call that meets its
 * condition until unlockSuccess, reached through Game.ofAchSuccess, marks that index true.
 */
package com.sylaLix;

import com.sylaLix.bombs.Bomb;
import com.sylaLix.scoring.Combo;
import com.sylaLix.sheepStuff.Sheep;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

public class AchievementManager {
	/**
	 * Opened in init from "baamsSettings"; each achievement is stored under the key "a" followed
	 * by its id.
	 */
	public static Preferences prefs;
	
	public static final String baaBaaBlackSheep_id 		= "1359462";
	public static final String itBegins_id 				= "1359472";
	public static final String carpetBaaming_id 		= "1362052";
	public static final String goRamIt_id 				= "1362062";
	public static final String smokeEmOut_id 			= "1362082";
	public static final String ronin_id 				= "1362072";
	public static final String baaRamEwe_id 			= "1362102";
	public static final String sheepocalypseNow_id 		= "1362092";
	public static final String arcadiaOvercome_id 		= "1362142";
	public static final String endOfAnEra_id 			= "1362152";
	public static final String iceAgeExtinction_id 		= "1362162";
	public static final String eweNeedMorePractice_id 	= "1362132";
	public static final String baamnation_id 			= "1362122";
	public static final String dominateGrasslandia_id 	= "1362202"; //complete Grasslands adventure level 15
	public static final String newDynasty_id 			= "1362212"; //complete Darklands adventure level 15
	public static final String worldsEnd_id 			= "1362222"; //complete Iceland adventure level 15
	public static final String eweWin_id 				= "1362172"; //Win 1 star on all the levels
	public static final String woolyForYou_id 			= "1362182"; //Win 2 stars on all the levels
	public static final String loveTheBaam_id 			= "1362192"; //Win 3 stars on all the levels
	
	/**
	 * Parallel to unlocked: entry i holds the id of the achievement whose flag is unlocked[i];
	 * init fills both in the same order.
	 */
	public static String ids[];
	
	private static int numOfAchieves;
	public static Boolean unlocked[];
	
	//local achievements representation
	public static Boolean baaBaaBlackSheep = false;
	public static Boolean itBegins = false;
	public static Boolean carpetBaaming = false;
	public static Boolean goRamIt = false;
	public static Boolean smokeEmOut = false;
	public static Boolean baaRamEwe = false;
	public static Boolean ronin = false;
	public static Boolean sheepocalypseNow = false;
	public static Boolean arcadiaOvercome = false;
	public static Boolean endOfAnEra = false;
	public static Boolean iceAgeExtinction = false;
	public static Boolean eweNeedMorePractice = false;
	public static Boolean baamnation = false;
	public static Boolean dominateGrasslandia = false;
	public static Boolean newDynasty = false;
	public static Boolean worldsEnd = false;
	public static Boolean eweWin = false;
	public static Boolean woolyForYou = false;
	public static Boolean loveTheBaam = false;
	
	public static void init() {
		prefs = Gdx.app.getPreferences("baamsSettings");
		// Must equal the number of slots filled below, because every check method addresses
		// entries 0 to 18 directly.
		numOfAchieves = 19;
		unlocked = new Boolean[numOfAchieves];
		ids = new String[numOfAchieves];
		
		// These copies from the local fields are replaced by initAchieve in the loop below, so
		// unlocked ends up holding the stored preference values.
		unlocked[0] = baaBaaBlackSheep;
		ids[0] = baaBaaBlackSheep_id;
		
		unlocked[1] = itBegins;
		ids[1] = itBegins_id;
		
		unlocked[2] = carpetBaaming;
		ids[2] = carpetBaaming_id;
		
		unlocked[3] = goRamIt;
		ids[3] = goRamIt_id;
		
		unlocked[4] = smokeEmOut;
		ids[4] = smokeEmOut_id;
		
		unlocked[5] = baaRamEwe;
		ids[5] = baaRamEwe_id;
		
		unlocked[6] = ronin;
		ids[6] = ronin_id;
		
		unlocked[7] = sheepocalypseNow;
		ids[7] = sheepocalypseNow_id;
		
		unlocked[8] = arcadiaOvercome;
		ids[8] = arcadiaOvercome_id;
		
		unlocked[9] = endOfAnEra;
		ids[9] = endOfAnEra_id;
		
		unlocked[10] = iceAgeExtinction;
		ids[10] = iceAgeExtinction_id;
		
		unlocked[11] = eweNeedMorePractice;
		ids[11] = eweNeedMorePractice_id;
		
		unlocked[12] = baamnation;
		ids[12] = baamnation_id;
		
		unlocked[13] = dominateGrasslandia;
		ids[13] = dominateGrasslandia_id;
		
		unlocked[14] = newDynasty;
		ids[14] = newDynasty_id;
		
		unlocked[15] = worldsEnd;
		ids[15] = worldsEnd_id;
		
		unlocked[16] = eweWin;
		ids[16] = eweWin_id;
		
		unlocked[17] = woolyForYou;
		ids[17] = woolyForYou_id;
		
		unlocked[18] = loveTheBaam;
		ids[18] = loveTheBaam_id;
		
		for (int i=0; i<numOfAchieves; i++) {
			initAchieve(i);
		}
	}
	
	private static void initAchieve(int index) {
		// libGDX returns false for a missing key, so an achievement that was never saved counts as
		// locked.
		unlocked[index] = prefs.getBoolean("a"+ids[index]);
	}
	
	/**
	 * Each block runs only while its achievement is locked and scans combo.sheeps, so one call can
	 * report several achievements.
	 */
	public static void checkComboAchievement(Combo combo) {
		
		if (unlocked[0]==false) {
			// Counts black sheep in the combo whatever bomb killed them.
			int bc=0;
			for (int i=0;i<combo.sheeps.size();i++) {
				if (combo.sheeps.get(i).type==Sheep.BLACK) {
					bc++;
				}
			}
			// Needs six or more black sheep in a single combo, so five is not enough.
			if (bc>=6) {
				Game.actionResolver.achievementUnlocked(baaBaaBlackSheep_id);
			}
		}
		if (unlocked[1]==false) {
			// Any combo with at least one sheep qualifies.
			if (combo.sheeps.size()>0) {
				Game.actionResolver.achievementUnlocked(itBegins_id);
			}
		}
		
		if(unlocked[2] == false) {
			// The size test only skips the scan. The count of airstrike kills below must
			// also reach 8.
			if (combo.sheeps.size()>=8){
				int c=0;
				for(int i=0; i<combo.sheeps.size();i++) {
					if (combo.sheeps.get(i).deathBomb == Bomb.AIRSTRIKE) {
						c++;
					}
					
				}
				if(c>=8)
					Game.actionResolver.achievementUnlocked(carpetBaaming_id);
			}
		}
		
		if(unlocked[3] == false && combo.sheeps.size()>=4) {
			// Counts sheep killed by the ram bomb; five are needed.
			int c=0;
			for(int i=0; i<combo.sheeps.size();i++) {
				if (combo.sheeps.get(i).deathBomb == Bomb.RAM) {
					c++;
				}
			}
			if (c>=5)
				Game.actionResolver.achievementUnlocked(goRamIt_id);
		}
		
		if(unlocked[4] == false && combo.sheeps.size()>=3) {
			int c=0;
			for(int i=0; i<combo.sheeps.size();i++) {
				// Only ninja sheep killed by a normal bomb count; three are needed.
				if (combo.sheeps.get(i).deathBomb == Bomb.NORMAL && combo.sheeps.get(i).type==Sheep.NINJA) {
					c++;
				}
			}
			if (c>=3)
				Game.actionResolver.achievementUnlocked(smokeEmOut_id);
		}
		
		if (unlocked[5]==false) {
			// The else-if chain sets at most one flag per sheep, and all three types must appear,
			// so a combo of three white sheep fails.
			Boolean b=false, r=false, e=false;
			if (combo.sheeps.size()>=3) {
				for (int i=0;i<combo.sheeps.size();i++) {
					if (combo.sheeps.get(i).type==Sheep.WHITE) {
						b=true;
					}
					else if (combo.sheeps.get(i).type==Sheep.RAM) {
						r=true;
					}
					else if (combo.sheeps.get(i).type==Sheep.SHIELD) {
						e=true;
					}
				}
				if (b && r && e) {
					Game.actionResolver.achievementUnlocked(baaRamEwe_id);
				}
			}
		}
		if(unlocked[6] == false && combo.sheeps.size()>=3) {
			int c=0;
			for(int i=0; i<combo.sheeps.size();i++) {
				// Both the sheep type and the killing bomb must be samurai; two such sheep are
				// needed.
				if (combo.sheeps.get(i).deathBomb == Bomb.SAMURAI && combo.sheeps.get(i).type==Sheep.SAMURAI) {
					c++;
				}
			}
			if (c>=2)
				Game.actionResolver.achievementUnlocked(ronin_id);
		}		
		// Needs ten sheep killed by napalm. For example, twelve sheep with only nine such sheep
		// does not qualify.
		if(unlocked[7] == false && combo.sheeps.size()>=10) {
			int c=0;
			for(int i=0; i<combo.sheeps.size();i++) {
				if (combo.sheeps.get(i).deathBomb == Bomb.NAPALM ){
					c++;
				}
			}
			if (c>=10)
				Game.actionResolver.achievementUnlocked(sheepocalypseNow_id);
		}		
	}
	
	/**
	 * Reports whenever it is called while locked; the caller decides when the condition holds.
	 */
	public static void checkEweNeedMorePractice() {
		if (unlocked[11] == false) {
			Game.actionResolver.achievementUnlocked(eweNeedMorePractice_id);
		}
	}
	
	/**
	 * Follows the same pattern as checkEweNeedMorePractice, for index 12.
	 */
	public static void checkBaamnation() {
		if (unlocked[12] == false) {
			Game.actionResolver.achievementUnlocked(baamnation_id);
		}
	}
	
	public static void checkLevelAchievement() {
		
	}
	/**
	 * Index 14 is the fifteenth level of each world, and the saved score must be strictly above
	 * starLevels[0], so a score equal to it does not count.
	 */
	public static void checkGlobalAchievements() {
		if (unlocked[13] == false) {
			if (State.getLevelScore(Data.grassWorld.get(14)) > Data.grassWorld.get(14).starLevels[0]) { 
				Game.actionResolver.achievementUnlocked(dominateGrasslandia_id);
			}
		}
		if (unlocked[14] == false) {
			if (State.getLevelScore(Data.darkWorld.get(14)) > Data.darkWorld.get(14).starLevels[0]) { 
				Game.actionResolver.achievementUnlocked(newDynasty_id);
			}
		}
		if (unlocked[15] == false) {
			if (State.getLevelScore(Data.iceWorld.get(14)) > Data.iceWorld.get(14).starLevels[0]) { 
				Game.actionResolver.achievementUnlocked(worldsEnd_id);
			}
		}
		
		//check for complete all levels with 1 star
		if (unlocked[16] == false) {
			int i = 0;
			
			// Walks levels 0 to 14 and stops at the first index where any world's score fails;
			// reaching i == 14 means all 45 levels passed. For example, if ice level 3 fails, the
			// loop breaks at i = 3 and nothing is reported.
			while (i < 15) {
				if (State.getLevelScore(Data.grassWorld.get(i)) > Data.grassWorld.get(i).starLevels[0]
						&& State.getLevelScore(Data.darkWorld.get(i)) > Data.darkWorld.get(i).starLevels[0]
						&& State.getLevelScore(Data.iceWorld.get(i)) > Data.iceWorld.get(i).starLevels[0])  {
					if (i == 14) {
						Game.actionResolver.achievementUnlocked(eweWin_id);
					}
				} else {
					break;
				}
				i++;
			}
		}
		//check for complete all levels with 2 stars
		if (unlocked[17] == false) {
			int i = 0;
			while (i < 15) {
				// Same walk as above, tested against the second threshold, starLevels[1].
				if (State.getLevelScore(Data.grassWorld.get(i)) > Data.grassWorld.get(i).starLevels[1]
						&& State.getLevelScore(Data.darkWorld.get(i)) > Data.darkWorld.get(i).starLevels[1]
						&& State.getLevelScore(Data.iceWorld.get(i)) > Data.iceWorld.get(i).starLevels[1])  {
					if (i == 14) {
						Game.actionResolver.achievementUnlocked(woolyForYou_id);
					}
				} else {
					break;
				}
				i++;
			}
		}
		//check for all levels with 3 stars
		if (unlocked[18] == false) {
			int i = 0;
			while (i < 15) {
				// Same walk, tested against starLevels[2].
				if (State.getLevelScore(Data.grassWorld.get(i)) > Data.grassWorld.get(i).starLevels[2]
						&& State.getLevelScore(Data.darkWorld.get(i)) > Data.darkWorld.get(i).starLevels[2]
						&& State.getLevelScore(Data.iceWorld.get(i)) > Data.iceWorld.get(i).starLevels[2])  {
					if (i == 14) {
						Game.actionResolver.achievementUnlocked(loveTheBaam_id);
					}
				} else {
					break;
				}
				i++;
			}
		}
		
	}
	/**
	 * Maps a world constant to its arcade achievement; any other value reports nothing.
	 */
	public static void arcadeAchievement(int world) {
		if (world == State.GRASS_WORLD) {
			if (unlocked[8] == false) {
				Game.actionResolver.achievementUnlocked(arcadiaOvercome_id);
			}
		} else if (world == State.DARK_WORLD) {
			if (unlocked[9] == false) {
				Game.actionResolver.achievementUnlocked(endOfAnEra_id);
			}
		}
		if (world == State.ICE_WORLD) {
			if (unlocked[10] == false) {
				Game.actionResolver.achievementUnlocked(iceAgeExtinction_id);
			}
		}
	}
	
	public static void unlockSuccess(String id){
		// The preference is written even when id matches no entry; each matching array entry is
		// set true so later checks skip it.
		prefs.putBoolean("a"+ id, true);
		for (int i=0; i<numOfAchieves; i++) {
			if (ids[i].equals(id)){
				unlocked[i] = true;
			}
		}
	}
	
}
