package com.wq.bdxq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.work.Configuration
import com.wq.bdxq.api.Api
import com.wq.bdxq.data.OfflineEvent
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The application: holds the singleton, the server switches, and starts the SDKs once the user has
 * accepted the privacy agreement.
 */
class DemoApplication : Application(), Configuration.Provider {

    private var currentActivity: Activity? = null

    override fun onCreate() {
        super.onCreate()
        instance = this
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                currentActivity = activity
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {
                if (currentActivity === activity) currentActivity = null
            }
        })
        EventBus.getDefault().register(this)
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Starts the SDKs; only after the privacy agreement was accepted. */
    fun initSdk() {
    }

    fun initAfterPrivacyAgreed() = initSdk()

    /** The session ended on the server (code 1): back to the login screen. */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfflineEvent(event: OfflineEvent) {
        MainActivity.logout(this)
    }

    companion object {
        lateinit var instance: DemoApplication

        private var hideWechat = false
        private var hideOnlineListTab = false
        private var huaweiSdkReport = false
        private var imConfig: Api.ImConfig? = null

        /** The foreground activity, or the application when none is shown. */
        fun currentContext(): Context = instance.currentActivity ?: instance

        fun setHideWechat(hide: Boolean) {
            hideWechat = hide
        }

        fun isWechatHidden() = hideWechat

        fun setHideOnlineListTab(hide: Boolean) {
            hideOnlineListTab = hide
        }

        fun isThresholdOn() = hideOnlineListTab

        fun setHuaweiSdkReport(report: Boolean) {
            huaweiSdkReport = report
        }

        fun isAnalyticsEnabled() = huaweiSdkReport

        fun setImConfig(config: Api.ImConfig) {
            imConfig = config
        }

        fun getSwitchInfo(): Api.ImConfig? = imConfig

        fun isOversea() = false

        fun isLiteVersion() = false

        fun isNeedOpenRibbon() = false

        fun getHwOaid(): String = ""
    }
}
