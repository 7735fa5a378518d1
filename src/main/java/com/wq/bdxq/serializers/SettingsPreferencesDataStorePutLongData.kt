/*
 * Puts a Long into mutable DataStore preferences, replacing whatever that key held before.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.longPreferencesKey

internal suspend fun MutablePreferences.putLongData(key: String, value: Long) {
    this[longPreferencesKey(key)] = value
}
