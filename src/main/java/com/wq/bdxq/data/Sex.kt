package com.wq.bdxq.data

/** Gender as the server and the UserInfo store hold it; 0 is "not set yet". */
enum class Sex(val value: Int) {
    Unknown(0), Man(1), Woman(2)
}
