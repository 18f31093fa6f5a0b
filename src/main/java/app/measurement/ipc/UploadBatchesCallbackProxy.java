/*
 * Sends onBatchesUploaded across a binder. The constructor binds the IUploadBatchesCallback
 * descriptor, and each call writes the result through z0_2.d into the Parcel returned by a, then
 * hands it to m1 with code 2, the code UploadBatchesCallbackStub accepts.
 */
package app.measurement.ipc;

import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.x0_2;
import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.internal.gc_2;

public final class UploadBatchesCallbackProxy extends x0_2 implements UploadBatchesCallback {
	UploadBatchesCallbackProxy(IBinder binder) {
		super(binder, "com.google.android.gms.measurement.internal.IUploadBatchesCallback");
	}

	@Override
	public final void onBatchesUploaded(gc_2 result) {
		Parcel data = this.a();
		z0_2.d(data, result);
		this.m1(2, data);
	}
}
