// Stand-in for Firebase Remote Config's value type (outside SDK, not served).
package com.google.firebase.remoteconfig;

public interface FirebaseRemoteConfigValue {
    int getSource();

    String asString();

    boolean asBoolean();

    long asLong();
}
