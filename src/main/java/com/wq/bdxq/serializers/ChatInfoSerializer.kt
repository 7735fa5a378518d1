/*
 * Reads and writes a ChatInfo protobuf message as the stored form of a DataStore, turning parse
 * failures into the corruption error DataStore expects.
 */
package com.wq.bdxq.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.wq.bdxq.ChatInfo
import java.io.InputStream
import java.io.OutputStream

object ChatInfoSerializer : Serializer<ChatInfo> {
    /**
     * Empty default message, used when nothing has been written yet.
     */
    override val defaultValue: ChatInfo
        get() = ChatInfo.getDefaultInstance()

    override suspend fun readFrom(stream: InputStream): ChatInfo {
        try {
            return ChatInfo.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            // Signals corrupt bytes so that DataStore's corruption handling applies.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(info: ChatInfo, stream: OutputStream) {
        info.writeTo(stream)
    }
}
