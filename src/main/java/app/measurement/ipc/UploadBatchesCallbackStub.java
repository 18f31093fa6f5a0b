package app.measurement.ipc;

import android.os.Parcel;

import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.internal.gc_2;

/**
 * Receives UploadBatchesCallback transactions. Only code 2 is handled: it reads a gc_2 with its
 * CREATOR and passes it to onBatchesUploaded, which a subclass implements. Any other code returns
 * false, and reply is never written.
 */
public abstract class UploadBatchesCallbackStub extends com.google.android.gms.internal.measurement.a1_2 implements UploadBatchesCallback {
	public UploadBatchesCallbackStub() {
		super("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
	}

	@Override
	protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
		if(code != 2) {
			return false;
		} else {
			final gc_2 result = z0_2.a(data, gc_2.CREATOR);
			z0_2.f(data);
			this.onBatchesUploaded(result);
			return true;
		}
	}
}
