package com.renviren.android.satellitetracker.app.apputils

import com.google.gson.reflect.TypeToken
import java.util.HashMap

/** Gson type token for a [HashMap] of [Long] keys and [Int] values. */
class SharedPrefUtilsGetIntegerHashMapTypeClosure internal constructor() : TypeToken<HashMap<Long, Int>>()
