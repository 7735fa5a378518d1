/*
 * Reads and writes a UserInfo protobuf message as the stored form of a DataStore.
 */
package com.wq.bdxq.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.wq.bdxq.UserInfo
import java.io.InputStream
import java.io.OutputStream

object UserInfoSerializer : Serializer<UserInfo> {
    /**
     * The default instance, with every field unset, serves when no stored data exists.
     */
    override val defaultValue: UserInfo
        get() = UserInfo.getDefaultInstance()

    override suspend fun readFrom(stream: InputStream): UserInfo {
        try {
            return UserInfo.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            // Wraps parse errors so DataStore treats the stored file as corrupt.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(info: UserInfo, stream: OutputStream) {
        info.writeTo(stream)
    }
}
