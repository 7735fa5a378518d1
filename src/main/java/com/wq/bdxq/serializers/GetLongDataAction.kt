/*
 * Reads one Long setting from the shared preferences store by key, falling back to the given
 * default.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.longPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class GetLongDataAction(
    private val key: String, private val defaultValue: Long
) {
    suspend operator fun invoke(): Long {
        val dataStore = SettingsPreferencesDataStore.dataStore
        val key = longPreferencesKey(key)
        // first() takes the current snapshot and stops collecting, so later changes are not
        // observed.
        return dataStore.data.map {
            it[key] ?: defaultValue
        }.first()
    }
}
