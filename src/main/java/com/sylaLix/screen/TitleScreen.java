/*
 * Runs the main menu: setUpGui builds one fading group holding the splash art, a scrolling message
 * ticker and the menu buttons, plus a separate group for the daily-bonus popup. Each render call
 * advances a frame-counted state machine held in state: the menu fades in, waits in IN, can fade
 * the bonus overlay in and out, and fades out before switching screens. The button inner classes
 * and the goto methods lock touch, record nextScreen and enter FADE_OUT; render then performs the
 * switch once the fade ends. Daily progress comes from DayHelper and State, which render polls
 * each frame.
 */
package com.sylaLix.screen;

import com.sylaLix.Art;
import com.sylaLix.DayHelper;
import com.sylaLix.Game;
import com.sylaLix.Sounds;
import com.sylaLix.State;
import com.sylaLix.screen.buttons.DailyFacebookButton;
import com.sylaLix.screen.buttons.OptionButton;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actors.Image;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.welsavo.util.StringHelper;

import java.lang.reflect.Method;

public class TitleScreen extends Screen {
	
	/**
	 * Gap in pixels between stacked widgets and below the title image.
	 */
	private final int BUFFER = 10;
	/**
	 * Every fade lasts this many render frames; alpha is fadeTime / 15, so frame 6 gives 0.4.
	 */
	private final float TOTAL_FADE_TIME = 15.0f;
	/**
	 * Values for state; the values 0 to 2 are reused by the nextScreen codes below, which live in
	 * a separate field.
	 */
	private final int FADE_IN = 0;
	private final int IN = 1;
	private final int FADE_OUT = 2;
	private final int OVERLAY_FADE_IN = 3;
	private final int OVERLAY_FADE_OUT = 4;
	private final int OVERLAY_IN = 5;
	/**
	 * Values for nextScreen, read by render when the fade-out finishes.
	 */
	private final int LEVEL_SELECT = 0;
	private final int BUY = 1;
	private final int UPGRADES = 2;
	
	private final float MESSAGE_SPEED = 2.2f;
	
	public Method gotoLevelSelect;
	
	private Group group;
	private Group dailyBonusGroup;
	
	/**
	 * Text scrolled across the ticker at the bottom of the screen.
	 */
	private String msg;
	
	private FadeIn fadeIn;
	private FadeOut fadeOut;
	
	private Label message;
	
	private int nextScreen;

	/**
	 * Frames spent in the IN state, used to delay the pocket-change ping.
	 */
	private int pocketChangeCounter = 0;
	private boolean pocketChangePinged = false;
	private boolean displayedLoginStatus = false;
	
	private Image storyMode;
	private Image getWoolButton;
	private OptionButton options;
	private UpgradeButton upgrades;
	private PocketChangeButton pocketChangeButton;
	private FacebookButton facebookButton;
	private DailyFacebookButton dailyFacebookButton;
	
	// fading
	private float fadeTime = 0f;
	private float overlayFadeTime = 0f;
	private boolean fadeInWithBG;
	private int state;
	/**
	 * Set once the daily bar has been added, so it is never built twice.
	 */
	private Boolean dailyBarLoaded;
	
	public TitleScreen() {
		this(false);
	}
	
	/**
	 * hasBG makes render draw the grass background from the first frame; without it the grass
	 * appears only during fade-out.
	 */
	public TitleScreen(boolean hasBG) {
		Game.actionResolver.getWool();
		Game.actionResolver.getNewBannerAd(false);
		
		fadeInWithBG = hasBG;
		state = FADE_IN;
		
		Art.loadFonts();
		Art.loadBGs();
		Art.loadTitleScreen();
		Art.loadButtonsAndSynopsis();
		Art.loadGradients();
		
		msg = "Check out the new secondary, Insane Sheep Posse!" +
				"      Go to our Facebook page and vote on what you want to see next.";

		dailyBarLoaded = false;
	}
	
	@Override
	public void setUpGui() {
		// prevent double loading stuff
		if (group != null) {
			Game.stage.removeActor(dailyBonusGroup);
			return;
		}
		
		// main group actor
		group = new Group();
		dailyBonusGroup = new Group();
		// The overlay starts invisible and is faded in by render when a bonus is shown.
		dailyBonusGroup.color.a = 0f;
		
		// title image
		Image mainSplashI = new Image("splash", Art.mainSplash);
		if (mainSplashI.height < Game.DEVICE_HEIGHT || mainSplashI.height > Game.DEVICE_HEIGHT) {
			// Scales the splash to exactly the device height while keeping its aspect ratio: an
			// 800-high image on a 480-high device gets ratio 0.6, and its width shrinks by the
			// same factor.
			float ratio = Game.DEVICE_HEIGHT / mainSplashI.height;
			mainSplashI.width *= ratio;
			mainSplashI.height *= ratio;
		}
		mainSplashI.x = (Game.DEVICE_WIDTH - mainSplashI.width) * 0.5f;
		mainSplashI.y = Game.DEVICE_HEIGHT - mainSplashI.height;
		group.addActor(mainSplashI);
		
		Image titleI = new Image("title", Art.titleImage);
		titleI.x = (Game.DEVICE_WIDTH - titleI.width) * 0.5f;
		titleI.y = Game.DEVICE_HEIGHT - titleI.height - BUFFER;
		group.addActor(titleI);
		
		// ticker bg actor
		Image tickerBG = new Image("blackBG", Art.lightBlackBG);
		tickerBG.width = Game.DEVICE_WIDTH;
		tickerBG.height = 28f;
		group.addActor(tickerBG);
		
		// message
		message = new Label("message", Art.basicFont, msg);
		message.x = Game.DEVICE_WIDTH;
		message.y = 4;
		group.addActor(message);
		
		// Buttons stack upwards from y = 40, each placed BUFFER above the one below; runningY
		// tracks the next free height.
		int runningY = 40;
		upgrades = new UpgradeButton("upgrades", Art.upgradeButton);
		upgrades.x = (Game.DEVICE_WIDTH - upgrades.width) * 0.5f;
		upgrades.y = runningY;
		group.addActor(upgrades);
		runningY += (upgrades.height + BUFFER);
		
		getWoolButton = new GetWool("buyButton", Art.buyButton);
		getWoolButton.x = (Game.stage.width() - getWoolButton.width) * 0.5f;
		getWoolButton.y = runningY;
		runningY += (getWoolButton.height + BUFFER);
		group.addActor(getWoolButton);
		
		storyMode = new StoryMode("storyMode", Art.playButton);
		storyMode.x = (Game.stage.width() - storyMode.width) * 0.5f;
		storyMode.y = runningY;
		runningY += storyMode.height;
		group.addActor(storyMode);
		
		dailyFacebookButton = new DailyFacebookButton();
		dailyFacebookButton.x = (Game.stage.width() - dailyFacebookButton.getTotalWidth()) * 0.5f;
		dailyFacebookButton.y = runningY;
		group.addActor(dailyFacebookButton);
		
		// options
		options = new OptionButton("options", Art.optionsButton, this);
		options.x = 10;
		options.y = 40;
		group.addActor(options);
		
		pocketChangeButton = new PocketChangeButton();
		pocketChangeButton.x = 10;
		pocketChangeButton.y = 156;
		group.addActor(pocketChangeButton);
		
		facebookButton = new FacebookButton();
		facebookButton.x = 10;
		facebookButton.y = 272;
		group.addActor(facebookButton);
		
		Game.stage.addActor(group);
		Game.stage.addActor(dailyBonusGroup);
		
		Sounds.playMusic();
		Sounds.sylaLix.play(0.5f);

		// The menu starts fully transparent so the FADE_IN state can raise its alpha.
		group.color.a = 0f;
	}

	@Override
	public void render() {
		spriteBatch.begin();
		
		dailyFacebookButton.render();
		
		// The daily bar waits until DayHelper reports an update, because it draws one fill per
		// consecutive day from State.
		if (DayHelper.updated && !dailyBarLoaded) {
			dailyBarLoaded = true;
			loadDailyBar();
		}
		
		if (Game.loginCheck && !displayedLoginStatus) {
			displayedLoginStatus = true;
		}
		
		// Moves the ticker 2.2 pixels left each frame and, once its right edge passes x = 0,
		// restarts it just past the right edge.
		message.x -= MESSAGE_SPEED;
		if (message.x + message.width < 0) {
			message.x = Game.DEVICE_WIDTH + 5;
		}
		
		// fade game on
		if (state == FADE_IN) {
			fadeTime += 1f;
			group.color.a = fadeTime / TOTAL_FADE_TIME;

			// fadeTime grows by whole steps from 0, so the equality test is reached after exactly
			// 15 frames.
			if (fadeTime == TOTAL_FADE_TIME) {
				state = IN;
				
				// The rating screen is offered only after the menu is fully shown, and only from
				// the third opening onwards.
				if (State.timesOpened >= 3 && State.showRateScreen) {
					setScreen(new RateUsScreen(this), true);
				}
			}
		}
		
		// fade game off
		else if (state == FADE_OUT) {
			fadeTime -= 1f;
			group.color.a = fadeTime / TOTAL_FADE_TIME;

			// Counting down from 15 to -1 takes 16 frames; only then are the groups removed and
			// the chosen screen created.
			if (fadeTime == -1) {
				cleanup();
				// nextScreen is set by the goto methods and UpgradeButton.
				if (nextScreen == LEVEL_SELECT) {
					setScreen(new LevelSelectScreen());
				}
				if (nextScreen == BUY) {
					setScreen(new BuyScreen());
				}
				if (nextScreen == UPGRADES) {
					setScreen(new UpgradeScreen(Art.grassBG));
				}
			}
		}

		else if (state == IN) {
			checkForWoolBonus();
			pocketChange();
		}
		
		// fade bonus text
		else if (state == OVERLAY_FADE_IN) {
			overlayFadeTime += 1f;
			dailyBonusGroup.color.a = overlayFadeTime / TOTAL_FADE_TIME;

			if (overlayFadeTime == TOTAL_FADE_TIME) {
				state = OVERLAY_IN;
			}
		}
		
		// fade bonus text
		else if (state == OVERLAY_FADE_OUT) {
			overlayFadeTime -= 1f;
			dailyBonusGroup.color.a = overlayFadeTime / TOTAL_FADE_TIME;

			// Ending at 0 returns to IN and removes the overlay, so touches reach the menu buttons
			// again.
			if (overlayFadeTime == 0) {
				state = IN;
				Game.stage.removeActor(dailyBonusGroup);
			}
		}

		// draw grass if applicable
		if (state == FADE_OUT || fadeInWithBG) {
			// The grass texture is drawn horizontally centred, assuming it is 512 units wide.
			spriteBatch.draw(Art.grassBG, (int) ((Game.GAME_WIDTH - 512) * 0.5), 0);
		}
		
		spriteBatch.end();
	}
	
	public class GetWool extends Image {
		public GetWool (String name, TextureRegion image) {
			super(name, image);
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			// Accepts touches up to 10 units outside each edge of the image, which makes small
			// buttons easier to hit; the same test is used by every button class below.
			if (x < width + 10 && x > -10 && y < height + 10 && y > -10) {
				Sounds.click.play();
				gotoBuyScreen();
			}
			return false;
		}
	}
	
	public class StoryMode extends Image {
		public StoryMode (String name, TextureRegion image) {
			super(name, image);
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width + 10 && x > -10 && y < height + 10 && y > -10) {
				Sounds.click.play();
				gotoLevelSelect();
			}
			return false;
		}
	}
	
	public class PocketChangeButton extends Image {

		public PocketChangeButton () {
			super("pcButton", Art.pocketChangeButton);
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width + 10 && x > -10 && y < height + 10 && y > -10) {
				Sounds.click.play();
				Game.actionResolver.openPocketChange();
			}
			return false;
		}
	}
	
	public class FacebookButton extends Image {

		public FacebookButton () {
			super("fbButton", Art.facebookButton);
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width + 10 && x > -10 && y < height + 10 && y > -10) {
				Sounds.click.play();
				Game.actionResolver.openFacebook();
			}
			return false;
		}
	}
	
	public class UpgradeButton extends Image {

		public UpgradeButton(String name, TextureRegion image) {
			super(name, image);
		}
		
		@Override
		public boolean touchDown(float x, float y, int pointer) {
			if (x < width + 10 && x > -10 && y < height + 10 && y > -10) {
				Sounds.click.play();
				// Does the same as the goto methods, with the UPGRADES target.
				touchLocked = true;
				nextScreen = UPGRADES;
				state = FADE_OUT;
			}
			return false;
		}
	}
	
	private void pocketChange() {
		pocketChangeCounter++;
		
		// Pings pocket change once, after 60 frames in the IN state.
		if (!pocketChangePinged && pocketChangeCounter >= 60) {
			pocketChangePinged = true;
			Game.actionResolver.pingPocketChange();
		}
	}

	private void checkForWoolBonus() {
		// Runs once per bonus, since pinged is set straight away; a bonus of 0 shows no popup. The
		// wool is added to State when the popup is built, not when it is dismissed.
		if (!DayHelper.pinged && DayHelper.currentBonus != 0) {
			state = OVERLAY_FADE_IN;
			
			DayHelper.pinged = true;
			
			Image bg = new Image("semiTransBG", Art.lightBlackBG);
			bg.width = Game.DEVICE_WIDTH;
			bg.height = Game.DEVICE_HEIGHT;
			dailyBonusGroup.addActor(bg);

			Image dailyPopup = new Image("woolPopup", Art.dailyPopupBG);
			dailyPopup.x = (int) ((Game.DEVICE_WIDTH - dailyPopup.width) * 0.5);
			dailyPopup.y = (int) ((Game.DEVICE_HEIGHT - dailyPopup.height) * 0.5);
			dailyBonusGroup.addActor(dailyPopup);
			
			State.addWool(DayHelper.currentBonus);
			
			Label dailyBonus = new Label("bonus", Art.largerFont, StringHelper.insertCommas(Integer.toString(DayHelper.currentBonus)));
			dailyBonus.x = (int) ((Game.DEVICE_WIDTH - dailyBonus.width) * 0.5);
			// The amount sits 15 units above the bottom edge of the popup.
			dailyBonus.y = dailyPopup.y + 15f;
			dailyBonusGroup.addActor(dailyBonus);
		}
	}
	
	private void loadDailyBar() {
		Image dailyBarI = new Image("dailyBar", Art.dailyBar);
		dailyBarI.x = (Game.DEVICE_WIDTH - dailyBarI.width) * 0.5f;
		// Places the bar 150 plus 2 * BUFFER (20) units below the top, measured to the bar's top
		// edge.
		dailyBarI.y = Game.DEVICE_HEIGHT - 150 - dailyBarI.height - BUFFER * 2;
		
		for (int i = 0; i < State.consecutiveDaysLogged; i++) {
			Image dailyFillI = new Image("dailyFill" + Integer.toString(i), Art.dailyFill);
			// Each fill sits 46 units in from the bar's left edge and steps by its own width minus
			// 4, so neighbouring fills overlap: with 30-wide fills, x offsets are 46, 72, 98.
			dailyFillI.x = dailyBarI.x + 46.f + i * (dailyFillI.width - 4);
			dailyFillI.y = dailyBarI.y + 79.f;
			
			group.addActor(dailyFillI);
		}
		// The bar is added after the fills, so it draws on top of them.
		group.addActor(dailyBarI);
	}
	
	public void gotoLevelSelect() {
		// Locking touch stops further button presses while the fade-out runs.
		touchLocked = true;
		nextScreen = LEVEL_SELECT;
		state = FADE_OUT;
	}

	public void gotoBuyScreen() {
		touchLocked = true;
		nextScreen = BUY;
		state = FADE_OUT;
	}

	@Override
	public void tick(InputProcessor input) {
	}

	@Override
	public void touchDown(int x, int y) {
		// A touch only dismisses the bonus overlay once it has fully faded in.
		if (state == OVERLAY_IN) {
			state = OVERLAY_FADE_OUT;
		}
	}

	@Override
	public void back() {
		game.close();
	}

	@Override
	public void pause() {		
	}

	@Override
	public void cleanup() {
		Game.stage.removeActor(group);
		Game.stage.removeActor(dailyBonusGroup);
		
		spriteBatch.dispose();
	}

	@Override
	public void removed() {
		spriteBatch.dispose();
	}

	@Override
	public boolean readyToDisplayPocketChange() {
		return state == IN;
	}
}
