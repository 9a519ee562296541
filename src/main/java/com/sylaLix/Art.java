package com.sylaLix;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Animation;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.utils.Array;

/**
 * Static holder for every texture, region, animation and font. Each texture group has a
 * load/unload pair: load reuses the texture if it is still held, and rebuilds the public regions
 * on every call. Unload disposes the texture and nulls the field.
 */
public class Art {

    /**
     * These values are what getNumTextureRegion compares against. SCORE_MEDIUM_SMALL is 3 even
     * though its glyphs, 20 pixels tall, sit between small and medium in height.
     */
    public static final int SCORE_SMALL = 0, SCORE_MEDIUM = 1, SCORE_LARGE = 2, SCORE_MEDIUM_SMALL = 3;

    public static TextureRegion
    //grass background
    grassBG,
    //Demon background
    demonGrassBG,
    //dark background
    darkBG,
    //ice background
    iceBG,
    //loading logo
    logo,
    //title screen splash
    mainSplash,
    //your game's title logo for title screen.
    titleImage,

    //================== animations
    // pretty explosion
    explosion,
    iceCubeSheep,

    //bar and tick for super bomb
    secondaryBar, secondaryTick,

    // item lock on upgrade screen
    itemLocked,
    //================== Sheep
    // angel sheep
    angelSheep,
    // devil sheep
    devilSheep,
    goldSheep,
    // generic sheep with black wool
    blackSheep,
    // generic sheep with white wool
    whiteSheep,
    iceCube,
    electrocuteSheepSmall,
    fireworkSheep,
    // shield sheep states
    shieldSheep0,
    shieldSheep1,
    shieldSheep2,
    // sheep with samurai helmet, neutral
    samuraiSheep0,
    // sheep with samurai helmet, angry
    samuraiSheep1,
    // fat sheep
    sumoSheep1,
    // sumo sheep, attack mode
    sumoSheep2,
    // sumo sheep, defence mode
    sumoSheep3,
    // smaller sheep with black horns
    ramSheep0, ramSheep1,
    // sheep with golden horns
    rammothSheep0, rammothSheep1,
    //================== Explosive objects
    shuriken, napalm, woolPile, proxRadius, proxMine, proxMineGO, isp,
    // GUI MUNITIONS
    shurikenGUI, napalmGUI, proxMineGUI, airstrikeGUI, ispGUI,
    //Firework particles and hearts
    redFirework, greenFirework, blueFirework, emptyHeart, fullHeart;

    public static Animation
    //rocket sheep animation
    rocketSheep,
    //ninja sheep animation
    ninjaSheep,
    //viking sheep attack animation
    vikingAttack,
    //viking sheep idle animation
    vikingSheep;

    public static Animation bombAni, superBombAni, napalmAni;

    public static TextureRegion whiteWoolTop, blackWoolTop, redWoolTop, blueWoolTop,
    whiteWoolBody, blackWoolBody, redWoolBody, blueWoolBody, blackWool, blueWool, redWool, whiteWool, goldWool,
    emptyStarBig, fullStarBig,
    multX2, multX3, multX5, woolX2, woolX3, woolX5,
    smallStar, smallWool;

    public static TextureRegion[] combos;

    public static TextureRegion[][] guys;

    public static TextureRegion
    //====== Splash Screen
    playButton, buyButton, upgradeButton,
    //====== Bomb screen images
    bombP1, bombExplosionIcon, ispIcon, airstrikeIcon, shurikenIcon, napalmIcon, bombTimerIcon, superBombIcon,airstrike;

    public static TextureRegion facebookDailyButton_graphic, facebookDailyButton_text, facebookDailyButton_woolBonus;

    //====== main upgrade menue
    public static TextureRegion musicButton, soundOnButton, soundOffButton, optionsButton,
    starBar, starGradient, upgradePopup, upgradeListItem, upgradeBarFiller, upgradeBarSplit, upgradeBarButton, upgradeBarItem,
    unlockPopup, unlockListItem, goldGearIcon, goldSheepIcon, proxMineIcon, gearBG,
    closeButton;

    //tutorials for upgradeScreen
    static public TextureRegion upgradeTutFour, upgradeTutFive, upgradeTutOne, upgradeTutThree, upgradeTutTwo, upgradeTutStars;

    //========== Level Stuff
    public static TextureRegion grassWorld, iceWorld, darkWorld, grassLevelPane, iceLevelPane, darkLevelPane, lock,
     ss0, ss1, ss2, ss3, ss4, ss5, ss6, ss7, ss8, ss9,
    sm0, sm1, sm2, sm3, sm4, sm5, sm6, sm7, sm8, sm9,
    sms0, sms1, sms2, sms3, sms4, sms5, sms6, sms7, sms8, sms9,
    sl0, sl1, sl2, sl3, sl4, sl5, sl6, sl7, sl8, sl9;
    public static TextureRegion openFeintButton, pocketChangeButton, facebookButton, grassArcade, iceArcade, darkArcade, emptyStarSmall, fullStarSmall;


    //======== Level Complete Screen
    public static TextureRegion levelComplete,
    retryButton, nextButton, levelSelectButton, homeButton, cancelButton, blankButton, backButton,
     levelCompleteBG, woolContraption, dailyBar, dailyFill,
    dailyPopupBG;


    public static final int numCombos = 14, COMBO_WIDTH = 140, COMBO_HEIGHT = 35;

    //======= Fonts
    public static BitmapFont basicFont, largerFont, upgradeMenuFont;

    //================ Backgrounds
    private static Texture grassBGT, demonGrassBGT, darkBGT, iceBGT;


    //================ Sheep
    private static Texture sheepsT;

    //================= Explosive Objects
    private static Texture bombAniT, explosionT, gameObjectsT;

    //================= Splash Screen
    private static Texture splashT, logoT, baamLogoT;

    //================== Upgrade Screen
    private static Texture upgradeT;

    //=================== Level Complete Synopsis
    private static Texture levelSynopsisCompleteT;
    //========== Level Select Items
    private static Texture levelSelectStuffT;

    private static Texture menusAndFluffT;

    //================ Loading Animation

    private static Texture zalviVelT;

    //================= Background Gradient
    private static Texture gradientsT;
    public static TextureRegion blackBG, darkBlackBG, lightBlackBG,
    whiteBG, darkWhiteBG, lightWhiteBG,
    redBG, darkRedBG, lightRedBG;


    public static Array<ParticleEmitter> emitters;

    private static boolean tLoaded;

    /**
     * Only resets tLoaded; every asset is static, so no instance is needed to load or draw.
     */
    public Art() {
        tLoaded = false;
    }

    /**
     * Really only call this when shutting down the game
     */
    public static void unloadEverything() {
        // After this, the public regions, animations and emitters still point at disposed textures
        // until the matching load runs again.
        unloadBGs();
        unloadDemonGrassBG();
        unloadBombsAndExplosions();
        unloadButtonsAndSynopsis();
        unloadFonts();
        unloadGradients();
        unloadLoading();
        unloadScoreFontsAndWool();
        unloadSheep();
        unloadTitleScreen();
        unloadUpgradeScreen();
        unloadWorldSelect();
    }


    /**
     * Loads up our logo for the loading animation
     */
    public static void loadLoading() {
        // Reuses the texture if it is already held. The region is rebuilt on every call, so
        // repeated calls replace logo with a new object.
        if (zalviVelT == null) {
            zalviVelT = new Texture("beardedLogo.png");
        }
        // Stays unflipped despite the true argument, as with every boolean overload.
        logo = load(zalviVelT, 0, 0, 512, 512, true);
    }

    /**
     * Unloads loading animation art
     */
    public static void unloadLoading() {
        // The regions cut from this texture are not cleared. They must not be drawn until
        // loadLoading runs again. The same holds for every unload method below.
        if (zalviVelT != null) zalviVelT.dispose();
        // Nulling the field makes the next load create a new texture instead of reusing the
        // disposed one.
        zalviVelT = null;
    }

    /**
     * Loads gradients that are mostly used for background
     */
    public static void loadGradients() {
        if (gradientsT == null) {
            gradientsT = new Texture("gradients.png");
        }
        //blacks
        blackBG = load(gradientsT, 0, 0, 1, 1);
        darkBlackBG = load(gradientsT, 4, 0, 1, 1);
        lightBlackBG = load(gradientsT, 8, 0, 1, 1);
        //Whites
        whiteBG = load(gradientsT, 0, 1, 1, 1);
        darkWhiteBG = load(gradientsT, 4, 1, 1, 1);
        lightWhiteBG = load(gradientsT, 10, 1, 1, 1);
        //reds
        redBG = load(gradientsT, 0, 3, 1, 1);
        darkRedBG = load(gradientsT, 4, 3, 1, 1);
        lightRedBG = load(gradientsT, 10, 3, 1, 1);
    }

    /**
     * Unloads Gradients art
     */
    public static void unloadGradients() {
        if (gradientsT != null) gradientsT.dispose();
        gradientsT = null;
    }

    /**
     * Splash screen art, backgrounds
     */
    public static void loadTitleScreen() {
        // The two textures are checked separately, so one can be recreated while the other is
        // reused.
        if (splashT == null) splashT = new Texture("splash.png");
        if (logoT == null) logoT = new Texture("BaamLogo.png");

        // Both title regions use the boolean load and are therefore unflipped.
        mainSplash = load(splashT, 0, 0, 1024, 1024, true);
        titleImage = load(logoT, 0, 0, 256, 140, true);
    }

    /**
     * Unloads splash art
     */
    public static void unloadTitleScreen() {
        if (splashT != null) splashT.dispose();
        if (logoT != null) logoT.dispose();

        splashT = null;
        logoT = null;
    }

    /**
     * loads the art for the upgrade screen popups
     */
    public static void loadUpgradeScreen() {
        if (upgradeT == null) {
            upgradeT = new Texture("upgradeMenu.png");
        }
        //going from left to right
        //========================= Row 1
        //lock art
        itemLocked = load(upgradeT, 735, 350, 70, 75, false);
        starBar = load(upgradeT, 0, 0, 140, 736, false);
        // A 50x1 strip, meant to be stretched vertically to any height.
        starGradient = load(upgradeT, 448, 752, 50, 1, false);
        //upgrade and upgradePop out view
        upgradePopup = load(upgradeT, 166, 0, 333, 338, false);
        upgradeListItem = load(upgradeT, 166, 345, 227, 81, false);
        //unlock and unlockPop out view pops
        unlockPopup = load(upgradeT, 500, 0, 333, 338, false);
        unlockListItem = load(upgradeT, 500, 345, 227, 81, false);
        //small star and wool icons
        smallStar = load(upgradeT, 384, 747, 21, 21, false);
        smallWool = load(upgradeT, 407, 747, 21, 21, false);

        goldGearIcon = load(upgradeT, 400, 350, 50, 50, false);
        //========================= Row 2
        //bomb icons
        napalmIcon = load(upgradeT, 150, 450, 50, 50, false);
        airstrikeIcon = load(upgradeT, 200, 450, 50, 50, false);
        shurikenIcon = load(upgradeT, 250, 450, 50, 50, false);
        woolX2 = load(upgradeT, 300, 450, 50, 50, false);
        woolX3 = load(upgradeT, 350, 450, 50, 50, false);
        woolX5 = load(upgradeT, 400, 450, 50, 50, false);
        ispIcon = load(upgradeT, 450, 450, 50, 50, false);
        //========================= Row 3
        bombP1 = load(upgradeT, 150, 500, 50, 50, false);
        goldSheepIcon = load(upgradeT, 200, 500, 50, 50, false);
        bombTimerIcon = load(upgradeT, 250, 500, 50, 50, false);
        bombExplosionIcon = load(upgradeT, 300, 500, 50, 50, false);
        proxMineIcon = load(upgradeT, 350, 500, 50, 50, false);
        superBombIcon = load(upgradeT, 400, 500, 50, 50, false);
        //========================= Row 4
        upgradeTutOne = load(upgradeT, 515, 940, 380, 84, false);
        upgradeTutTwo = load(upgradeT, 144, 610, 373, 132, false);
        upgradeTutThree = load(upgradeT, 515, 858, 425, 83, false);
        upgradeTutFour = load(upgradeT, 515, 690, 402, 63, false);
        upgradeTutFive = load(upgradeT, 515, 618, 412, 60, false);
        // Uses the five-argument load, so it is flipped vertically, unlike the other tutorial
        // images.
        upgradeTutStars = load(upgradeT, 512, 960, 380, 84);
        //========================= Row 5
        gearBG = load(upgradeT, 256, 768, 256, 256);
        // The filler is a 4x71 slice meant to be stretched horizontally between upgradeBarItem,
        // upgradeBarSplit and upgradeBarButton, which share the same y=953 and height 71.
        upgradeBarFiller = load(upgradeT, 86, 953, 4, 71, false);
        upgradeBarSplit = load(upgradeT, 91, 953, 20, 71, false);
        upgradeBarButton = load(upgradeT, 140, 953, 102, 71, false);
        upgradeBarItem = load(upgradeT, 0, 953, 86, 71, false);
    }

    /**
     * Unloads the Upgrade screen art
     */
    public static void unloadUpgradeScreen() {
        if (upgradeT != null) upgradeT.dispose();
        upgradeT = null;
    }

    /**
     * Loads all the art for the backgrounds
     */
    public static void loadBGs() {
        // Covers the grass, dark and ice backgrounds only; the demon grass background is loaded
        // and freed through its own pair.
        loadGrassBG();
        loadDarkBG();
        loadIceBG();
    }

    /**
     * Unloads all the art for the backgrounds.
     */
    public static void unloadBGs() {
        unloadGrassBG();
        unloadDarkBG();
        unloadIceBG();
    }

    public static void loadDemonGrassBG(){
        if (demonGrassBGT == null) demonGrassBGT = new Texture("demonGrassBG.png");
        // Takes 512x1024 from the top-left corner of the texture and flips it vertically, like the
        // other backgrounds.
        demonGrassBG = load(demonGrassBGT,512,1024);
    }

    /**
     * Unloads the art for the Demon grass background
     */
    public static void unloadDemonGrassBG(){
        if (demonGrassBGT != null) demonGrassBGT.dispose();
        demonGrassBGT = null;
    }

    /**
     * Loads Grass Background art
     */
    public static void loadGrassBG() {
        if (grassBGT == null) grassBGT = new Texture("grassBG.png");
        grassBG = load(grassBGT, 512, 1024);
    }

    /**
     * Unloads the art for the grass background
     */
    public static void unloadGrassBG() {
        if (grassBGT != null) grassBGT.dispose();
        grassBGT = null;
    }

    /**
     * Loads Dark background art
     */
    public static void loadDarkBG() {
        if (darkBGT == null) darkBGT = new Texture("darkBG.png");
        darkBG = load(darkBGT, 512, 1024);
    }

    /**
     * Unloads the art for the dark background
     */
    public static void unloadDarkBG() {
        if (darkBGT != null) darkBGT.dispose();
        darkBGT = null;
    }

    /**
     * Loads Ice background art
     */
    public static void loadIceBG() {
        if (iceBGT == null) iceBGT = new Texture("iceBG.png");
        iceBG = load(iceBGT, 512, 1024);
    }

    /**
     * Unloads the art for the ice background
     */
    public static void unloadIceBG() {
        if (iceBGT != null) iceBGT.dispose();
        iceBGT = null;
    }

    /**
     * Loads the art for the number fonts AKA score and multipler numberss, along with the wool animation particles
     * for the level synopsis and daily popup screen
     */
    public static void loadScoreFontsAndWool() {
        if (menusAndFluffT == null) menusAndFluffT = new Texture("MenusAndFluff.png");
        whiteWool = load(menusAndFluffT, 0, 0, 32, 32);
        blackWool = load(menusAndFluffT, 32, 0, 32, 32);
        blueWool = load(menusAndFluffT, 64, 0, 32, 32);
        redWool = load(menusAndFluffT, 96, 0, 32, 32);
        goldWool = load(menusAndFluffT, 224, 96, 32, 32);

        //=========================== number fonts
        //starting small, size 17
        ss1 = load(menusAndFluffT, 129, 0, 7, 17);
        ss2 = load(menusAndFluffT, 137, 0, 11, 17);
        ss3 = load(menusAndFluffT, 149, 0, 11, 17);
        ss4 = load(menusAndFluffT, 161, 0, 12, 17);
        ss5 = load(menusAndFluffT, 173, 0, 11, 17);
        ss6 = load(menusAndFluffT, 185, 0, 12, 17);
        ss7 = load(menusAndFluffT, 197, 0, 12, 17);
        ss8 = load(menusAndFluffT, 210, 0, 11, 17);
        ss9 = load(menusAndFluffT, 222, 0, 11, 17);
        ss0 = load(menusAndFluffT, 235, 0, 12, 17);
        //size 20
        sms0 = load(menusAndFluffT, 1, 96, 16, 20);
        sms1 = load(menusAndFluffT, 18, 96, 11, 20);
        sms2 = load(menusAndFluffT, 31, 96, 16, 20);
        sms3 = load(menusAndFluffT, 47, 96, 13, 20);
        sms4 = load(menusAndFluffT, 60, 96, 17, 20);
        sms5 = load(menusAndFluffT, 77, 96, 14, 20);
        sms6 = load(menusAndFluffT, 91, 96, 15, 20);
        sms7 = load(menusAndFluffT, 106, 96, 15, 20);
        sms8 = load(menusAndFluffT, 121, 96, 15, 20);
        sms9 = load(menusAndFluffT, 136, 96, 15, 20);
        //size 24
        sm0 = load(menusAndFluffT, 1, 70, 18, 24);
        sm1 = load(menusAndFluffT, 21, 70, 12, 24);
        sm2 = load(menusAndFluffT, 37, 70, 18, 24);
        sm3 = load(menusAndFluffT, 55, 70, 17, 24);
        sm4 = load(menusAndFluffT, 72, 70, 20, 24);
        sm5 = load(menusAndFluffT, 92, 70, 17, 24);
        sm6 = load(menusAndFluffT, 109, 70, 19, 24);
        sm7 = load(menusAndFluffT, 128, 70, 17, 24);
        sm8 = load(menusAndFluffT, 145, 70, 18, 24);
        sm9 = load(menusAndFluffT, 163, 70, 19, 24);
        //size 33
        sl0 = load(menusAndFluffT, 1, 33, 25, 33);
        sl1 = load(menusAndFluffT, 29, 33, 16, 33);
        sl2 = load(menusAndFluffT, 52, 33, 24, 33);
        sl3 = load(menusAndFluffT, 78, 33, 23, 33);
        sl4 = load(menusAndFluffT, 102, 33, 26, 33);
        sl5 = load(menusAndFluffT, 128, 33, 24, 33);
        sl6 = load(menusAndFluffT, 153, 33, 25, 33);
        sl7 = load(menusAndFluffT, 179, 33, 24, 33);
        sl8 = load(menusAndFluffT, 204, 33, 24, 33);
        sl9 = load(menusAndFluffT, 229, 33, 25, 33);
    }

    /**
     * Unloads the number Fonts and wool animation particles
     */
    public static void unloadScoreFontsAndWool() {
        if (menusAndFluffT != null) menusAndFluffT.dispose();
        menusAndFluffT = null;
    }

    /**
     * Loads up the fonts used for in game text such as the combo font, and various menu fonts.
     */
    public static void loadFonts() {
        // Each font is created only while its field is null, so repeated calls keep the existing
        // fonts. The false argument leaves glyphs unflipped, unlike the regions that the
        // five-argument load flips vertically.
        if (basicFont == null)
            basicFont = new BitmapFont(
                Gdx.files.internal("font.fnt"),
                 Gdx.files.internal("font.png"),
                 false);
        if (largerFont == null)
            largerFont = new BitmapFont(
                Gdx.files.internal("large4.fnt"),
                 Gdx.files.internal("large4.png"),
                 false);
        if (upgradeMenuFont == null)
            upgradeMenuFont = new BitmapFont(
                Gdx.files.internal("upgradeMenuFont.fnt"),
                 Gdx.files.internal("upgradeMenuFont.png"),
                 false);
    }

    /**
     * unloads the fonts and sets to null
     */
    public static void unloadFonts() {
        // Each font is disposed only if present. Nulling all three afterwards lets loadFonts build
        // them again.
        if (basicFont != null) basicFont.dispose();
        if (largerFont != null) largerFont.dispose();
        if (upgradeMenuFont != null) upgradeMenuFont.dispose();
        basicFont = null;
        largerFont = null;
        upgradeMenuFont = null;
    }


    /**
     * Loads sheep art and animations
     */
    public static void loadSheep() {
        if (sheepsT == null) sheepsT = new Texture("sheeps.png");
        angelSheep = load(sheepsT, 0, 256, 64, 64);
        devilSheep = load(sheepsT, 64, 256, 64, 64);
        goldSheep = load(sheepsT, 128, 256, 64, 64);

        whiteSheep = load(sheepsT, 0, 220, 32, 36);
        blackSheep = load(sheepsT, 32, 220, 32, 36);
        electrocuteSheepSmall = load(sheepsT, 100, 220, 32, 36);


        fireworkSheep = load(sheepsT, 136, 206, 37, 50);

        // Stored right to left: shieldSheep2 is the leftmost at x=128, and shieldSheep0 the
        // rightmost at x=212.
        shieldSheep2 = load(sheepsT, 128, 0, 40, 45);
        shieldSheep1 = load(sheepsT, 170, 0, 40, 45);
        shieldSheep0 = load(sheepsT, 212, 0, 40, 45);

        samuraiSheep0 = load(sheepsT, 0, 100, 43, 68);
        samuraiSheep1 = load(sheepsT, 43, 100, 43, 68);

        sumoSheep1 = load(sheepsT, 86, 101, 48, 55);
        sumoSheep2 = load(sheepsT, 134, 101, 48, 55);
        sumoSheep3 = load(sheepsT, 182, 101, 48, 55);

        ramSheep0 = load(sheepsT, 0, 175, 41, 40);
        ramSheep1 = load(sheepsT, 41, 175, 41, 40);

        rammothSheep0 = load(sheepsT, 192, 192, 64, 64);
        rammothSheep1 = load(sheepsT, 256, 192, 64, 64);

        iceCubeSheep  = load(sheepsT, 64, 217, 35, 39);

        // Animation frames are built directly and so are not flipped vertically, unlike the single
        // sheep regions above.
        TextureRegion rs1 = new TextureRegion(sheepsT, 0, 32, 32, 68);
        TextureRegion rs2 = new TextureRegion(sheepsT, 32, 32, 32, 68);
        TextureRegion rs3 = new TextureRegion(sheepsT, 64, 32, 32, 68);
        TextureRegion rs4 = new TextureRegion(sheepsT, 96, 32, 32, 68);
        // 4 frames at 0.1s, a 0.4s cycle. The frames are not flipped, unlike angelSheep and the
        // other regions made with the five-argument load.
        rocketSheep = new Animation(0.1f,rs1,rs2,rs3,rs4);

        TextureRegion ns1 = new TextureRegion(sheepsT, 128, 52, 33, 49);
        TextureRegion ns2 = new TextureRegion(sheepsT, 161, 52, 33, 49);
        TextureRegion ns3 = new TextureRegion(sheepsT, 194, 52, 33, 49);
        // 3 frames at 0.3s, a 0.9s cycle.
        ninjaSheep = new Animation(0.3f, ns1,ns2,ns3);

        TextureRegion vs0 =  new TextureRegion(sheepsT, 255, 0, 48, 55);
        // A single frame, so any state time shows vs0. The 2s duration only matters to a caller
        // that asks whether the animation has finished.
        vikingSheep = new Animation(2f,vs0);

        TextureRegion vs1 = new TextureRegion(sheepsT, 305, 0, 66, 66);
        TextureRegion vs2 = new TextureRegion(sheepsT, 373, 0, 66, 66);
        // vs3 and vs4 are 84 pixels tall while vs1 and vs2 are 66. Drawing each frame at its own
        // size changes the sprite's height partway through the attack.
        TextureRegion vs3 = new TextureRegion(sheepsT, 305, 68, 66, 84);
        TextureRegion vs4 = new TextureRegion(sheepsT, 373, 68, 66, 84);
        // 10 frames at 0.1s make a 1.0s attack. vs4 is repeated seven times, so the final pose is
        // held for 0.7s of it.
        vikingAttack = new Animation(0.1f, vs1,vs2,vs3,vs4,vs4,vs4,vs4,vs4,vs4,vs4);
    }

    /**
     * Disposes the sheep and sheep animation art
     */
    public static void unloadSheep() {
        if (sheepsT != null) sheepsT.dispose();
        sheepsT = null;
    }

    /**
     * Loads the bomb items and the explosions
     */
    public static void loadBombsAndExplosions() {
        if (bombAniT == null) bombAniT = new Texture("bombAni.png");
        if (explosionT == null) explosionT = new Texture("explosion.png");
        if (gameObjectsT == null) gameObjectsT = new Texture("GameObjects.png");

        secondaryBar = load(bombAniT, 1, 157, 15, 61);
        secondaryTick = load(bombAniT, 17, 215, 13, 2);


        TextureRegion f1 = new TextureRegion(bombAniT, 0, 0, 64, 64);
        TextureRegion f2 = new TextureRegion(bombAniT, 64, 0, 64, 64);
        TextureRegion f3 = new TextureRegion(bombAniT, 128, 0, 64, 64);
        TextureRegion f4 = new TextureRegion(bombAniT, 192, 0, 64, 64);
        TextureRegion f5 = new TextureRegion(bombAniT, 256, 0, 64, 64);
        // 5 frames at 0.1s, a 0.5s cycle, from the top row of bombAniT at 64-pixel steps.
        bombAni = new Animation(0.1f, f1,f2,f3,f4,f5);

        TextureRegion sf1 = new TextureRegion(bombAniT, 0, 224, 64, 64);
        TextureRegion sf2 = new TextureRegion(bombAniT, 64, 224, 64, 64);
        TextureRegion sf3 = new TextureRegion(bombAniT, 128, 224, 64, 64);
        TextureRegion sf4 = new TextureRegion(bombAniT, 192, 224, 64, 64);
        TextureRegion sf5 = new TextureRegion(bombAniT, 256, 224, 64, 64);
        // Same 5-frame, 0.5s timing as bombAni, taken from the row at y=224.
        superBombAni = new Animation(0.1f, sf1,sf2,sf3,sf4,sf5);

        // The GUI icons use the boolean load and stay unflipped. proxMine, isp, airstrike, napalm
        // and shuriken below cut the same rectangles with the five-argument load, so those are
        // flipped vertically.
        airstrikeGUI = load(bombAniT, 0, 64, 64, 64, false);
        napalmGUI = load(bombAniT, 64, 64, 64, 64, false);
        shurikenGUI = load(bombAniT, 128, 64, 64, 64, false);
        proxMineGUI = load(bombAniT, 192, 64, 64, 64, false);
        ispGUI = load(bombAniT, 256, 64, 64, 64, false);

        proxMine = load(bombAniT,192,64,64,64);
        isp = load(bombAniT,256,64,64,64);
        airstrike = load(bombAniT,0,64,64,64);


        napalm = load(bombAniT,64,64,64,64);

        // Built while missing: unloadBombsAndExplosions drops it with explosionT, so a reload cuts
        // the frames from the new texture.
        if(napalmAni == null){
            TextureRegion n1 = new TextureRegion(explosionT, 128, 0, 64, 64);
            TextureRegion n2 = new TextureRegion(explosionT, 192, 0, 64, 64);
            TextureRegion n3 = new TextureRegion(explosionT, 128, 64, 64, 64);
            TextureRegion n4 = new TextureRegion(explosionT, 192, 64, 64, 64);
            // Ping-pong order n1-n2-n3-n4-n3-n2 runs forward then back without showing either end
            // frame twice in a row. It is 6 frames at 0.2s, a 1.2s cycle.
            napalmAni = new Animation(0.2f, n1,n2,n3,n4,n3,n2);
        }

        explosion = load(explosionT, 0, 0, 128, 128);
        // Same rectangle as shurikenGUI, but flipped vertically.
        shuriken = load(bombAniT, 128, 64, 64, 64);
        iceCube = load(explosionT, 256, 0, 64, 64);
        // The three firework particles sit side by side in 15-pixel steps: x=128, 143 and 158.
        redFirework = load(gameObjectsT,128, 0, 15, 30);
        greenFirework = load(gameObjectsT,128+15, 0, 15, 30);
        blueFirework = load(gameObjectsT,128+30, 0, 15, 30);
        proxMineGO = load(gameObjectsT,192,0,32,32);
        proxRadius = load(gameObjectsT,0,0,128,128);

        emptyHeart = load(gameObjectsT,176,64,48,48,false);
        fullHeart = load(gameObjectsT,128,64,48,48,false);

    }

    /**
     * Disposes bombs and explostion art
     */
    public static void unloadBombsAndExplosions() {
        if (bombAniT != null) bombAniT.dispose();
        if (explosionT != null) explosionT.dispose();
        if (gameObjectsT != null) gameObjectsT.dispose();
        bombAniT = null;
        explosionT = null;
        gameObjectsT = null;
        napalmAni = null;
    }

    /**
     * Loads Buttons and level complete synopsis screen
     */
    public static void loadButtonsAndSynopsis() {
        if (levelSynopsisCompleteT == null) levelSynopsisCompleteT = new Texture("LevelSynopsisComplete.png");

        // The daily bar, fill and popup sit in the column right of levelCompleteBG, from x=728.
        dailyBar = load(levelSynopsisCompleteT,728,0,292,154,false);
        dailyFill = load(levelSynopsisCompleteT,738,154,60,36,false);
        dailyPopupBG = load(levelSynopsisCompleteT,733,189,235,105,false);

        retryButton = load(levelSynopsisCompleteT, 0, 720, 96, 96, false);
        nextButton = load(levelSynopsisCompleteT, 96, 720, 96, 96, false);
        levelSelectButton = load(levelSynopsisCompleteT, 192, 720, 96, 96, false);
        blankButton  = load(levelSynopsisCompleteT, 288, 720, 96, 96, false);
        homeButton = load(levelSynopsisCompleteT, 384, 720, 96, 96, false);
        soundOffButton = load(levelSynopsisCompleteT, 480, 720, 96, 96, false);
        soundOnButton = load(levelSynopsisCompleteT, 576, 720, 96, 96, false);
        optionsButton = load(levelSynopsisCompleteT, 672, 720, 96, 96, false);
        musicButton = load(levelSynopsisCompleteT, 768, 720, 96, 96, false);
        backButton = load(levelSynopsisCompleteT, 864, 720, 96, 96, false);

        closeButton = load(levelSynopsisCompleteT,0,640,64,64,false);

        playButton = load(levelSynopsisCompleteT, 448, 832, 256, 96, false);
        buyButton = load(levelSynopsisCompleteT, 448, 930, 256, 96, false);

        cancelButton = load(levelSynopsisCompleteT, 768, 608, 96, 96, false);
        openFeintButton = load(levelSynopsisCompleteT, 864, 608, 96, 96, false);
        pocketChangeButton = load(levelSynopsisCompleteT, 864, 512, 96, 96, false);
        facebookButton = load(levelSynopsisCompleteT, 768, 512, 96, 96, false);

        facebookDailyButton_graphic = load(levelSynopsisCompleteT,266,633,305,85,false);
        facebookDailyButton_text =  load(levelSynopsisCompleteT,576,650,192,22,false);
        facebookDailyButton_woolBonus =  load(levelSynopsisCompleteT,576,672,192,22,false);

        upgradeButton = load(levelSynopsisCompleteT, 704, 832, 256, 192, false);

        levelComplete = load(levelSynopsisCompleteT, 0, 867, 385, 65, false);
        woolContraption = load(levelSynopsisCompleteT, 0, 0, 289, 640, false);
        // levelCompleteBG, the wool bodies and woolPile use the five-argument load and are flipped
        // vertically. The other regions from this sheet are not.
        levelCompleteBG = load(levelSynopsisCompleteT, 290, 0, 438, 630);

        // The tops are unflipped, while the bodies below use the five-argument load and are
        // flipped vertically.
        whiteWoolTop = load(levelSynopsisCompleteT, 0, 819, 48, 12, false);
        blackWoolTop = load(levelSynopsisCompleteT, 0, 855, 48, 12, false);
        redWoolTop = load(levelSynopsisCompleteT, 0, 831, 48, 12, false);
        blueWoolTop = load(levelSynopsisCompleteT, 0, 843, 48, 12, false);

        // Each body is a 48x1 row, stretched vertically to draw a wool column of any height under
        // its matching top.
        whiteWoolBody = load(levelSynopsisCompleteT, 0, 829, 48, 1);
        blackWoolBody = load(levelSynopsisCompleteT, 0, 865, 48, 1);
        redWoolBody = load(levelSynopsisCompleteT, 0, 841, 48, 1);
        blueWoolBody = load(levelSynopsisCompleteT, 0, 853, 48, 1);

        emptyStarBig = load(levelSynopsisCompleteT, 142, 640, 70, 64, false);
        fullStarBig = load(levelSynopsisCompleteT, 64, 640, 70, 64, false);


        woolPile = load(levelSynopsisCompleteT,0,944,45,48);
        multX2 = load(levelSynopsisCompleteT,45,945,45,30,false);
        multX3 = load(levelSynopsisCompleteT,90,945,45,30,false);
    }

    /**
     * Disposes Buttons and synopsis art
     */
    public static void unloadButtonsAndSynopsis() {
        if (levelSynopsisCompleteT != null) levelSynopsisCompleteT.dispose();
        levelSynopsisCompleteT = null;
    }

    /**
     * Loads Worlds Select art
     */
    public static void loadWorldSelect() {
        if (levelSelectStuffT == null) {
            levelSelectStuffT = new Texture("LevelSelectStuff.png");
        }

        // darkWorld is 239x197 while grassWorld and iceWorld are 182x182, so layouts cannot assume
        // one world size.
        grassWorld = load(levelSelectStuffT, 0, 136, 182, 182, false);
        darkWorld = load(levelSelectStuffT, 182, 129, 239, 197, false);
        iceWorld = load(levelSelectStuffT, 0, 330, 182, 182, false);

        grassLevelPane = load(levelSelectStuffT, 0, 0, 128, 128, false);
        darkLevelPane = load(levelSelectStuffT, 128, 0, 128, 128, false);
        iceLevelPane = load(levelSelectStuffT, 256, 0, 128, 128, false);
        lock = load(levelSelectStuffT, 384, 0, 128, 128, false);

        grassArcade = load(levelSelectStuffT, 512, 0, 192, 192, false);
        // darkArcade is 256 wide, against 192 for the grass and ice arcade images.
        darkArcade = load(levelSelectStuffT, 448, 192, 256, 192, false);
        iceArcade = load(levelSelectStuffT, 704, 0, 192, 192, false);

        emptyStarSmall = load(levelSelectStuffT, 192, 336, 32, 32, false);
        fullStarSmall = load(levelSelectStuffT, 192, 368, 32, 32, false);
    }

    /**
     * Disposes Worlds selct art
     */
    public static void unloadWorldSelect() {
        if (levelSelectStuffT != null) levelSelectStuffT.dispose();
        levelSelectStuffT = null;
    }

    /**
     * Used to Split a spritesheet into chunks that will be used for animations, or particles...etc
     *
     * @param name   the internal file name of the spritesheet that will be used
     * @param width  the width (in pixels) of the texture region you want
     * @param height the height (in pixels) of the texture region you want
     * @return a 2D Array of TextureRegions for each row and column
     */
    private static TextureRegion[][] split(String name, int width, int height) {
        return split(name, width, height, false);
    }

    /**
     * Used to Split a spritesheet into chunks that will be used for animations, or particles...etc
     *
     * @param name   the internal file name of the spritesheet that will be used
     * @param width  the width (in pixels) of the textureies region you want
     * @param height the height (in pixels) of the textureRegion you want
     * @param flip   whether or not you want the texture mirrored horizontally
     * @return a 2D Array of TextureRegions for each row and column
     */
    private static TextureRegion[][] split(String name, int width, int height, boolean flip) {
        // The texture created here is held only by the returned regions. No field keeps it, so
        // none of the unload methods dispose it.
        Texture texture = new Texture(Gdx.files.internal(name));
        // Same column-first layout as the Texture version: width / width-of-tile columns by height
        // / height-of-tile rows, partial tiles dropped.
        TextureRegion[][] temp = new TextureRegion[texture.getWidth() / width][texture.getHeight() / height];
        for (int i = 0; i < temp.length; i++) {
            for (int j = 0; j < temp[i].length; j++) {
                temp[i][j] = new TextureRegion(texture, i * width, j * height, width, height);
                temp[i][j].flip(flip, true);
            }
        }
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images, that you aren't going to
     * try and unload during the course games development period, and by static images, I mean...
     * an image that will be loaded up at the menu leading up to the game, and only destroyed when the game is
     * dying es muerte hahaha get it?
     *
     * @param name    the long name of the image that you want to use
     * @param xOffset the starting position (in pixels) wher you want to start reading a row and column
     *                from your spritesheet
     * @param yOffset the starting row (in pixels) from which you want to start reading from
     *                your spritesheet
     * @param width   the width of the image (starting from the x offset)
     * @param height  the height of the image (starting from the y offset)
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(String name, int xOffset, int yOffset, int width, int height) {
        // Each call creates a new Texture from the file, even for a name already loaded. Only the
        // returned region holds it, and no unload method disposes it.
        Texture texture = new Texture(Gdx.files.internal(name));
        TextureRegion temp = new TextureRegion(texture, xOffset, yOffset, width, height);
        temp.flip(false, true);
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images, that you aren't going to
     * try and unload during the course games development period, and by static images, I mean...
     * an image that will be loaded up at the menu leading up to the game, and only destroyed when the game is
     * dying es muerte hahaha get it?
     *
     * @param name    the long name of the image that you want to use
     * @param xOffset the starting position (in pixels) wher you want to start reading a row and column
     *                from your spritesheet
     * @param yOffset the starting row (in pixels) from which you want to start reading from
     *                your spritesheet
     * @param width   the width of the image (starting from the x offset)
     * @param height  the height of the image (starting from the y offset)
     * @param flip    ignored; the region is never flipped
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(String name, int xOffset, int yOffset, int width, int height, boolean flip) {
        // Also creates a new Texture on every call, held only by the returned region.
        Texture texture = new Texture(Gdx.files.internal(name));
        TextureRegion temp = new TextureRegion(texture, xOffset, yOffset, width, height);
        temp.flip(false, false);
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images, that you aren't going to
     * try and unload during the course games development period, and by static images, I mean...
     * an image that will be loaded up at the menu leading up to the game, and only destroyed when the game is
     * dying es muerte hahaha get it?
     *
     * @param name     the long name of the image that you want to use
     * @param xOffset  the starting position (in pixels) wher you want to start reading a row and column
     *                 from your spritesheet
     * @param yOffset  the starting row (in pixels) from which you want to start reading from
     *                 your spritesheet
     * @param width    the width of the image (starting from the x offset)
     * @param height   the height of the image (starting from the y offset)
     * @param flipHor  should we flip this image Horizontally
     * @param flipVert should we flip this image Vertically
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(String name, int xOffset, int yOffset, int width, int height, boolean flipHor, boolean flipVert) {
        // Also creates a new Texture on every call, held only by the returned region.
        Texture texture = new Texture(Gdx.files.internal(name));
        TextureRegion temp = new TextureRegion(texture, xOffset, yOffset, width, height);
        temp.flip(flipHor, flipVert);
        return temp;
    }

    /**
     * used to load up a texture region that starts at the top left corner of the spritesheet
     *
     * @param name   the long string name of the key frame you wish to use
     * @param width  in pixels, width of the object
     * @param height in pixels, height of the object
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(String name, int width, int height) {
        // Also creates a new Texture on every call; the region starts at the top-left corner and
        // is flipped vertically.
        Texture texture = new Texture(Gdx.files.internal(name));
        TextureRegion temp = new TextureRegion(texture, 0, 0, width, height);
        temp.flip(false, true);
        return temp;
    }

    /**
     * Splits up an image into multiple TextureRegions of equal (texture.width/width) by
     * (texture.height/height) 2D Array.
     *
     * @param texture the spritesheet you wish to work from
     * @param wid     number of pixels in width of animation strip
     * @param hei     number of pixels in height of animation strip
     * @return a 2D array of TextureRegions, example
     * [frame#][frame#]
     * [these]  [each]
     * [rows]     [col]
     */
    private static TextureRegion[][] split(Texture texture, int wid, int hei) {
        return split(texture, wid, hei, false);
    }

    /**
     * Splits up an image into multiple TextureRegions of equal (texture.width/width) by
     * (texture.height/height) 2D Array.
     *
     * @param texture the spritesheet you wish to work from
     * @param wid     number of pixels in width of animation strip
     * @param hei     number of pixels in height of animation strip
     * @param flip    should we mirror the image horizontally
     * @return a 2D array of TextureRegions, example
     * [frame#][frame#]
     * [these]  [each]
     * [rows]     [col]
     */
    private static TextureRegion[][] split(Texture texture, int wid, int hei, boolean flip) {
        // The first index is the column (x) and the second the row (y). A 256x128 texture cut into
        // 64x64 tiles gives temp[4][2], and temp[1][0] starts at x=64, y=0. Integer division drops
        // partial tiles: a 200-pixel-wide sheet yields 3 columns and leaves 8 pixels unused. A wid
        // or hei of 0 throws ArithmeticException.
        TextureRegion[][] temp = new TextureRegion[texture.getWidth() / wid][texture.getHeight() / hei];
        for (int i = 0; i < temp.length; i++) {
            for (int j = 0; j < temp[i].length; j++) {
                temp[i][j] = new TextureRegion(texture, i * wid, j * hei, wid, hei);
                // Every tile is flipped vertically; flip only adds the horizontal mirror.
                temp[i][j].flip(flip, true);
            }
        }
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images,
     *
     * @param texture the spritesheet you wish to work from
     * @param sx      the starting position (in pixels) wher you want to start reading a row and column
     *                from your spritesheet
     * @param sy      the starting row (in pixels) from which you want to start reading from
     *                your spritesheet
     * @param wid     the width of the image (starting from the x offset)
     * @param hei     the height of the image (starting from the y offset)
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(Texture texture, int sx, int sy, int wid, int hei) {
        // TextureRegion.flip toggles rather than sets, so flipping the same region twice undoes
        // it. Each call here starts from a new region, so the flip is applied exactly once.
        TextureRegion temp = new TextureRegion(texture, sx, sy, wid, hei);
        // The five-argument loads depend on this vertical flip. Regions built directly with new
        // TextureRegion, such as the animation frames, skip it and keep the texture's orientation.
        temp.flip(false, true);
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images,
     *
     * @param texture the spritesheet you wish to work from
     * @param sx      the starting position (in pixels) wher you want to start reading a row and column
     *                from your spritesheet
     * @param sy      the starting row (in pixels) from which you want to start reading from
     *                your spritesheet
     * @param wid     the width of the image (starting from the x offset)
     * @param hei     the height of the image (starting from the y offset)
     * @param flip    ignored; the region is never flipped
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(Texture texture, int sx, int sy, int wid, int hei, boolean flip) {
        // Every overload with a trailing boolean returns the region in the texture's own
        // orientation, whatever value is passed. The overloads without it flip vertically. So
        // load(t, 64, 64, 64, 64, true) and load(t, 64, 64, 64, 64, false) give the same region,
        // and both differ from load(t, 64, 64, 64, 64).
        TextureRegion temp = new TextureRegion(texture, sx, sy, wid, hei);
        temp.flip(false, false);
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images,
     *
     * @param texture the spritesheet you wish to work from
     * @param wid     the width of the image
     * @param hei     the height of the image
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(Texture texture, int wid, int hei) {
        TextureRegion temp = new TextureRegion(texture, 0, 0, wid, hei);
        temp.flip(false, true);
        return temp;
    }

    /**
     * Used to load up a textureRegion-This should only be used for static images,
     *
     * @param texture  the spritesheet you wish to work from
     * @param sx       the starting position (in pixels) wher you want to start reading a row and column
     *                 from your spritesheet
     * @param sy       the starting row (in pixels) from which you want to start reading from
     *                 your spritesheet
     * @param wid      the width of the image (starting from the x offset)
     * @param hei      the height of the image (starting from the y offset)
     * @param flipHor  should we flip this image horizontally
     * @param flipVert should we flip this image vertically
     * @return your fully loaded textureRegion
     */
    public static TextureRegion load(Texture texture, int sx, int sy, int wid, int hei, boolean flipHor, boolean flipVert) {
        TextureRegion temp = new TextureRegion(texture, sx, sy, wid, hei);
        temp.flip(flipHor, flipVert);
        return temp;
    }

    /**
     * The region height as libGDX 0.9 returned it: negative for a vertically flipped region.
     */
    public static int signedHeight(TextureRegion region) {
        return region.isFlipY() ? -region.getRegionHeight() : region.getRegionHeight();
    }

    /**
     * used to return proper sized and styles number fonts
     * SCORE_SMALL, SCORE_MEDIUM and SCORE_MEDIUM_SMALL pick those styles, anything else is large
     *
     * @param digit the number in as a character that you want to read
     * @param size the size style of font
     * @return the textureRegion to print onto map
     */
    public static TextureRegion getNumTextureRegion(char digit, int size) {
        TextureRegion r;
        //small style
        if (size == SCORE_SMALL) {
            switch (digit) {
                case '1':
                    r = ss1;
                    break;
                case '2':
                    r = ss2;
                    break;
                case '3':
                    r = ss3;
                    break;
                case '4':
                    r = ss4;
                    break;
                case '5':
                    r = ss5;
                    break;
                case '6':
                    r = ss6;
                    break;
                case '7':
                    r = ss7;
                    break;
                case '8':
                    r = ss8;
                    break;
                case '9':
                    r = ss9;
                    break;
                case '0':
                    r = ss0;
                    break;
                default:
                    r = ss0;
                    break;
            }
        }
        //medium style
        else if (size == SCORE_MEDIUM) {
            switch (digit) {
                case '1':
                    r = sm1;
                    break;
                case '2':
                    r = sm2;
                    break;
                case '3':
                    r = sm3;
                    break;
                case '4':
                    r = sm4;
                    break;
                case '5':
                    r = sm5;
                    break;
                case '6':
                    r = sm6;
                    break;
                case '7':
                    r = sm7;
                    break;
                case '8':
                    r = sm8;
                    break;
                case '9':
                    r = sm9;
                    break;
                case '0':
                    r = sm0;
                    break;
                default:
                    r = sm0;
                    break;
            }
        }
        //medium small style
        else if (size == SCORE_MEDIUM_SMALL) {
            switch (digit) {
                case '1':
                    r = sms1;
                    break;
                case '2':
                    r = sms2;
                    break;
                case '3':
                    r = sms3;
                    break;
                case '4':
                    r = sms4;
                    break;
                case '5':
                    r = sms5;
                    break;
                case '6':
                    r = sms6;
                    break;
                case '7':
                    r = sms7;
                    break;
                case '8':
                    r = sms8;
                    break;
                case '9':
                    r = sms9;
                    break;
                case '0':
                    r = sms0;
                    break;
                default:
                    r = sms0;
                    break;
            }
        }
        //large style
        else {
            switch (digit) {
                case '1':
                    r = sl1;
                    break;
                case '2':
                    r = sl2;
                    break;
                case '3':
                    r = sl3;
                    break;
                case '4':
                    r = sl4;
                    break;
                case '5':
                    r = sl5;
                    break;
                case '6':
                    r = sl6;
                    break;
                case '7':
                    r = sl7;
                    break;
                case '8':
                    r = sl8;
                    break;
                case '9':
                    r = sl9;
                    break;
                case '0':
                    r = sl0;
                    break;
                default:
                    r = sl0;
                    break;
            }
        }

        return r;
    }

}
