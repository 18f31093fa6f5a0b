/*
 * One country entry in the reply, with code, code3 and name strings taken from JSON by Gson. The
 * three strings go into a Parcel as code, code3, name, and the Parcel constructor reads them back
 * in that order. Swapping two lines on either side would silently swap values: all three are
 * Strings, so no cast would fail.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CountryResponse implements Parcelable {

    @Expose
    @SerializedName("code")
    private String code;

    @Expose
    @SerializedName("code3")
    private String code3;

    @Expose
    @SerializedName("name")
    private String name;


    public CountryResponse() {
    }

    protected CountryResponse(Parcel in) {
        this.code = (String) in.readValue((String.class.getClassLoader()));
        this.code3 = (String) in.readValue((String.class.getClassLoader()));
        this.name = (String) in.readValue((String.class.getClassLoader()));
    }

    /**
     * Country's readList uses this creator, found through CountryResponse's class loader, for each
     * element that writeList wrote.
     */
    public static final Parcelable.Creator<CountryResponse> CREATOR = new Parcelable.Creator<CountryResponse>() {
        @Override
        public CountryResponse createFromParcel(Parcel source) {
            return new CountryResponse(source);
        }

        @Override
        public CountryResponse[] newArray(int size) {
            return new CountryResponse[size];
        }
    };

    public String getCode() {
        return code;
    }

    public String getCode3() {
        return code3;
    }

    public String getName() {
        return name;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCode3(String code3) {
        this.code3 = code3;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(code);
        dest.writeValue(code3);
        dest.writeValue(name);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
