// Stands in for OpenFeint (achievements, leaderboards, dashboard). It accepts what it is given, answers as the service
// does on success, and keeps what it received: the achievements unlocked, the scores per leaderboard, the dashboard
// openings.
package com.openfeint.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class OpenFeint {
	public interface UnlockCB {
		void onSuccess(boolean newUnlock);
	}

	public static final List<String> unlockedAchievements = new ArrayList<String>();
	public static final Map<String, List<Long>> submittedScores = new HashMap<String, List<Long>>();
	public static int dashboardsOpened;

	public static synchronized void unlockAchievement(String achievementId, UnlockCB cb) {
		boolean newUnlock = !unlockedAchievements.contains(achievementId);
		if (newUnlock) unlockedAchievements.add(achievementId);
		cb.onSuccess(newUnlock);
	}

	public static synchronized void submitScore(String leaderboardId, long score) {
		submittedScores.computeIfAbsent(leaderboardId, id -> new ArrayList<Long>()).add(score);
	}

	public static void openDashboard() {
		dashboardsOpened++;
	}
}
