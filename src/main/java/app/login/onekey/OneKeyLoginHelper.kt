/*
 * Wraps the JVerification one-tap login SDK as a process-wide singleton. init must run first. It
 * initializes the SDK, and on code 8000 it clears the pre-login cache and runs preLogin. It then
 * publishes STATE_READY or STATE_IDLE to loginStatus, and when ready it fills operatorName through
 * fetchToken. fetchToken caches the operator string and returns it on later calls without asking
 * the SDK again. login opens the SDK auth page and relays the result on the UI thread.
 */
package app.login.onekey

import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.MutableLiveData
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.LoginSettings
import cn.jiguang.verifysdk.api.VerifyListener
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.login.LoginByPwdActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.isMainProcess
import com.wq.bdxq.utils.nullToEmpty
import com.wq.bdxq.widgets.LoadingDialogFragment

object OneKeyLoginHelper {
    val STATE_UNKNOWN = -1
    val STATE_IDLE = 0
    val STATE_READY = 1

    interface TokenCallback {
        fun onToken(token: String)
    }

    /**
     * Holds STATE_UNKNOWN (-1) until one of init's callbacks posts a value. postValue lets the SDK
     * callbacks update it from any thread.
     */
    private val preLoginStatus = MutableLiveData(STATE_UNKNOWN)
    /**
     * This is the same MutableLiveData object, not a read-only view of it.
     */
    val loginStatus = preLoginStatus
    var operatorName = ""

    fun fetchToken(callback: TokenCallback?) {
        // A non-empty cached operator is returned at once. An empty string means no fetch yet or a
        // failed last fetch, so the SDK is asked again.
        if (operatorName.length > 0) {
            callback?.onToken(operatorName)
            return
        }
        // The timeout is 3000 ms, and code 2000 is the only result treated as success. On success,
        // onToken receives the operator string.
        JVerificationInterface.getToken(DemoApplication.instance, 3000) { code, content, operator, jsonObject ->
            if (code == 2000) {
                Logger.logVerbose("customUIStyle", "operator=$operator")
                operatorName = operator!!
                callback?.onToken(operator)
            } else {
                // 失败
                Logger.logVerbose("customUIStyle", "code=$code, message=$content")
                // On failure the cache is reset and callers get an empty string, never null.
                operatorName = ""
                callback?.onToken("")
            }
        }
    }
    fun init(application: Application) {
        JVerificationInterface.setDebugMode(false)
        val startTime = System.currentTimeMillis()
        JVerificationInterface.init(application, { code, result ->
            val isMain = isMainProcess()
            Logger.logInfo("JVerification", "[init] code = $code result = $result consists = ${System.currentTimeMillis() - startTime} isMainProcess:$isMain")
            if (code == 8000) {
                Logger.logInfo("JVerification", "初始化成功")
                Logger.logInfo("JVerification", "support login: ${JVerificationInterface.checkVerifyEnable(application)}  isMainProcess:$isMain")
                Logger.logInfo("JVerification", "clearPreLoginCache isMainProcess:$isMain")
                // The cache is cleared before preLogin, so the 7000/other outcome below comes from
                // a fresh attempt rather than an earlier stored result.
                JVerificationInterface.clearPreLoginCache()
                Logger.logInfo("JVerification", "begin preLogin isMainProcess:$isMain")
                // preLogin has a 10-second timeout. Only code 7000 counts as ready; any other code
                // publishes STATE_IDLE.
                JVerificationInterface.preLogin(application, 10 * 1000) { code2, result2, _ ->
                    Logger.logVerbose("JVerification", "preLogin result : $code2  $result2 isMainProcess:$isMain")
                    if (code2 == 7000) {
                        Logger.logInfo("JVerification", "初始化成功，通知出去")
                        preLoginStatus.postValue(STATE_READY)
                        // A null callback is passed only to fill operatorName in advance.
                        fetchToken(null)
                    } else {
                        Logger.logInfo("JVerification", "初始化失败，通知出去")
                        preLoginStatus.postValue(STATE_IDLE)
                    }

                }
            } else {
                Logger.logInfo("JVerification", "初始化失败，通知出去")
                preLoginStatus.postValue(STATE_IDLE)
            }
        })
    }
    class AuthPageListener(private val activity: AppCompatActivity) : AuthPageEventListener() {
        override fun onEvent(cmd: Int, message: String) {
            // SDK auth-page events are moved to the UI thread and are only logged.
            activity.runOnUiThread {
                logEvent(cmd, message)
            }
        }
        companion object {
            fun logEvent(cmd: Int, message: String) {
                Logger.logVerbose("JVerification", "[onEvent]. cmd=$cmd message=$message")
            }
        }
    }
    var overlayView: View? = null
    fun login(activity: AppCompatActivity, listener: VerifyListener) {
        Logger.logInfo("JVerification", "JVerification login")
        // On the UI thread, this forwards the result with null strings replaced by empty ones and
        // dismisses the loading dialog. For any code other than 6000 or 6002 it opens
        // LoginByPwdActivity. For example, code 6001 goes to password login.
        val wrappedListener = VerifyListener { code, result, operatorName, jsonObject ->
            activity.runOnUiThread {
                Logger.logVerbose("JVerification", "[ code=$code message=$result operator=$operatorName]")
                listener.onResult(code, nullToEmpty(result), nullToEmpty(operatorName), jsonObject)
                LoadingDialogFragment.dismissCurrent()
                if (code != 6000 && code != 6002) {
                    LoginByPwdActivity.start(activity)
                }
            }
        }
        Logger.logInfo("JVerification", "dismissLoginAuthActivity")
        // Closes any auth page that is still open before a new loginAuth starts.
        JVerificationInterface.dismissLoginAuthActivity()

        val settings = LoginSettings()
        // autoFinish closes the auth page when the flow ends. The timeout is 15 seconds.
        settings.autoFinish = true
        settings.timeout = 15 * 1000
        settings.authPageEventListener = AuthPageListener(activity)
        Logger.logInfo("JVerification", "begin loginAuth")
        JVerificationInterface.loginAuth(activity, settings, wrappedListener)
    }
}
