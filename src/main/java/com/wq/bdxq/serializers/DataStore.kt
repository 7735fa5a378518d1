/*
 * Exposes three DataStore-backed stores, each persisted to its own file through its serializer,
 * plus flows that read them. Each flow turns an IOException during reading into the type's default
 * instance and rethrows any other error.
 */
package com.wq.bdxq.serializers

import android.content.Context
import android.util.Log
import androidx.datastore.core.DataStore
import androidx.datastore.dataStore
import com.wq.bdxq.ChatInfo
import com.wq.bdxq.Token
import com.wq.bdxq.UserInfo
import java.io.IOException
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/**
 * The top-level delegate yields one DataStore per file for the process; it should stay the only
 * store opened on this file.
 */
val Context.tokenStore: DataStore<Token> by dataStore(
    fileName = "token.pb",
    serializer = TokenSerializer
)

val Context.userInfoStore: DataStore<UserInfo> by dataStore(
    fileName = "userInfo.pb",
    serializer = UserInfoSerializer
)

val Context.chatInfoStore: DataStore<ChatInfo> by dataStore(
    fileName = "chatInfo.pb",
    serializer = ChatInfoSerializer
)

/**
 * Each access builds a new flow over the shared store; catch only sees upstream failures, so after
 * emitting the default the flow completes.
 */
val Context.tokenFlow: Flow<Token>
    get() = tokenStore.data
        .catch {
            if (it is IOException) {
                Log.e("Seven","Error reading sort order preferences.", it)
                // Collectors receive an empty Token instead of an exception when the file can't be
                // read.
                emit(Token.getDefaultInstance())
            } else {
                // Errors other than IOException reach the collector unchanged.
                throw it
            }
        }

val Context.userInfoFlow: Flow<UserInfo>
    get() = userInfoStore.data
        .catch {
            if (it is IOException) {
                Log.e("Seven","Error reading sort order preferences.", it)
                emit(UserInfo.getDefaultInstance())
            } else {
                throw it
            }
        }

val Context.chatInfoFlow: Flow<ChatInfo>
    get() = chatInfoStore.data
        .catch {
            if (it is IOException) {
                Log.e("Seven","Error reading sort order preferences.", it)
                emit(ChatInfo.getDefaultInstance())
            } else {
                throw it
            }
        }
