/*
 * Exposes one int setting as a Flow<Int> by routing the upstream Preferences flow through
 * IntDataCollector.
 */
package com.wq.bdxq.serializers

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class IntDataFlow(private val upstream: Flow<Preferences>, private val key: String, private val defaultValues: Int): Flow<Int> {
    override suspend fun collect(collector: FlowCollector<Int>) {
        // Each collect starts its own upstream collection; nothing is shared between collectors.
        upstream.collect(IntDataCollector(collector,key,defaultValues))
    }
}
