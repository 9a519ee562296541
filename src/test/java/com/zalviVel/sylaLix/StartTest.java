package com.zalviVel.sylaLix;

import static org.junit.Assert.assertTrue;

import com.sylaLix.screen.LoadingScreen;
import com.sylaLix.screen.TitleScreen;
import org.junit.Test;

public class StartTest extends GameTest {
	@Test
	public void startReachesLoadingScreenAndTapSkipsToTitle() {
		start();
		assertTrue(screen() instanceof LoadingScreen);
		tap(240, 400);
		waitForScreen(TitleScreen.class);
	}
}
