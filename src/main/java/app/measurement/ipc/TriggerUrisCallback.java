package app.measurement.ipc;

import android.os.IInterface;

import com.google.android.gms.measurement.internal.zb_2;

import java.util.List;

/**
 * Receives the list of trigger URIs over transaction code 2.
 */
public interface TriggerUrisCallback extends IInterface {
	void onTriggerUris(List<zb_2> triggerUris);
}
