/*
 * Empty activity; `onCreate` only calls the superclass and sets no layout.
 */
package com.renviren.android.satellitetracker.app.core.activities

import android.os.Bundle

class ProgressActivity : androidx.appcompat.app.AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }
}
