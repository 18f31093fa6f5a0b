package com.renviren.android.satellitetracker.app.utils.utilities;

import androidx.core.content.FileProvider;

/**
 * Declares no members; all behaviour is inherited from FileProvider.
 */
public class GenericFileProvider extends FileProvider {
}
