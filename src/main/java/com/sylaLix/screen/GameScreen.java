/*
 * Runs one level of the sheep game. It holds the live lists of sheep, bombs, graphics, particle
 * effects, game objects, combos and score popups, and each frame render advances them in playing
 * state and then draws them all. A level begins through a playLevel overload, which resets
 * counters, hooks the level in and hands off to an intro screen; startLevel then switches to
 * playing and builds the bomb queue. Touches launch bombs, bombHit turns impacts into explosions
 * or game objects, and sheepExplode tallies wool and charges the secondary bomb. Once the level is
 * marked over and no sheep remain, render opens a synopsis or buy screen; serialize and
 * unserialize save and restore a normal level mid-play.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Constants;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.SerialObject;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.bombs.BombLauncher;
import com.sylaLix.gameObjects.Firework;
import com.sylaLix.gameObjects.GameObject;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.gameObjects.Napalm;
import com.sylaLix.gameObjects.ProxMine;
import com.sylaLix.gameObjects.Shuriken;
import com.sylaLix.gui.BombGui;
import com.sylaLix.gui.ScoreGui;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.levels.Level;
import com.sylaLix.levels.LevelData;
import com.sylaLix.scoring.Combo;
import com.sylaLix.scoring.ScoreEffect;
import com.sylaLix.scoring.ScoringEffect;
import com.sylaLix.screen.components.StarWoolBar;
import com.sylaLix.sheepStuff.AngelSheep;
import com.sylaLix.sheepStuff.BlackSheep;
import com.sylaLix.sheepStuff.DevilSheep;
import com.sylaLix.sheepStuff.FireworkSheep;
import com.sylaLix.sheepStuff.GoldSheep;
import com.sylaLix.sheepStuff.IceCubeSheep;
import com.sylaLix.sheepStuff.InkSheep;
import com.sylaLix.sheepStuff.NinjaSheep;
import com.sylaLix.sheepStuff.RamSheep;
import com.sylaLix.sheepStuff.RammothSheep;
import com.sylaLix.sheepStuff.RocketSheep;
import com.sylaLix.sheepStuff.SamuraiSheep;
import com.sylaLix.sheepStuff.Sheep;
import com.sylaLix.sheepStuff.ShieldSheep;
import com.sylaLix.sheepStuff.SumoSheep;
import com.sylaLix.sheepStuff.VikingSheep;
import com.sylaLix.sheepStuff.WhiteSheep;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.utils.Json;
import com.welsavo.graphics.Electrocute;
import com.welsavo.graphics.Explosion;
import com.welsavo.graphics.GraphicEffect;
import com.welsavo.graphics.Woolsplosion;
import com.welsavo.util.VectorMath;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.ArrayList;
import java.util.Random;

public class GameScreen extends Screen {

	//<--- States
	private static final int STATE_BEGIN = 0;
	/**
	 * render compares against these: STATE_PLAYING runs the full update and STATE_END updates only
	 * sheep and game objects, while STATE_BEGIN and STATE_PAUSE still draw but advance nothing.
	 */
	private static final int STATE_PLAYING = 1;
	private static final int STATE_END = 2;
	private static final int STATE_PAUSE = 3;
	
	public int state;
	
	
	//<--- Level stuff
	private Group group;
	/**
	 * Built together with group on the first setUpGui call; the playLevel, loadLevel, pause and
	 * cleanup paths touch group or woolBar and assume that call has happened.
	 */
	private StarWoolBar woolBar;
	public Level level;
	
	public Json.Serializer<LevelData> levelSerializer;
	
	/**
	 * Set by markLevelOver or shortcircuitLevelOver. render finishes the level only when this is
	 * true and sheeps is empty, and cleanupCurrentLevel sets it back to false so the finish runs
	 * once.
	 */
	private boolean levelOver;
	/**
	 * Per-colour wool tallies, filled by sheepExplode, written to b4, b2, b1 and b3 by serialize,
	 * and summed into the wool reward by openSynopsis.
	 */
	private int redCount;
	private int blueCount;
	private int blackCount;
	private int whiteCount;
	
	/**
	 * Raised by addScore and mirrored into scoreGui; restored from a4 when a saved level is
	 * loaded.
	 */
	private int score;

	//<--- Array stuff
	public ArrayList<Sheep> sheeps;
	/**
	 * Holds the sheep that get a react call on every bomb launch; in the shown code only viking
	 * sheep are added. Entries whose removeFlag is set are dropped lazily in sheepReactToLaunch.
	 */
	private ArrayList<Sheep> reactiveSheep;
	
	public ArrayList<Bomb> bombs;
	
	public ArrayList<GraphicEffect> graphics;
	public ArrayList<ParticleEffect> effects;
	public ArrayList<GameObject> gameObjects;
	
	/**
	 * Combos are updated every playing frame and dropped once flagged; addCombo keeps each combo
	 * in the list at most once.
	 */
	private ArrayList<Combo> combos;
	private ArrayList<ScoringEffect> scoringEffects;
	
	//<--- Technical Stuff
	private Random rand;
	public BombGui bombGui;
	private ScoreGui scoreGui;
	
	public TextureRegion bg;
	
	/**
	 * Upgrade multiplier, read once in the constructor, that scales the NORMAL and SUPER blasts:
	 * with a value of 1.2 sheep within 66 are hit and the explosion graphic is drawn at 61.
	 */
	private float normalRadiusMod;
	
	//--- Constructor ---//
	public GameScreen(TextureRegion currentBG){
		//Load all art set up
			Art.loadLoading();
			Art.loadTitleScreen();
			Art.loadGradients();
			Art.loadWorldSelect();
			Art.loadButtonsAndSynopsis();
			Art.loadBombsAndExplosions();
			Art.loadBGs();
			Art.loadScoreFontsAndWool();
			Art.loadSheep();
			Art.loadFonts();
			
		sheeps = new ArrayList<Sheep>();		
		reactiveSheep = new ArrayList<Sheep>();
		
		bombs = new ArrayList<Bomb>();

		graphics = new ArrayList<GraphicEffect>();
		
		effects = new ArrayList<ParticleEffect>();
		gameObjects = new ArrayList<GameObject>();
		
		combos = new ArrayList<Combo>();
		scoringEffects = new ArrayList<ScoringEffect>();		
		
		rand = new Random();
		
		bombGui = new BombGui(this);	
		scoreGui = new ScoreGui(this);
		
		bg = currentBG;
		
		//<--- Upgrades
		normalRadiusMod = State.bombRadius[State.getItemInfo(State.BOMB_RADIUS_INFO).upgradeLevel];
	}

	/**
	 * scoreGui is hooked into the stage on every call, but the group and wool bar are built only
	 * while group is null, so later calls do not add a second bar.
	 */
	@Override
	public void setUpGui() {
		
		scoreGui.hookIntoStage();
		if(group == null){
			group = new Group();
			
			woolBar = new StarWoolBar(false, 0, true, false, false);
			woolBar.y = Game.DEVICE_HEIGHT ;
			group.addActor(woolBar);
			
			Game.stage.addActor(group);
		}
		// Coming back to this screen after a pause resumes play; any other state is left as it
		// was.
		if(state == STATE_PAUSE){
			state = STATE_PLAYING;
		}
	}
	
	//<--- Section for starting and reseting levels
	
	//<--- Found Levels
	public void playLevel(Level level){
		// Dispatches on levelType to the typed overloads; any other type skips straight to the
		// banner refresh and the save of the current secondary.
		if(level.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL){
			playLevel((DemonsAngelsArcadeLevel)level);
		}else if(level.levelType() == Level.NORMAL_LEVEL){
			playLevel((LevelData)level);
		}
		
		Game.actionResolver.getNewBannerAd(false);
		
		State.saveCurrentSecondary();
	}
	
	public void playLevel(DemonsAngelsArcadeLevel level){
		// Resets score and wool counts and keeps the GUIs hidden; nothing moves until the intro
		// screen leads to startLevel, which sets STATE_PLAYING. Unlike the LevelData overload,
		// scoreGui is not hooked into the level.
		state = STATE_BEGIN;
		levelOver = false;
		score = 0;
		scoreGui.setScore(0);
		
		//count variables
		redCount = 0;
		blueCount = 0;
		blackCount = 0;
		whiteCount = 0;
		
		level.hookInLevel(this);
		
		scoreGui.hide();
		bombGui.hide();
		group.color.a = 0;
		setScreen(new ArcadeIntroScreen(this, level));
	}
	
	public void playLevel(LevelData level){
		state = STATE_BEGIN;
		levelOver = false;
		score = 0;
		scoreGui.setScore(0);
		
		//count variables
		redCount = 0;
		blueCount = 0;
		blackCount = 0;
		whiteCount = 0;
		
		level.hookInLevel(this);
		// Normal levels also hook the score GUI into the level data, which arcade levels skip.
		scoreGui.hookInLevel(level);
		
		
		scoreGui.hide();
		bombGui.hide();
		group.color.a = 0;
		setScreen(new LevelIntroScreen(this, level));
	}
	
	//<--- Restoring a saved level
	public void loadLevel(SerialObject so){
		// Rebuilds a saved level from the fields serialize writes: a2 picks the world, a3 the
		// level index, a1 the ticks to skip, a4 the score, b1 to b4 the wool counts, hA the
		// primary bomb and wL the secondary charge. An unknown world falls back to grass level 0
		// and leaves currentWorld unchanged.
		Level level;
		
		if(so.a2 == State.GRASS_WORLD){
			level = Data.grassWorld.get(so.a3);
			Sounds.playMusic(Sounds.GRASS_MUSIC);
			bg = Art.grassBG;
			State.currentWorld = State.GRASS_WORLD;
		}else if(so.a2 == State.ICE_WORLD){
			level = Data.iceWorld.get(so.a3);
			Sounds.playMusic(Sounds.ICE_MUSIC);
			bg = Art.iceBG;
			State.currentWorld = State.ICE_WORLD;
		}else if(so.a2 == State.DARK_WORLD){
			level = Data.darkWorld.get(so.a3);
			Sounds.playMusic(Sounds.DARK_MUSIC);
			bg = Art.darkBG;
			State.currentWorld = State.DARK_WORLD;
		}else{
			level = Data.grassWorld.get(0);
			Sounds.playMusic(Sounds.GRASS_MUSIC);
			bg = Art.grassBG;
		}
			
		state = STATE_PAUSE;
		levelOver = false;
		
		level.hookInLevel(this);
		// The cast holds for saved data because serialize writes a level record only when the
		// level's class is exactly LevelData.
		scoreGui.hookInLevel((LevelData)level);
		
		scoreGui.hide();
		bombGui.hide();
		// The primary bomb comes back from the saved hA value, so unlike startLevel no super bomb
		// consumable is spent here.
		bombGui.initBaseQueue((int)so.hA, (int)State.getBombCapacity(), State.currentSecondary);
		// Secondary charge is rebuilt by repeating chargeSecondary wL times; a saved charge of 3
		// gives three calls.
		for(int i = 0;i<so.wL;i++){
			bombGui.chargeSecondary();
		}
		group.color.a = 0;
		
		// Fast-forwards the level's own timeline by the saved tick count so spawning resumes where
		// it stopped.
		level.advanceTicks(so.a1);
		
		scoreGui.setScore(so.a4);
		score = so.a4;
		
		
		whiteCount = so.b3;
		blackCount = so.b1;
		blueCount = so.b2;
		redCount = so.b4;

		// The wool bar shows the sum of all four saved counts at once.
		woolBar.addWoolAmountLabel(so.b1 + so.b2 + so.b3 + so.b4);
		
		// The load ends paused on the options screen; returning through setUpGui switches the
		// state to playing.
		pause();
	}
	
	
	//<--- Start and mid level stuff
	public void startLevel(){
		// Consumes one super bomb when at least one is owned and makes it the primary; otherwise
		// the primary is a normal bomb.
		state = STATE_PLAYING;
		
		int primaryBomb = Bomb.NORMAL;
		if(State.getItemInfo(State.SUPER_BOMB_INFO).count > 0){
			State.subtractConsumable(State.getItemInfo(State.SUPER_BOMB_INFO));
			primaryBomb = Bomb.SUPER;
		}

		bombGui.initBaseQueue(primaryBomb, (int)State.getBombCapacity(), State.currentSecondary);
		
		scoreGui.show();
		bombGui.show();
		group.color.a = 1;
		
	}
	
	//<--- Play a level by index in the current world
	public void playLevel(int index){
		
		// Only worlds 0, 1 and 2 are handled; any other currentWorld value starts nothing. Without
		// the full version, a level flagged endOfFree opens the buy screen instead.
		switch(State.currentWorld){
		case 0:
			if(index < Data.grassWorld.size() && Data.grassWorld.get(index).endOfFree() && !State.fullVersion){
				setScreen(new BuyScreen());
			}else{
				// When the index is past the world's last level, play moves to level 0 of the
				// next world: grass, dark, ice, then grass again.
				if(index >= Data.grassWorld.size()){
					playLevel(Data.darkWorld.get(0));
				}else{
					playLevel(Data.grassWorld.get(index));
				}
			}
			break;
		case 1:
			if(index < Data.darkWorld.size() && Data.darkWorld.get(index).endOfFree() && !State.fullVersion){
				setScreen(new BuyScreen());
			}else{
				if(index >= Data.darkWorld.size()){
					playLevel(Data.iceWorld.get(0));
				}else{
					playLevel(Data.darkWorld.get(index));
				}
			}
			break;
		case 2:
			if(index < Data.iceWorld.size() && Data.iceWorld.get(index).endOfFree() && !State.fullVersion){
				setScreen(new BuyScreen());
			}else{
				if(index >= Data.iceWorld.size()){
					playLevel(Data.grassWorld.get(0));
				}else{
					playLevel(Data.iceWorld.get(index));
				}
			}
			break;
		}
	}
	
	//<--- Input Section
	@Override
	public void touchUp(int x, int y){
		// launchNext can return null when no bomb is ready, and then the touch does nothing.
		Bomb b = bombGui.launchNext();
		if(b != null){
			// Device pixels are scaled to game units by multiplying first and dividing second, and
			// the compound assignments truncate to int; if the game width were 480 and the device
			// width 800, x = 240 gives 144.
			x *= Game.GAME_WIDTH;
			x /= Game.DEVICE_WIDTH;
			
			y *= Game.GAME_HEIGHT;
			y /= Game.DEVICE_HEIGHT;
			
			b.launch(x, y);
			// Reactive sheep see the launch before the bomb joins the bombs list.
			sheepReactToLaunch(b, x, y);
			bombs.add(b);
		}
	}
	
	
	@Override
	public void drag(int[] tx, int[] ty){
		// A drag does anything only when the secondary is charged; BombLauncher then handles the
		// launch using the touch arrays.
		if(bombGui.secondaryReadyForLaunch()){
			BombLauncher.launchSecondary(bombGui, this, tx , ty);
		}
	}
	
	@Override
	public void tick(InputProcessor input){
	}
	
	private void sheepReactToLaunch(Bomb b, int x, int y){
		
		// Iterates backward so that remove(i) does not skip the next entry.
		for(int i = reactiveSheep.size()-1;i >= 0;i--){
			if(reactiveSheep.get(i).removeFlag){
				reactiveSheep.remove(i);
			}else{
				reactiveSheep.get(i).react(b, x, y);
			}
		}
	}
	
	//<--- Section for rendering the screen
	public void shortcircuitLevelOver(){
		// Ends the level at once by removing and cleaning up every sheep, so the next render sees
		// an empty list and finishes; the guard makes later calls do nothing.
		if(!levelOver){
			levelOver = true;
			
			for(int i = sheeps.size()-1;i >= 0;i--){
				sheeps.remove(i).cleanup();
			}
		}
		
	}
	
	@Override
	public void render() {
		float delta = Gdx.graphics.getDeltaTime();

		// The finish check runs before the update. Without the full version on an endOfFree level,
		// the screen is torn down and the buy screen shown; otherwise the synopsis opens and
		// cleanupCurrentLevel records the result and clears levelOver.
		if(levelOver && sheeps.size() == 0){
			level.sendToFlurry(score);
			if(!State.fullVersion && level.endOfFree()){
				cleanupCurrentLevel();
				cleanup();
				game.setScreen(new BuyScreen());
			}else{
				openSynopsis();
				cleanupCurrentLevel();
			}
		}
		
		switch(state){
		case STATE_PLAYING:
			updateSheep(delta);
			updateLevel(delta);
			updateBombs(delta);
			updateGraphics(delta);
			updateGameObjects(delta);
			updateCombos();
			scoreGui.update(delta);
			bombGui.update(delta);
			
			break;
		case STATE_END:
			updateSheep(delta);
			updateGameObjects(delta);
			break;
		}
		
		spriteBatch.begin();
		// Centres the background image, which is taken to be 512 wide; for a game width of 480 it
		// is drawn at x = -16.
		spriteBatch.draw(bg, (int)((Game.GAME_WIDTH-512)*.5), 0);
		
		// Arcade levels draw an extra background layer above the main image.
		if(level.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL){
			level.drawAuxBG(spriteBatch);
		}
		
		// Draw order runs back to front: game objects, sheep, graphics, bombs, particle effects,
		// score popups, then the bomb GUI on top.
		for(int i = 0;i<gameObjects.size();i++){
			gameObjects.get(i).render(spriteBatch);
		}
		for(int i = 0;i<sheeps.size();i++){
			sheeps.get(i).render(spriteBatch);
		}
		for(int i = 0;i<graphics.size();i++){
			graphics.get(i).render(spriteBatch);
		}
		for(int i = 0;i<bombs.size();i++){
			bombs.get(i).render(spriteBatch);
		}
		for(int i = effects.size()-1;i >= 0;i--){
			effects.get(i).draw(spriteBatch, delta);
		}
		// Score popups are removed during drawing rather than in an update, so they finish even
		// while play is paused.
		for(int i = scoringEffects.size()-1;i >= 0;i--){
			scoringEffects.get(i).render(spriteBatch);
			if(scoringEffects.get(i).removeFlag){
				scoringEffects.remove(i).cleanup();
			}
		}
		
		bombGui.render(spriteBatch);
		
		spriteBatch.end();
	}
	
	//<--- Combo functions
	public void addCombo(Combo combo){
		// contains uses equals; bombHit, unserialize and killSheepByType can all register combos,
		// and this keeps each one from being updated twice per frame.
		if(!combos.contains(combo)){
			combos.add(combo);
		}
	}
	
	private void updateCombos(){
		// Iterates backward so flagged combos can be removed in the same pass.
		for(int i = combos.size()-1;i >= 0;i--){
			combos.get(i).update();
			if(combos.get(i).removeFlag){
				combos.remove(i);
			}
		}
	}
	
	public void addScore(int comboScore){
		score += comboScore;
		// The score GUI gets the same amount, so score and display stay in step.
		scoreGui.addScore(comboScore, 0);
	}
	
	//<--- Game object function
	private void updateGameObjects(float delta){
		// Each pass stops testing pairs once any collidable pair reports a collision, then starts
		// over; the loop ends only when a full pass finds no collisions, so it relies on
		// checkCollision separating the pair it reports.
		boolean collisions = true;
		while(collisions){
			collisions = false;
			for(int i = 0;i<gameObjects.size();i++){
				if(gameObjects.get(i).collidable){
					for(int j = i+1; j < gameObjects.size();j++){
						if(gameObjects.get(j).collidable){
							if(collisions || gameObjects.get(i).checkCollision(gameObjects.get(j))){
								collisions = true;
							}else{
								collisions = false;
							}
						}
					}
				}
			}
		}
		// Each object updates and acts on the current sheep before its removeFlag is checked, so
		// an object still takes effect in its last frame.
		for(int i = gameObjects.size()-1;i >= 0;i--){
			gameObjects.get(i).update(delta);
			gameObjects.get(i).actOnArea(sheeps);
			if(gameObjects.get(i).removeFlag){
				gameObjects.remove(i);
			}
		}
	}
	
	//<--- Update functions
	private void updateGraphics(float delta){
		// Backward iteration allows finished graphics to be removed in place.
		for(int i = graphics.size()-1;i >= 0;i--){
			graphics.get(i).update(delta);
			if(graphics.get(i).removeFlag){
				graphics.remove(i);
			}
		}
	}

	/**
	 * Bombs are not removed here; they leave the list through cleanupBomb.
	 */
	private void updateBombs(float delta){
		for(int i = 0;i<bombs.size();i++){
			bombs.get(i).update(delta);
		}
	}
	
	private void updateLevel(float delta){
		// The frame delta is not passed on, so the level advances one step per frame call.
		level.update();
	}
	
	private void updateSheep(float delta){
		boolean collisions;
		// Sheep are updated and flagged ones removed with cleanup first, so the collision passes
		// below see only live sheep; the passes repeat the restart-on-first-hit rule used for game
		// objects.
		for(int i = sheeps.size()-1;i >= 0;i--){
			sheeps.get(i).update(delta);
			if(sheeps.get(i).removeFlag){
				sheeps.remove(i).cleanup();
			}
		}
		collisions = true;
		while(collisions){
			collisions = false;
			for(int i = 0;i<sheeps.size();i++){
				for(int j = i+1;j<sheeps.size();j++){
				if(collisions || sheeps.get(i).checkSheepCollision(sheeps.get(j))){
					collisions = true;
				}else{
					collisions = false;
				}
				}
			}
		}
	}
	
	//<--- Bomb functions
	public void bombHit(float x, float y, int type){
		// Each plain hit gets a fresh combo, so scoring groups the sheep caught by this one blast.
		bombHit(x, y, type, new Combo(this));
	}
	
	//<--- Game object creation
	public void addGameObject(GameObject go){
		gameObjects.add(go);
	}
	
	public void addGameObject(float x, float y, int type){
		addGameObject(x, y, type, null);
	}
	
	/**
	 * Unknown types fall back to a normal napalm. combo may be null when called through the
	 * three-argument overload.
	 */
	public void addGameObject(float x, float y, int type, Combo combo){
		GameObject go;
		switch(type){
		case GameObject.NAPALM:
			go = new Napalm(x, y, this, combo);
			break;
		case GameObject.PROX_MINE:
			go = new ProxMine(x, y, this);
			break;
		case GameObject.ICE:
			go = new Ice(x, y, this);
			break;
		case GameObject.NAPALM_STRONG:
			go = new Napalm(x, y, this, combo, Napalm.STRONG);
			break;
		default:
			go = new Napalm(x, y, this, combo);
			break;
		}
		gameObjects.add(go);
	}
	
	public void bombHit(float x, float y, int type, Combo combo){
		// Most explosion cases hit sheep in a radius slightly wider than the drawn explosion, such
		// as 33 against 30, and pass their own strength. Napalm, proximity mines and strong napalm
		// spawn game objects instead. An unknown type does nothing.
		switch(type){
		case Bomb.AIRSTRIKE:
			Sounds.playBombNoise(1);
			Explosion e = new Explosion(x, y, 30);
			// Airstrike strength is read from the bomb GUI rather than fixed.
			explodeSheeps(x, y, 33, bombGui.airstrikeStrength, Bomb.AIRSTRIKE, combo);
			graphics.add(e);
			ParticleEffectManager.effectAt(ParticleEffectManager.SMALL_BOMB_SMOKE, x, y, effects);
			break;
		case Bomb.NAPALM://napalm
			addGameObject(x, y, GameObject.NAPALM, combo);
			break;
		case Bomb.PROX://mine
			// The proximity mine is created without the combo, so its later kills are not grouped
			// with this hit.
			ProxMine prox = new ProxMine(x, y, this);
			gameObjects.add(prox);
			break;
		case Bomb.NORMAL:
			Sounds.playBombNoise(1);
			Explosion precision = new Explosion(x, y, 55*normalRadiusMod-5);
			explodeSheeps(x, y, 55*normalRadiusMod, 1, Bomb.NORMAL, combo);
			graphics.add(precision);
			ParticleEffectManager.effectAt(ParticleEffectManager.BIG_BOMB_SMOKE, x, y, effects);
			break;
		case Bomb.ROCKET_SHEEP:
			Sounds.boom.play();
			Explosion s = new Explosion(x,y,30); 
			explodeSheeps(x, y, 33, 3, Bomb.ROCKET_SHEEP, combo);
			graphics.add(s);
			ParticleEffectManager.effectAt(ParticleEffectManager.SMALL_BOMB_SMOKE, x, y, effects);
			break;
		case Bomb.BLACK_SHEEP:
			Sounds.boom.play();
			Explosion zap = new Explosion(x,y,55);
			explodeSheeps(x, y, 60, 2, Bomb.BLACK_SHEEP, combo);
			graphics.add(zap);
			ParticleEffectManager.effectAt(ParticleEffectManager.SMALL_BOMB_SMOKE, x, y, effects);
			break;
		case Bomb.FIREWORK://Fireworks
			Sounds.fireworkBlast.play();
			Explosion boom = new Explosion(x,y,30);
			explodeSheeps(x, y, 33, 1, Bomb.FIREWORK, combo);
			graphics.add(boom);
			break;
		case Bomb.MINE:
			Sounds.playBombNoise(1);
			Explosion wave = new Explosion(x, y, 70);
			explodeSheeps(x, y,70,4, Bomb.MINE, combo);
			graphics.add(wave);
			ParticleEffectManager.effectAt(ParticleEffectManager.BIG_BOMB_SMOKE, x, y, effects);
			break;
		case Bomb.NAPALM_STRONG:
			addGameObject(x, y, GameObject.NAPALM_STRONG, combo);
			break;
		case Bomb.SUPER://same blast as type 5
			Sounds.playBombNoise(1);
			Explosion precisionGlobal = new Explosion(x, y, 55*normalRadiusMod-5);
			// Passes Bomb.NORMAL as the type, so sheep cannot tell a super hit from a normal one.
			explodeSheeps(x, y, 55*normalRadiusMod, 1, Bomb.NORMAL, combo);
			graphics.add(precisionGlobal);
			ParticleEffectManager.effectAt(ParticleEffectManager.BIG_BOMB_SMOKE, x, y, effects);
			break;			
		}
		// A combo is registered only if the blast caught at least one sheep; a null combo is
		// allowed here.
		if(combo != null){
			if(combo.sheeps.size() > 0){
				addCombo(combo);
			}
		}
	}
	
	/**
	 * Explosion with caller-chosen radius and strength, reported to sheep as Bomb.CUSTOM and
	 * without smoke. combo must not be null because its sheep list is read unguarded.
	 */
	public void bombHit(float x, float y, float radius, int strength, Combo combo){
		Sounds.boom.play();
		Explosion e = new Explosion(x, y, radius);
		explodeSheeps(x, y, radius, strength, Bomb.CUSTOM, combo);
		graphics.add(e);
		if(combo.sheeps.size() > 0){
			addCombo(combo);
		}
	}
	
	/**
	 * A sheep is hit when its centre lies within the blast radius plus 35% of its own radius; with
	 * radius 33 and a sheep radius of 20 the limit is 40, so a sheep 38 away is hit and one 41
	 * away is not. The distance goes to hitByBomb as well.
	 */
	private void explodeSheeps(float x, float y, float radius, int strength, int type, Combo combo){
		float tDist = 0;
		Vector2 pos = new Vector2(x, y);
		for(int i = 0;i<sheeps.size();i++){
			tDist = VectorMath.distance(sheeps.get(i).getCenterPoint(), pos);
			if(tDist < radius + sheeps.get(i).getRadius() * .35){
				sheeps.get(i).hitByBomb(x, y, tDist, strength, type, combo);
			}
		}
	}
	//<--- Spawning functions
	
	/**
Generic spawn function that can handle the birth of any type of sheep
@param sheepType -the type of sheep to spawn
@param startingDirection -the initial direction the sheep will face when spawned
@param wanderRate -the wander rate passed to the sheep
@param wanderLean -the wander lean passed to the sheep
@param minPixel -the minimum spawn position along the spawn edge
@param maxPixel -the maximum spawn position along the spawn edge
@param side 1 is left, -1 is right, 0 is top, anything else spawns at a fixed point
@param wanderDirection -the initial direction the sheep will wander in
	 */
	public Sheep spawnSheep(int sheepType, float startingDirection, float wanderRate, float wanderLean, int minPixel, int maxPixel, int side, int wanderDirection){
		// The spawn coordinate is uniform over minPixel up to maxPixel and truncated; with 100 and
		// 300 and a draw of 0.5 it is 200. Edge spawns start 30 units outside the play area.
		int pixel = (int)(minPixel + rand.nextFloat()*(maxPixel-minPixel));
		Vector2 position;
		if(side == Constants.LEFT_SIDE){//left spawn given pixel
			position = new Vector2(-30, pixel);
		}else if(side == Constants.RIGHT_SIDE){//right spawn given pixel
			position = new Vector2(Game.GAME_WIDTH+30, pixel);
		}else if(side == Constants.TOP_SIDE){//top spawn given pixel
			position = new Vector2(pixel, -30);
		}else{
			position = new Vector2(200,200);
		}
		Sheep sheep;
		// Types with a particle effect get one from the shared effects list; viking sheep also
		// join reactiveSheep. An unknown type becomes a white sheep.
		switch(sheepType){
		case Sheep.WHITE:
			sheep = new WhiteSheep();
			break;
		case Sheep.BLACK:
			sheep = new BlackSheep();
			break;
		case Sheep.ROCKET:
			sheep = new RocketSheep();
			sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.ROCKET_FIRE, effects);
			break;
		case Sheep.NINJA:
			sheep = new NinjaSheep();
			break;
		case Sheep.SUMO:
			sheep = new SumoSheep();
			break;
		case Sheep.FIREWORK:
			sheep = new FireworkSheep();
			break;
		case Sheep.INK:
			sheep = new InkSheep();
			break;
		case Sheep.RAM:
			sheep = new RamSheep();
			break;
		case Sheep.SAMURAI:
			sheep = new SamuraiSheep();
			break;
		case Sheep.RAMMOTH:
			sheep = new RammothSheep();
			break;
		case Sheep.ICE:
			sheep = new IceCubeSheep();
			break;
		case Sheep.SHIELD:
			sheep = new ShieldSheep();
			break;
		case Sheep.VIKING:
			sheep = new VikingSheep();
			sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIRE_HAMMER, effects);
			reactiveSheep.add(sheep);
			break;
		case Sheep.DEVIL:
			sheep = new DevilSheep();
			sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIRE_HAMMER, effects);
			break;
		case Sheep.ANGEL:
			sheep = new AngelSheep();
			sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.ANGEL, effects);
			break;
		case Sheep.GOLD:
			sheep = new GoldSheep();
			sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.GOLD_TRAIL, effects);
			break;
		default:
			sheep = new WhiteSheep();
			break;
		}
		// The sheep is initialised, added to the live list and returned so the caller can adjust
		// it further.
		sheep.initWithData(startingDirection, position, wanderRate, wanderLean, this, wanderDirection);
		sheeps.add(sheep);
		return sheep;
	}
	
	//<--- Cleanup functions
	public void cleanupBomb(Bomb bomb){
		bombs.remove(bomb);
	}
	
	public void sheepExplode(float x, float y, int type, int color){
		// Defaults to charging the secondary, with radius 30 and amount 20.
		sheepExplode(x, y, type, color, true, 30, 20);
	}
	
	public void sheepExplode(float x, float y, int type, int color, boolean worthCharge){
		sheepExplode(x, y, type, color, worthCharge, 30, 20);
	}
	
	/**
	 * A purely visual effect; it goes into graphics and affects no sheep.
	 */
	public void electrocute(float x, float y, float radius, float rotation, int time){
		Electrocute e = new Electrocute(x, y, radius, rotation, time);
		graphics.add(e);
	}
	
	/**
	 * The wool burst is always drawn. Only when worthCharge is set is the colour counted and the
	 * secondary charged, once per call; gold wool adds State.goldValue to the white count, and an
	 * unlisted colour charges without counting.
	 */
	public void sheepExplode(float x, float y, int type, int color, boolean worthCharge, float radius, int amount){
		Woolsplosion w = new Woolsplosion(x, y, color);
		w.gameRef = this;
		graphics.add(w);
		if(worthCharge){
			switch(color){
			case Constants.WHITE_WOOL:
				whiteCount++;
				break;
			case Constants.BLACK_WOOL:
				blackCount++;
				break;
			case Constants.BLUE_WOOL:
				blueCount++;
				break;
			case Constants.RED_WOOL:
				redCount++;
				break;
			case Constants.GOLD_WOOL:
				whiteCount += State.goldValue();
				break;
			}
			
			bombGui.chargeSecondary();
		}
	}
	
	public void markLevelOver(){
		// Unlike shortcircuitLevelOver this keeps the sheep, so the level finishes only after the
		// remaining sheep have been removed.
		levelOver = true;
	}
	
	//<--- Section that deals with actually cleaning up the level
	private void cleanupCurrentLevel(){
		//Remove all current objects on the stage
		
		for(int i = gameObjects.size()-1;i >= 0;i--){
			// Game objects are removed and their effects allowed to finish instead of being cut
			// off; sheep, bombs and graphics are not cleared here.
			GameObject go = gameObjects.remove(i);
			if(go.effect != null){
				go.effect.allowCompletion();
			}
		}
		
		//Record the result of a story level
		if(level.levelType() == Level.NORMAL_LEVEL){
			// Only story levels record their result; arcade scores are saved in openSynopsis.
			State.updateLevel((LevelData)level, score);
		}

		//Save changes / other progress that may have been made
		State.saveTutorialState();
		
		//leave the level loop
		levelOver = false;
	}
	
	//<--- Opens the level synopsis screen and gives the user the rewards based on how they did
	private void openSynopsis(){
		
		scoreGui.hide();
		bombGui.hide();
		group.color.a = 0;
		
		// The wool reward is the four counts summed, times the multiplier, truncated; 10 wool at a
		// multiplier of 1.5 gives 15.
		State.addWool((int)((whiteCount + blackCount + blueCount + redCount) * State.getWoolMult()));
		
		//Figure out which synopsis screen to open
		if(level.levelType() == Level.NORMAL_LEVEL){//we have finished a level
			setScreen(new LevelSynopsisScreen(this, (LevelData)level, whiteCount, blackCount, blueCount, redCount, score));
		}else if(level.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL){//it was an arcade level
			// The arcade result is stored first, and the index it returns goes to the arcade
			// synopsis screen; a score of 2000 or more also triggers the score2000arcade call.
			int currentScoreIndex = State.updateArcadeLevelScore(level, score);
			if(score >= 2000){
				Game.actionResolver.score2000arcade();
			}
			setScreen(new ArcadeSynopsisScreen(this, (DemonsAngelsArcadeLevel)level, currentScoreIndex,redCount + whiteCount + blackCount + blueCount));
		}
	}
	
	//<--- Section that deals with using the scoreEffects in game and in menu
	
	public void comboEffectAt(int score, int x, int y){
		// Only combos worth more than 10 get a popup.
		if(score > 10){
			scoringEffects.add(new ScoreEffect(x, y, score));
		}
	}
	
	public void scoreEffectAt(int score, float x, float y){
		scoringEffects.add(new ScoreEffect(x,y, score, 0));
	}
	
	public void scoreEffectAt(ScoreEffect scoreEffect){
		scoringEffects.add(scoreEffect);
	}
	
	///<--- Overriden methods
	@Override
	public void pause(){
		// Sets the pause state, collapses pending score popups, opens the options screen in pause
		// mode and hides the GUIs.
		state = STATE_PAUSE;
		scoreGui.collapseScores();
		game.setScreen(new OptionsScreen(this, true));
		bombGui.hide();
		scoreGui.hide();	
		group.color.a = 0;
	}
	
	/**
	 * @param optionsScreen - boolean for whether to send them to the options screen or not
	 */
	public void pause(boolean optionsScreen){
		state = STATE_PAUSE;
		scoreGui.collapseScores();
		if(optionsScreen){
			game.setScreen(new OptionsScreen(this, true));
		}
		bombGui.hide();
		scoreGui.hide();
		group.color.a = 0;
	}
	
	/**
	 * Each part is optional here: the options screen only if asked, and the GUIs hidden only if
	 * hideGuis is set.
	 */
	public void pause(boolean optionsScreen, boolean hideGuis){
		state = STATE_PAUSE;
		scoreGui.collapseScores();
		if(optionsScreen){
			game.setScreen(new OptionsScreen(this, true));
		}
		if(hideGuis){
			bombGui.hide();
			scoreGui.hide();
			group.color.a = 0;
		}
	}
	
	@Override
	public void back(){
		// The back action always pauses and opens the options screen.
		pause();
	}
	
	//<--- Serialization / Unserialization of gamestates
	@Override
	public void serialize(){
		// This compares exact classes, so arcade levels and any subclass of LevelData are never
		// saved; they clear the mid-level flag as the other screens do.
		if(level.getClass() != LevelData.class){
			super.serialize();
			return;
		}
		
		// Writes every sheep, bomb and game object, then the level record last; objs counts them
		// all so State.openMidLevel stores how many records unserialize must read back.
		Game.actionResolver.log("Debugging", "serializing" );
		
		scoreGui.collapseScores();
		int objs = 0;
		
		for(int i = 0;i<sheeps.size();i++){
			Game.actionResolver.addObjectToSaveState(sheeps.get(i).serialize());
			objs++;
		}
		for(int i = 0;i<bombs.size();i++){
			Game.actionResolver.addObjectToSaveState(bombs.get(i).serialize());
			objs++;
		}
		for(int i = 0;i<gameObjects.size();i++){
			Game.actionResolver.addObjectToSaveState(gameObjects.get(i).serialize());
			objs ++;
		}
		SerialObject lo = level.serialize();

		// These fields must match loadLevel: a4 score, b1 black, b2 blue, b3 white, b4 red, hA
		// primary bomb type, wL secondary charge.
		lo.a4 = score;
		lo.b1 = blackCount;
		lo.b2 = blueCount;
		lo.b3 = whiteCount;
		lo.b4 = redCount;
		
		lo.hA = bombGui.primaryType;
		lo.wL = bombGui.secondaryCharge;

		Game.actionResolver.addObjectToSaveState(lo);
		
		objs++;
		State.openMidLevel(objs);
	}
	
	/**
	 * Reads exactly State.getSerialObjCount records. The level record comes last, so sheep, bombs
	 * and objects are already in the lists when loadLevel runs, and loadLevel does not clear them.
	 */
	public void unserialize(FileInputStream fis){
		ObjectInputStream ois;
		try {
			ois = new ObjectInputStream(fis);
		
			SerialObject so;
			
			int objCount = State.getSerialObjCount();
			
			for(int i = 0;i<objCount;i++){
				so = (SerialObject)ois.readObject();
				
				if(so.metaType == Constants.LEVEL_OBJECT){
					loadLevel(so);
				}

				if(so.metaType == Constants.SHEEP){
					Sheep sheep;
					switch(so.type){
					case Sheep.WHITE:
						sheep = new WhiteSheep();
						break;
					case Sheep.BLACK:
						sheep = new BlackSheep();
						break;
					case Sheep.ROCKET:
						sheep = new RocketSheep();
						sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.ROCKET_FIRE, effects);
						break;
					case Sheep.NINJA:
						sheep = new NinjaSheep();
						break;
					case Sheep.SUMO:
						sheep = new SumoSheep();
						break;
					case Sheep.FIREWORK:
						sheep = new FireworkSheep();
						break;
					case Sheep.INK:
						sheep = new InkSheep();
						break;
					case Sheep.RAM:
						sheep = new RamSheep();
						break;
					case Sheep.SAMURAI:
						sheep = new SamuraiSheep();
						break;
					case Sheep.RAMMOTH:
						sheep = new RammothSheep();
						break;
					case Sheep.ICE:
						sheep = new IceCubeSheep();
						break;
					case Sheep.SHIELD:
						sheep = new ShieldSheep();
						break;
					case Sheep.VIKING:
						sheep = new VikingSheep();
						sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIRE_HAMMER, effects);
						reactiveSheep.add(sheep);
						break;
					case Sheep.DEVIL:
						sheep = new DevilSheep();
						sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIRE_HAMMER, effects);
						break;
					case Sheep.ANGEL:
						sheep = new AngelSheep();
						sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.ANGEL, effects);
						break;
					case Sheep.GOLD:
						sheep = new GoldSheep();
						sheep.effect = ParticleEffectManager.effectOn(ParticleEffectManager.GOLD_TRAIL, effects);
						break;
					default:
						sheep = new WhiteSheep();
						break;
					}
					sheep.initFromSerialization(so, this);
					sheeps.add(sheep);
				}
				else if(so.metaType == Constants.BOMB){
					// Bombs are rebuilt from their saved type and then restore their own state.
					Bomb bomb = new Bomb(this, so.type);
					bomb.initFromSerialization(so);
					bombs.add(bomb);
				}else if(so.metaType == Constants.GAME_OBJECT){
					GameObject go;
					switch(so.type){
					case GameObject.ICE:
						go = new Ice(so.x, so.y, this);
						break;
					case GameObject.NAPALM:
						// Restored napalm, fireworks and shuriken each get a fresh combo so their
						// kills still score; both napalm kinds lock theirs in at the object's
						// position with a delay of 135. Ice and proximity mines get none.
						Combo combo = new Combo(this);
						combos.add(combo);
						combo.lockInWithDelay(so.x, so.y, 135);
						go = new Napalm(so.x, so.y, this, combo);
						break;
					case GameObject.PROX_MINE:
						go = new ProxMine(so.x, so.y, this);
						break;
					case GameObject.FIREWORK:
						combo = new Combo(this);
						combos.add(combo);
						go = new Firework(so, this, combo);
						break;
					case GameObject.SHURIKEN:
						combo = new Combo(this);
						combos.add(combo);
						go = new Shuriken(so, this, combo);
						break;
					case GameObject.NAPALM_STRONG:
						combo = new Combo(this);
						combos.add(combo);
						combo.lockInWithDelay(so.x, so.y, 135);
						go = new Napalm(so.x, so.y, this, combo, Napalm.STRONG);
						break;
					default:
						go = new Ice(so.x, so.y, this);
						break;
					}
					gameObjects.add(go);
				}
			}
		} catch (IOException e) {
			e.printStackTrace();
		} catch (ClassNotFoundException e) {
			e.printStackTrace();
		}
		
		// The banner is refreshed even when reading failed.
		Game.actionResolver.getNewBannerAd(false);
	}
	
	@Override
	public void resume(){
		// Shows the GUIs again without changing state; setUpGui is what moves a paused game back
		// to playing.
		bombGui.show();
		scoreGui.show();
		group.color.a = 1;
	}
	
	//<--- Clean Up functions
	@Override
	public void cleanup(){
		// Hides the GUIs and takes the group off the stage; the group field itself is kept.
		scoreGui.hide();
		bombGui.hide();
		group.color.a = 0;
		Game.stage.removeActor(group);
	}
	
	//<--- Misc functions
	
	public void killSheepByType(int type){
		// One combo, locked in at the screen centre, collects every sheep of the given type, each
		// hit as Bomb.ULTI with strength 1 and zero distance.
		Combo c = new Combo(this);
		combos.add(c);
		c.lockInWithDelay(Game.DEVICE_WIDTH*.5f, Game.DEVICE_HEIGHT*.5f, 135);
		for(int i = 0;i<sheeps.size();i++){
			if(sheeps.get(i).type == type){
				sheeps.get(i).hitByBomb(0, 0, 0, 1, Bomb.ULTI, c);
			}
		}
	}
	
	@Override
	public void returnToHome(){
		// Only arcade levels are cleaned up when the player returns home.
		if(level.levelType() == Level.DEMON_ANGEL_ARCADE_LEVEL){
			level.cleanup();
		}
	}
	
	public void addWoolToGui(int value){
		// When any wool multiplier is set the bar shows three times the value, so 5 wool displays
		// as 15; otherwise the raw value.
		if(State.woolMult != 0){
			woolBar.addWoolAmountLabel(value * 3);
		}else{
			woolBar.addWoolAmountLabel(value);
		}
	}

}
