/*
 * Plays the menus by tapping fixed y-down screen points and the actors of the running game, then
 * checks the screen reached, the counts of named actors on the stage and the values in State. Each
 * test first calls start(), or thirdStartRatePrompt(), then title(), because the title targets
 * take touches only once title() has returned. restart() keeps the app's files, so State set in
 * one run is read back in the next. Server wool is read and written through the "tapjoy" shared
 * preferences. Static counters are zeroed before start() so each assertion counts only its own
 * test's taps.
 */
package com.zalviVel.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.pocketchange.android.PocketChange;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.screen.ArcadeIntroScreen;
import com.sylaLix.screen.BuyScreen;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelIntroScreen;
import com.sylaLix.screen.LevelSelectScreen;
import com.sylaLix.screen.LoadingScreen;
import com.sylaLix.screen.OptionsScreen;
import com.sylaLix.screen.RateUsScreen;
import com.sylaLix.screen.TitleScreen;
import com.sylaLix.screen.TutorialScreen;
import com.sylaLix.screen.UpgradeScreen;
import com.tapjoy.TapjoyConnect;
import java.time.LocalDate;
import java.util.List;
import java.util.function.Predicate;
import org.junit.Test;

/** The menus played through the title, options, world select and buy screens. */
public class MenuTest extends GameTest {
	// Targets in y-down screen pixels, read from the screens' layout.
	private static final int[] PLAY = { 240, 404 }, GET_WOOL = { 240, 510 }, UPGRADES = { 240, 664 };
	private static final int[] OPTIONS = { 58, 712 }, POCKET_CHANGE = { 58, 596 }, FACEBOOK = { 58, 480 };
	private static final int[] BLANK = { 440, 200 };
	private static final int[] SOUND = { 187, 400 }, MUSIC = { 293, 400 }, CLOSE = { 378, 320 }, HOME = { 134, 400 };
	private static final int[] RATE_YES = { 126, 415 }, RATE_NO = { 243, 415 }, RATE_LATER = { 364, 415 };
	private static final int[] GRASS_PANE = { 240, 207 }, DARK_PANE = { 240, 427 }, FIRST_LEVEL = { 102, 342 };
	private static final int[] INTRO_PLAY = { 240, 735 };
	private static final int[] UPGRADE_BAR = { 100, 140 }, WOOL_15K = { 240, 280 }, WOOL_100K = { 240, 398 };
	private static final int[] WOOL_500K = { 240, 546 }, OFFER_WALL = { 240, 694 };

	@Test
	public void dailyBonusPopupCreditsWoolAndTapDismissesIt() {
		start();
		title();
		// An index into a seven-day week: epoch day 19000 gives 2, and (2 + 6) % 7 = 1 is the day
		// before it; adding 6 rather than subtracting 1 keeps the result from going negative when
		// today is 0.
		int today = (int) (LocalDate.now().toEpochDay() % 7);
		int wool = onRender(State::getTotalWool);
		// The player last came yesterday with no streak, so today is the first day of one.
		onRender(() -> {
			State.setLoggedDay((today + 6) % 7);
			State.resetLoginStreak();
		});
		// The restart makes the game read the logged day and streak back from its files, as on a
		// later day.
		restart();
		skipLoading();
		waitFor(() -> count(a -> "woolPopup".equals(a.name)) == 1);
		waitFor(() -> State.getTotalWool() == wool + 500);
		// title() taps blank space until the title is idle, which also closes the popup, so none
		// should be left afterwards.
		title();
		assertEquals(0, (int) onRender(() -> count(a -> "woolPopup".equals(a.name))));
	}

	@Test
	public void titleButtonsOpenTheirScreens() {
		start();
		title();
		tap(PLAY);
		waitForScreen(LevelSelectScreen.class);
		// Each screen runs for some frames before Back, and title() waits until Back has led to an
		// idle title before the next button is tapped.
		frames(30);
		back();
		title();
		tap(GET_WOOL);
		waitForScreen(BuyScreen.class);
		frames(20);
		back();
		title();
		tap(UPGRADES);
		waitForScreen(UpgradeScreen.class);
		frames(30);
		back();
		title();
		tap(OPTIONS);
		waitForScreen(OptionsScreen.class);
		back();
		title();
	}

	@Test
	public void titleLinksReachThePlatformAndBackCloses() {
		// The counter is static and is zeroed before the game starts, so the later check for 1
		// counts only this test's tap.
		PocketChange.shopOpenings = 0;
		start();
		title();
		tap(FACEBOOK);
		Intent page = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(AndroidGame.FACEBOOK_PAGE, page.getDataString());
		tap(POCKET_CHANGE);
		assertEquals(1, PocketChange.shopOpenings);
		back();
		// Back on the title finishes the activity; the main looper is pumped until it does, for at
		// most 10 seconds.
		long end = System.currentTimeMillis() + 10000;
		while (!activity.isFinishing()) {
			idle();
			assertTrue("activity not finishing", System.currentTimeMillis() < end);
		}
	}

	@Test
	public void rateUsYesOpensTheStoreAndGivesWool() {
		thirdStartRatePrompt();
		int wool = onRender(State::getTotalWool);
		tap(RATE_YES);
		Intent store = nextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=" + activity.getPackageName(), store.getDataString());
		waitForScreen(TitleScreen.class);
		// The test expects a yes to add 1000 wool and to turn the rate prompt off.
		waitFor(() -> State.getTotalWool() == wool + 1000);
		assertFalse(onRender(() -> State.showRateScreen));
	}

	@Test
	public void rateUsLaterAsksAgainAndNoStopsIt() {
		thirdStartRatePrompt();
		tap(RATE_LATER);
		// After "later" the prompt shows on the next start; after "no" the start that follows must
		// reach an idle title, since title() times out while the prompt is up.
		title();
		restart();
		skipLoading();
		waitForScreen(RateUsScreen.class);
		frames(10);
		tap(RATE_NO);
		title();
		restart();
		title();
	}

	@Test
	public void optionsFromTitleToggleSoundAndMusic() {
		start();
		title();
		tap(OPTIONS);
		waitForScreen(OptionsScreen.class);
		frames(10);
		tap(SOUND);
		tap(MUSIC);
		assertFalse(onRender(() -> State.soundEnabled || State.musicEnabled));
		// Each switched-off toggle adds one actor named "off", so two are expected when both are
		// off and none when both are back on.
		assertEquals(2, (int) onRender(() -> count(a -> "off".equals(a.name))));
		tap(SOUND);
		tap(MUSIC);
		assertTrue(onRender(() -> State.soundEnabled && State.musicEnabled));
		assertEquals(0, (int) onRender(() -> count(a -> "off".equals(a.name))));
		tap(CLOSE);
		title();
	}

	/** Also opens the grass world's level grid. */
	@Test
	public void backInALevelOpensOptionsWhoseHomeReturnsToTitle() {
		start();
		title();
		tap(PLAY);
		waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(GRASS_PANE);
		// The grid is ready once there is one LevelSelect actor for each level of the grass world.
		waitFor(() -> count(LevelSelectScreen.LevelSelect.class::isInstance) == Data.grassWorld.size());
		frames(30);
		tap(FIRST_LEVEL);
		waitForScreen(LevelIntroScreen.class);
		frames(30);
		tap(INTRO_PLAY);
		waitForScreen(GameScreen.class);
		back();
		waitForScreen(OptionsScreen.class);
		assertEquals(1, (int) onRender(() -> count(a -> "homeButton".equals(a.name))));
		frames(10);
		tap(HOME);
		title();
	}

	@Test
	public void darkWorldTakesBuyScreenUntilWoolIsEnoughThenUnlocks() {
		start();
		title();
		// Twelve stars from four grass levels played to three stars, and too little wool on the server.
		onRender(() -> {
			// A score one above the third star threshold earns three stars, so four levels give
			// twelve.
			for (int i = 0; i < 4; i++) State.updateLevel(Data.grassWorld.get(i), Data.grassWorld.get(i).starLevels[2] + 1);
		});
		// 5000 is too little to unlock the dark world, so the buy screen opens; with 12000 it
		// unlocks, and both balances are expected at 2000.
		setServerWool(5000);
		tap(PLAY);
		waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(DARK_PANE);
		waitForScreen(BuyScreen.class);
		assertFalse(onRender(() -> State.getWorldPaidFor(1)));
		frames(20);
		back();
		title();
		setServerWool(12000);
		tap(PLAY);
		waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(DARK_PANE);
		waitFor(() -> State.currentWorld == 1 && count(LevelSelectScreen.LevelSelect.class::isInstance) == Data.darkWorld.size());
		assertTrue(onRender(() -> State.getWorldPaidFor(1)));
		waitFor(() -> State.getTotalWool() == 2000);
		assertEquals(2000, serverWool());
	}

	@Test
	public void upgradesBarOnBuyScreenOpensUpgrades() {
		start();
		title();
		tap(GET_WOOL);
		waitForScreen(BuyScreen.class);
		frames(20);
		tap(UPGRADE_BAR);
		waitForScreen(UpgradeScreen.class);
	}

	@Test
	public void buyScreenPacksAndOfferWallReachThePlatform() {
		IabHelper.ownedSkus.clear();
		TapjoyConnect.offerWallsShown = 0;
		start();
		title();
		tap(GET_WOOL);
		waitForScreen(BuyScreen.class);
		frames(20);
		// A purchase counts only if it is marked paid first; the unmarked 100K tap must leave the
		// wool at 15000 and the SKU not owned.
		IabHelper.setNextPurchasePaid(true);
		tap(WOOL_15K);
		waitFor(() -> State.getTotalWool() == 15000);
		assertEquals(5, State.woolMult);
		tap(WOOL_100K);
		frames(10);
		assertEquals(15000, (int) onRender(State::getTotalWool));
		assertFalse(IabHelper.ownedSkus.contains(AndroidGame.SKU_100K_WOOL));
		IabHelper.setNextPurchasePaid(true);
		tap(WOOL_100K);
		waitFor(() -> State.getTotalWool() == 115000);
		IabHelper.setNextPurchasePaid(true);
		tap(WOOL_500K);
		// 15000 + 100000 + 500000 = 615000, and the server balance is expected to match it.
		waitFor(() -> State.getTotalWool() == 615000);
		assertEquals(-1, State.woolMult);
		assertEquals(615000, serverWool());
		tap(OFFER_WALL);
		waitFor(() -> TapjoyConnect.offerWallsShown == 1);
	}

	/** Starts three times; the third start asks for a rating over the title. */
	private void thirdStartRatePrompt() {
		start();
		title();
		restart();
		title();
		restart();
		skipLoading();
		waitForScreen(RateUsScreen.class);
		frames(10);
	}

	private void skipLoading() {
		onRender(() -> {
			// The check and the tap run in one render-thread call, so no frame can change the
			// screen between them.
			if (screen() instanceof LoadingScreen) tapNow(240, 100);
		});
	}

	/** Skips the loading screen and waits until the title screen is idle, tapping away a login bonus popup. */
	private void title() {
		skipLoading();
		waitFor(() -> {
			// Ready means the title is showing and it reports that PocketChange may be shown;
			// until then each pass taps blank space to close a popup.
			if (screen() instanceof TitleScreen && screen().readyToDisplayPocketChange()) return true;
			if (screen() instanceof TitleScreen) tapNow(BLANK[0], BLANK[1]);
			return false;
		});
	}

	private void tap(int[] target) {
		tap(target[0], target[1]);
	}

	/**
	 * Sends the touch directly, for code that already runs on the render thread, where tap() would
	 * wait on a runnable posted to that same thread.
	 */
	private static void tapNow(int x, int y) {
		input().touchDown(x, y, 0, 0);
		input().touchUp(x, y, 0, 0);
	}

	private Intent nextStartedActivity() {
		long end = System.currentTimeMillis() + 10000;
		Intent intent;
		// Started intents are taken from the shadow's queue; the main looper is pumped until one
		// arrives, for at most 10 seconds.
		while ((intent = shadowOf(activity).getNextStartedActivity()) == null) {
			idle();
			assertTrue("no activity started", System.currentTimeMillis() < end);
		}
		return intent;
	}

	/** The wool server's balance, as kept by the Tapjoy stand-in. */
	private int serverWool() {
		// Returns 0 when no balance has been stored.
		return activity.getSharedPreferences("tapjoy", Context.MODE_PRIVATE).getInt("points", 0);
	}

	private void setServerWool(int points) {
		// commit() writes the value before it returns, so the game finds it the next time it reads
		// the balance.
		activity.getSharedPreferences("tapjoy", Context.MODE_PRIVATE).edit().putInt("points", points).commit();
	}

	/** How many actors on the stage match; call on the render thread. */
	private static int count(Predicate<Actor> match) {
		return count(Game.stage.getActors(), match);
	}

	private static int count(List<Actor> actors, Predicate<Actor> match) {
		int found = 0;
		for (Actor actor : actors) {
			if (match.test(actor)) found++;
			// A matching group is counted and its children are searched as well, through a
			// snapshot of them.
			if (actor instanceof Group) found += count(children((Group) actor), match);
		}
		return found;
	}

	/** A second tap or Back while a fade-out runs starts no second transition: one world, one level, and Play starts it. */
	@Test
	public void secondTapsAndBackDuringAFadeOutSwitchOnce() {
		start();
		title();
		tap(PLAY);
		LevelSelectScreen select = waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(GRASS_PANE);
		tap(GRASS_PANE);
		// The second tap must not queue a second action on the grass pane.
		assertEquals(1, (int) onRender(() -> GameTest.<List<?>>field(field(select, "grassWorld"), "actions").size()));
		waitFor(() -> (int) field(select, "state") == select.STATE_LEVEL_SELECT);
		tap(FIRST_LEVEL);
		tap(FIRST_LEVEL);
		// Likewise only one action on the first level's pane after two taps.
		assertEquals(1, (int) onRender(() -> GameTest.<List<?>>field(GameTest.<List<?>>field(select, "grassNormalLevels").get(0), "actions").size()));
		waitForScreen(LevelIntroScreen.class);
		frames(30);
		tap(INTRO_PLAY);
		// Back is sent while Play's fade-out runs; the wait stops at whichever screen comes first,
		// and only GameScreen passes.
		back();
		Object[] reached = new Object[1];
		waitFor(() -> (reached[0] = screen()) instanceof GameScreen || reached[0] instanceof LevelSelectScreen);
		assertTrue(reached[0] instanceof GameScreen);
	}

	/** Back on the arcade intro while Play's fade-out runs leaves the level to start. */
	@Test
	public void arcadeIntroBackAfterPlayStillStartsTheLevel() {
		start();
		title();
		// Twelve grass stars open the grass arcade pane.
		onRender(() -> {
			for (int i = 0; i < 4; i++) State.updateLevel(Data.grassWorld.get(i), Data.grassWorld.get(i).starLevels[2] + 1);
		});
		tap(PLAY);
		LevelSelectScreen select = waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(GRASS_PANE);
		waitFor(() -> (int) field(select, "state") == select.STATE_LEVEL_SELECT);
		tapActor(() -> GameTest.<List<Actor>>field(select, "grassArcadeLevels").get(0));
		// A tip opens first and takes touches only after some frames, so the test waits 45 before
		// tapping it away.
		waitForScreen(TutorialScreen.class);
		frames(45);
		tap(240, 400);
		ArcadeIntroScreen intro = waitForScreen(ArcadeIntroScreen.class);
		frames(30);
		tapActor(() -> field(intro, "play"));
		back();
		Object[] reached = new Object[1];
		waitFor(() -> (reached[0] = screen()) instanceof GameScreen || reached[0] instanceof LevelSelectScreen);
		assertTrue(reached[0] instanceof GameScreen);
	}
}
