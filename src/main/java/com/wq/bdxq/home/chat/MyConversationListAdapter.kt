/*
 * Builds the rows of a chat conversation list. Each row gets click, long-click, delete and avatar
 * handlers, a last-message preview, and badges filled from user info that the view model delivers
 * as LiveData. When the data source changes, the adapter makes sure the conversations for
 * getServiceId001 and getServiceId003 exist, puts them first and then orders the rest by newest
 * message. It then filters entries out of the list and tells the HandleLogicListener. Rows of view
 * type 0 or 1 are backed by ConversationViewHolder, which reports the swipe width for the delete
 * button and remembers its user-info observer so a rebound row stops following the previous
 * conversation.
 */
package com.wq.bdxq.home.chat

import android.graphics.Color
import android.text.Html
import android.text.Html.FROM_HTML_MODE_COMPACT
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.RecyclerView

import cn.we.swipe.helper.WeSwipe
import cn.we.swipe.helper.WeSwipeHelper

import com.google.gson.Gson
import com.google.gson.JsonSyntaxException
import com.tencent.qcloud.tuicore.TUICore
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemClickListener
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.OnItemLongClickListener
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationCommonHolder
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.util.TUIConversationLog
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.CustomerCloudData
import com.wq.bdxq.data.Sex
import com.wq.bdxq.home.ChatInfoViewModel
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.getServiceId002
import com.wq.bdxq.utils.getServiceId003
import com.wq.bdxq.widgets.AlertDialogFragment

import app.binding.ConversationItemBinding

import java.util.Collections
import java.util.Comparator

/**
 * The fragment is both the lifecycle owner of the user-info observers and the source of the
 * Context, activity and child fragment manager. Rows must only be bound while it is attached,
 * because requireContext and requireActivity throw otherwise.
 */
class MyConversationListAdapter(
    private val context: Fragment,
    private val viewModel: ChatInfoViewModel,
    private var isVip: Boolean = false,
    private var isGoddess: Boolean = false,
    private var myMemberId: String = ""
) : ConversationListAdapter() {
    private val logTag = "ConversationFragment"
    /**
     * Kept so that the delete dialog can close opened swipe rows with recoverAll on both confirm
     * and cancel; while it is null, nothing is restored.
     */
    private var swipeListener: WeSwipe? = null
    private var onItemClickListener: OnItemClickListener? = null
    private var onItemLongClickListener: OnItemLongClickListener? = null
    private var handleLogicListener: HandleLogicListener? = null
    /**
     * Set in onDataSourceChanged, either to the list's own entry for that service id or to a
     * placeholder inserted there.
     */
    private var serviceInfo: ConversationInfo? = null
    private var remindInfo: ConversationInfo?= null

    /**
     * Rebinds all rows only when the flag actually flips, because isVip decides whether
     * contact-like previews are masked; true followed by true does no refresh.
     */
    fun setVip(isVip: Boolean) {
        Logger.logInfo(logTag, "setVip:$isVip  原来：${this.isVip}")
        val isNeedRefresh = this.isVip != isVip
        this.isVip = isVip
        if (isNeedRefresh)
            notifyDataSetChanged()
    }

    fun setSwipeListener(swipeListener: WeSwipe?) {
        this.swipeListener = swipeListener
    }

    /**
     * The 25dp radius is converted with the fragment's context, so it scales with screen density.
     */
    override fun getItemAvatarRadius(): Int {
        return ViewHelper.dpToPx(context.requireContext(), 25f)
    }

    /**
     * Adds up unRead from mDataSource for the first ds.size positions. For example, unread counts
     * 2, 0 and 3 give 5, and an empty ds gives 0.
     */
    fun getUnreadCount(ds: List<ConversationInfo>): Int {
        var count = 0
        for (index in 0 until ds.size) {
            count += mDataSource[index].unRead
        }
        return count
    }

    fun getFragment(): Fragment{
        return this.context
    }

    fun getHandleLogicListener(): HandleLogicListener?{
        return this.handleLogicListener
    }

    /**
     * The base adapter binds first. For view types 0 and 1 this method then replaces the handlers,
     * backgrounds, preview and badges; other types keep only the base binding.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val conversationInfo = getItem(position)

        if (getItemViewType(position) == 1
            || getItemViewType(position) == 0
        ) {
            // Taps go to itemLeft, the part that slides during a swipe, so the whole row's own
            // click listener is cleared.
            val binding: ConversationItemBinding = ConversationItemBinding.bind(holder.itemView)
            holder.itemView.setOnClickListener(null)
            // Service rows report zero swipe width, so they cannot be swiped open to reveal
            // delete.
            if (holder is ConversationViewHolder){
                holder.setSwipeEnabled(!(conversationInfo.id == getServiceId001() || conversationInfo.id == getServiceId003()))
            }
            // Whether a listener is set is checked at bind time, so a listener set later only
            // takes effect once the row is bound again.
            if(onItemClickListener != null){
                binding.itemLeft.setOnClickListener {
                    onItemClickListener?.onItemClick(
                        holder.itemView,
                        position,
                        conversationInfo
                    )
                }
            }
            if (onItemLongClickListener != null){
                binding.itemLeft.setOnLongClickListener {
                    onItemLongClickListener?.OnItemLongClick(
                        holder.itemView,
                        conversationInfo
                    )
                    // Returning true consumes the long press, so no click follows it.
                    true
                }
            }
            // Service rows keep a transparent foreground and hide the delete button, which matches
            // their disabled swipe.
            binding.itemLeft.setBackgroundColor(
                if(conversationInfo.id == getServiceId001() || conversationInfo.id == getServiceId003()) Color.TRANSPARENT else
                    Color.parseColor("#FFFFFF")
            )
            binding.container.setBackgroundColor(Color.TRANSPARENT)
            binding.delete.visibility = if (conversationInfo.id == getServiceId001() || conversationInfo.id == getServiceId003()) View.INVISIBLE else View.VISIBLE
            // The adapter does not remove the item itself: deletion is handed to
            // HandleLogicListener after confirmation, and either answer closes any open swipe
            // rows.
            binding.delete.setOnClickListener{
                Logger.logVerbose(logTag, "是否删除对话框?")
                AlertDialogFragment.showAlert(
                    context.childFragmentManager,
                    "确定删除会话吗？", object :
                        AlertDialogFragment.ButtonListener{
                        override fun onConfirm() {
                            swipeListener?.recoverAll { }
                            handleLogicListener?.onConversationDeleted(conversationInfo)
                        }

                        override fun onCancel() {
                            swipeListener?.recoverAll { }
                        }
                    }
                )
            }
            // Opens the profile screen with the conversation id; on service rows the tap does
            // nothing.
            binding.conversationIcon.setOnClickListener{
                if(conversationInfo.id != getServiceId001() && conversationInfo.id != getServiceId003()) {
                    UserInfoActivity.start(context.requireActivity(), conversationInfo.id)
                }
            }
            // The preview starts as an empty parsed string. With no draft and a null reply from
            // the chat service, the row therefore shows empty text.
            var lastMessage: String? = ""
            var messageString: CharSequence? = Html.fromHtml(lastMessage, FROM_HTML_MODE_COMPACT)
            val draft = conversationInfo.draft
            // Draft text may be JSON with a content field. For example, {"content":"hi"} shows hi.
            // If parsing fails, the raw draft text stays and the error is logged.
            if (draft != null) {
                val gson = Gson()
                lastMessage = draft.draftText
                try {
                    val draftMap = gson.fromJson(
                        draft.draftText,
                        HashMap::class.java
                    )
                    if (draftMap != null) {
                        lastMessage = draftMap["content"] as String?
                    }
                } catch (e: JsonSyntaxException) {
                    TUIConversationLog.e(
                        "ConversationCommonHolder",
                        " getDraftJsonMap error "
                    )
                }
            }
            if (draft != null) {
                messageString = Html.fromHtml(lastMessage, FROM_HTML_MODE_COMPACT)
            } else {
                // Without a draft, the last message is turned into display text by calling the
                // chat service by name with the message under the v2TIMMessage key.
                val param: MutableMap<String, Any> = HashMap()
                param["v2TIMMessage"] = conversationInfo.lastMessage
                val lastMsgText = TUICore.callService(
                    "TUIChatService",
                    "getDisplayString", param
                ) as String?
                if (lastMsgText != null) {
                    messageString = Html.fromHtml(
                        lastMsgText,
                        FROM_HTML_MODE_COMPACT
                    )
                }
            }
            // Applies to non-VIP viewers on ordinary rows. When the switch response enables hiding
            // and hasAlphanumericRun matches the preview with the configured min and max lengths,
            // the whole preview is replaced by the configured mask text. A null switch response
            // leaves the preview as it is.
            if (!isVip && conversationInfo.id != getServiceId001() && conversationInfo.id != getServiceId003()){
                val switchResponse = DemoApplication.getSwitchInfo()
                val isHidingContact = switchResponse?.hiddingContact ?: false
                // The check runs on the parsed text, so HTML tags removed by fromHtml are not part
                // of it.
                val messageLine = "${messageString}"
                if (switchResponse != null && isHidingContact && ViewHelper.hasAlphanumericRun(messageLine, switchResponse.contactMinLength, switchResponse.contactMaxLength))
                    messageString = Html.fromHtml(switchResponse.contactHiddingStr, FROM_HTML_MODE_COMPACT)
            }



            if (messageString != null && messageString.isNotEmpty() && conversationInfo.unRead > 0) {
                binding.lastMsg.text = (messageString)
            }
            else if (messageString != null) {
                binding.lastMsg.text = (messageString)
            }
            // Every badge is hidden before the user info arrives, so a recycled row does not show
            // the previous conversation's badges in the meantime.
            binding.manpay.visibility = View.GONE
            binding.svip.visibility = View.GONE
            binding.service.visibility = View.GONE
            binding.goddess.visibility = View.GONE
            binding.occupation.visibility = View.GONE
            binding.realMan.visibility = View.GONE
            Logger.logInfo(logTag, "getUserInfo id:${conversationInfo.id}")
            // Badges are set only once user info for this id is delivered to the fragment-scoped
            // observer. The row's observer of the conversation it showed before is removed first.
            if (holder is ConversationViewHolder) holder.userInfoObserver?.let { (data, observer) -> data.removeObserver(observer) }
            // Observing with the fragment as owner ties this observer to the fragment's lifecycle;
            // a value the LiveData already holds is delivered once the fragment is at least
            // started.
            val userInfoData = viewModel.getUserInfo(conversationInfo.id)
            val userInfoObserver = Observer<UserInfo> {
                context.requireActivity().runOnUiThread {
                    // Only the first service id shows the service badge.
                    binding.service.visibility = if (conversationInfo.id == getServiceId001()) View.VISIBLE else View.GONE
                    // Shown only for viewers without isGoddess; vipYearFlag 1 picks the yearly
                    // icon, and any other value picks the plain VIP icon.
                    if (it.vipFlag == 1 && conversationInfo.id != getServiceId001() && conversationInfo.id != getServiceId003() && isGoddess == false) {
                        binding.svip.visibility = View.VISIBLE
                        binding.svip.setImageResource(
                            if(it.vipYearFlag == 1) R.mipmap.ic_svip else R.mipmap.ic_tag_vip
                        )
                    }
                    else {
                        binding.svip.visibility = View.GONE
                    }
                    // Men who are not VIP but have isPay set get the pay badge: vipFlag 0 with
                    // isPay true shows it, while vipFlag 1 hides it.
                    binding.manpay.visibility =
                        if (it.gender == Sex.Man.value ) (if (it.vipFlag != 1 && it.isPay) View.VISIBLE else View.GONE) else View.GONE
                    // This badge and the occupation and real-person badges below need isGoddess
                    // and a non-service row; gender picks the hunk or queen icon.
                    if(it.godCertification == 1 && conversationInfo.id != getServiceId001() && conversationInfo.id != getServiceId003() && isGoddess){
                        binding.goddess.visibility = View.VISIBLE
                        if (it.gender == Sex.Man.value )
                            binding.goddess.setImageDrawable(context.requireActivity().getDrawable(R.mipmap.ic_tag_hunk))
                        else if (it.gender == Sex.Woman.value)
                            binding.goddess.setImageDrawable(context.requireActivity().getDrawable(R.mipmap.ic_tag_queen))
                    }else{
                        binding.goddess.visibility = View.GONE
                    }
                    // Occupation shows only when it is nonempty and jobAuthStatus is 2.
                    if (TextUtils.isEmpty(it.occupation)|| it.jobAuthStatus != 2 || conversationInfo.id == getServiceId001() || conversationInfo.id == getServiceId003() || !isGoddess) {
                        binding.occupation.visibility = View.GONE
                    } else {
                        binding.occupation.visibility = View.VISIBLE
                        binding.occupation.text = it.occupation
                    }
                    // Needs realAuthStatus 2, and the next check hides it whenever the goddess
                    // badge is visible, so at most one of the two shows.
                    binding.realMan.visibility =  if(!(it.realAuthStatus == 2 && conversationInfo.id != getServiceId001() && conversationInfo.id != getServiceId003() && isGoddess)) View.GONE else View.VISIBLE
                    if (binding.goddess.visibility == View.VISIBLE)
                        binding.realMan.visibility = View.GONE
                }
            }
            userInfoData.observe(context, userInfoObserver)
            // Stored so that the next bind of this holder can remove this observer before adding a
            // new one.
            if (holder is ConversationViewHolder) holder.userInfoObserver = userInfoData to userInfoObserver
        }
    }

    /**
     * Types 0 and 1 keep the view inflated by the base class but wrap it in
     * ConversationViewHolder, which onBindViewHolder needs for swipe control and observer
     * tracking.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = super.onCreateViewHolder(parent, viewType)
        return if (viewType == 0 || viewType == 1) {
            val view = holder.itemView
            val overrideHolder = ConversationViewHolder(view)
            overrideHolder.setAdapter(this)
            overrideHolder
        } else {
            holder
        }
    }

    /**
     * The base class takes the new list first. The steps after that run in this order: find the
     * service entries, insert placeholders, sort, filter, notify.
     */
    override fun onDataSourceChanged(ds: MutableList<ConversationInfo>) {
        super.onDataSourceChanged(ds)
        var hasServiceInfo = false
        var hasRemindInfo = false
        Logger.logVerbose(logTag, "onDataSourceChanged")
        Logger.logVerbose(logTag, "--------------")
        for (index in 0 until ds.size) {
            Logger.logVerbose(logTag, "id: ${ds[index].id}, cid: ${ds[index].title} " +
                    "未读数: ${ds[index].unRead}")
            // An existing first-service conversation gets its title and bundled asset icon
            // overwritten on every update.
            if (ds[index].id == getServiceId001()) {
                serviceInfo = ds[index]
                hasServiceInfo = true
                serviceInfo?.title = "官方客服"
                serviceInfo?.iconUrlList = arrayListOf("file:///android_asset/service_001.png")
            }
            else if (ds[index].id == getServiceId003()){
                remindInfo = ds[index]
                hasRemindInfo = true
            }
        }
        // Missing service conversations are created with a c2c_-prefixed conversationId and
        // inserted into mDataSource: the first service at index 0 and the reminder at index 1.
        if (!hasServiceInfo) {
            val newInfo = ConversationInfo()
            newInfo.atInfoText = ""
            newInfo.id = getServiceId001()
            newInfo.title = "官方客服"
            newInfo.conversationId = "c2c_" + getServiceId001()
            newInfo.iconUrlList = arrayListOf("file:///android_asset/service_001.png")
            mDataSource.add(0, newInfo)
            serviceInfo = newInfo
        }
        if(!hasRemindInfo){
            val newInfo = ConversationInfo()
            newInfo.atInfoText = ""
            newInfo.id = getServiceId003()
            newInfo.title = "动态点赞提醒"
            newInfo.conversationId = "c2c_" + getServiceId003()
            newInfo.iconUrlList = arrayListOf("file:///android_asset/service_remind.png")
            mDataSource.add(1, newInfo)
            remindInfo = newInfo
        }
        // Service conversation first, then the reminder conversation, then newest messages first
        Collections.sort(ds, object : Comparator<ConversationInfo> {
            override fun compare(o1: ConversationInfo, o2: ConversationInfo): Int {
                // A side counts as a service entry when its id contains the service id without its
                // first three characters, at any position. Other entries sort by lastMessageTime
                // descending: 200 comes before 100, and equal times return 0.
                if (o1.id.indexOf(getServiceId001().substring(3, getServiceId001().length)) >= 0) return -1
                if (o2.id.indexOf(getServiceId001().substring(3, getServiceId001().length)) >= 0) return 1
                if (o1.id.indexOf(getServiceId003().substring(3, getServiceId003().length)) >= 0) return -1
                if (o2.id.indexOf(getServiceId003().substring(3, getServiceId003().length)) >= 0) return 1
                if (o1.lastMessageTime > o2.lastMessageTime) {
                    return -1
                } else if (o1.lastMessageTime == o2.lastMessageTime) {
                    return 0
                }
                return 1
            }
        })
        // An iterator is used so entries can be removed while looping.
        val iterator = ds.iterator()
        while (iterator.hasNext()){
            val info = iterator.next()
            // Drops conversations whose id contains the getServiceId002 value without its first
            // three characters.
            if(info.id.indexOf(getServiceId002().substring(3, getServiceId002().length)) >= 0){
                iterator.remove()
            }
            // Drops conversations whose last message carries cloud custom data with customerType
            // AutoMessageType and was sent by myMemberId. Custom data that fails to parse is
            // logged and the entry is kept.
            val customerCloudData = info.lastMessage?.cloudCustomData
            try{
                if (customerCloudData != null) {
                    val customerCloudDataBean = Gson().fromJson<CustomerCloudData>(customerCloudData, CustomerCloudData::class.java)
                    if (customerCloudDataBean.customerType.equals("AutoMessageType") && myMemberId == info.lastMessage.sender){
                        iterator.remove()
                    }
                }
            }catch (e : Exception){
                TUIConversationLog.e("ConversationCommonHolder", " CustomerCloudData error CustomerCloudData=$customerCloudData")
            }
        }
        getUnreadCount(ds)
        // Notified after sorting and filtering, so the listener sees the final order.
        handleLogicListener?.onDataSourceUpdated()
    }

    fun getOnItemClickListener(): OnItemClickListener? {
        return onItemClickListener
    }

    fun getOnItemLongClickListener(): OnItemLongClickListener? {
        return onItemLongClickListener
    }

    fun getSwipeListener(): WeSwipe? {
        return swipeListener
    }

    /**
     * Ids in the current list order, including any inserted service placeholders.
     */
    fun getIdList(): List<String> {
        return mDataSource.map { it.id }
    }

    /**
     * The host is told the unread total after removals, each finished data-source update, and each
     * confirmed delete, which the host must carry out itself.
     */
    interface HandleLogicListener{
        fun onUnreadChanged(unreadCount: Int)
        fun onDataSourceUpdated()
        fun onConversationDeleted(conversationInfo: ConversationInfo)
    }

    /**
     * Passes the listener to the base adapter and also keeps the copy that onBindViewHolder uses;
     * setMOnItemClickListener sets only that copy.
     */
    override fun setOnItemClickListener(listener: OnItemClickListener?) {
        super.setOnItemClickListener(listener)
        onItemClickListener = listener
    }

    override fun setOnItemLongClickListener(listener: OnItemLongClickListener?) {
        super.setOnItemLongClickListener(listener)
        onItemLongClickListener = listener
    }

    /**
     * Removes every entry whose id is in memberIds, rebinds all rows and reports the new unread
     * total. An empty list skips the removal but still reports the total.
     */
    fun removeConversations(memberIds: List<String>){
        Logger.logVerbose(logTag, "移除会话的id $memberIds")
        if (memberIds.isNotEmpty()) {
            mDataSource.removeAll(mDataSource.filter {
                memberIds.contains(it.id)
            })
            notifyDataSetChanged()
            val unreadCount = getUnreadCount(mDataSource)
            handleLogicListener?.onUnreadChanged(unreadCount)
        }else {
            val unreadCount = getUnreadCount(mDataSource)
            handleLogicListener?.onUnreadChanged(unreadCount)
        }

    }

    fun setMyMemberId(memberId: String){
        this.myMemberId = memberId
    }

    /**
     * This setter and setOnHandleLogicListener replace the same listener; only this one accepts
     * null, which clears it.
     */
    fun setMHandleLogicListener(listener: HandleLogicListener?){
        this.handleLogicListener = listener
    }

    fun setMOnItemClickListener(listener: OnItemClickListener?){
        this.onItemClickListener = listener
    }

    fun setMOnItemLongClickListener(listener: OnItemLongClickListener?){
        this.onItemLongClickListener = listener
    }

    fun setOnHandleLogicListener(listener: HandleLogicListener){
        this.handleLogicListener = listener
    }

    /**
     * needSwipeLayout() and onScreenView() both return itemLeft. getSwipeWidth() is 0 when swiping
     * is disabled and the delete button's width otherwise.
     */
    class ConversationViewHolder : ConversationCommonHolder, WeSwipeHelper.SwipeLayoutTypeCallBack{
        private var binding: ConversationItemBinding
        /**
         * Set on every bind; false for service rows, so getSwipeWidth returns 0.
         */
        private var swipeEnabled: Boolean = true
        // The user info this row follows, and its observer.
        var userInfoObserver: Pair<LiveData<UserInfo>, Observer<UserInfo>>? = null
        constructor(itemView: View) : super(itemView){
            binding = ConversationItemBinding.bind(itemView)
        }
        override fun needSwipeLayout(): View? {
            return binding.itemLeft
        }

        override fun onScreenView(): View? {
            return binding.itemLeft
        }

        override fun getSwipeWidth(): Float {
            if (!swipeEnabled)
                return 0f
            // The width is read when asked, so before the delete button has been laid out it is 0.
            return binding.delete.width.toFloat()
        }

        fun setSwipeEnabled(enabled: Boolean){
            this.swipeEnabled = enabled
        }
    }
}
