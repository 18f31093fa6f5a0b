package app.measurement.ipc;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.gc_2;

/**
 * Receives the upload result over transaction code 2.
 */
public interface UploadBatchesCallback extends IInterface {
	void onBatchesUploaded(gc_2 result);
}
