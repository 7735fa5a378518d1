/*
 * Shows another member's profile, identified by the "memberId" intent extra, and lets the viewer
 * like them, chat, browse their album and moments, unlock their WeChat id, blacklist them or
 * report them. onCreate wires up the views and then collects userInfoFlow. The first emission
 * stores the viewer in mineUi and calls loadUserInfo, which fetches the member and up to three
 * moments on IO and then binds everything on the UI thread. Unlocking WeChat runs from the openVip
 * button through an optional daily safety dialog into handleClickVip. From there it ends either in
 * showWechat or, when payment is required, in payOnceOrVip. EventBus is registered in onCreate and
 * unregistered in onDestroy, and pay results and moment like changes reach the screen through it.
 */
package com.wq.bdxq.userdetails

import android.view.Gravity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.text.Html
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.previewlibrary.GPreviewBuilder
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MomentsLikeChangeEvent
import com.wq.bdxq.data.PayEvent
import com.wq.bdxq.data.PayEventCode
import com.wq.bdxq.data.Repo
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.data.remote.MomentsRemotePager
import com.wq.bdxq.data.remote.RemoteUserInfo
import com.wq.bdxq.data.remote.cityName
import com.wq.bdxq.data.remote.howFarFromMeText
import com.wq.bdxq.data.remote.occupationFormat
import com.wq.bdxq.dynamics.DynamicsListType
import com.wq.bdxq.dynamics.MomentsAdapter
import com.wq.bdxq.dynamics.SingleUserDynamicsActivity
import com.wq.bdxq.home.user.ConversationFragment
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.utils.nullToEmpty
import com.wq.bdxq.utils.startChat
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.AlertDialogFragment2
import com.wq.bdxq.widgets.BottomSheetDialogItem
import com.wq.bdxq.widgets.BottomSheetMenuFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.wq.bdxq.widgets.ResultCallback
import app.binding.UserDetailBinding
import java.text.SimpleDateFormat
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UserInfoActivity : BaseActivity() {

    /**
     * At most this many album cells are shown in the horizontal strip; any items beyond it are
     * counted into albumAdapter.extraCount.
     */
    private val albumMaxCount = 6
    /**
     * Inflated in onCreate; every view access goes through it, so nothing may touch it before
     * onCreate runs.
     */
    internal lateinit var binding: UserDetailBinding
    /**
     * WeChat id currently displayed. It is first taken from the member info and later overwritten
     * by unlock results; the copy button reads it at click time.
     */
    private var wechat: String? = null
    private lateinit var albumRecyclerView: RecyclerView
    private val albumAdapter = AlbumAdapter()
    /**
     * Full converted album, never truncated, so preview indices taken from the truncated strip
     * still address the right picture here.
     */
    private var albumItems: MutableList<AlbumItem>? = null
    /**
     * Last member info loaded; assigned only after binding succeeds on the UI thread, and stays
     * null until then.
     */
    private var userInfo: RemoteUserInfo? = null
    /**
     * The viewer's own stored info, replaced on every userInfoFlow emission; reading it before the
     * first emission throws.
     */
    internal lateinit var mineUi: UserInfo
    private lateinit var momentsRecyclerView: RecyclerView
    private lateinit var overflowIcon: ImageView
    /**
     * Assigned only when the member has moments to preview; while it is null, like-change events
     * are ignored.
     */
    private var momentsAdapter: MomentsAdapter? = null
    /**
     * Read from the intent in onCreate, falling back to an empty string when the extra is missing.
     */
    internal lateinit var memberId: String
    /**
     * Refreshed on every onResume; it only picks the label of the first overflow menu entry.
     */
    internal var blacklisted: Boolean = false

    companion object {
        internal val TAG = UserInfoActivity::class.java.simpleName
        /**
         * Used both as the page size of the moments request and as the threshold for showing the
         * "view all" link.
         */
        private val MOMENTS_PREVIEW_COUNT = 3

        /**
         * Builds and fires the intent from a GlobalScope coroutine with no dispatcher given, so on
         * Dispatchers.Default; the "memberId" key must match the one onCreate reads.
         */
        fun start(activity: FragmentActivity, memberId: String) {
            GlobalScope.launch {
                val intent = Intent(activity, UserInfoActivity::class.java)
                intent.putExtra("memberId", memberId)
                activity.startActivity(intent)
            }
        }
    }

    /**
     * 绑定用户信息
     */
    private fun bindUserInfo(ui: RemoteUserInfo) {
        // A null or empty id here makes the unlock button visible instead of the copy button
        // further down.
        wechat = ui.wechatId

        ViewHelper.loadImage(
            ui.avatarUrl,
            binding.coverIv,
            R.mipmap.user_default_icon_large,
        )

        // The heart icon and the count colour both follow the member's isLike flag.
        if (ui.isLike) {
            binding.heartIv.setImageResource(R.mipmap.ic_heart_checked)
            binding.likeNum.setTextColor(resources.getColor(R.color.userdetail_like))
        } else {
            binding.heartIv.setImageResource(R.mipmap.ic_heart_uncheck)
            binding.likeNum.setTextColor(resources.getColor(R.color.black))
        }
        // A zero count hides the number entirely.
        binding.likeNum.visibility = if (ui.likeCount > 0) View.VISIBLE else View.GONE

        // Counts above 999 collapse to a fixed string: 1200 shows user_like_num_more, while 42 is
        // formatted into user_like_num.
        if (ui.likeCount > 999) {
            binding.likeNum.text = getString(R.string.user_like_num_more)
        } else {
            binding.likeNum.text = getString(R.string.user_like_num, ui.likeCount)
        }
        // VIP viewers always get a plain chat. nickName is read with !!, so a null nickname
        // throws, and loadUserInfo catches that around bindUserInfo.
        binding.chatBtn.setOnClickListener {
            if (mineUi.vipFlag == 1) {
                startChat(
                    this,
                    memberId,
                    ui.nickName!!,
                    StartChatFromSource.UserDetail,
                )
            } else {
                // A non-VIP who already has a conversation with this member gets a regular chat.
                // Otherwise level = 2 is passed.
                val inConversationList = ConversationFragment.remoteUserList
                    .any { conversationUser -> conversationUser.memberId == memberId }
                if (inConversationList) {
                    startChat(
                        this,
                        memberId,
                        ui.nickName!!,
                        StartChatFromSource.UserDetail,
                    )
                } else {
                    startChat(
                        this,
                        memberId,
                        ui.nickName!!,
                        StartChatFromSource.UserDetail,
                        level = 2,
                    )
                }
            }
        }
        // The target like state is the opposite of ui.isLike at tap time; the request runs on
        // Dispatchers.IO through likeMember.
        binding.heartIv.setOnClickListener {
            val like = !ui.isLike
            GlobalScope.launch(Dispatchers.IO) {
                likeMember(ui, like)
            }
        }

        binding.nameTv.text = ui.nickName!!
        // Only VIP members get a badge: year VIPs get the svip icon, other VIPs the regular VIP
        // tag.
        if (ui.vipFlag == 1) {
            binding.svipIv.visibility = View.VISIBLE
            binding.svipIv.setImageResource(if (ui.isYearVip) R.mipmap.ic_svip else R.mipmap.ic_tag_vip)
        } else {
            binding.svipIv.visibility = View.GONE
        }

        // The manpay mark shows only for a male member who is not VIP and has isPay set; every
        // other combination hides it.
        if (ui.gender == Sex.Man.value) {
            binding.manpay.visibility = if (ui.vipFlag != 1) {
                if (ui.isPay) {
                    View.VISIBLE
                } else {
                    View.GONE
                }
            } else {
                View.GONE
            }
        } else {
            binding.manpay.visibility = View.GONE
        }
        // With godCertification 1 the gendered tag replaces the real-person badge. Otherwise the
        // real-person badge shows only when realAuthStatus is 2. If the gender is neither value,
        // the tag is shown without its image being set.
        if (ui.godCertification == 1) {
            binding.goddess.visibility = View.VISIBLE
            if (ui.gender == Sex.Man.value) {
                binding.goddess.setImageDrawable(getDrawable(R.mipmap.ic_tag_hunk))
            } else if (ui.gender == Sex.Woman.value) {
                binding.goddess.setImageDrawable(getDrawable(R.mipmap.ic_tag_queen))
            }
            binding.realMan.visibility = View.GONE
        } else {
            binding.goddess.visibility = View.GONE
            binding.realMan.visibility = if (ui.realAuthStatus == 2) View.VISIBLE else View.GONE
        }

        //职业
        if (!TextUtils.isEmpty(ui.occupationFormat)) {
            // The job row follows a non-empty occupationFormat, and the occupation tag
            // additionally needs jobAuthStatus 2.
            binding.jobLl.visibility = View.VISIBLE
            binding.jobTv.text = ui.occupationFormat
            if (ui.jobAuthStatus == 2) {
                binding.occupation.visibility = View.VISIBLE
                binding.occupation.text = ui.occupationFormat
            } else {
                binding.occupation.visibility = View.GONE
            }
        } else {
            binding.jobLl.visibility = View.GONE
            binding.occupation.visibility = View.GONE
        }

        // Empty parts are skipped. For example, age 25, city A and occupation B give "25岁 · A ·
        // B", and with no city the result is "25岁 · B".
        val cityName = ui.cityName
        val occupationFormat = ui.occupationFormat
        var ageAndOccupation = "${ui.age}岁"
        if (!TextUtils.isEmpty(cityName)) {
            ageAndOccupation = "$ageAndOccupation · $cityName"
        }
        if (!TextUtils.isEmpty(occupationFormat)) {
            ageAndOccupation = "$ageAndOccupation · $occupationFormat"
        }
        // Exactly one of the two gender rows is visible when gender matches one of the Sex values;
        // both rows carry the same age.
        binding.womanLl.visibility = if (ui.gender == Sex.Woman.value) View.VISIBLE else View.GONE
        binding.manLl.visibility = if (ui.gender == Sex.Man.value) View.VISIBLE else View.GONE
        binding.womanAgeTv.text = ui.age.toString()
        binding.manAgeTv.text = ui.age.toString()

        // Shows the city alone when no distance text exists, otherwise "city | distance".
        binding.locationTv.text = if (TextUtils.isEmpty(ui.howFarFromMeText)) ui.cityName.toString() else ui.cityName + " | " + ui.howFarFromMeText

        // Whether the WeChat id is present decides between the unlock button and the copy button.
        val wechatEmpty = TextUtils.isEmpty(wechat)
        if (!wechatEmpty) {
            binding.wechat.text = "微信：$wechat"
        }
        binding.openVip.visibility = if (wechatEmpty) View.VISIBLE else View.GONE
        binding.copyWechat.visibility = if (wechatEmpty) View.GONE else View.VISIBLE
        binding.copyWechat.setOnClickListener { copyToClipboard(nullToEmpty(wechat)) }
        binding.openVip.setOnClickListener {
            // The safety dialog appears at most once per calendar day. Today's yyyyMMdd string is
            // compared with the stored "friend_security_pop_date"; confirming stores today and
            // unlocks, and closing does nothing.
            val today = SimpleDateFormat("yyyyMMdd").format(System.currentTimeMillis())
            val friendSecurityDate = SettingsPreferencesDataStore
                .getStringData("friend_security_pop_date", "")
            if (today != friendSecurityDate) {
                AlertDialogFragment.showAlert(
                    supportFragmentManager,
                    "1、不要轻易转账，谨防杀猪盘/假借贷/彩票/红包/赌博等骗局  \n" +
                            "2、不要裸聊，谨防被录制视频，敲诈勒索\n" +
                            "3、不下载他人引导的违规非法软件，谨防泄露个人信息\n" +
                            "4、网络刷单都是诈骗，不要轻信所谓高额回报\n" +
                            "5、严禁发布违法违规内容，包括不限于色情、低俗、暴力、侮辱诽谤，涉及未成年等内容\n" +
                            "6、互联网不是法外之地，请遵纪守法，友好交流\n" +
                            "如遇到违规违法行为，请及时举报，客服核实后将进行严格处理。\n" +
                            "请确保了解交友安全提醒后，再解锁对方微信\n",
                    object : AlertDialogFragment.ButtonListener {
                        override fun onConfirm() {
                            SettingsPreferencesDataStore
                                .putData("friend_security_pop_date", today)
                            unlockWechat()
                        }

                        override fun onCancel() {
                        }
                    }, "我已了解交友安全提醒", "关闭", true, true, "交友安全提醒", showClose = true,
                    R.drawable.bg_tag,
                    resources.getColor(
                        R.color.text_color_main,
                    ),
                    messageGravity = Gravity.LEFT,
                )
            } else {
                // The dialog was already confirmed today, so the unlock goes straight ahead.
                unlockWechat()
            }
        }
    }

    fun resetState() {
    }

    /**
     * 复制到剪切板
     */
    private fun copyToClipboard(copyValue: String) {
        // Puts the text on the system clipboard as a plain-text clip with an empty label, then
        // shows a success toast.
        val mClipboardManager: ClipboardManager =
            getSystemService(CLIPBOARD_SERVICE) as ClipboardManager
        val mClipData: ClipData = ClipData.newPlainText("", copyValue)
        mClipboardManager.setPrimaryClip(mClipData)
        toastShortHandler.invoke("复制成功！")
    }

    /**
     * Both the safety-dialog confirm and the same-day path enter the unlock flow here.
     */
    private fun unlockWechat() {
        handleClickVip()
    }

    /**
     * Asks the server about unlock coupons for this member and branches on the answer. If the id
     * cannot be read yet and coupons remain, the viewer is offered a coupon. If none remain,
     * handleNoCoupon takes over. If the server says it can be read, the id is unlocked directly. A
     * failed request or null data ends silently.
     */
    fun handleClickVip() {
        GlobalScope.launch {
            val repo = DemoApplication.instance.api.checkUnlockCoupon(
                memberId
            )
            if (!repo.isSuccess() || repo.data == null) {
                return@launch
            }
            Logger.logVerbose(TAG, "是否有解锁券调用成功：" + "canread:" + repo.data!!.canRead + "  count:" + repo.data!!.count)
            if (!repo.data!!.canRead) {
                // For example, with count 2 the dialog tells the viewer 2 coupons remain and asks
                // whether to spend one.
                if (repo.data!!.count > 0) {
                    AlertDialogFragment.showAlert(
                        supportFragmentManager,
                        "当前剩余" + repo.data!!.count + "张\"微信解锁券\"，是否使用1张，查看对方微信?",
                        object : AlertDialogFragment.ButtonListener {
                            override fun onConfirm() {
                                // The loading dialog covers the IO request and is dismissed
                                // whether or not the request succeeds.
                                LoadingDialogFragment.show(this@UserInfoActivity)
                                CoroutineScope(Dispatchers.IO).launch {
                                    val repo2 =
                                        DemoApplication.instance.api.unlockMemberWechat(
                                            memberId
                                        )
                                    LoadingDialogFragment.dismissCurrent()
                                    // The result is applied on the UI thread. A non-empty id is
                                    // shown without touching the viewer's remaining times;
                                    // otherwise isNeedPay leads to the payment prompt.
                                    if (repo2.isSuccess()) {
                                        runOnUiThread {
                                            if (!TextUtils.isEmpty(repo2.data!!.weChat)) {
                                                showWechat(repo2.data!!.weChat, false)
                                            } else if (repo2.data!!.isNeedPay) {
                                                payOnceOrVip()
                                            }
                                        }
                                    }
                                }
                            }

                            override fun onCancel() {
                            }
                        },
                    )
                    return@launch
                }
                handleNoCoupon()
                return@launch
            }
            Logger.logVerbose(TAG, "解锁券告诉可以直接读取，调用微信解锁接口\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01\uff01")
            // The server already allows reading, so no coupon dialog is shown before unlocking.
            val repo2 = DemoApplication.instance.api.unlockMemberWechat(memberId)
            if (repo2.isSuccess() && repo2.data != null) {
                Logger.logVerbose(TAG, "微信解锁接口返回： weChat " + repo2.data!!.weChat + "  isNeedPay:" + repo2.data!!.isNeedPay)
                // A non-empty id is displayed; otherwise only isNeedPay triggers the payment
                // prompt, and a response with neither changes nothing.
                if (repo2.data!!.weChat.length > 0) {
                    Logger.logVerbose(TAG, "微信解锁微信非空，直接显示")
                    showWechat(repo2.data!!.weChat, false)
                } else if (repo2.data!!.isNeedPay) {
                    Logger.logVerbose(TAG, "微信解锁微信返回需要付费：")
                    payOnceOrVip()
                }
            }
        }
    }

    /**
     * Handles the no-coupon case for VIP and non-VIP viewers. A VIP with no remaining daily views
     * gets an information-only dialog. A VIP with views left must confirm first, and the unlock
     * then decrements the stored count. A non-VIP is sent straight to the unlock request, which
     * either returns the id or asks for payment.
     */
    private fun handleNoCoupon() {
        if (mineUi.vipFlag == 1) {
            Logger.logVerbose(TAG, "mineUi.remainingTimes 次数为0")
            if (mineUi.remainingTimes <= 0) {
                // For example, with maxWechatTimes 5 and remainingTimes 0 the message reports 5
                // per day and 0 left, and the dialog has only an acknowledge button.
                val message = "会员每天可以查看" + mineUi.maxWechatTimes + "位用户微信，当前剩余" +
                        mineUi.remainingTimes + "次机会，你还可以私聊获取对方微信哦"
                AlertDialogFragment.showAlert(
                    supportFragmentManager,
                    message,
                    object : AlertDialogFragment.ButtonListener {
                        override fun onConfirm() {
                        }

                        override fun onCancel() {
                        }
                    },
                    "我知道了",
                    showCancel = false,
                )
            } else {
                AlertDialogFragment.showAlert(
                    supportFragmentManager,
                    "会员每天可以查看" + mineUi.maxWechatTimes + "位用户微信，当前剩余" +
                            mineUi.remainingTimes + "次机会，确定查看微信吗？",
                    object : AlertDialogFragment.ButtonListener {
                        override fun onConfirm() {
                            GlobalScope.launch(Dispatchers.IO) {
                                val repo = this@UserInfoActivity.api.unlockMemberWechat(memberId)
                                if (repo.isSuccess() && repo.data != null) {
                                    if (!TextUtils.isEmpty(repo.data!!.weChat)) {
                                        // Passing true makes showWechat subtract one from the
                                        // stored remainingTimes.
                                        showWechat(repo.data!!.weChat, true)
                                    } else if (repo.data!!.isNeedPay) {
                                        payOnceOrVip()
                                    }
                                }
                            }
                        }

                        override fun onCancel() {
                        }
                    },
                )
            }
        } else {
            // Runs in lifecycleScope, so the request is dropped if the activity is destroyed.
            lifecycleScope.launch {
                val repo = this@UserInfoActivity.api.unlockMemberWechat(memberId)
                if (repo.isSuccess() && repo.data != null) {
                    runOnUiThread {
                        if (!TextUtils.isEmpty(repo.data!!.weChat)) {
                            showWechat(repo.data!!.weChat, false)
                        } else if (repo.data!!.isNeedPay) {
                            payOnceOrVip()
                        }
                    }
                }
            }
        }
    }

    /**
     * Position 0 is the blacklist toggle and position 1 is the report entry; showOverflowMenu
     * relies on this order.
     */
    fun buildOverflowItems(): Array<BottomSheetDialogItem> {
        return arrayOf(
            BottomSheetDialogItem(
                if (blacklisted) "移出黑名单" else "加入黑名单（屏蔽私聊消息）",
            ),
            BottomSheetDialogItem("匿名举报"),
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style is applied to the window before super.onCreate runs.
        ViewHelper.applyStatusBarStyle(window)
        super.onCreate(savedInstanceState)
        // Every request on this screen uses this id, so it must be set before the loaders below
        // start.
        memberId = getIntent().getStringExtra("memberId") ?: ""
        binding = UserDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.backIv.setOnClickListener { finish() }
        albumRecyclerView = binding.albumRv
        albumRecyclerView.addItemDecoration(SpaceItemDecoration())
        albumRecyclerView.adapter = albumAdapter
        albumRecyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
        // i is a position in the truncated strip. Any cell except the last opens the preview, and
        // so does the last cell when nothing is hidden. With 8 items the strip shows 6 and
        // extraCount is 2, so tapping position 5 opens the full album, while with 4 items every
        // tap previews.
        albumAdapter.setOnItemClickListener { adapter, view, i ->
            if (i < adapter.getItemCount() - 1 || i == adapter.getItemCount() - 1 && albumAdapter.extraCount <= 0) {
                val list = albumItems ?: return@setOnItemClickListener

                val photos = ArrayList<ThumbViewInfo>()
                for (item in list) {
                    val rect = Rect()
                    // Every entry gets the rect of the tapped cell, so all preview items share one
                    // origin rect.
                    view.getGlobalVisibleRect(rect)
                    val photoChoose = ThumbViewInfo(
                        item.pictureUrl,
                        rect,
                        item.videoUrl,
                    )
                    photos.add(photoChoose)
                }
                // The preview list is the full album, so setCurrentIndex(i) lines up because the
                // strip is a prefix of it. Video entries open VideoPreviewActivity, and both URLs
                // are read with !!.
                GPreviewBuilder.from(this).setData(photos)
                    .setOnVideoPlayerListener { videoUrl, videoCoverUrl ->
                        VideoPreviewActivity.start(
                            this,
                            videoUrl!!,
                            videoCoverUrl!!,
                        )
                    }.setCurrentIndex(i).setSingleFling(true)
                    .setType(GPreviewBuilder.IndicatorType.Number).start()
            } else {
                // Before the member has loaded, the album page receives an empty array.
                val albumArray = userInfo?.photoAlbum?.toTypedArray() ?: arrayOf()
                PhotoAlbumActivity.start(this, "TA的相册", albumArray)
            }
        }
        overflowIcon = binding.overflowIv
        overflowIcon.setOnClickListener { showOverflowMenu(it) }
        // FROM_HTML_MODE_COMPACT renders the coloured report word; the whole text view is the
        // click target.
        binding.reportUserTips.setText(
            Html.fromHtml(
                "平台致力于打造真实绿色健康的交友氛围，如您发现用户存在违规行为或资料不实等情况，请及时 【<font color='#33ccff'>举报</font>】",
                Html.FROM_HTML_MODE_COMPACT,
            ),
        )

        binding.reportUserTips.setOnClickListener {
            AccusationUserActivity.start(this, memberId, "")
        }
        binding.momentsMoreIv.setOnClickListener { SingleUserDynamicsActivity.start(this, memberId) }
        binding.momentsMoreTv.setOnClickListener { SingleUserDynamicsActivity.start(this, memberId) }

        //动态相关初始化
        momentsRecyclerView = binding.momentsRv
        // This adapter is a placeholder; loadUserInfo replaces it with a new one when the member
        // has moments.
        momentsRecyclerView.adapter =
            MomentsAdapter(
                DynamicsListType.UserDetailList,
                true,
                false,
                true,
                this,
            )

        //用户信息初始化
        lifecycleScope.launch {
            // The loading dialog is shown before collection starts and is dismissed by
            // loadUserInfo on each of its exit paths.
            LoadingDialogFragment.show(this@UserInfoActivity)
            // The collector stays active for the activity's lifecycle. isInitialized marks the
            // first emission, so loadUserInfo runs once, and later emissions only refresh mineUi.
            this@UserInfoActivity.userInfoFlow.collect { mine ->
                val firstEmit = !::mineUi.isInitialized
                mineUi = mine
                if (firstEmit) {
                    loadUserInfo()
                }
            }
        }

        // 开启解锁权益微信号关闭
        binding.wechatContent.visibility = if (DemoApplication.isNeedOpenRibbon()) View.GONE else View.VISIBLE
        // Both WeChat sections start hidden when isNeedOpenRibbon is true; loadUserInfo
        // re-evaluates them together with hasWechatId.
        binding.wechatTitle.visibility = if (DemoApplication.isNeedOpenRibbon()) View.GONE else View.VISIBLE

        // Registration pairs with the unregister in onDestroy, and both subscribers below are
        // delivered on the main thread.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentsLikeChangeEvent(ev: MomentsLikeChangeEvent) {
        Logger.logDebug(TAG, "MomentsLikeChangeEvent")
        if (momentsAdapter != null) {
            val momentsIndex = momentsAdapter!!.data.indexOfFirst { it.id == ev.dynamicId }
            if (momentsIndex >= 0) {
                momentsAdapter!!.getItem(momentsIndex)!!.isLike = ev.isLike
                momentsAdapter!!.getItem(momentsIndex)!!.likeCount = ev.likeCount
                momentsAdapter!!.notifyItemChanged(momentsIndex)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(ev: PayEvent) {
        if (ViewHelper.cachedInt == 9) {
            Logger.logDebug(TAG, "微信支付结果:" + ev.result)
            when (ev.result) {
                PayEventCode.Fail, PayEventCode.Cancel -> {
                    toastShortHandler.invoke(ev.result.msg)
                }
                else -> {
                    LoadingDialogFragment.show(this)
                    GlobalScope.launch {
                        val repo = this@UserInfoActivity.api.unlockMemberWechat(memberId)
                        LoadingDialogFragment.dismissCurrent()
                        if (repo.isSuccess()) {
                            val data = repo.data!!
                            runOnUiThread {
                                if (!TextUtils.isEmpty(data.weChat)) {
                                    wechat = data.weChat
                                    binding.wechat.text = "微信：${data.weChat}"
                                    userInfo!!.wechatId = data.weChat
                                    binding.openVip.visibility = View.GONE
                                    binding.copyWechat.visibility = View.VISIBLE
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        lifecycleScope.launch {
            val repo = this@UserInfoActivity.api
                .checkUserHasBeenAddedToBlacklist(memberId)
            // The && short-circuits, so data is only dereferenced after success; a failed check
            // leaves blacklisted false.
            blacklisted = repo.isSuccess() && repo.data!!.hasBeenAdded == 1
        }
    }

    /**
     * Fetches the member on IO, then makes one UI-thread pass that binds everything. A failed
     * fetch only dismisses the loading dialog. A member with a non-zero forbiddenLoginFlag gets
     * the disabled layout and the overflow icon hidden, and no further binding happens.
     */
    internal fun loadUserInfo() {
        GlobalScope.launch(Dispatchers.IO) {
            val userInfoRepo = this@UserInfoActivity.api.getMemberInfoById(memberId)
            if (!userInfoRepo.isSuccess()) {
                LoadingDialogFragment.dismissCurrent()
                return@launch
            }
            val memberInfo = userInfoRepo.data!!
            if (memberInfo.forbiddenLoginFlag != 0) {
                runOnUiThread {
                    binding.overflowIv.visibility = View.GONE
                    binding.detailEnable.visibility = View.GONE
                    binding.detailDisable.visibility = View.VISIBLE
                }
                LoadingDialogFragment.dismissCurrent()
                return@launch
            }
            // When envSource equals "txsy" no moments request is made, and this default repo is
            // never read, because the moments check below tests envSource first.
            var momentsRepo: Repo<MomentsRemotePager<MomentsInfo>> = Repo(1, "", null)
            if ("txsy" != memberInfo.envSource) {
                momentsRepo = this@UserInfoActivity.api
                    .userDynamicList(1, MOMENTS_PREVIEW_COUNT, memberInfo.memberId)
            }
            runOnUiThread {
                try {
                    // bindUserInfo is guarded, so a bad field such as a null nickname shows the
                    // error toast while the rest of the profile still binds.
                    bindUserInfo(memberInfo)
                } catch (e: Exception) {
                    Logger.logDebug(TAG, "" + e.message)
                    toastShortHandler.invoke("数据错误")
                }
                binding.selfIntro.text =
                    if (TextUtils.isEmpty(memberInfo.selfIntroduction)) {
                        "这个人真的很懒，什么都没有写啊啊啊！！！"
                    } else {
                        memberInfo.selfIntroduction
                    }
                // Height is stature divided by 10 and weight is weight divided by 1000, with
                // integer division. For example, stature 1755 gives "175CM" and weight 55500 gives
                // "55KG"; a zero value shows the unfilled text.
                binding.height.text = if (memberInfo.stature == 0) "暂未填写" else "${memberInfo.stature / 10}CM"
                binding.weight.text = if (memberInfo.weight != 0) "${memberInfo.weight / 1000}KG" else "暂未填写"

                if (memberInfo.photoAlbum.isEmpty()) {
                    // 不显示相册部分
                    binding.albumTitle.visibility = View.GONE
                    binding.albumRv.visibility = View.GONE
                    binding.albumLock.visibility = View.GONE
                } else {
                    // translate photoAlbum
                    val albumLocked = memberInfo.albumVipFlag == 1 && mineUi.vipFlag != 1
                    binding.albumLock.visibility = if (albumLocked) View.VISIBLE else View.GONE
                    binding.albumRv.visibility = if (albumLocked) View.GONE else View.VISIBLE
                    binding.openVipAlbum.setOnClickListener {
                        // ViewHelper.cachedInt is set to 4 before the VIP dialog opens.
                        ViewHelper.cachedInt = 4
                        VipDialogFragment(VipDialogFragment.VipInfo.Album).show(
                            supportFragmentManager,
                            "VipDialogFragment",
                        )
                    }
                    // Null server fields are defaulted: audit types and the auth flag become 0,
                    // URLs and the library id become empty, and mediaType becomes 1.
                    val list =
                        memberInfo.photoAlbum.map { albumItem ->
                            AlbumItem.newBuilder()
                                .setPictureAuditType(albumItem.pictureAuditType ?: 0)
                                .setVideoAuditType(albumItem.videoAuditType ?: 0)
                                .setPictureUrl(albumItem.pictureUrl ?: "")
                                .setVideoUrl(albumItem.videoUrl ?: "")
                                .setMediaType(albumItem.mediaType ?: 1)
                                .setMediaLibraryId(albumItem.mediaLibraryId ?: "")
                                .setId(albumItem.id)
                                .setRealAuthenticationFlag(albumItem.realAuthenticationFlag ?: 0)
                                .build()
                        }.toMutableList()
                    albumItems = list
                    // Can go negative. With 9 items extraCount is 3 and the strip gets the first
                    // 6; with 4 items extraCount is -2 and the strip gets all 4.
                    albumAdapter.extraCount = list.size - albumMaxCount
                    albumAdapter.setList(
                        if (list.size > albumMaxCount) {
                            list.subList(0, albumMaxCount)
                        } else {
                            list
                        },
                    )
                }

                // Both sections need the member to have a WeChat id and isNeedOpenRibbon to be
                // false.
                binding.wechatTitle.visibility = if (memberInfo.hasWechatId && !DemoApplication.isNeedOpenRibbon()) View.VISIBLE else View.GONE
                binding.wechatContent.visibility = if (memberInfo.hasWechatId && !DemoApplication.isNeedOpenRibbon()) View.VISIBLE else View.GONE
                userInfo = memberInfo

                // 动态部分
                if ("txsy" != memberInfo.envSource &&
                    momentsRepo.isSuccess() &&
                    momentsRepo.data!!
                        .list
                        .isNotEmpty()
                ) {
                    // When moments are shown, the section above gets a 30dp bottom margin to
                    // separate them.
                    val layoutParams =
                        binding.weightLayout
                            .layoutParams as LinearLayout.LayoutParams
                    layoutParams.bottomMargin = ViewHelper.dpToPx(this@UserInfoActivity, 30f)
                    binding.momentsTitleLayout.visibility = View.VISIBLE
                    binding.momentsRvLayout.visibility = View.VISIBLE

                    // For example, with total 7 and a preview of 3 the link reads "查看全部7条动态"; a
                    // total of 3 or fewer hides the link and its arrow.
                    if (momentsRepo.data!!.total > MOMENTS_PREVIEW_COUNT) {
                        binding.momentsMoreTv.visibility = View.VISIBLE
                        binding.momentsMoreIv.visibility = View.VISIBLE
                        binding.momentsMoreTv.text = "查看全部" + momentsRepo.data!!.total + "条动态"
                    } else {
                        binding.momentsMoreTv.visibility = View.GONE
                        binding.momentsMoreIv.visibility = View.GONE
                    }
                    binding.momentsMoreTv.visibility = if (momentsRepo.data!!.total > MOMENTS_PREVIEW_COUNT) View.VISIBLE else View.GONE
                    // Only this adapter is stored in momentsAdapter, so like events update only
                    // rows loaded here.
                    momentsAdapter =
                        MomentsAdapter(
                            DynamicsListType.UserDetailList,
                            false,
                            false,
                            true,
                            this@UserInfoActivity,
                        )
                    binding.momentsRv.adapter = momentsAdapter
                    binding.momentsRv.layoutManager =
                        LinearLayoutManager(
                            this@UserInfoActivity,
                            RecyclerView.VERTICAL,
                            false,
                        )
                    momentsAdapter!!.setList(momentsRepo.data!!.list.toMutableList())
                    momentsAdapter!!.notifyDataSetChanged()
                }
            }
            // Runs on the IO coroutine once the UI pass has been posted.
            LoadingDialogFragment.dismissCurrent()
        }
    }

    fun initData() {
    }

    /**
     * Fetches product info for type 2 and offers two choices. Confirming opens the VIP dialog in
     * SingleLook mode. The cancel button, labelled with the single-view price from calculatePrice
     * for the viewer's gender, hands over to PayOnceOrVipListener. A failed request shows nothing,
     * and data is read with !!.
     */
    internal fun payOnceOrVip() {
        lifecycleScope.launch {
            val repo = this@UserInfoActivity.api.payProductInfo(2)
            if (repo.isSuccess()) {
                val data = repo.data
                AlertDialogFragment2.show(
                    supportFragmentManager,
                    "即可查看用户微信、与用户私聊",
                    object : AlertDialogFragment.ButtonListener {
                        override fun onConfirm() {
                            VipDialogFragment(VipDialogFragment.VipInfo.SingleLook).show(
                                supportFragmentManager,
                                "VipDialogFragment",
                            )
                        }

                        override fun onCancel() {
                            PayOnceOrVipListener(this@UserInfoActivity).onCancel()
                        }
                    },
                    "立即开通",
                    "单次查看微信(" + VipDialogFragment.calculatePrice(data!!, mineUi.gender) + "元)",
                    titleText = "开通会员",
                    showClose = true,
                    cancelBg = R.drawable.bg_tag,
                    maskColor = resources.getColor(R.color.text_color_main),
                    subInfo = "若微信无法添加或资料不一致，可联系官方客服赠送1张微信解锁券；若您遇到涉黄诈骗等违法违规行为，请第一时间进行举报或联系官方客服！",
                    isForce = true,
                )
            }
        }
    }

    fun showOverflowMenu(anchor: View) {
        // The menu items come from buildOverflowItems, so the positions checked below follow its
        // order.
        BottomSheetMenuFragment.showMenu(
            supportFragmentManager,
            buildOverflowItems(),
        )
            .setListener(
                object : ResultCallback {
                    override fun onResult(position: Int) {
                        if (position == 0) {
                            // 加入或移出黑名单: the server (addNotLike) and then the IM blacklist
                            lifecycleScope.launch { toggleBlacklist() }
                        } else if (position == 1) {
                            // 匿名举报
                            AccusationUserActivity.start(this@UserInfoActivity, memberId, "")
                        }
                    }

                    override fun cancel() {
                    }
                },
            )
    }

    /**
     * The label and buttons are updated on the UI thread, and an empty id leaves the screen
     * unchanged. With needMinusVipTimes, the stored remainingTimes is lowered by one regardless of
     * the id, for example from 3 to 2.
     */
    internal fun showWechat(wechat: String, needMinusVipTimes: Boolean) {
        runOnUiThread {
            if (!TextUtils.isEmpty(wechat)) {
                binding.wechat.text = "微信：$wechat"
                this.wechat = wechat
                binding.openVip.visibility = View.GONE
                binding.copyWechat.visibility = View.VISIBLE
            }
        }

        if (needMinusVipTimes) {
            GlobalScope.launch {
                this@UserInfoActivity.userInfoStore.updateData {
                    it.toBuilder().setRemainingTimes(it.remainingTimes - 1).build()
                }
            }
        }
    }
}
