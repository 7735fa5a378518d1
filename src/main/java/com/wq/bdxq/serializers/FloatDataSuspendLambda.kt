package com.wq.bdxq.serializers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Reads the first stored float for the key, or the default when it is not set.
internal class FloatDataSuspendLambda(private val key: String, private val defaultValue: Float) :
    suspend (CoroutineScope) -> Float {
    override suspend fun invoke(scope: CoroutineScope): Float {
        // first() stops collecting after one snapshot, so later writes are never seen here.
        return FloatDataFlow(SettingsPreferencesDataStore.dataStore.data, key, defaultValue).first()
    }
}
