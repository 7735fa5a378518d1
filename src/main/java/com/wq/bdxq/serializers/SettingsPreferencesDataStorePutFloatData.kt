/*
 * Stores a Float in mutable DataStore preferences, overwriting any earlier value for that key.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.floatPreferencesKey

internal suspend fun MutablePreferences.putFloatData(key: String, value: Float) {
    this[floatPreferencesKey(key)] = value
}
