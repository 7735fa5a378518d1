/*
 * Converts a Token protobuf message to and from the bytes a DataStore keeps on disk, with the
 * default instance standing in for absent data.
 */
package com.wq.bdxq.serializers

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import com.google.protobuf.InvalidProtocolBufferException
import com.wq.bdxq.Token
import java.io.InputStream
import java.io.OutputStream

object TokenSerializer : Serializer<Token> {
    override val defaultValue: Token
        get() = Token.getDefaultInstance()

    override suspend fun readFrom(stream: InputStream): Token {
        try {
            return Token.parseFrom(stream)
        } catch (exception: InvalidProtocolBufferException) {
            // Malformed bytes surface as CorruptionException instead of a protobuf parse error.
            throw CorruptionException("Cannot read proto.", exception)
        }
    }

    override suspend fun writeTo(token: Token, stream: OutputStream) {
        token.writeTo(stream)
    }
}
