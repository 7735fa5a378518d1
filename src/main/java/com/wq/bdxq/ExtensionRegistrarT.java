package com.wq.bdxq;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Like ExtensionRegistrarS, this leaves the passed registry untouched on every call.
 */
public final class ExtensionRegistrarT {
    // No extensions are declared, so nothing is registered.
    public static void registerAllExtensions(ExtensionRegistryLite registry) {
    }
}
