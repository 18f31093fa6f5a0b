/*
 * Models the request block echoed in the reply: the lang, currency, time, id, server, host, pid,
 * version and method values, plus nested Key, Params and Client objects. Gson fills it from JSON
 * keys, and Country writes it as the first value of its own parcel. The twelve fields are written
 * in the order lang, currency, time, id, server, host, pid, key, params, version, method, client.
 * The Parcel constructor must read that exact sequence, because each readValue consumes whatever
 * was written next.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Request implements Parcelable {
    @Expose
    @SerializedName("client")
    private Client client;

    @Expose
    @SerializedName("currency")
    private String currency;

    @Expose
    @SerializedName("host")
    private String host;

    /**
     * This id is a String, unlike Key's Integer id, so the two cannot be assigned to each other
     * without conversion.
     */
    @Expose
    @SerializedName("id")
    private String id;

    @Expose
    @SerializedName("key")
    private Key key;

    @Expose
    @SerializedName("lang")
    private String lang;

    @Expose
    @SerializedName("method")
    private String method;

    @Expose
    @SerializedName("params")
    private Params params;

    @Expose
    @SerializedName("pid")
    private Integer pid;

    @Expose
    @SerializedName("server")
    private String server;

    /**
     * This is an Integer, so a time missing from the JSON stays null through parcelling. Nothing
     * in this class converts it.
     */
    @Expose
    @SerializedName("time")
    private Integer time;

    @Expose
    @SerializedName("version")
    private Integer version;

    public Request() {
    }

    /**
     * Nested values are read with their own class loaders so readValue can load the class recorded
     * for each one. Client then reads its own nested fields from the same Parcel, so the whole
     * tree is rebuilt depth first.
     */
    protected Request(Parcel in) {
        this.lang = (String) in.readValue((String.class.getClassLoader()));
        this.currency = (String) in.readValue((String.class.getClassLoader()));
        this.time = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.id = (String) in.readValue((String.class.getClassLoader()));
        this.server = (String) in.readValue((String.class.getClassLoader()));
        this.host = (String) in.readValue((String.class.getClassLoader()));
        this.pid = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.key = (Key) in.readValue((Key.class.getClassLoader()));
        this.params = (Params) in.readValue((Params.class.getClassLoader()));
        this.version = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.method = (String) in.readValue((String.class.getClassLoader()));
        this.client = (Client) in.readValue((Client.class.getClassLoader()));
    }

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

    /**
     * This order is the contract with the Parcel constructor. A new field has to be added to both
     * methods at the same position.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(lang);
        dest.writeValue(currency);
        dest.writeValue(time);
        dest.writeValue(id);
        dest.writeValue(server);
        dest.writeValue(host);
        dest.writeValue(pid);
        dest.writeValue(key);
        dest.writeValue(params);
        dest.writeValue(version);
        dest.writeValue(method);
        dest.writeValue(client);
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
