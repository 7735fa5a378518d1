/*
 * Shows the chat conversation list after logging into the Tencent IM SDK with the stored member id
 * and user signature. When login succeeds, the presenter and adapter are built on the UI thread
 * and the message and conversation listeners are registered; onDestroyView removes both listeners.
 * Custom messages from one service account are decoded as JSON and turned into EventBus events or
 * a login-info refresh. Whenever the adapter reports a data update, and on each resume, the
 * conversation ids are checked against the server, and forbidden members are removed from the SDK
 * and the adapter. Clicking a conversation fetches the peer's nickname before the chat opens.
 */
package com.wq.bdxq.home.user

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import cn.we.swipe.helper.WeSwipe
import com.google.gson.Gson
import com.tencent.imsdk.v2.V2TIMAdvancedMsgListener
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationListener
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.tuiconversation.bean.ConversationInfo
import com.tencent.qcloud.tuikit.tuiconversation.presenter.ConversationPresenter
import com.tencent.qcloud.tuikit.tuiconversation.ui.interfaces.IConversationListAdapter
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationLayout
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.ChatUnReadNum
import com.wq.bdxq.data.OnNewLikeMeEvent
import com.wq.bdxq.data.OnNewLookMeEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.RemoteUserInfo
import com.wq.bdxq.dynamics.DynamicsRemindActivity
import com.wq.bdxq.home.ChatInfoViewModel
import com.wq.bdxq.home.chat.MyConversationListAdapter
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.NotificationUtils
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.getServiceId002
import com.wq.bdxq.utils.getServiceId003
import com.wq.bdxq.utils.startChat
import com.wq.bdxq.utils.toastShortHandler
import app.binding.FragmentChatBinding
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class ConversationFragment : ScrollFragment() {
    /**
     * Set in onCreateView. The `!!` uses in initView and restoreConversationItemBackground depend
     * on onCreateView having run first.
     */
    private var conversationLayout: ConversationLayout? = null
    private var conversationPresenter: ConversationPresenter? = null
    /**
     * Stays null until IM login succeeds. onResume checks it with `?.` for that reason, because a
     * failed login leaves it unset.
     */
    private var conversationAdapter: MyConversationListAdapter? = null
    /**
     * Kept so a second initView call cancels the earlier collector instead of running two
     * collectors.
     */
    private var userInfoCollectJob: Job? = null
    private lateinit var viewModel: ChatInfoViewModel
    private lateinit var binding: FragmentChatBinding
    /**
     * Called only from the login success callback, on the UI thread. The presenter gets its
     * listener and show type before it is attached to the layout. The adapter is then bound to
     * both the list and the presenter before loadConversation(0L) starts loading.
     */
    private fun initView() {
        conversationPresenter = ConversationPresenter()

        conversationPresenter!!.setConversationListener()
        conversationPresenter!!.setShowType(1)
        conversationLayout!!.setPresenter(conversationPresenter)

        // 绑定会话列表
        val userInfo = runBlocking {
            requireContext().userInfoFlow.first()
        }
        conversationAdapter = MyConversationListAdapter(
            this,
            viewModel,
            userInfo.vipFlag == 1,
            userInfo.gender == Sex.Man.value
        )
        conversationLayout!!.conversationList.setAdapter(conversationAdapter as IConversationListAdapter)
        conversationPresenter?.setAdapter(conversationAdapter)
        conversationLayout!!.conversationList.loadConversation(0L)
        // 会话点击事件
        conversationLayout!!.conversationList.setOnItemClickListener { view, position, messageInfo ->
            onConversationItemClick(view, position, messageInfo)
        }
        conversationAdapter!!.setOnHandleLogicListener(object :
            MyConversationListAdapter.HandleLogicListener {
            // Each data update re-runs the forbidden-member check over the adapter's current ids.
            override fun onDataSourceUpdated() {
                fetchForbiddenList(conversationAdapter!!.getIdList())
            }

            override fun onConversationDeleted(conversationInfo: ConversationInfo) {
                conversationLayout!!.deleteConversation(conversationInfo)
            }

            // The unread total is forwarded on EventBus as ChatUnReadNum, so other screens can
            // react without a reference to this fragment.
            override fun onUnreadChanged(count: Int) {
                Logger.logInfo(TAG, "onUnReadNum: $count")
                EventBus.getDefault().post(ChatUnReadNum(count))
            }
        })

        // The swipe helper is attached to the list and handed to the adapter, which uses it for
        // swipe actions on items.
        val helper = WeSwipe.attach(binding.conversationLayout.conversationList)
        conversationAdapter!!.setSwipeListener(helper)
        restoreConversationItemBackground()
        // Collects for the whole lifecycle of the fragment, pushing later VIP and member-id
        // changes into the adapter. A previous collector is replaced.
        userInfoCollectJob?.cancel()
        userInfoCollectJob = lifecycleScope.launch {
            requireActivity().userInfoFlow.collect {
                conversationAdapter?.setVip(it.vipFlag == 1)
                conversationAdapter?.setMyMemberId(it.memberId)
            }
        }
    }

    /**
     * Registered only after login succeeds and removed in onDestroyView. Only custom-element
     * messages whose sender equals getServiceId002() are parsed. Every received message, from any
     * sender, ends with refreshUnread.
     */
    private val advanceMessageListener = object : V2TIMAdvancedMsgListener() {
        override fun onRecvNewMessage(msg: V2TIMMessage) {
            Logger.logInfo(
                TAG,
                "advanceMessage onRecvNewMessage ${msg.sender} ${msg.nickName} ${msg.elemType}"
            )
            if (msg.sender == getServiceId002() && msg.elemType == V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM) {
                try {
                    val v2TIMCustomElem = msg.customElem
                    val text = String(v2TIMCustomElem.data, Charsets.UTF_8)
                    val jsonMap = Gson().fromJson(text, HashMap::class.java)
                    val eventCode = jsonMap["type"].toString().toDouble().toInt()
                    Logger.logInfo(TAG, "text:$text")
                    // Codes not listed here, and code 6, do nothing beyond the unread refresh
                    // below.
                    when (eventCode) {
                        4 -> { // 有新消息通知喜欢我的人
                            EventBus.getDefault().post(OnNewLikeMeEvent(""))
                        }

                        5 -> {
                            // Code 5 re-fetches login info in the fragment's lifecycle scope, so
                            // the call is cancelled if the fragment is destroyed.
                            lifecycleScope.launch {
                                LoginUtil.fetchLoginInfo(requireContext())
                            }
                        }

                        6 -> {

                        }

                        8 -> { // 有新消息通知有新的人查看了自己的个人资料
                            EventBus.getDefault().post(OnNewLookMeEvent(""))
                        }
                    }

                } catch (e: Throwable) {
                    e.printStackTrace()
                }
            }

            DemoApplication.instance.refreshUnread()

        }
    }

    /**
     * Every callback here only logs and changes no state in this fragment.
     */
    private var conversationListener: V2TIMConversationListener = object : V2TIMConversationListener() {
        override fun onConversationChanged(conversationList: List<V2TIMConversation>) {
            Logger.logInfo(TAG, "onConversationChanged ")
        }

        override fun onNewConversation(conversationList: List<V2TIMConversation>) {
            Logger.logInfo(TAG, "onNewConversation")
        }

        override fun onSyncServerFailed() {
            Logger.logInfo(TAG, "onSyncServerFailed")
        }

        override fun onSyncServerFinish() {
            Logger.logInfo(TAG, "onSyncServerFinish")
        }

        override fun onSyncServerStart() {
            Logger.logInfo(TAG, "onSyncServerStart")
        }

        override fun onTotalUnreadMessageCountChanged(l: Long) {
            Logger.logInfo(TAG, "onTotalUnreadMessageCountChanged ")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        Logger.logInfo(TAG, "onCreateView isLogin:" + TUILogin.isUserLogined())
        // The view model is scoped to this fragment. It is shared with the adapter and with the IO
        // fetch in onConversationItemClick.
        viewModel = ViewModelProvider(this).get(
            ChatInfoViewModel::class.java
        )
        binding = FragmentChatBinding.inflate(inflater, container, false)
        binding.notificationHintClose.setOnClickListener(::onNotificationHintClick)
        binding.notificationOpen.setOnClickListener(::onPermissionHintClick)
        conversationLayout = binding.conversationLayout
        return binding.root
    }

    override fun onDestroyView() {
        Logger.logInfo(TAG, "onDestroyView")
        // The removals pair with the add calls in the login success callback. They come before
        // super so no callback reaches a fragment whose view is gone.
        V2TIMManager.getMessageManager().removeAdvancedMsgListener(advanceMessageListener)
        V2TIMManager.getConversationManager().removeConversationListener(conversationListener)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        Logger.logInfo(TAG, "onResume")
        // Re-evaluated on every resume. Closing the hint with onNotificationHintClick therefore
        // hides it only until the next resume while notifications stay disabled.
        binding.notificationHint.visibility =
            if (!NotificationUtils.isEnabled()) View.VISIBLE else View.GONE
        conversationAdapter?.let {
            fetchForbiddenList(it.getIdList())
        }
        // Refreshed on every resume, independent of whether login has completed.
        DemoApplication.instance.refreshUnread()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Logger.logInfo(TAG, "onViewCreated isLogin:" + TUILogin.isUserLogined())
        TUIConfig.setDefaultAvatarImage(R.mipmap.user_default_icon)
        // The token is read synchronously on the main thread, because login needs its member id
        // and user signature.
        val info = runBlocking {
            DemoApplication.instance.tokenFlow.first()
        }
        // 登陆到腾讯云IM
        TUILogin.login(
            DemoApplication.instance,
            0, // Tencent IM SDKAppID
            info.memberId,
            info.tencentIMUserSig,
            object : TUICallback() {
                override fun onSuccess() {
                    // The callback can arrive after the fragment is detached. Without this guard,
                    // requireActivity would throw.
                    if (!isAdded) {
                        return
                    }
                    DemoApplication.instance.onLoginSuccess()
                    DemoApplication.instance.refreshUnread()
                    Logger.logVerbose(TAG, "聊天fragment Tim 登录成功 ${info.memberId}")
                    // initView touches views and the listeners must follow it, so both steps run
                    // together on the UI thread.
                    requireActivity().runOnUiThread {
                        initView()
                        V2TIMManager.getMessageManager()
                            .addAdvancedMsgListener(advanceMessageListener)
                        V2TIMManager.getConversationManager()
                            .addConversationListener(conversationListener)

                    }
                }

                // On failure nothing is initialised. The list stays empty and no listeners are
                // added; only a toast with the code is shown.
                override fun onError(errorCode: Int, errorInfo: String) {
                    Logger.logInfo(
                        TAG,
                        "聊天fragment TIM登录失败 errorCode = $errorCode, errorInfo = $errorInfo"
                    )
                    toastShortHandler("TIM登录失败$errorCode")
                }
            })


    }

    /**
     * The list's adapter records whether an item was clicked and at which position. This method
     * clears the flag and redraws only that one position.
     */
    fun restoreConversationItemBackground() {
        if (conversationLayout!!.conversationList.adapter != null && conversationLayout!!.conversationList.adapter
                .isClick
        ) {
            conversationLayout!!.conversationList.adapter.isClick = false
            conversationLayout!!.conversationList.adapter
                .notifyItemChanged(conversationLayout!!.conversationList.adapter.currentPosition)
        }
    }

    /**
     * Does nothing once the fragment is detached. Otherwise it sends all ids in one request,
     * collects the members the server marks as forbidden, and deletes each one's SDK conversation
     * using the member id as the conversation id.
     */
    fun fetchForbiddenList(idList: List<String>) {
        if (!isAdded) return
        lifecycleScope.launch {
            val resp = requireActivity().api.getMemberBeanForLoginStatus(
                Api.MemberBeanForLoginStatusInfo(idList.toMutableList())
            )
            // An unsuccessful response changes nothing. A null data list still calls
            // removeConversations, with an empty list.
            if (resp.isSuccess) {
                val forbiddenList = java.util.ArrayList<String>()
                resp.data?.let {
                    for (item in it) {
                        if (item.isForbidden()) {
                            forbiddenList.add(item.memberId)
                            // SDK deletions run asynchronously and their callbacks only log. The
                            // adapter removal below does not wait for them.
                            V2TIMManager.getConversationManager().deleteConversation(
                                item.memberId,
                                object : V2TIMCallback {
                                    override fun onSuccess() {
                                        Logger.logInfo(
                                            TAG,
                                            "deleteConversation success"
                                        )
                                    }

                                    override fun onError(code: Int, s: String) {
                                        Logger.logInfo(
                                            TAG,
                                            "deleteConversation failure, code:$code, desc:$s"
                                        )
                                    }
                                })
                        }
                    }
                }
                // All forbidden members are removed from the adapter in one call after the loop.
                conversationAdapter!!.removeConversations(forbiddenList)
            }
        }
    }

    /**
     * Delegates to the top-level startChat with the conversation id and title. The chat-type
     * argument is 2 for a group and 1 otherwise.
     */
    fun startChat(conversationInfo: ConversationInfo) {
        startChat(
            requireContext(),
            conversationInfo.id,
            conversationInfo.title,
            StartChatFromSource.ChatList,
            if (conversationInfo.isGroup) 2 else 1,
            6
        )
    }


    private fun onConversationItemClick(
        view: View,
        position: Int,
        conversationInfo: ConversationInfo
    ) {
        // Logs the first entry of iconUrlList, or null when it is empty.
        Logger.logVerbose(TAG, "url ${conversationInfo.iconUrlList?.firstOrNull()}")
        // The conversation for getServiceId003() opens DynamicsRemindActivity instead of a chat,
        // and its messages are marked read. The return skips the profile lookup entirely.
        if (conversationInfo.id == getServiceId003()) {
            DynamicsRemindActivity.start(requireContext())
            V2TIMManager.getMessageManager()
                .markC2CMessageAsRead(conversationInfo.id, object : V2TIMCallback {
                    override fun onSuccess() {
                        Logger.logInfo(TAG, "markC2CMessageAsRead success")
                    }

                    override fun onError(code: Int, s: String) {
                        Logger.logInfo(TAG, "markC2CMessageAsRead failure, code:$code, desc:$s")
                    }
                })
            return
        }
        // Runs on GlobalScope, so this fetch is not cancelled when the fragment goes away. It runs
        // alongside the SDK lookup below; the chat does not wait for it.
        GlobalScope.launch (Dispatchers.IO){
            viewModel.fetchUserInfo((conversationInfo.id))
        }
        V2TIMManager.getInstance().getUsersInfo(mutableListOf(conversationInfo.id), object:V2TIMValueCallback<List<V2TIMUserFullInfo>> {
            override fun onSuccess(t: List<V2TIMUserFullInfo>) {
                Logger.logVerbose(TAG, "获取TIM用户信息成功！" + conversationInfo.id)
                // The title is overwritten with the nickname from the first returned profile
                // before the chat opens.
                conversationInfo.title = t[0].nickName
                startChat(conversationInfo)
            }

            // On error the chat still opens, using the title the conversation already had.
            override fun onError(code: Int, desc: String?) {
                Logger.logVerbose(TAG, "获取TIM用户信息失败！" + conversationInfo.id)
                    startChat(conversationInfo)
            }
        })
    }

    private fun onNotificationHintClick(view: View) {
        // Hides only the hint view; the notification setting itself is left unchanged.
        binding.notificationHint.visibility = View.GONE
    }

    private fun onPermissionHintClick(view: View) {
        NotificationUtils.openSettings(requireActivity())
    }

    companion object {
        /**
         * Shared log tag for every Logger call in this class.
         */
        val TAG = ConversationFragment::class.java.toString()
        var remoteUserList: List<RemoteUserInfo> = ArrayList()
    }
}
