package com.wq.bdxq.serializers

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first

// Reads the first stored int for the key, or the default when it is not set.
internal class IntDataSuspendLambda(private val key: String, private val defaultValue: Int) :
    suspend (CoroutineScope) -> Int {
    override suspend fun invoke(scope: CoroutineScope): Int {
        // first() stops collecting after one snapshot, so later writes are never seen here.
        return IntDataFlow(SettingsPreferencesDataStore.dataStore.data, key, defaultValue).first()
    }
}
