package com.renviren.android.satellitetracker.app.utils.apputils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures the generic type HashMap<Long, Boolean> so Gson sees it despite erasure.
 */
public final class SharedPrefBooleanHashMapType extends TypeToken<HashMap<Long, Boolean>> {
    SharedPrefBooleanHashMapType() {
    }
}
