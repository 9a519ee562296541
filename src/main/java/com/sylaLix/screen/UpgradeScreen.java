/*
 * Builds and runs the upgrade shop screen. It shows a scrolling list of item rows under a top bar
 * of stars and wool, and each row is an unlock row or an upgrade row depending on the item's saved
 * locked flag. Everything moves forward in render(), which each frame scrolls the list, crossfades
 * from the previous screen's background to a tiled gear pattern, and steps a state machine (fade
 * in, idle, fade out, and overlay fade in, idle and fade out) that also drives a staged tutorial.
 * Tapping a row opens a centred overlay over a dimmed backdrop, where buying checks the locally
 * cached wool, updates the shared ItemInfo, records the change through State and spends wool
 * through Game.actionResolver. The inner classes share the screen's state, dragged, localWool and
 * tutorialStage fields, so touches act only in the matching state and not after a drag, and
 * setUpGui must run before render because render uses the groups it creates.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.ItemInfo;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.components.AdContainer;
import com.sylaLix.screen.components.StarWoolBar;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.badlogic.gdx.utils.Align;
import com.welsavo.util.Scroller;
import com.welsavo.util.StringHelper;

import java.util.ArrayList;

public class UpgradeScreen extends Screen{
	
	/**
	 * Count of rows added so far; each new row sits 100 units above the previous one, and setUpGui
	 * uses the final count to size the scroll range.
	 */
	private int currentUpgradeIndex;
	
	private Group group;
	private Group scrollGroup;
	private Image blackBG;
	private Image starBar;
	private Image starFill;
	
	private StarWoolBar starWoolBar;
	
	public ArrayList<ParticleEffect> effects;
	private TextureRegion oldBG;
	
	private final int UPGRADE_LIST_ITEM_BUFFER = 100;
	
	/**
	 * Current phase of the state machine in render(); it starts at 0, which is FADE_IN, so the
	 * screen fades in on its own, and only back(), the overlay openers and the touch handlers
	 * below change it.
	 */
	private int state;
	/**
	 * Frames a full screen fade takes; with 5, the group's alpha steps 0.2, 0.4 ... 1.0 while
	 * fading in.
	 */
	private final float TOTAL_FADE_TIME = 5;
	private final int FADE_IN = 0;
	private final int IN = 1;
	private final int FADE_OUT = 2;
	private final int OVERLAY_FADE_IN = 3;
	private final int OVERLAY_IN = 4;
	private final int OVERLAY_FADE_OUT = 5;
	
	private float transition;
	/**
	 * Frame counter for whichever fade is running, kept as a float so dividing it gives a
	 * fractional alpha; the openers and back() reset it, and the overlay fade-out counts down from
	 * the 15 the fade-in left.
	 */
	private float fadeTime;
	private Screen nextScreen;
	/**
	 * Alpha for the tiled gears, set only during FADE_IN and left at 1 afterwards, so the gears
	 * stay fully drawn over the old background.
	 */
	private float gearAlpha;
	private float overlayAlpha;
	
	/**
	 * Whichever overlay is open, an UpgradeOverlay or an UnlockOverlay; the overlay states fade it
	 * together with blackBG.
	 */
	private Group cUpgradeOverlay;
	
	public int numStars;
	
	/**
	 * Wool balance cached on this screen: setWool fills it, subtractWool lowers it at once, and
	 * every purchase and the tutorial gate compare against it.
	 */
	private int localWool;
	
	//current step of the upgrade tutorial, advanced each time a tutorial screen is closed
	private int tutorialStage = 1;
	private Boolean tutOpen = false;
	
	/**
	 * Frames left before tutorial stage 3 drops back to stage 2 while no overlay is open; set to 4
	 * when the second tutorial image is shown.
	 */
	private int countdown;
	
	/**
	 * Frame counter and limit for refreshing wool; TICK_CAP starts at 0, so the first render
	 * fetches wool at once, and after that a fetch happens every 360 frames.
	 */
	private int ticker = 0;
	private int TICK_CAP;
	
	/**
	 * Y of the last touch-down; touchDragged compares against it to decide whether the gesture is
	 * a drag.
	 */
	private int initY;
	
	private Scroller scroller;
	
	/**
	 * Set once a touch moves more than 30 units vertically; every row's touchUp ignores the tap
	 * while it is true, so scrolling the list does not open an overlay.
	 */
	private boolean dragged;
	
	/**
	 * Keeps the previous screen's background so render can draw it under the fading-in gears; all
	 * widgets are built later in setUpGui.
	 */
	public UpgradeScreen(TextureRegion oldBG){
		this.oldBG = oldBG;
		effects = new ArrayList<ParticleEffect>();
		scroller = new Scroller();
		numStars = 0;
		touchLocked = true;
		currentUpgradeIndex = 0;
	}
	
	@Override
	public void touchDown(int mouseX,int mouseY){
		
		// Each touch starts a fresh gesture: the scroller gets the start point and the drag flag
		// is cleared until movement passes 30 units.
		scroller.touch(mouseY);
		dragged = false;
		initY = mouseY;
	}
	
	@Override
	public void touchDragged(int mouseX,int mouseY){
		
		scroller.drag(mouseY);
		
		// Example: down at 400 and dragged to 365 gives 35 > 30, so the gesture no longer counts
		// as a tap, and moving back does not clear the flag.
		if(Math.abs(initY - mouseY) > 30){
			dragged = true;
		}
	}
	
	@Override
	public void touchUp(int mouseX,int mouseY){
		
	}
	
	/**
	 * Adds the stars of every level in the three worlds onto numStars without resetting it first;
	 * here it is called only from setUpGui's first build.
	 */
	public void numStars() {

		int i;
		// go through levels and count the stars earned in each
		for (i = 0; i < Data.grassWorld.size(); i++) {
			levelStars(Data.grassWorld.get(i));
		}

		for (i = 0; i < Data.darkWorld.size(); i++) {
			levelStars(Data.darkWorld.get(i));
		}

		for (i = 0; i < Data.iceWorld.size(); i++) {
			levelStars(Data.iceWorld.get(i));
		}
	}
	
	/**
	 * A level earns one star for each of its three thresholds the score strictly exceeds: a score
	 * of 500 against thresholds 100, 300 and 600 adds 2, and a score equal to a threshold earns
	 * nothing for it.
	 */
	private void levelStars(LevelData level) {
		int currentScore = State.getLevelScore(level);
		for (int i = 0; i < 3; i++) {
			if (currentScore > level.starLevels[i]) {
				numStars++;
			}
		}
	}
	
	@Override
	public void setUpGui(){
		// Art is loaded on every call, but widgets are built only while group is still null, so a
		// second call reuses the existing list.
		Art.loadUpgradeScreen();
		if(this.group == null){
			Game.actionResolver.showBannerAd();
			Game.actionResolver.getNewBannerAd(true);
			// Stars must be counted before initTopBar, which passes numStars to the bar.
			numStars();
			this.group = new Group();
			this.scrollGroup = new Group();
			// scrollGroup is the first child, so everything added to group later (backdrop, top
			// bar, overlays) draws over the list.
			group.addActor(scrollGroup);
			Game.stage.addActor(group);
			
			//Initialize Airstrike
			if(State.getItemInfo(State.AIRSTRIKE_INFO).locked){
				UnlockListItem unlockAirstrike = new UnlockListItem(Art.airstrikeIcon,State.AIRSTRIKE_INFO,this);
				addUpgradeItemToList(unlockAirstrike);
			}else{
				UpgradeListItem airstrike = new UpgradeListItem(Art.airstrikeIcon,State.AIRSTRIKE_INFO,this);
				addUpgradeItemToList(airstrike);
			}
			
			//Initialize Shuriken
			if(State.getItemInfo(State.SHURIKEN_INFO).locked){
				UnlockListItem unlockShuriken = new UnlockListItem(Art.shurikenIcon,State.SHURIKEN_INFO,this);
				addUpgradeItemToList(unlockShuriken);
			}else{
				UpgradeListItem shuriken = new UpgradeListItem(Art.shurikenIcon,State.SHURIKEN_INFO,this);
				addUpgradeItemToList(shuriken);
			}
			
			//Initialize Napalm
			if(State.getItemInfo(State.NAPALM_INFO).locked){
				UnlockListItem unlockNapalm = new UnlockListItem(Art.napalmIcon,State.NAPALM_INFO,this);
				addUpgradeItemToList(unlockNapalm);
			}else{
				UpgradeListItem napalm = new UpgradeListItem(Art.napalmIcon,State.NAPALM_INFO,this);
				addUpgradeItemToList(napalm);
			}
			
			//Initialize Proximity Mine
			if(State.getItemInfo(State.PROX_MINE_INFO).locked){
				UnlockListItem unlockProxMine = new UnlockListItem(Art.proxMineIcon,State.PROX_MINE_INFO,this);
				addUpgradeItemToList(unlockProxMine);
			}else{
				UpgradeListItem upgradeProxMine = new UpgradeListItem(Art.proxMineIcon,State.PROX_MINE_INFO,this);
				addUpgradeItemToList(upgradeProxMine);
			}
			
			//Initialize Insane Sheep Posse
			if(State.getItemInfo(State.INSANE_SHEEP_POSSE_INFO).locked){
				UnlockListItem unlockISP = new UnlockListItem(Art.ispIcon,State.INSANE_SHEEP_POSSE_INFO,this);
				addUpgradeItemToList(unlockISP);
			}else{
				UpgradeListItem upgradeISP = new UpgradeListItem(Art.ispIcon,State.INSANE_SHEEP_POSSE_INFO,this);
				addUpgradeItemToList(upgradeISP);
			}
			
			//Initialize Golden Sheep
			if(State.getItemInfo(State.GOLD_INFO).locked){
				UnlockListItem unlockGoldSheep = new UnlockListItem(Art.goldSheepIcon,State.GOLD_INFO,this);
				addUpgradeItemToList(unlockGoldSheep);
			}else{
				UpgradeListItem goldSheep = new UpgradeListItem(Art.goldSheepIcon,State.GOLD_INFO,this);
				addUpgradeItemToList(goldSheep);
			}
			
			//Initialize Bomb Cooldown
			if(State.getItemInfo(State.BOMB_CD_INFO).locked){
				UnlockListItem unlockBombCD = new UnlockListItem(Art.bombTimerIcon,State.BOMB_CD_INFO,this);
				addUpgradeItemToList(unlockBombCD);
			}else{
				UpgradeListItem bombCD = new UpgradeListItem(Art.bombTimerIcon,State.BOMB_CD_INFO,this);
				addUpgradeItemToList(bombCD);
			}
			
			//Initialize Bomb Radius
			if(State.getItemInfo(State.BOMB_RADIUS_INFO).locked){
				UnlockListItem unlockBombRadius = new UnlockListItem(Art.bombExplosionIcon,State.BOMB_RADIUS_INFO,this);
				addUpgradeItemToList(unlockBombRadius);
			}else{
				UpgradeListItem bombRadius = new UpgradeListItem(Art.bombExplosionIcon,State.BOMB_RADIUS_INFO,this);
				addUpgradeItemToList(bombRadius);
			}
			
			//Initialize Baam-b
			if(State.getItemInfo(State.BOMB_P1_INFO).locked){
				UnlockListItem unlockBombP1 = new UnlockListItem(Art.bombP1,State.BOMB_P1_INFO,this);
				addUpgradeItemToList(unlockBombP1);
			}else{
				UpgradeListItem bombP1 = new UpgradeListItem(Art.bombP1,State.BOMB_P1_INFO,this);
				addUpgradeItemToList(bombP1);
			}
			
			//Initialize Super Bomb
			UnlockListItem superBombs = new UnlockListItem(Art.superBombIcon,State.SUPER_BOMB_INFO,this);
			addUpgradeItemToList(superBombs);
			
			// The backdrop is added after the list and before the top bar, so it covers the rows
			// but not the bar; it starts transparent and untouchable.
			blackBG = new BG();
			group.addActor(blackBG);
			
			initTopBar();
			
			// The whole screen starts invisible, and the FADE_IN state raises this alpha.
			group.color.a = 0;
			
			//Scroll range covering the whole list below the top bar
			int yMoveRange = (15 + UPGRADE_LIST_ITEM_BUFFER*currentUpgradeIndex) - (Game.DEVICE_HEIGHT - 150);
			scroller.reset(yMoveRange);
		}
	}
	
	private void initTopBar(){
		
		//Create the background at the top of the upgrade screen
		Group adBG = new AdContainer();
		group.addActor(adBG);
		// The bar and its background are pinned to the top edge, AdContainer.HEIGHT below the
		// device height.
		adBG.y = Game.DEVICE_HEIGHT - AdContainer.HEIGHT;
		
		//Create the star/wool bar
		starWoolBar = new StarWoolBar(true, numStars, true, true, true);
		starWoolBar.y = Game.DEVICE_HEIGHT - AdContainer.HEIGHT;		
		group.addActor(starWoolBar);
		
		// Asks the resolver for wool only after starWoolBar exists, so a later setWool can update
		// the label.
		Game.actionResolver.getWool();
	}
	
	private void addUpgradeItemToList(Group uli){
		// Centres the row and stacks it by index, the first at y 15 and the second at 115; the
		// index is incremented afterwards for the next slot and the scroll range.
		uli.x = (int) (0.5f * (Game.DEVICE_WIDTH - uli.width));
		uli.y = 15 + (UPGRADE_LIST_ITEM_BUFFER*currentUpgradeIndex);
		
		scrollGroup.addActor(uli);
		
		currentUpgradeIndex++;
	}
	
	@Override
	public void setWool(int wool) {
		
		this.localWool = wool;
		
		// setWool may arrive before setUpGui has built the bar; the amount is still cached in
		// localWool.
		if(starWoolBar != null){
			starWoolBar.setWoolAmountLabel(wool);
		}
	}
	
	@Override
	public void tick(InputProcessor input) {
	}

	@Override
	public void tutorialClosed(){
		this.tutorialStage++;
		tutOpen = false;
	}
	@Override
	public void render() {
		
		// When Game.version is 0, the balance is overwritten with 20000 every frame, which also
		// undoes subtractWool's deductions.
		if(Game.version == 0){
			localWool = 20000;
			starWoolBar.setWoolAmountLabel(localWool);
		}
		
		// The list's y is the negated scroller value, applied before drawing each frame.
		scrollGroup.y = -scroller.update();
		
		spriteBatch.begin();
		
		spriteBatch.setColor(Color.WHITE);
		// The old background is drawn first in plain white, and the gears are then drawn over it
		// at gearAlpha, which gives the crossfade.
		spriteBatch.draw(oldBG, 0, 0);
		
		// Example: after the first fetch ticker runs 2 ... 361, then wraps to 1 and fetches again.
		// After an upgrade sets ticker to 0 and the cap to 1440, the next fetch waits 1441 frames,
		// and then the cap returns to 360.
		ticker++;
		if(ticker == (TICK_CAP + 1)){
			ticker = 1;
			Game.actionResolver.getWool();
			TICK_CAP = 360;
		}
		
		//Handle screen state
		switch(state){
			// fadeTime 1 to 5 gives alpha 0.2 to 1.0, then the screen becomes interactive in IN;
			// the exact float equality holds because fadeTime steps by whole numbers.
			case FADE_IN:
				fadeTime++;
				gearAlpha = fadeTime / TOTAL_FADE_TIME;
				group.color.a = gearAlpha;
				if(fadeTime == TOTAL_FADE_TIME){
					state = IN;
				}
			break;
			case IN:
				/*********************************/
				/*		 Display Tutorial		 */
				/*********************************/
				if(!State.unlockUpgradeTutorial){
					if(!tutOpen){
						if(localWool >= 50){
							if(tutorialStage == 1){
								tutOpen = true;
								TutorialScreen ts = new TutorialScreen(this,true,true);
								ts.addImage("upgradeTutOne.png");
								game.setScreen(ts);
							}else if(tutorialStage == 2){
								tutOpen = true;
								TutorialScreen ts = new TutorialScreen(this,false,false);
								ts.addImage("upgradeTutTwo.png", 10, 336);
								game.setScreen(ts);
								countdown = 4;//number of loops in each update
							}else if(tutorialStage == 3){
								// Stage 3 is reached after the second image closes; if no overlay
								// opens within countdown's 4 frames, the stage drops back to 2 and
								// the second image shows again.
								countdown--;
								if(countdown == 0){
									tutorialStage = 2;
								}
							}else if(tutorialStage == 4){
								//shown from the overlay state
							}else if(tutorialStage == 5){
								tutOpen = true;
								TutorialScreen ts = new TutorialScreen(this,true,true);
								ts.addImage("upgradeTutFive.png");
								game.setScreen(ts);
							}else if(tutorialStage == 6){
								// tutOpen stays true and no tutorial screen opens, so
								// tutorialClosed is not called for this stage; the saved flag
								// stops this whole block from running again.
								tutOpen = true;
								State.unlockUpgradeTutorial = true;
								State.saveUpgradeTutorialState();
							}
						}
					}
				}
			break;
			case FADE_OUT:
				// Counts fadeTime down from 5 past zero to -1, six frames, over the grass
				// background; only then is the group removed and the next screen, chosen by
				// whoever set FADE_OUT, shown.
				spriteBatch.draw(Art.grassBG,0,0);
				fadeTime -= 1;
				group.color.a = fadeTime / TOTAL_FADE_TIME;
				if(fadeTime == -1){
					cleanup();
					game.setScreen(nextScreen);
				}
			break;
			case OVERLAY_FADE_IN:
				fadeTime++;
				// The overlay and backdrop fade in together over 15 frames, with alpha
				// fadeTime/15.
				overlayAlpha = fadeTime / 15;
				blackBG.color.a = overlayAlpha;
				cUpgradeOverlay.color.a = overlayAlpha;
				if(fadeTime == 15){
					state = OVERLAY_IN;
				}
			break;
			case OVERLAY_IN:
				// Tutorial stages 3 and 4 show only while an overlay is fully open.
				if(!State.unlockUpgradeTutorial){
					if(!tutOpen){
						if(localWool >= 50){
							if(tutorialStage == 3){
								tutOpen = true;
								TutorialScreen ts = new TutorialScreen(this,true,true);
								ts.addImage("upgradeTutThree.png");
								game.setScreen(ts);
							}else if(tutorialStage == 4){
								tutOpen = true;
								TutorialScreen ts = new TutorialScreen(this,false,false);
								// Positions the fourth image relative to the screen centre; on an
								// 800 by 480 device this gives x = -512 + 400 + 126 = 14 and y =
								// 240 - 170 = 70.
								ts.addImage("upgradeTutFour.png", (int)(-512 + Game.DEVICE_WIDTH*0.5 + 126), (int)(Game.DEVICE_HEIGHT*0.5 - 170));
								game.setScreen(ts);
							}
						}
					}
				}
			break;
			case OVERLAY_FADE_OUT:
				fadeTime--;
				float fadeOutAlpha = fadeTime / 15;
				blackBG.color.a = fadeOutAlpha;
				cUpgradeOverlay.color.a = fadeOutAlpha;
				// At zero the overlay is detached and the backdrop stops catching touches, so taps
				// reach the list rows again.
				if(fadeTime == 0){
					group.removeActor(cUpgradeOverlay);
					blackBG.touchable = false;
					state = IN;
				}
			break;
		}
		
		// Set after the state switch so this frame's fade step is used for the gears.
		spriteBatch.setColor(1, 1, 1, gearAlpha);
		
		drawGearBG();
		
		//Particle Effects
		float delta = Gdx.graphics.getDeltaTime();
		// Effects are drawn last, over the gears, in reverse list order.
		for(int i = effects.size() - 1;i >= 0;i--){
			effects.get(i).draw(spriteBatch,delta);
		}
		
		spriteBatch.end();
		
	}
	
	private void updateWoolAmountLabel(){
		
		starWoolBar.updateWoolAmountLabel();
	}

	private void drawGearBG(){
		// Tiles the 256-unit gear texture from the origin until both device dimensions are
		// covered; edge tiles may extend past the screen.
		for(int i = 0;i < Game.DEVICE_WIDTH;i += 256){
			for(int j = 0;j < Game.DEVICE_HEIGHT;j += 256){
				spriteBatch.draw(Art.gearBG,i,j);
			}
		}
	}
	
	@Override
	public void back() {
		// Back acts only when the screen is at rest: from the list it fades out to the title
		// screen, and from an open overlay it closes the overlay even during the tutorial; presses
		// during any fade are ignored.
		if(state == IN){
			
			fadeTime = TOTAL_FADE_TIME;
			state = FADE_OUT;
			nextScreen = new TitleScreen();
			
		}else if(state == OVERLAY_IN){
			
			state = OVERLAY_FADE_OUT;
		}
	}
	
	@Override
	public void returnToHome() {
		
		// Leaves at once with no fade, detaching the group and hiding the banner before switching.
		cleanup();
		setScreen(new TitleScreen(true));
	}

	@Override
	public void cleanup() {
		
		// Shared by FADE_OUT and returnToHome: hides the banner shown in setUpGui and detaches the
		// whole screen group from the stage.
		Game.actionResolver.hideBannerAd();
		Game.stage.removeActor(group);
	}

	private void openUpgradeOverlay(int itemIndex, TextureRegion icon,int upgrades, UpgradeListItem listItem){

		// Centres the overlay, restarts fadeTime at 0 for OVERLAY_FADE_IN, and makes the backdrop
		// touchable so a tap outside the overlay reaches its touchUp.
		cUpgradeOverlay = new UpgradeOverlay(icon,itemIndex,listItem);
		cUpgradeOverlay.color.a = 0;
		cUpgradeOverlay.x = (int) (0.5f * (Game.DEVICE_WIDTH - cUpgradeOverlay.width));
		cUpgradeOverlay.y = (int) (0.5f * (Game.DEVICE_HEIGHT - cUpgradeOverlay.height));
		state = OVERLAY_FADE_IN;
		blackBG.touchable = true;
		fadeTime = 0;
		group.addActor(cUpgradeOverlay);

	}
	
	private void openUnlockOverlay(int itemIndex, TextureRegion icon,int upgrades, UnlockListItem parent){
		
		// Same setup as openUpgradeOverlay, but with an UnlockOverlay bound to the tapped unlock
		// row.
		cUpgradeOverlay = new UnlockOverlay(icon,itemIndex,parent);
		cUpgradeOverlay.color.a = 0;
		cUpgradeOverlay.x = (int) (0.5f * (Game.DEVICE_WIDTH - cUpgradeOverlay.width));
		cUpgradeOverlay.y = (int) (0.5f * (Game.DEVICE_HEIGHT - cUpgradeOverlay.height));
		state = OVERLAY_FADE_IN;
		blackBG.touchable = true;
		fadeTime = 0;
		group.addActor(cUpgradeOverlay);
	}
	
	public void subtractWool(int woolSpent){
		
		// Deducts from the cache, through the resolver and on the bar label, so the balance and
		// the display change before the next wool fetch.
		localWool -= woolSpent;
		
		Game.actionResolver.spendWool(woolSpent);
		
		starWoolBar.addWoolAmountLabel(-woolSpent);
	}
	
	/**
	 * Dimmed backdrop behind the overlays; touching it closes the open overlay once the tutorial is done
	 */
	public class BG extends Image{
		
		public BG(){
			super("fadeBG",Art.lightBlackBG);
			touchable = false;
			width = Game.DEVICE_WIDTH;
			height = Game.DEVICE_HEIGHT;
			color.a = 0;
		}
		
		@Override
		public void touchUp(float touchX,float touchY,int pointer){
			// During the tutorial, backdrop taps do nothing; afterwards they close a fully open
			// overlay.
			if(State.unlockUpgradeTutorial && state == OVERLAY_IN){
				state = OVERLAY_FADE_OUT;
			}
		}
	}

	public class UpgradeListItem extends Group{
		
		/**
		 * locked and upgrades are copied from ItemInfo when the row is built and are not
		 * refreshed, while cost and new gears read itemInfo directly.
		 */
		private boolean locked;
		private int itemIndex;
		private int upgrades;
		private TextureRegion icon;
		private UpgradeScreen screenRef;
		private ItemInfo itemInfo;
		
		private Label nextUpgradeCostL;
		
		public UpgradeListItem(TextureRegion icon, int itemIndex,UpgradeScreen upgradeScreen){
			
			this.itemInfo = State.getItemInfo(itemIndex);
			this.screenRef = upgradeScreen;
			this.locked = itemInfo.locked;
			this.itemIndex = itemIndex;
			this.icon = icon;
			this.upgrades = itemInfo.upgradeLevel;
			
			Image bg = new BG(Art.upgradeListItem,this);
			this.width = bg.width;
			this.height = bg.height;
			
			Image iconI = new Image("icon",icon);
			iconI.touchable = false;
			iconI.x = 12;
			iconI.y = 20;
			
			nextUpgradeCostL = new Label("cost",Art.basicFont);
			nextUpgradeCostL.x = 92;
			nextUpgradeCostL.y = 7;
			nextUpgradeCostL.touchable = false;
			updateCost();
			
			addActor(bg);
			addActor(nextUpgradeCostL);
			addActor(iconI);
			
			// One gold gear for each level already bought, 50 units apart starting at x 63.
			for(int i = 0;i < upgrades;i++){
				Image goldGear = new Image("ggi"+i,Art.goldGearIcon);
				goldGear.x = (i*50) + 63;
				goldGear.y = 25;
				goldGear.touchable = false;
				addActor(goldGear);
			}
			
			// Locked rows are greyed by scaling the background's red, green and blue to 0.6.
			if(locked){
				bg.color.r = 0.6f;
				bg.color.b = 0.6f;
				bg.color.g = 0.6f;
			}
		}
		
		/**
		 * Shows the next level's price: upgrade1cost at level 0, upgrade2cost at 1, upgrade3cost
		 * at 2, and a dash at level 3 or while locked.
		 */
		public void updateCost(){
			
			if(locked || itemInfo.upgradeLevel == 3){
				nextUpgradeCostL.setText("-");
			}else{
				if(itemInfo.upgradeLevel == 0){
					nextUpgradeCostL.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade1cost)));
				}
				else if(itemInfo.upgradeLevel == 1){
					nextUpgradeCostL.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade2cost)));
				}
				else if(itemInfo.upgradeLevel == 2){
					nextUpgradeCostL.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade3cost)));
				}
			}
		}
		
		/**
		 * Must run after itemInfo.upgradeLevel has risen, because the new gear goes in slot
		 * upgradeLevel-1: going from 0 to 1 puts it at x 63, and updateCost then shows the
		 * following price.
		 */
		public void upgrade(){
			Image goldGear = new Image("ggi"+itemInfo.upgradeLevel,Art.goldGearIcon);
			goldGear.x = ((itemInfo.upgradeLevel - 1) * 50) + 63;
			goldGear.y = 25;
			goldGear.touchable = false;
			addActor(goldGear);
			updateCost();
		}
		
		private class BG extends Image{
			
			private UpgradeListItem parent;
			
			public BG(TextureRegion imageRef, UpgradeListItem parent){
				super("bg",imageRef);
				
				this.parent = parent;
			}
			
			@Override
			public void touchUp(float touchX,float touchY,int pointer){
				
				// Opens the overlay only for a release inside the row's own bounds, while the list
				// is idle, on an unlocked row, and when the touch was not a scroll.
				if((touchY > 0 && touchY < height && touchX > 0 && touchX < width) && state == IN && !locked && !dragged){
					
					Sounds.click.play();
					
					openUpgradeOverlay(itemIndex,icon,upgrades,parent);
				}
			}
		}
	}

	public class UpgradeOverlay extends Group{
		
		private ItemInfo itemInfo;
		private UpgradeListItem listItem;
		
		private Label lvl1cost;
		private Label lvl2cost;
		private Label lvl3cost;
		
		public UpgradeOverlay(TextureRegion icon, int itemIndex,UpgradeListItem listItem){
			
			this.itemInfo = State.getItemInfo(itemIndex);
			this.listItem = listItem;
			BG bg = new BG(Art.upgradePopup);
			this.width = bg.width;
			this.height = bg.height;
			
			Label titleL = new Label("title",Art.upgradeMenuFont,itemInfo.name);
			titleL.x = 80;
			titleL.y = 288;
			
			Label lvl1txt = new Label("title",Art.upgradeMenuFont);
			lvl1txt.touchable = false;
			lvl1txt.setMultiLineText(itemInfo.upgrade1text);
			lvl1txt.x = 80;
			lvl1txt.y = 207;
			
			lvl1cost = new Label("cost",Art.basicFont,StringHelper.insertCommas(Integer.toString(itemInfo.upgrade1cost)));
			lvl1cost.touchable = false;
			lvl1cost.x = 50;
			lvl1cost.y = 184;
			
			Label lvl2txt = new Label("title",Art.upgradeMenuFont);
			lvl2txt.touchable = false;
			lvl2txt.setMultiLineText(itemInfo.upgrade2text);
			lvl2txt.x = 80;
			lvl2txt.y = 124;
			
			lvl2cost = new Label("cost",Art.basicFont);
			// Level 2 and level 3 prices show only once the level before them is owned; until then
			// the row shows a dash.
			if(itemInfo.upgradeLevel > 0){
				lvl2cost.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade2cost)));
			}else{
				lvl2cost.setText("-");
			}
			lvl2cost.touchable = false;
			lvl2cost.x = 50;
			lvl2cost.y = 100;
			
			Label lvl3txt = new Label("title",Art.upgradeMenuFont);
			lvl3txt.touchable = false;
			lvl3txt.setMultiLineText(itemInfo.upgrade3text);
			lvl3txt.x = 80;
			lvl3txt.y = 42;
			
			lvl3cost = new Label("cost",Art.basicFont);
			if(itemInfo.upgradeLevel > 1){
				lvl3cost.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade3cost)));
			}else{
				lvl3cost.setText("-");
			}
			lvl3cost.touchable = false;
			lvl3cost.x = 50;
			lvl3cost.y = 17;
			
			Image iconI = new Image("icon",icon);
			iconI.touchable = false;
			iconI.x = 15;
			iconI.y = 272;
			
			addActor(bg);
			addActor(iconI);
			addActor(titleL);
			addActor(lvl1txt);
			addActor(lvl2txt);
			addActor(lvl3txt);
			addActor(lvl1cost);
			addActor(lvl2cost);
			addActor(lvl3cost);
			
			// Gears mark owned levels at y 202, 118 and 34, 84 apart, one for each row from the
			// top.
			for(int i = 0;i < itemInfo.upgradeLevel;i++){
				Image goldGear = new Image("ggi"+i,Art.goldGearIcon);
				goldGear.x = 15;
				goldGear.y = 202-(i*84);
				goldGear.touchable = false;
				addActor(goldGear);
			}
			
		}
		
		/**
		 * level is the level being bought, 0 to 2, which equals the old upgradeLevel. The item
		 * goes to State.upgradeItem before the increment, the wool refresh is pushed back to 1440
		 * frames, and the list row updates only after upgradeLevel rises, since it reads the new
		 * value.
		 */
		public void upgrade(int level){
			Image goldGear = new Image("ggi"+level,Art.goldGearIcon);
			goldGear.x = 15;
			goldGear.y = 202-(level*84);
			goldGear.touchable = false;
			addActor(goldGear);
			State.upgradeItem(itemInfo);
			
			ticker = 0;
			TICK_CAP = (360*4);
			
			if(level==0)Sounds.combo1.play();
			if(level==1)Sounds.combo4.play();
			if(level==2)Sounds.combo7.play();
			
			itemInfo.upgradeLevel++;
			listItem.upgrade();
		}
		
		private class BG extends Image{
			
			public BG(TextureRegion imageRef){
				super("bg",imageRef);
			}
			
			@Override
			public void touchUp(float touchX,float touchY,int pointer){
				// Bands 171 to 254, 88 to 171 and 0 to 88 buy levels 1, 2 and 3, each only at the
				// matching current level and with enough cached wool. The bands don't overlap, so
				// although these are separate ifs and a purchase raises upgradeLevel, one tap buys
				// at most one level.
				if((touchY > 171 && touchY <= 254) && touchX > 0 && touchX < width && itemInfo.upgradeLevel == 0){
					if(localWool >= itemInfo.upgrade1cost){
						
						Sounds.click.play();
						
						upgrade(0);
						// Reveals the next row's price now that it can be bought; wool is deducted
						// only after the upgrade is recorded.
						lvl2cost.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade2cost)));
						
						subtractWool(itemInfo.upgrade1cost);
						Game.actionResolver.flurryUpgradeBought(itemInfo.name,1);
					}
				}if((touchY > 88 && touchY <=171) && touchX > 0 && touchX < width && itemInfo.upgradeLevel == 1){
					if(localWool >= itemInfo.upgrade2cost){

						Sounds.click.play();
						
						upgrade(1);
						lvl3cost.setText(StringHelper.insertCommas(Integer.toString(itemInfo.upgrade3cost)));
						
						subtractWool(itemInfo.upgrade2cost);
						Game.actionResolver.flurryUpgradeBought(itemInfo.name,2);
					}
				}if((touchY > 0 && touchY <=88) && touchX > 0 && touchX < width && itemInfo.upgradeLevel == 2){
					if(localWool >= itemInfo.upgrade3cost){

						Sounds.click.play();
						
						upgrade(2);
						
						subtractWool(itemInfo.upgrade3cost);
						Game.actionResolver.flurryUpgradeBought(itemInfo.name,3);
					}
				}
			}
		}
	}
	
	public class UnlockListItem extends Group{
		
		private boolean locked;
		private int itemIndex;
		private int upgrades;
		private TextureRegion icon;
		private UpgradeScreen screenRef;
		private ItemInfo itemInfo;
		
		//for consumables only
		private Label count;
		
		private Label titleL;
		private Label purchaseCostL;
		
		public UnlockListItem(TextureRegion icon,int itemIndex,UpgradeScreen upgradeScreen){
			
			this.itemInfo = State.getItemInfo(itemIndex);
			this.screenRef = upgradeScreen;
			this.locked = itemInfo.locked;
			this.itemIndex = itemIndex;
			this.icon = icon;
			this.upgrades = itemInfo.upgradeLevel;
			
			Image bg = new BG(Art.unlockListItem, this);
			this.width = bg.width;
			this.height = bg.height;
			
			// Consumables show a stock count to the right of the background, and other items show
			// a lock icon to its left.
			if(itemInfo.consumable){
				count = new Label("count",Art.largerFont,"x"+Integer.toString(itemInfo.count));
				count.x = bg.width + 10;
				count.y = 25;
				addActor(count);
			}else{
				Image lock = new Image("locl",Art.itemLocked);
				lock.x = -70;
				lock.y = 1;
				addActor(lock);
			}
			
			Image iconI = new Image("icon",icon);
			iconI.touchable = false;
			iconI.x = 12;
			iconI.y = 20;
			
			titleL = new Label("name",Art.upgradeMenuFont,itemInfo.name);
			titleL.x = 70;
			titleL.y = 40;
			titleL.touchable = false;
			
			purchaseCostL = new Label("cost",Art.basicFont,StringHelper.insertCommas(Integer.toString(itemInfo.unlockCost)));
			purchaseCostL.x = 92;
			purchaseCostL.y = 7;
			purchaseCostL.touchable = false;
			
			addActor(bg);
			addActor(purchaseCostL);
			addActor(iconI);
			addActor(titleL);
		}
		
		/**
		 * Consumables gain 3 per purchase and stay as unlock rows. Other items are marked
		 * unlocked, recorded through State, and replaced by an UpgradeListItem at the same x and
		 * y, after which this row detaches from its parent. In both cases upgrades are saved and
		 * the unlock cost spent.
		 */
		public void unlock(){
			
			if(itemInfo.consumable){
				itemInfo.count += 3;
				
				count.setText("x"+Integer.toString(itemInfo.count));
			}else{
				/**
				 * We add a new upgrade list item to the list, delete this one, but make sure it's in the same spot
				 */
				itemInfo.locked = false;
				
				State.unlockItem(itemInfo);
				
				Game.actionResolver.flurryUpgradeBought(itemInfo.name,0);
				
				UpgradeListItem uli = new UpgradeListItem(icon,itemIndex,screenRef);
				
				// Added to scrollGroup so it scrolls with the other rows.
				scrollGroup.addActor(uli);
				
				uli.x = this.x;
				uli.y = this.y;
				
				this.parent.removeActor(this);
			}
			
			State.saveUpgrades();
			
			subtractWool(itemInfo.unlockCost);
		}
		
		private class BG extends Image{
			
			private UnlockListItem parent;
			
			public BG(TextureRegion imageRef, UnlockListItem parent){
				super("bg",imageRef);
				
				this.parent = parent;
			}
			
			@Override
			public void touchUp(float touchX,float touchY,int pointer){
				
				// Same tap rules as an upgrade row but with no locked check, since this row stands
				// for a locked or consumable item.
				if((touchY > 0 && touchY < height && touchX > 0 && touchX < width) && state == IN && !dragged){
					
					Sounds.click.play();
					
					// Before the tutorial is complete, a tap that takes this branch lowers
					// tutorialStage by one instead of opening the overlay.
					if(!State.unlockUpgradeTutorial && (parent.itemInfo.name != "Airstrike")){
						tutorialStage--;
					}else{
						openUnlockOverlay(itemIndex,icon,upgrades,parent);
					}
				}
			}
		}
	}
	
	public class UnlockOverlay extends Group{
		
		private ItemInfo itemInfo;
		
		private UnlockListItem listItem;
		
		public UnlockOverlay(TextureRegion icon, int itemIndex,UnlockListItem parent){
			
			this.itemInfo = State.getItemInfo(itemIndex);
			this.listItem = parent;
			BG bg = new BG(Art.unlockPopup);
			this.width = bg.width;
			this.height = bg.height;
			
			
			Label titleL = new Label("title",Art.upgradeMenuFont,itemInfo.name);
			titleL.x = 80;
			titleL.y = 288;
			
			Label whatItDoes = new Label("title",Art.upgradeMenuFont);
			whatItDoes.touchable = false;
			whatItDoes.width = 300;
			whatItDoes.height = 200;
			whatItDoes.valign = Label.VAlignment.TOP;
			// The description wraps inside a 300 by 200 box anchored to its top.
			whatItDoes.setWrappedText(itemInfo.whatItDoes, Align.left);
			whatItDoes.x = 15;
			whatItDoes.y = 65;
			
			Label unlockCost = new Label("cost",Art.basicFont,StringHelper.insertCommas(Integer.toString(itemInfo.unlockCost)));
			unlockCost.touchable = false;
			unlockCost.x = 50;
			unlockCost.y = 17;
			
			Image iconI = new Image("icon",icon);
			iconI.touchable = false;
			iconI.x = 15;
			iconI.y = 272;
			
			addActor(bg);
			addActor(iconI);
			addActor(titleL);
			addActor(whatItDoes);
			addActor(unlockCost);
		}
		
		private class BG extends Image{
			
			public BG(TextureRegion imageRef){
				super("bg",imageRef);
			}
			
			@Override
			public void touchUp(float touchX,float touchY,int pointer){
				
				// Only the buy area, up to y 51 and right of x 230, reacts, and only while the
				// overlay is fully open.
				if((touchY > 0 && touchY <= 51) && touchX > 230 && touchX < width && state == OVERLAY_IN){
					
					/**
					 * We check to see if the player has enough wool
					 * if they do we unlock, if they don't we go to buy screen
					 */
					
					if(localWool >= itemInfo.unlockCost){
						
						Sounds.click.play();
						
						// The state is set before unlock, so the overlay fades away while the row
						// underneath is replaced.
						state = OVERLAY_FADE_OUT;
						listItem.unlock();
						
					}else{
						
						// With too little wool, the whole screen fades out over six frames, as in
						// back(), and BuyScreen is shown instead.
						fadeTime = TOTAL_FADE_TIME;
						state = FADE_OUT;
						nextScreen = new BuyScreen();
					}
				}
			}
		}
	}
}
