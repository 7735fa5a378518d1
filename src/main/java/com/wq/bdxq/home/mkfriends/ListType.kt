/*
 * Declares three list kinds as plain constants without attached values.
 */
package com.wq.bdxq.home.mkfriends

enum class ListType {
    MakeFriend,
    Like,
    WechatRecord
}
