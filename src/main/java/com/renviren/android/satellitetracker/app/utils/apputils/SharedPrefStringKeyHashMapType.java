package com.renviren.android.satellitetracker.app.utils.apputils;

import com.google.gson.reflect.TypeToken;

import java.util.HashMap;

/**
 * Captures the generic type HashMap<String, String>, keyed by strings, so Gson sees it despite
 * erasure.
 */
public final class SharedPrefStringKeyHashMapType extends TypeToken<HashMap<String, String>> {
    SharedPrefStringKeyHashMapType() {
    }
}
