/*
 * Maps each Preferences snapshot to the Double stored under one key and forwards it to the wrapped
 * collector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import androidx.datastore.preferences.core.doublePreferencesKey
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataCollector(private val collector: FlowCollector<Double>, private val key: String, private val defaultValues: Double): FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        // If the key is absent, the default is emitted, so downstream never receives null.
        collector.emit(value[doublePreferencesKey(key)] ?: defaultValues)
    }
}
