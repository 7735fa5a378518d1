package com.wq.bdxq.userdetails

import com.wq.bdxq.UserInfo
import kotlinx.coroutines.flow.FlowCollector

/**
 * Stores each emitted value in mineUi before loadUserInfo runs.
 */
class UserInfoCollector(val activity: UserInfoActivity) :
    FlowCollector<UserInfo> {
    override suspend fun emit(value: UserInfo) {
        activity.mineUi = value
        activity.loadUserInfo()
    }
}
