/*
 * Sets a Boolean under the key in caller-supplied MutablePreferences; the write lasts only as long
 * as the caller keeps or saves that object.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.MutablePreferences
import androidx.datastore.preferences.core.booleanPreferencesKey

internal class PutBooleanDataAction(private val key: String, private val value: Boolean) {
    operator fun invoke(preferences: MutablePreferences) {
        val key = booleanPreferencesKey(key)
        preferences[key] = value
    }
}
