/*
 * Holds the player's saved state in static fields and mirrors it into a libGDX Preferences store
 * named "baamsSettings". init must run first. It gets prefs, allocates the score and secondary
 * arrays, then either writes first-run defaults or loads saved values, and applies one-time wool
 * grants and overrides keyed on Game.version. initUpgrades then builds the itemInfos table from
 * the stored upgrade levels and unlock flags; getItemInfo, goldChance, getBombCapacity,
 * newItemUnlocked and saveUpgrades all read that table. Level scores, arcade high-score tables,
 * wool balances and tutorial flags are read and written under string keys, and only some setters
 * flush, so the rest rely on a later flush.
 */
package com.sylaLix;

import com.sylaLix.data.ItemInfo;
import com.sylaLix.data.UpgradeItemInfo;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.levels.Level;
import com.sylaLix.levels.LevelData;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import java.util.ArrayList;

/**
 * All members are static, so every screen shares one copy; prefs is null until init runs, and each
 * method that touches prefs needs init to have run first.
 */
public class State {
	// does not reset
	public static boolean soundEnabled, musicEnabled, showRateScreen,
			fullVersion, bombP1, bombP2;
	/**
	 * totalScore is the only field here given an initial value; the rest are set by init, load or
	 * the version overrides.
	 */
	public static int  totalScore = 0, timesOpened,
			currentWorld, currentSecondary, levelsPlayed,
			consecutiveDaysLogged, iceLevelsUnlocked, darkLevelsUnlocked, grassLevelsUnlocked,
			 graphics, woolMult;
	/**
	 * Allocated with 20 slots each by init, which does nothing else with them.
	 */
	public static int[] grassScores, darkScores, iceScores;
	/**
	 * Four-step tables indexed by an item's upgradeLevel (0 to 3) and filled by initUpgrades; a
	 * level outside 0 to 3 would index past their ends.
	 */
	public static float[] goldChance, bombCD, bombRadius;
	public static int[] goldValue ;
	/**
	 * Indexed by the secondary ids AIRSTRIKE (0), SHURIKEN (1), NAPALM (2), PROX (3) and
	 * INSANE_SHEEP_POSSE (15); true means that secondary is unlocked.
	 */
	public static boolean[] secondaryBombs; 
	/**
	 * Sized 20 by initUpgrades, but only indexes 0 to 5, 8 and 10 to 12 get an ItemInfo; the rest
	 * stay null.
	 */
	public static ItemInfo itemInfos[];

	public static  boolean facebookPostedToday;

	/**
	 * woolAmount is the local balance and serverWool the last balance stored from the server;
	 * getTotalWool combines them with the outstanding spend.
	 */
	private static int woolAmount, serverWool;
	public static boolean useLocalWool;
	
	// Tutorials
	public static boolean tutorialTouch, tutorialSecondary, tutorialCombos,
			tutorialSecondaryNotReady, comboTutorial, starPerkTutorial,
			firstSecondaryTutorial, bombPlacementTutorial, woolTutorial,
			outOfBombsTutorial, unlockUpgradeTutorial, helpOutTutorial,
			ninjaTutorial, iceTutorial, twoSecondaryTutorial;
 
	/**
	 * Slot numbers in itemInfos; WOOL_X2_INFO, WOOL_X3_INFO, BOMB_P1_INFO, BOMB_P2_INFO and
	 * NAPALM_INFO are declared with the star constants further down.
	 */
	public static  final int GOLD_INFO = 0, BOMB_CD_INFO = 1, BOMB_RADIUS_INFO = 2,
			AIRSTRIKE_INFO = 3, SHURIKEN_INFO = 4,
			PROX_MINE_INFO = 10, SUPER_BOMB_INFO = 11, INSANE_SHEEP_POSSE_INFO = 12;
	/**
	 * Preference keys; each one also serves as an item's stringRef, and adding "unlocked" or
	 * "count" to it forms that item's unlock-flag or consumable-count key.
	 */
	public static final String BUY_TUTORIAL_COMPLETE = "buyTutorial", GOLD_INFO_LEVEL = "goldInfo",
			BOMB_CD_INFO_LEVEL = "bombCDInfo",
			BOMB_RADIUS_INFO_LEVEL = "bombRadiusInfo",
			AIRSTRIKE_INFO_LEVEL = "airstrikeInfo",
			SHURIKEN_INFO_LEVEL = "shurikenInfo",
			NAPALM_INFO_LEVEL = "napalmInfo",
			SUPER_BOMB_INFO_LEVEL = "superBombInfo",
			BOMB_P1_INFO_LEVEL = "bombP1Info",
			PROX_MINE_INFO_LEVEL = "proxMineInfo",
			INSANE_SHEEP_POSSE_INFO_LEVEL = "ispInfo";
 
	public static Preferences prefs;
	
	/**
	 * Upper bound of the scan in newItemUnlocked, so it covers itemInfos slots 0 to 10 only.
	 */
	public static final int NUM_UPGRADABLES = 11;

	public static  final int GRASS_WORLD = 0, DARK_WORLD = 1, ICE_WORLD = 2;
	public static  final int GRAPHICS_LOW = 0, GRAPHICS_HIGH = 1, GRAPHICS_AUTO = 2;
	public static  final int GRASS_END_OF_FREE = 8, DARK_END_OF_FREE = 7,
			ICE_END_OF_FREE = 7;
	/**
	 * Not final, because load uses them as floors for the unlocked-level counts.
	 */
	public static  int BASE_GRASS_LEVELS = 1, BASE_DARK_LEVELS = 1,
			BASE_ICE_LEVELS = 1;
	/**
	 * Not final, because init sets all three to 0 when Game.version is 2.
	 */
	public static int GRASS_DA_STARS = 10, DARK_DA_STARS = 6, ICE_DA_STARS = 6;
 
	public static final int STARS_FOR_BOMB_CD = 95, STARS_FOR_BOMB_RADIUS = 110,  STARS_FOR_AIRSTRIKE = 5, STARS_FOR_SHURIKEN = 20, 
			WOOL_X3_INFO = 7, WOOL_X2_INFO = 6, BOMB_P1_INFO = 8,
			BOMB_P2_INFO = 9,  STARS_FOR_BOMB_P1 = 80,
			STARS_FOR_BOMB_P2 = 135, STARS_FOR_GOLD_SHEEP = 35, STARS_FOR_NAPALM = 50,
			STARS_FOR_WOOL_X3 = 125, STARS_FOR_WOOL_X2 = 65,
			NAPALM_INFO = 5, CONSUMABLE = 2, SECONDARY_BOMB = 1, AUX = 0;
	
	
	public static void init() {

		// Must come first, since every later branch and save call in init reads or writes prefs.
		prefs = Gdx.app.getPreferences("baamsSettings");

	  	
	   	// multipliers
		multX2 = false;
		multX3 = false;

		// one time power ups
		bombP1 = false;
		bombP2 = false;
		featuredAdShown = false;
		levelsPlayed = 0;
		woolMult = 0;

		// These arrays are created before the prefs branch because load and the first-run defaults
		// both write into secondaryBombs.
		grassScores = new int[20];
		darkScores = new int[20];
		iceScores = new int[20];

		secondaryBombs = new boolean[30];
		useLocalWool = false;

		// getBoolean yields false for a missing key, so a fresh install takes the first-run
		// branch, and setting "initialized" below sends every later launch to load().
		if (!prefs.getBoolean("initialized")) {	
			
			// initialize all game settings
			
			soundEnabled = true;
			musicEnabled = true;
			
			showRateScreen = true;
			timesOpened = 1;
			
			fullVersion = false;
			graphics = GRAPHICS_AUTO;

			// Covers all 30 slots, including ids such as 15 that load reads one by one.
			for (int i = 0; i < 30 ; i++) {
				secondaryBombs[i] = false;
			}
			currentSecondary = NONE;
			grassLevelsUnlocked = 1;
			darkLevelsUnlocked = 1;
			iceLevelsUnlocked = 1;
			// No single save call in this branch flushes everything, but saveLevelData and
			// saveTutorialState each flush. These puts, and the option values from
			// saveOptionsSettings, are written to storage by the flush at the end of
			// saveTutorialState.
			prefs.putBoolean("facebookPostedToday", false);
			prefs.putBoolean("showRateScreen", true);
			prefs.putBoolean("initialized", true);
			prefs.putBoolean("buyTutorial", false);
			prefs.putInteger("timesOpened", timesOpened);
			prefs.putBoolean("useLocalWool", false);
			prefs.putInteger("graphics", graphics);
			saveLevelData();
			saveOptionsSettings();
			saveTutorialState();

			
		} else { // if already initialized
			
			// One-time step for installs saved before "updated1" existed. It turns the rate screen
			// back on in prefs before load() reads showRateScreen, so the change takes effect on
			// this launch too.
			if(!prefs.getBoolean("updated1")) {
				prefs.putBoolean("updated1", true);
				prefs.putBoolean("showRateScreen", true);
			}
			load();
			// load() has just set timesOpened from prefs, so this counts the current launch and
			// stores it without flushing.
			timesOpened++;
			prefs.putInteger("timesOpened", timesOpened);
		}
		
		// Paired flag, so a full-version owner gets the 4000 wool bonus once: after
		// "fullVersionWool" is set, this test fails on every later launch.
		if(prefs.getBoolean("fullVersion") && !prefs.getBoolean("fullVersionWool")) {
			prefs.putBoolean("fullVersionWool", true);
			addWool(4000);
		}
		
		if (Game.version == 0) {
			fullVersion = true;
			addWool(10000);
			unlockSecondary(INSANE_SHEEP_POSSE);
			unlockSecondary(SHURIKEN);
			currentSecondary = INSANE_SHEEP_POSSE;
		}
		
		if (Game.version == 3) {
			fullVersion = true;
		}
		
		// Sets these only in memory without saving. Zeroing the star thresholds and Constants
		// world-star counts removes the star gate on those worlds for this run.
		if(Game.version == 2) {
			fullVersion = true;
			secondaryBombs[AIRSTRIKE] = false;
			secondaryBombs[SHURIKEN] = true;
			secondaryBombs[NAPALM] = true;
			currentSecondary = AIRSTRIKE;
			grassLevelsUnlocked = 15;
			darkLevelsUnlocked = 15;
			iceLevelsUnlocked = 13;
			GRASS_DA_STARS = 0;
			DARK_DA_STARS = 0;
			ICE_DA_STARS = 0;
			Constants.DARK_WORLD_STARS = 0;
			Constants.ICE_WORLD_STARS = 0;
		}
		
	}
	
	/**
	 * Read-and-clear: returns the stored flag and resets it to false, so a second call returns
	 * false until openMidLevel runs again. The reset is not flushed here.
	 */
	public static boolean wasOpenMidLevel() {
		Boolean wasOpen =  prefs.getBoolean("openMidlevel");
		prefs.putBoolean("openMidlevel",false);
		return wasOpen;		
	}
	
	public static void notOpenMidLevel() {
		prefs.putBoolean("openMidlevel",false);			
	}
	
	/**
	 * Flushes at once, so the flag and object count reach storage even if the app is then stopped
	 * without a normal save.
	 */
	public static void openMidLevel(int objectsOpen){
		prefs.putBoolean("openMidlevel",true);	
		prefs.putInteger("objectsOpen", objectsOpen)	;	
		prefs.flush();
	}
	
	/**
	 * Returns the count written by openMidLevel, or 0 if none was ever stored.
	 */
	public static int getSerialObjCount() {
		return prefs.getInteger("objectsOpen");		
	}
	
	/**
	 * Changes memory only and writes nothing to prefs; a later saveLevelData or saveTutorialState
	 * call is needed to persist the reset. The later tutorial flags are left as they are.
	 */
	public static void resetData() {
		tutorialTouch = false;
		tutorialSecondary = false;
		tutorialCombos = false;
		tutorialSecondaryNotReady = false;
		secondaryBombs[AIRSTRIKE] = false;
		secondaryBombs[SHURIKEN] = false;
		secondaryBombs[NAPALM] = false;
		secondaryBombs[PROX] = false;
		secondaryBombs[INSANE_SHEEP_POSSE] = false;
		currentSecondary = NONE;		
		grassLevelsUnlocked = 1;
		darkLevelsUnlocked = 1;
		iceLevelsUnlocked = 1;
	}
	
	/**
	 * Copies each saved value into its static field. Missing keys come back as 0 or false, so a
	 * key added later reads as off or zero on older installs.
	 */
	public static void load() {
		woolAmount = prefs.getInteger("woolAmount");
		serverWool = prefs.getInteger("serverWool"); // already set to 0 if not there
		graphics = prefs.getInteger("graphics");
		consecutiveDaysLogged = prefs.getInteger("daysInARow");
		facebookPostedToday = prefs.getBoolean("facebookPostedToday");
		timesOpened = prefs.getInteger("timesOpened");
		showRateScreen = prefs.getBoolean("showRateScreen");
		fullVersion = prefs.getBoolean("fullVersion");
		useLocalWool = prefs.getBoolean("useLocalWool");

		musicEnabled =  prefs.getBoolean("musicEnabled");
		soundEnabled =  prefs.getBoolean("soundEnabled");

		currentWorld = prefs.getInteger("currentWorld");

		// Math.max gives a floor, so a missing or 0 value still leaves BASE_* levels unlocked; for
		// example, a stored 0 becomes 1.
		grassLevelsUnlocked = Math.max(BASE_GRASS_LEVELS,prefs.getInteger("grassLevelsUnlocked"));
		darkLevelsUnlocked = Math.max(BASE_DARK_LEVELS,prefs.getInteger("darkLevelsUnlocked"));
		iceLevelsUnlocked = Math.max(BASE_ICE_LEVELS,prefs.getInteger("iceLevelsUnlocked"));

		currentSecondary = prefs.getInteger("currentSecondary");
		secondaryBombs[AIRSTRIKE] = prefs.getBoolean("airstrikeUnlocked");
		secondaryBombs[SHURIKEN] = prefs.getBoolean("shurikenUnlocked");
		secondaryBombs[NAPALM] = prefs.getBoolean("napalmUnlocked");
		secondaryBombs[PROX] = prefs.getBoolean("proxMineUnlocked");
		secondaryBombs[INSANE_SHEEP_POSSE] = prefs.getBoolean("ispUnlocked");

		// tutorial
		tutorialTouch = prefs.getBoolean("tutorialTouch");
		tutorialSecondary = prefs.getBoolean("tutorialSecondary");
		tutorialCombos = prefs.getBoolean("tutorialCombos");
		tutorialSecondaryNotReady = prefs.getBoolean("tutorialSecondaryNotReady");
		comboTutorial = prefs.getBoolean("comboTutorial");
		firstSecondaryTutorial = prefs.getBoolean("firstSecondaryTutorial");
		bombPlacementTutorial = prefs.getBoolean("bombPlacementTutorial");
		woolTutorial = prefs.getBoolean("woolTutorial");
		outOfBombsTutorial = prefs.getBoolean("outOfBombsTutorial");
		starPerkTutorial = prefs.getBoolean("starPerkTutorial");
		unlockUpgradeTutorial = prefs.getBoolean("unlockUpgradeTutorial");
		twoSecondaryTutorial = prefs.getBoolean("twoSecondaryTutorial");
		helpOutTutorial = prefs.getBoolean("helpOutTutorial");
		ninjaTutorial = prefs.getBoolean("ninjaTutorial");
		iceTutorial = prefs.getBoolean("iceTutorial");
		woolMult = prefs.getInteger("woolMult");

	}
	/**
	 * Builds itemInfos from constant prices and text plus each item's stored upgrade level and
	 * "<stringRef>unlocked" flag. Needs prefs from init, and must finish before any caller of
	 * getItemInfo, goldChance, goldValue, getBombCapacity or saveUpgrades.
	 */
	public static void initUpgrades() {

		// bomb radius, increase
		bombRadius = new float[4];
		bombRadius[0] = 1.0f;
		bombRadius[1] = 1.1f;
		bombRadius[2] = 1.2f;
		bombRadius[3] = 1.3f;

		//  cd
		bombCD = new float[4];
		// Indexed by the cooldown item's upgradeLevel: level 0 gives 2.5, level 3 gives 1.5,
		// matching the item's upgrade texts below.
		bombCD[0] = 2.5f;
		bombCD[1] = 2.2f;
		bombCD[2] = 1.9f;
		bombCD[3] = 1.5f;
		itemInfos = new ItemInfo[20];
		numStars();
		
		// gold sheep
		goldChance = new float[4]; 
		goldChance[0] = 0.10f; // 10%
		goldChance[1] = 0.25f; // 25%
		goldChance[2] = 0.50f; // 50%
		goldChance[3] = 1.00f;
		
		// Paired with goldChance by the same index, so level 2 means a 50% show chance and 35
		// wool.
		goldValue = new int[4]; 
		goldValue[0] = 10; 
		goldValue[1] = 20; 
		goldValue[2] = 35; 
		goldValue[3] = 50;  
		
		ItemInfo i;
	
		i = new ItemInfo();		
		i.name = "Gold Sheep";
		i.index = GOLD_INFO;
		i.type = AUX;
		i.whatItDoes = "Bait out the elusive gold sheep.  They give 100 points and a lot of wool!  There is a chance that he will show up on each level.";

		i.upgradeLevel = prefs.getInteger("goldInfo");
		i.upgrade1text = "25% show rate\nWorth 20 wool";
		i.upgrade2text = "50% show rate\nWorth 35 wool";
		i.upgrade3text = "100% show rate\nWorth 50 wool";

		i.unlockCost = 1000;
		i.upgrade1cost = 1000;
		i.upgrade2cost = 5000;
		i.upgrade3cost = 20000; 
		i.stringRef = GOLD_INFO_LEVEL;
		i.locked =  !prefs.getBoolean(GOLD_INFO_LEVEL + "unlocked");
		i.starsToUnlock = 200;
		i.unlockImage= "goldSheepUnlocked.png";
		itemInfos[GOLD_INFO] = i;
		
		ItemInfo i1;
		
		i1 = new ItemInfo();		
		i1.name = "Cooldown";
		i1.index = BOMB_CD_INFO;
		i1.type = AUX;

		i1.whatItDoes = "Decrease the time it takes to replenish bombs.  Normally it takes 2.5 seconds but you can reduce it to 1.5!";
		i1.upgradeLevel = prefs.getInteger("bombCDInfo");
		i1.upgrade1text = "Bombs come back\nafter 2.2 seconds";
		i1.upgrade2text = "Bombs come back\nafter 1.9 seconds";
		i1.upgrade3text = "Bombs come back\nafter 1.5 seconds";

		i1.unlockCost = 2000;
		i1.upgrade1cost = 3500;
		i1.upgrade2cost = 10000;
		i1.upgrade3cost = 20000;
		i1.stringRef = BOMB_CD_INFO_LEVEL;
		i1.locked = !prefs.getBoolean(BOMB_CD_INFO_LEVEL + "unlocked");
		i1.starsToUnlock = 200;
		i1.unlockImage= "bombCdUnlocked.png";
		itemInfos[BOMB_CD_INFO] = i1;
		
		ItemInfo i2;
		
		i2 = new ItemInfo();
		i2.type = AUX;

		i2.name = "Radius";
		i2.index = BOMB_RADIUS_INFO;
		
		i2.whatItDoes = "Increase your normal bomb explosion radius.  "
				+ "You can max it out at 130% larger then normal!";
		
		i2.upgradeLevel = prefs.getInteger("bombRadiusInfo");
		i2.upgrade1text = "Bomb explosion is\n110% larger";
		i2.upgrade2text = "Bomb explosion is\n120% larger";
		i2.upgrade3text = "Bomb explosion is\n130% larger";

		i2.unlockCost = 2000;
		i2.upgrade1cost = 5000;
		i2.upgrade2cost = 15000;
		i2.upgrade3cost = 25000;
		i2.stringRef = BOMB_RADIUS_INFO_LEVEL;
		i2.locked =  !prefs.getBoolean("bombRadiusInfounlocked");
		i2.starsToUnlock = 200;
		i2.unlockImage= "bombRadiusUnlocked.png"; 
		itemInfos[BOMB_RADIUS_INFO] = i2;

		////////////  secondary  //////////////////////
		
		
		ItemInfo i3 = new ItemInfo();
		i3.type = SECONDARY_BOMB; 
		i3.name = "Airstrike";
		i3.index = AIRSTRIKE_INFO;
		i3.whatItDoes = "The classic airstrike.  Drop a trail of bombs on those evil sheep."; 
		
		i3.upgradeLevel = prefs.getInteger("airstrikeInfo");
		i3.upgrade1text = "Extend airstrike\ndistance by 150%";
		i3.upgrade2text = "Airstrike deals\ndouble damage";
		i3.upgrade3text = "Airstrike spread\nincreased";

		i3.unlockCost = 50;
		i3.upgrade1cost = 500;
		i3.upgrade2cost = 3000;
		i3.upgrade3cost = 15000;
		i3.stringRef = AIRSTRIKE_INFO_LEVEL;
		i3.locked = !prefs.getBoolean("airstrikeInfounlocked");	
		i3.starsToUnlock = 200; 
		i3.unlockImage= "airstrikeUnlocked.png"; 
		itemInfos[AIRSTRIKE_INFO] = i3;

		
		ItemInfo i4 = new ItemInfo();
		i4.type = SECONDARY_BOMB;
		i4.name = "Shuriken";
		i4.index = SHURIKEN_INFO;
		i4.whatItDoes = "Beat the ninja sheep at their own game.  Throw out some shurikens to slice through herds of sheep.";
		i4.upgradeLevel = prefs.getInteger("shurikenInfo");
		i4.upgrade1text = "You throw\ntwo Shurikens";
		i4.upgrade2text = "You throw\nthree Shurikens";
		i4.upgrade3text = "You throw\nsix Shurikens";

		i4.unlockCost = 1000;
		i4.upgrade1cost = 1000;
		i4.upgrade2cost = 5000;
		i4.upgrade3cost = 15000;
		i4.stringRef = SHURIKEN_INFO_LEVEL;
		i4.locked = !prefs.getBoolean("shurikenInfounlocked");	
		i4.starsToUnlock = 200;
		i4.unlockImage= "shurikenUnlocked.png"; 

		itemInfos[SHURIKEN_INFO] = i4;

	
		ItemInfo i5 = new ItemInfo();
		i5.type = SECONDARY_BOMB;
		i5.name = "Napalm";
		i5.index = NAPALM_INFO;
			
		i5.upgradeLevel = prefs.getInteger("napalmInfo");
		i5.whatItDoes = "Drop a trail of napalm for those poor unsuspecting sheep to wander through.";
		i5.upgrade1text = "Distance increased\nby 150%";
		i5.upgrade2text = "Napalm spread\nincreased";
		i5.upgrade3text = "Burns shields\n& until target dies";

		i5.unlockCost = 2000;
		i5.upgrade1cost = 1000;
		i5.upgrade2cost = 5000;
		i5.upgrade3cost = 15000;
		i5.stringRef = NAPALM_INFO_LEVEL;
		i5.locked =  !prefs.getBoolean("napalmInfounlocked");
		i5.starsToUnlock = 200;
		i5.unlockImage= "napalmUnlocked.png"; 
		itemInfos[NAPALM_INFO] = i5;
			
		ItemInfo i10 = new ItemInfo();
		i10.type = SECONDARY_BOMB;
		i10.name = "Prox Mine";
		i10.index = PROX_MINE_INFO;
			
		i10.upgradeLevel = prefs.getInteger("proxMineInfo");
		i10.whatItDoes = "Throw out a group of proximity mines.  After they set up, they will detect and explode on incoming sheep. They pack a strong punch and are great vs ninjas and shield sheep.";
		i10.upgrade1text = "Throw six mines\n ";
		i10.upgrade2text = "Mines set up\nvery quickly";
		i10.upgrade3text = "Each mine explodes\n4 times";

		i10.unlockCost = 3000;
		i10.upgrade1cost = 1000;
		i10.upgrade2cost = 5000;
		i10.upgrade3cost = 15000;
		i10.stringRef = PROX_MINE_INFO_LEVEL;
		i10.locked =  !prefs.getBoolean("proxMineInfounlocked");
		i10.starsToUnlock = 200;
		itemInfos[PROX_MINE_INFO] = i10;
		
		ItemInfo i12 = new ItemInfo();
		i12.type = SECONDARY_BOMB;
		i12.name = "I.S.P.";
		i12.index = INSANE_SHEEP_POSSE_INFO;
			
		i12.upgradeLevel = prefs.getInteger("ispInfo");
		i12.whatItDoes = "Recruit the Insane Sheep Posse to your wool collecting cause!  Launch a group of Sheeplands craziest into the fray.  Starts with 6 rocket sheep, upgrade variety and size.";
		i12.upgrade1text = "8 Sheep,\nAdd samurai";
		i12.upgrade2text = "10 Sheep,\nAdd rams";
		i12.upgrade3text = "12 sheep! On fire!\nSuper Fast!";

		i12.unlockCost = 3000;
		i12.upgrade1cost = 3000;
		i12.upgrade2cost = 7000;
		i12.upgrade3cost = 15000;
		i12.stringRef = INSANE_SHEEP_POSSE_INFO_LEVEL;
		i12.locked = !prefs.getBoolean(INSANE_SHEEP_POSSE_INFO_LEVEL + "unlocked");
		i12.starsToUnlock = 200;
		itemInfos[INSANE_SHEEP_POSSE_INFO] = i12;
		
		ItemInfo i13 = new ItemInfo();
		i13.type = CONSUMABLE;
		i13.name = "Super Bomb";
		i13.index = SUPER_BOMB_INFO;
			
		// Sets no locked flag, and its count comes from the "superBombInfocount" key that
		// subtractConsumable and saveUpgrades write.
		i13.upgradeLevel = prefs.getInteger(SUPER_BOMB_INFO_LEVEL);

		i13.unlockCost = 1500;
		i13.whatItDoes = "Super bombs replace your normal bombs.  They fly twice as fast and recharge twice as quick. \n\n Buy this and wreak some havoc over the next 3 levels!";
		i13.stringRef = SUPER_BOMB_INFO_LEVEL;
		i13.starsToUnlock = 200;
		i13.consumable = true;
		i13.count = prefs.getInteger(SUPER_BOMB_INFO_LEVEL + "count");
		itemInfos[SUPER_BOMB_INFO] = i13;
		
		ItemInfo i15 = new ItemInfo();
		i15.type = AUX;
		i15.name = "Capacity";
		i15.index = BOMB_P1_INFO;
			
		i15.upgradeLevel = prefs.getInteger("bombP1Info");
		i15.whatItDoes = "Increase the maximum number of primary bombs you can have at a time.  Increase to a total of 8!  Unlocking this gives you 5 total.";
		i15.upgrade1text = "6 Bombs";
		i15.upgrade2text = "7 Bombs";
		i15.upgrade3text = "8 Bombs";
		
		i15.unlockCost = 5000;
		i15.upgrade1cost = 15000;
		i15.upgrade2cost = 25000;
		i15.upgrade3cost = 50000; 
		i15.stringRef = BOMB_P1_INFO_LEVEL;
		i15.locked =  !prefs.getBoolean("bombP1Infounlocked");
	  
		i15.starsToUnlock = 200;
	  
		itemInfos[BOMB_P1_INFO] = i15;
	}
	

	
	
	/**
	 * The case labels are plain numbers because AIRSTRIKE and the other ids are not final, and
	 * Java allows only constant expressions as case labels; if an id changes, its case must change
	 * too. Each unlock also makes that secondary the current one. The saveLevelData call flushes
	 * even for -1 (NONE), which changes nothing.
	 */
	public static void unlockSecondary(int type) {
		switch(type) {
		case -1:
			break;
		case 0:
			secondaryBombs[AIRSTRIKE] = true;
			prefs.putBoolean("airstrikeUnlocked", true);
			currentSecondary = AIRSTRIKE;
			break;
		case 1:
			secondaryBombs[SHURIKEN] = true;
			prefs.putBoolean("shurikenUnlocked", true);
			currentSecondary = SHURIKEN;
			break;
		case 2:
			secondaryBombs[NAPALM] = true;
			prefs.putBoolean("napalmUnlocked", true);
			currentSecondary = NAPALM;
			break;
		case 3:
			secondaryBombs[PROX] = true;
			prefs.putBoolean("proxMineUnlocked", true);
			currentSecondary = PROX;
			break;
		case 15:
			secondaryBombs[INSANE_SHEEP_POSSE] = true;
			prefs.putBoolean("ispUnlocked", true);
			currentSecondary = INSANE_SHEEP_POSSE;
			break;
		}
		saveLevelData();
	} 
	
	/**
	 * Consumables get no unlock flag. For secondaries, stringRef is compared with == to the key
	 * constants, so it matches only when it holds the same constant object that initUpgrades
	 * assigned. The item's own locked field is not changed here.
	 */
	public static void unlockItem(ItemInfo i) {
		if(i.type != CONSUMABLE) 
			prefs.putBoolean(i.stringRef+"unlocked", true);
		if(i.type == SECONDARY_BOMB) {
			if(i.stringRef == AIRSTRIKE_INFO_LEVEL)
				unlockSecondary(AIRSTRIKE);
			if(i.stringRef == PROX_MINE_INFO_LEVEL)
				unlockSecondary(PROX);
			if(i.stringRef == NAPALM_INFO_LEVEL)
				unlockSecondary(NAPALM);
			if(i.stringRef == SHURIKEN_INFO_LEVEL)
				unlockSecondary(SHURIKEN);
			if(i.stringRef == INSANE_SHEEP_POSSE_INFO_LEVEL)
				unlockSecondary(INSANE_SHEEP_POSSE);
		}
		prefs.flush(); 
	}
	
	// multipliers
	public static boolean multX2, multX3;

	/**
	 * X3 wins when both multipliers are set, and while bought wool (woolMult != 0) is shown as x3.
	 */
	public static float getWoolMult() {
		if (multX3 || woolMult != 0)
			return 3.0f;
		else if (multX2) {
			return 2.0f;
		}
		return 1.0f;
	} 
	
	/**
	 * A locked item gives 4 bombs; unlocking gives 5, and each upgrade level adds one, so level 3
	 * gives 4 + 3 + 1 = 8.
	 */
	public static float getBombCapacity() {
		ItemInfo i = getItemInfo(BOMB_P1_INFO);
		if(!i.locked) {
			return 4 + i.upgradeLevel + 1;
		} else {
			return 4;
		}
	}

	/**
	 * Unlocks at most one item per call: it returns the first slot from 0 to 10 that is locked and
	 * whose starsToUnlock is at most the current star total, or null if none qualifies. Only the
	 * in-memory locked field changes; no unlock flag is written to prefs.
	 */
	public static ItemInfo newItemUnlocked(){
		int numStars = numStars();
		for(int i =0; i < NUM_UPGRADABLES; i++) {
			// some slots below NUM_UPGRADABLES hold no item
			if(itemInfos[i] != null && numStars >= itemInfos[i].starsToUnlock && itemInfos[i].locked) {
				itemInfos[i].locked = false;
				return itemInfos[i];
			}
		}
		return null;
	}
	
	/**
	 * Increments the stored level key, not the ItemInfo's upgradeLevel field, and does not flush.
	 * saveUpgrades later writes upgradeLevel to the same key, so that field must be updated before
	 * saveUpgrades runs, or the increment is overwritten.
	 */
	public static void upgradeItem(ItemInfo i) {
		prefs.putBoolean(BUY_TUTORIAL_COMPLETE, true);
		prefs.putInteger(i.stringRef, prefs.getInteger(i.stringRef) + 1);
	}

	public static ItemInfo getItemInfo(int itemIndex) {
		return itemInfos[itemIndex];
	}
	

	/**
	 * Pads one-digit values to two characters, so 7 becomes "07" and 12 stays "12"; level keys
	 * rely on this fixed width.
	 */
	public static String intToString2(int i) {
		String out;
		if (i < 10) {
			out = "0" + Integer.toString(i);
		} else {
			out = Integer.toString(i);
		}
		return out;
	}
	
	/**
	 * saveUpgrades flushes, so the earlier puts reach storage there; the woolMult put made after
	 * it waits for a later flush.
	 */
	public static void save() {
		saveLevelData();
		saveOptionsSettings();
		saveTutorialState();
		saveUpgrades();		
		saveWoolMult();
	}

	public static void dontShowRateScreen() {
		prefs.putBoolean("showRateScreen", false);
		showRateScreen = false; 
	}
	
	public static boolean getShowRateScreen() {
		return showRateScreen;
	}
	
	public static void unlockFullVersion() {
		fullVersion = true;
		prefs.putBoolean("fullVersion", true);
	}
	
	/**
	 * Writes every item's in-memory upgradeLevel over its stored level, plus the super bomb count
	 * and the secondary flags. It needs initUpgrades to have filled each slot named here, or the
	 * lookup fails on null.
	 */
	public static void saveUpgrades() { 
		
		prefs.putInteger(GOLD_INFO_LEVEL, itemInfos[GOLD_INFO].upgradeLevel);
		prefs.putInteger(BOMB_CD_INFO_LEVEL, itemInfos[BOMB_CD_INFO].upgradeLevel);
		prefs.putInteger(BOMB_RADIUS_INFO_LEVEL, itemInfos[BOMB_RADIUS_INFO].upgradeLevel);
		prefs.putInteger(BOMB_P1_INFO_LEVEL, itemInfos[BOMB_P1_INFO].upgradeLevel);

		prefs.putInteger(AIRSTRIKE_INFO_LEVEL, itemInfos[AIRSTRIKE_INFO].upgradeLevel);
		prefs.putInteger(SHURIKEN_INFO_LEVEL, itemInfos[SHURIKEN_INFO].upgradeLevel);
		prefs.putInteger(NAPALM_INFO_LEVEL, itemInfos[NAPALM_INFO].upgradeLevel);
		prefs.putInteger(PROX_MINE_INFO_LEVEL, itemInfos[PROX_MINE_INFO].upgradeLevel);
		prefs.putInteger(INSANE_SHEEP_POSSE_INFO_LEVEL, itemInfos[INSANE_SHEEP_POSSE_INFO].upgradeLevel);
		  
		prefs.putInteger(SUPER_BOMB_INFO_LEVEL, itemInfos[SUPER_BOMB_INFO].upgradeLevel);

		prefs.putInteger(SUPER_BOMB_INFO_LEVEL + "count", itemInfos[SUPER_BOMB_INFO].count);

		prefs.putInteger("currentSecondary", currentSecondary);
		prefs.putBoolean("airstrikeUnlocked", secondaryBombs[AIRSTRIKE]);
		prefs.putBoolean("shurikenUnlocked", secondaryBombs[SHURIKEN]);
		prefs.putBoolean("napalmUnlocked", secondaryBombs[NAPALM]);
		prefs.putBoolean("proxMineUnlocked", secondaryBombs[PROX]);
		prefs.putBoolean("ispUnlocked", secondaryBombs[INSANE_SHEEP_POSSE]);

		prefs.flush();
	}
	
	public static void saveWoolMult() {
		prefs.putInteger("woolMult", woolMult);
	} 
	
	public static void saveCurrentSecondary() {
		prefs.putInteger("currentSecondary", currentSecondary);
	}

	public static void saveLevelData() {
		prefs.putInteger("currentWorld", currentWorld);
		prefs.putInteger("grassLevelsUnlocked", grassLevelsUnlocked);
		prefs.putInteger("darkLevelsUnlocked", darkLevelsUnlocked);
		prefs.putInteger("iceLevelsUnlocked", iceLevelsUnlocked);
		prefs.putInteger("currentSecondary", currentSecondary);
		prefs.putBoolean("airstrikeUnlocked", secondaryBombs[AIRSTRIKE]);
		prefs.putBoolean("shurikenUnlocked", secondaryBombs[SHURIKEN]);
		prefs.putBoolean("napalmUnlocked", secondaryBombs[NAPALM]);
		prefs.putBoolean("proxMineUnlocked", secondaryBombs[PROX]);
		prefs.putBoolean("ispUnlocked", secondaryBombs[INSANE_SHEEP_POSSE]);

		prefs.flush();
	}

	public static void saveOptionsSettings() {
		prefs.putBoolean("musicEnabled", musicEnabled);
		prefs.putBoolean("soundEnabled", soundEnabled);
	}

	public static void saveTutorialState() {
		prefs.putBoolean("tutorialTouch", tutorialTouch);
		prefs.putBoolean("tutorialSecondary", tutorialSecondary);
		prefs.putBoolean("tutorialCombos", tutorialCombos);
		prefs.putBoolean("tutorialSecondaryNotReady", tutorialSecondaryNotReady);
		prefs.putBoolean("comboTutorial", comboTutorial);
		prefs.putBoolean("firstSecondaryTutorial", firstSecondaryTutorial);
		prefs.putBoolean("bombPlacementTutorial", bombPlacementTutorial);
		prefs.putBoolean("woolTutorial", woolTutorial);
		prefs.putBoolean("outOfBombsTutorial", outOfBombsTutorial);
		prefs.putBoolean("twoSecondaryTutorial", twoSecondaryTutorial);
		prefs.putBoolean("helpOutTutorial", helpOutTutorial);
		prefs.putBoolean("ninjaTutorial", ninjaTutorial);
		prefs.putBoolean("iceTutorial", iceTutorial);
		
		prefs.flush();
	}
	public static void saveUpgradeTutorialState() {
		prefs.putBoolean("starPerkTutorial", starPerkTutorial);
		prefs.putBoolean("unlockUpgradeTutorial", unlockUpgradeTutorial);
		prefs.flush();
	}

	/**
	 * The key is "level" plus the two-digit world and index, so world 1, index 4 reads
	 * "level0104"; it gives 0 for a level never scored.
	 */
	public static int getLevelScore(LevelData l) {
		String w, i;
		w = intToString2(l.world);
		i = intToString2(l.index);
		return prefs.getInteger("level" + w + i);
	}

	/**
	 * Stores the best of the old and new scores, so a lower replay never lowers it.
	 */
	public static void updateLevel(LevelData l, int newScore) {
		String w, i;
		w = intToString2(l.world);
		i = intToString2(l.index);
		int oldScore = prefs.getInteger("level" + w + i);

		int max = Math.max(oldScore, newScore);
		prefs.putInteger("level" + w + i, max);

		switch (l.world) {
		case GRASS_WORLD:
			// Unlocks the next level only when the best score reaches the first star threshold and
			// this is the furthest unlocked level. With 1 level unlocked, clearing index 0 gives 0
			// + 1 == 1, so the count goes to 2; replaying an earlier level adds nothing.
			if(checkScore(l, max) && l.index + 1 == grassLevelsUnlocked) {
				grassLevelsUnlocked++;
			}
			break;
		case DARK_WORLD:
			if(checkScore(l, max) && l.index + 1 == darkLevelsUnlocked) {
				darkLevelsUnlocked++;
			}
			break;
		case ICE_WORLD:
			if(checkScore(l, max) && l.index + 1== iceLevelsUnlocked) {
				iceLevelsUnlocked++;
			}
			break;
		default:
			break;
		}
		// saveLevelData already flushes, and the extra flush also writes the score put above. The
		// achievement check runs after both so it reads the saved state.
		saveLevelData();
		prefs.flush();
		AchievementManager.checkGlobalAchievements();
	}
	
	private static boolean checkScore(LevelData l, int max) {
				if(max >= l.starLevels[0])
					return true;
		return false;
	}

	/**
	 * Slots 0 to 4 hold one world's arcade table under "demonsAngelsArcadeLevel" plus the
	 * two-digit world and slot, so world 2, slot 0 is "demonsAngelsArcadeLevel0200". Any other
	 * level type reports 0.
	 */
	public static int getArcadeLevelScore(Level l, int i) {

		int j;
		// only demons & angels arcade levels keep scores
		if (l.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL) {
			DemonsAngelsArcadeLevel d = (DemonsAngelsArcadeLevel) l;
			String w = intToString2(d.world);
			String index = intToString2(i);
			j = prefs
					.getInteger("demonsAngelsArcadeLevel" + w
							+ index);
		} else {
			j = 0;
		}
		return j;
	}

	public static int numStars() { 
		int num = 0;
		num+=numStars(GRASS_WORLD);
		num+=numStars(DARK_WORLD);
		num+=numStars(ICE_WORLD);
		return num;
	}
	
	/**
	 * Each level gives one star for each of its three thresholds that its best score strictly
	 * exceeds. A score of 500 with thresholds {100, 300, 600} earns 2; a score equal to a
	 * threshold earns nothing for it. An unknown world id returns 0.
	 */
	public static int numStars(int world) {
		int star = 0;
		switch (world) {
		case GRASS_WORLD:
			for (int i = 0; i < Data.grassWorld.size(); i++) {
				for (int j = 0; j < 3; j++) {
					if (State.getLevelScore(Data.grassWorld.get(i)) > Data.grassWorld.get(i).starLevels[j]) {
						star++;
					}
				} 
			}
			break;
		case DARK_WORLD:
			for (int i = 0; i < Data.darkWorld.size(); i++) {
				for (int j = 0; j < 3; j++) {
					if (State.getLevelScore(Data.darkWorld.get(i)) > Data.darkWorld.get(i).starLevels[j]) {
						star++;
					}
				}
			}
			break;
		case ICE_WORLD:
			for (int i = 0; i < Data.iceWorld.size(); i++) {
				for (int j = 0; j < 3; j++) {
					if (State.getLevelScore(Data.iceWorld.get(i)) > Data.iceWorld.get(i).starLevels[j]) {
						star++;
					}
				}
			}    		
			break;   
		}
		return star;
	}

	/**
	 * Inserts newScore into the five-slot table sorted from high to low and returns the slot it
	 * took, or -1 if it beats no entry or the level is not a demons-and-angels arcade level. With
	 * {900,700,500,300,100} and 600, j is 2: slot 4 gets 300, slot 3 gets 500, slot 2 gets 600,
	 * and the old 100 drops out. A tie does not rank above the existing score.
	 */
	public static int updateArcadeLevelScore(Level l, int newScore) {
		int i = -1;
		int[] scores = {
				getArcadeLevelScore(l, 0),
				getArcadeLevelScore(l, 1),
				getArcadeLevelScore(l, 2),
				getArcadeLevelScore(l, 3),
				getArcadeLevelScore(l, 4)
		};		
		if (l.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL) {
			DemonsAngelsArcadeLevel d = (DemonsAngelsArcadeLevel) l;
			String w = intToString2(d.world);
			for (int j = 0; j < 5; j++) {
				if (newScore > scores[j]) {
					i = j;
					for(int k = 4; k > j; k--) {
						String index = intToString2(k);
						prefs.putInteger("demonsAngelsArcadeLevel" + w + index, scores[k-1]);
					}
					String index = intToString2(j);
					prefs.putInteger("demonsAngelsArcadeLevel" + w + index, newScore);  
					break;
				}
			}

		} 
		return i;
	}
	
	public static boolean alreadyUpgraded() {
		return prefs.getBoolean(BUY_TUTORIAL_COMPLETE);
	}
	/**
	 * Secondary ids used as secondaryBombs indexes and currentSecondary values. They are not
	 * final, which is why unlockSecondary repeats their values as literal case labels.
	 */
	public static int NONE = -1, AIRSTRIKE = 0, SHURIKEN = 1,  NAPALM = 2, PROX = 3, INSANE_SHEEP_POSSE = 15;
	
	
  
	
	public static void saveServerWool(int ws) {
		serverWool = ws;
		prefs.putInteger("serverWool", serverWool);
	}

	/**
	 * Stores the new local total first, then passes that same total to
	 * Game.actionResolver.addWoolToDatabase.
	 */
	public static void addWool(int w) {
		saveLocalWoolAmount(woolAmount+w);
		Game.actionResolver.addWoolToDatabase(woolAmount);
	}
	
	public static void saveLocalWoolAmount(int w) {
		prefs.putInteger("woolAmount", w);
		woolAmount = w;
	}

	public static int getServersideWool() {
		return serverWool;
	}
	
	/**
	 * Reads prefs, not the field; saveLocalWoolAmount keeps the two equal.
	 */
	public static int getLocalWool() {
		return prefs.getInteger("woolAmount");
	}

	/**
	 * Spending that has not yet reached the server is taken off the sum: serverWool 300, local 50
	 * and outstanding 20 give 330.
	 */
	public static int getTotalWool() {
		return serverWool + woolAmount - getOutstandingServerSpend();
	}

	public static void useLocalWool(boolean b) {
		prefs.putBoolean("useLocalWool", b);
		useLocalWool = b;
	}

	/**
	 * A locked gold item gives a 0 chance; otherwise the chance is picked by its upgrade level.
	 */
	public static float goldChance() {		
		if (itemInfos[GOLD_INFO].locked )
			return 0;
		return goldChance[itemInfos[GOLD_INFO].upgradeLevel];
	}

	/**
	 * Does not check the locked flag, so it returns the level-0 value of 10 even before unlock.
	 */
	public static int goldValue() {
		return goldValue[itemInfos[GOLD_INFO].upgradeLevel];
	}

	/**
	 * Lists items in a fixed order and leaves out any whose UpgradeItemInfo reports
	 * nextUpgradeLevel -1. The super bomb is always added last.
	 */
	public static ArrayList<UpgradeItemInfo> getPotentialUpgrades() {
		ArrayList<UpgradeItemInfo> potential = new ArrayList<UpgradeItemInfo>();

		UpgradeItemInfo airstrike = new UpgradeItemInfo(Art.airstrikeIcon, AIRSTRIKE_INFO);
		if (airstrike.nextUpgradeLevel != -1) {
			potential.add(airstrike);
		}
		
		UpgradeItemInfo shuriken = new UpgradeItemInfo(Art.shurikenIcon, SHURIKEN_INFO);
		if (shuriken.nextUpgradeLevel != -1) {
			potential.add(shuriken);
		}
		
		UpgradeItemInfo goldSheep = new UpgradeItemInfo(Art.goldSheepIcon, GOLD_INFO);
		if (goldSheep.nextUpgradeLevel != -1) {
			potential.add(goldSheep);
		}
		
		UpgradeItemInfo napalm = new UpgradeItemInfo(Art.napalmIcon, NAPALM_INFO);
		if (napalm.nextUpgradeLevel != -1) {
			potential.add(napalm);
		}
		
		UpgradeItemInfo bombRadius = new UpgradeItemInfo(Art.bombExplosionIcon, BOMB_RADIUS_INFO);
		if (bombRadius.nextUpgradeLevel != -1) {
			potential.add(bombRadius);
		}

		UpgradeItemInfo bombCD = new UpgradeItemInfo(Art.bombTimerIcon, BOMB_CD_INFO);
		if (bombCD.nextUpgradeLevel != -1) {
			potential.add(bombCD);
		}

		UpgradeItemInfo bombCapacity = new UpgradeItemInfo(Art.bombP1, BOMB_P1_INFO);
		if (bombCapacity.nextUpgradeLevel != -1) {
			potential.add(bombCapacity);
		}
		
		UpgradeItemInfo proxMine = new UpgradeItemInfo(Art.proxMineIcon, PROX_MINE_INFO);
		if (proxMine.nextUpgradeLevel != -1) {
			potential.add(proxMine);
		}
		
		UpgradeItemInfo isp = new UpgradeItemInfo(Art.ispIcon, INSANE_SHEEP_POSSE_INFO);
		if (isp.nextUpgradeLevel != -1) {
			potential.add(isp);
		}		

		UpgradeItemInfo superBomb = new UpgradeItemInfo(Art.superBombIcon, SUPER_BOMB_INFO);
		
		potential.add(superBomb);
	
		return potential;
	}

	/**
	 * Always writes the super bomb count key whatever item is passed, and does not flush. The
	 * count can go below zero if callers do not check it first.
	 */
	public static void subtractConsumable(ItemInfo i) { 
		i.count--;
		prefs.putInteger(SUPER_BOMB_INFO_LEVEL + "count", i.count);
	}

	/**
	 * Keys are "world" plus the number plus "unlocked", so world 1 uses "world1unlocked"; a
	 * missing key reads as not paid.
	 */
	public static boolean getWorldPaidFor(int worldNum) {
		return prefs.getBoolean("world"+Integer.toString(worldNum)+"unlocked");
	}

	public static void unlockWorld(int worldNum) {
		prefs.putBoolean("world"+Integer.toString(worldNum)+"unlocked", true);
	}

	public static int getPrevDay() {
		return prefs.getInteger("lastDayLogged");
	}
	public static void setLoggedDay(int day) {
		prefs.putInteger("lastDayLogged", day);
	}


	/**
	 * The streak runs 1, 2, 3, 4 and then wraps: a fifth increment turns 5 into 1. It is stored
	 * but not flushed.
	 */
	public static void incrementLoginStreak() {
		consecutiveDaysLogged++;
		if(consecutiveDaysLogged == 5)
			consecutiveDaysLogged = 1;
		prefs.putInteger("daysInARow", consecutiveDaysLogged);
	}

	public static void resetLoginStreak() {
		consecutiveDaysLogged = 0;
		prefs.putInteger("daysInARow", consecutiveDaysLogged);
	}

	/**
	 * Adds to the stored total instead of replacing it, so repeated spends add up until
	 * clearOutstandingServerSpend sets it back to 0.
	 */
	public static void addAndSave_OutstandingServerSpend(int a) {
		prefs.putInteger("outstandingServerSpend", prefs.getInteger("outstandingServerSpend")+a);
	}

	public static int getOutstandingServerSpend() {
		return prefs.getInteger("outstandingServerSpend");
	}

	public static void clearOutstandingServerSpend() {
		prefs.putInteger("outstandingServerSpend", 0);
	}
	// fb
	
	public static boolean getFacebookPosted() {
		return facebookPostedToday;
	}

	/**
	 * Flushes at once, as setFacebookPosted does, so the daily posting flag survives a restart.
	 */
	public static void resetFacebookPosted() {
		facebookPostedToday = false;
		prefs.putBoolean("facebookPostedToday", false);
		prefs.flush();
	}

	public static void setFacebookPosted() {
		facebookPostedToday = true;
		prefs.putBoolean("facebookPostedToday", true);
		prefs.flush();
	}

	/**
	 * init resets it to false on every launch, and it is never saved to prefs.
	 */
	public static boolean featuredAdShown;
	
}
