/*
 * Builds the fixed story-mode level tables in memory. load() replaces the three static lists and
 * fills each one through its own loader. Each loader creates levels one at a time with addLevel,
 * then configures the returned LevelData with medal counts, a gold-sheep call, waves and, for a
 * world's first level, a tutorial. The lists and worldNames are public static state that other
 * code reads after load has run. Each configuration call must come after its level's addLevel and
 * before the next one, because the local l is the only handle to the level being built.
 */
package com.sylaLix;

import com.sylaLix.levels.LevelData;
import com.sylaLix.levels.TutorialData;

import java.util.ArrayList;

/**
 * The story levels of the three worlds, 15 each. A level's position in its list is its index.
 * Waves use the arguments of LevelData.addWave; gold and tutorial offsets count level updates.
 */
public class Data {

	/**
	 * Null until the first load. Each later load swaps in new list objects, so a reference taken
	 * earlier keeps the old levels rather than seeing the reload.
	 */
	public static ArrayList<LevelData> grassWorld, darkWorld, iceWorld;
	/**
	 * Holds three names, as many as there are world lists. Nothing here links a name to a list,
	 * since the loaders pass world numbers from State instead.
	 */
	public static String[] worldNames = {"Grasslandia", "Sheepan", "World's Edge"};

	/**
	 * Builds fresh lists on every call, so a second Game.create does not append to the old ones.
	 */
	public static void load() {
		// The three lists must be in place before any loader runs. addLevel calls world.size() on
		// the static field and would throw a NullPointerException on a null list.
		grassWorld = new ArrayList<LevelData>();
		darkWorld = new ArrayList<LevelData>();
		iceWorld = new ArrayList<LevelData>();
		// The loaders could run in any order, because each numbers its levels from the size of its
		// own list and no world's numbering depends on another's.
		loadGrassWorld();
		loadDarkWorld();
		loadIceWorld();
	}

	/**
	 * Adds a level to the end of world and numbers it from the list size, so its index is its
	 * position. The three star scores must rise.
	 */
	private static LevelData addLevel(ArrayList<LevelData> world, int worldNumber, String name, String description,
			String scoreBoardID, int oneStar, int twoStars, int threeStars) {
		// The size is read before the add, so an empty list gives number 1 and a list already
		// holding 14 levels gives 15; the level at list index i therefore carries number i + 1.
		// worldNumber is passed through as given and is not checked against the list it goes into.
		LevelData level = new LevelData(name, description, world.size()+1, worldNumber, scoreBoardID);
		// Slots 0, 1 and 2 take the one-, two- and three-star scores in that order.
		level.setUpScore(0, oneStar);
		level.setUpScore(1, twoStars);
		level.setUpScore(2, threeStars);
		// Appended only once its scores are set, then returned so the loader can keep configuring
		// the same object through its local variable.
		world.add(level);
		return level;
	}

	/**
	 * Creates Grasslandia's fifteen levels, numbered 1 to 15 by addLevel, each tagged with
	 * State.GRASS_WORLD and its own board ID.
	 */
	private static void loadGrassWorld() {
		// Each call below acts on the level from the nearest addLevel above it, so moving a line
		// past a level's header comment moves its effect to the neighbouring level.
		LevelData l;
		TutorialData t;

		//1: 5 white
		l = addLevel(grassWorld, State.GRASS_WORLD, "Green Pastures", "A few sheep wander by", "984701", 15, 25, 50);
		// Every level in all three worlds passes LevelData.BRONZE as the first medal argument;
		// only the four counts after it vary.
		l.setUpMedal(LevelData.BRONZE, 2, 0, 0, 0);
		// The first argument is 200 in every level of the three worlds; only the second, here 100,
		// changes from level to level.
		l.addGoldSheep(200, 100);
		// The header tallies can be checked from the waves: a call adds its last argument times
		// its fourth under the code in its twelfth. Here 5 × 1 = 5 under code 0 gives the header's
		// 5 white.
		l.addWave(60, 0, 15, 1, 0, 0, 0, 0, 1, 280, 340, 0, 5);
		// Only the first level of each world gets a tutorial, and its text is added before
		// addTutorial attaches it.
		t = new TutorialData(200, true, true);
		t.addText(TutorialDatas.comboTutorial);
		l.addTutorial(t);

		//2: 8 white
		l = addLevel(grassWorld, State.GRASS_WORLD, "Both Sides Now", "Sheep from left and right", "984702", 20, 40, 75);
		l.setUpMedal(LevelData.BRONZE, 4, 0, 0, 0);
		l.addGoldSheep(200, 150);
		// In every wave of the three worlds the ninth argument is the sign of the cosine of the
		// fifth, an angle given in multiples of PI/4: 0 goes with 1, PI with -1 and PI/2 with 0.
		l.addWave(30, 0, 40, 1, 0, 0.2f, 0.3f, 0, 1, 150, 260, 0, 4);
		// Mirrors the previous wave, with angle PI against 0 and -1 against 1. Together the two
		// give 4 + 4 = 8, the header's 8 white.
		l.addWave(200, 0, 40, 1, (float)Math.PI, 0.2f, 0.3f, 0, -1, 330, 440, 0, 4);

		//3: 6 white, 3 black
		l = addLevel(grassWorld, State.GRASS_WORLD, "Black Sheep", "Black sheep blow up too", "984703", 30, 60, 100);
		// Summing the waves by code, 3 + 3 under code 0 and 3 under code 1 give the header's 6
		// white and 3 black.
		l.setUpMedal(LevelData.BRONZE, 3, 1, 0, 0);
		l.addGoldSheep(200, 300);
		l.addWave(0, 0, 50, 1, 0, 0.2f, 0.3f, 0, 1, 380, 460, 0, 3);
		l.addWave(120, 0, 50, 1, (float)Math.PI, 0.2f, 0.3f, 0, -1, 200, 280, 0, 3);
		l.addWave(300, 0, 60, 1, (float)Math.PI/4, 0.2f, -0.3f, 1, 1, 80, 160, 1, 3);

		//4: 8 white, 4 black
		l = addLevel(grassWorld, State.GRASS_WORLD, "Look Up", "Sheep come from the top", "984704", 40, 80, 120);
		l.setUpMedal(LevelData.BRONZE, 4, 2, 0, 0);
		l.addGoldSheep(200, 300);
		l.addWave(0, 0, 30, 1, (float)Math.PI/2, 0, 0, 0, 0, 120, 280, 0, 4);
		l.addWave(200, 0, 70, 1, 0, 0.3f, 0.3f, 1, 1, 250, 400, 1, 2);
		// Mirrors the previous wave, with first arguments 60 apart. Together they give 2 + 2 = 4
		// under code 1, the header's 4 black.
		l.addWave(260, 0, 70, 1, (float)Math.PI, 0.3f, 0.3f, -1, -1, 250, 400, 1, 2);
		l.addWave(420, 0, 25, 1, (float)(7*Math.PI/4), 0.2f, -0.3f, 0, 1, 480, 560, 0, 4);

		//5: 6 white, 4 black, 4 rocket
		l = addLevel(grassWorld, State.GRASS_WORLD, "Rocket Science", "Hit a rocket to launch it", "984705", 55, 110, 155);
		l.setUpMedal(LevelData.BRONZE, 3, 2, 0, 2);
		l.addGoldSheep(200, 400);
		// The fourth argument is 2 here, so this call gives 2 × 2 = 4 under code 2, the header's 4
		// rocket. In these tables the second argument is nonzero exactly in the waves whose fourth
		// argument is above 1, as with 80 here.
		l.addWave(0, 80, 26, 2, 0, 0, 0, 0, 1, 100, 250, 2, 2);
		l.addWave(150, 0, 30, 1, (float)Math.PI, 0.4f, 0.3f, 0, -1, 300, 420, 0, 6);
		l.addWave(350, 0, 60, 1, (float)Math.PI/4, 0.2f, 0.2f, 1, 1, 60, 140, 1, 4);

		//6: 7 white, 6 black, 3 rocket
		l = addLevel(grassWorld, State.GRASS_WORLD, "Rolling Hills", "A bigger flock", "984706", 65, 125, 170);
		l.setUpMedal(LevelData.BRONZE, 3, 3, 0, 1);
		l.addGoldSheep(200, 450);
		l.addWave(0, 0, 38, 1, 0, 0, 0, 0, 1, 40, 230, 0, 7);
		// Code 1 gets 2 × 2 = 4 here and 2 more from the last wave, making the header's 6 black.
		l.addWave(40, 80, 40, 2, (float)Math.PI/4, 0.2f, -0.3f, 1, 1, 0, 220, 1, 2);
		l.addWave(300, 0, 90, 1, (float)Math.PI, 0.7f, 0.3f, -1, -1, 380, 450, 2, 3);
		l.addWave(450, 0, 96, 1, (float)(5*Math.PI/4), 0.2f, 0.2f, 0, -1, 450, 560, 1, 2);

		//7: 6 white, 4 black, 4 rocket, 4 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Shield Wall", "Shields take two hits", "984707", 75, 150, 225);
		l.setUpMedal(LevelData.BRONZE, 3, 2, 2, 2);
		l.addGoldSheep(200, 400);
		// The eighth argument takes only -1, 0 or 1 across the tables and does not follow the
		// angle the way the ninth does: here it is -1 with angle 0.
		l.addWave(0, 0, 42, 1, 0, 0.8f, 0.3f, -1, 1, 100, 200, 6, 4);
		l.addWave(100, 0, 30, 1, (float)Math.PI, 0.5f, 0.6f, 0, -1, 430, 520, 0, 6);
		l.addWave(250, 0, 85, 1, (float)(7*Math.PI/4), 0.3f, 0.2f, 0, 1, 420, 580, 1, 4);
		l.addWave(400, 70, 32, 2, (float)(5*Math.PI/4), 0.9f, -0.5f, 1, -1, 340, 400, 2, 2);

		//8: 8 white, 4 black, 4 rocket, 4 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Meadow Rush", "Shields and rockets pair up", "984708", 80, 160, 240);
		l.setUpMedal(LevelData.BRONZE, 4, 2, 2, 2);
		l.addGoldSheep(200, 700);
		l.addWave(0, 0, 30, 1, (float)Math.PI/2, 0.2f, 0.3f, 1, 0, 60, 340, 0, 8);
		// This wave and the next share every argument except the first, 150 against 180, and the
		// code, 6 against 2.
		l.addWave(150, 0, 75, 1, (float)(7*Math.PI/4), 0.5f, 0.6f, 0, 1, 460, 600, 6, 4);
		l.addWave(180, 0, 75, 1, (float)(7*Math.PI/4), 0.5f, 0.6f, 0, 1, 460, 600, 2, 4);
		l.addWave(400, 0, 120, 1, (float)Math.PI, 0.8f, -0.2f, -1, -1, 200, 300, 1, 4);

		//9: 10 white, 6 black, 3 rocket, 3 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Second Helping", "Two flocks of white", "984709", 85, 170, 270);
		l.setUpMedal(LevelData.BRONZE, 5, 3, 1, 1);
		l.addGoldSheep(200, 750);
		// One call with fourth argument 2 gives 2 × 5 = 10, the header's whole count of white.
		l.addWave(0, 250, 20, 2, 0, 0.25f, 0.7f, 1, 1, 270, 400, 0, 5);
		l.addWave(100, 0, 130, 1, (float)Math.PI, 0.8f, -0.2f, -1, -1, 200, 400, 1, 6);
		l.addWave(300, 0, 60, 1, (float)Math.PI/2, 0, 0, 0, 0, 50, 350, 2, 3);
		l.addWave(500, 0, 150, 1, (float)(3*Math.PI/4), 0.1f, -0.1f, -1, -1, 100, 200, 6, 3);

		//10: 12 white, 6 black, 3 rocket, 3 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Crossroads", "Flocks meet in the middle", "984710", 90, 180, 300);
		l.setUpMedal(LevelData.BRONZE, 6, 3, 1, 1);
		l.addGoldSheep(200, 550);
		// This wave and the next start at the same first argument, 0, and mirror each other, so
		// their 6 + 6 make the header's 12 white.
		l.addWave(0, 0, 85, 1, 0, 0.25f, 0.7f, 1, 1, 270, 340, 0, 6);
		l.addWave(0, 0, 85, 1, (float)Math.PI, 0.25f, 0.7f, -1, -1, 270, 340, 0, 6);
		l.addWave(200, 200, 60, 2, (float)Math.PI/4, 0.2f, -0.3f, 1, 1, 40, 160, 1, 3);
		l.addWave(400, 0, 90, 1, (float)(5*Math.PI/4), 0.3f, -0.3f, -1, -1, 450, 560, 2, 3);
		l.addWave(500, 0, 42, 1, 0, 0.7f, 0.3f, -1, 1, 140, 200, 6, 3);

		//11: 9 white, 6 black, 6 rocket, 5 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Falling Shields", "Shields from the sky", "984711", 110, 215, 335);
		// Tallying the four waves, code 0 gets 3 × 3 = 9, code 1 gets 6, code 2 gets 2 × 3 = 6 and
		// code 6 gets 5, matching the header.
		l.setUpMedal(LevelData.BRONZE, 4, 3, 2, 3);
		l.addGoldSheep(200, 550);
		l.addWave(0, 0, 50, 1, (float)Math.PI/2, 0.1f, -0.1f, 0, 0, 60, 340, 6, 5);
		l.addWave(60, 200, 30, 3, 0, 0.5f, 0.6f, 0, 1, 430, 520, 0, 3);
		l.addWave(150, 0, 100, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 6);
		l.addWave(350, 250, 26, 2, (float)(7*Math.PI/4), 0, 0, 0, 1, 480, 560, 2, 3);

		//12: 10 white, 8 black, 6 rocket, 4 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Stampede", "They come in numbers", "984712", 115, 230, 330);
		l.setUpMedal(LevelData.BRONZE, 5, 4, 2, 3);
		l.addGoldSheep(200, 700);
		// This single call supplies all 10 white of the header.
		l.addWave(0, 0, 20, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 150, 350, 0, 10);
		l.addWave(100, 300, 60, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 4);
		l.addWave(250, 0, 40, 1, (float)Math.PI/2, 0, 0, 0, 0, 40, 360, 2, 6);
		l.addWave(400, 0, 85, 1, (float)(7*Math.PI/4), 0.4f, 0.2f, 0, 1, 420, 580, 6, 4);

		//13: 12 white, 8 black, 6 rocket, 4 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Fireworks Night", "Light the rockets", "984713", 120, 240, 345);
		l.setUpMedal(LevelData.BRONZE, 6, 4, 2, 3);
		l.addGoldSheep(200, 600);
		// The fourth argument 3 turns a count of 4 into 12, the header's white.
		l.addWave(0, 180, 20, 3, 0, 0.2f, 0.3f, 1, 1, 100, 300, 0, 4);
		l.addWave(60, 0, 90, 1, (float)Math.PI, 0.8f, -0.2f, -1, -1, 200, 400, 1, 8);
		l.addWave(200, 300, 26, 2, (float)(5*Math.PI/4), 0.9f, -0.5f, 1, -1, 400, 560, 2, 3);
		l.addWave(300, 0, 120, 1, (float)Math.PI/4, 0.2f, 0.2f, 1, 1, 40, 150, 6, 4);

		//14: 12 white, 9 black, 6 rocket, 6 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Grand Gathering", "Every sheep in the valley", "984714", 135, 270, 435);
		l.setUpMedal(LevelData.BRONZE, 6, 4, 3, 3);
		l.addGoldSheep(200, 650);
		l.addWave(0, 250, 25, 2, (float)Math.PI/2, 0.2f, 0.3f, 1, 0, 60, 340, 0, 6);
		// Code 1's 9 comes from this one call, 3 × 3, and code 6's 6 comes from 2 × 3 in the last
		// wave.
		l.addWave(100, 200, 40, 3, 0, 0.9f, 0.3f, 1, 1, 430, 540, 1, 3);
		l.addWave(150, 150, 30, 2, (float)Math.PI, 0.25f, 0.7f, 0, -1, 560, 600, 2, 3);
		l.addWave(300, 200, 42, 2, (float)(5*Math.PI/4), 0.7f, 0.3f, -1, -1, 420, 560, 6, 3);

		//15: 14 white, 10 black, 6 rocket, 6 shield
		l = addLevel(grassWorld, State.GRASS_WORLD, "Last Stand", "Clear Grasslandia", "984715", 145, 290, 445);
		l.setUpMedal(LevelData.BRONZE, 7, 5, 3, 3);
		l.addGoldSheep(200, 700);
		// In the world's last level, this call alone gives 2 × 7 = 14 white.
		l.addWave(0, 200, 20, 2, 0, 0.25f, 0.7f, 1, 1, 270, 455, 0, 7);
		l.addWave(50, 200, 60, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 5);
		l.addWave(150, 300, 26, 3, (float)Math.PI/2, 0, 0, 0, 0, 40, 360, 2, 2);
		l.addWave(250, 250, 50, 2, (float)(7*Math.PI/4), 0.3f, 0.2f, 0, 1, 460, 600, 6, 3);
	}

	/**
	 * Builds Sheepan's fifteen levels the same way, into darkWorld with State.DARK_WORLD; its
	 * board IDs run in their own sequence, apart from Grasslandia's.
	 */
	private static void loadDarkWorld() {
		LevelData l;
		TutorialData t;

		//1: 6 white, 6 black, 2 ninja
		l = addLevel(darkWorld, State.DARK_WORLD, "Shadow Valley", "Ninjas dodge your bombs", "984721", 55, 110, 185);
		l.setUpMedal(LevelData.BRONZE, 3, 3, 0, 1);
		l.addGoldSheep(200, 400);
		l.addWave(0, 0, 40, 1, 0, 0.2f, 0.3f, 0, 1, 200, 320, 0, 6);
		l.addWave(150, 0, 60, 1, (float)Math.PI, 0.2f, 0.3f, 0, -1, 300, 420, 1, 6);
		l.addWave(400, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 60, 140, 3, 2);
		// The tutorial is created with 460, which is above the first argument of every wave in
		// this level, the largest being 400.
		t = new TutorialData(460, true, true);
		t.addText(TutorialDatas.ninjaTutorial);
		l.addTutorial(t);

		//2: 8 white, 4 black, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Festival", "Fireworks go off when hit", "984722", 60, 120, 170);
		l.setUpMedal(LevelData.BRONZE, 4, 4, 0, 0);
		l.addGoldSheep(200, 450);
		l.addWave(0, 0, 100, 1, 0, 0.6f, -0.25f, 0, 1, 200, 400, 10, 4);
		l.addWave(100, 0, 30, 1, (float)Math.PI, 0.5f, 0.6f, 0, -1, 380, 500, 0, 8);
		l.addWave(300, 0, 90, 1, (float)Math.PI/2, 0, 0, 0, 0, 100, 300, 1, 4);

		//3: 6 white, 6 black, 4 ninja, 2 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Silent Steps", "More ninjas", "984723", 75, 150, 260);
		l.setUpMedal(LevelData.BRONZE, 3, 4, 0, 2);
		l.addGoldSheep(200, 650);
		// This wave and the next mirror each other 40 apart and give 2 + 2 = 4 under code 3, the
		// header's 4 ninja.
		l.addWave(0, 0, 100, 1, (float)(3*Math.PI/4), 0.6f, -0.25f, -1, -1, 0, 120, 3, 2);
		l.addWave(40, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 0, 120, 3, 2);
		l.addWave(150, 0, 30, 1, (float)Math.PI/2, 0.2f, 0.3f, 1, 0, 80, 320, 0, 6);
		l.addWave(250, 0, 96, 1, 0, 0.2f, 0.2f, 1, 1, 300, 420, 1, 6);
		l.addWave(400, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 560, 10, 2);

		//4: 9 white, 4 black, 2 ninja, 2 sumo, 3 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Heavyweights", "Sumos take many hits", "984724", 90, 175, 265);
		l.setUpMedal(LevelData.BRONZE, 4, 3, 1, 1);
		l.addGoldSheep(200, 600);
		// Two mirrored single-sheep waves, 50 apart, make the header's 2 sumo under code 9.
		l.addWave(0, 0, 50, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 250, 350, 9, 1);
		l.addWave(50, 0, 50, 1, 0, 0.65f, 0.15f, 0, 1, 250, 350, 9, 1);
		l.addWave(100, 0, 30, 1, 0, 0.25f, 0.7f, 1, 1, 430, 520, 0, 9);
		l.addWave(200, 0, 90, 1, (float)Math.PI, 0.3f, 0.2f, -1, -1, 100, 220, 1, 4);
		l.addWave(350, 0, 150, 1, (float)Math.PI/2, 0, 0, 0, 0, 60, 340, 10, 3);
		l.addWave(500, 0, 100, 1, (float)(7*Math.PI/4), 0.6f, -0.25f, 1, 1, 480, 560, 3, 2);

		//5: 6 white, 8 black, 2 ninja, 3 samurai, 3 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Way of the Sword", "Hit a samurai to make it charge", "984725", 95, 190, 275);
		l.setUpMedal(LevelData.BRONZE, 4, 5, 0, 1);
		l.addGoldSheep(200, 550);
		// Code 8 appears here with 3 in one call, the header's 3 samurai.
		l.addWave(0, 0, 50, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 150, 450, 8, 3);
		l.addWave(60, 0, 50, 1, 0, 0.2f, 0.3f, 0, 1, 150, 450, 1, 8);
		l.addWave(200, 0, 30, 1, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 0, 6);
		l.addWave(350, 0, 100, 1, (float)(3*Math.PI/4), 0.6f, -0.25f, -1, -1, 60, 160, 3, 2);
		l.addWave(450, 0, 100, 1, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 440, 560, 10, 3);

		//6: 8 white, 6 black, 4 ninja, 2 sumo, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Paper Lanterns", "A busy night", "984726", 110, 220, 390);
		l.setUpMedal(LevelData.BRONZE, 4, 5, 1, 2);
		l.addGoldSheep(200, 700);
		l.addWave(0, 200, 30, 2, 0, 0.5f, 0.6f, 0, 1, 430, 520, 0, 4);
		l.addWave(100, 0, 60, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 6);
		l.addWave(200, 200, 100, 2, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 0, 150, 3, 2);
		l.addWave(300, 0, 150, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 230, 380, 10, 4);
		l.addWave(500, 0, 50, 1, (float)Math.PI/2, 0, 0, 0, 0, 100, 300, 9, 2);

		//7: 6 white, 8 black, 4 ninja, 4 samurai, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Dojo", "Samurai on both sides", "984727", 115, 230, 340);
		l.setUpMedal(LevelData.BRONZE, 5, 6, 0, 2);
		l.addGoldSheep(200, 650);
		l.addWave(0, 0, 100, 1, 0, 0.65f, 0.15f, 0, 1, 75, 525, 8, 2);
		l.addWave(100, 0, 100, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 75, 525, 8, 2);
		// Waves need not be listed in order of their first argument: this one has 50 after the
		// previous wave's 100. Its fourth argument of 2 doubles 4 into the header's 8 black.
		l.addWave(50, 200, 50, 2, 0, 0.2f, 0.3f, 1, 1, 200, 450, 1, 4);
		l.addWave(150, 0, 30, 1, (float)Math.PI, 0.5f, 0.6f, 0, -1, 430, 520, 0, 6);
		// The tenth argument never exceeds the eleventh anywhere in these tables, and here the two
		// are equal, 300 and 300. This wave and the next mirror each other and share a first
		// argument.
		l.addWave(300, 0, 100, 1, (float)(5*Math.PI/4), 0.75f, 0.25f, -1, -1, 300, 300, 3, 2);
		l.addWave(300, 0, 100, 1, (float)(7*Math.PI/4), 0.75f, 0.25f, 1, 1, 300, 300, 3, 2);
		l.addWave(450, 0, 100, 1, (float)Math.PI/2, 0, 0, 0, 0, 60, 340, 10, 4);

		//8: 10 white, 8 black, 4 ninja, 2 sumo, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Temple Gate", "Two sumos guard the gate", "984728", 125, 250, 380);
		l.setUpMedal(LevelData.BRONZE, 5, 6, 1, 2);
		l.addGoldSheep(200, 550);
		l.addWave(0, 250, 25, 2, (float)Math.PI/2, 0.2f, 0.3f, 1, 0, 60, 340, 0, 5);
		l.addWave(100, 0, 80, 1, 0, 0.8f, -0.2f, 1, 1, 200, 400, 1, 8);
		l.addWave(150, 200, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 200, 400, 10, 2);
		l.addWave(300, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 0, 200, 3, 4);
		// Another equal pair, 450 and 450, in two mirrored single-sheep waves that share the first
		// argument 400.
		l.addWave(400, 0, 50, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 450, 450, 9, 1);
		l.addWave(400, 0, 50, 1, 0, 0.65f, 0.15f, 0, 1, 450, 450, 9, 1);

		//9: 4 white, 10 black, 6 ninja, 4 samurai, 2 sumo, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Bamboo Forest", "Hidden ninjas everywhere", "984729", 150, 300, 470);
		l.setUpMedal(LevelData.BRONZE, 4, 7, 1, 3);
		l.addGoldSheep(200, 650);
		// Code 8's 4 comes from 2 × 2 here, and code 9's 2 further down comes from 2 × 1.
		l.addWave(0, 300, 100, 2, (float)Math.PI, 0.65f, 0.15f, 0, -1, 150, 450, 8, 2);
		l.addWave(50, 300, 50, 2, 0, 0.2f, 0.3f, 0, 1, 150, 450, 1, 5);
		l.addWave(200, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, -1, -1, 400, 560, 3, 6);
		l.addWave(300, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 0, 1, 40, 160, 10, 4);
		l.addWave(450, 200, 50, 2, (float)Math.PI/2, 0, 0, 0, 0, 150, 250, 9, 1);
		l.addWave(500, 0, 30, 1, (float)Math.PI, 0.25f, 0.7f, -1, -1, 270, 340, 0, 4);

		//10: 12 white, 8 black, 6 ninja, 2 samurai, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Rice Fields", "Wave after wave", "984730", 130, 260, 470);
		l.setUpMedal(LevelData.BRONZE, 7, 6, 0, 3);
		l.addGoldSheep(200, 850);
		// Three repeats of 4 give the header's 12 white.
		l.addWave(0, 200, 20, 3, 0, 0.2f, 0.3f, 1, 1, 100, 300, 0, 4);
		l.addWave(100, 250, 60, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 4);
		l.addWave(200, 250, 100, 2, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 0, 150, 3, 3);
		l.addWave(300, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 590, 10, 4);
		l.addWave(400, 0, 100, 1, 0, 0.65f, 0.15f, 0, 1, 300, 450, 8, 2);

		//11: 10 white, 8 black, 6 ninja, 4 sumo, 6 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Sumo Ring", "Push them together", "984731", 165, 330, 530);
		l.setUpMedal(LevelData.BRONZE, 5, 7, 2, 3);
		l.addGoldSheep(200, 1000);
		// Both sumo waves start at 0 with equal tenth and eleventh values, 60 and 60 here and 450
		// and 450 next, and each gives 2 × 1.
		l.addWave(0, 250, 50, 2, (float)Math.PI, 0.65f, 0.15f, 0, -1, 60, 60, 9, 1);
		l.addWave(0, 250, 50, 2, 0, 0.65f, 0.15f, 0, 1, 450, 450, 9, 1);
		l.addWave(50, 0, 20, 1, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 0, 10);
		l.addWave(150, 200, 50, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 4);
		l.addWave(250, 200, 100, 2, (float)Math.PI, 0.75f, 0.25f, -1, -1, 280, 320, 3, 3);
		l.addWave(350, 250, 100, 2, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 440, 590, 10, 3);

		//12: 6 white, 12 black, 6 ninja, 6 samurai, 6 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Blade Storm", "Samurai and black sheep", "984732", 165, 330, 530);
		l.setUpMedal(LevelData.BRONZE, 6, 9, 0, 3);
		l.addGoldSheep(200, 1000);
		// Code 8 gets 3 × 2 = 6 here and code 1 gets 3 × 4 = 12 in the next call, the header's
		// samurai and black.
		l.addWave(0, 250, 100, 3, (float)Math.PI, 0.65f, 0.15f, 0, -1, 75, 525, 8, 2);
		l.addWave(50, 250, 50, 3, 0, 0.2f, 0.3f, 1, 1, 75, 525, 1, 4);
		l.addWave(200, 0, 80, 1, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 60, 340, 3, 6);
		l.addWave(300, 300, 100, 2, (float)(3*Math.PI/4), 0.6f, -0.25f, 0, -1, 40, 200, 10, 3);
		l.addWave(400, 0, 30, 1, (float)(7*Math.PI/4), 0.5f, 0.6f, 0, 1, 430, 560, 0, 6);

		//13: 12 white, 10 black, 8 ninja, 2 samurai, 2 sumo, 4 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Moonlight", "The night is full of sheep", "984733", 170, 340, 635);
		// Here code 0 gets 2 × 6 = 12, code 1 gets 2 × 5 = 10 and code 3 gets 2 × 4 = 8, as in the
		// header.
		l.setUpMedal(LevelData.BRONZE, 7, 7, 1, 4);
		l.addGoldSheep(200, 950);
		l.addWave(0, 250, 25, 2, 0, 0.25f, 0.7f, 1, 1, 270, 455, 0, 6);
		l.addWave(100, 250, 60, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 5);
		l.addWave(150, 200, 100, 2, (float)(3*Math.PI/4), 0.6f, -0.25f, -1, -1, 0, 200, 3, 4);
		l.addWave(300, 0, 100, 1, (float)Math.PI/2, 0, 0, 0, 0, 60, 340, 10, 4);
		l.addWave(450, 0, 50, 1, 0, 0.65f, 0.15f, 0, 1, 300, 300, 9, 2);
		l.addWave(550, 0, 100, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 450, 500, 8, 2);

		//14: 10 white, 12 black, 8 ninja, 2 samurai, 2 sumo, 6 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Castle Walls", "Defend the castle", "984734", 185, 370, 645);
		l.setUpMedal(LevelData.BRONZE, 6, 9, 1, 4);
		l.addGoldSheep(200, 900);
		l.addWave(0, 0, 20, 1, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 0, 10);
		// Three repeats of 4 give the header's 12 black.
		l.addWave(50, 200, 40, 3, 0, 0.9f, 0.3f, 1, 1, 430, 540, 1, 4);
		l.addWave(100, 300, 80, 2, (float)Math.PI, 0.75f, 0.25f, -1, -1, 200, 400, 3, 4);
		l.addWave(250, 250, 100, 2, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 440, 590, 10, 3);
		l.addWave(350, 0, 100, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 100, 200, 8, 2);
		l.addWave(500, 0, 50, 1, (float)Math.PI/4, 0.65f, 0.15f, 0, 1, 40, 120, 9, 2);

		//15: 12 white, 12 black, 8 ninja, 2 samurai, 4 sumo, 6 firework
		l = addLevel(darkWorld, State.DARK_WORLD, "Emperor", "Clear Sheepan", "984735", 210, 420, 780);
		// The star scores here, 210, 420 and 780, are the highest in Sheepan.
		l.setUpMedal(LevelData.BRONZE, 7, 9, 2, 4);
		l.addGoldSheep(200, 950);
		l.addWave(0, 250, 20, 2, (float)Math.PI, 0.25f, 0.7f, -1, -1, 270, 455, 0, 6);
		l.addWave(50, 250, 50, 3, 0, 0.2f, 0.3f, 1, 1, 75, 525, 1, 4);
		l.addWave(150, 250, 80, 2, (float)Math.PI/4, 0.6f, -0.25f, 1, 1, 0, 150, 3, 4);
		l.addWave(250, 300, 100, 2, (float)Math.PI/2, 0, 0, 0, 0, 60, 340, 10, 3);
		l.addWave(350, 0, 100, 1, (float)Math.PI, 0.65f, 0.15f, 0, -1, 300, 450, 8, 2);
		l.addWave(450, 300, 50, 2, 0, 0.65f, 0.15f, 0, 1, 150, 350, 9, 2);
	}

	/**
	 * Builds World's Edge's fifteen levels into iceWorld with State.ICE_WORLD, in the same pattern
	 * as the other two loaders.
	 */
	private static void loadIceWorld() {
		LevelData l;
		TutorialData t;

		//1: 6 black, 8 ice cube
		l = addLevel(iceWorld, State.ICE_WORLD, "Frostbite", "Ice cubes leave ice behind", "984741", 50, 100, 155);
		l.setUpMedal(LevelData.BRONZE, 4, 3, 0, 0);
		l.addGoldSheep(200, 400);
		// Code 13 gets 6 here and 2 in the third wave, 8 in all, the header's 8 ice cube.
		l.addWave(0, 0, 100, 1, 0, 0.6f, -0.25f, 0, 1, 200, 400, 13, 6);
		l.addWave(150, 0, 60, 1, (float)Math.PI, 0.2f, 0.3f, 0, -1, 250, 420, 1, 6);
		l.addWave(400, 0, 100, 1, (float)Math.PI/2, 0, 0, 0, 0, 100, 300, 13, 2);
		// This tutorial is created with 240, which falls between the 150 and 400 first arguments
		// of the level's later waves.
		t = new TutorialData(240, true, true);
		t.addText(TutorialDatas.iceTutorial);
		l.addTutorial(t);

		//2: 6 black, 4 ram, 6 ice cube
		l = addLevel(iceWorld, State.ICE_WORLD, "Rams", "Hit a ram once and it gets angry", "984742", 65, 130, 180);
		l.setUpMedal(LevelData.BRONZE, 3, 3, 0, 2);
		l.addGoldSheep(200, 600);
		// The fourth argument is 1, so this single call gives the header's 4 ram.
		l.addWave(0, 0, 200, 1, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 80, 190, 11, 4);
		l.addWave(100, 0, 100, 1, (float)Math.PI, 0.6f, -0.25f, 0, -1, 200, 400, 13, 6);
		l.addWave(250, 0, 60, 1, 0, 0.2f, 0.3f, 1, 1, 300, 460, 1, 6);

		//3: 4 black, 4 firework, 4 ram, 6 ice cube
		l = addLevel(iceWorld, State.ICE_WORLD, "Snowfall", "Ice from the sky", "984743", 75, 150, 195);
		l.setUpMedal(LevelData.BRONZE, 3, 4, 0, 2);
		l.addGoldSheep(200, 700);
		l.addWave(0, 0, 100, 1, 0, 0.6f, -0.25f, 0, 1, 200, 400, 10, 4);
		l.addWave(100, 0, 200, 1, (float)(5*Math.PI/4), 0.15f, 0.2f, -1, -1, 420, 560, 11, 4);
		l.addWave(200, 0, 60, 1, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 13, 6);
		l.addWave(350, 0, 90, 1, (float)Math.PI, 0.3f, 0.2f, -1, -1, 100, 250, 1, 4);

		//4: 6 black, 2 firework, 4 ram, 6 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Mammoth Steps", "Rammoths wear ice armor", "984744", 85, 170, 215);
		l.setUpMedal(LevelData.BRONZE, 3, 4, 1, 2);
		l.addGoldSheep(200, 900);
		// Code 14 first appears here, and 2 × 1 = 2 gives the header's 2 rammoth.
		l.addWave(0, 200, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 250, 350, 14, 1);
		l.addWave(50, 0, 100, 1, 0, 0.6f, -0.25f, 0, 1, 130, 400, 13, 6);
		l.addWave(150, 0, 60, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 420, 560, 1, 6);
		l.addWave(300, 0, 200, 1, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 40, 160, 11, 4);
		l.addWave(450, 0, 100, 1, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 460, 580, 10, 2);

		//5: 8 black, 2 firework, 4 ram, 2 viking, 6 ice cube
		l = addLevel(iceWorld, State.ICE_WORLD, "Longships", "Vikings throw fire back", "984745", 95, 190, 255);
		l.setUpMedal(LevelData.BRONZE, 3, 6, 0, 2);
		l.addGoldSheep(200, 950);
		// Code 12 appears with 2 in one call, the header's 2 viking.
		l.addWave(0, 0, 85, 1, 0, 0.2f, 0.3f, 1, 1, 270, 340, 12, 2);
		l.addWave(100, 0, 60, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 200, 450, 1, 8);
		l.addWave(200, 0, 100, 1, (float)Math.PI/2, 0, 0, 0, 0, 60, 340, 13, 6);
		l.addWave(350, 0, 200, 1, (float)(5*Math.PI/4), 0.15f, 0.2f, -1, -1, 420, 560, 11, 4);
		l.addWave(450, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 0, 1, 40, 160, 10, 2);

		//6: 6 black, 4 firework, 4 ram, 8 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Glacier", "Slippery going", "984746", 100, 200, 245);
		l.setUpMedal(LevelData.BRONZE, 4, 5, 1, 2);
		l.addGoldSheep(200, 850);
		l.addWave(0, 250, 60, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 3);
		l.addWave(50, 200, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 100, 400, 13, 4);
		l.addWave(150, 0, 200, 1, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 40, 160, 11, 4);
		l.addWave(300, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 580, 10, 4);
		l.addWave(450, 300, 100, 2, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 100, 300, 14, 1);

		//7: 6 black, 4 firework, 6 ram, 2 viking, 8 ice cube
		l = addLevel(iceWorld, State.ICE_WORLD, "Raiders", "The vikings return", "984747", 110, 220, 270);
		l.setUpMedal(LevelData.BRONZE, 4, 6, 0, 3);
		l.addGoldSheep(200, 1050);
		// 2 × 1 under code 12 gives the header's 2 viking.
		l.addWave(0, 300, 85, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 270, 340, 12, 1);
		l.addWave(50, 0, 200, 1, 0, 0.15f, 0.2f, 1, 1, 100, 500, 11, 6);
		l.addWave(100, 200, 100, 2, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 60, 340, 13, 4);
		l.addWave(250, 0, 60, 1, (float)(7*Math.PI/4), 0.2f, 0.3f, 0, 1, 430, 560, 1, 6);
		l.addWave(400, 0, 100, 1, (float)(3*Math.PI/4), 0.6f, -0.25f, 0, -1, 40, 160, 10, 4);

		//8: 8 black, 4 firework, 4 ram, 8 ice cube, 4 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Frozen Lake", "Ice everywhere", "984748", 120, 240, 350);
		l.setUpMedal(LevelData.BRONZE, 4, 6, 2, 2);
		l.addGoldSheep(200, 900);
		l.addWave(0, 250, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 150, 450, 14, 2);
		l.addWave(50, 200, 100, 2, 0, 0.6f, -0.25f, 0, 1, 100, 500, 13, 4);
		l.addWave(150, 250, 60, 2, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 1, 4);
		l.addWave(300, 0, 200, 1, (float)(5*Math.PI/4), 0.15f, 0.2f, -1, -1, 420, 560, 11, 4);
		l.addWave(400, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 0, 1, 40, 160, 10, 4);

		//9: 8 black, 2 firework, 6 ram, 4 viking, 8 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Northern Lights", "Sheep in every color", "984749", 130, 260, 370);
		l.setUpMedal(LevelData.BRONZE, 4, 7, 1, 3);
		// The second gold-sheep argument is 1500 here and reaches 1800 in the last two levels, the
		// largest in the three worlds.
		l.addGoldSheep(200, 1500);
		l.addWave(0, 300, 85, 2, 0, 0.2f, 0.3f, 1, 1, 300, 400, 12, 2);
		l.addWave(50, 250, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 100, 500, 13, 4);
		l.addWave(150, 250, 60, 2, 0, 0.2f, 0.3f, 1, 1, 150, 300, 1, 4);
		l.addWave(250, 250, 200, 2, (float)Math.PI/2, 0.15f, 0.2f, 0, 0, 60, 340, 11, 3);
		l.addWave(400, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 580, 14, 2);
		l.addWave(500, 0, 100, 1, (float)(3*Math.PI/4), 0.6f, -0.25f, 0, -1, 40, 160, 10, 2);

		//10: 8 black, 4 firework, 6 ram, 2 viking, 10 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Icebreaker", "Break through", "984750", 135, 270, 385);
		l.setUpMedal(LevelData.BRONZE, 5, 7, 1, 3);
		l.addGoldSheep(200, 1400);
		// Five per repeat over two repeats gives the header's 10 ice cube.
		l.addWave(0, 250, 100, 2, 0, 0.6f, -0.25f, 0, 1, 100, 500, 13, 5);
		l.addWave(50, 250, 60, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 4);
		l.addWave(150, 250, 200, 2, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 40, 160, 11, 3);
		l.addWave(300, 0, 100, 1, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 580, 10, 4);
		l.addWave(400, 0, 100, 1, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 100, 300, 14, 2);
		l.addWave(500, 0, 85, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 270, 340, 12, 2);

		//11: 8 black, 4 firework, 6 ram, 2 viking, 10 ice cube, 4 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Blizzard", "Hard to see, hard to hit", "984751", 145, 290, 435);
		l.setUpMedal(LevelData.BRONZE, 5, 7, 2, 3);
		l.addGoldSheep(200, 1400);
		l.addWave(0, 250, 100, 2, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 60, 340, 13, 5);
		l.addWave(50, 250, 60, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 4);
		l.addWave(150, 250, 200, 2, (float)Math.PI, 0.15f, 0.2f, -1, -1, 100, 500, 11, 3);
		l.addWave(300, 300, 100, 2, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 440, 580, 10, 2);
		l.addWave(400, 300, 100, 2, (float)Math.PI, 0.6f, -0.25f, 0, -1, 150, 450, 14, 2);
		l.addWave(500, 0, 85, 1, 0, 0.2f, 0.3f, 1, 1, 270, 340, 12, 2);

		//12: 10 black, 4 firework, 6 ram, 4 viking, 10 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Fjord", "Vikings by the water", "984752", 155, 310, 440);
		l.setUpMedal(LevelData.BRONZE, 5, 9, 1, 3);
		l.addGoldSheep(200, 1400);
		l.addWave(0, 250, 100, 2, 0, 0.6f, -0.25f, 0, 1, 100, 500, 13, 5);
		l.addWave(50, 250, 60, 2, (float)Math.PI/2, 0.2f, 0.3f, 0, 0, 60, 340, 1, 5);
		l.addWave(150, 250, 200, 2, (float)(5*Math.PI/4), 0.15f, 0.2f, -1, -1, 420, 560, 11, 3);
		l.addWave(300, 0, 100, 1, (float)Math.PI/4, 0.6f, -0.25f, 0, 1, 40, 160, 10, 4);
		l.addWave(400, 0, 100, 1, (float)Math.PI, 0.6f, -0.25f, 0, -1, 150, 450, 14, 2);
		l.addWave(450, 300, 85, 2, (float)(7*Math.PI/4), 0.2f, 0.3f, 1, 1, 430, 560, 12, 2);

		//13: 10 black, 4 firework, 6 ram, 2 viking, 12 ice cube, 4 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Avalanche", "Everything at once", "984753", 160, 320, 470);
		l.setUpMedal(LevelData.BRONZE, 6, 8, 2, 3);
		l.addGoldSheep(200, 1400);
		// Three repeats of 4 give the header's 12 ice cube.
		l.addWave(0, 200, 100, 3, (float)Math.PI, 0.6f, -0.25f, 0, -1, 100, 500, 13, 4);
		l.addWave(50, 250, 60, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 5);
		l.addWave(150, 250, 200, 2, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 40, 160, 11, 3);
		l.addWave(300, 300, 100, 2, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 60, 340, 10, 2);
		l.addWave(400, 300, 100, 2, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 580, 14, 2);
		l.addWave(500, 0, 85, 1, (float)Math.PI, 0.2f, 0.3f, -1, -1, 270, 340, 12, 2);

		//14: 10 black, 4 firework, 8 ram, 4 viking, 12 ice cube, 2 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "Frozen Throne", "Almost at the edge", "984754", 170, 340, 470);
		l.setUpMedal(LevelData.BRONZE, 6, 9, 1, 4);
		l.addGoldSheep(200, 1800);
		l.addWave(0, 200, 100, 3, 0, 0.6f, -0.25f, 0, 1, 100, 500, 13, 4);
		l.addWave(50, 250, 60, 2, (float)Math.PI, 0.2f, 0.3f, -1, -1, 240, 460, 1, 5);
		l.addWave(150, 250, 200, 2, (float)Math.PI/2, 0.15f, 0.2f, 0, 0, 60, 340, 11, 4);
		l.addWave(300, 300, 100, 2, (float)(7*Math.PI/4), 0.6f, -0.25f, 0, 1, 440, 580, 10, 2);
		l.addWave(400, 0, 100, 1, (float)Math.PI, 0.6f, -0.25f, 0, -1, 150, 450, 14, 2);
		l.addWave(450, 300, 85, 2, (float)(3*Math.PI/4), 0.2f, 0.3f, -1, -1, 40, 160, 12, 2);

		//15: 12 black, 4 firework, 8 ram, 4 viking, 12 ice cube, 4 rammoth
		l = addLevel(iceWorld, State.ICE_WORLD, "World's Edge", "Clear World's Edge", "984755", 190, 380, 550);
		// The star scores of the final level are 190, 380 and 550, and code 1's 12 black comes
		// from 2 × 6 in the second wave.
		l.setUpMedal(LevelData.BRONZE, 6, 10, 2, 4);
		l.addGoldSheep(200, 1800);
		l.addWave(0, 200, 100, 3, (float)Math.PI, 0.6f, -0.25f, 0, -1, 100, 500, 13, 4);
		l.addWave(50, 250, 60, 2, 0, 0.2f, 0.3f, 1, 1, 240, 460, 1, 6);
		l.addWave(150, 250, 200, 2, (float)Math.PI/4, 0.15f, 0.2f, 1, 1, 40, 160, 11, 4);
		l.addWave(300, 300, 100, 2, (float)Math.PI/2, 0.6f, -0.25f, 0, 0, 60, 340, 10, 2);
		l.addWave(400, 300, 100, 2, (float)(5*Math.PI/4), 0.6f, -0.25f, 0, -1, 440, 580, 14, 2);
		// This single call gives 2 × 2 = 4 under code 12, all of the header's viking.
		l.addWave(500, 300, 85, 2, 0, 0.2f, 0.3f, 1, 1, 270, 340, 12, 2);
	}
}
