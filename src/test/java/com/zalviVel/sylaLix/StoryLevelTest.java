package com.zalviVel.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylaLix.Art;
import com.sylaLix.Data;
import com.sylaLix.Game;
import com.sylaLix.State;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Shuriken;
import com.sylaLix.levels.LevelData;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelIntroScreen;
import com.sylaLix.screen.LevelSelectScreen;
import com.sylaLix.screen.LevelSynopsisScreen;
import com.sylaLix.screen.OptionsScreen;
import com.sylaLix.screen.TitleScreen;
import com.sylaLix.screen.TutorialScreen;
import com.sylaLix.sheepStuff.Sheep;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;

/**
 * Story levels played through the running game: level grid, intro, bombs, secondaries, the
 * synopsis and the in-level tips. Level 1 sends five white sheep from the left from tick 60 and
 * shows its combo tip at tick 200; level 2 sends one white sheep from the left every 40 ticks
 * from tick 30 (then four from the right from tick 200) and has no tip. What the player has
 * earned before (unlocked levels, secondaries, Super Bombs, tips seen) is set in State on the
 * title screen.
 */
public class StoryLevelTest extends GameTest {

	@Test
	public void storyLevelFromGridThroughIntroToBombsScoreWoolAndCombo() throws Exception {
		toTitle(() -> {
			State.unlockSecondary(State.NAPALM);
			State.unlockSecondary(State.AIRSTRIKE);
			State.twoSecondaryTutorial = true;
		});
		LevelIntroScreen intro = openLevel(0);
		assertSame(Data.grassWorld.get(0), field(intro, "levelRef"));
		// The selector shows the current secondary; a tap opens it, a tap on another icon picks it.
		Object select = field(intro, "secondarySelect");
		assertNotNull(select);
		tapActor(() -> icon(select, State.AIRSTRIKE));
		tapActor(() -> icon(select, State.NAPALM));
		assertEquals(State.NAPALM, State.currentSecondary);

		GameScreen gs = play(intro);
		assertEquals(Bomb.NORMAL, gs.bombGui.primaryType);
		assertEquals(State.NAPALM, gs.bombGui.secondaryType);
		closeTip(GameScreen.class);
		int wool = (int) field(field(gs, "woolBar"), "localWool");

		throwAt(onRender(() -> centre(gs.sheeps)));
		assertTrue(onRender(() -> gs.bombs.stream().anyMatch(b -> b.type == Bomb.NORMAL)));
		waitFor(() -> (int) field(gs, "score") > 0);
		int white = (int) field(gs, "whiteCount");
		assertTrue("two or more sheep in one blast", white >= 2);
		// Alone each white sheep scores 5; together they score more.
		assertTrue((int) field(gs, "score") > 5 * white);
		waitFor(() -> (int) field(field(gs, "woolBar"), "localWool") == wool + white);
	}

	@Test
	public void secondaryChargedByBlownUpSheepLaunchesOnSwipe() throws Exception {
		toTitle(StoryLevelTest::airstrikeOnLevelTwo);
		GameScreen gs = play(openLevel(1));
		launchSecondary(gs, Bomb.AIRSTRIKE);
		int white = onRender(() -> field(gs, "whiteCount"));
		waitFor(() -> gs.bombs.isEmpty());
		assertTrue("the airstrike blows up sheep", (int) field(gs, "whiteCount") > white);

		for (int type : new int[] { State.NAPALM, State.SHURIKEN, State.PROX, State.INSANE_SHEEP_POSSE }) {
			back();
			OptionsScreen options = waitForScreen(OptionsScreen.class);
			tapActor(() -> field(options, "homeButton"));
			waitForScreen(TitleScreen.class);
			onRender(() -> State.unlockSecondary(type));
			GameScreen next = play(openLevel(1));
			launchSecondary(next, type);
		}
	}

	@Test
	public void finishedLevelShowsSynopsisAndUnlocksTheNext() throws Exception {
		toTitle(() -> { });
		LevelData level = Data.grassWorld.get(0);
		LevelIntroScreen intro = openLevel(0);
		assertNull("no selector without a secondary", field(intro, "secondarySelect"));
		GameScreen gs = play(intro);
		LevelSynopsisScreen synopsis = finishLevelOne(gs);
		int score = (int) field(gs, "score");
		assertTrue(score >= level.starLevels[0]);
		Group group = field(synopsis, "group");
		assertEquals(Integer.toString(score), field(named(group, "currentAmount").get(0), "text"));
		assertEquals(Integer.toString((int) field(gs, "whiteCount")), field(named(group, "woolTotal").get(0), "text"));
		assertTrue(isRegion(named(group, "s1c").get(0), Art.fullStarBig));
		assertEquals(score >= level.starLevels[2], isRegion(named(group, "s3c").get(0), Art.fullStarBig));
		for (String button : new String[] { "retry", "next", "levelSelect" }) assertEquals(1, named(group, button).size());
		assertEquals(2, State.grassLevelsUnlocked);
		assertEquals(score, State.getLevelScore(level));

		tapActor(() -> named(group, "next").get(0));
		intro = waitForScreen(LevelIntroScreen.class);
		assertSame(Data.grassWorld.get(1), field(intro, "levelRef"));
	}

	@Test
	public void synopsisRetryReplaysTheLevelAndLevelSelectShowsTheUnlockedNext() throws Exception {
		toTitle(() -> { });
		GameScreen gs = play(openLevel(0));
		Group group = field(finishLevelOne(gs), "group");
		tapActor(() -> named(group, "retry").get(0));
		LevelIntroScreen intro = waitForScreen(LevelIntroScreen.class);
		assertSame(Data.grassWorld.get(0), field(intro, "levelRef"));

		play(intro);
		Group again = field(finishLevelOne(gs), "group");
		tapActor(() -> named(again, "levelSelect").get(0));
		LevelSelectScreen select = waitForScreen(LevelSelectScreen.class);
		tapActor(() -> children((Group) field(select, "grassWorld")).get(0));
		waitFor(() -> (int) field(select, "state") == select.STATE_LEVEL_SELECT);
		assertFalse((boolean) field(((List<?>) field(select, "grassNormalLevels")).get(1), "locked"));
		assertTrue((boolean) field(((List<?>) field(select, "grassNormalLevels")).get(2), "locked"));
	}

	/** Playing the level after a world's last one opens the next world's first level. */
	@Test
	public void levelAfterTheLastOfAWorldOpensTheNextWorld() throws Exception {
		toTitle(() -> { });
		GameScreen gs = play(openLevel(0));
		onRender(() -> gs.playLevel(Data.grassWorld.size()));
		LevelIntroScreen intro = waitForScreen(LevelIntroScreen.class);
		assertSame(Data.darkWorld.get(0), field(intro, "levelRef"));
	}

	@Test
	public void inLevelTipsShowOnceAndClose() throws Exception {
		toTitle(() -> {
			State.grassLevelsUnlocked = 2;
			State.unlockSecondary(State.AIRSTRIKE);
		});
		// The first-secondary tip opens over the intro and a tap closes it.
		LevelIntroScreen intro = openLevel(1);
		closeTip(LevelIntroScreen.class);
		GameScreen gs = play(intro);

		// A swipe before the secondary is charged: the not-ready tip, closed by a tap; not again.
		swipe(40, 600, 440, 600);
		closeTip(GameScreen.class);
		swipe(40, 600, 440, 600);
		frames(2);
		assertSame(gs, screen());

		// The secondary gets ready: the drag tip; a tap leaves it, a swipe closes it and launches.
		onRender(() -> { gs.bombGui.secondaryCharge = 19; });
		throwAt(waitForSheep(gs));
		waitForScreen(TutorialScreen.class);
		frames(45);
		tap(240, 400);
		frames(2);
		assertTrue(screen() instanceof TutorialScreen);
		swipe(40, 300, 440, 300);
		waitForScreen(GameScreen.class);
		assertTrue(onRender(() -> gs.bombs.stream().anyMatch(b -> b.type == Bomb.AIRSTRIKE)));
		// Ready again later: no tip.
		onRender(() -> { gs.bombGui.secondaryCharge = 19; });
		waitFor(() -> gs.bombs.isEmpty());
		throwAt(waitForSheep(gs));
		waitFor(() -> gs.bombGui.secondaryCharge == 20);
		frames(2);
		assertSame(gs, screen());

		// Out of bombs: the tip, closed by a tap that is passed on (no bomb, no tip again).
		for (int i = 0; i < 9 && screen() == gs; i++) tap(240, 100);
		closeTip(GameScreen.class);
		tap(240, 100);
		frames(2);
		assertSame(gs, screen());
		assertTrue(State.outOfBombsTutorial && State.tutorialSecondary && State.tutorialSecondaryNotReady
			&& State.firstSecondaryTutorial);
	}

	@Test
	public void heldSuperBombBecomesThePrimaryAndIsUsedUp() throws Exception {
		toTitle(() -> {
			State.grassLevelsUnlocked = 2;
			State.getItemInfo(State.SUPER_BOMB_INFO).count = 2;
		});
		GameScreen gs = play(openLevel(1));
		assertEquals(Bomb.SUPER, gs.bombGui.primaryType);
		assertEquals(1, State.getItemInfo(State.SUPER_BOMB_INFO).count);
		throwAt(waitForSheep(gs));
		assertTrue(onRender(() -> gs.bombs.stream().anyMatch(b -> b.type == Bomb.SUPER)));
		waitFor(() -> (int) field(gs, "whiteCount") > 0);
	}

	// --- Helpers: driving the game as a player ---

	/** Level 2 open and Airstrike unlocked, with its tips already seen. */
	private static void airstrikeOnLevelTwo() {
		State.grassLevelsUnlocked = 2;
		State.unlockSecondary(State.AIRSTRIKE);
		State.firstSecondaryTutorial = true;
		State.twoSecondaryTutorial = true;
		State.tutorialSecondary = true;
	}

	/** Starts the game, skips the splash and sets what the player has earned on the title screen. */
	private void toTitle(Runnable setup) {
		start();
		tap(240, 400);
		waitForScreen(TitleScreen.class);
		onRender(setup);
	}

	/** From the title screen: Play, the grass world, then the pane of the given level. */
	private LevelIntroScreen openLevel(int index) {
		TitleScreen title = waitForScreen(TitleScreen.class);
		tapActor(() -> field(title, "storyMode"));
		LevelSelectScreen select = waitForScreen(LevelSelectScreen.class);
		tapActor(() -> children((Group) field(select, "grassWorld")).get(0));
		waitFor(() -> (int) field(select, "state") == select.STATE_LEVEL_SELECT);
		tapActor(() -> children((Group) ((List<?>) field(select, "grassNormalLevels")).get(index)).get(0));
		// A tip may open over the intro at once.
		waitFor(() -> screen() instanceof LevelIntroScreen || screen() instanceof TutorialScreen);
		return onRender(() -> (LevelIntroScreen) (screen() instanceof TutorialScreen ? field(screen(), "parentScreen") : screen()));
	}

	/** Taps Play on the intro and waits for the level to run. */
	private GameScreen play(LevelIntroScreen intro) {
		tapActor(() -> field(intro, "play"));
		GameScreen gs = waitForScreen(GameScreen.class);
		waitFor(() -> gs.state == 1);
		return gs;
	}

	/** Waits for a tip over the given screen, then a tap closes it once it takes touches. */
	private void closeTip(Class<? extends com.sylaLix.screen.Screen> under) {
		waitForScreen(TutorialScreen.class);
		frames(45);
		tap(240, 400);
		waitForScreen(under);
	}

	/** Charges the secondary by one blown-up sheep (from 19, as after 19 others), then swipes across the field. */
	private void launchSecondary(GameScreen gs, int type) throws Exception {
		assertEquals(type, gs.bombGui.secondaryType);
		onRender(() -> { gs.bombGui.secondaryCharge = 19; });
		throwAt(waitForSheep(gs));
		waitFor(() -> gs.bombGui.secondaryCharge == 20);
		assertEquals(gs.bombGui.secondaryBombQueue.size(), gs.bombGui.getSecondaryReadySize());
		// Across the next sheep's path, from the left edge.
		int y = Math.round(waitForSheep(gs).y / Game.GAME_DEVICE_RATIO);
		swipe(0, y, 470, y);
		assertEquals(0, gs.bombGui.getSecondaryReadySize());
		// A lone shuriken leaves its bomb at the first update and flies as a game object.
		assertTrue(onRender(() -> gs.bombs.stream().anyMatch(b -> b.type == type)
			|| type == State.SHURIKEN && gs.gameObjects.stream().anyMatch(o -> o instanceof Shuriken)));
	}

	/**
	 * Throws at level 1's flock once all five sheep are in, and again while any are left, closing
	 * the level's tip on the way, until the synopsis opens. The tip counts on from where the last
	 * run of the level left it, so on a replay it can come at any time.
	 */
	private LevelSynopsisScreen finishLevelOne(GameScreen gs) throws Exception {
		for (int i = 0; i < 200; i++) {
			if (screen() instanceof LevelSynopsisScreen) return (LevelSynopsisScreen) screen();
			if (screen() instanceof TutorialScreen) closeTip(GameScreen.class);
			float[] at = onRender(() -> screen() == gs && gs.bombs.isEmpty() && (int) field(gs.level, "ticks") >= 125
				? centre(gs.sheeps) : null);
			if (at != null) throwAt(at);
			frames(10);
		}
		throw new AssertionError("level 1 did not finish");
	}

	/** Waits until a live sheep is on the field and returns it. */
	private Sheep waitForSheep(GameScreen gs) {
		waitFor(() -> gs.sheeps.stream().anyMatch(s -> !s.removeFlag && s.x > -20));
		return onRender(() -> gs.sheeps.stream().filter(s -> !s.removeFlag && s.x > -20).findFirst().get());
	}

	/** The middle of the live sheep and their mean x velocity, or null when none is left. */
	private static float[] centre(List<Sheep> sheeps) throws Exception {
		float[] c = new float[3];
		int live = 0;
		for (Sheep s : sheeps) {
			if (s.removeFlag) continue;
			live++;
			c[0] += s.x;
			c[1] += s.y;
			c[2] += (float) field(s, "velX");
		}
		return live == 0 ? null : new float[] { c[0] / live, c[1] / live, c[2] / live };
	}

	private void throwAt(Sheep s) throws Exception {
		throwAt(new float[] { s.x, s.y, (float) field(s, "velX") });
	}

	/**
	 * Taps where {x, y, velocity x} will be when the bomb lands, about 20 updates later; a sheep
	 * moves by half its velocity an update. Game to device pixels.
	 */
	private void throwAt(float[] at) {
		tap(Math.round((at[0] + 20 * 0.5f * at[2]) / Game.GAME_DEVICE_RATIO), Math.round(at[1] / Game.GAME_DEVICE_RATIO));
	}

	// --- Helpers: reading the game ---

	private Actor icon(Object select, int type) throws Exception {
		for (Object o : (List<?>) field(select, "secondaryBombIcons")) {
			if ((int) field(o, "bombType") == type) return (Actor) o;
		}
		throw new AssertionError("no icon " + type);
	}

	private static boolean isRegion(Actor image, TextureRegion region) throws Exception {
		TextureRegion r = (TextureRegion) field(image, "region");
		return r.getTexture() == region.getTexture() && r.getRegionX() == region.getRegionX() && r.getRegionY() == region.getRegionY();
	}

	private static List<Actor> named(Group group, String name) throws Exception {
		List<Actor> found = new ArrayList<Actor>();
		for (Actor a : children(group)) if (name.equals(a.name)) found.add(a);
		return found;
	}

	@Test
	public void aSecondFingerLiftedLastThrowsNothingAndSwipesFromTheTopLeftCornerLaunch() throws Exception {
		toTitle(() -> {
			airstrikeOnLevelTwo();
			State.outOfBombsTutorial = true;
		});
		GameScreen gs = play(openLevel(1));
		// Two fingers down; lifting the first throws a bomb, lifting the second after it throws nothing more.
		assertEquals(1, (int) onRender(() -> {
			int before = gs.bombs.size();
			input().touchDown(240, 400, 0, 0);
			input().touchDown(240, 600, 1, 0);
			input().touchUp(240, 400, 0, 0);
			input().touchUp(240, 600, 1, 0);
			return gs.bombs.size() - before;
		}));

		// Secondaries that walk the swipe launch from a swipe that starts at the top-left corner.
		GameScreen level = gs;
		for (int type : new int[] { State.AIRSTRIKE, State.PROX, State.NAPALM }) {
			if (type != State.AIRSTRIKE) {
				back();
				OptionsScreen options = waitForScreen(OptionsScreen.class);
				tapActor(() -> field(options, "homeButton"));
				waitForScreen(TitleScreen.class);
				onRender(() -> State.unlockSecondary(type));
				level = play(openLevel(1));
			}
			GameScreen next = level;
			assertEquals(type, next.bombGui.secondaryType);
			onRender(() -> { next.bombGui.secondaryCharge = 19; });
			throwAt(waitForSheep(next));
			waitFor(() -> next.bombGui.secondaryCharge == 20);
			swipe(0, 0, 470, 400);
			assertEquals(0, next.bombGui.getSecondaryReadySize());
			assertTrue(onRender(() -> next.bombs.stream().anyMatch(b -> b.type == type)));
		}
	}
}
