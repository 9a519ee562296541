// Stands in for Google Play in-app billing (the IabHelper of Google's billing sample). A purchase answers unpaid and
// nothing is owned; only a test's own call to setNextPurchasePaid(true) lets the next purchase go through, and the
// product bought is then owned.
package com.android.vending.billing;

import android.app.Activity;
import android.content.Context;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

public class IabHelper {
	public interface OnIabPurchaseFinishedListener {
		void onIabPurchaseFinished(boolean paid, String sku);
	}

	public static final Set<String> ownedSkus = Collections.synchronizedSet(new HashSet<String>());
	private static volatile boolean nextPurchasePaid;

	public static void setNextPurchasePaid(boolean paid) {
		nextPurchasePaid = paid;
	}

	public IabHelper(Context context) {
	}

	public void launchPurchaseFlow(Activity activity, String sku, OnIabPurchaseFinishedListener listener) {
		boolean paid = nextPurchasePaid;
		nextPurchasePaid = false;
		if (paid) ownedSkus.add(sku);
		listener.onIabPurchaseFinished(paid, sku);
	}

	public boolean isOwned(String sku) {
		return ownedSkus.contains(sku);
	}
}
