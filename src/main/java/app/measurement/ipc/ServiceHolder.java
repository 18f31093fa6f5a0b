package app.measurement.ipc;

import safeparcel.BaseParcelable;

public final class ServiceHolder {
	/**
	 * Holds the delegate passed in; it is final, so it is set once.
	 */
	public final BaseParcelable delegate;

	public ServiceHolder(BaseParcelable delegate, String name, long timestamp) {
		this.delegate = delegate;
	}
}
