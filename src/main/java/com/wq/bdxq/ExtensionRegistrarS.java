package com.wq.bdxq;

import com.google.protobuf.ExtensionRegistryLite;

/**
 * Calling this any number of times leaves the registry unchanged.
 */
public final class ExtensionRegistrarS {
    // No extensions are declared, so nothing is registered.
    public static void registerAllExtensions(ExtensionRegistryLite registry) {

    }
}
