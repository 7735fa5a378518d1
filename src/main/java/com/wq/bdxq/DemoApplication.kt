package com.wq.bdxq

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import androidx.work.Configuration
import app.login.onekey.OneKeyLoginHelper
import com.huawei.hms.location.FusedLocationProviderClient
import com.huawei.hms.location.LocationRequest
import com.huawei.hms.location.LocationServices
import com.previewlibrary.ZoomMediaLoader
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUIConfig
import com.tencent.qcloud.tuikit.tuichat.DatingInteractiveInstance
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.ChatUnReadNum
import com.wq.bdxq.data.LoginEvent
import com.wq.bdxq.data.OfflineEvent
import com.wq.bdxq.data.OnSendMsgEvent
import com.wq.bdxq.home.chat.thirdpush.ThirdPushTokenMgr
import com.wq.bdxq.home.chat.tim.registerChat
import com.wq.bdxq.home.user.InviteActivity2
import com.wq.bdxq.home.user.VipActivity
import com.wq.bdxq.login.UserInfoMapper
import com.wq.bdxq.serializers.chatInfoFlow
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.FragmentImageLoader
import com.wq.bdxq.utils.getServiceId002
import com.wq.bdxq.utils.WebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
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
        // Once the privacy agreement was accepted on an earlier start, the SDKs start with the app.
        if (runBlocking { tokenFlow.first().agreementPrivacy19 }) {
            initSdk()
        }
    }

    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /** Starts the SDKs; only after the privacy agreement was accepted. */
    fun initSdk() {
        OneKeyLoginHelper.init(this)
        // The IM relay is served by the same backend as the API.
        V2TIMManager.setServerUrl(Api.BASE_URL)
        TUIConfig.setAppContext(this)
        registerChat()
        DatingInteractiveInstance.getInstance().setListener(ChatInteractiveListener())
        ZoomMediaLoader.getInstance().init(FragmentImageLoader())
    }

    /**
     * IM login succeeded: turn on vendor push; its token then goes to IM and to the server
     * (ThirdPushTokenMgr), which needs the session.
     */
    fun onLoginSuccess() {
        ThirdPushTokenMgr.getInstance().enableHuaweiPush()
    }

    /**
     * Asks IM for the total unread count and posts it for the message-tab badge, less the system
     * notices' (service002), whose conversation the list hides.
     */
    fun refreshUnread() {
        val conversations = V2TIMManager.getConversationManager()
        conversations.getTotalUnreadMessageCount(object : V2TIMValueCallback<Long> {
            override fun onSuccess(count: Long) {
                conversations.getConversation("c2c_" + getServiceId002(), object : V2TIMValueCallback<V2TIMConversation> {
                    override fun onSuccess(notices: V2TIMConversation) {
                        EventBus.getDefault().post(ChatUnReadNum(count.toInt() - notices.unreadCount))
                    }

                    override fun onError(code: Int, desc: String?) {
                        EventBus.getDefault().post(ChatUnReadNum(count.toInt()))
                    }
                })
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /** What the chat pages ask of the app: member cards, taps on VIP/invite/links, auto-reply phrases. */
    private class ChatInteractiveListener : DatingInteractiveInstance.IDatingInteractiveInstanceListener {
        // Runs on a worker thread: the chat-partner cache first, else the server.
        override fun getUserInfoById(id: String): DatingInteractiveInstance.UserInfo {
            val ui = runBlocking {
                instance.chatInfoFlow.first().userInfosList.firstOrNull { it.memberId == id }
                    ?: try {
                        instance.api.getMemberInfoById(id).data?.let { UserInfoMapper.toUserInfo(it) }
                    } catch (e: Throwable) {
                        null
                    }
            } ?: UserInfo.getDefaultInstance()
            return DatingInteractiveInstance.UserInfo().apply {
                avatarUrl = ui.avatarUrl
                photoAlbumSize = ui.photoAlbumCount
                nickName = ui.nickName
                realAuthStatus = ui.realAuthStatus
                jobAuthStatus = ui.jobAuthStatus
                age = ui.age
                cityName = ui.cityName
                occupationFormat = ui.occupation
                hasWechatId = ui.wechatId.isNotEmpty()
                gender = ui.gender
                godCertification = ui.godCertification
                vipFlag = ui.vipFlag
                vipYearFlag = ui.vipYearFlag
            }
        }

        override fun onClickVip() = VipActivity.start(currentContext())

        override fun onClickMemberId(memberId: String) {
            (currentContext() as? FragmentActivity)?.let { UserInfoActivity.start(it, memberId) }
        }

        override fun onClickSchema(url: String) = WebActivity.start(currentContext(), "", url)

        override fun onClickInvite() = InviteActivity2.start(currentContext())

        override fun sendMessage(s: String) {
            EventBus.getDefault().post(OnSendMsgEvent(s))
        }
    }

    // Set when an ended session has opened the login screen, until the next login.
    private var loginOpened = false

    /**
     * The session ended on the server (code 1): back to the login screen, once; each refused reply
     * of that session posts an event. At start the splash screen opens it itself.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onOfflineEvent(event: OfflineEvent) {
        if (loginOpened || currentActivity is SplashActivity) return
        loginOpened = true
        MainActivity.logout(this)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLoginEvent(event: LoginEvent) {
        loginOpened = false
    }

    companion object {
        lateinit var instance: DemoApplication

        private var hideWechat = false
        private var hideOnlineListTab = false
        private var huaweiSdkReport = false
        private var imConfig: Api.ImConfig? = null

        // HMS location: the last known position with its address (city).
        val locationClient: FusedLocationProviderClient by lazy {
            LocationServices.getFusedLocationProviderClient(instance)
        }
        val locationRequest: LocationRequest by lazy {
            LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY).setNeedAddress(true)
        }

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
