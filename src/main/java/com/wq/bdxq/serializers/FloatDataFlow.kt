/*
 * Exposes one float setting as a Flow<Float> by routing the upstream Preferences flow through
 * FloatDataCollector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FloatDataFlow(private val upstream: Flow<Preferences>, private val key: String, private val defaultValues: Float): Flow<Float> {
    override suspend fun collect(collector: FlowCollector<Float>) {
        // The flow is cold: each collect starts its own upstream collection.
        upstream.collect(FloatDataCollector(collector,key,defaultValues))
    }
}
