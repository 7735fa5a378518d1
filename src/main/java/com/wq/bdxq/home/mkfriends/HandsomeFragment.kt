/*
 * A GoddessFragment subclass whose adapter is built with Sex.Man.value. newInstance stores the
 * page index and the list-type and like-type names in the argument bundle. getAdapter derives
 * adapter flags from those types and the user's VIP flag. getListTypeIndex turns the same values
 * into the type number sent with the request.
 */
package com.wq.bdxq.home.mkfriends

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.serializers.userInfoFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import android.os.Bundle

class HandsomeFragment : GoddessFragment() {
    companion object{
        fun newInstance(
            pageIndex: Int,
            listType: ListType = ListType.MakeFriend,
            likeType: LikeType = LikeType.LookMe
        ): HandsomeFragment {
            val b = Bundle()
            b.putInt("pageIndex", pageIndex)
            b.putString("listType", listType.name)
            b.putString("likeType", likeType.name)
            val fragment = HandsomeFragment()
            fragment.arguments = b
            return fragment
        }
    }
    override fun getAdapter(): BaseQuickAdapter<RemoteFriend, BaseViewHolder> {
        // Blocks until the user info flow emits its first value, so the adapter gets the current
        // VIP flag.
        val userInfo = runBlocking {
            requireActivity().userInfoFlow.first()
        }
        // True for a non-VIP user on the LookMe or LikeMe tab of the Like list. showMark covers
        // the same tabs plus WechatRecord, and showGreets covers every Like tab.
        val lookMe = listType == ListType.Like && userInfo.vipFlag != 1 && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)
        val showMark =
            (listType == ListType.Like && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)) ||
                    listType == ListType.WechatRecord
        val showGreets = listType == ListType.Like
        return ListAdapter(Sex.Man.value,lookMe, showMark, showGreets)
    }

    override fun getListTypeIndex(): Int {
        return when (listType) {
            ListType.MakeFriend -> {
                // Page 1 maps to 1, page 2 to 3, and any other page to 2.
                when (pageIndex) {
                    1 -> GoddessViewModel.typeOne
                    2 -> GoddessViewModel.typeThree
                    else -> GoddessViewModel.typeTwo
                }
            }

            ListType.Like ->
                when (likeType) {
                    LikeType.LookMe -> 1
                    LikeType.MeLike -> 3
                    LikeType.LikeMe -> 2
                }


            // Page 1 maps to typeFive (2) and any other page to typeFour (1).
            ListType.WechatRecord -> {
                when (pageIndex) {
                    1 -> GoddessViewModel.typeFive
                    else -> GoddessViewModel.typeFour
                }
            }
        }

    }
}
