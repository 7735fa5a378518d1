/*
 * Binds RemoteFriend items into fixed-size cards that fit two across the screen, with paging
 * through LoadMoreModule. Card size comes from cardWidth and is applied once per new view holder.
 * convert refills the views on every bind. The circleAvatar flag is passed to ViewHelper.loadImage
 * there, so setVIPData changes it and rebinds every card.
 */
package com.wq.bdxq.home.mkfriends

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.data.remote.howFarFromMeText
import com.wq.bdxq.data.remote.occupationName
import com.wq.bdxq.utils.ViewHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import app.binding.ItemFriendCardBinding
import com.chad.library.adapter.base.module.LoadMoreModule

class FriendCardAdapter(
    var circleAvatar: Boolean = false,
) : BaseQuickAdapter<RemoteFriend, BaseViewHolder>(R.layout.item_friend_card), LoadMoreModule {

    /**
     * Computed once when the adapter is built. On a 1080px screen where 52dp converts to 156px,
     * this gives (1080 - 156) / 2 = 462px. A later change only reaches holders created afterwards.
     */
    var cardWidth = (DemoApplication.instance.resources.displayMetrics.widthPixels -
            UIUtil.dip2px(DemoApplication.instance, 52.0)) / 2

    override fun convert(holder: BaseViewHolder, item: RemoteFriend) {
        val binding = ItemFriendCardBinding.bind(holder.itemView)
        binding.online.visibility = if (item.online) View.VISIBLE else View.GONE
        binding.nameTv.text = item.nickName
        // Parts are joined by two spaces, and height and occupation are added only when present.
        // Age 25 with stature 0 and an empty occupation gives just "25岁".
        var desc = item.age.toString() + "岁"
        if (item.stature > 0) {
            desc += "  " + (item.stature / 10).toString() + "cm"
        }
        if (!TextUtils.isEmpty(item.occupationName)) {
            desc += "  " + item.occupationName
        }
        binding.distanceTv.text = item.howFarFromMeText
        binding.descTv.text = desc

        // The real-auth marker is set first and then forced to GONE below when godCertification is
        // 1, so the certification badge wins.
        binding.realMan.visibility = if (item.realAuthStatus == 2) View.VISIBLE else View.GONE
        if (item.godCertification == 1) {
            binding.goddess.visibility = View.VISIBLE
            if (item.gender == Sex.Man.value) {
                binding.goddess.setImageResource(R.mipmap.ic_tag_hunk)
            } else if (item.gender == Sex.Woman.value) {
                binding.goddess.setImageResource(R.mipmap.ic_tag_queen)
            } else {
                binding.goddess.visibility = View.GONE
            }
            binding.realMan.visibility = View.GONE
        } else {
            binding.goddess.visibility = View.GONE
        }
        ViewHelper.loadImage(item.avatarUrl ?: "", binding.coverIv, R.mipmap.user_default_icon, circleAvatar)
    }

    override fun onItemViewHolderCreated(viewHolder: BaseViewHolder, viewType: Int) {
        val binding = ItemFriendCardBinding.bind(viewHolder.itemView)
        // Runs once per new holder, not per bind. The cover is square, and the card is 60dp taller
        // than it is wide.
        viewHolder.itemView.layoutParams.width = cardWidth
        viewHolder.itemView.layoutParams.height = cardWidth + UIUtil.dip2px(DemoApplication.instance, 60.0)

        binding.coverIv.layoutParams.width = cardWidth
        binding.coverIv.layoutParams.height = cardWidth
    }

    /** Locks (blurs) the covers when [show] is true, and redraws every card. */
    fun setVIPData(show: Boolean) {
        // convert reads this flag only when binding, so the full refresh is what brings the new
        // value to cards already on screen.
        circleAvatar = show
        notifyDataSetChanged()
    }
}
