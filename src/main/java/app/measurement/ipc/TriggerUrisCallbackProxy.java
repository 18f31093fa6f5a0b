/*
 * Sends onTriggerUris across a binder. The constructor binds the ITriggerUrisCallback descriptor,
 * and each call writes the list into the Parcel returned by a and hands it to m1 with code 2, the
 * code TriggerUrisCallbackStub accepts.
 */
package app.measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.measurement.internal.zb_2;

import java.util.List;

public final class TriggerUrisCallbackProxy extends x0_2 implements TriggerUrisCallback {
	TriggerUrisCallbackProxy(IBinder binder) {
		super(binder, "com.google.android.gms.measurement.internal.ITriggerUrisCallback");
	}

	@Override
	public final void onTriggerUris(List<zb_2> triggerUris) {
		Parcel data = this.a();
		data.writeTypedList(triggerUris);
		this.m1(2, data);
	}
}
