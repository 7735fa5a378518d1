/*
 * Exposes one double setting as a Flow<Double> by routing the upstream Preferences flow through
 * DoubleDataCollector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoubleDataFlow(private val upstream: Flow<Preferences>, private val key: String, private val defaultValues: Double): Flow<Double> {
    override suspend fun collect(collector: FlowCollector<Double>) {
        // The flow is cold: each collect starts its own upstream collection.
        upstream.collect(DoubleDataCollector(collector,key,defaultValues))
    }
}
