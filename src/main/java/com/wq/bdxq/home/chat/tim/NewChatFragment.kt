/*
 * Shows a one-to-one chat on top of the TUIKit chat fragment, with sending and blacklisting gated
 * by the app's own server. onCreateView reads the ChatInfo argument, sets memberId and a new
 * C2CChatPresenter, then calls initView. initView wires the presenter and ChatView, starts
 * fetching the canChat and canSend flags, and sets up a scrolling safety notice. Before each send,
 * ChatView asks canSend, which records the chat on the server and may show a VIP prompt instead.
 * onResume refreshes the blocked flag, which sets the first bottom-sheet label and the direction
 * in which onBottomSheetClick toggles the server and IM blacklists.
 */
package com.wq.bdxq.home.chat.tim

import android.content.res.Resources
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.lifecycle.lifecycleScope
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.tencent.qcloud.tuikit.tuichat.bean.message.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.presenter.C2CChatPresenter
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIBaseChatFragment
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import com.tencent.qcloud.tuikit.tuichat.util.TUIChatLog
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.OnSendMsgEvent
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.userdetails.AccusationUserActivity
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.BottomSheetDialogItem
import com.wq.bdxq.widgets.BottomSheetMenuFragment
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class NewChatFragment : TUIBaseChatFragment(){

    /**
     * Set only from the "chatInfo" argument in onCreateView; getChatInfo, initView and onResume
     * dereference it with !!, so they throw if it was never set.
     */
    private var chatInfo: ChatInfo? = null
    /**
     * Whether the server reports memberId as blacklisted; refreshed on each onResume and flipped
     * after a successful toggle, it picks the menu label and the request flag.
     */
    private var blocked = false
    private var presenter: C2CChatPresenter? = null

    private var canChat = false
    /**
     * False until getChatHistoryRecord returns, so a send tried before then is refused locally.
     */
    private var canSend = false
    /**
     * Server text explaining the send state, or a retry text when the fetch fails; stored through
     * ViewHelper when a send is refused.
     */
    private var canSendMsg: String = ""

    private var saveSuccess = false
    /**
     * Peer id copied from chatInfo.id in onCreateView; internal so the blacklist callbacks can log
     * it, and reading it before that assignment throws.
     */
    internal lateinit var memberId: String

    companion object {
        val TAG: String? = NewChatFragment::class.java.simpleName
    }

    override fun getChatInfo(): ChatInfo {
        return chatInfo!!
    }

    override fun initView() {
        super.initView()

        // 隐藏未读数
        titleBar.unreadCountTextView.visibility = View.GONE

        // On API 35 and later the title bar is pushed down by 45 dp, for example 135 px at density
        // 3.0.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            (titleBar.layoutParams as ViewGroup.MarginLayoutParams).topMargin = dpToPx(45)
        }

        // 小助手隐藏拉黑或者举报界面
        if(chatInfo!!.id != "service001"){
            titleBar.setOnRightClickListener { view -> showMoreMenu(view) }
        }else{
            titleBar.rightGroup.visibility = View.GONE
        }

        // presenter must already exist here; onCreateView creates it just before calling initView.
        chatView.setPresenter(presenter)
        presenter!!.setChatInfo(chatInfo)
        presenter!!.setTypingListener(chatView.mTypingListener)
        chatView.setChatInfo(chatInfo)
        chatView.setOnExtraHandleLogicListener(object :ChatView.OnExtraHandleLogicListener{
            // runBlocking holds the calling thread until the server answers. If canSend is already
            // false, only canSendMsg is stored on the UI thread and no request is made. Otherwise
            // the server's answer replaces canSend, so a false reply shows the VIP prompt and
            // sends every later attempt down the first branch. A failed request returns false but
            // leaves canSend true, so the next attempt asks the server again.
            override fun canSend(): Boolean {
                return runBlocking{
                    return@runBlocking if(!canSend){
                        requireActivity().runOnUiThread {
                            trackChatSend()
                        }
                        false
                    }else{
                        val remoteRepository = requireActivity().api
                        val result = remoteRepository.saveChatHistoryRecord(memberId)
                        saveSuccess = result.isSuccess()
                        if (result.isSuccess()){
                            canSend = result.getData()!!.canSend
                            if(!canSend){
                                requireActivity().runOnUiThread {
                                    showVipPrompt()
                                }
                            }
                            canSend
                        }else{
                            false
                        }
                    }
                }
            }

            // Only taps on the other party's avatar open memberId's profile, and never for
            // getServiceId001().
            override fun clickUserIcon(view: View, position: Int, message: TUIMessageBean) {
                if(!message.isSelf){
                    if(memberId != getServiceId001()){
                        UserInfoActivity.start(requireActivity(),memberId)
                    }
                }
            }

        })

        // Runs asynchronously; on failure canChat and canSend keep their values and only
        // canSendMsg becomes the retry prompt.
        lifecycleScope.launch {
            val remoteRepository = requireActivity().api

            val result = remoteRepository.getChatHistoryRecord(memberId)
            if (result.isSuccess()) {
                canChat = result.getData()!!.canChat
                canSend = result.getData()!!.canSend
                canSendMsg = result.getData()!!.msg

            } else {
                canSendMsg = "请稍后重试"
            }
        }

        // The notice stays visible as a single-line marquee; the selected and focus calls let a
        // MARQUEE-ellipsized TextView scroll, and a repeat limit of -1 makes it loop without end.
        noticeLayout = chatView.getNoticeLayout()

        noticeLayout.alwaysShow(true)

        //隐藏noticeExtra
        noticeLayout.getContentExtra().setText("")

        noticeLayout.getContent().setText(
            Html.fromHtml(
                "聊天中严禁涉黄，诈骗（切勿相信任何刷单、返现信息）、组织或参与线下交易等违法违规行为，注意财产安全，谨防诈骗 <font color='#33ccff'>点击查看更多安全指南 ></font>",
                Html.FROM_HTML_MODE_COMPACT
            )
        )
        noticeLayout.getContent().setTextSize(12f)
        // 设置文字滚动的设置
        noticeLayout.getContent().setSelected(true);
        noticeLayout.getContent().setSingleLine(true);
        noticeLayout.getContent().setEllipsize(TextUtils.TruncateAt.MARQUEE);
        noticeLayout.getContent().setMarqueeRepeatLimit(-1);
        noticeLayout.getContent().setFocusable(true);
        noticeLayout.getContent().setFocusableInTouchMode(true);
        noticeLayout.getContent().requestFocus();
        noticeLayout.getContent().requestFocusFromTouch();

        noticeLayout.setOnNoticeClickListener {
            openSafetyGuide(it)
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,  container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)

        TUIChatLog.i(TAG, "oncreate view $this")
        // Without arguments or a ChatInfo, the base view is returned as is, skipping initView and
        // EventBus registration.
        baseView = super.onCreateView(inflater, container, savedInstanceState)

        if (arguments == null) {
            return baseView
        }
        chatInfo = arguments!!.getSerializable("chatInfo") as ChatInfo?
        if (chatInfo == null) {
            return baseView
        }

        memberId = chatInfo!!.id
        presenter = C2CChatPresenter()
        presenter!!.initListener()
        initView()

        // Registered only after setup so onSendMsg can use chatView; paired with the unregister in
        // onDestroy.
        EventBus.getDefault().register(this)
        return baseView
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()

        lifecycleScope.launch {
            val remoteRepository = requireActivity().api

            //检查是否已经被拉入黑名单
            val blackResult =
                remoteRepository.checkUserHasBeenAddedToBlacklist(chatInfo!!.id)

            // Only hasBeenAdded equal to 1 counts as blocked; any other value or a failed request
            // clears the flag.
            if (blackResult.isSuccess()) {
                blocked =
                    blackResult.getData()!!.hasBeenAdded == 1
            } else {
                blocked = false
            }
        }

    }

    override fun getPresenter(): C2CChatPresenter {
        return presenter!!
    }
    fun setPresenter(presenter: C2CChatPresenter?) {
        this.presenter = presenter
    }

    /**
     * Runs on the main thread; the event text is trimmed and sent as a plain text message.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onSendMsg(ev: OnSendMsgEvent) {
        chatView.sendMessage(
            ChatMessageBuilder.buildTextMessage(ev.msg.trim()),
            false
        )
    }

    /**
     * Uses the system display metrics and truncates: 45 dp at density 2.75 gives 123.75, returned
     * as 123.
     */
    fun dpToPx(dp: Int): Int {
        return TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            dp.toFloat(),
            Resources.getSystem().displayMetrics
        ).toInt()
    }

    /**
     * Rebuilt on each access so the first label follows the current blocked flag; positions 0 and
     * 1 are the indexes onBottomSheetClick receives.
     */
    private val buildMenuItems: Array<BottomSheetDialogItem>
        get() = arrayOf(
            BottomSheetDialogItem(if (blocked) "移出黑名单" else "加入黑名单（屏蔽私聊消息）"),
            BottomSheetDialogItem("匿名举报")
        )

    private fun showMoreMenu(view: View?) {
        BottomSheetMenuFragment.showMenu(
            requireActivity().supportFragmentManager,
            buildMenuItems
        )
            .setListener(BottomSheetCallback(this))
    }

    /**
     * Index 0 sends 1 when currently blocked and 0 otherwise, for example 0 when blocked is false;
     * the state changes only after the server succeeds. Index 1 opens the report screen with an
     * empty extra argument, and other indexes are ignored.
     */
    fun onBottomSheetClick(index: Int) {
        if (index == 0) {
            lifecycleScope.launch {
                val remoteRepository = requireActivity().api
                val requestBody =
                    Api.LikeOrNotLikeInfo(memberId, if (blocked) 1 else 0)

                val result = remoteRepository.addLikeOrNotLike(requestBody)
                if (result.isSuccess()) {
                    // Flipped first because the toast text and the choice between adding and
                    // removing on the IM blacklist both read the new value.
                    blocked = !blocked

                    requireActivity().runOnUiThread {
                        showToast()
                    }

                    if (blocked) {
                        //把用户加入黑名单
                        V2TIMManager.getFriendshipManager().addToBlackList(
                            mutableListOf<String?>(memberId),
                            AddBlacklistCallback(this@NewChatFragment)
                        )
                    } else {
                        //把用户移除黑名单
                        V2TIMManager.getFriendshipManager()
                            .deleteFromBlackList(
                                mutableListOf<String?>(memberId),
                                RemoveBlacklistCallback(
                                    this@NewChatFragment
                                )
                            )
                    }
                }
            }
        } else if (index == 1) {
            AccusationUserActivity.start(requireActivity(), memberId, "")
        }
    }

    private fun showToast() {
        toastShortHandler.invoke(if (blocked) "加入黑名单成功！" else "移出黑名单成功!")
    }

    private fun showVipPrompt() {
        AlertDialogFragment.showAlert(
            requireActivity().supportFragmentManager,
            "开通会员可以解锁无限聊天哦",
            object :AlertDialogFragment.ButtonListener{
                override fun onConfirm() {
                    ViewHelper.cachedInt = 0
                    val dialogFragment = VipDialogFragment(VipDialogFragment.VipInfo.Chat)
                    dialogFragment.show(requireActivity().supportFragmentManager, "VipDialogFragment")
                }

                override fun onCancel() {

                }

            },
            "开通会员",
            "取消",
            true,
            true,
            "提示",
            true,
            R.drawable.bg_tag,
            requireActivity().resources.getColor(R.color.text_color_main)
        )
    }

    private fun trackChatSend() {
        ViewHelper.saveCanSendMsg(canSendMsg)
    }

    private fun openSafetyGuide(view: View?) {
        WebActivity.start(
            requireActivity(),
            "安全指南",
            "http://app.example/fangpian"
        )
    }

}
