/*
 * Runs a phone-number and SMS-code login screen. The masked phone field keeps `phone` up to date
 * and enables the send-code button. That button calls `sendLoginPhoneCode` on an IO coroutine, and
 * `onSendCode` then either starts a 60-second countdown or, on code 401, opens the captcha dialog.
 * The captcha result comes back through EventBus, is stored in `captchaResult` and clicks the send
 * button again, so the retry carries its ticket. The login button checks its inputs, ensures a
 * device id exists, calls `login`, stores the returned tokens in `tokenStore`, posts `LoginEvent`
 * and hands off to `LoginUtil.navigateAfterLogin`.
 */
package com.wq.bdxq.login

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.CountDownTimer
import android.text.Editable
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.TextWatcher
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager

import cn.net.shoot.sharetracesdk.AppData
import cn.net.shoot.sharetracesdk.ShareTrace
import cn.net.shoot.sharetracesdk.ShareTraceInstallListener

import com.github.vacxe.phonemask.PhoneMaskManager
import com.google.gson.Gson
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.CaptchaResultEvent
import com.wq.bdxq.data.LoginEvent
import com.wq.bdxq.data.Repo
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.utils.DeviceIdGenerator
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.getPhoneNumValidator
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.CommonAlertDialog
import com.wq.bdxq.widgets.LoadingDialogFragment

import app.binding.LoginByPwdBinding

import java.util.Timer
import java.util.TimerTask

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class LoginByPwdActivity : BaseActivity() {

    /**
     * Assigned in onCreate before any listener is attached; every handler below reads views
     * through it.
     */
    private lateinit var binding: LoginByPwdBinding

    /**
     * Non-null only while the resend countdown runs. The mask listener checks it so typing cannot
     * re-enable the send button mid-countdown, and onFinish resets it to null.
     */
    private var countDownTimer: CountDownTimer? = null
    /**
     * Null until a captcha is passed, so the first send-code request goes out with a null ticket
     * and randstr; later requests reuse the last stored result.
     */
    private var captchaResult: CaptchaResult? = null
    /**
     * Set by the mask listener with '+' removed; the login click overwrites it from the visible
     * text with spaces removed.
     */
    private var phone = ""
    /**
     * Stays empty unless the install trace in onResume carries a "code=" parameter; it is sent as
     * part of LoginData.
     */
    private var inviteCode = ""

    /**
     * Builds the consent sentence with two clickable segments. The clicks only fire because
     * onCreate sets LinkMovementMethod on the TextView.
     */
    private fun buildAgreementText(): SpannableStringBuilder {
        val ssb = SpannableStringBuilder()
        ssb.append("我已阅读并同意")

        val agreementSpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.logVerbose(TAG, "点击用户协议")
                WebActivity.start(this@LoginByPwdActivity, "用户协议", "http://www.app.example/user-protocol");
            }

            // Replaces the default link look with the agreement colour and no underline.
            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = resources.getColor(R.color.text_color_agreement)
                // 去除下划线
                ds.isUnderlineText = false
            }
        }
        val agreementSpannableString = SpannableString(" 用户协议 ")
        // The span runs from 0 to the full length, so the padding spaces are clickable as well.
        agreementSpannableString.setSpan(
            agreementSpan, 0, agreementSpannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(agreementSpannableString)
        ssb.append("和")

        val policySpan = object : ClickableSpan() {
            override fun onClick(widget: View) {
                Logger.logVerbose("Robin", "点击隐私政策")
                WebActivity.start(this@LoginByPwdActivity, "隐私政策", "http://www.app.example/privacy-protocol");
            }

            override fun updateDrawState(ds: TextPaint) {
                //设置文字颜色
                ds.color = resources.getColor(R.color.text_color_agreement)
                // 去除下划线
                ds.isUnderlineText = false
            }
        }
        val policySpannableString = SpannableString(" 隐私政策 ")
        policySpannableString.setSpan(
            policySpan, 0, policySpannableString.length,
            Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        ssb.append(policySpannableString)
        return ssb
    }

    /**
     * Only swaps the background drawable and never changes isEnabled. The login click therefore
     * repeats every check and shows its own toasts. Here the phone text still contains mask
     * spaces, but only emptiness is tested.
     */
    private fun updateLoginButton() {
        val phone = binding.phoneInput.text.toString()
        val authCode = binding.authCodeInput.text.toString()
        val isAgree = binding.agreementCheckBox.isChecked

        val enable = (!TextUtils.isEmpty(phone)
                && !TextUtils.isEmpty(authCode) && isAgree)
        binding.loginText.setBackgroundResource(
            if (enable) R.drawable.bg_login_button else R.drawable.bg_login_button_unable
        )

    }

    /**
     * Reads the current isEnabled state, so callers must set isEnabled before calling this.
     */
    private fun updateSendCodeButton() {
        val enable = binding.getAuthCodeText.isEnabled
        binding.getAuthCodeText.setBackgroundResource(
            if (enable) {
                R.drawable.bg_get_phone_code
            } else {
                R.drawable.bg_get_phone_code_unable
            }
        )
        val color = if (enable) "#FF6236FF" else "#666666"
        binding.getAuthCodeText.setTextColor(Color.parseColor(color))
    }

    /**
     * Stores the result even when the ticket is empty, but resends only when a ticket is present.
     */
    private fun onCaptchaVerified(captchaResult: CaptchaResult) {
        this.captchaResult = captchaResult
        // 验证成功后，调用发送短信接口
        if (!TextUtils.isEmpty(captchaResult.ticket)) {
            binding.getAuthCodeText.performClick()
        }

    }

    //接收EventBus的验证结果
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onCaptchaResultEvent(event: CaptchaResultEvent) {
        // ThreadMode.MAIN delivers this on the UI thread, so touching binding here is allowed.
        Log.i("Robin", "receive CaptchaResultEvent" )
        val captchaResult: CaptchaResult = Gson().fromJson(event.result, CaptchaResult::class.java)
        // 验证成功后，调用发送短信接口
        if (!TextUtils.isEmpty(captchaResult.ticket)) {
            // Unlike onCaptchaVerified, a result without a ticket is dropped and the previous
            // captchaResult is kept.
            this.captchaResult = captchaResult
            binding.getAuthCodeText.performClick()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The status bar style is applied before super.onCreate.
        ViewHelper.applyStatusBarStyle(window, false)
        super.onCreate(savedInstanceState)

        //视图绑定
        binding = LoginByPwdBinding.inflate(layoutInflater)
        //创建View
        val loginView = binding.root //视图
        //展示视图
        setContentView(loginView)

        //返回操作
        binding.backIv.setOnClickListener { finish() }

        // 用户协议和隐私政策
        val agreementText = binding.agreementText
        agreementText.text = buildAgreementText()
        // Without LinkMovementMethod the ClickableSpans would not receive taps; the transparent
        // highlight below hides the pressed background.
        agreementText.movementMethod = LinkMovementMethod.getInstance()
        agreementText.highlightColor = Color.TRANSPARENT

        // Also clicked from code after a captcha passes. It uses the `phone` field set by the mask
        // listener rather than rereading the input.
        binding.getAuthCodeText.setOnClickListener {
            // 判断手机号是否有效
            if (!getPhoneNumValidator()(phone)) {
                toastShortHandler("手机号格式不正确")
                return@setOnClickListener
            }

            // The request runs off the main thread. Its result goes back through runOnUiThread
            // because onSendCode changes views and starts a CountDownTimer.
            GlobalScope.launch(Dispatchers.IO) { //协程
                try {
                    //网络调用 -- 发送验证码
                    val repo = this@LoginByPwdActivity.api
                        .sendLoginPhoneCode(
                            phone, captchaResult?.ticket,
                            captchaResult?.randstr
                        );

                    //网络结果 -- 回调
                    runOnUiThread {
                        onSendCode(repo)
                    }
                } catch (e: Throwable) {
                    // Any exception, including network failure, ends in the same toast, and no
                    // countdown starts.
                    e.printStackTrace();
                    runOnUiThread {
                        toastShortHandler("验证码发送失败，请稍后重试")
                    }
                }
            }
        }

        //添加手机号输入框内容变化的监听器 -- 监听器
        binding.phoneInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

        })

        // The mask groups the digits 3-4-4. The value listener receives the unmasked value, and
        // '+' is stripped from it.
        val maskWatcher = PhoneMaskManager().withMask("### #### ####").withRegion("")
            .withValueListener { rawText ->
                phone = rawText.replace("+", "")
                // While a countdown is running, the button stays disabled whatever number is
                // typed.
                if (countDownTimer == null) {
                    binding.getAuthCodeText.isEnabled = getPhoneNumValidator()(phone)
                    updateSendCodeButton()
                }
            }

        maskWatcher.bindTo(binding.phoneInput)

        binding.authCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                updateLoginButton()
            }

        })

        // Ticking the box through the layout tap or the consent dialog also refreshes the login
        // button.
        binding.agreementCheckBox.setOnCheckedChangeListener { _, _ ->
            updateLoginButton()}

        //登录按钮的点击事件
        binding.loginText.setOnClickListener {

            // phone
            phone = binding.phoneInput.text.toString()

            // Removes the mask spaces, e.g. "123 4567 8901" becomes "12345678901", before
            // validation and sending.
            phone = phone.replace(" ", "")

            if (TextUtils.isEmpty(phone)) {
                toastShortHandler("请输入手机号！")
                return@setOnClickListener
            }
            Log.d("Robin","phone --> " + phone)

            if (!getPhoneNumValidator().invoke(phone)) {
                toastShortHandler("手机号格式不正确！")
                return@setOnClickListener
            }

            //验证码
            val authCode = binding.authCodeInput.text.toString()
            if (TextUtils.isEmpty(authCode)) {
                toastShortHandler("请输入验证码！")
                return@setOnClickListener
            }

            //用户协议
            if (!binding.agreementCheckBox.isChecked) {
                // Shown instead of logging in. "同意" calls onAgreeConfirmClick, which ticks the box
                // and clicks login again, so every check runs a second time.
                CommonAlertDialog.showAlertDialog(
                    this,
                    "用户协议和隐私政策",
                    LoginUtil.buildAgreementSpan(false, "", this),
                    "同意",
                    "不同意",
                    true,
                    false,
                    { onAgreeConfirmClick(it) },
                    { onAgreeRejectClick(it) }
                )
                return@setOnClickListener
            }

            //显示加载框
            LoadingDialogFragment.show(this);

            //异常捕获
            GlobalScope.launch(Dispatchers.IO) {
                try {
                    //deviceId判空
                    var deviceId = this@LoginByPwdActivity.tokenFlow.first().deviceId
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = DeviceIdGenerator.generate();
                        this@LoginByPwdActivity.tokenStore.updateData { v -> v.toBuilder().setDeviceId(deviceId).build() };//deviceId生成后放入存储
                    }
                    if (TextUtils.isEmpty(deviceId)) {
                        deviceId = ""
                    }

                    //网络调用 -- 根据验证码登录
                    val repo = this@LoginByPwdActivity.api
                        .login(
                            Api.LoginData(
                                1, authCode,
                                0, phone, "", inviteCode,
                                this@LoginByPwdActivity.tokenFlow.first().deviceId,
                            )
                        )

                    Logger.logInfo(TAG, repo.data.toString())
                    Logger.logDebug(TAG, "after api false $repo")
                    Logger.logVerbose(TAG, "login: $repo")
                    // A response that is not successful only closes the loading dialog; no message
                    // is shown and the user stays on this screen.
                    if (!repo.isSuccess) {
                        LoadingDialogFragment.dismissCurrent()
                        return@launch
                    }

                    //数据转换
                    val info = repo.data!!
                    // Token, member id and the two IM fields are written in a single updateData
                    // call.
                    this@LoginByPwdActivity.tokenStore.updateData { v -> v.toBuilder().setToken(info.token).setMemberId(info.memberId).setTencentIMUserSig(
                        info.tencentIMUserSig).setTencentIMSDKAppId(info.tencentIMSDKAppId).build() };//存储info数据

                    //记录用户信息
                    val userInfo = LoginUtil.fetchLoginInfo(this@LoginByPwdActivity)
                    LoginUtil.fetchThresholdFlagSwitch(this@LoginByPwdActivity)
                    // The dialog is dismissed whether or not user info was fetched. A null
                    // userInfo leaves the user here without a message.
                    LoadingDialogFragment.dismissCurrent()

                    //成功
                    if (null != userInfo) {
                        // LoginEvent is posted from the IO thread before navigation is started on
                        // the UI thread.
                        EventBus.getDefault()
                            .post(LoginEvent(""))//登录成功
                        runOnUiThread {
                            onLoginSuccess(userInfo)
                        }
                    }
                } catch (e: Throwable) {
                    e.printStackTrace()
                    Logger.logDebug(TAG, e.message.toString())
                    runOnUiThread {
                        LoadingDialogFragment.dismissCurrent()
                        toastShortHandler("登录失败，请稍后重试")
                    }
                }
            }
        }

        //用户协议：全部添加点击事件
        binding.agreementCheckBox.isChecked = false
        // The whole agreement row toggles the checkbox and switches its drawable; the checked
        // listener then updates the login button.
        binding.agreementLayout.setOnClickListener {
            binding.agreementCheckBox.isChecked = !binding.agreementCheckBox.isChecked
            binding.agreementCheckBox.setBackgroundResource(
                if (binding.agreementCheckBox.isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect
            )
        }

        //状态设置
        binding.agreementCheckBox.setBackgroundResource(
            if (binding.agreementCheckBox.isChecked) R.mipmap.ic_agree_selected else R.mipmap.ic_agree_unselect
        )

        // Must stay paired with unregister in onDestroy so captcha events stop reaching a
        // destroyed activity.
        EventBus.getDefault().register(this)//EventBus注册


        //显示软键盘
        val keyboardTimer = Timer()
        // A one-shot delay of 500 ms. Cancelling inside run ends the Timer's thread, and the
        // keyboard is shown on the UI thread.
        keyboardTimer.schedule(object : TimerTask() {
            override fun run() {
                keyboardTimer.cancel()
                runOnUiThread {
                    showSoftKeyboard()
                }
            }
        }, 500)


    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops onTick and onFinish from touching views after the activity is destroyed.
        countDownTimer?.cancel()

        EventBus.getDefault().unregister(this)//EventBus取消注册
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume. It takes the text after the first "code=" up to the next '&', e.g.
        // "a=1&code=XY12&b=2" gives "XY12"; the 5 is the length of "code=".
        ShareTrace.getInstallTrace(object : ShareTraceInstallListener {
            override fun onInstall(appData: AppData?) {
                if (null != appData && null != appData.paramsData) {
                    val paramData: String = appData.paramsData
                    val index = paramData.indexOf("code=")
                    if (index >= 0) {
                        inviteCode = paramData.substring(index + 5).substringBefore('&')
                    }
                }
            }

            // Errors are ignored, so inviteCode keeps whatever value it had.
            override fun onError(i: Int, s: String?) {
            }
        })
    }

    //服务器 -- 发送验证码 -- 回调
    private fun onSendCode(repo: Repo<*>) {
        // On success the button is disabled and a 60 s countdown with 1 s ticks shows the whole
        // seconds left.
        if (repo.isSuccess) {
            binding.getAuthCodeText.isEnabled = false
            updateSendCodeButton()
            countDownTimer = object : CountDownTimer(60 * 1000L, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Integer division truncates, so 59 400 ms remaining shows "59s".
                    val second = millisUntilFinished / 1000L
                    binding.getAuthCodeText.text = "${second}s"
                }

                override fun onFinish() {
                    binding.getAuthCodeText.text = "验证码"
                    // Re-enables the button without re-checking the phone number; the next edit
                    // through the mask listener applies the validator again.
                    binding.getAuthCodeText.isEnabled = true
                    updateSendCodeButton()
                    countDownTimer = null
                }

            }
            countDownTimer?.start()
        } else {
            // Only 401 triggers the captcha. Its result arrives in onCaptchaResultEvent, which
            // clicks send again with the ticket; any other failure code gives no feedback.
            if (repo.code == 401) {
                CaptchaDialogFragment.show2(supportFragmentManager)
            }
        }
    }
    private fun onAgreeConfirmClick(v: View) {
        binding.agreementCheckBox.isChecked = true
        binding.agreementCheckBox.setBackgroundResource(R.mipmap.ic_agree_selected)
        // Clicking login again makes it pass the agreement check this time and go on to the
        // request.
        binding.loginText.performClick()
    }

    /**
     * Does nothing, so the box stays unchecked and no login is attempted.
     */
    private fun onAgreeRejectClick(v: View) {

    }

    private fun onLoginSuccess(user: UserInfo) {
        LoginUtil.navigateAfterLogin(this, user)

        // Finishing removes this screen, so Back does not return to the login form.
        finish()
    }

    //显示软键盘
    private fun showSoftKeyboard() {
        // Focus is requested first because showSoftInput targets the focused view.
        binding.phoneInput.requestFocus()//获取弹出输入法焦点
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.phoneInput, 0)//开启软键盘
    }

    companion object {
        @JvmStatic
        private val TAG = LoginByPwdActivity::class.java.toString()
        fun start(context: Context) {
            // Uses a plain intent with no extras; invite code and phone are gathered inside the
            // activity.
            val intent = Intent(context, LoginByPwdActivity::class.java)
            context.startActivity(intent)
        }
    }
}
