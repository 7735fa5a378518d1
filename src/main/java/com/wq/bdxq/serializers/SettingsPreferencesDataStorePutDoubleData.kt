/*
 * Writes a Double into mutable DataStore preferences, replacing any value stored under that key.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.doublePreferencesKey

internal suspend fun MutablePreferences.putDoubleData(key: String, value: Double) {
    this[doublePreferencesKey(key)] = value
}
