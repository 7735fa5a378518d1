package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences

/**
 * The constructor takes the value before the key, the reverse of the typed put calls.
 */
internal class PutDataAction(private val value: Any, private val key: String) {
    suspend operator fun invoke(): Preferences {
        // The value's runtime type picks the typed writer, so a boxed Int goes to putIntData;
        // Short, Byte, Char or other types throw IllegalArgumentException without writing.
        return when (value) {
            is Int -> SettingsPreferencesDataStore.putIntData(key, value)
            is Long -> SettingsPreferencesDataStore.putLongData(key, value)
            is String -> SettingsPreferencesDataStore.putStringData(key, value)
            is Boolean -> SettingsPreferencesDataStore.putBooleanData(key, value)
            is Float -> SettingsPreferencesDataStore.putFloatData(key, value)
            is Double -> SettingsPreferencesDataStore.putDoubleData(key, value)
            else -> throw IllegalArgumentException("This type cannot be saved to the Data Store")
        }
    }
}
