package com.renviren.android.satellitetracker.app.flight_tracker.models.routes;

import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.Client;
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.Key;
import com.renviren.android.satellitetracker.app.flight_tracker.models.airlines.Params;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request implements Parcelable {

    @Expose
    @SerializedName("key")
    private Key key;
    @Expose
    @SerializedName("host")
    private String host;
    @Expose
    @SerializedName("lang")
    private String lang;
    @Expose
    @SerializedName("id")
    private String id;
    @Expose
    @SerializedName("pid")
    private Integer pid;
    @Expose
    @SerializedName("currency")
    private String currency;
    @Expose
    @SerializedName("params")
    private Params params;
    @Expose
    @SerializedName("server")
    private String server;
    @Expose
    @SerializedName("client")
    private Client client;
    @Expose
    @SerializedName("version")
    private Integer version;
    @Expose
    @SerializedName("time")
    private Integer time;
    @Expose
    @SerializedName("method")
    private String method;

    public static final Creator<Request> CREATOR = new Creator<Request>() {
        @Override
        public Request createFromParcel(Parcel source) {
            return new Request(source);
        }

        @Override
        public Request[] newArray(int size) {
            return new Request[size];
        }
    };

    /**
     * No args constructor
     */
    public Request() {
    }

    public Client getClient() {
        return client;
    }

    public String getCurrency() {
        return currency;
    }

    public String getHost() {
        return host;
    }

    public String getId() {
        return id;
    }

    public Key getKey() {
        return key;
    }

    public String getLang() {
        return lang;
    }

    public String getMethod() {
        return method;
    }

    public Params getParams() {
        return params;
    }

    public Integer getPid() {
        return pid;
    }

    public String getServer() {
        return server;
    }

    public Integer getTime() {
        return time;
    }

    public Integer getVersion() {
        return version;
    }

    public void setClient(Client client) {
        this.client = client;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setKey(Key key) {
        this.key = key;
    }

    public void setLang(String lang) {
        this.lang = lang;
    }

    public void setMethod(String method) {
        this.method = method;
    }

    public void setParams(Params params) {
        this.params = params;
    }

    public void setPid(Integer pid) {
        this.pid = pid;
    }

    public void setServer(String server) {
        this.server = server;
    }

    public void setTime(Integer time) {
        this.time = time;
    }

    public void setVersion(Integer version) {
        this.version = version;
    }


    protected Request(Parcel in) {
        this.lang = (String) in.readValue(String.class.getClassLoader());
        this.currency = (String) in.readValue(String.class.getClassLoader());
        this.time = (Integer) in.readValue(Integer.class.getClassLoader());
        this.id = (String) in.readValue(String.class.getClassLoader());
        this.server = (String) in.readValue(String.class.getClassLoader());
        this.host = (String) in.readValue(String.class.getClassLoader());
        this.pid = (Integer) in.readValue(Integer.class.getClassLoader());
        this.key = (Key) in.readValue(Key.class.getClassLoader());
        this.params = (Params) in.readValue(Params.class.getClassLoader());
        this.version = (Integer) in.readValue(Integer.class.getClassLoader());
        this.method = (String) in.readValue(String.class.getClassLoader());
        this.client = (Client) in.readValue(Client.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(this.lang);
        dest.writeValue(this.currency);
        dest.writeValue(this.time);
        dest.writeValue(this.id);
        dest.writeValue(this.server);
        dest.writeValue(this.host);
        dest.writeValue(this.pid);
        dest.writeValue(this.key);
        dest.writeValue(this.params);
        dest.writeValue(this.version);
        dest.writeValue(this.method);
        dest.writeValue(this.client);
    }


}
