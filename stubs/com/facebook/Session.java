// Stands in for the Facebook SDK's Session (login, logout) and its status-update post. Opening always succeeds; a post
// succeeds through an open session and is kept in statusUpdates.
package com.facebook;

import android.app.Activity;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class Session {
	public interface StatusCallback {
		void call(Session session);
	}

	public interface PostCallback {
		void onCompleted(boolean success);
	}

	public static final List<String> statusUpdates = Collections.synchronizedList(new ArrayList<String>());
	private static Session activeSession;
	private volatile boolean opened;

	/** Opens a session, or keeps the one already open, and hands it to the callback. */
	public static Session openActiveSession(Activity activity, boolean allowLoginUI, StatusCallback callback) {
		if (activeSession == null || !activeSession.opened) {
			activeSession = new Session();
			activeSession.opened = true;
		}
		callback.call(activeSession);
		return activeSession;
	}

	public static Session getActiveSession() {
		return activeSession;
	}

	public boolean isOpened() {
		return opened;
	}

	public void closeAndClearTokenInformation() {
		opened = false;
	}

	public void postStatusUpdate(String message, PostCallback callback) {
		if (opened) statusUpdates.add(message);
		callback.onCompleted(opened);
	}
}
