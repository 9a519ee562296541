package com.zalviVel.sylaLix;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;
import java.util.stream.Stream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the game as Android would and returns when its window is closed: xvfb-run -a mvn -q test -Dtest=Launcher
 * As a phone keeps an app's data, the start keeps the app's files/ and shared_prefs/ between runs in APP_DATA; without
 * that folder the start is a fresh install.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
	static final File APP_DATA = new File("appdata");
	private static final String[] KEPT = { "files", "shared_prefs" };

	@Test
	public void launch() throws InterruptedException, IOException {
		File dataDir = RuntimeEnvironment.getApplication().getDataDir();
		copyKept(APP_DATA, dataDir);
		ActivityController<AndroidGame> controller = Robolectric.buildActivity(AndroidGame.class).setup();
		while (!controller.get().isFinishing()) {
			shadowOf(Looper.getMainLooper()).idle();
			Thread.sleep(10);
		}
		controller.pause().stop().destroy();
		copyKept(dataDir, APP_DATA);
	}

	/** Replaces the kept folders under to with those under from; an absent folder under from is left out. */
	static void copyKept(File from, File to) throws IOException {
		Files.createDirectories(to.toPath());
		for (String name : KEPT) {
			Path source = from.toPath().resolve(name), target = to.toPath().resolve(name);
			if (Files.exists(target)) try (Stream<Path> old = Files.walk(target)) {
				for (Path path : (Iterable<Path>) old.sorted(Comparator.reverseOrder())::iterator) Files.delete(path);
			}
			if (Files.exists(source)) try (Stream<Path> files = Files.walk(source)) {
				for (Path path : (Iterable<Path>) files::iterator) Files.copy(path, target.resolve(source.relativize(path).toString()));
			}
		}
	}
}
