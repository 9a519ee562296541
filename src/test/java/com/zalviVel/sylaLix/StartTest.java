package com.zalviVel.sylaLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.sylaLix.State;
import com.sylaLix.screen.LoadingScreen;
import com.sylaLix.screen.TitleScreen;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class StartTest extends GameTest {
	@Test
	public void startReachesLoadingScreenAndTapSkipsToTitle() {
		start();
		assertTrue(screen() instanceof LoadingScreen);
		tap(240, 400);
		waitForScreen(TitleScreen.class);
	}

	/** The start keeps the app's data as a phone does: a new run with a fresh data dir is a later start. */
	@Test
	public void launcherKeepsAppDataBetweenStarts() throws IOException {
		File dataDir = RuntimeEnvironment.getApplication().getDataDir();
		File kept = new File(Files.createTempDirectory("kept").toFile(), "appdata"), empty = Files.createTempDirectory("fresh").toFile();
		Launcher.copyKept(kept, dataDir);
		start();
		stop();
		Launcher.copyKept(dataDir, kept);
		Launcher.copyKept(empty, dataDir); // the next run's data dir
		assertTrue(new File(kept, "files").isDirectory());
		Launcher.copyKept(kept, dataDir);
		start();
		assertEquals(2, State.timesOpened);
	}
}
