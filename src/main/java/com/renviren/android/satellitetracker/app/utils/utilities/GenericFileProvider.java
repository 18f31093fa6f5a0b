package com.renviren.android.satellitetracker.app.utils.utilities;

import f3.d_2;

/**
 * Declares no members; all behaviour is inherited from d_2.
 */
public class GenericFileProvider extends d_2 {
}
