/*
 * Puts an Int into mutable DataStore preferences under a key named by the string.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.intPreferencesKey

internal suspend fun MutablePreferences.putIntData(key: String, value: Int) {
    this[intPreferencesKey(key)] = value
}
