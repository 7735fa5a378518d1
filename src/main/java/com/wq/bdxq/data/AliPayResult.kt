package com.wq.bdxq.data

/** The result map the Alipay SDK returns from payV2. */
class AliPayResult(map: Map<String, String>) {
    val resultStatus: String? = map["resultStatus"]
    val result: String? = map["result"]
    val memo: String? = map["memo"]
}
