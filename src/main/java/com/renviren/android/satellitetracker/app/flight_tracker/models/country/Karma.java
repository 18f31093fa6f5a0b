/*
 * Holds five yes/no flags from the client block (is_blocked, is_crawler, is_bot, is_friend,
 * is_regular), read from JSON by Gson and passed through a Parcel. writeToParcel and the Parcel
 * constructor use the same order: blocked, crawler, bot, friend, regular. That differs from the
 * order of the getters.
 */
package com.renviren.android.satellitetracker.app.flight_tracker.models.country;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Karma implements Parcelable {

    /**
     * The flags are Boolean, not boolean, so each has three states: true, false, or null when the
     * JSON omits it. A caller that unboxes, as in if (getIsBot()), throws NullPointerException on
     * null.
     */
    @Expose
    @SerializedName("is_blocked")
    private Boolean isBlocked;

    @Expose
    @SerializedName("is_crawler")
    private Boolean isCrawler;

    @Expose
    @SerializedName("is_bot")
    private Boolean isBot;

    @Expose
    @SerializedName("is_friend")
    private Boolean isFriend;

    @Expose
    @SerializedName("is_regular")
    private Boolean isRegular;

    public Karma() {
    }

    /**
     * All five reads are Booleans, so a misordered read would not fail a cast. It would assign one
     * flag's value to another; for example, reading isCrawler first would put is_blocked's value
     * into isCrawler.
     */
    protected Karma(Parcel in) {
        this.isBlocked = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isCrawler = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isBot = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isFriend = (Boolean) in.readValue((Boolean.class.getClassLoader()));
        this.isRegular = (Boolean) in.readValue((Boolean.class.getClassLoader()));
    }

    public static final Creator<Karma> CREATOR = new Creator<Karma>() {
        @Override
        public Karma createFromParcel(Parcel source) {
            return new Karma(source);
        }

        @Override
        public Karma[] newArray(int size) {
            return new Karma[size];
        }
    };

    public Boolean getIsBlocked() {
        return isBlocked;
    }

    public Boolean getIsBot() {
        return isBot;
    }

    public Boolean getIsCrawler() {
        return isCrawler;
    }

    public Boolean getIsFriend() {
        return isFriend;
    }

    public Boolean getIsRegular() {
        return isRegular;
    }

    public void setIsBlocked(Boolean isBlocked) {
        this.isBlocked = isBlocked;
    }

    public void setIsBot(Boolean isBot) {
        this.isBot = isBot;
    }

    public void setIsCrawler(Boolean isCrawler) {
        this.isCrawler = isCrawler;
    }

    public void setIsFriend(Boolean isFriend) {
        this.isFriend = isFriend;
    }

    public void setIsRegular(Boolean isRegular) {
        this.isRegular = isRegular;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeValue(isBlocked);
        dest.writeValue(isCrawler);
        dest.writeValue(isBot);
        dest.writeValue(isFriend);
        dest.writeValue(isRegular);
    }

    @Override
    public int describeContents() {
        return 0;
    }

}
