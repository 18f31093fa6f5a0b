package com.renviren.android.satellitetracker.app.utils.apputils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures the generic type HashMap<Long, Integer> so Gson sees it despite erasure.
 */
public final class SharedPrefIntegerHashMapType extends TypeToken<HashMap<Long, Integer>> {
    SharedPrefIntegerHashMapType() {
    }
}
