/*
 * Renders an inviter leaderboard in which each row's adapter position sets its rank badge and
 * avatar size: the first three positions get image badges and 38dp round avatars, and later ones
 * get a one-based number and 28dp avatars. Name, earnings and avatar image come from the item.
 */
package com.wq.bdxq.home.adapters

import android.util.Log
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.data.remote.InviteTopItem
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.roundView.RoundImageView

class TopInviteAdapter : BaseQuickAdapter<InviteTopItem, BaseViewHolder>(R.layout.item_top_invite) {

    override fun convert(holder: BaseViewHolder, item: InviteTopItem) {
        val index = holder.adapterPosition
        Log.d("Quill", "index -> $index")
        // Rank comes from the row's position, not from the item, so the list must already be in
        // ranking order.
        when (index) {
            0 -> {
                holder.setText(R.id.order_index, "")
                holder.setBackgroundResource(R.id.order_index, R.mipmap.ic_1)
            }

            1 -> {
                holder.setText(R.id.order_index, "")
                holder.setBackgroundResource(R.id.order_index, R.mipmap.ic_2)
            }

            2 -> {
                holder.setText(R.id.order_index, "")
                holder.setBackgroundResource(R.id.order_index, R.mipmap.ic_3)
            }

            else -> {
                // Position 3 reads 4; color 0 clears any badge background left over from a
                // recycled top-three row, and the top branches blank the text for the same reason.
                holder.setText(R.id.order_index, "${index + 1}")
                holder.setBackgroundColor(R.id.order_index, 0)
            }
        }

        // Resize icon size
        val ivIcon = holder.getView<RoundImageView>(R.id.user_icon)
        val lp = ivIcon.layoutParams
        if (index <= 2) {
            lp.width = ViewHelper.dpToPx(DemoApplication.instance, 38f)
            lp.height = ViewHelper.dpToPx(DemoApplication.instance, 38f)
            // The radius is half the side, so the avatar stays circular.
            ivIcon.setRadius(ViewHelper.dpToPx(DemoApplication.instance, 19f).toFloat())
        } else {
            lp.width = ViewHelper.dpToPx(DemoApplication.instance, 28f)
            lp.height = ViewHelper.dpToPx(DemoApplication.instance, 28f)
            ivIcon.setRadius(ViewHelper.dpToPx(DemoApplication.instance, 14f).toFloat())
        }

        ivIcon.layoutParams = lp

        holder.setText(R.id.nick_name, item.nickName)
        holder.setText(R.id.money, "${item.sumMoney / 100f}元")

        ViewHelper.loadImage(item.avatar, holder.getView(R.id.user_icon))
    }
}
