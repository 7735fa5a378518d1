/*
 * Maps each Preferences snapshot to the Int stored under one key and forwards it to the wrapped
 * collector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.intPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class IntDataCollector(private val collector: FlowCollector<Int>, private val key: String, private val defaultValues: Int): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, the default is emitted, so downstream never receives null.
        collector.emit(value[intPreferencesKey(key)] ?: defaultValues)
    }
}
