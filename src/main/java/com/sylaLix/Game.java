/*
 * Runs the libGDX application lifecycle and exposes callbacks for the platform layer. The
 * constructor stores the ActionResolver in a static field that other classes call through. create
 * starts tweens, sounds, achievements, state, data and day tracking. The first resize fixes the
 * portrait game size, builds the shared Stage and picks the first screen. render ticks tweens,
 * sounds, the stage and the current screen, then draws. pause saves the screen through the
 * resolver's save state, and the remaining public methods relay wool, achievement, login and focus
 * events into State and the screen.
 */
package com.sylaLix;

import aurelienribon.tweenengine.Tween;
import aurelienribon.tweenengine.TweenManager;

import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LoadingScreen;
import com.sylaLix.screen.Screen;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Stage;

import java.util.List;

public class Game implements ApplicationListener {
  
	private InputBaams input;
	private boolean focus;

	private boolean paused;

	/**
	 * Static so AchievementManager and others can reach it without a Game reference; it is set in
	 * the constructor, so it exists before create runs.
	 */
	public static ActionResolver actionResolver;
	public static int version;

	public static final int DESKTOP = 0;
	public static final int ANDROID = 1;
	public static final int ANDROID_TEST = 2;
	public static final int ANDROID_FULL = 3;

	public static TweenManager manager;
	public static Stage stage;
	public static int DEVICE_WIDTH, DEVICE_HEIGHT;
	public static int GAME_WIDTH, GAME_HEIGHT;
	public static float GAME_DEVICE_RATIO;
	public static final int AD_HEIGHT = 120;
	
	public static boolean loginCheck;
	public static boolean loggedInToTapjoys;
	
	private Screen screen;
	private boolean initialized;
	private Preferences savePrefs;
	
	private boolean openMidLevel;
	
	public Game(ActionResolver actionResolver, int version) {
		this.input = new InputBaams();
		Game.actionResolver = actionResolver;
		Game.version = version;
		loginCheck = false;
	}
	
	@Override
	public void create() {
		actionResolver.log("Debugging", "create in Game");
		actionResolver.log("Debugging", Boolean.toString(initialized));

		// Reset here so that the next resize performs the full setup.
		initialized = false;
		focus = true;
	    paused = false;
	    Tween.setPoolEnabled(true);
	    manager = new TweenManager();
	    ParticleEffectManager.load();
	    
	    Sounds.init();
	    
	    AchievementManager.init();
	    
	    State.init();
	    
	    Data.load();
	    
	    State.initUpgrades();
	    
	    DayHelper.init(State.getPrevDay());
	    
	    Gdx.input.setInputProcessor(input);
	    
	    Gdx.input.setCatchBackKey(true);
	    Gdx.input.setCatchMenuKey(true);
	    
	    // Read here and acted on in the first resize, which restores a saved GameScreen instead of
	    // showing the loading screen.
	    openMidLevel = State.wasOpenMidLevel();
	}
	
	public void unlockFullVersion(){
		State.unlockFullVersion();
	}
	
	public void boughtWool(int value) {
		State.addWool(value);
		
		// woolMult grows by 5 for 15000 and by 30 for 100000; for example, 10 becomes 15 after a
		// 15000 pack. Once a 500000 pack sets it to -1, smaller packs leave it at -1.
		if (value == 15000) {
			if (State.woolMult!=-1) {
				State.woolMult+=5;
				State.saveWoolMult();
			}
			
		}
		
		else if (value == 100000) {
			if (State.woolMult!=-1) {
				State.woolMult+=30;
				State.saveWoolMult();
			}
		}
		
		else if (value == 500000) {
			State.woolMult=-1;
			State.saveWoolMult();
		}
	}
	
	private void initializeVars() {
		
	}
	
	private void initializeGraphics() {
		
	}
	
	@Override
	public void render() {
		// While paused nothing ticks or draws, so tweens, sounds and the stage stay frozen.
		if (!paused) {
			float delta = Gdx.graphics.getDeltaTime();
			manager.update();
			
			//tick
			Sounds.update();
			stage.act(delta);
			//render
	        
	        screen.tick(input);
	        
	        screen.render();
			stage.draw();
		}
	}
	public void updateCurrentDay(int day) {
		DayHelper.update(day);
	}
	
	@Override
	public void resize(int width, int height) {
		actionResolver.log("Debugging", "resize in Game");
		// Only the first resize does this setup; later calls only log.
		if (!initialized) {
			initialized = true;
			// The ratio comes from the raw height and width before any swap. For example, at
			// 480x800 the ratio is 1.6667, GAME_HEIGHT is 666 and GAME_DEVICE_RATIO is 0.8333.
			float ratio = (float)Gdx.graphics.getHeight() / Gdx.graphics.getWidth();
			DEVICE_WIDTH = Gdx.graphics.getWidth();
			DEVICE_HEIGHT = Gdx.graphics.getHeight();
			// The swap makes DEVICE_WIDTH the shorter side.
			if (DEVICE_WIDTH > DEVICE_HEIGHT) {
				int t = DEVICE_WIDTH;
				DEVICE_WIDTH = DEVICE_HEIGHT;
				DEVICE_HEIGHT = t;
			}
			GAME_WIDTH = 400;
			GAME_HEIGHT = (int)(GAME_WIDTH*ratio);
			GAME_DEVICE_RATIO = (float)GAME_WIDTH/DEVICE_WIDTH;
			stage = new Stage(DEVICE_WIDTH, DEVICE_HEIGHT, false);
			input.stage = stage;
			State.currentWorld = State.GRASS_WORLD;
			
		    // Loads the needed art groups, builds a GameScreen on the grass background and sets it
		    // so init and setUpGui run, then unserializes the level from the stream.
		    if (openMidLevel) {
		    	actionResolver.openPreviousSave();
		    	Art.unloadEverything();
		    	
		    	Art.loadBGs();
		    	Art.loadLoading();
		    	Art.loadTitleScreen();
		    	Art.loadGradients();
		    	Art.loadWorldSelect();
		    	Art.loadButtonsAndSynopsis();
		    	Art.loadBombsAndExplosions();
		    	Art.loadScoreFontsAndWool();
		    	Art.loadSheep();
		    	Art.loadFonts();
		    	GameScreen gs = new GameScreen(Art.grassBG);
		    	this.setScreen(gs);
		    	gs.unserialize(actionResolver.openPreviousSave());
		    }
		    else this.setScreen(new LoadingScreen());
		}
	}

	public void setScreen(Screen screen) {
		setScreen(screen, false);
	}
	/**
	 * With hasParent true, the old screen is replaced without calling removed(); input.screen is
	 * set last so input reaches the new screen only after its GUI is set up.
	 */
	public void setScreen(Screen screen, Boolean hasParent) {
		if (this.screen!=null && !hasParent) { this.screen.removed(); }
		this.screen = screen;
		this.screen.init(this);
		this.screen.setUpGui();
		input.screen = this.screen;
	}
	
	@Override
	public void pause() {
		actionResolver.log("Debugging", "pause in Game");
		actionResolver.endFlurry();
		// Setting paused first stops render from ticking, and serialize runs between openSaveState
		// and closeSaveState.
		paused = true;
		Sounds.stopMusic();
		actionResolver.openSaveState();
		screen.serialize();
		actionResolver.closeSaveState();
		
		screen.pause();
	}

	@Override
	public void resume() {
		actionResolver.log("Debugging", "resume in Game");
		actionResolver.startFlurry();
		screen.resume();
		// paused is cleared before checkToResumeMusic because that method requires !paused.
		paused = false;
		checkToResumeMusic();
	}
	
	public void checkToResumeMusic() {
		// Music starts only when it is enabled, the window has focus and the game is not paused;
		// both resume and setFocus come through here.
		if (State.musicEnabled && focus && !paused) {
			Sounds.startMusic();
		}
	}

	@Override
	public void dispose() {
		actionResolver.log("Debugging", "dispose in Game");
		State.save();
	}
	
	public void preferences() {
	}
	
	public static void cleanupStage() {
		List<Actor> actors = stage.getActors();
		// Walks backwards so that each remove(i) leaves the lower indexes unchanged.
		for(int i = actors.size() - 1; i >= 0; i--)
		{
		    stage.removeActor(actors.remove(i));
		}
	}
	
	public void close() {
		actionResolver.close();
	}
	
	public void updateWoolToServer() {
		
	}
	
	public static void woolDatabaseUpdated_clearLocal() {
		// Clears the local wool amount and flag, then sends State's outstanding spend through
		// spendWool.
		State.saveLocalWoolAmount(0);
		State.useLocalWool(false);
		//send the outstanding spend to the server
		actionResolver.spendWool(State.getOutstandingServerSpend());
	}
	
	public static void clearOutstandingSpend() {
		State.clearOutstandingServerSpend();
	}
	
	public static void failedWoolUpdate_useLocal() {
		State.useLocalWool(true);
	}
	
	public void addInstanceWool(int value) {
		State.saveLocalWoolAmount(value);
	}
	
	public void setServersideWool_setWoolOnScreen(int value) {
		State.saveServerWool(value);
		// After storing the server value, the screen shows the total wool that State computes.
		screen.setWool(State.getTotalWool());
	}
	
	public void spendLocalWool(int value) {
		State.addAndSave_OutstandingServerSpend(value);
	}
	
	public void useLocalWool_setWoolOnScreen() {
		State.useLocalWool(true);
		screen.setWool(State.getTotalWool());
	}
	public void saveSpentWool() {
		
	}
	
	public void ofAchSuccess(String id) {
		AchievementManager.unlockSuccess(id);
	}
	
	public void loggedInToTapjoy(boolean success) {
		loginCheck = true;
		loggedInToTapjoys = success;
	}
	
	public void setFocus(boolean isFocus){
		focus = isFocus;
		checkToResumeMusic();
	}
	
	public boolean isUsingLocalWool() {
		return State.useLocalWool;
	}
	
	public boolean readyToDisplayPocketChange() {
		return screen.readyToDisplayPocketChange();
	}
}
