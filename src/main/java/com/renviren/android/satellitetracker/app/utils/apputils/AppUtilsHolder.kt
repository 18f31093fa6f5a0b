/*
 * Declares an empty class with an empty companion object.
 */
package com.renviren.android.satellitetracker.app.utils.apputils

class AppUtilsHolder {
    companion object {
    }
}
