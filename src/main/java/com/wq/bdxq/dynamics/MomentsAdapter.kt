/*
 * Binds each MomentsInfo to the moments info view of adapter_item_moments, passing along the
 * constructor's display flags, list type and activity. A convert call with payloads refreshes only
 * the like state and count instead of rebinding the whole item. The onStart, onStop, onPause and
 * onResume methods record the position they are given, pause and resume also set the resumed flag,
 * and each of them logs a line.
 */
package com.wq.bdxq.dynamics

import androidx.fragment.app.FragmentActivity
import app.binding.AdapterItemMomentsBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.R
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.utils.Logger
import com.chad.library.adapter.base.module.LoadMoreModule

class MomentsAdapter(
    var listType: DynamicsListType,
    var showAuthor: Boolean,
    var showLikeBar: Boolean,
    var showMoreMenu: Boolean,
    var activity: FragmentActivity,
) :
    BaseQuickAdapter<MomentsInfo, BaseViewHolder>(R.layout.adapter_item_moments), LoadMoreModule {

    /**
     * Full bind. The log line prints currentPosition, which holds the position from the last
     * lifecycle call, not this holder's adapter position.
     */
    override fun convert(holder: BaseViewHolder, item: MomentsInfo) {
        val binding = AdapterItemMomentsBinding.bind(holder.itemView)
        binding.momentsInfoView.setData(
            item,
            showAuthor,
            showLikeBar,
            showMoreMenu,
            listType,
            activity
        )
        Logger.logInfo("MomentsAdapter","convert $currentPosition ${item.member.nickName}")
    }

    /**
     * The payload contents are never inspected, so any payload leads to a like-only refresh that
     * leaves the rest of the view as it was bound.
     */
    override fun convert(holder: BaseViewHolder, item: MomentsInfo, payloads: List<Any>) {
        val binding = AdapterItemMomentsBinding.bind(holder.itemView)
        binding.momentsInfoView.updateLike(item.isLike, item.likeCount)
    }

    /**
     * 最近一次 onStart/onStop/onPause/onResume 传入的位置
     */
    var currentPosition = -1

    /**
     * 是否处于 onResume 状态
     */
    var resumed = false

    fun onStart(position: Int) {
        currentPosition = position
        Logger.logInfo("MomentsAdapter","onStart $currentPosition")
    }

    fun onStop(position: Int) {
        currentPosition = position
        Logger.logInfo("MomentsAdapter","onStop $currentPosition")
    }

    fun onPause(position: Int) {
        resumed = false
        currentPosition = position
        Logger.logInfo("MomentsAdapter","onPause $currentPosition")
    }

    fun onResume(position: Int) {
        resumed = true
        currentPosition = position
        Logger.logInfo("MomentsAdapter","onResume $currentPosition")
    }
}
