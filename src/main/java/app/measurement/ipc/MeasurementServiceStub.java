/*
 * Dispatches incoming binder transactions for the measurement service. The method a maps each
 * transaction code to one MeasurementService method, reads that method's arguments from data in a
 * fixed order, calls the abstract method a subclass implements, and then writes a no-exception
 * marker and any result into reply. Two cases also turn a received binder into a callback object,
 * using a local instance when one exists in this process and a proxy otherwise.
 */
package app.measurement.ipc;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

import com.google.android.gms.internal.measurement.z0_2;
import com.google.android.gms.measurement.internal.ad_2;
import com.google.android.gms.measurement.internal.g_2;
import com.google.android.gms.measurement.internal.i0_2;
import com.google.android.gms.measurement.internal.i_2;
import com.google.android.gms.measurement.internal.yc_2;

import java.util.List;

public abstract class MeasurementServiceStub extends com.google.android.gms.internal.measurement.a1_2 implements MeasurementService {
	public MeasurementServiceStub() {
	super("com.google.android.gms.measurement.internal.IMeasurementService");
	}

	@Override
	protected final boolean a(int code, Parcel data, Parcel reply, int flags) {
		// Both callback locals start null and are set only in cases 29 and 31 when a non-null
		// binder arrives.
		TriggerUrisCallback triggerUrisCallback = null;
		UploadBatchesCallback uploadBatchesCallback = null;
		switch(code) {
			case 1: {
				i0_2 event = z0_2.a(data, i0_2.CREATOR);
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				// Every case calls z0_2.f after its last read from data and before invoking the
				// service method.
				z0_2.f(data);
				this.logEvent(event, appInfo);
				// The no-exception marker is always written before any result; if a service method
				// throws, the exception leaves a before reply is written.
				reply.writeNoException();
				break;
			}
			case 2: {
				final yc_2 property = z0_2.a(data, yc_2.CREATOR);
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.setUserProperty(property, appInfo);
				reply.writeNoException();
				break;
			}
			case 4: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.registerApp(appInfo);
				reply.writeNoException();
				break;
			}
			case 5: {
				i0_2 event = z0_2.a(data, i0_2.CREATOR);
				// Unlike most cases, the target here is named by an appId string and an origin
				// string read after the event, not by an ad_2.
				final String appId = data.readString();
				final String origin = data.readString();
				z0_2.f(data);
				this.handleEvent(event, appId, origin);
				reply.writeNoException();
				break;
			}
			case 6: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.disconnect(appInfo);
				reply.writeNoException();
				break;
			}
			case 7: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				// The boolean is read after the ad_2 here, whereas case 14 reads its boolean
				// before the ad_2; each case's layout is fixed on its own.
				boolean includeAll = z0_2.h(data);
				z0_2.f(data);
				final List properties = this.getUserPropertyList(appInfo, includeAll);
				reply.writeNoException();
				// writeTypedList writes -1 for a null list and otherwise a count followed by each
				// element, so callers can tell null from empty.
				reply.writeTypedList(properties);
				break;
			}
			case 9: {
				i0_2 event = z0_2.a(data, i0_2.CREATOR);
				final String appId = data.readString();
				z0_2.f(data);
				final byte[] bytes = this.getEventBytes(event, appId);
				reply.writeNoException();
				// A null byte array is written as length -1, which the reading side turns back
				// into null.
				reply.writeByteArray(bytes);
				break;
			}
			case 10: {
				// The long timestamp is read first, then name, origin and appId, matching
				// setConsent's parameter order.
				long timestamp = data.readLong();
				final String name = data.readString();
				final String origin = data.readString();
				final String appId = data.readString();
				z0_2.f(data);
				this.setConsent(timestamp, name, origin, appId);
				reply.writeNoException();
				break;
			}
			case 11: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				final String instanceId = this.getAppInstanceId(appInfo);
				reply.writeNoException();
				reply.writeString(instanceId);
				break;
			}
			case 12: {
				i_2 conditionalProperty = z0_2.a(data, i_2.CREATOR);
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.setConditionalProperty(conditionalProperty, appInfo);
				reply.writeNoException();
				break;
			}
			case 13: {
				final i_2 conditionalProperty = z0_2.a(data, i_2.CREATOR);
				z0_2.f(data);
				this.clearConditionalProperty(conditionalProperty);
				reply.writeNoException();
				break;
			}
			case 14: {
				// Here the two strings and the boolean come before the ad_2, the reverse of the
				// layout case 7 uses.
				final String origin = data.readString();
				final String name = data.readString();
				final boolean includeAll = z0_2.h(data);
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				final List properties = this.queryUserProperties(origin, name, includeAll, appInfo);
				reply.writeNoException();
				reply.writeTypedList(properties);
				break;
			}
			case 15: {
				// This case and case 17 read appId, origin and name as plain strings with no ad_2
				// at all.
				final String appId = data.readString();
				final String origin = data.readString();
				final String name = data.readString();
				boolean includeAll = z0_2.h(data);
				z0_2.f(data);
				final List properties = this.findUserProperties(appId, origin, name, includeAll);
				reply.writeNoException();
				reply.writeTypedList(properties);
				break;
			}
			case 16: {
				final String origin = data.readString();
				final String name = data.readString();
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				final List properties = this.getConditionalUserProperties(origin, name, appInfo);
				reply.writeNoException();
				reply.writeTypedList(properties);
				break;
			}
			case 17: {
				final String appId = data.readString();
				final String origin = data.readString();
				final String name = data.readString();
				z0_2.f(data);
				final List properties = this.findConditionalProperties(appId, origin, name);
				reply.writeNoException();
				reply.writeTypedList(properties);
				break;
			}
			case 18: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.flushQueue(appInfo);
				reply.writeNoException();
				break;
			}
			case 19: {
				final Bundle params = z0_2.a(data, Bundle.CREATOR);
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.setDefaultEventParams(params, appInfo);
				reply.writeNoException();
				break;
			}
			case 20: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.clearStorage(appInfo);
				reply.writeNoException();
				break;
			}
			case 21: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				final SessionInfo sessionInfo = this.getSessionInfo(appInfo);
				reply.writeNoException();
				// This is the only case that writes its result through z0_2.g; every other result
				// is written by a Parcel method directly.
				z0_2.g(reply, sessionInfo);
				break;
			}
			case 24: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				final Bundle params = z0_2.a(data, Bundle.CREATOR);
				z0_2.f(data);
				final List triggers = this.queryTriggers(appInfo, params);
				reply.writeNoException();
				reply.writeTypedList(triggers);
				break;
			}
			case 25: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.runUploadBatches(appInfo);
				reply.writeNoException();
				break;
			}
			case 26: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.resetData(appInfo);
				reply.writeNoException();
				break;
			}
			case 27: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				z0_2.f(data);
				this.startSession(appInfo);
				reply.writeNoException();
				break;
			}
			case 29: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				final IntegerListParcel codes = z0_2.a(data, IntegerListParcel.CREATOR);
				// The callback arrives as a raw binder: queryLocalInterface returns an object only
				// when one was attached for that descriptor in this process, and otherwise the
				// binder is wrapped in UploadBatchesCallbackProxy so calls go back across the
				// binder.
				final IBinder binder = data.readStrongBinder();
				// A null binder leaves uploadBatchesCallback null, and uploadBatches is still
				// called with that null.
				if(binder != null) {
					final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.IUploadBatchesCallback");
					if(localInterface instanceof UploadBatchesCallback) {
						uploadBatchesCallback = (UploadBatchesCallback)localInterface;
					} else {
						uploadBatchesCallback = new UploadBatchesCallbackProxy(binder);
					}
				}
				z0_2.f(data);
				this.uploadBatches(appInfo, codes, uploadBatchesCallback);
				reply.writeNoException();
				break;
			}
			case 30: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				// The listener is read as a g_2 through its CREATOR rather than as a binder, so no
				// local-interface lookup happens here.
				final g_2 listener = z0_2.a(data, g_2.CREATOR);
				z0_2.f(data);
				this.setEventListener(appInfo, listener);
				reply.writeNoException();
				break;
			}
			case 31: {
				final com.google.android.gms.measurement.internal.ad_2 appInfo = z0_2.a(data, ad_2.CREATOR);
				final Bundle params = z0_2.a(data, Bundle.CREATOR);
				// Same binder resolution as case 29, but against the ITriggerUrisCallback
				// descriptor and with TriggerUrisCallbackProxy as the wrapper.
				final IBinder binder = data.readStrongBinder();
				if(binder != null) {
					final IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.measurement.internal.ITriggerUrisCallback");
					if(localInterface instanceof TriggerUrisCallback) {
						triggerUrisCallback = (TriggerUrisCallback)localInterface;
					} else {
						triggerUrisCallback = new TriggerUrisCallbackProxy(binder);
					}
				}
				z0_2.f(data);
				this.registerTriggerUris(appInfo, params, triggerUrisCallback);
				reply.writeNoException();
				break;
			}
			default: {
				// Codes with no case, including the gaps 3, 8, 22, 23 and 28, return false and
				// leave reply untouched.
				return false;
			}
		}

		return true;
	}
}
