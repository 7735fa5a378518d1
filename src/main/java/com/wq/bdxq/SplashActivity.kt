/*
 * Splash screen that decides where the app goes on launch. onCreate reads the stored
 * privacy-agreement flag. If the flag is unset, it shows the agreement dialog, and once the user
 * accepts it saves the flag and initialises the SDK. It then calls handleFetchUserInfo, which runs
 * a minimum wait alongside a user-info refresh. handleLogic then routes to the login guide, the
 * agreement dialog, or afterAgree, which navigates using the stored user and any push chat info.
 */
package com.wq.bdxq

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.lifecycleScope
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.wq.bdxq.home.chat.thirdpush.ThirdPushIntentParser
import com.wq.bdxq.login.BootLoginActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

/**
 * @description  闪屏页
 */
class SplashActivity : BaseActivity() {

    /**
     * Set from the launch intent in onCreate and passed to navigateAfterLogin; null when the
     * intent carries no offline-push chat.
     */
    var chatInfo: ChatInfo? =null

    private fun getAsContext(): Context = this

    // 用户同意后点击启动-该功能
    private fun afterAgree() {
        lifecycleScope.launch {
            // Uses the first stored user value; finish() afterwards removes the splash screen so
            // Back does not return to it.
            val user = userInfoFlow.first()
            LoginUtil.navigateAfterLogin(this@SplashActivity, user, chatInfo)
            finish()
        }
    }

    private suspend fun fetchUserInfo() {
        // Token 存在且不为空时，才去请求用户信息
        val hasToken = tokenFlow.firstOrNull()?.let {
            !TextUtils.isEmpty(it.token)
        } ?: false
        if (!hasToken) return
        val info = LoginUtil.fetchLoginInfo(this)
        // A null result clears the token, member id and IM credentials, so handleLogic later sees
        // an empty token and opens the login guide.
        if (info == null) {
            tokenStore.updateData {
                it.toBuilder()
                    .setToken("")
                    .setMemberId("")
                    .setTencentIMSDKAppId("")
                    .setTencentIMUserSig("")
                    .build()
            }
        } else {
            LoginUtil.fetchThresholdFlagSwitch(this)
        }
    }

    private fun handleFetchUserInfo() {
        GlobalScope.launch {
            Log.d("Seven", "thread LaunchActivity: ${Thread.currentThread().name}")
            // Both tasks run at once, so the splash lasts at least 2000 ms: a 500 ms request still
            // waits 2000 ms, while a 3000 ms request waits 3000 ms.
            val wait = async { delay(2000L) }
            val requestJsonToken = async { fetchUserInfo() }
            wait.await()
            requestJsonToken.await()
            Logger.logInfo("Seven", "await结束")
            // Skips routing if the activity was destroyed during the wait.
            if (isDestroyed) {
                return@launch
            }
            handleLogic()
        }
    }

    private suspend fun handleLogic() {
        // Returns without navigating when the token flow emits nothing.
        val store = tokenFlow.firstOrNull() ?: return
        if (TextUtils.isEmpty(store.token)) {
            ViewHelper.userToken = "login_guide"
            BootLoginActivity.start(context = this)
            finish()
        } else if (!tokenFlow.first().agreementPrivacy19) {
            // The dialog is shown through runOnUiThread because this coroutine runs on
            // GlobalScope's default dispatcher.
            runOnUiThread {
                BootLoginActivity.showAgreementDialog(activity = this@SplashActivity) {
                    lifecycleScope.launch {
                        tokenStore.updateData {
                            it.toBuilder().setAgreementPrivacy19(true).build()
                        }
                        //初始化sdk
                        DemoApplication.instance.initSdk()
                        afterAgree()
                    }
                }
            }
        } else {
            afterAgree()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewHelper.applyStatusBarStyle(window)
        setContentView(R.layout.activity_launch)
        // runBlocking holds the main thread until the first stored value is read, because the flag
        // decides which branch below runs.
        val flag = runBlocking { tokenFlow.first().agreementPrivacy19 }
        //获取离线推送的信息
        chatInfo=ThirdPushIntentParser.parse(intent)
        if (!flag){
            BootLoginActivity.showAgreementDialog(activity = this) {
                lifecycleScope.launch {
                    tokenStore.updateData {
                        it.toBuilder().setAgreementPrivacy19(true).build()
                    }
                    //初始化sdk
                    DemoApplication.instance.initSdk()
                    handleFetchUserInfo()
                }
            }
        } else {
            handleFetchUserInfo()
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        if (hasFocus) {
            // Hides the navigation bar in sticky immersive mode, and reapplies it each time the
            // window regains focus.
            window.decorView.systemUiVisibility =
                (View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY or View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                        or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        or View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION)
        }
    }

}
