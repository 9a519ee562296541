package com.zalviVel.sylaLix;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.actors.Label;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.gui.HeartGui;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.ArcadeIntroScreen;
import com.sylaLix.screen.ArcadeSynopsisScreen;
import com.sylaLix.screen.BuyScreen;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelSelectScreen;
import com.sylaLix.screen.TitleScreen;
import com.sylaLix.screen.TutorialScreen;
import com.sylaLix.screen.UpgradeScreen;
import com.sylaLix.screen.components.PendingUpgrades;
import com.sylaLix.sheepStuff.Sheep;
import com.welsavo.util.StringHelper;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import org.junit.Test;

public class ArcadeUpgradeTest extends GameTest {
	/**
	 * With 12 grass stars the grass arcade pane opens the arcade intro with the
	 * top five, play shows three hearts and "Wave 1", demons that get through empty the hearts, and the run ends on
	 * the arcade synopsis with its score placed in the world's top five; the synopsis' upgrades bar opens Upgrades.
	 */
	@Test
	public void arcadeRunEndsOnSynopsisWithTopFiveAndItsUpgradeBarOpensUpgrades() {
		toTitle();
		onRender(() -> {
			// Four grass levels above their third threshold give 12 stars, the grass arcade needs 10.
			for (int i = 0; i < 4; i++) State.updateLevel(Data.grassWorld.get(i), 1000);
			// Five earlier runs of the grass arcade.
			DemonsAngelsArcadeLevel earlier = new DemonsAngelsArcadeLevel(0);
			for (int score : new int[] { 100000, 4, 3, 2, 1 }) State.updateArcadeLevelScore(earlier, score);
		});
		tapActor(onRender(() -> find("storyMode")));
		waitForScreen(LevelSelectScreen.class);
		frames(30);
		tapActor(onRender(() -> highest(LevelSelectScreen.WorldSelect.class)));
		waitFor(() -> find(LevelSelectScreen.ArcadeLevelSelect.class) != null);
		frames(30);
		tapActor(onRender(() -> find(LevelSelectScreen.ArcadeLevelSelect.class)));

		// The intro opens under its demons-vs-angels tip; a tap closes the tip.
		waitFor(() -> find("demonsVsAngels.png") != null);
		assertTrue(screen() instanceof TutorialScreen);
		closeTip();
		waitForScreen(ArcadeIntroScreen.class);
		String[] shown = { "1. 100,000", "2. 4", "3. 3", "4. 2", "5. 1" };
		for (int i = 0; i < 5; i++) {
			String name = "score" + i;
			assertEquals(shown[i], onRender(() -> text(find(name))));
		}

		tapActor(onRender(() -> find("play")));
		// Two ticks in, play stops for the how-to-play tip.
		waitFor(() -> find("demonAngelTut.png") != null);
		assertEquals(3, onRender(() -> hearts("fullHeart")).intValue());
		assertEquals("Wave 1", onRender(() -> text(find(DemonsAngelsArcadeLevel.WaveLabel.class))));
		closeTip();
		GameScreen game = waitForScreen(GameScreen.class);

		// Bomb the angel, whose loss brings five more demons and speeds them all up, and other sheep until something
		// scores; the demons that get through take the hearts and end the run.
		long end = System.currentTimeMillis() + 120000;
		while (!(screen() instanceof ArcadeSynopsisScreen)) {
			assertTrue("run did not end", System.currentTimeMillis() < end);
			if (screen() instanceof TutorialScreen) {
				closeTip();
				continue;
			}
			int[] at = onRender(() -> {
				boolean scored = (int) field(game, "score") > 0;
				for (Sheep sheep : game.sheeps) {
					if (sheep.removeFlag || sheep.type == Sheep.DEVIL || sheep.type != Sheep.ANGEL && scored) continue;
					if (sheep.x < 20 || sheep.x > Game.GAME_WIDTH - 20 || sheep.y < 60 || sheep.y > Game.GAME_HEIGHT - 150) continue;
					// Aimed ahead of the angel's fall, as a bomb takes about 20 frames to land.
					float lead = sheep.type == Sheep.ANGEL ? 45 : 0;
					return new int[] { (int) (sheep.x * Game.DEVICE_WIDTH / Game.GAME_WIDTH),
						(int) ((sheep.y + lead) * Game.DEVICE_HEIGHT / Game.GAME_HEIGHT) };
				}
				return null;
			});
			if (at != null) tap(at[0], at[1]);
			frames(30);
		}
		assertTrue(onRender(() -> (int) field(game.level, "hits")) <= 0);
		assertEquals(0, onRender(() -> hearts("fullHeart") + hearts("emptyHeart")).intValue());
		int score = onRender(() -> (int) field(game, "score"));
		assertTrue(score > 4);

		// The new score sits under the best one and the lowest earlier score has dropped out.
		int[] top = onRender(() -> {
			DemonsAngelsArcadeLevel grass = (DemonsAngelsArcadeLevel) game.level;
			int[] scores = new int[5];
			for (int i = 0; i < 5; i++) scores[i] = State.getArcadeLevelScore(grass, i);
			return scores;
		});
		assertArrayEquals(new int[] { 100000, score, 4, 3, 2 }, top);
		for (int i = 0; i < 5; i++) {
			String name = "score" + i;
			assertEquals((i + 1) + ". " + StringHelper.insertCommas(Integer.toString(top[i])), onRender(() -> text(find(name))));
		}

		// The pending-upgrades bar on the synopsis opens Upgrades.
		tapActor(onRender(() -> find(PendingUpgrades.BG.class)));
		waitForScreen(UpgradeScreen.class);
	}

	/**
	 * The upgrade tutorial with an unlock: a first visit with 100 wool walks through the five tutorial
	 * steps, unlocking the Airstrike for 50 wool on the way, and then marks the tutorial done.
	 */
	@Test
	public void firstUpgradeVisitWalksTheTutorialAndUnlocksAirstrike() {
		toTitle();
		setPoints(100);
		tapActor(onRender(() -> find("upgrades")));
		waitForTip("upgradeTutOne.png");
		closeTip();
		// Step two points at the list; the tap on the Airstrike closes it and opens its unlock overlay.
		waitForTip("upgradeTutTwo.png");
		frames(45);
		tapActor(onRender(() -> listItem("Airstrike")));
		waitForTip("upgradeTutThree.png");
		closeTip();
		// Step four points at the buy button; the tap there buys.
		waitForTip("upgradeTutFour.png");
		frames(45);
		tapBuy(onRender(() -> find(UpgradeScreen.UnlockOverlay.class)));
		waitForTip("upgradeTutFive.png");
		closeTip();
		waitFor(() -> State.unlockUpgradeTutorial);
		assertTrue(onRender(() -> State.prefs.getBoolean("unlockUpgradeTutorial")));
		assertFalse(State.getItemInfo(State.AIRSTRIKE_INFO).locked);
		assertTrue(State.secondaryBombs[State.AIRSTRIKE]);
		waitFor(() -> points() == 50);
		assertTrue(screen() instanceof UpgradeScreen);
	}

	/** Unlock the Shuriken, buy its first tier, then buy Super Bombs; each takes its price from the wool. */
	@Test
	public void upgradeScreenUnlocksUpgradesAndSellsSuperBombs() {
		toTitle();
		onRender(() -> {
			State.unlockUpgradeTutorial = true;
			State.saveUpgradeTutorialState();
		});
		openUpgradesWith(20000, "20,000");

		unlock("Shuriken");
		waitFor(() -> points() == 19000);
		assertFalse(State.getItemInfo(State.SHURIKEN_INFO).locked);
		assertTrue(onRender(() -> State.prefs.getBoolean("shurikenInfounlocked")));

		frames(20);
		tapActor(onRender(() -> find(UpgradeScreen.UpgradeListItem.class)));
		frames(20);
		Actor overlay = onRender(() -> find(UpgradeScreen.UpgradeOverlay.class));
		tapAt(overlay, overlay.width / 2, 212);
		waitFor(() -> points() == 18000);
		assertEquals(1, State.getItemInfo(State.SHURIKEN_INFO).upgradeLevel);
		assertEquals(1, onRender(() -> State.prefs.getInteger("shurikenInfo")).intValue());
		back();
		frames(20);

		// The Super Bomb is at the top of the list: drag the list down to it.
		swipe(240, 300, 240, 700);
		frames(5);
		unlock("Super Bomb");
		waitFor(() -> points() == 16500);
		assertEquals(3, State.getItemInfo(State.SUPER_BOMB_INFO).count);
		assertEquals(3, onRender(() -> State.prefs.getInteger("superBombInfocount")).intValue());
	}

	/** Unlocking with too little wool fades to the Buy screen and spends nothing. */
	@Test
	public void unlockWithTooLittleWoolGoesToBuyScreen() {
		toTitle();
		openUpgradesWith(20, "20");
		unlock("Airstrike");
		waitForScreen(BuyScreen.class);
		assertEquals(20, points());
		assertTrue(State.getItemInfo(State.AIRSTRIKE_INFO).locked);
	}

	// ---- helpers ----

	/** Starts a fresh install and skips the splash with a tap where the title has no button. */
	private void toTitle() {
		start();
		tap(240, 20);
		waitForScreen(TitleScreen.class);
	}

	/** Sets the wool balance, opens Upgrades and waits until its wool bar shows that balance. */
	private void openUpgradesWith(int points, String shown) {
		setPoints(points);
		tapActor(onRender(() -> find("upgrades")));
		waitFor(() -> screen() instanceof UpgradeScreen && shown.equals(text(find("wool"))));
		frames(10);
	}

	/** Opens a list item's unlock overlay and taps its buy button. */
	private void unlock(String item) {
		tapActor(onRender(() -> listItem(item)));
		frames(20);
		tapBuy(onRender(() -> find(UpgradeScreen.UnlockOverlay.class)));
	}

	/** Sets the wool balance of the server stand-in (Tapjoy points). */
	private void setPoints(int points) {
		activity.getSharedPreferences("tapjoy", Context.MODE_PRIVATE).edit().putInt("points", points).commit();
	}

	private int points() {
		return activity.getSharedPreferences("tapjoy", Context.MODE_PRIVATE).getInt("points", 0);
	}

	private void waitForTip(String image) {
		waitFor(() -> screen() instanceof TutorialScreen && find(image) != null);
	}

	/** Closes a tip by tapping it once it takes taps (after 40 frames). */
	private void closeTip() {
		frames(45);
		tap(240, 400);
	}

	/** Taps the buy button of an unlock overlay (its lower right). */
	private void tapBuy(Actor overlay) {
		tapAt(overlay, (230 + overlay.width) / 2, 25);
	}

	/** Render thread: every actor on the stage, parents before children. */
	private static List<Actor> actors() throws Exception {
		List<Actor> all = new ArrayList<>();
		walk(Game.stage.getActors(), all);
		return all;
	}

	private static void walk(List<Actor> level, List<Actor> all) throws Exception {
		for (Actor actor : level) {
			all.add(actor);
			if (actor instanceof Group) walk(children((Group) actor), all);
		}
	}

	private static String text(Actor label) {
		return label == null ? null : field(label, "text");
	}

	/** Render thread: the first actor on the stage with this name. */
	private static Actor find(String name) throws Exception {
		for (Actor actor : actors()) if (name.equals(actor.name)) return actor;
		return null;
	}

	/** Render thread: the first actor on the stage of this class. */
	private static <T extends Actor> T find(Class<T> type) throws Exception {
		for (Actor actor : actors()) if (type.isInstance(actor)) return type.cast(actor);
		return null;
	}

	/** Render thread: the actor of this class drawn highest on the stage. */
	private static Actor highest(Class<? extends Actor> type) throws Exception {
		Actor top = null;
		for (Actor actor : actors()) if (type.isInstance(actor) && (top == null || actor.y > top.y)) top = actor;
		return top;
	}

	/** Render thread: the locked or consumable row of the Upgrade list with this title. */
	private static Actor listItem(String title) throws Exception {
		for (Actor actor : actors()) {
			if (!(actor instanceof UpgradeScreen.UnlockListItem)) continue;
			for (Actor child : children((Group) actor)) if (child instanceof Label && title.equals(text(child))) return actor;
		}
		return null;
	}

	/** Render thread: how many arcade hearts show this image (fullHeart or emptyHeart). */
	private static int hearts(String image) throws Exception {
		int count = 0;
		for (Actor actor : actors()) if (actor instanceof HeartGui.Heart && image.equals(children((Group) actor).get(0).name)) count++;
		return count;
	}

	/** Taps the middle of an actor as it is drawn. */
	private void tapActor(Actor actor) {
		assertNotNull("nothing to tap", actor);
		tapAt(actor, actor.width / 2, actor.height / 2);
	}

	/** Taps a point given in an actor's own coordinates (stage y-up turned into window y-down). */
	private void tapAt(Actor actor, float localX, float localY) {
		float[] at = onRender(() -> {
			float x = actor.x + localX, y = actor.y + localY;
			for (Group group = actor.parent; group != null; group = group.parent) {
				x += group.x;
				y += group.y;
			}
			return new float[] { x, y };
		});
		tap((int) at[0], Game.DEVICE_HEIGHT - (int) at[1]);
	}

	/**
	 * Arcade waves and corruption: a preset group picked again runs as a wave of its own, with its own side, and demon
	 * speed comes back down by what each corruption step added, on live demons too, and starts over when a run does.
	 */
	@Test
	public void repeatedWaveGroupsRunApartAndDemonSpeedFollowsCorruption() {
		toTitle();
		onRender(() -> {
			GameScreen game = spareGame();
			for (int world = 0; world < 3; world++) {
				DemonsAngelsArcadeLevel level = new DemonsAngelsArcadeLevel(world);
				// Forty picks from a handful of groups, left and right in turn, repeat groups.
				ArrayList<WaveData> waves = new ArrayList<>();
				List<Boolean> flips = new ArrayList<>();
				for (int pick = 0; pick < 40; pick++) {
					int from = waves.size();
					level.data.addUpperWave(level, waves, game, pick % 2 == 1);
					while (flips.size() < waves.size()) flips.add(pick % 2 == 1);
					assertTrue(waves.size() > from);
				}
				// WaveData keeps Object's equals, so the set counts instances.
				assertEquals(waves.size(), new HashSet<>(waves).size());
				for (int i = 0; i < waves.size(); i++) assertEquals(flips.get(i), field(waves.get(i), "flipped"));
			}

			DemonsAngelsArcadeLevel level = new DemonsAngelsArcadeLevel(0);
			level.hookInLevel(game);
			level.spawnDemon();
			Sheep demon = GameTest.<List<Sheep>>field(level, "demonSheep").get(0);
			// Four angels lost add 0.5 each and the fifth 1, from 1.5.
			for (int i = 0; i < 5; i++) level.angelDestroyed();
			assertEquals(4.5f, (float) field(level, "demonSpeed"), 1e-6);
			level.angelMadeItThrough();
			assertEquals(3.5f, (float) field(level, "demonSpeed"), 1e-6);
			assertEquals(3.5f, demon.speed, 1e-6);
			level.angelDestroyed();
			assertEquals(4.5f, (float) field(level, "demonSpeed"), 1e-6);
			// A retry hooks the same level in again: corruption starts over with the speed.
			level.hookInLevel(game);
			level.angelDestroyed();
			assertEquals(2f, (float) field(level, "demonSpeed"), 1e-6);
			level.cleanup();
		});
	}
}
