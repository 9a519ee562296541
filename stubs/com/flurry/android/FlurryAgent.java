// Stands in for Flurry Analytics' FlurryAgent (sessions, events). It accepts what it is given and keeps it: whether a
// session is open, how many were started, and each event in order with its parameters (events.get(i) goes with
// eventParameters.get(i); an event without parameters has an empty map).
package com.flurry.android;

import android.content.Context;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public class FlurryAgent {
	public static volatile boolean sessionActive;
	public static int sessionsStarted;
	public static final List<String> events = new ArrayList<String>();
	public static final List<Map<String, String>> eventParameters = new ArrayList<Map<String, String>>();

	public static synchronized void onStartSession(Context context) {
		sessionActive = true;
		sessionsStarted++;
	}

	public static void onEndSession(Context context) {
		sessionActive = false;
	}

	public static void logEvent(String eventId) {
		logEvent(eventId, Collections.<String, String>emptyMap());
	}

	public static synchronized void logEvent(String eventId, Map<String, String> parameters) {
		events.add(eventId);
		eventParameters.add(parameters);
	}
}
