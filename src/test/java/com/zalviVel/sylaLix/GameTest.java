package com.zalviVel.sylaLix;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.sylaLix.Art;
import com.sylaLix.Game;
import com.sylaLix.InputBaams;
import com.sylaLix.screen.GameScreen;
import com.sylaLix.screen.Screen;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts AndroidGame as the platform does and drives the running game through its own input
 * processor on the render thread. Screen coordinates are y-down pixels of the 480x800 window.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class GameTest {
	protected ActivityController<AndroidGame> controller;
	protected AndroidGame activity;
	private final AtomicReference<Throwable> crash = new AtomicReference<>();

	@Before
	public void watchRenderThread() {
		Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crash.compareAndSet(null, e));
	}

	/** Starts the program; each test starts with a fresh files dir (a fresh install). */
	protected void start() {
		controller = Robolectric.buildActivity(AndroidGame.class).create();
		activity = controller.get();
		// Holds the game after its first frame until the activity is up, so no screen runs ahead.
		CountDownLatch up = new CountDownLatch(1);
		Gdx.app.postRunnable(() -> {
			try {
				up.await();
			} catch (InterruptedException e) {
				throw new RuntimeException(e);
			}
		});
		controller.start().postCreate(null).resume().visible().topActivityResumed(true);
		up.countDown();
		waitFor(() -> screen() != null);
	}

	/** Closes the window as the player would, and waits until the activity has gone. */
	protected void stop() {
		controller.pause().stop().destroy();
		controller = null;
	}

	/** Closes and starts the program again, keeping its files. */
	protected void restart() {
		stop();
		start();
	}

	@After
	public void closeGame() {
		if (controller != null) stop();
		if (crash.get() != null) throw new AssertionError("render thread failed", crash.get());
	}

	/** Runs on the render thread between frames and returns the result, pumping the main looper. */
	protected <T> T onRender(Callable<T> call) {
		AtomicReference<Object> result = new AtomicReference<>();
		Gdx.app.postRunnable(() -> {
			try {
				result.set(new Object[] { call.call() });
			} catch (Throwable e) {
				result.set(e);
			}
		});
		long end = System.currentTimeMillis() + 20000;
		while (result.get() == null) {
			idle();
			if (crash.get() != null) throw new AssertionError("render thread failed", crash.get());
			if (System.currentTimeMillis() > end) fail("render thread did not answer");
		}
		if (result.get() instanceof Throwable) throw new AssertionError((Throwable) result.get());
		@SuppressWarnings("unchecked") T value = (T) ((Object[]) result.get())[0];
		return value;
	}

	protected void onRender(Runnable run) {
		onRender(() -> { run.run(); return null; });
	}

	/** Waits, frame by frame, until the condition holds on the render thread. */
	protected void waitFor(Callable<Boolean> condition) {
		long end = System.currentTimeMillis() + 30000;
		while (!Boolean.TRUE.equals(onRender(condition))) {
			assertTrue("timed out waiting", System.currentTimeMillis() < end);
		}
	}

	/** Lets the game run for some frames. */
	protected void frames(int count) {
		long frame = Gdx.graphics.getFrameId();
		waitFor(() -> Gdx.graphics.getFrameId() >= frame + count);
	}

	protected void idle() {
		shadowOf(Looper.getMainLooper()).idle();
		try {
			Thread.sleep(5);
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	protected static InputBaams input() {
		return (InputBaams) Gdx.input.getInputProcessor();
	}

	protected Screen screen() {
		return Gdx.input == null || input() == null ? null : input().screen;
	}

	/** Waits until the current screen is of the given class and returns it. */
	protected <T extends Screen> T waitForScreen(Class<T> type) {
		Screen[] seen = new Screen[1];
		waitFor(() -> type.isInstance(seen[0] = screen()));
		return type.cast(seen[0]);
	}

	/** A touch and release at one point. */
	protected void tap(int x, int y) {
		onRender(() -> {
			input().touchDown(x, y, 0, 0);
			input().touchUp(x, y, 0, 0);
		});
	}

	/** A swipe from (x1, y1) to (x2, y2) in ten moves. */
	protected void swipe(int x1, int y1, int x2, int y2) {
		onRender(() -> {
			input().touchDown(x1, y1, 0, 0);
			for (int i = 1; i <= 10; i++) input().touchDragged(x1 + (x2 - x1) * i / 10, y1 + (y2 - y1) * i / 10, 0);
			input().touchUp(x2, y2, 0, 0);
		});
	}

	/** Taps the middle of an actor; its stage place is summed up its parents (stage y-up, screen y-down). */
	protected void tapActor(Callable<Actor> find) {
		int[] p = onRender(() -> {
			Actor a = find.call();
			float x = a.x + a.width / 2, y = a.y + a.height / 2;
			for (Group g = a.parent; g != null; g = g.parent) {
				x += g.x;
				y += g.y;
			}
			return new int[] { (int) x, Game.DEVICE_HEIGHT - (int) y };
		});
		tap(p[0], p[1]);
	}

	/** A game screen with its HUD beside the running one, as sheep need; called on the render thread. */
	protected GameScreen spareGame() {
		GameScreen game = new GameScreen(Art.grassBG);
		game.init(screen().game);
		game.setUpGui();
		return game;
	}

	/** The phone's Back key, through the activity. */
	protected void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
	}

	/** A field of the game's code, private or not, declared in the object's class or above it. */
	@SuppressWarnings("unchecked")
	protected static <T> T field(Object owner, String name) {
		for (Class<?> type = owner.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field field = type.getDeclaredField(name);
				field.setAccessible(true);
				return (T) field.get(owner);
			} catch (NoSuchFieldException e) {
				// declared further up
			} catch (IllegalAccessException e) {
				throw new AssertionError(e);
			}
		}
		throw new AssertionError("no field " + name);
	}

	/** A snapshot of a scene2d group's children. */
	protected static List<Actor> children(Group group) {
		return new ArrayList<>(GameTest.<List<Actor>>field(group, "children"));
	}
}
