// Stands in for libGDX's Android backend (com.badlogic.gdx.backends.android.AndroidApplication), which needs a
// device's EGL. The listener runs in a 480x800 window of libGDX's desktop backend (gdx-backend-lwjgl3) on its own
// thread, with preferences in the activity's files dir. The activity's life, its BACK and MENU keys and the window's
// Escape key (as BACK) reach the listener on that thread; closing the window finishes the activity.
package com.badlogic.gdx.backends.android;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.View;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Files.FileType;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Input;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Window;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.lwjgl.glfw.GLFW;
import org.lwjgl.glfw.GLFWKeyCallback;

public class AndroidApplication extends Activity {
	private Lwjgl3Application application;
	private final CountDownLatch started = new CountDownLatch(1);
	private Thread renderThread;
	private GLFWKeyCallback escapeKey;
	private boolean firstResume = true;

	public View initializeForView(final ApplicationListener listener, AndroidApplicationConfiguration config) {
		final Lwjgl3ApplicationConfiguration window = new Lwjgl3ApplicationConfiguration();
		window.setTitle(getTitle().toString());
		window.setWindowedMode(480, 800);
		window.setResizable(false);
		window.setForegroundFPS(60);
		window.setPreferencesConfig(getFilesDir().getAbsolutePath(), FileType.Absolute);
		// The window calls pause() again when it closes after the activity's onPause.
		final ApplicationListener device = new ApplicationListener() {
			boolean paused;
			public void create() { listener.create(); }
			public void resize(int width, int height) { listener.resize(width, height); }
			public void render() { listener.render(); }
			public void pause() { if (!paused) listener.pause(); paused = true; }
			public void resume() { if (paused) listener.resume(); paused = false; }
			public void dispose() { listener.dispose(); }
		};
		renderThread = new Thread(() -> {
			try {
				new Lwjgl3Application(device, window) {
					public Lwjgl3Input createInput(Lwjgl3Window window) {
						Lwjgl3Input input = super.createInput(window);
						final GLFWKeyCallback keys = GLFW.glfwSetKeyCallback(window.getWindowHandle(), null);
						escapeKey = GLFWKeyCallback.create((handle, key, scancode, action, mods) -> {
							if (key != GLFW.GLFW_KEY_ESCAPE) keys.invoke(handle, key, scancode, action, mods);
							else if (action != GLFW.GLFW_REPEAT) key(Keys.BACK, action == GLFW.GLFW_PRESS);
						});
						GLFW.glfwSetKeyCallback(window.getWindowHandle(), escapeKey);
						application = this;
						started.countDown();
						return input;
					}
				};
			} finally {
				started.countDown();
				if (escapeKey != null) escapeKey.free();
				// Lwjgl3Application frees its GLFW error callback but leaves it set; the next launch would read it.
				GLFW.nglfwSetErrorCallback(0);
				runOnUiThread(() -> { if (!isFinishing() && !isDestroyed()) finish(); });
			}
		}, "GLThread");
		renderThread.setDaemon(true);
		renderThread.start();
		// As on a device, Gdx.app is this game's once the view is made.
		try {
			started.await();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
		return new View(this);
	}

	/** Runs on the render thread and waits for it, as the real backend waits for its GL thread. */
	private void onRenderThread(final Runnable runnable) {
		if (application == null) return;
		final CountDownLatch done = new CountDownLatch(1);
		try {
			application.postRunnable(() -> { runnable.run(); done.countDown(); });
			while (renderThread.isAlive() && !done.await(10, TimeUnit.MILLISECONDS));
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	private static void key(int keycode, boolean down) {
		InputProcessor processor = Gdx.input.getInputProcessor();
		if (processor == null) return;
		if (down) processor.keyDown(keycode);
		else processor.keyUp(keycode);
	}

	protected void onPause() {
		super.onPause();
		onRenderThread(() -> Gdx.app.getApplicationListener().pause());
	}

	protected void onResume() {
		super.onResume();
		if (firstResume) firstResume = false;
		else onRenderThread(() -> Gdx.app.getApplicationListener().resume());
	}

	protected void onDestroy() {
		super.onDestroy();
		if (application == null) return;
		onRenderThread(() -> Gdx.app.exit());
		try {
			renderThread.join();
		} catch (InterruptedException e) {
			throw new RuntimeException(e);
		}
	}

	// libGDX's key codes are Android's.
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyDown(keyCode, event);
		onRenderThread(() -> key(keyCode, true));
		return true;
	}

	public boolean onKeyUp(int keyCode, KeyEvent event) {
		if (keyCode != KeyEvent.KEYCODE_BACK && keyCode != KeyEvent.KEYCODE_MENU) return super.onKeyUp(keyCode, event);
		onRenderThread(() -> key(keyCode, false));
		return true;
	}
}
