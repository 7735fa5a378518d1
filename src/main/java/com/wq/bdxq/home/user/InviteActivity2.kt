/*
 * Shows the signed-in user's invite statistics and offers several ways to share or inspect an
 * invite. onCreate inflates the layout, sets up the toolbar and calls loadInviteInfo, which
 * fetches the data in lifecycleScope behind a loading dialog. On success, updateUi fills the
 * counters and stores the invite URL in inviteUrl. The WeChat share and poster actions read that
 * shared field and do nothing until the fetch has set it. Other taps open the rule dialog, the
 * invite record screen or web pages.
 */
package com.wq.bdxq.home.user

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope

import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.home.adapters.TopInviteAdapter
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.bitmapToPngBytes
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.LoadingDialogFragment
import app.binding.InviteBinding

import java.text.DecimalFormat

import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class InviteActivity2 : BaseActivity() {
    private lateinit var binding: InviteBinding
    /**
     * Null until updateUi runs after a successful fetch; shareToWeChat and openPoster return early
     * while it is null.
     */
    private var inviteUrl: String? = null

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, InviteActivity2::class.java))
        }
    }

    private val adapter = TopInviteAdapter()

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onRuleClick(view: View) {
        InviteRuleDialogFragment().show(supportFragmentManager, "InviteRuleDialogFragment")
    }

    /**
     * The click listeners at the end are attached right away, before the request completes, so
     * early taps hit the null-URL early return.
     */
    private fun loadInviteInfo() {
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            val listResult = this@InviteActivity2.api.getMyInviteInfo()
            // On failure the counters keep their layout values and inviteUrl stays null, but the
            // loading dialog below is still dismissed.
            if (listResult.isSuccess) {
                val inviteInfo = listResult.data!!
                // runOnUiThread posts the view update to the main thread.
                runOnUiThread {
                    updateUi(inviteInfo)
                }
            }
            LoadingDialogFragment.dismissCurrent()
        }

        binding.inviteLink.setOnClickListener {
            shareToWeChat(it)
        }

        binding.invitePoster.setOnClickListener {
            openPoster(it)
        }
    }

    private fun updateUi(inviteInfo: Api.MyInviteInfo) {
        binding.inviteNum.text = inviteInfo.count.toString() // 邀请人数
        val df = DecimalFormat("#########.##")
        binding.gotWx.text = inviteInfo.wxUnlockCouponTotal.toString() // 微信解锁次数
        binding.gotVipDay.text = inviteInfo.vipDatesTotal.toString() // 获取VIP天数
        this.inviteUrl = inviteInfo.url
    }

    private fun shareToWeChat(view: View) {
        val webpage = WXWebpageObject()
        // The elvis return leaves the whole method, so no message is built or sent without a URL.
        webpage.webpageUrl = inviteUrl ?: return
        val msg = WXMediaMessage(webpage)
        // runBlocking blocks the calling thread until userInfoFlow emits its first value, whose
        // nickName starts the title.
        msg.title = "${runBlocking { this@InviteActivity2.userInfoFlow.first() }.nickName}邀请你加入：${getString(R.string.app_name_native)}APP"
        msg.description = "${getString(R.string.app_name_native)}是一款高颜值同城交友软件"

        val bmp = BitmapFactory.decodeResource(resources, R.mipmap.app_icon)
        // The thumbnail is the app icon encoded as PNG bytes; the !! throws if decoding the
        // resource yields null.
        msg.thumbData = bmp!!.bitmapToPngBytes()

        val req = SendMessageToWX.Req()
        // The current time in milliseconds is used as the transaction string, so taps in different
        // milliseconds get different values.
        req.transaction = System.currentTimeMillis().toString()
        req.message = msg
        // WXSceneSession targets a WeChat chat conversation rather than Moments.
        req.scene = SendMessageToWX.Req.WXSceneSession
        req.userOpenId = "YOUR_WECHAT_APP_ID"
        val api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID")
        api.sendReq(req)
    }

    private fun openPoster(view: View) {
        // Same early return as the share action: without a loaded URL the poster screen is not
        // opened.
        InvitePosterActivity.start(this, inviteUrl ?: return)
    }

    private fun onRecordClick(view: View) {
        InviteRecordActivity.start(this)
    }

    private fun onRecordButtonClick(view: View) {
        InviteRecordActivity.start(this)
    }

    private fun onShareAgreementClick(view: View) {
        WebActivity.start(this, "分享协议", "http://www.app.example/share-user-agreement")
    }

    private fun onRuleInfoClick(view: View) {
        WebActivity.start(this, "分享推广规范", "http://www.app.example/share-user-rule")
    }

    /**
     * 复制到粘贴板
     */
    fun copyToClipboard(str: String) {
        // The text goes onto the clipboard as plain text with an empty label, and a toast confirms
        // the copy.
        val clipboardManager = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        val clipData = ClipData.newPlainText("", str)
        clipboardManager.setPrimaryClip(clipData)

        toastShortHandler("复制成功！")
    }

    /**
     * Must run after binding is assigned, since every line reads binding. The back arrow finishes
     * the activity, and the right text button opens the rule dialog.
     */
    fun setupTitleBar() {
        binding.simpleToolbar.backIv.setImageResource(R.mipmap.ic_back_arrow_withbg)
        binding.simpleToolbar.titleText.text = ""
        binding.simpleToolbar.titleText.setTextColor(Color.WHITE)
        binding.simpleToolbar.rightBtnText.visibility = View.VISIBLE
        binding.simpleToolbar.rightBtnText.setTextColor(Color.parseColor("#000580"))
        binding.simpleToolbar.rightBtnText.text = "规则"
        binding.simpleToolbar.backIv.setOnClickListener {
            onBackClick(it)
        }
        binding.simpleToolbar.rightBtnText.setOnClickListener {
            onRuleClick(it)
        }
    }

    fun initAdapter() {

    }

    fun initExtras() {

    }

    /**
     * The status and navigation bar styles are applied to the window before super.onCreate and
     * before the content view is set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewHelper.applyStatusBarStyle(window)
        ViewHelper.applyNavigationBarStyle(window)
        super.onCreate(savedInstanceState)
        binding = InviteBinding.inflate(layoutInflater)
        setContentView(binding.root)

        setupTitleBar()
        initAdapter()
        loadInviteInfo()
        initExtras()

        // Both the invite-count panel and the rewards panel open the same record screen.
        binding.llInviteCount.setOnClickListener {
            onRecordClick(it)
        }
        binding.llInviteGot.setOnClickListener {
            onRecordButtonClick(it)
        }
        binding.shareProto.setOnClickListener { onShareAgreementClick(it) }
        binding.guifan.setOnClickListener { onRuleInfoClick(it) }
    }
}
