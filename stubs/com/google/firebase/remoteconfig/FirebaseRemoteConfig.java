// Stand-in for Firebase Remote Config (outside SDK, not served). There is no server: a fetch completes
// successfully without new values, so activation changes nothing and every read answers the in-app
// defaults (source DEFAULT) or the static zero value (source STATIC) for unknown keys.
package com.google.firebase.remoteconfig;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

public final class FirebaseRemoteConfig {
    public static final int VALUE_SOURCE_STATIC = 0;
    public static final int VALUE_SOURCE_DEFAULT = 1;
    public static final int VALUE_SOURCE_REMOTE = 2;

    private static FirebaseRemoteConfig instance;
    private final Map<String, String> defaults = new HashMap<>();
    private final Map<String, String> activated = new HashMap<>();
    private final Map<String, String> fetched = new HashMap<>();
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    public synchronized Task<Void> setDefaultsAsync(Map<String, Object> values) {
        defaults.clear();
        for (Map.Entry<String, Object> e : values.entrySet()) {
            defaults.put(e.getKey(), String.valueOf(e.getValue()));
        }
        return Tasks.forResult(null);
    }

    public synchronized Task<Void> setConfigSettingsAsync(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
        return Tasks.forResult(null);
    }

    public FirebaseRemoteConfigSettings getSettings() { return settings; }

    /** No server exists here: the fetch completes successfully and brings no values. */
    public Task<Void> fetch(long minimumFetchIntervalInSeconds) {
        // Completes at once and never fills fetched, so activate answers false; the real fetch
        // asks the server for values.
        return Tasks.forResult(null);
    }

    /** Makes the fetched values active; answers whether anything changed. */
    public synchronized Task<Boolean> activate() {
        boolean changed = !fetched.equals(activated);
        activated.clear();
        activated.putAll(fetched);
        return Tasks.forResult(changed);
    }

    public synchronized FirebaseRemoteConfigValue getValue(String key) {
        if (activated.containsKey(key)) return new Value(activated.get(key), VALUE_SOURCE_REMOTE);
        if (defaults.containsKey(key)) return new Value(defaults.get(key), VALUE_SOURCE_DEFAULT);
        return new Value("", VALUE_SOURCE_STATIC);
    }

    public synchronized Map<String, FirebaseRemoteConfigValue> getAll() {
        Map<String, FirebaseRemoteConfigValue> all = new HashMap<>();
        for (String key : defaults.keySet()) all.put(key, getValue(key));
        for (String key : activated.keySet()) all.put(key, getValue(key));
        return all;
    }

    public boolean getBoolean(String key) { return getValue(key).asBoolean(); }

    public String getString(String key) { return getValue(key).asString(); }

    public long getLong(String key) { return getValue(key).asLong(); }

    public synchronized Set<String> getKeysByPrefix(String prefix) {
        Set<String> keys = new TreeSet<>();
        for (String key : getAll().keySet()) {
            if (prefix == null || key.startsWith(prefix)) keys.add(key);
        }
        return keys;
    }

    private static final class Value implements FirebaseRemoteConfigValue {
        private final String value;
        private final int source;

        Value(String value, int source) {
            this.value = value;
            this.source = source;
        }

        @Override public int getSource() { return source; }

        @Override public String asString() { return value; }

        /**
         * Text outside this list reads as false here; the real SDK throws IllegalArgumentException
         * for text that is no boolean form.
         */
        @Override public boolean asBoolean() {
            return value.equalsIgnoreCase("true") || value.equals("1") || value.equalsIgnoreCase("yes")
                    || value.equalsIgnoreCase("on");
        }

        /**
         * Here "2.9" gives 2 and bad text gives 0; the real SDK throws IllegalArgumentException
         * unless the text is a whole number.
         */
        @Override public long asLong() {
            try {
                return (long) Double.parseDouble(value);
            } catch (NumberFormatException e) {
                return 0L;
            }
        }
    }
}
