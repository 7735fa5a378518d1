/*
 * Fills each invite-record row with the invitee's name, formatted registration time, avatar and
 * whichever rewards they earned, for a list that supports paged loading.
 */
package com.wq.bdxq.home.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.formatMonthDayTime
import com.chad.library.adapter.base.module.LoadMoreModule

class InviteRecordAdapter : BaseQuickAdapter<Api.RewardItem, BaseViewHolder>(R.layout.item_invite_record), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: Api.RewardItem) {
        holder.setText(R.id.nick_name, item.nickname)
        holder.setText(R.id.register_date, formatMonthDayTime(item.createTime))
        // Each reward view is hidden when its value is zero or less and is shown with text
        // otherwise, so sumMoney 300 displays as 3.0.
        holder.setGone(R.id.reward, item.sumMoney <= 0)
        if (item.sumMoney > 0) {
            holder.setVisible(R.id.reward, true)
            holder.setText(R.id.reward, "${item.sumMoney / 100f}")
        }
        holder.setGone(R.id.vipDates, item.vipDates <= 0L)
        if (item.vipDates > 0L) {
            holder.setVisible(R.id.vipDates, true)
            holder.setText(R.id.vipDates, "${item.vipDates}天会员")
        }
        holder.setGone(R.id.wxUnlockCoupon, item.wxUnlockCoupon <= 0)
        if (item.wxUnlockCoupon > 0) {
            holder.setVisible(R.id.wxUnlockCoupon, true)
            holder.setText(R.id.wxUnlockCoupon, "${item.wxUnlockCoupon}解锁卷")
        }

        // The blank view is shown only when no reward is positive, so a row never shows both
        // reward views and the blank filler.
        holder.setGone(R.id.blank, item.sumMoney > 0 || item.vipDates > 0L || item.wxUnlockCoupon > 0)
        if (item.sumMoney <= 0 && item.vipDates <= 0L && item.wxUnlockCoupon <= 0) {
            holder.setVisible(R.id.blank, true)
        }

        // ViewHelper loads the avatar into the user_icon view.
        ViewHelper.loadImage(item.avatar, holder.getView(R.id.user_icon))
    }
}
