/*
 * Stores a String in mutable DataStore preferences under the given key name, overwriting previous
 * values.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.stringPreferencesKey

internal suspend fun MutablePreferences.putStringData(key: String, value: String) {
    this[stringPreferencesKey(key)] = value
}
