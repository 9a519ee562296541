/*
 * Builds four static pools of preset wave groups (upper, middle, bottom and mega) and, on request,
 * appends one randomly chosen group's waves to a level's wave list. The constructor runs load(),
 * which calls each loader; each loader builds ArcadeWave groups through addWave, which turns one
 * spawn description into a WaveData. The four add...Wave methods pick a random group from their
 * pool and call addWavesToLevel, which copies, initialises and hooks each stored wave before
 * adding it. The pools are static, so load() must have run before any add...Wave call, or size()
 * is called on a null list.
 */
package com.sylaLix.data;

import com.sylaLix.levels.Level;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.GameScreen;

import java.util.ArrayList;

/**
 * Holds 7 upper, 6 middle, 5 bottom and 5 mega groups, counted from the loaders below.
 */
public class GrassDAArcadeData implements DemonsAngelsArcadeI {

    /**
     * Inner (non-static) class, so it can only be created through an instance of the outer class,
     * as the loaders do.
     */
    public class ArcadeWave{
        /**
         * Template waves in the order they were added; addWavesToLevel keeps this order, which
         * need not follow waveOffset (whiteM stores offsets 50, 0, 66).
         */
        private ArrayList<WaveData> waves_stored;
        public ArcadeWave(){
            waves_stored = new ArrayList<WaveData>();
        }
        //Single sized waves simplified version, side defaults to 1:
        public void addWave(int waveOffset, int waveTimer, int countdownToNextSheep, int numberOfWaves, float startingDirection,
                            float wanderRate, float wanderLean, int wanderDirection, int minPixel, int maxPixel, int type, int amount){
            // One count slot per type index, so type must be in 0..17 or the next line throws
            // ArrayIndexOutOfBoundsException; the types used here are 0, 1, 2 and 6.
            int[] sheepPerWave = new int[18];
            // The array is fresh and all zero, so the += leaves exactly amount in the type slot
            // and zero in the others; each WaveData therefore holds a single type.
            sheepPerWave[type]+=amount;
            // The argument order differs from addWave's: numberOfWaves moves from fourth to
            // next-to-last, after minPixel, maxPixel and the fixed side of 1. Keep this mapping in
            // mind when editing either signature.
            WaveData waveData = new WaveData(waveOffset,waveTimer,countdownToNextSheep,startingDirection,wanderRate,wanderLean,wanderDirection,minPixel,maxPixel,1,numberOfWaves,sheepPerWave);
            waves_stored.add(waveData);
        }
        //Normal version:
        public void addWave(int waveOffset, int waveTimer, int countdownToNextSheep, int numberOfWaves, float startingDirection,
                            float wanderRate, float wanderLean, int wanderDirection, int side, int minPixel, int maxPixel, int type, int amount){
            // Same as the short form, except that side is given explicitly; the calls with 13
            // arguments use this overload, those with 12 the short one.
            int[] sheepPerWave = new int[18];
            sheepPerWave[type]+=amount;
            WaveData waveData = new WaveData(waveOffset,waveTimer,countdownToNextSheep,startingDirection,wanderRate,wanderLean,wanderDirection,minPixel,maxPixel,side,numberOfWaves,sheepPerWave);
            waves_stored.add(waveData);
        }
        /**
         * Copies of the stored WaveData objects go into levelWaves, so every pick of this group
         * has its own state. Each copy is initialised, then hooked, then added, one wave at a time.
         */
        public void addWavesToLevel(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip){
            // The flip flag passed in is applied unchanged to every copied wave of the group.
            for(int i=0; i< waves_stored.size(); i++){
                // Each stored wave is copied, initialised with flip, hooked into the game and
                // level, and only then appended to levelWaves.
                WaveData wave = waves_stored.get(i).copy();
                wave.initWave(flip);
                wave.hookInLevel(gameRef, levelRef);
                levelWaves.add(wave);
            }
        }
    }



    /**
     * Static pools shared by every instance; each call to load() replaces all four lists with new
     * ones.
     */
    private static ArrayList<ArcadeWave> upperWaves;
    private static ArrayList<ArcadeWave> middleWaves;
    private static ArrayList<ArcadeWave> bottomWaves;
    private static ArrayList<ArcadeWave> megaWaves;

    /**
     * Loading in the constructor fills the static pools that the add...Wave methods read.
     */
    public GrassDAArcadeData(){
        load();

    }

    /**
     * The four loaders do not depend on one another, so their order does not matter; calling
     * load() again rebuilds every pool.
     */
    public void load(){
        loadUpperWaves();
        loadMiddleWaves();
        loadBottomWaves();
        loadMegaWaves();
    }

    /**
     * Mega groups all use the 13-argument addWave, so each wave sets its side (1 or -1)
     * explicitly.
     */
    private void loadMegaWaves(){
        megaWaves = new ArrayList<ArcadeWave>();
        //Mega 1: Vertical Mixing
        ArcadeWave mega1 = new ArcadeWave();
        // Reads as offset 0, timer 0, countdown 30, 1 wave, direction 0, wander rate 0.65, lean
        // 0.6, wander direction 0, side 1, pixel range 75..75, type 1, amount 1.
        mega1.addWave(0,0,30,1,0,0.65f,0.6f,0,1,75,75,1,1);
        mega1.addWave(40,0,30,1,0,0.65f,0.6f,0,1,175,175,1,1);
        mega1.addWave(80,0,30,1,0,0.65f,0.6f,0,1,275,275,1,1);
        mega1.addWave(120,0,30,1,0,0.65f,0.6f,0,1,375,375,1,1);
        mega1.addWave(160,0,30,1,0,0.65f,0.6f,0,1,475,475,1,1);

        // The side -1 waves use direction PI and offsets 20, 60 … 180, which fall between the side
        // 1 offsets 0, 40 … 160; their pixels 125 … 525 sit between 75 … 475.
        mega1.addWave(20,0,30,1,(float)Math.PI,0.65f,0.6f,0,-1,125,125,1,1);
        mega1.addWave(60,0,30,1,(float)Math.PI,0.65f,0.6f,0,-1,225,225,1,1);
        mega1.addWave(100,0,30,1,(float)Math.PI,0.65f,0.6f,0,-1,325,325,1,1);
        mega1.addWave(140,0,30,1,(float)Math.PI,0.65f,0.6f,0,-1,425,425,1,1);
        mega1.addWave(180,0,30,1,(float)Math.PI,0.65f,0.6f,0,-1,525,525,1,1);
        megaWaves.add(mega1);

        //Mega 2: Paired Diagonal Streams With Rockets
        ArcadeWave mega2 = new ArcadeWave();
        // Waves come in pairs with the same side, direction and pixel, offsets 30 apart, where the
        // second wave of each pair is type 2.
        mega2.addWave(0,0,30,1,(float)Math.PI/4,0.65f,0.6f,0,1,50,50,1,1);
        mega2.addWave(30,0,30,1,(float)Math.PI/4,0.65f,0.6f,0,1,50,50,2,1);

        mega2.addWave(170,0,30,1,(float)Math.PI/4,0.65f,0.6f,0,1,100,100,0,1);
        mega2.addWave(200,0,30,1,(float)Math.PI/4,0.65f,0.6f,0,1,100,100,2,1);

        mega2.addWave(180,0,30,1,(float)(7*Math.PI/4),0.65f,0.6f,0,1,605,605,1,1);
        mega2.addWave(210,0,30,1,(float)(7*Math.PI/4),0.65f,0.6f,0,1,605,605,2,1);

        mega2.addWave(90,0,30,1,(float)(7*Math.PI/4),0.65f,0.6f,0,1,615,615,6,1);
        mega2.addWave(120,0,30,1,(float)(7*Math.PI/4),0.65f,0.6f,0,1,615,615,2,1);

        mega2.addWave(90,0,30,1,(float)3*(float)Math.PI/4,0.65f,0.6f,0,-1,0,0,6,1);
        mega2.addWave(120,0,30,1,(float)3*(float)Math.PI/4,0.65f,0.6f,0,-1,0,0,2,1);

        mega2.addWave(180,0,30,1,(float)3*(float)Math.PI/4,0.65f,0.6f,0,-1,20,20,1,1);
        mega2.addWave(210,0,30,1,(float)3*(float)Math.PI/4,0.65f,0.6f,0,-1,20,20,2,1);

        mega2.addWave(170,0,30,1,(float)(5*Math.PI/4),0.65f,0.6f,0,-1,425,425,1,1);
        mega2.addWave(200,0,30,1,(float)(5*Math.PI/4),0.65f,0.6f,0,-1,425,425,2,1);

        mega2.addWave(20,0,30,1,(float)(5*Math.PI/4),0.65f,0.6f,0,-1,600,600,0,1);
        mega2.addWave(50,0,30,1,(float)(5*Math.PI/4),0.65f,0.6f,0,-1,600,600,2,1);
        megaWaves.add(mega2);

        //Mega 3: Single Sheep Repeated Streams
        ArcadeWave mega3 = new ArcadeWave();
        // Each stream spreads its amount (3 or 2) over a pixel range, such as 5..195, with wander
        // directions of 1 or -1 instead of 0.
        mega3.addWave(0,0,100,1,(float)Math.PI/4,0.65f,-0.3f,1,1,5,195,1,3);
        mega3.addWave(80,0,100,1,(float)(7*Math.PI/4),0.65f,-0.3f,-1,1,375,595,1,2);
        mega3.addWave(40,0,100,1,3*(float)Math.PI/4,0.65f,-0.3f,-1,-1,5,195,1,2);
        mega3.addWave(20,0,100,1,(float)(5*Math.PI/4),0.65f,-0.3f,1,-1,385,585,1,3);
        megaWaves.add(mega3);

        //Mega 4: Sheep Mixing
        ArcadeWave mega4 = new ArcadeWave();
        // Seven side 1 waves with direction 0, mirrored below by seven side -1 waves with
        // direction PI, the same offsets and pixel ranges, and wander direction -1.
        mega4.addWave(0,0,85,1,0,0.25f,0.7f,1,1,270,340,0,3);
        mega4.addWave(16,0,96,1,0,0.28f,0.7f,1,1,360,405,0,3);
        mega4.addWave(28,0,100,1,0,0.29f,0.7f,1,1,415,455,0,3);
        mega4.addWave(39,0,110,1,0,0.29f,0.7f,1,1,505,555,0,2);
        mega4.addWave(59,0,110,1,0,0.3f,0.7f,1,1,565,595,0,2);
        mega4.addWave(71,0,120,1,0,0.32f,0.7f,1,1,605,625,0,1);
        mega4.addWave(88,0,130,1,0,0.35f,0.7f,1,1,625,645,0,1);

        mega4.addWave(0,0,85,1,(float)Math.PI,0.25f,0.7f,-1,-1,270,340,0,3);
        mega4.addWave(16,0,96,1,(float)Math.PI,0.28f,0.7f,-1,-1,360,405,0,3);
        mega4.addWave(28,0,100,1,(float)Math.PI,0.29f,0.7f,-1,-1,415,455,0,3);
        mega4.addWave(39,0,110,1,(float)Math.PI,0.29f,0.7f,-1,-1,505,555,0,2);
        mega4.addWave(59,0,110,1,(float)Math.PI,0.3f,0.7f,-1,-1,565,595,0,2);
        mega4.addWave(71,0,120,1,(float)Math.PI,0.32f,0.7f,-1,-1,605,625,0,1);
        mega4.addWave(88,0,130,1,(float)Math.PI,0.35f,0.7f,-1,-1,625,645,0,1);
        megaWaves.add(mega4);

        //Mega 5: Tube Mixing
        ArcadeWave mega5 = new ArcadeWave();
        // Countdown is 0 here; type 2 waves at one pixel alternate with type 6 waves over a range
        // of 10 pixels around it, with offsets growing by 40 down the screen band.
        mega5.addWave(10,0,0,1,0,0.25f,0.7f,0,1,570,570,2,1);
        mega5.addWave(0,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,565,575,6,1);
        mega5.addWave(50,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,500,500,2,1);
        mega5.addWave(40,0,0,1,0,0.25f,0.7f,0,1,495,505,6,1);
        mega5.addWave(90,0,0,1,0,0.25f,0.7f,0,1,420,420,2,1);
        mega5.addWave(80,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,415,425,6,1);
        mega5.addWave(130,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,360,360,2,1);
        mega5.addWave(120,0,0,1,0,0.25f,0.7f,0,1,355,365,6,1);
        mega5.addWave(170,0,0,1,0,0.25f,0.7f,0,1,280,280,2,1);
        mega5.addWave(160,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,275,285,6,1);
        mega5.addWave(210,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,200,200,2,1);
        mega5.addWave(200,0,0,1,0,0.25f,0.7f,0,1,195,205,6,1);
        mega5.addWave(250,0,0,1,0,0.25f,0.7f,0,1,110,110,2,1);
        mega5.addWave(240,0,0,1,(float)Math.PI,0.25f,0.7f,0,-1,105,115,6,1);
        megaWaves.add(mega5);
    }

     /**
      * Bottom groups use the 12-argument addWave, so every wave has side 1.
      */
     private void loadBottomWaves(){
         bottomWaves = new ArrayList<ArcadeWave>();

         //Bottom1 Rocket
         ArcadeWave rocketB = new ArcadeWave();
         // Maps to offset 80, timer 0, countdown 120, 1 wave, direction 0, wander rate 0.8, lean
         // 0.6, wander direction 1, pixels 500..500, type 2, amount 2, and side 1 by default.
         rocketB.addWave(80, 0,120,1,0,0.8f,0.6f,1,500,500,2,2);
         rocketB.addWave(40, 0,120,1,0,0.5f,0.6f,1,550,550,2,2);
         rocketB.addWave(0, 0,120,1,0,0.28f,0.6f,1,600,600,2,2);
         bottomWaves.add(rocketB);

         //Bottom2 White Blink
         ArcadeWave whiteB = new ArcadeWave();
         whiteB.addWave(0,0,85,1,0,0.5f,0.6f,1,430,520,0,2);
         whiteB.addWave(30,0,85,1,0,0.37f,0.6f,1,530,570,0,2);
         whiteB.addWave(60,0,85,1,0,0.25f,0.6f,1,590,620,0,3);
         bottomWaves.add(whiteB);

         //Bottom3 Black White Mix
         ArcadeWave whiteBlackB = new ArcadeWave();
         whiteBlackB.addWave(0,0,150,1,0,0.9f,0.3f,1,430,470,0,2);
         whiteBlackB.addWave(80,0,150,1,0,0.9f,0.3f,1,430,470,1,2);
         whiteBlackB.addWave(30,0,140,1,0,0.8f,0.25f,1,500,540,0,2);
         whiteBlackB.addWave(110,0,135,1,0,0.8f,0.25f,1,540,540,1,2);
         whiteBlackB.addWave(50,0,125,1,0,0.7f,0.2f,1,570,610,0,1);
         whiteBlackB.addWave(120,0,125,1,0,0.7f,0.2f,1,570,610,1,1);
         bottomWaves.add(whiteBlackB);

         //Bottom4 Shields, Black and Rockets
         ArcadeWave shieldRocketB = new ArcadeWave();
         // Wander direction 0 with direction 7*PI/4; pairs at pixels 500, 600 and 460, with the
         // type 2 wave 30 after its partner.
         shieldRocketB.addWave(0,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,500,500,6,1);
         shieldRocketB.addWave(30,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,500,500,2,1);
         shieldRocketB.addWave(90,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,600,600,1,1);
         shieldRocketB.addWave(120,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,600,600,2,1);
         shieldRocketB.addWave(210,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,460,460,1,1);
         shieldRocketB.addWave(240,0,75,1,(float)(7*Math.PI/4),0.5f,0.6f,0,460,460,2,1);
         bottomWaves.add(shieldRocketB);

         //Bottom5 Shields and Black
         ArcadeWave shieldBlackB = new ArcadeWave();
         shieldBlackB.addWave(80,0,85,1,0,0.4f,0.2f,1,420,420,6,1);
         shieldBlackB.addWave(40,0,85,1,0,0.3f,0.2f,1,500,500,1,1);
         shieldBlackB.addWave(0,0,85,1,0,0.2f,0.2f,1,580,580,6,1);
         // The second half reverses the lean (-0.6) and wander direction (-1) and uses direction
         // 7*PI/4, with offsets 100 to 200.
         shieldBlackB.addWave(200,0,85,1,(float)(7*Math.PI/4),0.3f,-0.6f,-1,400,400,1,1);
         shieldBlackB.addWave(150,0,85,1,(float)(7*Math.PI/4),0.3f,-0.6f,-1,500,500,6,1);
         shieldBlackB.addWave(100,0,85,1,(float)(7*Math.PI/4),0.3f,-0.6f,-1,600,600,1,1);
         bottomWaves.add(shieldBlackB);
    }

    /**
     * Middle groups use pixel ranges from 140 to 460 and mostly the 12-argument form.
     */
    private void loadMiddleWaves(){
        middleWaves = new ArrayList<ArcadeWave>();

        //Middle 1, Rockets, One Column
        ArcadeWave rocketM = new ArcadeWave();
        // The only single-wave middle group; numberOfWaves 3 with waveTimer 70 and countdown 32,
        // where most other waves use 1 and 0.
        rocketM.addWave(0,70,32,3,(float)(7*Math.PI/4),0.9f,-0.5f,1,340,400,2,2);
        middleWaves.add(rocketM);

        //Middle 2, White
        ArcadeWave whiteM = new ArcadeWave();
        whiteM.addWave(50,0,92,1,(float)Math.PI/4,0.7f,-0.5f,-1,140,200,0,3);
        whiteM.addWave(0,0,92,1,(float)Math.PI/4,0.7f,-0.5f,-1,180,220,0,3);
        whiteM.addWave(66,0,92,1,(float)Math.PI/4,0.7f,-0.5f,-1,240,300,0,3);
        middleWaves.add(whiteM);

        //Middle 3 White Black Mixed
        ArcadeWave whiteBlackM = new ArcadeWave();
        // Combines numberOfWaves 2 with waveTimer 180 for type 0, plus a single wave of type 1
        // with timer 90, both over 240..460.
        whiteBlackM.addWave(0,180,20,2,0,0.2f,0.3f,1,240,460,0,2);
        whiteBlackM.addWave(80,90,60,1,0,0.2f,0.3f,1,240,460,1,2);
        middleWaves.add(whiteBlackM);

        //Middle 4 Two Columns of Black Very Close
        ArcadeWave blackM = new ArcadeWave();
        blackM.addWave(0,70,130,1,0,0.8f,-0.2f,1,200,280,1,3);
        blackM.addWave(65,70,130,1,0,0.8f,-0.2f,1,320,400,1,2);
        middleWaves.add(blackM);

        //Middle 5 All Black, 4 Columns
        ArcadeWave blackM2 = new ArcadeWave();
        blackM2.addWave(60,80,120,1,(float)(7*Math.PI/4),0.12f,-0.1f,-1,210,240,1,1);
        blackM2.addWave(0,80,120,1,(float)(7*Math.PI/4),0.15f,-0.1f,-1,270,290,1,2);
        blackM2.addWave(100,80,105,1,(float)Math.PI/4,0.15f,-0.1f,1,310,330,1,1);
        blackM2.addWave(40,80,120,1,(float)Math.PI/4,0.12f,-0.1f,1,340,370,1,2);
        middleWaves.add(blackM2);

        //Middle 6 Shield Randomish
        ArcadeWave shieldM = new ArcadeWave();
        // Three type 6 waves at pixels 280, 300 and 320, with directions 7*PI/4, 0 and PI/4 and
        // wander directions -1, 0 and 1.
        shieldM.addWave(100,80,150,1,(float)(7*Math.PI/4),0.1f,-0.1f,-1,280,280,6,2);
        shieldM.addWave(0,80,150,1,0,0.3f,-0.1f,0,300,300,6,2);
        shieldM.addWave(50,80,150,1,(float)Math.PI/4,0.1f,-0.1f,1,320,320,6,2);
        middleWaves.add(shieldM);
    }

    /**
     * Upper groups use pixel ranges between 0 and 230.
     */
    private void loadUpperWaves(){
        upperWaves = new ArrayList<ArcadeWave>();

        //Upper 1, Rockets
        ArcadeWave rocketU = new ArcadeWave();
        // Reads as offset 0, timer 80, countdown 26, 3 waves, direction 0, no wander (rate, lean
        // and direction all 0), pixels 40..200, type 2, amount 2.
        rocketU.addWave(0,80,26,3,0,0,0,0,40,200,2,2);
        upperWaves.add(rocketU);

        //Upper 2, Shields
        ArcadeWave shieldU = new ArcadeWave();
        shieldU.addWave(200,0,42,1,0,0.9f,0.3f,-1,20,40,6,1);
        shieldU.addWave(150,0,42,1,0,0.85f,0.3f,-1,60,80,6,1);
        shieldU.addWave(100,0,42,1,0,0.8f,0.3f,-1,100,120,6,1);
        shieldU.addWave(50,0,42,1,0,0.75f,0.3f,-1,140,160,6,1);
        shieldU.addWave(0,0,42,1,0,0.7f,0.3f,-1,180,200,6,1);
        upperWaves.add(shieldU);

        //Upper 3, Solid White
        ArcadeWave whiteU = new ArcadeWave();
        // A single wave with amount 7 over pixels 20..230, the largest amount in any group.
        whiteU.addWave(0,0,38,1,0,0,0,0,20,230,0,7);
        upperWaves.add(whiteU);

        //Upper 4, WhiteBlack -> Black
        ArcadeWave blackWhiteU = new ArcadeWave();
        blackWhiteU.addWave(0,0,120,1,(float)Math.PI/4,0.2f,-0.3f,1,40,160,0,3);
        // Starts at offset 40 with 2 waves and timer 80, following the type 0 wave that starts at
        // offset 0.
        blackWhiteU.addWave(40,80,40,2,(float)Math.PI/4,0.2f,-0.3f,1,0,220,1,2);
        upperWaves.add(blackWhiteU);

        //Upper 5, Rocket -> Rocket
        ArcadeWave rocket2U = new ArcadeWave();
        rocket2U.addWave(60,0,90,1,0,0.7f,0.3f,-1,0,50,2,3);
        rocket2U.addWave(0,0,90,1,(float)Math.PI/4,0.3f,-0.3f,1,120,160,2,3);
        upperWaves.add(rocket2U);

        //Upper 6, Black Only
        ArcadeWave blackU = new ArcadeWave();
        blackU.addWave(0,0,96,1,(float)Math.PI/4,0.2f,0.2f,1,40,120,1,3);
        blackU.addWave(50,0,96,1,(float)Math.PI/4,0.2f,0.2f,1,140,220,1,3);
        upperWaves.add(blackU);

        //Upper 7, Black -> Rocket pairs
        ArcadeWave rocketBlackU = new ArcadeWave();
        // Countdown 0 with pairs at pixels 110, 40 and 190; in each pair the type 2 wave comes 30
        // after the type 1 wave.
        rocketBlackU.addWave(0,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,110,110,1,1);
        rocketBlackU.addWave(30,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,110,110,2,1);

        rocketBlackU.addWave(100,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,40,40,1,1);
        rocketBlackU.addWave(130,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,40,40,2,1);

        rocketBlackU.addWave(180,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,190,190,1,1);
        rocketBlackU.addWave(210,0,0,1,(float)Math.PI/4,0.2f,0.2f,0,190,190,2,1);
        upperWaves.add(rocketBlackU);
    }

    @Override
    public void addUpperWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip){
        // Math.random() is in [0,1), so with 7 groups floor(random*7) is 0..6; for example, 0.99
        // gives 6.93, which floors to 6. An empty pool would give index 0 and get() would throw.
        int i = (int)Math.floor(Math.random()*upperWaves.size());
        // A template may be picked again on a later call; addWavesToLevel copies its waves, so the
        // stored group is left unchanged.
        upperWaves.get(i).addWavesToLevel(levelRef,levelWaves,gameRef,flip);
    }
    @Override
    public void addMiddleWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip){
        int i = (int)Math.floor(Math.random()*middleWaves.size());
        middleWaves.get(i).addWavesToLevel(levelRef,levelWaves,gameRef,flip);
    }
    @Override
    public void addBottomWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flip){
        int i = (int)Math.floor(Math.random()*bottomWaves.size());
        bottomWaves.get(i).addWavesToLevel(levelRef,levelWaves,gameRef,flip);
    }
    @Override
    public void addMegaWave(Level levelRef, ArrayList<WaveData> levelWaves, GameScreen gameRef, boolean flipped){
        // Same selection as the other pools, over the 5 mega groups (index 0..4); flipped is
        // passed on as the flip flag.
        int i = (int)Math.floor(Math.random()*megaWaves.size());
        megaWaves.get(i).addWavesToLevel(levelRef,levelWaves,gameRef,flipped);
    }
}
