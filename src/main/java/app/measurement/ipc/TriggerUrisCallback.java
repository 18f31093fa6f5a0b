/*
 * Declares a binder callback that receives a list of Parcelable trigger entries.
 */
package app.measurement.ipc;

import android.os.IInterface;

import android.os.Parcelable;

import java.util.List;

public interface TriggerUrisCallback extends IInterface {
	void onTriggerUris(List<? extends Parcelable> triggerUris);
}
