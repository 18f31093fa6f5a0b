/*
 * Describes the key record echoed in the request: id, key string, type, the expired and registered
 * strings, and four numeric limits, all mapped from JSON by Gson. It passes through a Parcel as
 * id, apiKey, type, expired, registered, limitsByHour, limitsByMinute, limitsByMonth, limitsTotal,
 * and the Parcel constructor reads that same sequence. Request writes and reads its Key with
 * writeValue and readValue, so this order is part of every parcelled Request.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Key implements Parcelable {

    @Expose
    @SerializedName("api_key")
    private String apiKey;

    /**
     * Kept as the raw JSON string. Nothing here parses it, so a caller that needs a time value
     * must parse it itself.
     */
    @Expose
    @SerializedName("expired")
    private String expired;

    @Expose
    @SerializedName("id")
    private Integer id;

    /**
     * The limits are boxed Integers, so a limit missing from the JSON is null rather than 0, and
     * the Parcel round trip keeps that null.
     */
    @Expose
    @SerializedName("limits_by_hour")
    private Integer limitsByHour;

    @Expose
    @SerializedName("limits_by_minute")
    private Integer limitsByMinute;

    @Expose
    @SerializedName("limits_by_month")
    private Integer limitsByMonth;

    @Expose
    @SerializedName("limits_total")
    private Integer limitsTotal;

    @Expose
    @SerializedName("registered")
    private String registered;

    @Expose
    @SerializedName("type")
    private String type;

    public Key() {
    }

    /**
     * The reads mirror writeToParcel line for line. Five Integer reads and four String reads are
     * interleaved, so a slip between same-typed neighbours, such as limitsByHour and
     * limitsByMinute, swaps their values with no ClassCastException. A slip across types fails the
     * cast instead.
     */
    protected Key(Parcel in) {
        this.id = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.apiKey = (String) in.readValue((String.class.getClassLoader()));
        this.type = (String) in.readValue((String.class.getClassLoader()));
        this.expired = (String) in.readValue((String.class.getClassLoader()));
        this.registered = (String) in.readValue((String.class.getClassLoader()));
        this.limitsByHour = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.limitsByMinute = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.limitsByMonth = (Integer) in.readValue((Integer.class.getClassLoader()));
        this.limitsTotal = (Integer) in.readValue((Integer.class.getClassLoader()));
    }

    /**
     * Request's Parcel constructor reaches this creator via readValue, using Key's class loader.
     */
    public static final Creator<Key> CREATOR = new Creator<Key>() {
        @Override
        public Key createFromParcel(Parcel source) {
            return new Key(source);
        }

        @Override
        public Key[] newArray(int size) {
            return new Key[size];
        }
    };

    public String getApiKey() {
        return apiKey;
    }

    public String getExpired() {
        return expired;
    }

    public Integer getId() {
        return id;
    }

    public Integer getLimitsByHour() {
        return limitsByHour;
    }

    public Integer getLimitsByMinute() {
        return limitsByMinute;
    }

    public Integer getLimitsByMonth() {
        return limitsByMonth;
    }

    public Integer getLimitsTotal() {
        return limitsTotal;
    }

    public String getRegistered() {
        return registered;
    }

    public String getType() {
        return type;
    }

    public void setApiKey(String apiKey) {
        this.apiKey = apiKey;
    }

    public void setExpired(String expired) {
        this.expired = expired;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLimitsByHour(Integer limitsByHour) {
        this.limitsByHour = limitsByHour;
    }

    public void setLimitsByMinute(Integer limitsByMinute) {
        this.limitsByMinute = limitsByMinute;
    }

    public void setLimitsByMonth(Integer limitsByMonth) {
        this.limitsByMonth = limitsByMonth;
    }

    public void setLimitsTotal(Integer limitsTotal) {
        this.limitsTotal = limitsTotal;
    }

    public void setRegistered(String registered) {
        this.registered = registered;
    }

    public void setType(String type) {
        this.type = type;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(id);
        dest.writeValue(apiKey);
        dest.writeValue(type);
        dest.writeValue(expired);
        dest.writeValue(registered);
        dest.writeValue(limitsByHour);
        dest.writeValue(limitsByMinute);
        dest.writeValue(limitsByMonth);
        dest.writeValue(limitsTotal);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
