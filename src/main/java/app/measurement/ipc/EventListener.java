/*
 * Declares a callback that receives an event's origin, name, parameters and timestamp.
 */
package app.measurement.ipc;

import android.os.Bundle;

public interface EventListener {
	void onEvent(String eventOrigin, String eventName, Bundle eventParams, long timestamp);
}
