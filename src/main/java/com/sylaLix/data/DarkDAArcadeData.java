/*
 * Builds four static pools of ArcadeWave spawn patterns (upper, middle, bottom and mega) and
 * appends a randomly chosen pattern from one pool to a level's wave list on request. The
 * constructor runs load, and each loader fills its pool by creating ArcadeWave objects and calling
 * addWave repeatedly. Each addWave call packs one spawn group into a stored WaveData template.
 * Each add*Wave method picks an index uniformly, and the chosen ArcadeWave copies its templates,
 * initialises the copies with the flip flag and hooks them into the game and level. The pools are
 * static, so every instance shares them and each new instance rebuilds them.
 */
package com.sylaLix.data;

import com.sylaLix.levels.Level;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.GameScreen;

import java.util.ArrayList;

public class DarkDAArcadeData implements DemonsAngelsArcadeI
{
	/**
	 * The pools are shared by all instances, and each load call reassigns all four lists. The add
	 * methods index into these lists, so they rely on load having run; DarkDAArcadeData's
	 * constructor ensures this.
	 */
	private static ArrayList<ArcadeWave> upperWaves;
	private static ArrayList<ArcadeWave> middleWaves;
	private static ArrayList<ArcadeWave> bottomWaves;
	private static ArrayList<ArcadeWave> megaWaves;

	/**
	 * One spawn pattern: an ordered list of WaveData templates that this class only ever hands to
	 * a level as copies.
	 */
	public class ArcadeWave
	{
		private ArrayList<WaveData> waves_stored = new ArrayList<WaveData>();

		/**
		 * Builds a WaveData with side fixed at 1; otherwise it matches the overload below.
		 */
		public void addWave(int waveOffset, int waveTimer, int countdownToNextSheep, int numberOfWaves,
				float startingDirection, float wanderRate, float wanderLean, int wanderDirection, int minPixel,
				int maxPixel, int type, int amount)
		{
			// A count array indexed by type, so type must be 0 to 17 or the write throws
			// ArrayIndexOutOfBoundsException. The array is new, so += just sets one slot: type 3
			// with amount 2 gives sheepPerWave[3] = 2 and zeros elsewhere.
			int[] sheepPerWave = new int[18];
			sheepPerWave[type] += amount;
			WaveData waveData = new WaveData(waveOffset, waveTimer, countdownToNextSheep, startingDirection, wanderRate,
					wanderLean, wanderDirection, minPixel, maxPixel, 1, numberOfWaves, sheepPerWave);
			waves_stored.add(waveData);
		}

		/**
		 * Each addWave call in the loaders passes 13 arguments, so they all use this overload, and
		 * the ninth argument is side (for example -1 or 1 in mega1).
		 */
		public void addWave(int waveOffset, int waveTimer, int countdownToNextSheep, int numberOfWaves,
				float startingDirection, float wanderRate, float wanderLean, int wanderDirection, int side, int minPixel,
				int maxPixel, int type, int amount)
		{
			int[] sheepPerWave = new int[18];
			sheepPerWave[type] += amount;
			// The constructor's argument order differs from this method's: side and numberOfWaves
			// follow maxPixel. Keep the positions aligned when editing.
			WaveData waveData = new WaveData(waveOffset, waveTimer, countdownToNextSheep, startingDirection, wanderRate,
					wanderLean, wanderDirection, minPixel, maxPixel, side, numberOfWaves, sheepPerWave);
			waves_stored.add(waveData);
		}

		/**
		 * Appends copies of the stored instances, so every pick of this pattern has its own
		 * WaveData objects. Each one gets initWave with the current flip, then hookInLevel, before
		 * it is added.
		 */
		public void addWavesToLevel(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip)
		{
			// Copies are appended in insertion order, not sorted by waveOffset; mega2, for
			// example, is appended with offsets 0, 160, 90, 40, 50, 0.
			for(int i = 0; i < waves_stored.size(); i++)
			{
				WaveData wave = waves_stored.get(i).copy();
				wave.initWave(flip);
				wave.hookInLevel(gameRef, levelRef);
				levelWaves.add(wave);
			}
		}
	}

	public DarkDAArcadeData()
	{
		// Fills the shared pools before any add method can index into them.
		load();
	}

	/**
	 * Each loader assigns a fresh list, so calling load again replaces the patterns rather than
	 * appending duplicates.
	 */
	public void load()
	{
		loadUpperWaves();
		loadMiddleWaves();
		loadBottomWaves();
		loadMegaWaves();
	}

	private void loadMegaWaves()
	{
		megaWaves = new ArrayList<ArcadeWave>();

		// Six groups alternate between side -1 heading 3π/4 and side 1 heading π/4. Each later
		// pair has a larger offset and a higher pixel band: 0–40, then 160–200, then 280–320.
		ArcadeWave mega1 = new ArcadeWave();
		mega1.addWave(0, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, -1, -1, 0, 40, 3, 2);
		mega1.addWave(40, 0, 100, 1, (float) Math.PI / 4f, 0.6f, -0.25f, 1, 1, 0, 40, 3, 2);
		mega1.addWave(80, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, -1, -1, 160, 200, 3, 1);
		mega1.addWave(120, 0, 100, 1, (float) Math.PI / 4f, 0.6f, -0.25f, 1, 1, 160, 200, 3, 1);
		mega1.addWave(200, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, -1, -1, 280, 320, 3, 1);
		mega1.addWave(250, 0, 100, 1, (float) Math.PI / 4f, 0.6f, -0.25f, 1, 1, 280, 320, 3, 1);
		megaWaves.add(mega1);

		// The groups form mirrored pairs: side -1 heads π and side 1 heads 0, with matching bands
		// near 60, in the 230–387 range and near 450.
		ArcadeWave mega2 = new ArcadeWave();
		mega2.addWave(0, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 60, 60, 9, 1);
		mega2.addWave(160, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 57, 63, 9, 1);
		mega2.addWave(90, 0, 150, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 233, 387, 10, 2);
		mega2.addWave(40, 0, 180, 1, 0f, 0.65f, 0.15f, 0, 1, 230, 380, 10, 2);
		mega2.addWave(50, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 450, 450, 9, 1);
		mega2.addWave(0, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 447, 453, 9, 1);
		megaWaves.add(mega2);

		ArcadeWave mega3 = new ArcadeWave();
		// Twelve single spawns in four triples, each triple sharing one direction (3π/4, 5π/4,
		// π/4, 7π/4). minPixel equals maxPixel in every group, so each spawn gets one fixed value,
		// such as -40 here.
		mega3.addWave(50, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, 0, -1, -40, -40, 10, 1);
		mega3.addWave(25, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, 0, -1, 40, 40, 10, 1);
		mega3.addWave(0, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.6f, -0.25f, 0, -1, 140, 140, 10, 1);

		mega3.addWave(225, 0, 100, 1, (float) (Math.PI * 5. / 4.), 0.6f, -0.25f, 0, -1, 390, 390, 10, 1);
		mega3.addWave(175, 0, 100, 1, (float) (Math.PI * 5. / 4.), 0.6f, -0.25f, 0, -1, 490, 490, 10, 1);
		mega3.addWave(125, 0, 100, 1, (float) (Math.PI * 5. / 4.), 0.6f, -0.25f, 0, -1, 590, 590, 10, 1);

		mega3.addWave(0, 0, 100, 1, (float) Math.PI / 4, 0.6f, -0.25f, 0, 1, -10, -10, 10, 1);
		mega3.addWave(50, 0, 100, 1, (float) Math.PI / 4, 0.6f, -0.25f, 0, 1, 90, 90, 10, 1);
		mega3.addWave(100, 0, 100, 1, (float) Math.PI / 4, 0.6f, -0.25f, 0, 1, 190, 190, 10, 1);

		mega3.addWave(190, 0, 100, 1, (float) (Math.PI * 7. / 4.), 0.6f, -0.25f, 0, 1, 440, 440, 10, 1);
		mega3.addWave(215, 0, 100, 1, (float) (Math.PI * 7. / 4.), 0.6f, -0.25f, 0, 1, 540, 540, 10, 1);
		mega3.addWave(240, 0, 100, 1, (float) (Math.PI * 7. / 4.), 0.6f, -0.25f, 0, 1, 640, 640, 10, 1);

		megaWaves.add(mega3);

		ArcadeWave mega4 = new ArcadeWave();
		// Four spawns at pixel 300 cover the four diagonal directions with alternating
		// wanderDirection. Then six side -1 spawns head π and six side 1 spawns head 0, at bands
		// 75 to 525 in steps of 75, with offsets staggered by 50.
		mega4.addWave(60, 0, 100, 1, (float) (Math.PI * 5. / 4.), 0.75f, 0.25f, -1, -1, 300, 300, 3, 1);
		mega4.addWave(120, 0, 100, 1, (float) (Math.PI * 3. / 4.), 0.75f, 0.25f, 1, -1, 300, 300, 3, 1);
		mega4.addWave(120, 0, 100, 1, (float) Math.PI / 4, 0.75f, 0.25f, -1, 1, 300, 300, 3, 1);
		mega4.addWave(60, 0, 100, 1, (float) (Math.PI * 7. / 4.), 0.75f, 0.25f, 1, 1, 300, 300, 3, 1);

		mega4.addWave(200, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 75, 75, 8, 1);
		mega4.addWave(100, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 150, 150, 8, 1);
		mega4.addWave(0, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 225, 225, 8, 1);
		mega4.addWave(250, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 525, 525, 8, 1);
		mega4.addWave(150, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 450, 450, 8, 1);
		mega4.addWave(50, 0, 50, 1, (float) Math.PI, 0.65f, 0.15f, 0, -1, 375, 375, 8, 1);

		mega4.addWave(250, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 75, 75, 8, 1);
		mega4.addWave(150, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 150, 150, 8, 1);
		mega4.addWave(50, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 225, 225, 8, 1);
		mega4.addWave(200, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 525, 525, 8, 1);
		mega4.addWave(100, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 450, 450, 8, 1);
		mega4.addWave(0, 0, 50, 1, 0f, 0.65f, 0.15f, 0, 1, 375, 375, 8, 1);
		megaWaves.add(mega4);

		ArcadeWave mega5 = new ArcadeWave();
		// Groups vary both wanderRate (0.28 for the outer values -40, 590, 0 and 640, and 0.55 for
		// the inner ones) and wanderDirection, which flips sign between the two halves of each
		// side.
		mega5.addWave(0, 0, 50, 1, (float) Math.PI, 0.28f, 0.25f, 1, -1, -40, -40, 8, 1);
		mega5.addWave(100, 0, 50, 1, (float) Math.PI, 0.55f, 0.30f, 1, -1, 110, 110, 8, 1);
		mega5.addWave(140, 0, 50, 1, (float) Math.PI, 0.55f, 0.30f, -1, -1, 400, 400, 8, 1);
		mega5.addWave(240, 0, 50, 1, (float) Math.PI, 0.28f, 0.25f, -1, -1, 590, 590, 8, 1);

		mega5.addWave(120, 0, 50, 1, 0f, 0.28f, 0.25f, -1, 1, 0, 0, 8, 1);
		mega5.addWave(220, 0, 50, 1, 0f, 0.55f, 0.30f, -1, 1, 150, 150, 8, 1);
		mega5.addWave(120, 0, 50, 1, 0f, 0.55f, 0.30f, 1, 1, 450, 450, 8, 1);
		mega5.addWave(20, 0, 50, 1, 0f, 0.28f, 0.25f, 1, 1, 640, 640, 8, 1);
		megaWaves.add(mega5);

	}

	private void loadUpperWaves()
	{
		upperWaves = new ArrayList<ArcadeWave>();

		ArcadeWave samuraiU = new ArcadeWave();
		// In the whole file, waveTimer is nonzero only in the last two groups of this pattern
		// (80).
		samuraiU.addWave(0, 0, 240, 1, 0f, 0.3f, 0.3f, -1, 1, 140, 170, 8, 1);
		samuraiU.addWave(80, 80, 40, 1, 0f, 0.25f, 0.3f, -1, 1, 80, 110, 8, 1);
		samuraiU.addWave(160, 80, 40, 1, 0f, 0.2f, 0.3f, -1, 1, -10, 40, 8, 1);
		upperWaves.add(samuraiU);

		ArcadeWave ninjaU = new ArcadeWave();
		ninjaU.addWave(0, 0, 200, 1, (float) Math.PI / 4, 0.5f, -0.6f, -1, 1, 190, 220, 3, 2);
		ninjaU.addWave(60, 0, 200, 1, (float) Math.PI / 4, 0.45f, -0.6f, -1, 1, 100, 120, 3, 2);
		ninjaU.addWave(120, 0, 240, 1, (float) Math.PI / 4, 0.4f, -0.6f, -1, 1, 20, 60, 3, 1);
		upperWaves.add(ninjaU);

		ArcadeWave sumoBlackU = new ArcadeWave();
		sumoBlackU.addWave(0, 0, 200, 1, (float) Math.PI / 4, 0.5f, -0.6f, 0, 1, 0, 0, 9, 1);
		sumoBlackU.addWave(100, 0, 50, 1, 0f, 0.5f, -0.6f, 0, 1, 40, 80, 1, 2);
		sumoBlackU.addWave(200, 0, 50, 1, 0f, 0.5f, -0.6f, 0, 1, 100, 140, 1, 2);
		upperWaves.add(sumoBlackU);

		ArcadeWave sumoWhiteU = new ArcadeWave();
		sumoWhiteU.addWave(0, 0, 200, 1, (float) Math.PI / 4, 0.5f, -0.6f, 0, 1, 0, 0, 9, 1);
		sumoWhiteU.addWave(100, 0, 40, 1, 0f, 0.5f, -0.6f, 0, 1, 40, 80, 0, 3);
		sumoWhiteU.addWave(200, 0, 40, 1, 0f, 0.5f, -0.6f, 0, 1, 100, 160, 0, 3);
		upperWaves.add(sumoWhiteU);

		ArcadeWave fireworkU = new ArcadeWave();
		fireworkU.addWave(80, 0, 200, 1, (float) Math.PI / 4, 0.3f, 0.2f, 1, 1, 0, 20, 10, 2);
		fireworkU.addWave(40, 0, 200, 1, (float) Math.PI / 4, 0.35f, 0.2f, 1, 1, 100, 140, 10, 2);
		fireworkU.addWave(0, 0, 200, 1, (float) Math.PI / 4, 0.4f, 0.2f, 1, 1, 200, 240, 10, 2);
		upperWaves.add(fireworkU);
	}

	private void loadMiddleWaves()
	{
		middleWaves = new ArrayList<ArcadeWave>();

		ArcadeWave whiteM = new ArcadeWave();
		// Three bands step upward (120–160, 180–220, 240–300) while wanderRate and wanderLean
		// shrink in magnitude from 0.4 to 0.2.
		whiteM.addWave(40, 0, 112, 1, 0f, 0.4f, -0.4f, -1, 1, 120, 160, 0, 3);
		whiteM.addWave(0, 0, 112, 1, 0f, 0.3f, -0.3f, -1, 1, 180, 220, 0, 3);
		whiteM.addWave(66, 0, 112, 1, 0f, 0.2f, -0.2f, -1, 1, 240, 300, 0, 3);
		middleWaves.add(whiteM);

		ArcadeWave samuraiM = new ArcadeWave();
		samuraiM.addWave(110, 0, 112, 1, 0f, 0.4f, -0.1f, 1, 1, 240, 300, 8, 1);
		samuraiM.addWave(0, 0, 110, 1, 0f, 0.4f, -0.4f, 0, 1, 240, 300, 8, 1);
		samuraiM.addWave(220, 0, 112, 1, 0f, 0.4f, -0.1f, -1, 1, 240, 300, 8, 1);
		middleWaves.add(samuraiM);

		ArcadeWave ninjaSumoM = new ArcadeWave();
		ninjaSumoM.addWave(0, 0, 112, 1, 0f, 0.4f, -0.1f, 0, 1, 320, 320, 9, 1);
		// countdownToNextSheep is 0 here, the only group in the pools with that value.
		ninjaSumoM.addWave(100, 0, 0, 1, 0f, 0.4f, -0.1f, 0, 1, 300, 340, 3, 3);
		middleWaves.add(ninjaSumoM);

		ArcadeWave fireworkM = new ArcadeWave();
		fireworkM.addWave(50, 0, 170, 1, (float) (Math.PI * 7. / 4.), 0.4f, -0.1f, 0, 1, 240, 280, 10, 2);
		fireworkM.addWave(0, 0, 170, 1, 0f, 0.4f, -0.1f, 0, 1, 300, 300, 10, 2);
		fireworkM.addWave(100, 0, 170, 1, (float) Math.PI / 4, 0.4f, -0.1f, 0, 1, 320, 360, 10, 2);
		middleWaves.add(fireworkM);	
	}

	private void loadBottomWaves()
	{
		bottomWaves = new ArrayList<ArcadeWave>();

		ArcadeWave fireworkB = new ArcadeWave();
		fireworkB.addWave(0, 0, 200, 1, (float) (Math.PI * 7. / 4.), 0.6f, -0.3f, -1, 1, 420, 460, 10, 2);
		fireworkB.addWave(40, 0, 200, 1, (float) (Math.PI * 7. / 4.), 0.5f, -0.3f, -1, 1, 530, 570, 10, 2);
		fireworkB.addWave(80, 0, 200, 1, (float) (Math.PI * 7. / 4.), 0.4f, -0.3f, -1, 1, 610, 630, 10, 2);
		bottomWaves.add(fireworkB);
		
		ArcadeWave sumoB = new ArcadeWave();
		sumoB.addWave(0, 0, 190, 1, 0f, 0.3f, 0.3f, 1, 1, 420, 460, 9, 1);
		sumoB.addWave(110, 0, 190, 1, 0f, 0.25f, 0.3f, 1, 1, 580, 620, 9, 1);
		bottomWaves.add(sumoB);
		
		ArcadeWave ninjaBlackB = new ArcadeWave();
		ninjaBlackB.addWave(0, 0, 140, 1, (float) (Math.PI * 7. / 4.), 0.3f, 0.1f, -1, 1, 370, 390, 1, 3);
		ninjaBlackB.addWave(80, 0, 70, 1, 0f, 0.6f, 0.1f, 1, 1, 480, 500, 3, 1);
		ninjaBlackB.addWave(150, 0, 70, 1, 0f, 0.5f, 0.1f, 1, 1, 540, 560, 3, 1);
		ninjaBlackB.addWave(220, 0, 70, 1, 0f, 0.4f, 0.1f, 1, 1, 600, 620, 3, 1);
		bottomWaves.add(ninjaBlackB);
		
		
		ArcadeWave samuraiWhiteB = new ArcadeWave();
		// Type 0 and type 8 groups alternate over three bands (600–620, 490–520, 380–410). Each
		// type 8 group starts 130 after the type 0 group in its band: 20/150, 0/130 and 80/210.
		samuraiWhiteB.addWave(20, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 600, 620, 0, 3);
		samuraiWhiteB.addWave(150, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 600, 620, 8, 1);
		samuraiWhiteB.addWave(0, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 490, 520, 0, 3);
		samuraiWhiteB.addWave(130, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 490, 520, 8, 1);
		samuraiWhiteB.addWave(80, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 380, 410, 0, 3);
		samuraiWhiteB.addWave(210, 0, 50, 1, (float) (Math.PI * 7. / 4.), 0.4f, 0.1f, 0, 1, 380, 410, 8, 1);
		bottomWaves.add(samuraiWhiteB);
		
		ArcadeWave blackB = new ArcadeWave();
		blackB.addWave(20, 0, 150, 1, (float) (Math.PI * 7. / 4.), 0.6f, -0.2f, -1, 1, 590, 620, 1, 2);
		blackB.addWave(0, 0, 150, 1, (float) (Math.PI * 7. / 4.), 0.65f, -0.2f, -1, 1, 510, 560, 1, 3);
		blackB.addWave(60, 0, 120, 1, (float) (Math.PI * 7. / 4.), 0.7f, -0.2f, -1, 1, 400, 480, 1, 2);
		bottomWaves.add(blackB);
		
	}

	public void addUpperWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip)
	{
		// Math.random() lies in [0, 1), so the floor gives an index from 0 to size - 1. With five
		// upper patterns, 0.93 gives 4.65 and then 4. An empty pool would make get(0) throw.
		int i = (int) Math.floor(Math.random() * upperWaves.size());
		upperWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef, flip);
	}

	public void addMiddleWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip)
	{
		// Same uniform pick over the four middle patterns, so the index runs from 0 to 3.
		int i = (int) Math.floor(Math.random() * middleWaves.size());
		middleWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef, flip);
	}

	public void addBottomWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip)
	{
		// Same uniform pick over the five bottom patterns.
		int i = (int) Math.floor(Math.random() * bottomWaves.size());
		bottomWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef, flip);
	}

	public void addMegaWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flipped)
	{
		// flipped is passed through unchanged as the flip flag for each copied wave.
		int i = (int) Math.floor(Math.random() * megaWaves.size());
		megaWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef, flipped);
	}
}
