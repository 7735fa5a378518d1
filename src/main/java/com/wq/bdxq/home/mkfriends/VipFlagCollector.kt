package com.wq.bdxq.home.mkfriends

import com.wq.bdxq.UserInfo
import kotlinx.coroutines.flow.FlowCollector

class VipFlagCollector(private val fragment: GoddessFragment): FlowCollector<UserInfo> {
    /**
     * Counts vipFlag 1 as VIP and anything else as not, then on the UI thread redraws the empty
     * state and refetches the current page.
     */
    override suspend fun emit(value: UserInfo) {
        val newVipFlag = value.vipFlag == 1
        fragment.requireActivity().runOnUiThread {
            fragment.initEmpty(newVipFlag)
            fragment.goddessViewModel.fetchFriend(
                fragment.page,
                fragment.listType,
                fragment.getListTypeIndex(),
                fragment.viewModel.filter.value!!
            )
        }
    }
}
