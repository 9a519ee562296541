// Stands in for the Tapjoy SDK's TapjoyConnect: connect, the virtual-currency server (tap points), display ads,
// offer wall and featured ad. The point balance lives in the app's SharedPreferences "tapjoy" (key "points"), so it
// survives a restart of the app; get, award and spend change it, and spending more than the balance fails. A display
// ad is a plain View; the offer wall and the featured ad show nothing and are only counted.
package com.tapjoy;

import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;

public class TapjoyConnect {
	private static TapjoyConnect instance;
	public static int offerWallsShown, featuredAdsShown;
	private final Context context;
	private final SharedPreferences store;

	private TapjoyConnect(Context context) {
		this.context = context;
		store = context.getSharedPreferences("tapjoy", Context.MODE_PRIVATE);
	}

	public static void requestTapjoyConnect(Context context, TapjoyConnectNotifier notifier) {
		instance = new TapjoyConnect(context);
		notifier.connectResult(true);
	}

	public static TapjoyConnect getTapjoyConnectInstance() {
		return instance;
	}

	public synchronized void getTapPoints(TapjoyNotifier notifier) {
		notifier.getUpdatePoints(store.getInt("points", 0));
	}

	public synchronized void awardTapPoints(int amount, TapjoyNotifier notifier) {
		int points = store.getInt("points", 0) + amount;
		store.edit().putInt("points", points).commit();
		notifier.getUpdatePoints(points);
	}

	public synchronized void spendTapPoints(int amount, TapjoyNotifier notifier) {
		int points = store.getInt("points", 0);
		if (amount > points) {
			notifier.getUpdatePointsFailed("Balance too low");
			return;
		}
		store.edit().putInt("points", points - amount).commit();
		notifier.getUpdatePoints(points - amount);
	}

	public void getDisplayAd(TapjoyDisplayAdNotifier notifier) {
		notifier.getDisplayAdResponse(new View(context));
	}

	public void showOffers() {
		offerWallsShown++;
	}

	public void showFeaturedAppFullScreenAd() {
		featuredAdsShown++;
	}
}
