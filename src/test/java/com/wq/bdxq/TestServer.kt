package com.wq.bdxq

import java.net.URI
import stubserver.StubServer

/**
 * The stub server of the tests, on the port of the API base URL that the build sets (bdxq.api), started once:
 * the app reads that URL once, when Api is first built.
 */
object TestServer {
    val server: StubServer by lazy {
        System.setProperty("stub.reviewMillis", "0")
        StubServer.start(URI(System.getProperty("bdxq.api")).port)
    }

    val base: String get() = "http://127.0.0.1:${server.port()}/"
}
