package com.wq.bdxq.serializers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Reads the first stored double for the key, or the default when it is not set.
internal class DoubleDataSuspendLambda(private val key: String, private val defaultValue: Double) :
    suspend (CoroutineScope) -> Double {
    override suspend fun invoke(scope: CoroutineScope): Double {
        // first() stops collecting after one snapshot, so later writes are never seen here.
        return DoubleDataFlow(SettingsPreferencesDataStore.dataStore.data, key, defaultValue).first()
    }
}
