/*
 * Receives TriggerUrisCallback transactions. Code 2 is the only one handled: it rebuilds the list
 * with zb_2.CREATOR and passes it to onTriggerUris, which a subclass implements. Every other code
 * returns false.
 */
package app.measurement.ipc;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.internal.zb_2;

import java.util.ArrayList;

public abstract class TriggerUrisCallbackStub extends com.google.android.gms.internal.measurement.a1_2 implements TriggerUrisCallback {
	public TriggerUrisCallbackStub() {
		super("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
	}

	@Override
	protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
		if(code == 2) {
			final ArrayList triggerUris = data.createTypedArrayList(zb_2.CREATOR);
			z0_2.f(data);
			// Nothing is written to reply here, unlike the cases in MeasurementServiceStub.
			this.onTriggerUris(triggerUris);
			return true;
		} else {
			return false;
		}
	}
}
