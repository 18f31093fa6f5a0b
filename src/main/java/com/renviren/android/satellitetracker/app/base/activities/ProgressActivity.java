/*
 * Activity that only runs the superclass onCreate and sets no content view of its own.
 */
package com.renviren.android.satellitetracker.app.base.activities;

import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

public final class ProgressActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
}
