/*
 * Holds a Parcelable in a public final delegate field set at construction.
 */
package app.measurement.ipc;

import android.os.Parcelable;

public final class ServiceHolder {
	public final Parcelable delegate;

	public ServiceHolder(Parcelable delegate, String name, long timestamp) {
		this.delegate = delegate;
	}
}
