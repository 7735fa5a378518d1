/*
 * Reads one String setting from the shared preferences store by key, falling back to the given
 * default.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.stringPreferencesKey
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map

internal class GetStringDataAction(
    private val key: String, private val defaultValue: String
) {
    suspend operator fun invoke(): String {
        val dataStore = SettingsPreferencesDataStore.dataStore
        val key = stringPreferencesKey(key)
        // first() takes the current snapshot and stops collecting, so later changes are not
        // observed.
        return dataStore.data.map {
            it[key] ?: defaultValue
        }.first()
    }
}
