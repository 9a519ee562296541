// Stands in for the Tapjoy SDK's display-ad listener: receives the ad's View, or the reason there is none.
package com.tapjoy;

import android.view.View;

public interface TapjoyDisplayAdNotifier {
	void getDisplayAdResponse(View adView);

	void getDisplayAdResponseFailed(String error);
}
