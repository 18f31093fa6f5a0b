/*
 * Holds the "connection" section of a client record (a type string, a numeric ISP code and an ISP
 * name) for Gson to fill and for Parcel transport inside Client. Fields go to the parcel in
 * declaration order: type, ispCode, ispName.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.airlines;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Connection implements Parcelable {

    @Expose
    @SerializedName("type")
    private String type;
    @Expose
    @SerializedName("isp_code")
    private Integer ispCode;
    @Expose
    @SerializedName("isp_name")
    private String ispName;

    public static final Creator<Connection> CREATOR = new Creator<Connection>() {
        @Override
        public Connection createFromParcel(Parcel source) {
            return new Connection(source);
        }

        @Override
        public Connection[] newArray(int size) {
            return new Connection[size];
        }
    };

    /**
     * No args constructor
     */
    public Connection() {
    }

    public Integer getIspCode() {
        return ispCode;
    }

    public String getIspName() {
        return ispName;
    }

    public String getType() {
        return type;
    }

    public void setIspCode(Integer ispCode) {
        this.ispCode = ispCode;
    }

    public void setIspName(String ispName) {
        this.ispName = ispName;
    }

    public void setType(String type) {
        this.type = type;
    }


    protected Connection(Parcel in) {
        this.type = (String) in.readValue(String.class.getClassLoader());
        // The cast holds only because writeToParcel passed an Integer to writeValue at the same
        // position; a null written there also reads back as null.
        this.ispCode = (Integer) in.readValue(Integer.class.getClassLoader());
        this.ispName = (String) in.readValue(String.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.type);
        dest.writeValue(this.ispCode);
        dest.writeValue(this.ispName);
    }


}
