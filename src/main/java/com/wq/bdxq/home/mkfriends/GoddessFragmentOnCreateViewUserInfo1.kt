/*
 * Suspends until the hosting activity's user-info flow emits, returning that first UserInfo;
 * throws if the fragment is detached.
 */
package com.wq.bdxq.home.mkfriends

import com.wq.bdxq.UserInfo
import com.wq.bdxq.serializers.userInfoFlow
import kotlinx.coroutines.flow.first

class GoddessFragmentOnCreateViewUserInfo1(private val fragment: GoddessFragment) {
    suspend fun load(): UserInfo {
        return fragment.requireActivity().userInfoFlow.first()
    }
}
