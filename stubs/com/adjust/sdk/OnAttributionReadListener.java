// Stand-in for the Adjust SDK callback OnAttributionReadListener (outside SDK, not served).
package com.adjust.sdk;

public interface OnAttributionReadListener {
    void onAttributionRead(AdjustAttribution attribution);
}
