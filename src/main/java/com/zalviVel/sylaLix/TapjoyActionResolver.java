/*
 * Receives display ads from the Tapjoy SDK and adds the returned view to the game's layout; failed
 * requests are ignored.
 */
package com.zalviVel.sylaLix;

import android.content.Context;
import android.view.View;

import com.tapjoy.TapjoyDisplayAdNotifier;

public class TapjoyActionResolver implements TapjoyDisplayAdNotifier{
	
	Context context;
	AndroidGame aGame;
	
	public TapjoyActionResolver(Context _context, AndroidGame _aGame) {
		this.context = _context;
		this.aGame = _aGame;
	}

	@Override
	public void getDisplayAdResponse(View adView) {
		// Requires aGame and its layout to exist when the response arrives.
		aGame.layout.addView(adView);
	}

	@Override
	public void getDisplayAdResponseFailed(String error) {
	}
}
