/*
 * Shows a boot screen that makes the user accept the user agreement and privacy policy once, then
 * runs one-tap login and hands the result to the backend. onCreate reads the stored token record,
 * and if the agreement flag is unset it shows a dialog. Confirming writes the flag, initializes
 * the SDKs and ensures a device ID, while cancelling ends the process. onResume asks the
 * install-trace SDK for install parameters and keeps any code value in installCode. A login click
 * goes through LoginUtil.login to onLoginResult, which on success stores the credentials, fetches
 * user info and posts LoginEvent, and onLogin then finishes this screen.
 */
package com.wq.bdxq.login

import android.view.Gravity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.VerifyListener
import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.LoginEvent
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.utils.DeviceIdGenerator
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject
import kotlin.system.exitProcess

class BootLoginActivity : BaseActivity() {

    /**
     * Starts empty and is replaced only in onResume when the install parameters contain a code
     * entry; onLoginResult reads it through getInstallCode, so a login made before the trace
     * callback arrives sends the empty value.
     */
    var installCode = ""

    companion object {
        /**
         * Class.toString adds a "class " prefix to the qualified name, so log entries carry that
         * whole string as their tag.
         */
        private val TAG = BootLoginActivity::class.java.toString()

        fun getTag(): String {
            return TAG
        }

        // 显示协议弹框
        fun showAgreementDialog(activity: AppCompatActivity, cb: () -> Unit) {
            // The message is the spannable text from buildAgreementText, so the two bracketed
            // titles stay clickable inside the dialog; cb runs only on confirm.
            AlertDialogFragment.showAlert(
                activity.supportFragmentManager,
                buildAgreementText(activity),
                AgreementCallback(cb),
                confirmText = "同意",
                cancelText = "不同意，退出APP",
                titleText = "用户协议和隐私政策",
                messageGravity = Gravity.LEFT
            )
        }

        // 协议弹框回调
        class AgreementCallback(private val cb: () -> Unit) : AlertDialogFragment.ButtonListener {
            override fun onConfirm() {
                cb.invoke()
            }

            override fun onCancel() {
                // Declining ends the whole process with status 0 rather than just closing the
                // dialog, so the app cannot be used without agreeing.
                exitProcess(0)
            }
        }

        // 构建协议
        fun buildAgreementText(activity: AppCompatActivity): SpannableStringBuilder {
            val spannableStringBuilder = SpannableStringBuilder()

            // 正文
            spannableStringBuilder.append("我们非常重视保护您的个人信息和隐私，请您充分阅读并确认")

            // 用户协议
            val userProtocol = SpannableString("《用户协议》")
            // The span covers the whole title, brackets included, from 0 to its length;
            // EXCLUSIVE_EXCLUSIVE keeps text appended right after it from joining the link.
            userProtocol.setSpan(UserProtocolSpan(activity), 0, userProtocol.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(userProtocol)
            spannableStringBuilder.append("和")

            // 隐私政策
            val privacyPolicy = SpannableString("《隐私政策》")
            privacyPolicy.setSpan(PrivacyPolicySpan(activity), 0, privacyPolicy.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannableStringBuilder.append(privacyPolicy)

            spannableStringBuilder.append("，点击同意即表示您已阅读并同意前述协议及以下约定：\n\n")

            // 协议明细
            spannableStringBuilder.append("1、在您使用内容发布服务时，我们可能申请相册、摄像头、麦克风权限\n\n")
            spannableStringBuilder.append("2、在使用基于地理位置信息的服务时，如：推荐附近异性，我们可能申请地理位置权限\n\n")
            spannableStringBuilder.append("3、为保障您正常使用我们的服务及您的账号安全，我们将申请使用设备信息权限和存储权限并收集并缓存设备信息及日志信息(Android ID、安装列表、设备序列号、传感器、MAC)\n\n")
            spannableStringBuilder.append("4、您可以在手机系统或APP设置菜单管理上述权限\n")

            return spannableStringBuilder
        }

        // 用户协议文本点击
        class UserProtocolSpan(private val activity: AppCompatActivity) : ClickableSpan() {
            override fun onClick(view: View) {
                Log.d("Robin", "点击用户协议")
                // Opens the agreement page in WebActivity from the activity that was captured when
                // the text was built.
                WebActivity.start(activity, "用户协议", "http://www.app-site.example/user-protocol")
            }

            override fun updateDrawState(ds: TextPaint) {
                // Recolors the link and removes the underline that ClickableSpan draws by default.
                ds.color = activity.resources.getColor(R.color.text_color_agreement)
                ds.isUnderlineText = false
            }
        }

        // 隐私政策文本点击
        class PrivacyPolicySpan(private val activity: AppCompatActivity) : ClickableSpan() {
            override fun onClick(view: View) {
                Log.d("Robin", "点击隐私政策")
                WebActivity.start(activity, "隐私政策", "http://www.app-site.example/privacy-protocol")
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = activity.resources.getColor(R.color.text_color_agreement)
                ds.isUnderlineText = false
            }
        }

        fun start(context: Context) {
            val intent = Intent(context, BootLoginActivity::class.java)
            context.startActivity(intent)
        }

        fun startClearTop(context: Context) {
            val intent = Intent(context, BootLoginActivity::class.java)
            // CLEAR_TASK together with NEW_TASK removes every activity in the task before this
            // screen starts, so it becomes the only one.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        ViewHelper.setStatusBarLightMode(window)
        ViewHelper.applyNavigationBarStyle(window)

        // 同意隐私政策
        lifecycleScope.launch {
            // first() takes one snapshot of the stored record and stops collecting, so the
            // agreement check runs once per creation.
            val tokenInfo = this@BootLoginActivity.tokenFlow.first()
            if (!tokenInfo.agreementPrivacy19) {
                runOnUiThread {
                    showAgreementDialog(this@BootLoginActivity) {
                        lifecycleScope.launch {
                            // 更新 tokenInfo
                            this@BootLoginActivity.tokenStore.updateData {
                                it.toBuilder().setAgreementPrivacy19(true).build()
                            }

                            // SDK initialization on this path waits until the user has agreed.
                            DemoApplication.instance.initSdk()

                            // 获取或生成设备 ID
                            val deviceId = this@BootLoginActivity.tokenFlow.first().deviceId.let { storedId ->
                                if (TextUtils.isEmpty(storedId)) {
                                    val newId = DeviceIdGenerator.generate()
                                    this@BootLoginActivity.tokenStore.updateData {
                                        it.toBuilder().setDeviceId(newId).build()
                                    }
                                    newId
                                } else {
                                    storedId
                                }
                            }

                            Logger.logVerbose("Robin", "deviceId -> $deviceId")
                        }
                    }
                }
            }
        }

        // Registering here lets onLogin close this screen when any LoginEvent is posted; onDestroy
        // unregisters to match.
        EventBus.getDefault().register(this@BootLoginActivity)

        setContentView(R.layout.activity_boot_login)

        findViewById<View>(R.id.login_tv)!!.apply {
            setOnClickListener {
                onLoginClick(this@BootLoginActivity, it)
            }
        }
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this@BootLoginActivity)
        super.onDestroy()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLogin(ev: LoginEvent) {
        // Any LoginEvent, whatever its payload, closes this screen on the main thread.
        finish()
    }

    override fun onResume() {
        super.onResume()

        // Runs on every resume, so returning to this screen queries again and may overwrite
        // installCode.
        ShareTrace.getInstallTrace(object : ShareTraceInstallListener {
            override fun onInstall(appData: AppData?) {
                Log.i(getTag(), "appData=$appData")
                Logger.logDebug(getTag(), "appData=$appData")

                val data = appData?.paramsData
                // indexOf only checks that the text appears somewhere; the split below needs a
                // pair that starts with code=, so for "xcode=1" nothing matches and the previous
                // installCode is kept.
                if (data != null && data.indexOf("code=") >= 0) {
                    // Keeps only the value of the code key. For example, paramsData
                    // "code=AB12" gives "AB12".
                    installCode = data.split("&").firstOrNull { it.startsWith("code=") }
                        ?.substring(5) ?: installCode
                }
            }

            override fun onError(code: Int, msg: String?) {
                Logger.logDebug(getTag(),
                    "Get install trace info error. code=$code,msg=$msg")
            }
        })
    }
}

private fun BootLoginActivity.Companion.onLoginClick(activity: BootLoginActivity, view: View) {
    Logger.logInfo("JVerification", "点击登录")
    // The login result arrives through the VerifyListener and is forwarded with all of its
    // arguments.
    LoginUtil.login(activity, VerifyListener { code: Int, loginToken: String?, operator: String?, extras: JSONObject ->
        onLoginResult(activity, code, loginToken, operator, extras)
    })
}

private fun BootLoginActivity.Companion.onLoginResult(activity: BootLoginActivity, code: Int, loginToken: String?, operator: String?, extras: JSONObject) {
    val data = mutableMapOf<String, Any>(
        "type" to 0
    )

    // 只有免密登录成功的状态继续往下走
    if (code == 6000) {
        // Work moves to an IO coroutine in GlobalScope, which is not cancelled when the activity
        // is destroyed; UI steps are sent back with runOnUiThread.
        GlobalScope.launch(Dispatchers.IO) {

            // Same lookup as the agreement path. The login request below then sends the token from
            // the listener, the install code and the device ID read again from the store, which by
            // then holds the value ensured here.
            val deviceId = activity.tokenFlow.first().deviceId.let { storedId ->
                if (TextUtils.isEmpty(storedId)) {
                    val newId = DeviceIdGenerator.generate()
                    activity.tokenStore.updateData {
                        it.toBuilder().setDeviceId(newId).build()
                    }
                    newId
                } else {
                    storedId
                }
            }

            // 后台登录
            val repo = activity.api
                .login(
                    Api.LoginData(1, "", 1, "", loginToken, getInstallCode(activity),
                        deviceId = activity.tokenFlow.first().deviceId))
            Logger.logVerbose(getTag(), "login 一键: $repo")
            if (repo.isSuccess) {
                data["result"] = "success"
                // A successful reply is taken to carry data; its token, member ID and IM
                // credentials are saved next.
                val info = repo.data!!
                Logger.logInfo(getTag(), "token received")
                Logger.logInfo(getTag(), "memberId:${info.memberId}")
                // Token, member ID and IM credentials are stored before fetchLoginInfo and
                // fetchThresholdFlagSwitch are called.
                activity.tokenStore.updateData {
                    it.toBuilder()
                        .setToken(info.token)
                        .setMemberId(info.memberId)
                        .setTencentIMUserSig(info.tencentIMUserSig)
                        .setTencentIMSDKAppId(info.tencentIMSDKAppId).build()
                }

                val userInfo = LoginUtil.fetchLoginInfo(activity)
                LoginUtil.fetchThresholdFlagSwitch(activity)
                // The loading dialog is dismissed before the null check, so a null userInfo leaves
                // this screen open with no event posted.
                LoadingDialogFragment.dismissCurrent()
                userInfo?.let {
                    // Posting LoginEvent also reaches this activity's onLogin, which finishes it.
                    EventBus.getDefault().post(LoginEvent(""))

                    activity.runOnUiThread {
                        // Navigation runs on the UI thread with the fetched user info.
                        finishLogin(activity, it, activity)
                    }
                }
            } else {
                // A failed backend login only closes the loading dialog and leaves the user on
                // this screen.
                LoadingDialogFragment.dismissCurrent()
            }
        }
    }
}

private fun BootLoginActivity.Companion.getInstallCode(activity: BootLoginActivity): String {
    // Returns whatever onResume stored, or the empty initial value.
    return activity.installCode
}

private fun BootLoginActivity.Companion.finishLogin(
    activity: BootLoginActivity,
    userInfo: UserInfo,
    activity1: BootLoginActivity
) {
    // LoginUtil chooses where to go from userInfo; in the call from onLoginResult both activity
    // arguments are the same instance, so this screen finishes after navigating.
    LoginUtil.navigateAfterLogin(activity, userInfo)
    activity1.finish()
}
