/*
 * Serializable login result: server token plus the Tencent IM member id, signature and SDK app id.
 */
package com.wq.bdxq.data.remote

import java.io.Serializable

data class LoginInfo(
    // 用于向应用服务器获取网络数据的登录token，和用于登录腾讯im的id不同
    var token: String,
    // 用于登录腾讯IM的id，和用于获取网络数据的登录token不同
    var memberId: String,

    var tencentIMUserSig: String,
    var tencentIMSDKAppId: String
) : Serializable
