// Stand-in for the Adjust SDK callback OnAdidReadListener (outside SDK, not served).
package com.adjust.sdk;

public interface OnAdidReadListener {
    void onAdidRead(String adid);
}
