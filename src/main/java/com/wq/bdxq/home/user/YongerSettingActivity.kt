/*
 * Runs a four-character passcode screen whose behaviour depends on a mode read from the launching
 * intent, with the set, confirm and verify modes acted on. In set mode the entry is handed to a
 * new instance started in confirm mode. Confirm mode checks it against that carried value and
 * calls the API to set the mode, while verify mode calls the API to exit it. Each request runs in
 * an IO coroutine behind a loading dialog, and its result is handled back on the UI thread.
 * onCreate also logs into the TUI chat SDK with the stored token when no user is logged in.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import app.binding.ActivityYongerSettingBinding
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuicore.TUILogin
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.Token
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Repo
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.startChat
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.wq.bdxq.widgets.VerificationCodeEditText
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

class YongerSettingActivity : BaseActivity() {
    /**
     * Replaced in onCreate by the mode whose code matches the bundle, else kept as set.
     */
    private var mode = YongerSettingMode.set
    /**
     * Code typed on the set screen, carried in through the "value" extra; only confirm mode reads
     * it.
     */
    private var initialValue = ""

    private lateinit var binding: ActivityYongerSettingBinding
    /**
     * Opens a chat with official customer service; wired to the forget-password link in onCreate.
     */
    fun onCustomerServiceClick(view: View) {
        startChat(this, getServiceId001(), "官方客服", StartChatFromSource.Service001)
    }

    fun onConfirmClick(view: View) {
        val title = binding.etVerification.text.toString()
        when(mode) {
            YongerSettingMode.set -> {
                // This screen finishes and a confirm-mode instance starts with the typed code as
                // its extra, which becomes that instance's initialValue.
                finish()
                YongerSettingActivity.start(this, YongerSettingMode.confirm, title)
            }
            YongerSettingMode.verify -> {
                if(title.length != 4) {
                    toastShortHandler("输入错误")
                    return
                }
                // The request and the loading dialog calls run on the IO thread, and the result is
                // posted to the UI thread because handling it starts activities or shows a toast.
                GlobalScope.launch(Dispatchers.IO) {
                    LoadingDialogFragment.show(this@YongerSettingActivity)
                    val repo =
                        DemoApplication.instance.api.exitYongerMode(title)
                    LoadingDialogFragment.dismissCurrent()
                    runOnUiThread {
                        handleExitResult(repo)
                    }
                }
            }
            YongerSettingMode.confirm -> {
                // The match is checked before the length, so set "1234" then confirm "1243" gives
                // the mismatch toast.
                if (initialValue != title) {
                    toastShortHandler("密码不一致")
                    return
                }
                if(title.length != 4) {
                    toastShortHandler("输入错误")
                    return
                }
                GlobalScope.launch(Dispatchers.IO) {
                    LoadingDialogFragment.show(this@YongerSettingActivity)
                    val repo =
                        DemoApplication.instance.api.setYongerMode(title)
                    LoadingDialogFragment.dismissCurrent()
                    runOnUiThread {
                        handleSetResult(repo)
                    }
                }
            }
            else -> {}
        }

    }

    fun onBackClick(view: View) {
        finish()
    }

    /**
     * On success this screen closes and YongerActivity opens in close mode; otherwise the server's
     * message is shown.
     */
    private fun handleSetResult(repo: Repo<*>) {
        if (repo.isSuccess()) {
            finish()
            YongerActivity.start(this, YongerMode.close)
        } else {
            toastShortHandler(repo.message)
        }
    }

    private fun handleExitResult(repo: Repo<*>) {
        if (repo.isSuccess()) {
            val intent = Intent(DemoApplication.instance, MainActivity::class.java)
            // CLEAR_TASK takes effect only together with NEW_TASK; together they clear the task so
            // MainActivity starts alone in it.
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            startActivity(intent)
            finish()
        } else {
            toastShortHandler(repo.message)
        }
    }

    /**
     * The button is enabled and restyled only at exactly four characters; null text counts as not
     * four.
     */
    private fun updateConfirmButton() {
        if (binding.etVerification.text?.length == 4) {
            binding.nextButton.isEnabled = true
            binding.nextButton.background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_confirm_enable
            )
        } else {
            binding.nextButton.isEnabled = false
            binding.nextButton.background = ContextCompat.getDrawable(
                this,
                R.drawable.bg_confirm_unenable
            )
        }
    }

    companion object {
        /**
         * Packs the mode code and extra into a nested bundle under "bundle"; onCreate reads back
         * the same keys.
         */
        fun start(context: Context, mode: YongerSettingMode = YongerSettingMode.set, extra: String = "") {
            val intent = Intent(context, YongerSettingActivity::class.java)
            val bundle = Bundle()
            bundle.putInt("mode", mode.code)
            bundle.putString("value", extra)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the bundle, mode stays set and initialValue stays empty.
        intent.getBundleExtra("bundle")?.let {
            val mode = it.getInt("mode")
            // getInt gives 0 when the key is absent; a code matching no mode falls back to set.
            this.mode = YongerSettingMode.values().firstOrNull { it.code == mode } ?: YongerSettingMode.set
            initialValue = it.getString("value", "")
        }
        binding = ActivityYongerSettingBinding.inflate(layoutInflater)

        binding.simpleToolbar.titleText.text = mode.title
        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClick)
        binding.nextButton.text = mode.buttonText
        binding.descTv.text = mode.description
        binding.forgetPass.visibility = mode.forgetVisibility
        // Run once here so the button matches the still-empty field before any input arrives.
        updateConfirmButton()
        binding.etVerification.setOnVerificationCodeChangedListener(object :
            VerificationCodeEditText.OnCodeChangedListener {
            override fun onInputChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
                updateConfirmButton()
            }

            override fun onCompletionChanged(complete: Boolean, result: CharSequence?) {
            }
        })
        binding.forgetPass.setOnClickListener(this::onCustomerServiceClick)
        binding.nextButton.setOnClickListener(this::onConfirmClick)
        setContentView(binding.root)

        // Login is only attempted when no user is logged in yet.
        if(!TUILogin.isUserLogined()) {
            TUIConfig.setDefaultAvatarImage(R.mipmap.user_default_icon)
            // Blocks until the token flow emits.
            val token: Token = runBlocking {
                DemoApplication.instance.tokenFlow.first()
            }
            // second argument: SDKAppID of the Tencent IM application
            TUILogin.login(DemoApplication.instance, 0, token.memberId, token.tencentIMUserSig, LoginCallback())
        }
    }

    override fun onResume() {
        super.onResume()
        // The code field gets focus again every time the screen resumes.
        binding.etVerification.requestFocus()
    }
}
