/*
 * Declares a callback that receives a logged event's origin, name, parameters and timestamp.
 */
package app.measurement.ipc;

import android.os.Bundle;

public interface EventHandler {
	void onEventLogged(String eventOrigin, String eventName, Bundle eventParams, long timestamp);
}
