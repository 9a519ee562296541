package com.zalviVel.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector2;
import com.sylaLix.Art;
import com.sylaLix.Data;
import com.sylaLix.ParticleEffectManager;
import com.sylaLix.State;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.levels.DemonsAngelsArcadeLevel;
import com.sylaLix.screen.ArcadeIntroScreen;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelIntroScreen;
import com.sylaLix.screen.LevelSelectScreen;
import com.sylaLix.screen.LoadingScreen;
import com.sylaLix.screen.OptionsScreen;
import com.sylaLix.screen.TitleScreen;
import com.sylaLix.screen.TutorialScreen;
import com.sylaLix.scoring.Combo;
import com.sylaLix.sheepStuff.BlackSheep;
import com.sylaLix.sheepStuff.Sheep;
import com.sylaLix.sheepStuff.VikingSheep;
import org.junit.Test;

/** A story level paused mid-play is resumed on the next start; an arcade pause is not. */
public class SaveResumeTest extends GameTest {
	@Test
	public void pausedStoryLevelResumesAndArcadePauseStartsOnLoadingScreen() {
		start();
		tap(240, 400);
		waitForScreen(TitleScreen.class);
		onRender(() -> { State.unlockSecondary(State.NAPALM); State.firstSecondaryTutorial = true; });
		tap(240, 404); // Play
		waitForScreen(LevelSelectScreen.class);
		frames(30);
		tap(240, 207); // Grass world pane
		frames(60);
		tap(102, 342); // Level 1 pane
		waitForScreen(LevelIntroScreen.class);
		frames(60);
		tap(336, 735); // Play, right of the secondary selector
		GameScreen game = waitForScreen(GameScreen.class);
		waitFor(() -> !game.sheeps.isEmpty() && game.sheeps.get(0).getCenterPoint().x > 10);
		Vector2 aim = onRender(() -> game.sheeps.get(0).getCenterPoint().add(20, 0).scl(1.2f)); // ahead of it, away from the spawn; game to screen
		tap((int)aim.x, (int)aim.y);
		waitFor(() -> (int)field(game, "score") > 0 && game.sheeps.stream().anyMatch(s -> !s.removeFlag));
		back(); // the player pauses, then the window is closed
		waitForScreen(OptionsScreen.class);
		int score = field(game, "score"), sheep = game.sheeps.size(), charge = game.bombGui.secondaryCharge;
		assertTrue(sheep > 0 && charge > 0);
		stop();

		start();
		OptionsScreen options = waitForScreen(OptionsScreen.class);
		GameScreen resumed = field(options, "parent");
		assertSame(Data.grassWorld.get(0), resumed.level);
		assertEquals(score, (int)field(resumed, "score"));
		assertEquals(sheep, resumed.sheeps.size());
		assertEquals(Bomb.NORMAL, resumed.bombGui.primaryType);
		assertEquals(State.NAPALM, resumed.bombGui.secondaryType);
		assertEquals(charge, resumed.bombGui.secondaryCharge);

		// A later save in this run, then arcade play paused: the next start is a normal one.
		controller.pause().resume();
		back();
		assertSame(resumed, waitForScreen(GameScreen.class));
		GameScreen arcade = onRender(() -> { // as LevelSelectScreen opens an arcade level
			GameScreen screen = new GameScreen(Art.grassBG);
			resumed.game.setScreen(screen);
			screen.playLevel(new DemonsAngelsArcadeLevel(0));
			return screen;
		});
		dismissTip();
		waitForScreen(ArcadeIntroScreen.class);
		frames(30);
		tap(336, 735); // Play
		dismissTip();
		assertSame(arcade, waitForScreen(GameScreen.class));
		restart();
		assertTrue(screen() instanceof LoadingScreen);
	}

	/** Waits for an in-game tip and taps it away once it takes touches. */
	private void dismissTip() {
		waitForScreen(TutorialScreen.class);
		frames(45);
		tap(240, 400);
	}

	/** A lit black sheep and a viking readying its strike come back from their saved records as the screen restores them. */
	@Test
	public void litBlackSheepAndStrikingVikingRestore() {
		start();
		onRender(() -> {
			GameScreen game = spareGame();
			Sheep black = game.spawnSheep(Sheep.BLACK, 0, 0, 0, 100, 200, 2, 0);
			black.hitByBomb(black.x, black.y + 10, 0, 1, Bomb.NORMAL, new Combo(game));
			Sheep blackBack = new BlackSheep();
			blackBack.initFromSerialization(black.serialize(), game);
			blackBack.update(1);
			float coloration = field(blackBack, "coloration");
			assertTrue(coloration > 0 && coloration < 1 && !Float.isNaN(blackBack.waddle));

			Sheep viking = game.spawnSheep(Sheep.VIKING, 0, 0, 0, 100, 200, 2, 0);
			viking.react(new Bomb(game, Bomb.NORMAL), (int)viking.x, (int)viking.y + 50);
			Sheep vikingBack = new VikingSheep();
			vikingBack.effect = ParticleEffectManager.effectOn(ParticleEffectManager.FIRE_HAMMER, game.effects);
			vikingBack.initFromSerialization(viking.serialize(), game);
			vikingBack.update(1);
			SpriteBatch batch = new SpriteBatch();
			batch.begin();
			vikingBack.render(batch);
			batch.end();
			batch.dispose();
		});
	}
}
