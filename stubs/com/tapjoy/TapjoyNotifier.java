// Stands in for the Tapjoy SDK's tap-points listeners: the answer of a get, award or spend of tap points (the new
// balance), or the reason it failed.
package com.tapjoy;

public interface TapjoyNotifier {
	void getUpdatePoints(int pointTotal);

	void getUpdatePointsFailed(String error);
}
