/*
 * Declares a binder callback that receives one Parcelable upload result.
 */
package app.measurement.ipc;

import android.os.IInterface;

import android.os.Parcelable;

public interface UploadBatchesCallback extends IInterface {
	void onBatchesUploaded(Parcelable result);
}
