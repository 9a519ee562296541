package com.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.graphics.Pixmap;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.graphics.glutils.FileTextureData;
import com.badlogic.gdx.math.Vector2;
import com.sylaLix.bombs.Bomb;
import com.sylaLix.gameObjects.Ice;
import com.sylaLix.levels.LevelData;
import com.sylaLix.levels.WaveData;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.LevelIntroScreen;
import com.sylaLix.screen.LevelSynopsisScreen;
import com.sylaLix.scoring.Combo;
import com.sylaLix.sheepStuff.Sheep;
import com.welsavo.util.UpdatableI;
import com.welsavo.util.Updater;
import com.welsavo.util.VectorMath;
import com.zalviVel.sylaLix.GameTest;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.stream.IntStream;
import org.junit.Test;

/** Rules the game rests on: the story level data, the vector maths, the combo, achievement and wool rules, sheep collisions and icing, and plain art under labels. */
public class RulesTest extends GameTest {
	/** Data.load (run by Game.create) builds TutorialData, which loads a texture, so it runs in the started game. */
	@Test
	public void everyStoryLevelIsPlayable() {
		start();
		onRender(() -> {
			List<ArrayList<LevelData>> worlds = Arrays.asList(Data.grassWorld, Data.darkWorld, Data.iceWorld);
			for (int world = 0; world < 3; world++) {
				assertTrue(worlds.get(world).size() >= 15);
				for (int index = 0; index < worlds.get(world).size(); index++) {
					LevelData level = worlds.get(world).get(index);
					String where = Data.worldNames[world] + " " + level.stageNumber;
					assertEquals(where, index, level.index);
					assertEquals(where, world, level.world);
					int[] stars = level.starLevels;
					assertTrue(where, 0 < stars[0] && stars[0] < stars[1] && stars[1] < stars[2]);
					assertNotNull(where, level.bronzeWool);
					assertNotNull(where, field(level, "goldSpawnData"));
					assertTrue(where, !level.waves_stored.isEmpty());
					for (WaveData wave : level.waves_stored)
						assertTrue(where, wave.numberOfWaves >= 1 && IntStream.of((int[])field(wave, "sheepInWave_stored")).sum() > 0);
				}
			}
		});
	}

	@Test
	public void atanPosIsPositiveAndDistanceTakesBothXsFirst() {
		assertEquals(0, VectorMath.atanPos(0, 1), 1e-6);
		assertEquals(3 * Math.PI / 4, VectorMath.atanPos(1, -1), 1e-6);
		assertEquals(5 * Math.PI / 4, VectorMath.atanPos(-1, -1), 1e-6);
		assertEquals(7 * Math.PI / 4, VectorMath.atanPos(-1, 1), 1e-6);
		float below = VectorMath.atanPos(-0.001f, 1);
		assertTrue(below > 6.28f && below < 2 * Math.PI);
		// From (1, 2) to (4, 6); read as (x1, y1, x2, y2) it would be 2.24.
		assertEquals(5, VectorMath.distance(1, 4, 2, 6), 1e-6);
		assertEquals(5, VectorMath.distance(new Vector2(1, 2), new Vector2(4, 6)), 1e-6);
	}

	/** A delayed play during a sound's cooldown lists it once, and an updatable is updated until it says it is done. */
	@Test
	public void soundsAndUpdatablesTickOncePerFrame() {
		start();
		onRender(() -> {
			State.soundEnabled = true;
			Sounds.InternalSound sound = Sounds.shuriken;
			sound.play(1f);
			sound.play(1f, 3); // as a shuriken swipe queues its second throw's sound
			assertEquals(1, Collections.frequency(Sounds.sounds, sound));
			for (int i = 0; i < 5; i++) Sounds.update();
			assertFalse(Sounds.sounds.contains(sound));
			sound.play(1f);
			assertTrue(Sounds.sounds.contains(sound));
		});
		int[] updates = { 0 };
		Updater.init();
		Updater.addToUpdateList(new UpdatableI() {
			public void frameUpdate() { updates[0]++; }
			public boolean finishedUpdating() { return updates[0] == 2; }
		});
		for (int i = 0; i < 3; i++) Updater.update();
		assertEquals(2, updates[0]);
	}

	/** The small 6 ends where the 7 starts, and reloaded bomb art draws napalm from the new explosion texture. */
	@Test
	public void smallSixAndReloadedNapalm() {
		start();
		onRender(() -> {
			Art.loadScoreFontsAndWool();
			TextureRegion six = Art.getNumTextureRegion('6', Art.SCORE_SMALL), seven = Art.getNumTextureRegion('7', Art.SCORE_SMALL);
			assertEquals(seven.getRegionX(), six.getRegionX() + six.getRegionWidth());
			Art.loadBombsAndExplosions();
			Art.unloadBombsAndExplosions();
			Art.loadBombsAndExplosions();
			assertSame(Art.explosion.getTexture(), ((TextureRegion)Art.napalmAni.getKeyFrame(0)).getTexture());
		});
	}

	@Test
	public void combosAchievementsRamsAndTripleWool() {
		start();
		List<String> reported = Collections.synchronizedList(new ArrayList<String>());
		GameScreen spare = onRender(() -> {
			ActionResolver platform = Game.actionResolver;
			Game.actionResolver = (ActionResolver)Proxy.newProxyInstance(getClass().getClassLoader(), new Class<?>[] { ActionResolver.class },
				(proxy, method, args) -> {
					if (method.getName().equals("achievementUnlocked")) reported.add((String)args[0]);
					return method.invoke(platform, args);
				});
			// Sheep need a game screen with its HUD: their wool flies to its wool bar.
			return spareGame();
		});
		onRender(() -> {
			Combo combo = new Combo(spare);
			Sheep first = sheep(spare, Sheep.WHITE), second = sheep(spare, Sheep.WHITE);
			first.addToCombo(combo);
			second.addToCombo(combo);
			combo.cleanupCombo();
			assertNull(first.combo);
			assertTrue(combo.sheeps.isEmpty());

			Combo blast = new Combo(spare);
			Sheep ram = sheep(spare, Sheep.RAM);
			ram.hitByBomb(ram.x, ram.y, 0, 2, Bomb.NORMAL, blast);
			assertSame(blast, ram.combo);
			assertTrue(blast.sheeps.contains(ram));
		});
		frames(2); // the platform's ofAchSuccess reply
		onRender(() -> {
			Combo later = new Combo(spare);
			sheep(spare, Sheep.WHITE).addToCombo(later);
			later.cleanupCombo();
		});
		assertEquals(1, Collections.frequency(reported, AchievementManager.itBegins_id));

		// Bought wool triples what a level earns.
		onRender(() -> {
			Game game = screen().game;
			game.boughtWool(15000);
			GameScreen level = new GameScreen(Art.grassBG);
			game.setScreen(level);
			level.playLevel(Data.grassWorld.get(0));
		});
		waitForScreen(LevelIntroScreen.class);
		frames(30);
		tap(240, 735); // Play
		GameScreen level = waitForScreen(GameScreen.class);
		onRender(() -> {
			level.sheepExplode(0, 0, Sheep.WHITE, 0);
			level.sheepExplode(0, 0, Sheep.WHITE, 0);
			level.shortcircuitLevelOver();
		});
		waitForScreen(LevelSynopsisScreen.class);
		frames(10); // the wool server's replies
		assertEquals(15000 + 2 * 3, (int)onRender(State::getTotalWool));
	}

	/** The art that the game draws numbers and names on is plain: no placeholder word covers them. */
	@Test
	public void artUnderLabelsCarriesNoWord() {
		start();
		onRender(() -> {
			Art.loadUpgradeScreen();
			Art.loadWorldSelect();
			Art.loadButtonsAndSynopsis();
			for (TextureRegion region : new TextureRegion[] { Art.fullStarBig, Art.emptyStarBig, Art.woolPile, Art.upgradeListItem,
					Art.unlockListItem, Art.upgradeBarItem, Art.grassLevelPane, Art.darkLevelPane, Art.iceLevelPane }) {
				Pixmap pixmap = new Pixmap(((FileTextureData) region.getTexture().getTextureData()).getFileHandle());
				Set<Integer> colours = new HashSet<>();
				int top = Math.round(Math.min(region.getV(), region.getV2()) * pixmap.getHeight()); // woolPile is flipped
				for (int x = region.getRegionX(); x < region.getRegionX() + region.getRegionWidth(); x++)
					for (int y = top; y < top + region.getRegionHeight(); y++)
						if ((pixmap.getPixel(x, y) & 0xff) == 0xff) colours.add(pixmap.getPixel(x, y));
				pixmap.dispose();
				assertEquals(1, colours.size());
			}
		});
	}

	private static Sheep sheep(GameScreen game, int type) {
		return game.spawnSheep(type, 0, 0, 0, 100, 200, 2, 0);
	}

	/** A near head-on hit passes momentum when contact and travel lie either side of angle 0; an ice cube sheep takes ice once. */
	@Test
	public void headOnHitsAcrossAngleZeroPassMomentumAndIceCubesTakeIceOnce() {
		start();
		onRender(() -> {
			GameScreen game = spareGame();
			Sheep mover = sheep(game, Sheep.WHITE), hit = sheep(game, Sheep.WHITE);
			mover.x = 100; mover.y = 100; hit.x = 130; hit.y = 100.5f; // contact just above 0
			mover.setVelocity(3, -0.03f); // travel just below 2π
			hit.setVelocity(0, 0);
			mover.collideSheeps(hit);
			assertTrue((float)field(hit, "auxVelX") > 2);

			Ice cube = new Ice(100, 100, game), other = new Ice(130, 100.5f, game);
			cube.auxVelX = 3; cube.auxVelY = -0.03f;
			cube.collideObjects(other);
			assertTrue(other.auxVelX > 2);

			Sheep iceCube = sheep(game, Sheep.ICE);
			assertTrue(iceCube.applyIce(new Ice(iceCube.x, iceCube.y, game)));
			float iced = iceCube.speed;
			assertFalse(iceCube.applyIce(new Ice(iceCube.x, iceCube.y, game)));
			assertEquals(iced, iceCube.speed, 0);
		});
	}
}
