// Stand-in for the Adjust SDK callback OnAttributionChangedListener (outside SDK, not served).
package com.adjust.sdk;

public interface OnAttributionChangedListener {
    void onAttributionChanged(AdjustAttribution attribution);
}
