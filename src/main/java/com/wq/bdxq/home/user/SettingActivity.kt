/*
 * Settings screen that wires each row to a handler: navigation to other screens, web pages,
 * logout, cache clearing and a persisted special-service switch. onCreate inflates the binding,
 * fills the phone number, version, cache size and switch state, then attaches click listeners.
 * Logout runs in order: confirmation dialog, server logout, IM logout, then clearing the stored
 * credentials before MainActivity.logout. The stored token record is shared by logout and the
 * special-service switch, and both write it through tokenStore.updateData.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope

import com.github.iielse.switchbutton.SwitchView
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.MainActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.automaticresponse.AutomaticResponseActivity
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.FileSaver
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.clearDirectory
import com.wq.bdxq.widgets.AlertDialogFragment

import app.binding.SettingBinding

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class SettingActivity : BaseActivity() {

    companion object {
        /**
         * Builds an explicit intent, so any Context can open this screen. A non-activity context
         * may need a new-task flag, and none is set here.
         */
        fun start(context: Context) {
            val intent = Intent(context, SettingActivity::class.java)
            context.startActivity(intent)
        }
    }


    /**
     * Assigned first in onCreate. Every handler reads it, so no listener may run before onCreate.
     */
    private lateinit var binding: SettingBinding


    private fun onBackClick(v: View) {
        finish()
    }


    private fun onLogOffClick(v: View) {
        LogOffActivity.start(this)
    }

    private fun onYongerClick(v: View) {
        YongerActivity.start(this)
    }

    private fun onLogoutClick(v: View) {
        AlertDialogFragment.showAlert(supportFragmentManager, "确定退出登录吗?", object : AlertDialogFragment.ButtonListener {
            override fun onConfirm() {
                // Runs on the IO dispatcher, so the blocking server call stays off the main
                // thread, and the IM logout callback fires later on its own.
                GlobalScope.launch(Dispatchers.IO) {
                    val api = this@SettingActivity.api
                    // The result is not checked, so the IM logout and local clearing follow
                    // whatever the server returns.
                    api.logout().isSuccess()
                    V2TIMManager.getInstance().logout(object : V2TIMCallback {
                        override fun onSuccess() {
                            // 清除本地登录信息
                            GlobalScope.launch(Dispatchers.Main) {
                                // MainActivity.logout runs only after the emptied token, member id
                                // and IM credentials are written.
                                this@SettingActivity.tokenStore.updateData {
                                    // The four credential fields are overwritten with empty
                                    // strings in one builder, so a single updateData write changes
                                    // them together and leaves other fields such as
                                    // disableSpecialService unchanged.
                                    it.toBuilder()
                                        .setToken("")
                                        .setMemberId("")
                                        .setTencentIMSDKAppId("")
                                        .setTencentIMUserSig("")
                                        .build()
                                }
                                MainActivity.logout(this@SettingActivity)
                            }
                        }

                        // On IM logout failure the local login data is still cleared and the user
                        // is signed out.
                        override fun onError(p0: Int, p1: String?) {
                            onSuccess()
                        }

                    })
                }
            }

            override fun onCancel() {
            }
        })
    }

    private fun onBeianClick(v: View) {
        WebActivity.start(this@SettingActivity, "备案", "https://beian.miit.gov.cn/")
    }

    private fun onClearCacheClick(v: View) {
        // Only onConfirm does work. Cancelling leaves the cache and the shown size untouched.
        AlertDialogFragment.showAlert(supportFragmentManager, "确定清除缓存吗?", object :AlertDialogFragment.ButtonListener{
            override fun onConfirm() {
                // lifecycleScope cancels this work if the activity is destroyed before it
                // finishes.
                lifecycleScope.launch {
                    // The size is measured after clearing, so the label shows whatever remains
                    // rather than a fixed zero.
                    cacheDir.clearDirectory()
                    val cacheSize = FileSaver.sizeOf(cacheDir.absolutePath)
                    runOnUiThread {
                        binding.cacheSize.text = cacheSize
                    }
                }
            }

            override fun onCancel() {
            }

        })

    }

    private fun onUserProtocolClick(v: View) {
        WebActivity.start(this@SettingActivity, "用户协议", "http://www.app-site.example/user-protocol")
    }

    private fun onPrivacyClick(v: View) {
        WebActivity.start(this@SettingActivity, "隐私政策", "http://www.app-site.example/privacy-protocol")
    }

    private fun onMsgSettingClick(v: View) {
        MsgSettingActivity.start(this)
    }

    private fun onAutoResponseClick(v: View) {
        AutomaticResponseActivity.start(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = SettingBinding.inflate(layoutInflater)

        binding.simpleToolbar.titleText.text = "设置"

        // On API 35 and later the toolbar gets a fixed 45 dp top margin, converted to pixels for
        // the device density. Older versions keep the layout's own margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            (binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ViewHelper.dpToPx(this, 45f)
        }

        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClick)
        setContentView(binding.root)

        // Blocks the calling thread until userInfoFlow emits its first value, then shows that
        // value's phone field.
        binding.phonenum.text = runBlocking { userInfoFlow.first().phone }

        binding.userUnregister.setOnClickListener(this::onLogOffClick)

        binding.yonger.setOnClickListener(this::onYongerClick)

        binding.logout.setOnClickListener(this::onLogoutClick)

        // 版本信息
        binding.version.text = "当前版本 1.7.4"


        // Computes the initial cache size when the screen opens. The clear-cache handler repeats
        // the same steps after deleting files.
        lifecycleScope.launch {
            // 计算缓存大小
            val cacheSize = FileSaver.sizeOf(cacheDir.absolutePath)
            runOnUiThread {
                binding.cacheSize.text = cacheSize
            }
        }


        binding.beian.setOnClickListener(this::onBeianClick)

        binding.clearCache.setOnClickListener(this::onClearCacheClick)

        binding.userAgreement.setOnClickListener(this::onUserProtocolClick)

        binding.privacy.setOnClickListener(this::onPrivacyClick)


        // The stored flag is inverted: the switch shows opened when disableSpecialService is
        // false. For example, a stored true shows the switch closed.
        binding.swSpecialService.setOpened(!runBlocking { tokenFlow.first().disableSpecialService })
        // Each direction first schedules an asynchronous store write with the inverted flag, then
        // sets the view's state directly. The switch therefore moves before the write finishes.
        binding.swSpecialService.setOnStateChangedListener(object : com.github.iielse.switchbutton.SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                lifecycleScope.launch {
                    tokenStore.updateData {
                        it.toBuilder().setDisableSpecialService(false).build()
                    }
                }
                view?.toggleSwitch(true)
            }

            override fun toggleToOff(view: SwitchView?) {
                lifecycleScope.launch {
                    tokenStore.updateData {
                        it.toBuilder().setDisableSpecialService(true).build()
                    }
                }
                view?.toggleSwitch(false)
            }
        })

        binding.msgSetting.setOnClickListener(this::onMsgSettingClick)

        binding.msgAutoreply.setOnClickListener(this::onAutoResponseClick)
    }


}
