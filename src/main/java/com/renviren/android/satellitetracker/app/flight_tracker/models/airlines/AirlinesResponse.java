/*
 * Holds one airline entry from the "response" array (a name and two code strings) plus a local
 * integer id, and flattens them to a Parcel. The parcel order is icaoCode, iataCode, name, id,
 * which differs from the declaration order; the constructor and writeToParcel must stay in step
 * with each other.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class AirlinesResponse implements Parcelable {

    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("icao_code")
    private String icaoCode;
    @Expose
    @SerializedName("iata_code")
    private String iataCode;
    private int id = 0;

    public static final Creator<AirlinesResponse> CREATOR = new Creator<AirlinesResponse>() {
        @Override
        public AirlinesResponse createFromParcel(Parcel source) {
            return new AirlinesResponse(source);
        }

        @Override
        public AirlinesResponse[] newArray(int size) {
            return new AirlinesResponse[size];
        }
    };


    public AirlinesResponse() {
    }

    public String getIataCode() {
        return iataCode;
    }

    public String getIcaoCode() {
        return icaoCode;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public void setIataCode(String iataCode) {
        this.iataCode = iataCode;
    }

    public void setIcaoCode(String icaoCode) {
        this.icaoCode = icaoCode;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }


    protected AirlinesResponse(Parcel in) {
        this.icaoCode = (String) in.readValue(String.class.getClassLoader());
        this.iataCode = (String) in.readValue(String.class.getClassLoader());
        this.name = (String) in.readValue(String.class.getClassLoader());
        // Read as a primitive int, unlike the nullable strings above, because writeToParcel writes
        // it with writeInt rather than writeValue.
        this.id = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.icaoCode);
        dest.writeValue(this.iataCode);
        dest.writeValue(this.name);
        dest.writeInt(this.id);
    }


}
