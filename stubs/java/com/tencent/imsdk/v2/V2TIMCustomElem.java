// Stand-in for the Tencent IM SDK (not served here): custom (JSON) payload of a message.
package com.tencent.imsdk.v2;

public class V2TIMCustomElem {
    private final byte[] data;

    V2TIMCustomElem(byte[] data) { this.data = data == null ? new byte[0] : data; }

    public byte[] getData() { return data; }
}
