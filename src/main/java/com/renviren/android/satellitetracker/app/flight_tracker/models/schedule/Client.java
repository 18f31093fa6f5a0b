/*
 * Groups the client description from a reply, an IP string plus Geo, Connection, Device, Agent and
 * Karma objects, into one Parcelable that Gson fills from the matching JSON keys. writeToParcel
 * writes the six fields with writeValue in a fixed order, and the Parcel constructor reads them
 * back in that same order, casting each one to its field type. Because nested objects go through
 * writeValue, each must be a type Parcel can marshal, such as a Parcelable like Connection or
 * Karma.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.schedule;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Client implements Parcelable {


    @Expose
    @SerializedName("ip")
    private String ip;
    @Expose
    @SerializedName("geo")
    private Geo geo;
    @Expose
    @SerializedName("connection")
    private Connection connection;
    @Expose
    @SerializedName("device")
    private Device device;
    @Expose
    @SerializedName("agent")
    private Agent agent;
    @Expose
    @SerializedName("karma")
    private Karma karma;

    /**
     * Each read passes the nested type's own class loader so the Parcel can locate that type's
     * CREATOR. The cast throws ClassCastException if the order drifts from writeToParcel, for
     * example reading geo from the slot where connection was written.
     */
    protected Client(Parcel in) {
        this.ip = (String) in.readValue(String.class.getClassLoader());
        this.geo = (Geo) in.readValue(Geo.class.getClassLoader());
        this.connection = (Connection) in.readValue(Connection.class.getClassLoader());
        this.device = (Device) in.readValue(Device.class.getClassLoader());
        this.agent = (Agent) in.readValue(Agent.class.getClassLoader());
        this.karma = (Karma) in.readValue(Karma.class.getClassLoader());
    }

    public Client() {
    }

    public Agent getAgent() {
        return agent;
    }

    public Connection getConnection() {
        return connection;
    }

    public Device getDevice() {
        return device;
    }

    public Geo getGeo() {
        return geo;
    }

    public String getIp() {
        return ip;
    }

    public Karma getKarma() {
        return karma;
    }

    public void setAgent(Agent agent) {
        this.agent = agent;
    }

    public void setConnection(Connection connection) {
        this.connection = connection;
    }

    public void setDevice(Device device) {
        this.device = device;
    }

    public void setGeo(Geo geo) {
        this.geo = geo;
    }

    public void setIp(String ip) {
        this.ip = ip;
    }

    public void setKarma(Karma karma) {
        this.karma = karma;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(ip);
        dest.writeValue(geo);
        dest.writeValue(connection);
        dest.writeValue(device);
        dest.writeValue(agent);
        dest.writeValue(karma);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<Client> CREATOR = new Parcelable.Creator<Client>() {
        @Override
        public Client createFromParcel(Parcel in) {
            return new Client(in);
        }

        @Override
        public Client[] newArray(int size) {
            return new Client[size];
        }
    };
}
