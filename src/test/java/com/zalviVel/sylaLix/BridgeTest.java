/*
 * Drives the running game through its Android bridge and checks where each service's answer lands:
 * wool earned and spent, in-app wool packs, achievements, analytics and leaderboard scores, the
 * reward ping, and the title screen's ad, Facebook, store and back handling. Each test calls
 * start, reaches an idle title with title(), makes its calls on the render thread through
 * onRender, then calls settle so replies crossing between the UI thread and the render thread
 * arrive before it asserts. Static records in IabHelper, OpenFeint, FlurryAgent, PocketChange and
 * Session are cleared before start, so each test sees only its own calls.
 */
package com.zalviVel.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import com.android.vending.billing.IabHelper;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.openfeint.api.OpenFeint;
import com.pocketchange.android.PocketChange;
import com.sylaLix.AchievementManager;
import com.sylaLix.Art;
import com.sylaLix.Data;
import com.sylaLix.DayHelper;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelSynopsisScreen;
import com.sylaLix.screen.TitleScreen;
import java.util.List;
import java.util.Map;
import org.junit.Test;

/** The platform bridge: each service of AndroidGame as the game calls it, checked where its answer lands. */
public class BridgeTest extends GameTest {
	/** Taps past the loading screen and waits until the title screen is idle, any daily bonus popup tapped away. */
	private void title() {
		tap(240, 400);
		TitleScreen title = waitForScreen(TitleScreen.class);
		waitFor(() -> {
			// The popup touch is sent only after the day ping has answered, and again on every
			// poll until the title is ready, so a popup that opens late is still tapped away.
			boolean ready = DayHelper.pinged && title.readyToDisplayPocketChange();
			if (DayHelper.pinged && !ready) {
				input().touchDown(1, 1, 0, 0);
				input().touchUp(1, 1, 0, 0);
			}
			return ready;
		});
		settle();
	}

	/** Lets the answers travel between the UI thread and the render thread. */
	private void settle() {
		// The first idle runs UI-thread work the render thread posted, the frames let the render
		// thread take the replies, and the second idle runs whatever those frames posted back.
		idle();
		frames(4);
		idle();
	}

	private int totalWool() {
		return onRender(State::getTotalWool);
	}

	@Test
	public void woolEarnedIsReadBackAndSpent_aRefusedSpendStaysOutstanding() {
		start();
		title();
		int before = totalWool();
		onRender(() -> State.addWool(300));
		settle();
		// Earned wool is not kept locally; it shows up in the server-side balance.
		assertEquals(0, (int) onRender(State::getLocalWool));
		assertEquals(before + 300, (int) onRender(State::getServersideWool));
		onRender(() -> Game.actionResolver.spendWool(100));
		settle();
		assertEquals(before + 200, totalWool());
		// A spend above the balance is kept outstanding and still counted: (before + 200) −
		// (before + 1000) = −800, whatever before was.
		onRender(() -> Game.actionResolver.spendWool(before + 1000));
		settle();
		assertEquals(before + 1000, (int) onRender(State::getOutstandingServerSpend));
		assertEquals(-800, totalWool());
	}

	@Test
	public void nothingOwnedLeavesTheGameNotFull_aWoolPackIsCreditedOnlyWhenPaid() {
		// With no owned SKUs the game starts without the full version, and the first purchase is
		// left unpaid, so it must change neither wool nor multiplier.
		IabHelper.ownedSkus.clear();
		IabHelper.setNextPurchasePaid(false);
		start();
		title();
		assertFalse(onRender(() -> State.fullVersion));
		int wool = totalWool(), mult = onRender(() -> State.woolMult);
		onRender(() -> Game.actionResolver.buy15kWool());
		settle();
		assertEquals(wool, totalWool());
		assertEquals(mult, (int) onRender(() -> State.woolMult));
		IabHelper.setNextPurchasePaid(true);
		onRender(() -> Game.actionResolver.buy15kWool());
		settle();
		assertEquals(wool + 15000, totalWool());
		// A paid pack adds 15000 wool and raises the wool multiplier by 5.
		assertEquals(mult + 5, (int) onRender(() -> State.woolMult));
	}

	@Test
	public void aReportedAchievementComesBackStored_aFinishedLevelReachesAnalyticsAndLeaderboard() {
		OpenFeint.unlockedAchievements.clear();
		OpenFeint.submittedScores.clear();
		FlurryAgent.events.clear();
		FlurryAgent.eventParameters.clear();
		start();
		title();
		String id = AchievementManager.ids[18];
		onRender(() -> Game.actionResolver.achievementUnlocked(id));
		settle();
		assertTrue(onRender(() -> AchievementManager.unlocked[18]));

		String board = onRender(() -> {
			GameScreen game = new GameScreen(Art.grassBG);
			activity.game.setScreen(game);
			game.playLevel(Data.grassWorld.get(0));
			// Ending the level at once gives score 0, which is why the event parameters hold "0"
			// and the board gets 0L.
			game.shortcircuitLevelOver();
			return Data.grassWorld.get(0).scoreBoardID;
		});
		waitForScreen(LevelSynopsisScreen.class);
		onRender(() -> {
			assertEquals(List.of("LevelComplete", "levelOneComplete"), FlurryAgent.events);
			assertEquals(Map.of("world", "0", "level", "0", "score", "0"), FlurryAgent.eventParameters.get(0));
			assertEquals(Map.of(board, List.of(0L)), OpenFeint.submittedScores);
		});
	}

	@Test
	public void pocketChangeWaitsWhileTheGameIsNotReady() {
		PocketChange.rewardChecks = 0;
		start();
		onRender(() -> Game.actionResolver.pingPocketChange());
		settle();
		// A ping before the title is ready makes no reward check; it goes through once, after
		// title().
		assertEquals(0, PocketChange.rewardChecks);
		title();
		waitFor(() -> PocketChange.rewardChecks == 1);
	}

	@Test
	public void titleScreen_adLandsInLayout_facebookPostIsDone_storeAndPageOpen_backCloses() {
		Session.statusUpdates.clear();
		start();
		title();
		assertEquals(2, activity.layout.getChildCount());
		// The second child of the layout is the ad view, added but hidden.
		assertEquals(View.GONE, activity.layout.getChildAt(1).getVisibility());

		tap(240, 340);
		settle();
		assertTrue(onRender(() -> State.facebookPostedToday));
		assertEquals(1, Session.statusUpdates.size());

		tap(58, 480);
		settle();
		Intent page = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, page.getAction());
		assertEquals(AndroidGame.FACEBOOK_PAGE, page.getDataString());
		onRender(() -> Game.actionResolver.openAppStore());
		settle();
		Intent store = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("market://details?id=com.zalviVel.sylaLix", store.getDataString());

		back();
		settle();
		// Back on the title screen finishes the activity.
		assertTrue(activity.isFinishing());
	}
}
