/*
 * Rebuilds an IntegerListParcel from a parcel: it reads the object header, scans fields until the
 * recorded end, keeps field 1 as the integer list and skips every other field.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import safeparcel.ParcelReader;

public final class IntegerListCreator implements Parcelable.Creator {
	@Override
	public final Object createFromParcel(Parcel parcel) {
		int end = ParcelReader.readObjectHeader(parcel);
		ArrayList<Integer> values = null;
		while(parcel.dataPosition() < end) {
			int header = ParcelReader.readHeader(parcel);
			// Other field ids are skipped rather than rejected; if field 1 never appears, values
			// stays null and the result holds a null list.
			if(ParcelReader.getFieldId(header) != 1) {
				ParcelReader.skipField(parcel, header);
			} else {
				values = ParcelReader.createIntegerList(parcel, header);
			}
		}

		ParcelReader.ensureAtEnd(parcel, end);
		return new IntegerListParcel(values);
	}

	@Override
	public final Object[] newArray(int size) {
		return new IntegerListParcel[size];
	}
}
