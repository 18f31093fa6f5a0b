/*
 * Declares the operations that MeasurementServiceStub serves over a binder: logging and handling
 * events, setting and querying user and conditional properties, consent, sessions, default event
 * parameters, triggers, storage and batch uploads. Most calls take an ad_2 argument; the others
 * name the target by an appId string or take only the property they act on. Two calls,
 * registerTriggerUris and uploadBatches, hand their outcome back through a TriggerUrisCallback or
 * UploadBatchesCallback argument instead of a return value.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IInterface;

import com.google.android.gms.measurement.internal.ad_2;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.i0_2;
import com.google.android.gms.measurement.internal.i_2;
import com.google.android.gms.measurement.internal.yc_2;
import com.google.android.gms.measurement.internal.zb_2;

import java.util.List;

public interface MeasurementService extends IInterface {
	void resetData(com.google.android.gms.measurement.internal.ad_2 appInfo);

	void setUserProperty(yc_2 property, ad_2 appInfo);

	List<yc_2> findUserProperties(String appId, String origin, String name, boolean includeAll);

	List<yc_2> getUserPropertyList(ad_2 appInfo, boolean includeAll);

	void logEvent(i0_2 event, ad_2 appInfo);

	void startSession(ad_2 appInfo);

	void registerApp(ad_2 appInfo);

	void disconnect(ad_2 appInfo);

	List<i_2> getConditionalUserProperties(String origin, String name, ad_2 appInfo);

	byte[] getEventBytes(i0_2 event, String appId);

	void flushQueue(ad_2 appInfo);

	void runUploadBatches(ad_2 appInfo);

	void registerTriggerUris(ad_2 appInfo, Bundle params, TriggerUrisCallback callback);

	void setConsent(long timestamp, String name, String origin, String appId);

	void handleEvent(i0_2 event, String appId, String origin);

	void clearStorage(ad_2 appInfo);

	SessionInfo getSessionInfo(com.google.android.gms.measurement.internal.ad_2 appInfo);

	List<i_2> findConditionalProperties(String appId, String origin, String name);

	void setDefaultEventParams(Bundle params, ad_2 appInfo);

	List<yc_2> queryUserProperties(String origin, String name, boolean includeAll, ad_2 appInfo);

	/**
	 * The codes travel as an IntegerListParcel, so IntegerListParcel.of is how a list of
	 * CodedValue entries is prepared for this call.
	 */
	void uploadBatches(ad_2 appInfo, IntegerListParcel codes, UploadBatchesCallback callback);

	String getAppInstanceId(ad_2 appInfo);

	void clearConditionalProperty(i_2 conditionalProperty);

	List<zb_2> queryTriggers(ad_2 appInfo, Bundle params);

	void setConditionalProperty(i_2 conditionalProperty, ad_2 appInfo);

	void setEventListener(ad_2 appInfo, g_2 listener);
}
