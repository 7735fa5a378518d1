/*
 * Maps each Preferences snapshot to the Float stored under one key and forwards it to the wrapped
 * collector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.floatPreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class FloatDataCollector(private val collector: FlowCollector<Float>, private val key: String, private val defaultValues: Float): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, the default is emitted, so downstream never receives null.
        collector.emit(value[floatPreferencesKey(key)] ?: defaultValues)
    }
}
