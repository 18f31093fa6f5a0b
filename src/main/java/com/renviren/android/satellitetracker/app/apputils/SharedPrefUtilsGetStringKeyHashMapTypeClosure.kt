package com.renviren.android.satellitetracker.app.apputils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/** Gson type token for a [HashMap] of [String] keys and [String] values. */
class SharedPrefUtilsGetStringKeyHashMapTypeClosure internal constructor() : TypeToken<HashMap<String, String>>()
