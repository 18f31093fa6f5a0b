// Stand-in for the Adjust SDK callback OnIsEnabledListener (outside SDK, not served).
package com.adjust.sdk;

public interface OnIsEnabledListener {
    void onIsEnabledRead(boolean isEnabled);
}
