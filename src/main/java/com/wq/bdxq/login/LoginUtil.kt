/*
 * Runs the one-tap phone-number login through the verification SDK, and falls back to the password
 * login screen when the SDK can't be used or reports idle. login reads
 * OneKeyLoginHelper.loginStatus. In the unknown state it shows a loading dialog, applies
 * customUIStyle and waits on the status until it becomes ready or idle. customUIStyle adds custom
 * views to the SDK page, and after the first layout CustomLayoutListener finds the SDK's checkbox
 * and login button, links them to an invisible cover over the button, and stores the button in
 * OneKeyLoginHelper.overlayView. Tapping that cover fetches a token and shows an agreement dialog
 * whose confirm action clicks the stored button. After login, fetchLoginInfo saves the profile,
 * fetchThresholdFlagSwitch loads flags and youth-mode state, and navigateAfterLogin picks the next
 * screen.
 */
package com.wq.bdxq.login

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.CheckBox
import android.widget.CompoundButton
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import cn.jiguang.verifysdk.api.VerifyListener
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.ThresholdFlagSwitch
import com.wq.bdxq.home.user.YongerActivity
import com.wq.bdxq.home.user.YongerMode
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.UserRegisterActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.widgets.CommonAlertDialog
import com.wq.bdxq.widgets.LoadingDialogFragment
import app.login.onekey.OneKeyLoginHelper
import androidx.core.text.HtmlCompat
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class LoginUtil {

    companion object {

        // 判断是否需要弹窗 默认为0，弹窗为1
        var popUpMode = 0

        /**
         * Walks the whole tree under group depth-first through scanViews and returns the holder.
         * Either field stays null when no matching view is found, so callers must use safe calls.
         */
        private fun findCbAndLogin(group : ViewGroup) : CbAndLogin {
            val cbAndLogin = CbAndLogin(null, null)
            scanViews(group, cbAndLogin)
            Logger.logVerbose("Morgan", "login btn: ${cbAndLogin.login}")
            Logger.logVerbose("Morgan", "login id: ${cbAndLogin.login?.id}")
            return cbAndLogin
        }

        /**
         * Returns early only once both views are found, and that check runs just at entry, so the
         * loop still visits every remaining child of the current group. Each CheckBox met before
         * then replaces cb, so the last one scanned wins. CheckBox is a subclass of TextView, so
         * its branch must stay first or checkboxes would fall into the TextView branch.
         */
        private fun scanViews(group : ViewGroup, cbAndLogin: CbAndLogin) {
            if (cbAndLogin.cb != null && cbAndLogin.login != null) {
                return
            }
            group.apply {
                for (i in 0 until childCount) {
                    val child = getChildAt(i)
                    when (child) {
                        is CheckBox -> {
                            cbAndLogin.cb = child
                        }
                        is TextView -> {
                            // Matches the exact button text that customUIStyle passes to
                            // setLogBtnText. If either string changes, login is never found and
                            // the button is never gated or stored.
                            if (child.text == "本机号码一键登录") {
                                // Takes the text's parent, so the whole button container is what
                                // gets enabled, disabled and clicked later.
                                cbAndLogin.login = child.parent as View
                            }
                        }
                        is ViewGroup -> {
                            scanViews(child, cbAndLogin)
                        }
                    }
                }
            }
        }

        /**
         * Closes any loading dialog before closing the SDK auth page, so nothing is left over the
         * screen after going back.
         */
        private fun onBackClick(view: View) {
            LoadingDialogFragment.dismissCurrent()
            JVerificationInterface.dismissLoginAuthActivity()
        }

        /**
         * Handles taps on the transparent cover over the real login button. After fetchToken
         * reports the operator code, the dialog is launched in the activity's lifecycle scope and
         * built on DemoApplication.currentContext(). Its text lists that operator's terms.
         * Confirming calls performClick on the button stored by CustomLayoutListener; declining
         * does nothing.
         */
        private fun onOneKeyLoginClick(activity: AppCompatActivity, context: Context, view: View) {
            OneKeyLoginHelper.fetchToken(object : OneKeyLoginHelper.TokenCallback {
                override fun onToken(operator: String) {
                    activity.lifecycleScope.launch {
                        val initData = DemoApplication
                        CommonAlertDialog.showAlertDialog(
                            initData.currentContext(),
                            "用户协议和隐私政策",
                            buildAgreementSpan(true, operator, initData.currentContext()),
                            "同意并登录",
                            "不同意",
                            true,
                            false,
                            {
                                OneKeyLoginHelper.overlayView?.performClick()
                            },
                            {}
                        )
                    }
                }
            })
        }

        /**
         * Click handler for the top info banner; it only writes a log line.
         */
        private fun onTestClick(context: Context, view: View) {
            Logger.logInfo("Morgan", "test")
        }

        /**
         * Handler for the "other phone" cover: dismisses the loading dialog and opens the password
         * login screen.
         */
        private fun onPwdLoginClick(context: Context, view: View) {
            LoadingDialogFragment.dismissCurrent()
            LoginByPwdActivity.start(context)
        }

        /**
         * Mutable holder that scanViews fills in place; login holds the container of the button
         * text, not the text view itself.
         */
        data class CbAndLogin(var cb: CheckBox?, var login: View?)

        /**
         * One-shot layout listener that links the SDK's privacy checkbox to the login button and
         * to coverView, the quick-login cover. checked is the starting agreement state;
         * customUIStyle passes false, matching setPrivacyState(false) in the SDK config.
         */
        class CustomLayoutListener(
            private val view: View,
            private val checked : Boolean,
            private val coverView: View
        ): ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                view.apply {
                    // Removes itself first, because global layout fires again on every pass and
                    // the wiring must run only once.
                    viewTreeObserver.removeOnGlobalLayoutListener(this@CustomLayoutListener)
                    val root = view.rootView
                    Logger.logVerbose("customUIStyle", "JiGuangLogin onGlobal Layout" + view.rootView)
                    // Looks up the content view from the window root, since the SDK's own views
                    // are siblings of this custom view, not its children. The !! below throws if
                    // the window has no content view.
                    val contentView = root.findViewById<ViewGroup>(android.R.id.content)
                    Logger.logVerbose("customUIStyle", "contentView" + contentView)
                    val cbAndLogin = findCbAndLogin(contentView!!)
                    cbAndLogin.cb?.apply {
                        setOnCheckedChangeListener { button, isChecked ->
                            onAgreeChecked(cbAndLogin, coverView, button, isChecked)
                        }
                    }
                    // Applies the starting state by hand because the change listener only fires on
                    // later toggles.
                    cbAndLogin.cb?.setBackgroundResource(
                        if (checked) R.drawable.ic_checked_jiguan else R.drawable.ic_uncheck_jiguan
                    )
                    cbAndLogin.login?.isEnabled = checked
                    cbAndLogin.login?.isClickable = checked
                    // Stores the button so the agreement dialog's confirm action can click it; it
                    // stays null if the scan found no button.
                    OneKeyLoginHelper.overlayView = cbAndLogin.login
                }
            }

            /**
             * Checked: the cover is hidden, so taps reach the enabled real button. Unchecked: the
             * cover is shown and the button is disabled, so taps land on the cover and open the
             * agreement dialog. The checkbox background is swapped to match the state.
             */
            private fun onAgreeChecked(cbAndLogin: CbAndLogin, view: View, button: CompoundButton, isChecked: Boolean) {
                cbAndLogin.cb?.setBackgroundResource(
                    if (isChecked) R.drawable.ic_checked_jiguan else R.drawable.ic_uncheck_jiguan
                )
                view.visibility = if (isChecked) View.GONE else View.VISIBLE
                cbAndLogin.login?.isEnabled = isChecked
                cbAndLogin.login?.isClickable = isChecked
            }
        }

        /**
         * Must run before the SDK page opens; login calls it first on each path that reaches the
         * page. It builds a top banner, a cover for the password link and a cover for the
         * quick-login button, then passes them with the full page style to the SDK.
         */
        @SuppressLint("ResourceType")
        fun customUIStyle(activity: AppCompatActivity) {
            val layoutTop =  RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
            )
            val layoutTopInfo = View.inflate(activity, R.layout.view_login_top_info, null)
            layoutTopInfo.apply {
                layoutParams = layoutTop
                z = 1000f
            }
            layoutTopInfo.findViewById<ImageView>(R.id.backIv)!!.apply {
                setOnClickListener {
                    onBackClick(it)
                }
            }
            layoutTopInfo.findViewById<TextView>(R.id.text)!!.apply {
                text = HtmlCompat.fromHtml(
                    "已为你精选<font color='#7668FF'>1314</font>位优质异性，登录后可见",
                    HtmlCompat.FROM_HTML_MODE_COMPACT
                )
            }
            val layoutQuickLogin = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
            val viewCoverQuickLogin = View.inflate(activity, R.layout.view_cover_fast_login, null)
            layoutQuickLogin.apply {
                // Uses the same 494 value as setLogBtnOffsetY below, so the cover sits over the
                // SDK's login button.
                topMargin = ViewHelper.dpToPx(activity, 494f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
            }
            viewCoverQuickLogin.apply {
                layoutParams = layoutQuickLogin
                z = 1000f
                // With alpha 0 and VISIBLE, the cover can't be seen but still takes touches. Only
                // GONE, set when the agreement is checked, lets taps through to the real button.
                alpha = 0f
                visibility = View.VISIBLE
            }
            val layoutPwdLogin = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT,
            )
            val viewCoverPwdLogin = View.inflate(activity, R.layout.view_login_by_other_phone, null)
            layoutPwdLogin.apply {
                // Offset 450 is less than the button's 494, which places the password link above
                // the button.
                topMargin = ViewHelper.dpToPx(activity, 450f)
                addRule(RelativeLayout.CENTER_HORIZONTAL)
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
            }
            viewCoverPwdLogin.apply {
                layoutParams = layoutPwdLogin
                // The listener goes on this view because it is placed in the same window as the
                // SDK's checkbox and button. After its first layout the root view's content tree
                // holds the views it scans for.
                viewTreeObserver.addOnGlobalLayoutListener(
                    CustomLayoutListener(
                        viewCoverPwdLogin,
                        false,
                        viewCoverQuickLogin
                    )
                )
            }
            val iconBack = ImageView(activity).apply {
                setImageResource(R.drawable.ic_back_arrow_black)
            }
            // h is 9dp, giving 9dp top and bottom padding and 18dp right padding, which widens the
            // tap area. The -21dp left margin moves the icon left to offset that.
            val h = ViewHelper.dpToPx(activity, 9f)
            iconBack.setPadding(0, h, 2 * h, h)
            val flexBack = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            )
            flexBack.leftMargin = -ViewHelper.dpToPx(activity, 21f)
            iconBack.layoutParams = flexBack
            // Two name/URL entries with their joining words, shown in the SDK page's privacy line.
            val privacyBeans = ArrayList<PrivacyBean>()
            privacyBeans.add(PrivacyBean("用户协议", "http://www.community-app.example/user-protocol", "和"))
            privacyBeans.add(PrivacyBean("隐私政策", "http://www.community-app.example/privacy-protocol", "以及"))
            // setPrivacyState(false) starts the checkbox unchecked, in step with the false passed
            // to CustomLayoutListener. setLogBtnText must stay equal to the text scanViews
            // matches.
            JVerificationInterface.setCustomUIWithConfig(
                JVerifyUIConfig.Builder()
                    .setNavColor(Color.WHITE)
                    .setNavText("")
                    .setNavHidden(true)
                    .setNavTextColor(Color.parseColor("#D9000000"))
                    .setNavReturnImgPath("ic_back_arrow_black")
                    .setNavReturnBtnHeight(30)
                    .setNavReturnBtnWidth(30)
                    .setLogoHidden(true)
                    .setStatusBarTransparent(true)
                    .setVirtualButtonTransparent(true)
                    .setStatusBarDarkMode(true)
                    .setNumberColor(Color.BLACK)
                    .setNumberSize(30)
                    .setNumberTextBold(true)
                    .setNumFieldOffsetY(409)
                    .setLogBtnText("本机号码一键登录")
                    .setLogBtnOffsetY(494)
                    .setLogBtnHeight(50)
                    .setLogBtnWidth(280)
                    .setLogBtnTextColor(Color.WHITE)
                    .setLogBtnTextSize(15)
                    .setLogBtnImgPath("bg_login_button")
                    .setPrivacyText("我已阅读并同意", "")
                    .setPrivacyWithBookTitleMark(true)
                    .setPrivacyCheckboxSize(14)
                    .setPrivacyTextSize(12)
                    .setPrivacyOffsetX(50)
                    .setPrivacyTextCenterGravity(true)
                    .setPrivacyNameAndUrlBeanList(privacyBeans)
                    .setPrivacyNavTitleTextColor(Color.parseColor("#D9000000"))
                    .setPrivacyStatusBarColorWithNav(true)
                    .setPrivacyNavColor(Color.WHITE)
                    .setPrivacyStatusBarDarkMode(true)
                    .setPrivacyNavReturnBtn(iconBack)
                    .setAppPrivacyColor(Color.parseColor("#80000000"), Color.parseColor("#9969FF"))
                    .setUncheckedImgPath("ic_uncheck_jiguan")
                    .setCheckedImgPath("ic_checked_jiguan")
                    .setPrivacyCheckboxHidden(false)
                    .setPrivacyState(false)
                    .setPrivacyCheckboxInCenter(false)
                    .setSloganHidden(true)
                    .addCustomView(layoutTopInfo, false) { context, view ->
                        onTestClick(context, view)
                    }
                    .addCustomView(viewCoverPwdLogin, true) { context, view ->
                        onPwdLoginClick(context, view)
                    }
                    .addCustomView(viewCoverQuickLogin, false) { context, view ->
                        onOneKeyLoginClick(activity, context, view)
                    }
                    .setLogoOffsetY(50)
                    .setLogoImgPath("logo_cm")
                    .setNavTransparent(false)
                    .setPrivacyTopOffsetY(560)
                    .build()
            )
        }

        /**
         * On success, the remote record is mapped inside the store's updateData transform, so the
         * mapped value becomes the stored data. A local variable captures that same value for the
         * return.
         */
        suspend fun fetchLoginInfo(context: Context): UserInfo? {
            // Returns null on a failed response or on any thrown error; only cancellation is rethrown.
            return try {
                val ret = context.api.getUserInfo()
                if (ret.isSuccess) {
                    // A successful response with null data throws here and ends in the Throwable
                    // catch, returning null.
                    val remoteUserInfo = ret.data!!
                    DemoApplication.setHuaweiSdkReport(remoteUserInfo.huaweiSdkReport)
                    var userInfo: UserInfo? = null
                    val userInfoStore = context.userInfoStore
                    userInfoStore.updateData {
                        userInfo = UserInfoMapper.toUserInfo(remoteUserInfo)
                        userInfo!!
                    }
                    userInfo!!
                } else {
                    null
                }
            } catch (e: CancellationException) {
                throw e
            } catch (e: Throwable) {
                e.printStackTrace()
                Logger.logDebug("Morgan", "${e.message}")
                null
            }
        }

        /**
         * Reads the first stored user info, then makes up to four API calls in order. Nothing here
         * catches errors, so a failing call passes its exception to the caller and the later calls
         * are skipped.
         */
        suspend fun fetchThresholdFlagSwitch(context: Context) {
            val value = context.userInfoFlow.first()
            Log.i("ThresholdFlagSwitch", "ui.gender=${value.gender}")
            // The flag switch is only requested once gender is known. The IM config and youth-mode
            // queries below run either way.
            if (value.gender != Sex.Unknown.value) {
                val ret = context.api.getThresholdFlagSwitch()
                if (ret.isSuccess) {
                    val data = ret.data!!
                    DemoApplication.setHideWechat(data.hideWechat)
                    DemoApplication.setHideOnlineListTab(data.hideOnlineListTab)
                    // Posts an event so listeners can react to the hideWechat and
                    // hideOnlineListTab values just stored.
                    EventBus.getDefault().post(ThresholdFlagSwitch(0))
                }
            }
            Log.i("ThresholdFlagSwitch", "getImConfig")
            val imConfig = context.api.getImConfig()
            if (imConfig.isSuccess) {
                DemoApplication.setImConfig(imConfig.data!!)
            }
            val result = context.api.queryYongerMode()
            // Being in youth mode opens YongerActivity with the close mode and skips the popup
            // flag. Otherwise needPopUp == 1 sets popUpMode to 1. Null data does neither, and
            // popUpMode is never reset to 0 here.
            if (result.data?.inYongMode == 1) {
                YongerActivity.start(context, YongerMode.close)
            } else if (result.data?.needPopUp == 1) {
                popUpMode = 1
            }
        }

        /**
         * With showChina true and operator "CU", the result is "已阅读并同意", that operator's bracketed
         * terms plus a space, "和", "《用户协议》", "以及", "《隐私政策》". With showChina false, the operator
         * block is skipped and the text is "已阅读并同意《用户协议》和《隐私政策》". The declared return type is
         * nullable, but the builder is always returned.
         */
        @Suppress("SameParameterValue")
        fun buildAgreementSpan(
            showChina: Boolean,
            operator: String,
            context: Context
        ): SpannableStringBuilder? {
            val agreement = SpannableStringBuilder()
            agreement.append("已阅读并同意")
            var and = "和"
            if (showChina) {
                // Known operator codes CM, CU and CT map to that operator's terms title and URL.
                // Any other code falls back to the app's own user agreement.
                val chinaString =
                    when (operator) {
                        "CM" -> {
                            "《中国移动认证服务条款》 " to "https://wap.cmpassport.com/resources/html/contract.html"
                        }
                        "CU" -> {
                            "《联通统一认证服务条款》 " to "https://opencloud.wostore.cn/authz/resource/html/disclaimer.html?fromsdk=true"
                        }
                        "CT" -> {
                            "《天翼账号服务与隐私协议》 " to "https://e.189.cn/sdk/agreement/detail.do"
                        }
                        else -> {
                            "《用户协议》 " to "http://www.community-app.example/user-protocol"
                        }
                    }
                val spannableString = SpannableString(chinaString.first)
                spannableString.setSpan(
                    AgreementSpan(context, chinaString.first, chinaString.second),
                    0, spannableString.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                agreement.append(spannableString)
                agreement.append(and)
            }
            SpannableString("《用户协议》").also {
                it.setSpan(
                    UserAgreementSpan(context), 0, it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                agreement.append(it)
            }
            // "以及" is used as the last joiner only when the operator terms were added, so a list
            // of three items reads naturally.
            and = if (showChina) "以及" else "和"
            agreement.append(and)
            SpannableString("《隐私政策》").also {
                it.setSpan(
                    PrivacyPolicySpan(context), 0, it.length,
                    Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                )
                agreement.append(it)
            }
            return agreement
        }

        /**
         * Opens the given title and URL in WebActivity. Text is drawn in the agreement color with
         * no underline, and the color is read from the application's resources, not from the
         * passed context.
         */
        class AgreementSpan(
            private val context: Context,
            private val title: String, private val url: String
        ) : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(context, title, url)
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = DemoApplication.instance.resources.getColor(R.color.text_color_agreement)
                ds.isUnderlineText = false
            }
        }

        /**
         * Same look as AgreementSpan, but always opens the fixed user agreement page.
         */
        class UserAgreementSpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    context,
                    "《用户协议》",
                    "http://www.community-app.example/user-protocol"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = DemoApplication.instance.resources.getColor(R.color.text_color_agreement)
                ds.isUnderlineText = false
            }
        }

        /**
         * Same look as AgreementSpan, but always opens the fixed privacy policy page.
         */
        class PrivacyPolicySpan(private val context: Context) : ClickableSpan() {
            override fun onClick(widget: View) {
                WebActivity.start(
                    context,
                    "隐私政策",
                    "http://www.community-app.example/privacy-protocol"
                )
            }

            override fun updateDrawState(ds: TextPaint) {
                ds.color = DemoApplication.instance.resources.getColor(R.color.text_color_agreement)
                ds.isUnderlineText = false
            }
        }

        // Opens the main page when the profile is complete, otherwise the registration page
        fun navigateAfterLogin(context: FragmentActivity, ui: UserInfo, info: ChatInfo? = null) {
            // The profile counts as complete only when gender is not Unknown and both birthday and
            // city name are non-empty. TextUtils.isEmpty also treats null as empty. info is only
            // passed on to MainActivity.
            if (ui.gender != Sex.Unknown.value && !TextUtils.isEmpty(ui.birthday)
                && !TextUtils.isEmpty(ui.cityName)) {
                MainActivity.start(context, info)
            } else {
                UserRegisterActivity.start(context)
            }
        }

        /**
         * Opens the password login screen; the observer posts it through runOnUiThread.
         */
        class ShowPwdLoginRunnable(
            private val activity: AppCompatActivity
        ) : Runnable {
            override fun run() {
                LoginByPwdActivity.start(activity)
            }
        }

        /**
         * Ignores the delivered value and rereads loginStatus. On READY or IDLE it removes every
         * observer the activity holds on loginStatus and dismisses the loading dialog, so it acts
         * at most once. READY starts the SDK login in GlobalScope, which is not cancelled with the
         * activity; IDLE opens password login. Any other state leaves the loading dialog up and
         * keeps waiting.
         */
        class LoginStateObserver<T>(
            private val activity: AppCompatActivity,
            private val listener: VerifyListener
        ) : Observer<T> {
            override fun onChanged(value: T) {
                Logger.logInfo("JVerification", "回调observe result->${OneKeyLoginHelper.loginStatus.value}")
                val statusState = OneKeyLoginHelper.loginStatus.value
                if (statusState == OneKeyLoginHelper.STATE_READY) {
                    OneKeyLoginHelper.loginStatus.removeObservers(activity)
                    LoadingDialogFragment.dismissCurrent()
                    GlobalScope.launch {
                        OneKeyLoginHelper.login(activity, listener)
                    }
                } else if (statusState == OneKeyLoginHelper.STATE_IDLE) {
                    OneKeyLoginHelper.loginStatus.removeObservers(activity)
                    LoadingDialogFragment.dismissCurrent()
                    activity.runOnUiThread(ShowPwdLoginRunnable(activity))
                }
            }
        }

        /**
         * Goes straight to password login when the SDK reports verification unavailable. Otherwise
         * it branches on loginStatus: unknown waits for the status through LoginStateObserver,
         * ready styles the page and logs in now, idle opens password login, and any other value
         * does nothing.
         */
        fun login(
            activity: AppCompatActivity,
            listener: VerifyListener
        ) {
            Logger.logInfo("JVerification", "login showLoading")
            // 判断是否存在可用极光认证
            if (!JVerificationInterface.checkVerifyEnable(activity)) {
                LoginByPwdActivity.start(activity)
                return
            }
            val statusState = OneKeyLoginHelper.loginStatus.value
            Logger.logInfo("JVerification", "sdk初始化值->$statusState")
            when(statusState) {
                OneKeyLoginHelper.STATE_UNKNOWN -> {
                    LoadingDialogFragment.show(activity)
                    customUIStyle(activity)
                    // LiveData delivers the current value once the activity is active. For UNKNOWN
                    // the observer does nothing and waits for a later change to READY or IDLE.
                    OneKeyLoginHelper.loginStatus.observe(activity, LoginStateObserver(activity, listener))
                }
                OneKeyLoginHelper.STATE_READY -> {
                    customUIStyle(activity)
                    // Runs in GlobalScope, so this login call is not tied to the activity's
                    // lifecycle.
                    GlobalScope.launch {
                        OneKeyLoginHelper.login(activity, listener)
                    }
                }
                OneKeyLoginHelper.STATE_IDLE -> {
                    LoginByPwdActivity.start(activity)
                }
                else -> {

                }
            }
        }
    }
}
