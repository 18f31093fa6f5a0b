/*
 * Callback that receives a clicked view and its integer position.
 */
package com.renviren.android.satellitetracker.app.utils.apputils;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int pos);
}
