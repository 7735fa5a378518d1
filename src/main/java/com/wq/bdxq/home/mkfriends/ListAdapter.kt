/*
 * Binds RemoteFriend items into list rows with paging through LoadMoreModule, and wires each row's
 * chat button. The constructor flags apply to the whole list: targetSex decides which badges can
 * appear at all, showVisitCount and hideChatButton toggle parts of the row, and circleAvatar is
 * passed to ViewHelper.loadImage. The first bind starts a GlobalScope collector on userInfoFlow
 * that keeps mineUi current. The chat click reads mineUi when it happens to choose how startChat
 * is called.
 */
package com.wq.bdxq.home.mkfriends

import android.text.TextUtils
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.data.remote.cityName
import com.wq.bdxq.data.remote.howFarFromMeText
import com.wq.bdxq.data.remote.lastTimeAction
import com.wq.bdxq.data.remote.occupationName
import com.wq.bdxq.home.user.ConversationFragment
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.startChat
import app.binding.FriendListItemBinding
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.module.LoadMoreModule

class ListAdapter(
    val targetSex: Int,
    var circleAvatar: Boolean,
    var showVisitCount: Boolean,
    var hideChatButton: Boolean,
) : BaseQuickAdapter<RemoteFriend, BaseViewHolder>(R.layout.item_friend_list), LoadMoreModule {

    /**
     * Written only by the collector, so it can still be unset when a row is first clicked.
     */
    private lateinit var mineUi: UserInfo

    /**
     * Becomes non-null once the collector is launched, which stops later binds from starting
     * another one.
     */
    private var mineUiJob: Job? = null

    override fun convert(holder: BaseViewHolder, item: RemoteFriend) {
        // Keeps the current user's info up to date for the chat button
        if (mineUiJob == null) {
            // The application context is captured so the long-running coroutine holds no reference
            // to the row's view context.
            val appContext = holder.itemView.context.applicationContext
            mineUiJob = GlobalScope.launch {
                appContext.userInfoFlow.collect { mineUi = it }
            }
        }
        val binding = FriendListItemBinding.bind(holder.itemView)
        if (hideChatButton) {
            binding.toChat.visibility = View.GONE
        }

        if (showVisitCount) {
            binding.timeCountTips.visibility = View.VISIBLE
            // More than one visit shows a count, so likeCount 3 gives "来访3次". A count of 0 or 1
            // shows lastTimeAction instead.
            if (item.likeCount > 1) {
                binding.timeCountTips.text = "来访${item.likeCount}次"
            } else {
                binding.timeCountTips.text = item.lastTimeAction
            }
        } else {
            binding.timeCountTips.visibility = View.GONE
        }

        binding.online.visibility = if (item.online) View.VISIBLE else View.GONE
        binding.imgCount.text = item.photoCount.toString()
        binding.albumLl.visibility = if (item.photoCount > 0) View.VISIBLE else View.GONE
        ViewHelper.loadImage(item.avatarUrl ?: "", binding.icon, R.mipmap.user_default_icon, circleAvatar)
        binding.name.text = item.nickName

        // The VIP icon needs both vipFlag 1 on the item and a Man-targeted list. isYearVip then
        // picks ic_svip over ic_tag_vip.
        if (item.vipFlag == 1) {
            if (targetSex == Sex.Man.value) {
                binding.svipIv.visibility = View.VISIBLE
                binding.svipIv.setImageResource(if(item.isYearVip) R.mipmap.ic_svip else R.mipmap.ic_tag_vip)
            }else{
                binding.svipIv.visibility = View.GONE
            }
        } else {
            binding.svipIv.visibility = View.GONE
        }
        if (targetSex == Sex.Man.value) {
            // manpay marks members with isPay set who are not VIP, again only in Man-targeted
            // lists.
            binding.manpay.visibility =
                if (item.vipFlag != 1 && item.isPay) View.VISIBLE else View.GONE
        } else {
            binding.manpay.visibility = View.GONE
        }

        // Height is always shown here, even for stature 0, as the stored value divided by ten.
        binding.stature.text = (item.stature / 10).toString() + "cm"
        binding.howfar.text = item.cityName + " | " + item.howFarFromMeText
        binding.age.text = item.age.toString() + "岁"
        if (!TextUtils.isEmpty(item.occupationName)) {
            binding.occupation.text = item.occupationName
            binding.occupation.visibility = View.VISIBLE
        } else {
            binding.occupation.visibility = View.GONE
        }

        binding.newpersion.visibility = if (item.newPeople) View.VISIBLE else View.GONE

        // Real-auth and certification badges appear only in Woman-targeted lists. In other lists
        // both are hidden whatever the item holds.
        if (targetSex == Sex.Woman.value) {
            binding.realMan.visibility =
                if (item.realAuthStatus == 2) View.VISIBLE else View.GONE
            if (item.godCertification == 1) {
                binding.goddess.visibility = View.VISIBLE
                if (item.gender == Sex.Man.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_hunk))
                } else if (item.gender == Sex.Woman.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_queen))
                }
                // Certification overrides the real-auth marker set just above, so only one of the
                // two badges shows.
                binding.realMan.visibility = View.GONE
            } else {
                binding.goddess.visibility = View.GONE
            }
        } else {
            binding.realMan.visibility = View.GONE
            binding.goddess.visibility = View.GONE
        }
        // VIP users open the chat directly. For non-VIPs, a member found in
        // ConversationFragment.remoteUserList opens without a level, and everyone else opens
        // with level = 2.
        binding.toChat.setOnClickListener {
            // Until userInfoFlow has emitted, mineUi is unset and the click takes the non-VIP
            // path.
            if (::mineUi.isInitialized && mineUi.vipFlag == 1) {
                startChat(holder.itemView.context, item.memberId, item.nickName, StartChatFromSource.Recommend)
            } else {
                val block = ConversationFragment.remoteUserList.find { it.memberId == item.memberId }
                if (block != null) {
                    startChat(holder.itemView.context, item.memberId, item.nickName, StartChatFromSource.Recommend)
                } else {
                    startChat(
                        holder.itemView.context,
                        item.memberId, item.nickName, StartChatFromSource.Recommend, level = 2
                    )
                }
            }
        }
    }

    /** Blurs the covers when [blur] is true, and redraws every row. */
    fun setCoverBlurState(blur: Boolean) {
        // convert passes this flag to ViewHelper.loadImage on each bind, so the refresh pushes it
        // to rows already shown.
        circleAvatar = blur
        notifyDataSetChanged()
    }
}
