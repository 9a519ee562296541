/*
 * Holds the game's shared graphics as static fields and fills them from image files. loadLoading()
 * fetches the few regions used before the main load. load() runs once per tLoaded flag and calls
 * the loadFonts, loadMainMenuStuff, loadSheep, loadBombsAndExplosions and loadLevelSynopsis
 * helpers, plus its own background, wool and digit steps. Every region and animation is set only
 * while its field is still null, so repeated calls keep existing objects; fonts are the exception
 * and are rebuilt on each loadFonts call. The load overloads cut one region from a sheet, and
 * getNumTextureRegion maps a digit character and size selector to one of the loaded digit regions.
 */
package com.sylaLix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * All members are static, so instances carry no state of their own; creating one only clears
 * tLoaded.
 */
public class ArtBACKUP {
	
	public static Array<ParticleEmitter> emitters;
	
	/**
	 * Set by load() before it loads anything, so later load() calls do nothing; only the
	 * constructor sets it back to false.
	 */
	private static boolean tLoaded = false;

	/**
	 * basicFont_flipped is built with BitmapFont's flip flag on, so its glyphs are inverted on y
	 * like the regions from the flipping load overloads; basicFont and largerFont are built
	 * unflipped.
	 */
	public static BitmapFont basicFont;
	public static BitmapFont basicFont_flipped;
	public static BitmapFont largerFont;
	
	/**
	 * Size selectors for getNumTextureRegion. Only 0, 1 and 3 are tested there, so SCORE_LARGE and
	 * any other value fall through to the large digit set.
	 */
	public static final int SCORE_SMALL = 0;
	public static final int SCORE_MEDIUM = 1;
	public static final int SCORE_LARGE = 2;
	public static final int SCORE_MEDIUM_SMALL = 3;
	
	public static TextureRegion[][] guys;
	
	/**
	 * Small digits, cut from row y=0 of MenusAndFluff.png at heights of 17 and varying widths;
	 * picked with SCORE_SMALL.
	 */
	public static TextureRegion ss0;
	public static TextureRegion ss1;
	public static TextureRegion ss2;
	public static TextureRegion ss3;
	public static TextureRegion ss4;
	public static TextureRegion ss5;
	public static TextureRegion ss6;
	public static TextureRegion ss7;
	public static TextureRegion ss8;
	public static TextureRegion ss9;
	
	/**
	 * Medium-small digits, cut from rows 96..115 of MenusAndFluff.png; picked with
	 * SCORE_MEDIUM_SMALL.
	 */
	public static TextureRegion sms0;
	public static TextureRegion sms1;
	public static TextureRegion sms2;
	public static TextureRegion sms3;
	public static TextureRegion sms4;
	public static TextureRegion sms5;
	public static TextureRegion sms6;
	public static TextureRegion sms7;
	public static TextureRegion sms8;
	public static TextureRegion sms9;
	
	/**
	 * Medium digits, cut from rows 70..93 of MenusAndFluff.png; picked with SCORE_MEDIUM.
	 */
	public static TextureRegion sm0;
	public static TextureRegion sm1;
	public static TextureRegion sm2;
	public static TextureRegion sm3;
	public static TextureRegion sm4;
	public static TextureRegion sm5;
	public static TextureRegion sm6;
	public static TextureRegion sm7;
	public static TextureRegion sm8;
	public static TextureRegion sm9;
	
	/**
	 * Large digits, cut from rows 33..65 of MenusAndFluff.png, which sit above the medium band, so
	 * the bands do not overlap; picked by any selector other than 0, 1 or 3.
	 */
	public static TextureRegion sl0;
	public static TextureRegion sl1;
	public static TextureRegion sl2;
	public static TextureRegion sl3;
	public static TextureRegion sl4;
	public static TextureRegion sl5;
	public static TextureRegion sl6;
	public static TextureRegion sl7;
	public static TextureRegion sl8;
	public static TextureRegion sl9;
	
	public static TextureRegion mainSplash;
	
	public static TextureRegion whiteWool;
	public static TextureRegion blackWool;
	public static TextureRegion redWool;
	public static TextureRegion blueWool;
	
	public static TextureRegion whiteWoolTop;
	public static TextureRegion blackWoolTop;
	public static TextureRegion redWoolTop;
	public static TextureRegion blueWoolTop;
	
	public static TextureRegion whiteWoolBody;
	public static TextureRegion blackWoolBody;
	public static TextureRegion redWoolBody;
	public static TextureRegion blueWoolBody;
	
	public static TextureRegion blankButton;
	public static TextureRegion soundOffButton;
	public static TextureRegion soundOnButton;
	public static TextureRegion homeButton;
	public static TextureRegion musicButton;
	public static TextureRegion retryButton;
	public static TextureRegion nextButton;
	public static TextureRegion levelSelectButton;
	public static TextureRegion optionsButton;
	public static TextureRegion closeButton;
	public static TextureRegion playButton;
	public static TextureRegion levelComplete;
	
	public static TextureRegion woolContraption;
	
	public static TextureRegion levelCompleteBG;
	public static TextureRegion darkLevelPane;
	public static TextureRegion grassLevelPane;
	public static TextureRegion iceLevelPane;
	
	public static TextureRegion darkWorld;
	public static TextureRegion grassWorld;
	public static TextureRegion iceWorld;
	
	public static TextureRegion lightWhiteBG;
	public static TextureRegion lightBlackBG;
	public static TextureRegion blackBG;
	public static TextureRegion whiteBG;
	public static TextureRegion darkWhiteBG;
	public static TextureRegion darkBlackBG;
	
	public static TextureRegion grassBG;
	public static TextureRegion darkBG;
	public static TextureRegion iceBG;
	public static TextureRegion titleImage;
	
	public static TextureRegion whiteSheep;
	public static TextureRegion blackSheep;
	
	public static TextureRegion shuriken;
	/**
	 * The Animation fields are built from TextureRegions made directly with new TextureRegion, so
	 * their frames are not flipped, unlike the regions returned by the five-argument load
	 * overloads.
	 */
	public static Animation ninjaSheep;
	
	public static Animation vikingSheep;
	public static Animation vikingAttack;
	
	public static TextureRegion secondaryBar;
	public static TextureRegion secondaryTick;
	
	public static Animation bombAni;
	public static TextureRegion rammothSheep0;
	public static TextureRegion rammothSheep1;

	public static TextureRegion explosion;
	
	public static TextureRegion fireworkSheep;
	
	public static TextureRegion redFirework;
	public static TextureRegion greenFirework;
	public static TextureRegion blueFirework;

	public static TextureRegion shieldSheep0;
	public static TextureRegion shieldSheep1;
	public static TextureRegion shieldSheep2;
	
	public static TextureRegion samuraiSheep0;
	public static TextureRegion samuraiSheep1;
	
	public static TextureRegion sumoSheep1;
	public static TextureRegion sumoSheep2;
	public static TextureRegion sumoSheep3;	
	
	public static TextureRegion ramSheep0;
	public static TextureRegion ramSheep1;
	
	public static TextureRegion airstrike;
	public static TextureRegion napalm;
	
	public static TextureRegion iceCube;
	
	public static TextureRegion iceCubeSheep;
	
	public static Animation napalmAni;
	
	public static TextureRegion proxRadius;
	
	public static TextureRegion emptyStarSmall;
	public static TextureRegion fullStarSmall;
	public static TextureRegion emptyStarBig;
	public static TextureRegion fullStarBig;
	
	public static Animation rocketSheep;

	public static TextureRegion lock;

	public static TextureRegion loading;
	
	public static final int COMBO_WIDTH = 140;
	public static final int COMBO_HEIGHT = 35;
	
	public static TextureRegion[] combos;
	public static final int numCombos = 14;
	
	/**
	 * Clearing the flag lets the next load() run its whole pass again. Every region step is
	 * null-guarded, so that second pass builds no new regions, but loadFonts still disposes the
	 * fonts and recreates them.
	 */
	public ArtBACKUP () {
		tLoaded = false;
	}

	/**
	 * Independent of tLoaded, so it can run before load(). Each field is filled only if it is
	 * null, so repeated calls open no more textures. Each gradients.png call cuts a 1x1 pixel, for
	 * example blackBG at (0,0) and lightWhiteBG at (10,1), so drawing that region at any size
	 * fills the area with one colour.
	 */
	public static void loadLoading () {
		if (blackBG == null) 			ArtBACKUP.blackBG = ArtBACKUP.load("gradients.png", 0,0,1,1);
		if (darkBlackBG == null) 		ArtBACKUP.darkBlackBG = ArtBACKUP.load("gradients.png", 4,0,1,1);
		if (lightBlackBG == null) 		ArtBACKUP.lightBlackBG = ArtBACKUP.load("gradients.png", 8,0,1,1);
		if (whiteBG == null) 			ArtBACKUP.whiteBG = ArtBACKUP.load("gradients.png", 0,1,1,1);	
		if (lightWhiteBG == null) 		ArtBACKUP.lightWhiteBG = ArtBACKUP.load("gradients.png", 10,1,1,1);	
		if (darkWhiteBG == null) 		ArtBACKUP.darkWhiteBG = ArtBACKUP.load("gradients.png", 0,4,1,1);	
	

		// loadMainMenuStuff cuts the same titleImage region. Whichever runs first sets the field
		// and the other skips it.
		if (titleImage == null) 		ArtBACKUP.titleImage = ArtBACKUP.load("BaamLogo.png", 0,0, 256, 140);

		// The three-argument overload cuts from the sheet origin: here the top-left 512x1024 of
		// splash.png, flipped on y.
		if (ArtBACKUP.mainSplash == null) 	ArtBACKUP.mainSplash = ArtBACKUP.load("splash.png", 512,1024);
		if (ArtBACKUP.loading == null) 		ArtBACKUP.loading = ArtBACKUP.load("BaamLogo.png", 0, 172, 256, 83);
	}
	
	/**
	 * None of these steps uses a region made by another step, so the order only decides which
	 * files are opened first.
	 */
	public static void load () {
		if (!tLoaded) {
			// The flag is set before the helpers run. If one of them throws, for example on a
			// missing file, later load() calls still skip the whole pass and the fields it had not
			// reached stay null.
			tLoaded = true;	
			loadFonts();
			
			loadMainMenuStuff();

			// Each world background is the top-left 512x1024 of its own file, cut with the
			// three-argument overload, which flips it on y.
			if (ArtBACKUP.grassBG == null) 	ArtBACKUP.grassBG = load("grassBG.png", 512,1024);	
			if (ArtBACKUP.darkBG == null) ArtBACKUP.darkBG = load("darkBG.png", 512,1024);
			if (ArtBACKUP.iceBG == null) ArtBACKUP.iceBG = load("iceBG.png", 512,1024);	
			
			loadSheep();
			loadBombsAndExplosions();
			
			

			// Four 32x32 wool tiles side by side along row 0, at x 0, 32, 64 and 96.
			if (ArtBACKUP.whiteWool == null) 	ArtBACKUP.whiteWool = load("MenusAndFluff.png", 0,0,32,32);	
			if (ArtBACKUP.blackWool == null) 	ArtBACKUP.blackWool = load("MenusAndFluff.png", 32,0,32,32);	
			if (ArtBACKUP.blueWool == null) 	ArtBACKUP.blueWool = load("MenusAndFluff.png", 64,0,32,32);	
			if (ArtBACKUP.redWool == null)		ArtBACKUP.redWool = load("MenusAndFluff.png", 96,0,32,32);
	

			// The small digits continue row 0 after the wool tiles, each starting just past the
			// previous one. For example, ss1 covers x 129..135 and ss2 starts at 137. ss0 comes
			// last on the sheet at x 235, although it is digit zero.
			if (ArtBACKUP.ss1 == null) 			ArtBACKUP.ss1 = load("MenusAndFluff.png", 129,0,7,17);
			if (ArtBACKUP.ss2 == null) 			ArtBACKUP.ss2 = load("MenusAndFluff.png", 137,0,11,17);	
			if (ArtBACKUP.ss3 == null) 			ArtBACKUP.ss3 = load("MenusAndFluff.png", 149,0,11,17);	
			if (ArtBACKUP.ss4 == null)			ArtBACKUP.ss4 = load("MenusAndFluff.png", 161,0,12,17);
			if (ArtBACKUP.ss5 == null) 			ArtBACKUP.ss5 = load("MenusAndFluff.png", 173,0,11,17);	
			if (ArtBACKUP.ss6 == null) 			ArtBACKUP.ss6 = load("MenusAndFluff.png", 185,0,12,17);	
			if (ArtBACKUP.ss7 == null)			ArtBACKUP.ss7 = load("MenusAndFluff.png", 197,0,12,17);
			if (ArtBACKUP.ss8 == null) 			ArtBACKUP.ss8 = load("MenusAndFluff.png", 210,0,11,17);	
			if (ArtBACKUP.ss9 == null) 			ArtBACKUP.ss9 = load("MenusAndFluff.png", 222,0,11,17);	
			if (ArtBACKUP.ss0 == null)			ArtBACKUP.ss0 = load("MenusAndFluff.png", 235,0,12,17);
			

			// Medium-small digits run left to right in digit order from 0. For example, sms0
			// covers x 1..16 and sms1 covers x 18..28.
			if (ArtBACKUP.sms0 == null) 			ArtBACKUP.sms0 = load("MenusAndFluff.png", 1,96,16,20);
			if (ArtBACKUP.sms1 == null) 			ArtBACKUP.sms1 = load("MenusAndFluff.png", 18,96,11,20);	
			if (ArtBACKUP.sms2 == null) 			ArtBACKUP.sms2 = load("MenusAndFluff.png", 31,96,16,20);	
			if (ArtBACKUP.sms3 == null) 			ArtBACKUP.sms3 = load("MenusAndFluff.png", 47,96,13,20);	
			if (ArtBACKUP.sms4 == null)			ArtBACKUP.sms4 = load("MenusAndFluff.png", 60,96,17,20);
			if (ArtBACKUP.sms5 == null) 			ArtBACKUP.sms5 = load("MenusAndFluff.png", 77,96,14,20);	
			if (ArtBACKUP.sms6 == null) 			ArtBACKUP.sms6 = load("MenusAndFluff.png", 91,96,15,20);	
			if (ArtBACKUP.sms7 == null)			ArtBACKUP.sms7 = load("MenusAndFluff.png", 106,96,15,20);
			if (ArtBACKUP.sms8 == null) 			ArtBACKUP.sms8 = load("MenusAndFluff.png", 121,96,15,20);	
			if (ArtBACKUP.sms9 == null) 			ArtBACKUP.sms9 = load("MenusAndFluff.png", 136,96,15,20);	
			
			

			// Medium digits on the 24-high band at y 70, in digit order. sm9 ends at x 181.
			if (ArtBACKUP.sm0 == null) 			ArtBACKUP.sm0 = load("MenusAndFluff.png", 1,70,18,24);
			if (ArtBACKUP.sm1 == null) 			ArtBACKUP.sm1 = load("MenusAndFluff.png", 21,70,12,24);	
			if (ArtBACKUP.sm2 == null) 			ArtBACKUP.sm2 = load("MenusAndFluff.png", 37,70,18,24);	
			if (ArtBACKUP.sm3 == null) 			ArtBACKUP.sm3 = load("MenusAndFluff.png", 55,70,17,24);	
			if (ArtBACKUP.sm4 == null)			ArtBACKUP.sm4 = load("MenusAndFluff.png", 72,70,20,24);
			if (ArtBACKUP.sm5 == null) 			ArtBACKUP.sm5 = load("MenusAndFluff.png", 92,70,17,24);	
			if (ArtBACKUP.sm6 == null) 			ArtBACKUP.sm6 = load("MenusAndFluff.png", 109,70,19,24);	
			if (ArtBACKUP.sm7 == null)			ArtBACKUP.sm7 = load("MenusAndFluff.png", 128,70,17,24);
			if (ArtBACKUP.sm8 == null) 			ArtBACKUP.sm8 = load("MenusAndFluff.png", 145,70,18,24);	
			if (ArtBACKUP.sm9 == null) 			ArtBACKUP.sm9 = load("MenusAndFluff.png", 163,70,19,24);	
			
			

			// Large digits on the 33-high band at y 33. sl9 covers x 229..253, so this row fits
			// within a 254-pixel width.
			if (ArtBACKUP.sl0 == null) 			ArtBACKUP.sl0 = load("MenusAndFluff.png", 1,33,25,33);
			if (ArtBACKUP.sl1 == null) 			ArtBACKUP.sl1 = load("MenusAndFluff.png", 29,33,16,33);	
			if (ArtBACKUP.sl2 == null) 			ArtBACKUP.sl2 = load("MenusAndFluff.png", 52,33,24,33);	
			if (ArtBACKUP.sl3 == null) 			ArtBACKUP.sl3 = load("MenusAndFluff.png", 78,33,23,33);	
			if (ArtBACKUP.sl4 == null)			ArtBACKUP.sl4 = load("MenusAndFluff.png", 102,33,26,33);
			if (ArtBACKUP.sl5 == null) 			ArtBACKUP.sl5 = load("MenusAndFluff.png", 128,33,24,33);	
			if (ArtBACKUP.sl6 == null) 			ArtBACKUP.sl6 = load("MenusAndFluff.png", 153,33,25,33);	
			if (ArtBACKUP.sl7 == null)			ArtBACKUP.sl7 = load("MenusAndFluff.png", 179,33,24,33);
			if (ArtBACKUP.sl8 == null) 			ArtBACKUP.sl8 = load("MenusAndFluff.png", 204,33,24,33);	
			if (ArtBACKUP.sl9 == null) 			ArtBACKUP.sl9 = load("MenusAndFluff.png", 229,33,25,33);	
			
			// The level-end screen assets are loaded last. None of them depend on the steps above.
			loadLevelSynopsis();			
		}
	}
	
	/**
	 * Unlike the other loaders, it has no null guard. Each call disposes any existing font before
	 * replacing it, so callers must read the fields again after a call rather than keep the old
	 * BitmapFont objects.
	 */
	public static void loadFonts () {
		if (ArtBACKUP.basicFont_flipped != null) ArtBACKUP.basicFont_flipped.dispose();
		if (ArtBACKUP.basicFont != null) ArtBACKUP.basicFont.dispose();
		if (ArtBACKUP.largerFont != null) ArtBACKUP.largerFont.dispose();
		// The flipped and normal basic fonts read the same font.fnt/font.png pair and differ only
		// in the third constructor argument, the flip flag.
		ArtBACKUP.basicFont_flipped = new BitmapFont(Gdx.files.internal("font.fnt"), Gdx.files.internal("font.png"), true);
		ArtBACKUP.basicFont = new BitmapFont(Gdx.files.internal("font.fnt"), Gdx.files.internal("font.png"), false);
		ArtBACKUP.largerFont = new BitmapFont(Gdx.files.internal("large4.fnt"), Gdx.files.internal("large4.png"), false);
	}
	
	/**
	 * Still images go through load(), which opens a new Texture each time and flips the region on
	 * y. The animation frames are cut straight from sheepsPNG and are left unflipped.
	 */
	public static void loadSheep () {
		// SHEEP
		// Only the animations below use this texture, so it is made only when they are built.
		Texture sheepsPNG = ArtBACKUP.rocketSheep == null ? new Texture("sheeps.png") : null;
		// The two plain sheep are 32x36 regions side by side at y 220, at x 0 and 32.
		if (whiteSheep == null) 		whiteSheep = ArtBACKUP.load("sheeps.png", 0,220,32,36);
		if (blackSheep == null) 		blackSheep = ArtBACKUP.load("sheeps.png", 32,220,32,36);
	
		if (ArtBACKUP.fireworkSheep == null) 		ArtBACKUP.fireworkSheep = load("sheeps.png", 136,206,37,50);
		
		// The shield frames are numbered right to left: shieldSheep2 is at x 128, shieldSheep1 at
		// 170 and shieldSheep0 at 212. Each is 40 wide, leaving a 2-pixel gap (128+40=168, and the
		// next starts at 170).
		if (ArtBACKUP.shieldSheep2 == null) 		ArtBACKUP.shieldSheep2 = load("sheeps.png", 128,0,40,45);
		if (ArtBACKUP.shieldSheep1 == null) 		ArtBACKUP.shieldSheep1 = load("sheeps.png", 170,0,40,45);
		if (ArtBACKUP.shieldSheep0 == null) 		ArtBACKUP.shieldSheep0 = load("sheeps.png", 212,0,40,45);	
		
		if (ArtBACKUP.samuraiSheep0 == null) 		ArtBACKUP.samuraiSheep0 = load("sheeps.png", 0,100,43,68);
		if (ArtBACKUP.samuraiSheep1 == null) 		ArtBACKUP.samuraiSheep1 = load("sheeps.png", 43,100,43,68);	
	
		if (ArtBACKUP.sumoSheep1 == null) ArtBACKUP.sumoSheep1 = load("sheeps.png", 86,100,48,55);
		if (ArtBACKUP.sumoSheep2 == null) ArtBACKUP.sumoSheep2 = load("sheeps.png", 134,100,48,55);
		if (ArtBACKUP.sumoSheep3 == null) ArtBACKUP.sumoSheep3 = load("sheeps.png", 182,100,48,55);  
		
		if (ArtBACKUP.ramSheep0 == null) 		ArtBACKUP.ramSheep0 = load("sheeps.png", 0,175,41,40);
		if (ArtBACKUP.ramSheep1 == null) 		ArtBACKUP.ramSheep1 = load("sheeps.png", 41,175,41,40);
		
		// The two 64x64 rammoth frames sit next to each other at x 192 and 256, on the bottom 64
		// rows from y 192.
		if (ArtBACKUP.rammothSheep0 == null) 		ArtBACKUP.rammothSheep0 = load("sheeps.png", 192,192,64,64);
		if (ArtBACKUP.rammothSheep1 == null)	 	ArtBACKUP.rammothSheep1 = load("sheeps.png", 256,192,64,64);
		
		if (ArtBACKUP.iceCubeSheep == null) 	ArtBACKUP.iceCubeSheep = load("sheeps.png", 64,217,35,39);
		
		// all sheep animations are (re)built together whenever the rocket animation is missing
		if (ArtBACKUP.rocketSheep == null) {
			// Four 32x68 rocket frames in a row at y 32. At 0.1 s each, one cycle of the animation
			// lasts 0.4 s.
			TextureRegion rs1 = new TextureRegion(sheepsPNG, 0,32,32,68);
			TextureRegion rs2 = new TextureRegion(sheepsPNG, 32,32,32,68);
			TextureRegion rs3 = new TextureRegion(sheepsPNG, 64,32,32,68);
			TextureRegion rs4 = new TextureRegion(sheepsPNG, 96,32,32,68);
			TextureRegion[] rocketFrames = { rs1, rs2, rs3, rs4};
			ArtBACKUP.rocketSheep = new Animation(.1f, rocketFrames);

			// Three 33x49 ninja frames at 0.3 s each give a 0.9 s cycle.
			TextureRegion ns1 = new TextureRegion(sheepsPNG, 128,52,33,49);
			TextureRegion ns2 = new TextureRegion(sheepsPNG, 161,52,33,49);
			TextureRegion ns3 = new TextureRegion(sheepsPNG, 194,52,33,49);
			TextureRegion[] ninjaFrames = { ns1, ns2, ns3 };
			ArtBACKUP.ninjaSheep = new Animation(.3f, ninjaFrames);

			TextureRegion vs0 = new TextureRegion(sheepsPNG, 255,0,48,55);
			TextureRegion[] vikingFrames = { vs0 };
			// A single frame with a 2 s duration, so the Animation returns vs0 at any state time;
			// it only gives the idle viking the same type as the attack.
			ArtBACKUP.vikingSheep = new Animation(2f, vikingFrames);

			TextureRegion vs1 = new TextureRegion(sheepsPNG, 305,0,66,66);
			TextureRegion vs2 = new TextureRegion(sheepsPNG, 373,0,66,66);
			TextureRegion vs3 = new TextureRegion(sheepsPNG, 305,68,66,84);
			TextureRegion vs4 = new TextureRegion(sheepsPNG, 373,68,66,84);
			// Ten frames at 0.1 s make a 1.0 s attack. vs1, vs2 and vs3 show once each, then vs4
			// fills the remaining seven slots, so the final pose is held for 0.7 s. vs3 and vs4
			// are 84 high, against 66 for vs1 and vs2.
			TextureRegion[] attackFrames = { vs1, vs2, vs3, vs4, vs4, vs4, vs4, vs4, vs4, vs4 };
			ArtBACKUP.vikingAttack = new Animation(.1f, attackFrames);
		}
		
	}
	
	/**
	 * Cuts regions from three sheets: bombAni.png, explosion.png and GameObjects.png. Still
	 * regions come from load() and are flipped on y; the two animations are built from unflipped
	 * frames.
	 */
	public static void loadBombsAndExplosions () {		
		// A 15x61 bar at (1,157) and a 13x2 tick at (17,215), both from bombAni.png.
		if (ArtBACKUP.secondaryBar == null) 	ArtBACKUP.secondaryBar = ArtBACKUP.load("bombAni.png", 1,157,15,61);
		if (ArtBACKUP.secondaryTick == null) 	ArtBACKUP.secondaryTick = ArtBACKUP.load("bombAni.png", 17,215,13,2);
		

		// The sheet Texture is opened only when the animation is missing. The five 64x64 frames
		// across row 0 run at 0.1 s each, giving a 0.5 s cycle.
		if (ArtBACKUP.bombAni == null) {
			Texture bombSheet = new Texture("bombAni.png");
			TextureRegion f1 = new TextureRegion(bombSheet, 0,0,64,64);
			TextureRegion f2 = new TextureRegion(bombSheet, 64,0,64,64);
			TextureRegion f3 = new TextureRegion(bombSheet, 128,0,64,64);
			TextureRegion f4 = new TextureRegion(bombSheet, 192,0,64,64);
			TextureRegion f5 = new TextureRegion(bombSheet, 256,0,64,64);
			TextureRegion[] fr = { f1, f2, f3, f4, f5 };		
			ArtBACKUP.bombAni = new Animation(.1f, fr);
		}

		if (ArtBACKUP.airstrike == null) ArtBACKUP.airstrike = ArtBACKUP.load("bombAni.png", 0,64,64,64);
		if (ArtBACKUP.napalm == null) ArtBACKUP.napalm = ArtBACKUP.load("bombAni.png", 64,64,64,64);
		
		// Four 64x64 frames form a 2x2 block at x 128..255 and y 0..127 of explosion.png. The
		// order n1 n2 n3 n4 n3 n2 plays forward and then back, so a looping animation returns to
		// n1 without jumping from n4. Six frames at 0.2 s give a 1.2 s cycle.
		if (ArtBACKUP.napalmAni == null) {
			Texture bombSheet = new Texture("explosion.png");
			TextureRegion n1 = new TextureRegion(bombSheet, 128,0,64,64);
			TextureRegion n2 = new TextureRegion(bombSheet, 192,0,64,64);
			TextureRegion n3 = new TextureRegion(bombSheet, 128,64,64,64);
			TextureRegion n4 = new TextureRegion(bombSheet, 192,64,64,64);
			TextureRegion[] fr = { n1, n2, n3, n4, n3, n2 };		
			ArtBACKUP.napalmAni = new Animation(.2f, fr);
		}
		// explosion fills x 0..127 and the napalm block fills x 128..255, so iceCube at x 256 is
		// the next 64x64 cell to the right.
		if (ArtBACKUP.explosion == null) 		ArtBACKUP.explosion = ArtBACKUP.load("explosion.png", 0,0,128,128);
		if (ArtBACKUP.shuriken == null) 		ArtBACKUP.shuriken = ArtBACKUP.load("bombAni.png", 128,64,64,64);
		if (ArtBACKUP.iceCube == null) 			ArtBACKUP.iceCube = ArtBACKUP.load("explosion.png", 256,0,64,64);
		
		// The three 15x30 fireworks sit side by side at x 128, 143 and 158, to the right of the
		// 128x128 proxRadius region at the origin.
		if (ArtBACKUP.redFirework == null) 		ArtBACKUP.redFirework = ArtBACKUP.load("GameObjects.png", 128,0,15,30);
		if (ArtBACKUP.greenFirework == null) 		ArtBACKUP.greenFirework = ArtBACKUP.load("GameObjects.png", 143,0,15,30);
		if (ArtBACKUP.blueFirework == null) 		ArtBACKUP.blueFirework = ArtBACKUP.load("GameObjects.png", 158,0,15,30);
		
		if (ArtBACKUP.proxRadius == null)		ArtBACKUP.proxRadius = ArtBACKUP.load("GameObjects.png", 0,0,128,128);
	}
	
	public static void loadLevelSynopsis () {
		// BUTTONS
		if (ArtBACKUP.retryButton == null) 		ArtBACKUP.retryButton = load("LevelSynopsisComplete.png", 0, 720, 96, 96, false);
		// The nine 96x96 buttons in this group share row y 720 at consecutive multiples of 96,
		// from retry at x 0 to music at x 768 (8 × 96).
		if (ArtBACKUP.nextButton == null) 		ArtBACKUP.nextButton = load("LevelSynopsisComplete.png", 96, 720, 96, 96, false);
		if (ArtBACKUP.levelSelectButton == null) 	ArtBACKUP.levelSelectButton = load("LevelSynopsisComplete.png", 192, 720, 96, 96, false);
		if (ArtBACKUP.blankButton == null) 	ArtBACKUP.blankButton = load("LevelSynopsisComplete.png", 288, 720, 96, 96, false);
		if (ArtBACKUP.homeButton == null) 	ArtBACKUP.homeButton = load("LevelSynopsisComplete.png", 384, 720, 96, 96, false);
		if (ArtBACKUP.soundOffButton == null) 	ArtBACKUP.soundOffButton = load("LevelSynopsisComplete.png", 480, 720, 96, 96, false);
		if (ArtBACKUP.soundOnButton == null) 	ArtBACKUP.soundOnButton = load("LevelSynopsisComplete.png", 576, 720, 96, 96, false);
		if (ArtBACKUP.optionsButton == null) 	ArtBACKUP.optionsButton = load("LevelSynopsisComplete.png", 672, 720, 96, 96, false);
		if (ArtBACKUP.musicButton == null) 	ArtBACKUP.musicButton = load("LevelSynopsisComplete.png", 768, 720, 96, 96, false);
		// closeButton is 64x64 at (0,640). The big stars share that row, starting at x 64.
		if (ArtBACKUP.closeButton == null) 	ArtBACKUP.closeButton = load("LevelSynopsisComplete.png", 0, 640, 64, 64, false);	
		// playButton is a wider 256x96 region at (448,832), below the square button row, which
		// ends at y 815.
		if (ArtBACKUP.playButton == null) 	ArtBACKUP.playButton = load("LevelSynopsisComplete.png", 448, 832, 256, 96, false);

		
		if (ArtBACKUP.levelComplete == null) 	ArtBACKUP.levelComplete = load("LevelSynopsisComplete.png", 0, 867, 280, 60, false);
		
		// woolContraption covers x 0..288, and levelCompleteBG starts at x 290, just past it. The
		// background uses the five-argument overload and is the only large region in this method
		// that gets flipped.
		if (ArtBACKUP.woolContraption == null) 	ArtBACKUP.woolContraption = load("LevelSynopsisComplete.png", 0, 0, 289, 640, false);
		
		// BACKGROUND
		if (ArtBACKUP.levelCompleteBG == null) 	ArtBACKUP.levelCompleteBG = load("LevelSynopsisComplete.png", 290, 0, 438, 630);

		// WOOL SECTIONS
		if (ArtBACKUP.whiteWoolTop == null) 	ArtBACKUP.whiteWoolTop = load("LevelSynopsisComplete.png", 0, 819, 48, 12, false);
		// The wool tops are stacked 12 rows apart in the order white, red, blue, black, at y 819,
		// 831, 843 and 855, and are cut unflipped.
		if (ArtBACKUP.blackWoolTop == null) 	ArtBACKUP.blackWoolTop = load("LevelSynopsisComplete.png", 0, 855, 48, 12, false);
		if (ArtBACKUP.redWoolTop == null) 		ArtBACKUP.redWoolTop = load("LevelSynopsisComplete.png", 0, 831, 48, 12, false);
		if (ArtBACKUP.blueWoolTop == null) 		ArtBACKUP.blueWoolTop = load("LevelSynopsisComplete.png", 0, 843, 48, 12, false);
		
		// Each body strip is the bottom row of its top section. For example, whiteWoolTop covers y
		// 819..830 and whiteWoolBody is row 830; redWoolTop covers 831..842 and redWoolBody is row
		// 842. These use the flipping overload, but flipping a region one pixel high leaves it
		// unchanged.
		if (ArtBACKUP.whiteWoolBody == null) 	ArtBACKUP.whiteWoolBody = load("LevelSynopsisComplete.png", 0, 830, 48, 1);
		if (ArtBACKUP.blackWoolBody == null) 	ArtBACKUP.blackWoolBody = load("LevelSynopsisComplete.png", 0, 866, 48, 1);
		if (ArtBACKUP.redWoolBody == null) 		ArtBACKUP.redWoolBody = load("LevelSynopsisComplete.png", 0, 842, 48, 1);
		if (ArtBACKUP.blueWoolBody == null) 	ArtBACKUP.blueWoolBody = load("LevelSynopsisComplete.png", 0, 854, 48, 1);
		
		// Both big stars are 68x64. fullStarBig covers x 64..131 and emptyStarBig starts at x 142.
		if (ArtBACKUP.emptyStarBig == null) 	ArtBACKUP.emptyStarBig = load("LevelSynopsisComplete.png", 142, 640, 68, 64, false);
		if (ArtBACKUP.fullStarBig == null) 		ArtBACKUP.fullStarBig = load("LevelSynopsisComplete.png", 64, 640, 68, 64, false);
	}
	
	/**
	 * Everything here is cut unflipped through the six-argument overload, except titleImage, which
	 * uses the flipping five-argument one.
	 */
	public static void loadMainMenuStuff () {
		// darkWorld is a 239x197 region, larger than the 182x182 grass and ice worlds, which are
		// stacked at y 136 and y 330 in column 0.
		if (ArtBACKUP.grassWorld == null) 		ArtBACKUP.grassWorld = ArtBACKUP.load("LevelSelectStuff.png", 0, 136, 182, 182, false);
		if (ArtBACKUP.darkWorld == null) 		ArtBACKUP.darkWorld =  ArtBACKUP.load("LevelSelectStuff.png", 182, 129, 239, 197, false);
		if (ArtBACKUP.iceWorld == null) 		ArtBACKUP.iceWorld =  ArtBACKUP.load("LevelSelectStuff.png", 0, 330, 182, 182, false);
		
		if (ArtBACKUP.grassLevelPane == null) 	ArtBACKUP.grassLevelPane = ArtBACKUP.load("LevelSelectStuff.png", 0, 0, 128, 128, false);
		if (ArtBACKUP.darkLevelPane == null) 	ArtBACKUP.darkLevelPane =  ArtBACKUP.load("LevelSelectStuff.png", 128, 0, 128, 128, false);
		if (ArtBACKUP.iceLevelPane == null) 	ArtBACKUP.iceLevelPane =  ArtBACKUP.load("LevelSelectStuff.png", 256, 0, 128, 128, false);
		
		// The lock uses the same 128x128 size as the three level panes and continues their row 0
		// sequence at x 384, after 0, 128 and 256.
		if (ArtBACKUP.lock == null) 			ArtBACKUP.lock = ArtBACKUP.load("LevelSelectStuff.png", 384, 0, 128, 128, false);
		
		// The two small stars are 32x32 and stacked vertically at x 192, with the empty one at y
		// 336 and the full one at y 368.
		if (ArtBACKUP.emptyStarSmall == null) 	ArtBACKUP.emptyStarSmall = ArtBACKUP.load("LevelSelectStuff.png", 192, 336, 32, 32, false);
		if (ArtBACKUP.fullStarSmall == null) 	ArtBACKUP.fullStarSmall =  ArtBACKUP.load("LevelSelectStuff.png", 192, 368, 32, 32, false);
		
		if (ArtBACKUP.titleImage == null) 		ArtBACKUP.titleImage = ArtBACKUP.load("BaamLogo.png", 0,0, 256, 140);
	}
	
	/**
	 * Delegates with hflip set to false, so the cells are flipped on y only.
	 */
	private static TextureRegion[][] split (String name, int dx, int dy) {
		return split(name, dx, dy, false);
	}
	
	/**
	 * Opens a new Texture and tiles it column by column. Both counts use integer division, so any
	 * leftover strip at the right or bottom edge is not covered: a 100-wide sheet with dx 32 gives
	 * 3 columns, and its last 4 pixels are left out. The result is indexed [column][row]. A dx or
	 * dy of 0 throws ArithmeticException.
	 */
	private static TextureRegion[][] split (String name, int dx, int dy, boolean hflip) {
		Texture tex = new Texture(Gdx.files.internal(name));
		// x is the number of columns and y the number of rows, not pixel positions.
		int x = tex.getWidth() / dx;
		int y = tex.getHeight() / dy;
		TextureRegion[][] res = new TextureRegion[x][y];

		for (int c = 0; c < x; c++) {
			for (int r = 0; r < y; r++) {
				res[c][r] = new TextureRegion(tex, c * dx, r * dy, dx, dy);
				// Every cell is flipped on y; hflip adds a horizontal flip on top of that.
				res[c][r].flip(hflip, true);
			}
		}

		return res;
	}
	
	/**
	 * Opens a new Texture on every call, even for a sheet already used, so regions from the same
	 * file do not share a Texture object. The region is flipped on y.
	 */
	public static TextureRegion load (String name, int x, int y, int w, int h) {
		Texture tex = new Texture(Gdx.files.internal(name));
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(false, true);
		return ret;
	}
	
	/**
	 * The region comes back unflipped. The vflip argument does not enter the flip call, so passing
	 * true or false gives the same region. The loaders in this class use this overload for regions
	 * they want left upright.
	 */
	public static TextureRegion load (String name, int x, int y, int w, int h, boolean vflip) {
		Texture tex = new Texture(Gdx.files.internal(name));
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(false, false);
		return ret;
	}

	/**
	 * Flips on each axis exactly as asked. With (false, true) it matches the five-argument
	 * overload; with (false, false) it matches the vflip one.
	 */
	public static TextureRegion load (String name, int x, int y, int w, int h, boolean hflip, boolean vflip) {
		Texture tex = new Texture(Gdx.files.internal(name));
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(hflip, vflip);
		return ret;
	}
	
	/**
	 * Cuts a w×h region from the sheet's top-left corner and flips it on y. For example, (512,
	 * 1024) takes the whole left-top block used for the backgrounds.
	 */
	public static TextureRegion load (String name, int w, int h) {
		Texture tex = new Texture(Gdx.files.internal(name));
		TextureRegion ret = new TextureRegion(tex, 0,0,w, h);
		ret.flip(false, true);
		return ret;
	}

	/**
	 * Same as the name-based split, but it tiles a Texture the caller already holds, so all the
	 * cells share it.
	 */
	private static TextureRegion[][] split (Texture texture, int dx, int dy) {
		return split(texture, dx, dy, false);
	}
	
	/**
	 * Same tiling rules as the name-based version: integer-division counts, [column][row]
	 * indexing, and every cell flipped on y.
	 */
	private static TextureRegion[][] split (Texture tex, int dx, int dy, boolean hflip) {
		int x = tex.getWidth() / dx;
		int y = tex.getHeight() / dy;
		TextureRegion[][] res = new TextureRegion[x][y];

		for (int c = 0; c < x; c++) {
			for (int r = 0; r < y; r++) {
				res[c][r] = new TextureRegion(tex, c * dx, r * dy, dx, dy);
				res[c][r].flip(hflip, true);
			}
		}

		return res;
	}
	
	/**
	 * The Texture-taking overloads open nothing themselves. They cut from the caller's Texture, so
	 * regions cut from one sheet share it; otherwise their flips match the name-based overloads.
	 */
	public static TextureRegion load (Texture tex, int x, int y, int w, int h) {
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(false, true);
		return ret;
	}

	/**
	 * Returns the region unflipped whatever vflip is, like the name-based six-argument overload.
	 */
	public static TextureRegion load (Texture tex, int x, int y, int w, int h, boolean vflip) {
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(false, false);
		return ret;
	}
	
	/**
	 * Applies both flip flags as given.
	 */
	public static TextureRegion load (Texture tex, int x, int y, int w, int h, boolean hflip, boolean vflip) {
		TextureRegion ret = new TextureRegion(tex, x, y, w, h);
		ret.flip(hflip, vflip);
		return ret;
	}
	
	/**
	 * Cuts a w×h region from the origin of the given Texture and flips it on y.
	 */
	public static TextureRegion load (Texture tex, int w, int h) {
		TextureRegion ret = new TextureRegion(tex, 0,0,w, h);
		ret.flip(false, true);
		return ret;
	}
	
	/**
	 * Picks a digit set from type, then the region for c within it. Any character other than
	 * '0'..'9' maps to that set's zero. For example, ('7', SCORE_MEDIUM) returns sm7, and ('-', 2)
	 * returns sl0.
	 */
	public static TextureRegion getNumTextureRegion (char c, int type) {
		TextureRegion ret;
		// The size tests run in the order 0, 1, 3. Anything that matches none of them, including
		// SCORE_LARGE (2), reaches the final else.
		if (type == SCORE_SMALL) {
			switch (c) {
			case '0':
				ret = ss0;
				break;
			case '1':
				ret = ss1;
				break;
			case '2':
				ret = ss2;
				break;
			case '3':
				ret = ss3;
				break;
			case '4':
				ret = ss4;
				break;
			case '5':
				ret = ss5;
				break;
			case '6':
				ret = ss6;
				break;
			case '7':
				ret = ss7;
				break;
			case '8':
				ret = ss8;
				break;
			case '9':
				ret = ss9;
				break;
			default:
				ret = ss0;
			}
		} else if (type == SCORE_MEDIUM) {
			switch (c) {
			case '0':
				ret = sm0;
				break;
			case '1':
				ret = sm1;
				break;
			case '2':
				ret = sm2;
				break;
			case '3':
				ret = sm3;
				break;
			case '4':
				ret = sm4;
				break;
			case '5':
				ret = sm5;
				break;
			case '6':
				ret = sm6;
				break;
			case '7':
				ret = sm7;
				break;
			case '8':
				ret = sm8;
				break;
			case '9':
				ret = sm9;
				break;
			default:
				ret = sm0;
			}
		} else if (type == SCORE_MEDIUM_SMALL) {
			switch (c) {
			case '0':
				ret = sms0;
				break;
			case '1':
				ret = sms1;
				break;
			case '2':
				ret = sms2;
				break;
			case '3':
				ret = sms3;
				break;
			case '4':
				ret = sms4;
				break;
			case '5':
				ret = sms5;
				break;
			case '6':
				ret = sms6;
				break;
			case '7':
				ret = sms7;
				break;
			case '8':
				ret = sms8;
				break;
			case '9':
				ret = sms9;
				break;
			default:
				ret = sms0;
			}
		} else {
			// Large digits serve SCORE_LARGE and every unrecognised selector.
			switch (c) {
			case '0':
				ret = sl0;
				break;
			case '1':
				ret = sl1;
				break;
			case '2':
				ret = sl2;
				break;
			case '3':
				ret = sl3;
				break;
			case '4':
				ret = sl4;
				break;
			case '5':
				ret = sl5;
				break;
			case '6':
				ret = sl6;
				break;
			case '7':
				ret = sl7;
				break;
			case '8':
				ret = sl8;
				break;
			case '9':
				ret = sl9;
				break;
			default:
				ret = sl0;
			}			
		}
		
		// The digit fields are assigned only inside load(), so before load() has run, every result
		// here is null.
		return ret;
		
	}
}
