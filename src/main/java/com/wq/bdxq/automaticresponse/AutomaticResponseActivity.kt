/*
 * Lets the user set up an offline auto-reply: a delay, one of the preset reply messages, and
 * whether to add their WeChat id to the reply. The handlers wired in onCreate change the
 * activity's delayIndex and contentIndex through the top-level helpers, update the two text views,
 * and call pushConfig. pushConfig sends the current delay, content and switch state to the server.
 * loadConfig runs at the end of onCreate and again after any failed save, copying the server's
 * values back into the indices and views. Delay and content are kept as positions in delayOptions
 * and replyOptions, and selectedDelay and selectedContent turn those positions into text.
 */
package com.wq.bdxq.automaticresponse

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import app.binding.AutoReplyBinding
import com.github.iielse.switchbutton.SwitchView
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Sex
import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.pickerSingleList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

fun getBinding(activity: AutomaticResponseActivity) = activity.binding

fun getContentIndex(activity: AutomaticResponseActivity) = activity.contentIndex

fun setContentIndex(activity: AutomaticResponseActivity, index: Int) {
    activity.contentIndex = index
}

fun getDelayIndex(activity: AutomaticResponseActivity) = activity.delayIndex

fun setDelayIndex(activity: AutomaticResponseActivity, index: Int) {
    activity.delayIndex = index
}

fun getImmediateDelay(activity: AutomaticResponseActivity) = activity.immediateDelay

/**
 * Fetches the stored setting and applies it on the UI thread; a failed request leaves the UI as it
 * is. With no stored setting the switch is turned off and contentIndex 0 gives an empty reply
 * text. delayIndex -1 equals immediateDelay, so the time text reads "立即设置".
 */
private fun AutomaticResponseActivity.loadConfig() {
    this.lifecycleScope.launch {
        val resultApi = this@loadConfig.api.getReplySetting()
        if (resultApi.isSuccess) {
            if (resultApi.data == null) {
                this@loadConfig.runOnUiThread {
                    getBinding(this@loadConfig).swSendwechat.setOpened(false)
                    setDelayIndex(this@loadConfig, -1)
                    setContentIndex(this@loadConfig, 0)
                    getBinding(this@loadConfig).timeTv.text = delayTextOf(this@loadConfig)
                    getBinding(this@loadConfig).replycontentTv.text = contentTextOf(this@loadConfig)
                }
            } else {
                val setting = resultApi.data!!
                this@loadConfig.runOnUiThread {
                    getBinding(this@loadConfig).swSendwechat.setOpened(setting.wechat)
                    setDelayIndex(this@loadConfig, setting.delayTime)
                    setContentIndex(this@loadConfig, setting.content)
                    getBinding(this@loadConfig).timeTv.text = delayTextOf(this@loadConfig)
                    if (setting.wechat) {
                        // runBlocking waits for the first value of userInfoFlow, so the profile is
                        // read synchronously inside the UI-thread block.
                        val user = runBlocking {
                            this@loadConfig.userInfoFlow.first()
                        }
                        if (user.wechatId.isEmpty()) {
                            // A stored "on" flag with no WeChat id only turns the switch off on
                            // screen; nothing is saved back to the server.
                            getBinding(this@loadConfig).swSendwechat.setOpened(false)
                            getBinding(this@loadConfig).replycontentTv.text = contentTextOf(this@loadConfig)
                        } else {
                            // The same WeChat suffix is built in onContentClick and toggleToOn, so
                            // a change to it must be made in all three places.
                            getBinding(this@loadConfig).replycontentTv.text = contentTextOf(this@loadConfig) + "；紧急情况也可添加我微信：" + user.wechatId
                        }
                    } else {
                        getBinding(this@loadConfig).replycontentTv.text = contentTextOf(this@loadConfig)
                    }
                }
            }
        }
    }
}

private fun AutomaticResponseActivity.saveConfig() {
    this.lifecycleScope.launch {
        // The indices and switch state are read when the coroutine runs, after the calling handler
        // has already updated them.
        val resultApi =
            this@saveConfig.api.setReplySetting(
                Api.ReplySetting(
                    getDelayIndex(this@saveConfig), getContentIndex(
                        this@saveConfig
                    ), getBinding(this@saveConfig).swSendwechat.isOpened
                )
            )
        // After a failed save the server's values are loaded back into the UI; the interceptor
        // has already shown the server's reason.
        if (resultApi.isSuccess) {
            Logger.logInfo("Seven", "success")
        } else {
            this@saveConfig.loadConfig()
        }
    }
}

fun contentTextOf(activity: AutomaticResponseActivity) = activity.selectedContent()

fun delayTextOf(activity: AutomaticResponseActivity) = activity.selectedDelay()

/**
 * Public entry for saving, since saveConfig is private to this file; every handler calls it after
 * changing state.
 */
fun pushConfig(activity: AutomaticResponseActivity) {
    activity.saveConfig()
}

fun onBackClick(activity: AutomaticResponseActivity, view: View) {
    activity.finish()
}

/**
 * Opens the delay picker only for users with vipFlag 1, or women with realAuthStatus 2. Because &&
 * binds tighter than ||, a VIP passes whatever the gender. Other women are offered verification or
 * VIP; everyone else is offered only VIP.
 */
fun onDelayClick(activity: AutomaticResponseActivity, view: View) {
    activity.lifecycleScope.launch {
        val user = activity.userInfoFlow.first()
        if (user.vipFlag == 1 || user.gender == Sex.Woman.value && user.realAuthStatus == 2) {
            // When no delay is set (0) or the delay is immediate (-1), the picker preselects
            // option 2, "10分钟". Otherwise it preselects the current option, e.g. delayIndex 3
            // preselects "1小时".
            activity.pickerSingleList()(
                getBinding(activity).timeTv,
                activity.getDelayOptions(),
                if (getDelayIndex(activity) == 0 || getDelayIndex(activity) == getImmediateDelay(activity)) activity.getDelayOptions()[2] else activity.getDelayOptions()[getDelayIndex(
                    activity
                )],
                fun(position: Int) {
                    // The position is stored before pushConfig so that the save sends the new
                    // delay.
                    setDelayIndex(activity, position)
                    getBinding(activity).timeTv.text = activity.getDelayOptions()[position]
                    pushConfig(activity)
                }
            )
        } else if (user.gender == Sex.Woman.value && user.realAuthStatus != 2) {
            AlertDialogFragment.showAlert(
                context = activity.supportFragmentManager,
                msg = "仅会员可用该功能",
                listener = object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        UserAuthActivity.start(activity)
                    }

                    override fun onCancel() {
                        // cachedInt is set to 1 before the VIP dialog is shown, the same as in the
                        // other dialog's confirm button.
                        ViewHelper.cachedInt = 1
                        VipDialogFragment(vipInfo = VipDialogFragment.VipInfo.Vip).show(
                            activity.supportFragmentManager,
                            "VipDialogFragment"
                        )
                    }
                },
                confirmText = "立即认证",
                cancelText = "开通会员",
                showConfirm = true,
                showCancel = true,
                titleText = "完成真人认证或开通会员可使用该功能",
                showClose = true,
                cancelBg = R.drawable.bg_tag,
                cancelTextColor = activity.resources.getColor(R.color.text_color_main)
            )
        } else {
            AlertDialogFragment.showAlert(
                context = activity.supportFragmentManager,
                msg = "仅会员可用该功能",
                listener = object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        ViewHelper.cachedInt = 1
                        VipDialogFragment(vipInfo = VipDialogFragment.VipInfo.Vip).show(
                            activity.supportFragmentManager,
                            "VipDialogFragment"
                        )
                    }

                    // The cancel button is hidden (showCancel = false), so only confirm and close
                    // can be used.
                    override fun onCancel() {
                    }
                },
                confirmText = "开通会员",
                cancelText = "开通会员",
                showConfirm = true,
                showCancel = false,
                titleText = "",
                showClose = true,
                cancelBg = R.drawable.bg_tag,
                cancelTextColor = activity.resources.getColor(R.color.text_color_main)
            )
        }
    }
}

fun onContentClick(activity: AutomaticResponseActivity, view: View) {
    // A reply message can be picked only after a real delay is set; with delay 0 or immediate, the
    // toast is shown instead.
    if (getDelayIndex(activity) != 0 && getDelayIndex(activity) != getImmediateDelay(activity)) {
        activity.pickerSingleList()(
            getBinding(activity).selectContent,
            activity.getReplyOptions(),
            if (getContentIndex(activity) == 0) activity.getReplyOptions()[2] else activity.getReplyOptions()[getContentIndex(
                activity
            )],
            fun(position: Int) {
                setContentIndex(activity, position)
                // The suffix is added whenever the switch is on, using whatever wechatId the
                // profile holds at that moment.
                if (getBinding(activity).swSendwechat.isOpened) {
                    val user = runBlocking {
                        activity.userInfoFlow.first()
                    }
                    getBinding(activity).replycontentTv.text = contentTextOf(activity) + "；紧急情况也可添加我微信：" + user.wechatId
                } else {
                    getBinding(activity).replycontentTv.text = contentTextOf(activity)
                }
                pushConfig(activity)
            }
        )
    } else {
        toastShortHandler("请先设置自动回复时间")
    }
}

class AutomaticResponseActivity : BaseActivity() {

    /**
     * Assigned in onCreate; the top-level helpers that read it run only from handlers set up there
     * or from loadConfig.
     */
    lateinit var binding: AutoReplyBinding

    // content位置
    var contentIndex = 0

    // delay位置
    var delayIndex = 0

    // 立即设置位置
    var immediateDelay = -1

    // auto reply delay list
    private var delayOptions: List<String> = listOf(
        "暂不设置",
        "5分钟",
        "10分钟",
        "1小时",
        "24小时"
    )

    // auto reply content list
    private var replyOptions: List<String> = listOf(
        "暂不设置",
        "你好，我现在有事不在，上线后和你联系",
        "你好，这是自动回复消息，有事请先留言",
        "等我上线回你",
        "已卸载"
    )

    /**
     * The option lists can be replaced, but the indices are not adjusted. For an index past the
     * end, selectedDelay and selectedContent fall back to their defaults.
     */
    fun getReplyOptions() = replyOptions

    fun setReplyOptions(options: List<String>) {
        replyOptions = options
    }

    fun getDelayOptions() = delayOptions

    fun setDelayOptions(options: List<String>) {
        delayOptions = options
    }

    /**
     * Maps delayIndex to text. immediateDelay (-1) gives "立即设置"; 0 or any index past the end gives
     * options[0], "暂不设置"; any other index gives that option, e.g. 2 gives "10分钟".
     */
    fun selectedDelay(): String {
        return if (delayIndex == immediateDelay) {
            "立即设置"
        } else {
            if (delayIndex == 0 || delayIndex >= delayOptions.size) {
                delayOptions[0]
            } else {
                delayOptions[delayIndex]
            }
        }
    }

    /**
     * Index 0 means no reply message is set and gives an empty string, as does an index past the
     * end. Any other index gives that option, e.g. 3 gives "等我上线回你".
     */
    fun selectedContent(): String {
        return if (contentIndex == 0 || contentIndex >= replyOptions.size) {
            ""
        } else {
            replyOptions[contentIndex]
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AutoReplyBinding.inflate(layoutInflater)
        binding.simpleToolbar.titleText.text = "离线自动回复"
        binding.simpleToolbar.backIv.setOnClickListener {
            onBackClick(this, it)
        }
        setContentView(binding.root)
        // The whole WeChat row is hidden when isWechatHidden() is true, but the switch listener
        // below is still attached.
        binding.sendwechat.visibility = if (DemoApplication.isWechatHidden()) {
            View.GONE // 隐藏视图
        } else {
            View.VISIBLE // 显示视图
        }
        // Each branch calls toggleSwitch itself, so the switch changes state only where these
        // handlers set it.
        binding.swSendwechat.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                // Turning the switch on needs a chosen reply message and a non-empty WeChat id. If
                // either is missing, the switch is forced back off with a toast and nothing is
                // saved.
                if (getContentIndex(this@AutomaticResponseActivity) == 0) {
                    toastShortHandler("请先选择回复消息")
                    view?.toggleSwitch(false)
                } else {
                    val user = runBlocking {
                        this@AutomaticResponseActivity.userInfoFlow.first()
                    }
                    if (user.wechatId.isNotEmpty()) {
                        getBinding(this@AutomaticResponseActivity).replycontentTv.text = contentTextOf(this@AutomaticResponseActivity) + "；紧急情况也可添加我微信：" + user.wechatId
                        view?.toggleSwitch(true)
                        // The save comes after toggleSwitch(true), so saveConfig reads isOpened as
                        // true.
                        pushConfig(this@AutomaticResponseActivity)
                    } else {
                        toastShortHandler("未设置微信，无法使用该功能")
                        view?.toggleSwitch(false)
                    }
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                // The switch is turned off before the save, so the save sends false and the reply
                // text no longer has the WeChat suffix.
                view?.toggleSwitch(false)
                getBinding(this@AutomaticResponseActivity).replycontentTv.text = contentTextOf(this@AutomaticResponseActivity)
                pushConfig(this@AutomaticResponseActivity)
            }

        })
        binding.timeTv.setOnClickListener {
            onDelayClick(this, it)
        }
        binding.selectContent.setOnClickListener {
            onContentClick(this, it)
        }
        // Called after every listener is set, so the server's values replace the default indices
        // once the request returns.
        loadConfig()
    }

    companion object {
        /**
         * Opens the screen; a new Intent is built on every call, with no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, AutomaticResponseActivity::class.java))
        }
    }

}
