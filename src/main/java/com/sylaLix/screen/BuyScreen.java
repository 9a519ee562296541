/*
 * Presents in-app wool purchase offers, an offer wall, a pending-upgrades strip and a star/wool
 * bar, all inside one Group on the shared stage. A three-value state drives render: the group
 * alpha climbs over 15 frames (FADE_IN), touches are accepted (IN), then alpha falls until the
 * screen cleans up and switches to nextScreen (FADE_OUT). lockdown counts down one per frame, so
 * input is ignored during the first two frames. Purchases and the offer wall are passed to
 * Game.actionResolver. Textures created here are disposed in cleanup.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.data.UpgradeItemInfo;
import com.sylaLix.screen.components.AdContainer;
import com.sylaLix.screen.components.PendingUpgrades;
import com.sylaLix.screen.components.StarWoolBar;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Image;

import java.util.ArrayList;

public class BuyScreen extends Screen {
	private Group group;
	private Image buyWoolSmallI, buyWoolLargeI, buyWoolLargestI;
	private Texture buyWoolSmallT, buyWoolLargeT, buyWoolLargestT;
	private Image pleaseBuyI, buyFullGameI;
	private Texture pleaseBuyT, buyFullGameT;
	private Texture thankYouT;
	private OfferWall getWoolForFreeI;
	private Texture getWoolForFreeT;
	public boolean saidThanks;

	private StarWoolBar starWoolBar;

	/**
	 * Fade length counted in render frames, not seconds.
	 */
	private final float TOTAL_FADE_TIME = 15f;
	private final int FADE_IN = 0, IN = 1, FADE_OUT = 2;
	private float fadeTime;
	/**
	 * Starts at 1 and drops by one per frame, so it goes below zero on the second render. Touch
	 * handlers and returnToHome check lockdown < 0.
	 */
	private int state, lockdown = 1;
	private Screen nextScreen;

	/**
	 * nextScreen is where the Play button and the fade-out lead. With null, no Play button is
	 * added, and navigation relies on returnToHome or gotoUpgradeScreen setting a target first.
	 */
	public BuyScreen(Screen nextScreen) {
		super();
		this.nextScreen = nextScreen;
	}
	
	public BuyScreen() {
		this(null);
	}

	@Override
	public void setUpGui() {
		Art.loadGrassBG();
		Art.loadButtonsAndSynopsis();
		Art.loadUpgradeScreen();

		Game.actionResolver.showBannerAd();
		Game.actionResolver.getNewBannerAd(true);

		saidThanks = false;

		group = new Group();

		AdContainer adContainer = new AdContainer();
		// Unlike the synopsis screen, layout starts from the ad container's own y rather than the
		// device height.
		int nextY = (int) adContainer.y;

		ArrayList<UpgradeItemInfo> upgradeInfos = State.getPotentialUpgrades();
		if (upgradeInfos.size() > 0) {
			nextY += 2;
			PendingUpgrades upgrades = new PendingUpgrades(true, upgradeInfos, this);
			upgrades.y = nextY - PendingUpgrades.HEIGHT;
			nextY = nextY - PendingUpgrades.HEIGHT + 5;
			group.addActor(upgrades);
		}
		
		starWoolBar = new StarWoolBar(false, 0, true, false, true);
		starWoolBar.y = nextY;
		// Moves the cursor below the bar by its declared HEIGHT.
		nextY -= StarWoolBar.HEIGHT;

		buyWoolSmallT = new Texture(Gdx.files.internal("woolOffers_01.png"));
		buyWoolLargeT = new Texture(Gdx.files.internal("woolOffers_02.png"));
		buyWoolLargestT = new Texture(Gdx.files.internal("woolOffers_03.png"));
		getWoolForFreeT = new Texture(Gdx.files.internal("getWoolForFree.png"));

		buyWoolSmallI = new WoolOffer(buyWoolSmallT, WoolOffer.SMALL);
		buyWoolSmallI.x = (Game.DEVICE_WIDTH - buyWoolSmallI.width) * .5f;
		// The first offer sits 20 px below the bar. Each later offer is placed 10 px above the
		// cursor, so it overlaps the previous offer's bottom by 10 px. The 20 px untouchable
		// margins in WoolOffer cover that overlap.
		buyWoolSmallI.y = nextY- buyWoolSmallI.height - 20;
		nextY = (int) (nextY - (buyWoolSmallI.height + 20));

		buyWoolLargeI = new WoolOffer(buyWoolLargeT, WoolOffer.LARGE);
		buyWoolLargeI.x = (Game.DEVICE_WIDTH - buyWoolLargeI.width) * .5f;
		buyWoolLargeI.y = nextY- buyWoolLargeI.height + 10;
		nextY = (int) (nextY - (buyWoolLargeI.height + 20));

		buyWoolLargestI = new WoolOffer(buyWoolLargestT, WoolOffer.LARGEST);
		buyWoolLargestI.x = (Game.DEVICE_WIDTH - buyWoolLargestI.width) * .5f;
		buyWoolLargestI.y = nextY- buyWoolLargestI.height + 10;
		nextY = (int) (nextY - (buyWoolLargestI.height + 20));

		getWoolForFreeI = new OfferWall(getWoolForFreeT);
		getWoolForFreeI.x = (Game.DEVICE_WIDTH - getWoolForFreeI.width) * .5f;
		getWoolForFreeI.y = nextY- getWoolForFreeI.height + 10;
		nextY = (int) (nextY - (getWoolForFreeI.height + 20));

		if (nextScreen != null){
			Image continueButton = new Play();
			continueButton.x = Game.DEVICE_WIDTH - 10 - continueButton.width;
			continueButton.y = 10;
			group.addActor(continueButton);
		}

		group.addActor(adContainer);
		group.addActor(starWoolBar);
		group.addActor(buyWoolSmallI);
		group.addActor(buyWoolLargeI);
		group.addActor(buyWoolLargestI);
		group.addActor(getWoolForFreeI);
		Game.stage.addActor(group);

		state = FADE_IN;
		// Starts fully transparent, and render raises alpha to 1/15, 2/15 and so on until it
		// reaches 1 at frame 15, then switches to IN.
		group.color.a = 0;

	}

	@Override
	public void render() {
		lockdown--;

		spriteBatch.begin();
		spriteBatch.draw(Art.grassBG, (int)((Game.GAME_WIDTH -512) * .5), 0);


		if (state == FADE_IN){
			fadeTime += 1;
			group.color.a = fadeTime /TOTAL_FADE_TIME;
			if (fadeTime == TOTAL_FADE_TIME){
				state = IN;
			}
		}
		else if (state == FADE_OUT){
			spriteBatch.draw(Art.grassBG, (int)((Game.GAME_WIDTH -512) * .5), 0);
			fadeTime -= 1;
			group.color.a = fadeTime /TOTAL_FADE_TIME;
			// Counting down from 15 after a full fade-in, this is reached 16 frames later. Cleanup
			// then runs and the screen switches to nextScreen.
			if (fadeTime == -1){
				cleanup();
				game.setScreen(nextScreen);
			}
		}

		spriteBatch.end();
	}

	@Override
	public void pause() {}

	@Override
	public void resume() {}

	@Override
	public void returnToHome() {
		// Ignored during the first frames so an early back press cannot start a fade-out.
		if (lockdown < 0){
			nextScreen = new TitleScreen(true);
			state = FADE_OUT;
		}
	}

	@Override
	public void gotoUpgradeScreen() {
		nextScreen = new UpgradeScreen(Art.grassBG);
		state = FADE_OUT;
	}

	@Override
	public void back() {
		returnToHome();
	}

	/**
	 * Shows a centred thank-you image loaded on demand. Its texture is kept in a field so cleanup
	 * can dispose of it.
	 */
	public void sayThanks(){
		saidThanks = true;
		thankYouT = new Texture(Gdx.files.internal("thankYou.png"));
		Image thankYouI = new Image("ty", thankYouT);
		thankYouI.x = (Game.DEVICE_WIDTH - thankYouI.width) * .5f;
		thankYouI.y = (Game.DEVICE_HEIGHT - thankYouI.height) * .5f;
		group.addActor(thankYouI);
		group.removeActor(pleaseBuyI);
		group.removeActor(buyFullGameI);
	}

	@Override
	public void cleanup() {
		// thankYouT exists only if sayThanks ran.
		if (thankYouT != null) thankYouT.dispose();
		Game.actionResolver.hideBannerAd();
		Game.stage.removeActor(group);
		spriteBatch.dispose();
		buyWoolSmallT.dispose();
		buyWoolLargeT.dispose();
		buyWoolLargestT.dispose();
		getWoolForFreeT.dispose();
	}

	/**
	 * One purchasable wool pack. offerSize picks which actionResolver purchase call a touch
	 * triggers.
	 */
	public class WoolOffer extends Image {
		public static final int SMALL = 0, LARGE = 1, LARGEST = 2;
		private int offerSize;

		public WoolOffer(Texture texture, int size) {
			super("offer", texture);
			offerSize = size;
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Only the band between 20 px from the bottom and 20 px from the top responds. Touches
			// count only while fully faded in and after lockdown. Touches outside return false so
			// other actors can receive them.
			if (y > 20 && y < this.height - 20 && x > 0 && x < this.width && state == IN && lockdown < 0) {
				Sounds.click.play();
				if (offerSize == SMALL)
					Game.actionResolver.buy15kWool();
				else if (offerSize == LARGE)
					Game.actionResolver.buy100kWool();
				else if (offerSize == LARGEST)
					Game.actionResolver.buy500kWool();
			}
			else return false;

			return true;
		}
	}

	public class OfferWall extends Image {
		public OfferWall(Texture texture) {
			super("offerWall", texture);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (y > 20 && y < this.height - 20 && x > 0 && x < this.width && state == IN && lockdown < 0) {
				Sounds.click.play();
				// Hands the offer wall off to the platform through actionResolver, and the screen
				// stays as it is.
				Game.actionResolver.showOfferWall();	
			}
			else return false;

			return true;
		}
	}

	public class LevelSelect extends Image {
		public LevelSelect() {
			super("levelSelect", Art.levelSelectButton);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < this.width && x > 0 && y < this.height && y > 0 && state == IN && lockdown < 0) {
				Sounds.click.play();
				state = FADE_OUT;
				nextScreen = new LevelSelectScreen();				
			}
			else return false;

			return true;
		}
	}

	public class FullGame extends Image {
		public FullGame() {
			super("buyThis", buyFullGameT);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Responds only above y 200 inside the image, and only while the full version is not
			// owned. It returns false even after starting the purchase, so the touch is not
			// consumed.
			if (y > 200 && y < this.height && x > 0 && x < this.width && !State.fullVersion) {
				Game.actionResolver.buyFullGame();
			}
			return false;
		}
	}

	public class Play extends Image {
		public Play() {
			super("play", Art.nextButton);
		}

		@Override
		public boolean touchDown(float x, float y, int pointer) {

			if (y > 0 && y < this.height && x > 0 && x < this.width && state == IN && lockdown < 0) {
				Sounds.click.play();
				// Starts the fade-out toward whatever nextScreen the constructor received.
				state = FADE_OUT;
			}
			else return false;

			return true;
		}
	}
}
