package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import tg.a_2;
import tg.c_2;

public class Key implements Parcelable {

    @a_2
    @c_2("api_key")
    private String apiKey;

    @a_2
    @c_2("expired")
    private String expired;

    @a_2
    @c_2("id")
    private Integer id;

    @a_2
    @c_2("limits_by_hour")
    private Integer limitsByHour;

    @a_2
    @c_2("limits_by_minute")
    private Integer limitsByMinute;

    @a_2
    @c_2("limits_by_month")
    private Integer limitsByMonth;

    @a_2
    @c_2("limits_total")
    private Integer limitsTotal;

    @a_2
    @c_2("registered")
    private String registered;

    @a_2
    @c_2("type")
    private String type;

    public Key() {
    }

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
