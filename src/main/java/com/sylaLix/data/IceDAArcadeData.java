/*
 * Builds four pools of prepared enemy-wave groups (upper, middle, bottom and mega). On request, it
 * adds one randomly chosen group from a pool to a level's wave list. The constructor calls load,
 * which fills each static list through the private loaders. Each group is an ArcadeWave that turns
 * compact per-entry arguments into WaveData templates. The add methods pick a group uniformly and
 * have it copy its templates, initialise them with the flip flag and hook them to the game and
 * level. The pools are static, so all instances share them, and building another instance replaces
 * them.
 */
package com.sylaLix.data;

import com.sylaLix.levels.Level;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.GameScreen;

import java.util.ArrayList;

public class IceDAArcadeData implements DemonsAngelsArcadeI
{
	 

	/**
	 * Static pools shared by every instance. They stay null until the first instance is
	 * constructed, so an add method called before that would fail on size().
	 */
	private static ArrayList<ArcadeWave> upperWaves;
	private static ArrayList<ArcadeWave> middleWaves;
	private static ArrayList<ArcadeWave> bottomWaves;
	private static ArrayList<ArcadeWave> megaWaves;
	
	public IceDAArcadeData()
	{
		// Loading here means the pools are filled before any add method can be called on this
		// instance.
		this.load();
		
	}
	/**
	 * Safe to call again: each loader assigns a new ArrayList before adding, so repeated calls
	 * rebuild the pools instead of growing them.
	 */
	@Override
	public void load()
	{
		this.loadUpperWaves();
		this.loadMiddleWaves();
		this.loadBottomWaves();
		this.loadMegaWaves();
	}
	/**
	 * Five mega groups. Every call here uses the 13-argument form, so side is given explicitly for
	 * each entry.
	 */
	private void loadMegaWaves()
	{
		megaWaves = new ArrayList<ArcadeWave>();
		ArcadeWave mega1 = new ArcadeWave();
		// Thirteen arguments select the overload that takes side. Here wanderDirection is 0, side
		// is -1, the spawn range is 300 to 300 and there is one sheep of type 12. In this pool pi
		// always pairs with side -1 and 0 with side 1.
		mega1.addWave(0	,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,300,300,12,1);
		mega1.addWave(120,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,350,350,12,1);
		mega1.addWave(0	,0,100,1,0,.6f,-.25f,0,1,300,300,12,1);
		mega1.addWave(120,0,100,1,0,.6f,-.25f,0,1,350,350,12,1);
		// From here the entries mirror each other: each pi, side -1 entry has a twin with
		// direction 0, side 1 and the opposite wanderDirection. For example, offset 60 with
		// wanderDirection 1 over -20 to 20 is paired with offset 100 with wanderDirection -1 over
		// the same range.
		mega1.addWave(60,0,100,1,(float)Math.PI,.6f,-.25f,1,-1,-20,20,11,1);
		mega1.addWave(60,0,100,1,(float)Math.PI,.4f,-.25f,1,-1,130,170,11,1);

		mega1.addWave(100,0,100,1,0,.6f,-.25f,-1,1,-20,20,11,1);
		mega1.addWave(100,0,100,1,0,.4f,-.25f,-1,1,130,170,11,1);
	
		mega1.addWave(180,0,100,1,(float)Math.PI,.4f,.25f,-1,-1,430,470,11,1);
		mega1.addWave(180,0,100,1,(float)Math.PI,.6f,.25f,-1,-1,580,620,11,1);

		mega1.addWave(220,0,100,1,0,.4f,.25f,1,1,430,470,11,1);
		mega1.addWave(220,0,100,1,0,.6f,.25f,1,1,580,620,11,1);
		megaWaves.add(mega1);
		
	
	
		ArcadeWave mega2 = new ArcadeWave();
		// Two columns: five type-14 entries from side -1 and seven type-10 entries from side 1,
		// with spawn ranges stepping across roughly 20 to 580 at staggered offsets.
		mega2.addWave(20 ,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,20,110,14,1);
		mega2.addWave(160,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,150,240,14,1);
		mega2.addWave(70 ,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,290,310,14,1);
		mega2.addWave(220,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,360,420,14,1);
		mega2.addWave(110,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,470,560,14,1);
		
		mega2.addWave(200,0,100,1,0,.6f,-.25f,0,1,30 ,80 ,10,1);
		mega2.addWave(110,0,100,1,0,.6f,-.25f,0,1,130,180,10,1);
		mega2.addWave(30 ,0,100,1,0,.6f,-.25f,0,1,200,270,10,1);
		mega2.addWave(240,0,100,1,0,.6f,-.25f,0,1,290,340,10,1);
		mega2.addWave(80 ,0,100,1,0,.6f,-.25f,0,1,360,410,10,1);
		mega2.addWave(160,0,100,1,0,.6f,-.25f,0,1,430,480,10,1);
		mega2.addWave(0  ,0,100,1,0,.6f,-.25f,0,1,500,580,10,1);

		megaWaves.add(mega2);
		
		ArcadeWave mega3 = new ArcadeWave();
		mega3.addWave(20 ,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,20,80,1,1);
		mega3.addWave(160,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,100,190,1,1);
		mega3.addWave(70 ,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,280,320,1,1);
		mega3.addWave(220,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,360,420,1,1);
		mega3.addWave(110,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,440,510,1,1);
		mega3.addWave(30 ,0,100,1,(float)Math.PI,.6f,-.25f,0,-1,540,590,1,1);
		
		// Amount is added into the type slot, so amount 2 puts two type-13 sheep into this single
		// WaveData rather than creating a second entry.
		mega3.addWave(160,0,100,1,0,.6f,-.25f,0,1,0  ,80 ,13,2);
		mega3.addWave(80 ,0,100,1,0,.6f,-.25f,0,1,100,180,13,2);
		mega3.addWave(30 ,0,100,1,0,.6f,-.25f,0,1,200,270,13,2);
		mega3.addWave(140,0,100,1,0,.6f,-.25f,0,1,290,340,13,1);
		mega3.addWave(80 ,0,100,1,0,.6f,-.25f,0,1,360,410,13,2);
		mega3.addWave(160,0,100,1,0,.6f,-.25f,0,1,430,480,13,1);
		mega3.addWave(0  ,0,100,1,0,.6f,-.25f,0,1,500,580,13,2);

		megaWaves.add(mega3);
		
		ArcadeWave mega4 = new ArcadeWave();
		// Offsets fall and wanderRate rises toward the middle entry (0.1, 0.15, 0.2, then 0.6 at
		// offset 0 with wanderDirection 0), then mirror outward with wanderDirection -1. All seven
		// entries use side 1.
		mega4.addWave(250,0,100,1,   0,.1f ,-.25f,1,1,150,170,11,1);
		mega4.addWave(140,0,100,1,   0,.15f,-.25f,1,1,210,230,11,1);
		mega4.addWave(70 ,0,100,1,   0,.2f ,-.25f,1,1,260,270,11,1);
		mega4.addWave(0  ,0,100,1,   0,.6f ,-.25f,0,1,290,310,11,1);
		mega4.addWave(50 ,0,100,1,   0,.2f ,-.25f,-1,1,330,340,11,1);
		mega4.addWave(160,0,100,1,   0,.15f,-.25f,-1,1,370,390,11,1);
		mega4.addWave(210,0,100,1,   0,.1f ,-.25f,-1,1,430,450,11,1);
		megaWaves.add(mega4);
		
		
		ArcadeWave mega5 = new ArcadeWave();
		// Three direction-0, side-1 entries and four pi, side -1 entries. countdownToNextSheep
		// varies here (85, 96, 100, 110) instead of the 100 used by the other mega groups.
		mega5.addWave(0,0,85,1   ,   0,.2f ,.3f,1,1,270,340,12,1);
		mega5.addWave(59,0,96,1  ,   0,.24f,.3f,1,1,360,405,12,1);
		mega5.addWave(118,0,100,1,   0,.29f,.4f,1,1,415,455,12,1);
		mega5.addWave(0,0,85,1   ,   (float)Math.PI,.2f ,.3f,-1,-1,270,340,12,1);
		mega5.addWave(56,0,96,1  ,   (float)Math.PI,.24f,.3f,-1,-1,360,405,12,1);
		mega5.addWave(108,0,100,1,   (float)Math.PI,.29f,.4f,-1,-1,415,455,12,1);
		mega5.addWave(159,0,110,1,   (float)Math.PI,.29f,.4f,-1,-1,505,555,12,1);
		megaWaves.add(mega5);
	}
	private void loadUpperWaves()
	{
		upperWaves = new ArrayList<ArcadeWave>();
		ArcadeWave ramU = new ArcadeWave();
		// Amount 2 gives two type-11 sheep per entry. wanderRate drops 0.16, 0.15, 0.14 as the
		// offset falls 80, 40, 0.
		ramU.addWave(80,0,200,1 , (float)Math.PI/4,.16f,.2f,1,1,0,20,11,2);
		ramU.addWave(40,0,200,1 , (float)Math.PI/4,.15f,.2f,1,1,80,100,11,2);
		ramU.addWave(0 ,0,200,1 , (float)Math.PI/4,.14f,.2f,1,1,160,190,11,2);
		upperWaves.add(ramU);
		
		ArcadeWave rammothIceU = new ArcadeWave();
		// Each spawn point has min equal to max (for example -20 to -20) and is used twice, once
		// for type 14 and once for type 13 at a different offset, so both types appear at all
		// three points.
		rammothIceU.addWave(110,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,-20,-20,14,1);
		rammothIceU.addWave(240,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,60,60,14,1);
		rammothIceU.addWave(30,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,130,130,14,1);
		rammothIceU.addWave(80,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,-20,-20,13,1);
		rammothIceU.addWave(210,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,60,60,13,1);
		rammothIceU.addWave(0 ,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,130,130,13,1);
		upperWaves.add(rammothIceU);
		
		
		ArcadeWave vikingU = new ArcadeWave();
		vikingU.addWave(180,0,200,1 ,    0,.26f,.2f,-1,1,0,20,12,1);
		vikingU.addWave(90 ,0,200,1 ,    0,.3f ,.2f,-1,1,140,160,12,1);
		vikingU.addWave(0  ,0,200,1 ,    0,.36f,.2f,-1,1,230,250,12,1);
		upperWaves.add(vikingU);
		
		ArcadeWave iceU = new ArcadeWave();
		// Twelve arguments select the overload without side, so side becomes 1. Here
		// wanderDirection is 0 and the spawn range is 0 to 20; it steps up by 30 per entry to 180
		// to 200 while the offset falls by 40.
		iceU.addWave(240,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,0,20,13,1);
		iceU.addWave(200,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,30,50,13,1);
		iceU.addWave(160,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,60,80,13,1);
		iceU.addWave(120,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,90,110,13,1);
		iceU.addWave(80  ,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,120,140,13,1);
		iceU.addWave(40 ,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,150,170,13,1);
		iceU.addWave(0  ,0,42,1 ,    (float)Math.PI/4,.7f,.3f, 0,180,200,13,1);
		upperWaves.add(iceU);
		
		
		ArcadeWave ramFireworkU = new ArcadeWave();
		ramFireworkU.addWave(120,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,-10,-20,11,1);
		ramFireworkU.addWave(240,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,50,60,11,1);
		ramFireworkU.addWave(40,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,120,130,11,1);
		ramFireworkU.addWave(80,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,-10,-20,10,1);
		ramFireworkU.addWave(200,0,200,1 , (float)Math.PI/4,.16f,.2f,   0,1,50,60,10,1);
		ramFireworkU.addWave(0 ,0,200,1 ,  (float)Math.PI/4,.16f,.2f,   0,1,120,130,10,1);
		upperWaves.add(ramFireworkU);

	}
	private void loadMiddleWaves()
	{
		middleWaves = new ArrayList<ArcadeWave>();
		ArcadeWave iceM = new ArcadeWave();
		// wanderLean is the negative of wanderRate in each entry (0.4/-0.4, 0.3/-0.3, 0.2/-0.2),
		// and each entry carries three type-13 sheep.
		iceM.addWave(40 ,0,112,1,    0,.4f ,-.4f,-1,1,220,250,13,3);
		iceM.addWave(0 ,0,112,1,    0,.3f ,-.3f,-1,1,270,290,13,3);
		iceM.addWave(66,0,112,1,    0,.2f ,-.2f,-1,1,310,360,13,3);
		middleWaves.add(iceM);
		
		ArcadeWave rammothM = new ArcadeWave();
		rammothM.addWave(0 ,0,190,1,    (float)Math.PI/4,.05f,.1f,1,1,280,310,14,2);
		// 7*Math.PI/4 is computed in double and then cast, giving about 5.498 radians, compared
		// with about 0.785 for Math.PI/4 above.
		rammothM.addWave(95,0,190,1,    (float)(7*Math.PI/4),.3f ,-.1f,-1,1,330,350,14,2);
		middleWaves.add(rammothM);
		
		ArcadeWave ramM = new ArcadeWave();
		ramM.addWave(60 ,0,180,1,    (float)(7*Math.PI/4),.4f,-.1f,-1,1,220,270,11,2);
		ramM.addWave(120  ,0,110,1,    0,.4f,-.4f,0,1,270,330,11,1);
		ramM.addWave(0 ,0,180,1,    (float)Math.PI/4,.4f,-.1f,1,1,330,400,11,2);
		middleWaves.add(ramM);
		
		
		
		ArcadeWave ramVikingM = new ArcadeWave();
		ramVikingM.addWave(30 ,0,140,1,    0,.5f,.2f,1,1,290,290,11,2);
		ramVikingM.addWave(100,0,140,1,    0,.5f,.2f,-1,1,310,310,11,2);
		ramVikingM.addWave(0 ,0,110,1,    0,.4f,-.4f,0,1,230,230,12,1);
		ramVikingM.addWave(70 ,0,110,1,    0,.4f,-.4f,0,1,370,370,12,1);
		middleWaves.add(ramVikingM);
		
		
		ArcadeWave vikingM = new ArcadeWave();
		vikingM.addWave(80  ,0,110,1,    0,.4f,-.4f,0,1,170,200,12,1);
		vikingM.addWave(160  ,0,110,1,    0,.4f,-.4f,0,1,230,250,12,1);
		vikingM.addWave(0   ,0,110,1,    0,.4f,-.4f,0,1,310,360,12,1);
		vikingM.addWave(240 ,0,110,1,    0,.4f,-.4f,0,1,410,430,12,1);
		middleWaves.add(vikingM);
		
	}

	private void loadBottomWaves()
	{
		bottomWaves = new ArrayList<ArcadeWave>();
		
		ArcadeWave iceB = new ArcadeWave();
		iceB.addWave(0,0,85,1,    0,.55f ,.6f,1,1,430,520,13,2);
		iceB.addWave(30,0,85,1,    0,.37f ,.6f,1,1,530,570,13,2);
		iceB.addWave(60,0,85,1,    0,.2f ,.6f,1,1,590,620,13,3);
		bottomWaves.add(iceB);
		
		ArcadeWave ramB = new ArcadeWave();
		ramB.addWave(0,0,200,1 ,   (float)(7*Math.PI/4),.14f,.2f,-1,1,410, 460,11,2);
		ramB.addWave(40,0,200,1 ,   (float)(7*Math.PI/4),.15f,.2f,-1,1,510, 530,11,2);
		ramB.addWave(80,0,200,1 ,   (float)(7*Math.PI/4),.16f,.2f,-1,1,580, 600,11,2);
		bottomWaves.add(ramB);
		
		
		ArcadeWave vikingFireworkB = new ArcadeWave();
		// countdownToNextSheep differs by type here: 260 for the type-12 entry and 170 for the
		// type-10 entries.
		vikingFireworkB.addWave(0,0,260,1 ,   (float)(7*Math.PI/4),.14f,.2f,0,1,480, 480,12,2);
		vikingFireworkB.addWave(100,0,170,1 ,   (float)(7*Math.PI/4),.14f,.2f,0,1,550, 550,10,2);
		vikingFireworkB.addWave(80,0,170,1 ,   (float)(7*Math.PI/4),.14f,.2f,0,1,590, 590,10,2);
		vikingFireworkB.addWave(60,0,170,1 ,   (float)(7*Math.PI/4),.14f,.2f,0,1,630, 630,10,2);
		bottomWaves.add(vikingFireworkB);
		
		ArcadeWave blackU = new ArcadeWave();
		blackU.addWave(200,0,42,1, 0,.9f,.3f, 1,560,580,  1,1);
		blackU.addWave(150,0,42,1, 0,.85f,.3f,1,520,540,  1,1);
		blackU.addWave(100,0,42,1, 0,.8f,.3f, 1,480,500,  1,1);
		blackU.addWave(50 ,0,42,1, 0,.75f,.3f,1,440,460,  1,1);
		blackU.addWave(0  ,0,42,1 ,0,.7f,.3f, 1,400,420,  1,1);
		upperWaves.add(blackU);
		
		ArcadeWave ramRammothU = new ArcadeWave();
		ramRammothU.addWave(150,0,200,1 , (float)(7*Math.PI/4),.14f,.2f,-1,1,590,610,11,1);
		ramRammothU.addWave(30,0,200,1 , (float)(7*Math.PI/4),.14f,.2f,-1,1,520,530,11,1);
		ramRammothU.addWave(230,0,200,1 ,(float)(7*Math.PI/4),.14f,.2f,-1,1,410,420,11,1);
		ramRammothU.addWave(120,0,200,1 , (float)(7*Math.PI/4),.14f,.2f,-1,1,590,610,14,1);
		ramRammothU.addWave(0 ,0,200,1 ,(float)(7*Math.PI/4),.14f,.2f,-1,1,520,530,14,1);
		ramRammothU.addWave(200,0,200,1 ,(float)(7*Math.PI/4),.14f,.2f,-1,1,410,420,14,1);
		upperWaves.add(ramRammothU);
	}
	@Override
	public void addUpperWave(Level levelRef,ArrayList<WaveData> levelWaves,GameScreen gameRef,boolean flip) 
	{
		// Math.random() is in [0, 1), so the floored product runs from 0 to size-1 with equal
		// chance. For example, with five groups, 0.99 gives 4.95, which floors to 4, the last
		// group.
		int i = (int)Math.floor(Math.random() * upperWaves.size());
		upperWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef,flip);
	}

	@Override
	public void addMiddleWave(Level levelRef,ArrayList<WaveData> levelWaves,GameScreen gameRef,boolean flip) 
	{
		// Same uniform pick as addUpperWave, applied to the middle pool.
		int i = (int)Math.floor(Math.random() * middleWaves.size());
		middleWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef,flip);
	}

	@Override
	public void addBottomWave(Level levelRef,ArrayList<WaveData> levelWaves,GameScreen gameRef,boolean flip) 
	{
		// Same uniform pick, applied to the bottom pool.
		int i = (int)Math.floor(Math.random() * bottomWaves.size());
		bottomWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef,flip);
	}
	@Override
	public void addMegaWave(Level levelRef,
			ArrayList<WaveData> levelWaves, GameScreen gameRef,boolean flipped) 
	{
		// With the five mega groups, a random value of 0.63 gives 3.15, which floors to 3, so
		// mega4 is chosen.
		int i = (int)Math.floor(Math.random() * megaWaves.size());
		megaWaves.get(i).addWavesToLevel(levelRef, levelWaves, gameRef,flipped);		
	}

	/**
	 * One group of WaveData templates. As a non-static inner class it is created through an
	 * IceDAArcadeData instance, which the loaders supply implicitly.
	 */
	public class ArcadeWave
	{
		/**
		 * Templates only: addWavesToLevel hands out copies, never these entries themselves.
		 */
		private  ArrayList<WaveData> waves_stored ;
		
		public ArcadeWave()
		{
			waves_stored = new ArrayList<WaveData>();
		}
		// easier way to add waves 1 by 1
		public void addWave(int waveOffset,int waveTimer,
							int countdownToNextSheep,int numberOfWaves,float startingDirection,float wanderRate,
							float wanderLean,int wanderDirection,int minPixel,int maxPixel,int type,int amount )
		{
			// make array of sheepPerwave and add it.
			int[] sheepPerWave = {0,0,0,0,0,0,0,0,0,
			                      0,0,0,0,0,0,0,0,0 };
			// type must be 0 to 17, the array's 18 slots, or this throws
			// ArrayIndexOutOfBoundsException. Only that slot is nonzero; for example, type 13 with
			// amount 2 gives 2 at index 13.
			sheepPerWave[type] += amount;
			// side defaults to 1
			WaveData waveData = new WaveData(waveOffset,waveTimer,
					countdownToNextSheep,startingDirection,wanderRate,wanderLean,
					wanderDirection,minPixel,maxPixel,1,numberOfWaves,sheepPerWave);
			waves_stored.add(waveData);
		}
		public void addWave(int waveOffset,int waveTimer,
				int countdownToNextSheep,int numberOfWaves,float startingDirection,float wanderRate,
				float wanderLean,int wanderDirection,int side,int minPixel,int maxPixel,int type,int amount )
		{
			// make array of sheepPerwave and add it.
			int[] sheepPerWave = {0,0,0,0,0,0,0,0,0,
			                      0,0,0,0,0,0,0,0,0 };
			// Same slot rule as the 12-argument overload: a type outside 0 to 17 throws.
			sheepPerWave[type] += amount;
			// The constructor's argument order differs from addWave's: numberOfWaves moves after
			// side, just before the sheep array.
			WaveData waveData = new WaveData(waveOffset,waveTimer,
					countdownToNextSheep,startingDirection,wanderRate,wanderLean,
					wanderDirection,minPixel,maxPixel,side,numberOfWaves,sheepPerWave);
			waves_stored.add(waveData);
		}
		
		/**
		 * Appends one prepared entry per template, in storage order, so the level list grows by
		 * the group's size (seven for mega4). initWave and hookInLevel are called on the result of
		 * copy, not on the stored template.
		 */
		public void addWavesToLevel(Level levelRef, ArrayList<WaveData> levelWaves,GameScreen gameRef,boolean flip)
		{
			for(int i = 0; i < waves_stored.size(); i++)
			{
				// A copy of the stored wave, so a group picked twice does not share state.
				WaveData wave = waves_stored.get(i).copy();
				// The flip flag is passed through unchanged from the add method, so every entry of
				// one group gets the same value.
				wave.initWave(flip);
				//set callbacks.
				wave.hookInLevel(gameRef, levelRef);
				levelWaves.add(wave);
			}
		}
	}
}
