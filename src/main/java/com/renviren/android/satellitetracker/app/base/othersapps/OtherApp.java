/*
 * Enum of app groups, each holding a fixed string code read through getCode.
 */
package com.renviren.android.satellitetracker.app.base.othersapps;

import java.io.Serializable;

public enum OtherApp implements Serializable {
    APPWEST("appwest_others_apps"),
    RENVIREN("renviren_others_apps");

    /**
     * Set once in the constructor and never changed afterwards.
     */
    private final String code;

    OtherApp(String code) {
        this.code = code;
    }

    public final String getCode() {
        return code;
    }
}
