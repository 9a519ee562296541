// Stands in for the Tapjoy SDK's connect listener: the result of TapjoyConnect.requestTapjoyConnect.
package com.tapjoy;

public interface TapjoyConnectNotifier {
	void connectResult(boolean success);
}
