/*
 * Hosts the game on Android and connects it to billing, Tapjoy wool and ads, OpenFeint, Flurry,
 * Facebook, PocketChange and a private save file. onCreate builds a layout with the game's view as
 * child 0 and ad views after it, so the banner code only touches children from index 1. Wool
 * spending shares the payingOutstanding flag with the server-sync callback. The save methods share
 * one stream and need the order open, write, close.
 */
package com.zalviVel.sylaLix;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import com.android.vending.billing.IabHelper;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidApplication;
import com.badlogic.gdx.backends.android.AndroidApplicationConfiguration;
import com.facebook.Session;
import com.flurry.android.FlurryAgent;
import com.openfeint.api.OpenFeint;
import com.pocketchange.android.PocketChange;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.tapjoy.TapjoyConnect;
import com.tapjoy.TapjoyNotifier;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.io.UncheckedIOException;
import java.time.LocalDate;
import java.util.Map;

/**
 * The activity Android starts. It runs the game and is its bridge to the platform: Game calls in from its render
 * thread, Android UI work goes to the UI thread (runOnUiThread) and answers go back to the game on its render thread
 * (Gdx.app.postRunnable).
 */
public class AndroidGame extends AndroidApplication {
	/**
	 * Product IDs for billing. Each purchase method pairs one with the game call made once it is
	 * paid, for example SKU_100K_WOOL with boughtWool(100000).
	 */
	static final String SKU_15K_WOOL = "wool_15k", SKU_100K_WOOL = "wool_100k", SKU_500K_WOOL = "wool_500k";
	static final String SKU_WORLD_INTRO_PACK = "world_intro_pack";
	/**
	 * Name of the mid-level save in the app's private files, written through openFileOutput and
	 * read by openPreviousSave.
	 */
	static final String SAVE_FILE = "midlevel.sav";
	// The game's Facebook page; its own address is not known, so Facebook's front page stands for it.
	static final String FACEBOOK_PAGE = "https://www.facebook.com/";

	/**
	 * Child 0 is the game's view, and children from index 1 are ad views, which getNewBannerAd
	 * removes and setBannerVisible shows or hides.
	 */
	RelativeLayout layout;
	/**
	 * Set from Facebook callbacks and the logout task; it is volatile so that a read on another
	 * thread sees the latest value.
	 */
	volatile boolean facebookLoggedIn;
	Game game;
	private IabHelper billing;
	/**
	 * Read and written only on the UI thread, by onViewAdded, getNewBannerAd and setBannerVisible.
	 */
	private boolean bannerVisible;
	/**
	 * True only while Game.woolDatabaseUpdated_clearLocal runs, so a spendWool call made from
	 * inside it is marked as paying the outstanding spend.
	 */
	private boolean payingOutstanding;
	/**
	 * Null until openFileOutput runs, so writeObject or closeFileOutput before then throws a
	 * NullPointerException.
	 */
	private ObjectOutputStream saveStream;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Ad views come after the game's view; each takes the banner's current visibility.
		layout = new RelativeLayout(this) {
			@Override
			public void onViewAdded(View child) {
				super.onViewAdded(child);
				// The first view added, the game's, leaves the count at 1 and is never hidden. An
				// ad view added later makes the count 2 or more and takes bannerVisible.
				if (getChildCount() > 1) child.setVisibility(bannerVisible ? View.VISIBLE : View.GONE);
			}
		};
		// The game must exist before the Tapjoy callback below is registered, because that
		// callback calls into it.
		game = new Game(new AndroidActionResolver(this, this), Game.ANDROID);
		billing = new IabHelper(this);
		// Tapjoy answers before the render thread starts, so its reply is handed to the game directly.
		TapjoyConnect.requestTapjoyConnect(this, success -> game.loggedInToTapjoy(success));
		// This is the first view added to the layout, so it sits at index 0, the index the banner
		// code skips.
		layout.addView(initializeForView(game, new AndroidApplicationConfiguration()));
		setContentView(layout);
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Before the render thread has started there is no game to tell; create() starts it focused.
		if (Gdx.app != null) Gdx.app.postRunnable(() -> game.setFocus(hasFocus));
	}

	public void loadDay() {
		// Read on the calling thread and captured as an int, so the render thread receives the day
		// as of this call.
		int day = (int)LocalDate.now().toEpochDay();
		Gdx.app.postRunnable(() -> game.updateCurrentDay(day));
	}

	// Wool server (Tapjoy points)

	public void getWool() {
		TapjoyConnect.getTapjoyConnectInstance().getTapPoints(new TapjoyNotifier() {
			public void getUpdatePoints(int pointTotal) {
				Gdx.app.postRunnable(() -> game.setServersideWool_setWoolOnScreen(pointTotal));
			}

			public void getUpdatePointsFailed(String error) {
				Gdx.app.postRunnable(() -> game.useLocalWool_setWoolOnScreen());
			}
		});
	}

	public void addLocalWoolToServer(int amount) {
		TapjoyConnect.getTapjoyConnectInstance().awardTapPoints(amount, new TapjoyNotifier() {
			public void getUpdatePoints(int pointTotal) {
				// woolDatabaseUpdated_clearLocal sends the outstanding spend through spendWool.
				Gdx.app.postRunnable(() -> {
					// The flag brackets the call so spendWool sees it synchronously. That spend's
					// callbacks come later, after the flag is reset, which is why spendWool copies
					// the flag first.
					payingOutstanding = true;
					Game.woolDatabaseUpdated_clearLocal();
					payingOutstanding = false;
				});
			}

			public void getUpdatePointsFailed(String error) {
				Gdx.app.postRunnable(Game::failedWoolUpdate_useLocal);
			}
		});
	}

	public void spendWool(int amount) {
		// Copied now because the flag is already false again by the time Tapjoy answers.
		boolean outstanding = payingOutstanding;
		TapjoyConnect.getTapjoyConnectInstance().spendTapPoints(amount, new TapjoyNotifier() {
			public void getUpdatePoints(int pointTotal) {
				// A successful outstanding spend is cleared in the game, and wool is reloaded from
				// the server in either case.
				if (outstanding) Gdx.app.postRunnable(Game::clearOutstandingSpend);
				getWool();
			}

			// A failed outstanding spend is already recorded.
			public void getUpdatePointsFailed(String error) {
				// An ordinary spend that Tapjoy rejects is charged against local wool instead.
				if (!outstanding) Gdx.app.postRunnable(() -> game.spendLocalWool(amount));
			}
		});
	}

	// In-app billing

	private void purchase(String sku, Runnable whenPaid) {
		// The flow starts on the UI thread, and a false paid result posts nothing, so the game
		// hears only of paid purchases.
		runOnUiThread(() -> billing.launchPurchaseFlow(this, sku, (paid, product) -> {
			if (paid) Gdx.app.postRunnable(whenPaid);
		}));
	}

	public void purchase15kWool() {
		purchase(SKU_15K_WOOL, () -> game.boughtWool(15000));
	}

	public void purchase100kWool() {
		purchase(SKU_100K_WOOL, () -> game.boughtWool(100000));
	}

	public void purchase500kWool() {
		purchase(SKU_500K_WOOL, () -> game.boughtWool(500000));
	}

	public void purchaseWorldIntroPack() {
		purchase(SKU_WORLD_INTRO_PACK, () -> game.unlockFullVersion());
	}

	public void checkForPurchases() {
		if (billing.isOwned(SKU_WORLD_INTRO_PACK)) Gdx.app.postRunnable(() -> game.unlockFullVersion());
	}

	// Ads (Tapjoy)

	public void getNewBannerAd(boolean showIt) {
		runOnUiThread(() -> {
			bannerVisible = showIt;
			// Removes every child after the game view; when only the game view is present the
			// count is 0 and nothing is removed.
			layout.removeViews(1, layout.getChildCount() - 1);
			// The visibility is set before the request, so any ad view added afterwards picks it
			// up in onViewAdded.
			TapjoyConnect.getTapjoyConnectInstance().getDisplayAd(new TapjoyActionResolver(this, this));
		});
	}

	private void setBannerVisible(boolean visible) {
		runOnUiThread(() -> {
			bannerVisible = visible;
			// The loop starts at 1 so the game view always stays visible.
			for (int i = 1; i < layout.getChildCount(); i++) layout.getChildAt(i).setVisibility(visible ? View.VISIBLE : View.GONE);
		});
	}

	public void showBannerAd() {
		setBannerVisible(true);
	}

	public void hideBannerAd() {
		setBannerVisible(false);
	}

	public void showOfferWall() {
		runOnUiThread(() -> TapjoyConnect.getTapjoyConnectInstance().showOffers());
	}

	public void showFeatureAd() {
		runOnUiThread(() -> TapjoyConnect.getTapjoyConnectInstance().showFeaturedAppFullScreenAd());
	}

	// OpenFeint

	public void achievementUnlocked(String id) {
		OpenFeint.unlockAchievement(id, newUnlock -> Gdx.app.postRunnable(() -> game.ofAchSuccess(id)));
	}

	public void postScore(float score, String boardID) {
		// The cast truncates toward zero, so a score of 123.9 is submitted as 123.
		OpenFeint.submitScore(boardID, (long)score);
	}

	public void openOpenFeintDash() {
		runOnUiThread(OpenFeint::openDashboard);
	}

	// Flurry

	public void startFlurry() {
		FlurryAgent.onStartSession(this);
	}

	public void endFlurry() {
		FlurryAgent.onEndSession(this);
	}

	public void flurryLevelComplete(int world, int level, int score) {
		// Map.of builds an immutable map and rejects null values; each number becomes a String by
		// concatenation with "".
		FlurryAgent.logEvent("LevelComplete", Map.of("world", "" + world, "level", "" + level, "score", "" + score));
	}

	public void flurryArcadeLevelComplete(int world, int wave, int score) {
		FlurryAgent.logEvent("ArcadeLevelComplete", Map.of("world", "" + world, "wave", "" + wave, "score", "" + score));
	}

	public void flurryUpgradeBought(String name, int level) {
		// A null name makes Map.of throw a NullPointerException before anything is logged.
		FlurryAgent.logEvent("UpgradeBought", Map.of("name", name, "level", "" + level));
	}

	public void levelOneComplete() {
		FlurryAgent.logEvent("levelOneComplete");
	}

	public void w1l2complete() {
		FlurryAgent.logEvent("w1l2complete");
	}

	public void w1l3complete() {
		FlurryAgent.logEvent("w1l3complete");
	}

	public void w2l1complete() {
		FlurryAgent.logEvent("w2l1complete");
	}

	public void w3l1complete() {
		FlurryAgent.logEvent("w3l1complete");
	}

	public void score2000arcade() {
		FlurryAgent.logEvent("score2000arcade");
	}

	// Facebook

	public void onClickFacebookLogin() {
		runOnUiThread(() -> Session.openActiveSession(this, true, session -> facebookLoggedIn = session.isOpened()));
	}

	public void onClickFacebookLogout() {
		runOnUiThread(() -> {
			if (Session.getActiveSession() != null) Session.getActiveSession().closeAndClearTokenInformation();
			facebookLoggedIn = false;
		});
	}

	/** Logs in first when needed; a post that goes through marks the daily post done. */
	public void publishToFacebook() {
		String message = "Playing on Android: https://play.google.com/store/apps/details?id=" + getPackageName();
		runOnUiThread(() -> Session.openActiveSession(this, true, session -> {
			facebookLoggedIn = session.isOpened();
			// Posts only if the session opened, and the game is told only when the post succeeds.
			if (facebookLoggedIn) session.postStatusUpdate(message, success -> {
				if (success) Gdx.app.postRunnable(State::setFacebookPosted);
			});
		}));
	}

	public void openFacebook() {
		runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(FACEBOOK_PAGE))));
	}

	// PocketChange

	public void pocketChange() {
		Gdx.app.postRunnable(() -> {
			// The readiness check runs on the render thread and the intent starts on the UI
			// thread; a null reward intent starts nothing.
			if (game.readyToDisplayPocketChange()) runOnUiThread(() -> {
				Intent reward = PocketChange.getDisplayRewardIntent();
				if (reward != null) startActivity(reward);
			});
		});
	}

	public void openAppStore() {
		runOnUiThread(() -> startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + getPackageName()))));
	}

	public void close() {
		runOnUiThread(this::finish);
	}

	// Mid-level save: one ObjectOutputStream over a private file of the app

	public void openFileOutput() {
		try {
			// Calls the inherited Context.openFileOutput. MODE_PRIVATE without append replaces any
			// earlier save, and the ObjectOutputStream writes its stream header right away.
			saveStream = new ObjectOutputStream(openFileOutput(SAVE_FILE, MODE_PRIVATE));
		} catch (IOException e) {
			// I/O failures are rethrown unchecked, so the game's calls need no throws clause.
			throw new UncheckedIOException(e);
		}
	}

	public void writeObject(Object obj) {
		try {
			saveStream.writeObject(obj);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	public void closeFileOutput() {
		try {
			saveStream.flush();
			saveStream.close();
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}

	/** A new stream of the save file on each call; a missing file reads as an empty one. */
	public FileInputStream openPreviousSave() {
		try {
			// createNewFile leaves an existing file untouched, so an earlier save is read intact.
			// The caller owns the returned stream and must close it.
			getFileStreamPath(SAVE_FILE).createNewFile();
			return openFileInput(SAVE_FILE);
		} catch (IOException e) {
			throw new UncheckedIOException(e);
		}
	}
}
