package com.wq.bdxq.home.mkfriends

/**
 * No explicit codes, so each entry's ordinal is its position; reordering changes ordinals.
 */
enum class LikeType {
    LookMe,//看过我的
    MeLike,//我喜欢的
    LikeMe//喜欢我的
}
