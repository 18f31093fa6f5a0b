/*
 * Carries a list of integer codes across IPC: of() collects each CodedValue's code in argument
 * order, writeToParcel stores the list as field 1, and IntegerListCreator reads it back into the
 * same shape.
 */
package app.measurement.ipc;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import safeparcel.BaseParcelable;
import safeparcel.ParcelWriter;

public final class IntegerListParcel extends BaseParcelable {
	public static final Parcelable.Creator<IntegerListParcel> CREATOR = new IntegerListCreator();
	public final List<Integer> values;

	IntegerListParcel(List<Integer> values) {
		this.values = values;
	}

	public static IntegerListParcel of(CodedValue... codedValues) {
		ArrayList<Integer> codes = new ArrayList<>(codedValues.length);
		int index = 0;

		while(true) {
			int count = codedValues.length;
			// For three values, codes are added at indices 0, 1 and 2, and the list returns when
			// index reaches 3; an empty array returns an empty list.
			if(index >= count) {
				return new IntegerListParcel(codes);
			}

			codes.add(codedValues[index].code());
			++index;
		}
	}

	@Override
	public final void writeToParcel(Parcel parcel, int flags) {
		// The flags parameter is reused to hold the value returned by beginObjectHeader, which
		// finishObjectHeader takes to close the object.
		flags = ParcelWriter.beginObjectHeader(parcel);
		ParcelWriter.writeIntegerList(parcel, 1, this.values, false);
		ParcelWriter.finishObjectHeader(parcel, flags);
	}
}
