package com.wq.bdxq

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityHomeBinding
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuikit.tuichat.bean.ChatInfo
import com.wq.bdxq.api.api
import com.wq.bdxq.data.ChatUnReadNum
import com.wq.bdxq.home.DynamicsFragment
import com.wq.bdxq.home.FriendFragment
import com.wq.bdxq.home.UserFragment
import com.wq.bdxq.home.user.ConversationFragment
import com.wq.bdxq.home.user.InviteActivity2
import com.wq.bdxq.home.user.YongerActivity
import com.wq.bdxq.login.BootLoginActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.utils.ChatLauncher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * Home screen: the bottom navigation switches the pages of a non-swipeable pager.
 */
class MainActivity : BaseActivity() {

    private lateinit var binding: ActivityHomeBinding

    // Page order follows the menu; nav_menu_item3 (喜欢) has no page here and is hidden.
    private val tabIds = listOf(R.id.nav_menu_item1, R.id.nav_menu_item2, R.id.nav_menu_item4, R.id.nav_menu_item5)
    private val pages: List<ScrollFragment> =
        listOf(FriendFragment(), DynamicsFragment(), ConversationFragment(), UserFragment())

    // Unread count on the message tab.
    private var badge: TextView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.viewPager.setScrollable(false)
        // All pages stay alive, so the chat page logs in to IM at start and keeps the badge current.
        binding.viewPager.offscreenPageLimit = pages.size
        binding.viewPager.adapter = object : FragmentPagerAdapter(
            supportFragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
        ) {
            override fun getItem(position: Int): Fragment = pages[position]

            override fun getCount(): Int = pages.size
        }

        binding.navView.menu.findItem(R.id.nav_menu_item3).isVisible = false
        binding.navView.setOnItemSelectedListener { item ->
            val index = tabIds.indexOf(item.itemId)
            if (index >= 0) binding.viewPager.setCurrentItem(index, false)
            index >= 0
        }
        // Tapping the current tab again scrolls its page back to the top.
        binding.navView.setOnItemReselectedListener { item ->
            pages.getOrNull(tabIds.indexOf(item.itemId))?.onPageReset()
        }

        binding.navView.findViewById<ViewGroup>(R.id.nav_menu_item4)?.let { tab ->
            val badgeView = LayoutInflater.from(this).inflate(R.layout.view_badge, tab, false)
            tab.addView(badgeView)
            badge = badgeView.findViewById(R.id.badge)
            badge?.visibility = View.GONE
        }

        binding.bottomInviteIv.setOnClickListener { InviteActivity2.start(this) }

        EventBus.getDefault().register(this)

        // fetchThresholdFlagSwitch asked for the youth-mode prompt; it is shown once.
        if (LoginUtil.popUpMode == 1) {
            LoginUtil.popUpMode = 0
            YongerActivity.start(this)
        }
        // With youth mode on, fetchThresholdFlagSwitch has opened the lock before this screen;
        // the lock stays in front until its password turns youth mode off.
        lifecycleScope.launch {
            if (api.queryYongerMode().data?.inYongMode == 1) finish()
        }
        openChat(intent)
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        openChat(intent)
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        super.onDestroy()
    }

    // Opens the chat a notification pointed at (see launcher.start).
    private fun openChat(intent: Intent?) {
        val chatInfo = intent?.getSerializableExtra("chatInfo") as? ChatInfo ?: return
        ChatLauncher.startChatActivity(chatInfo.id, chatInfo.chatName, chatInfo.type)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onChatUnReadNum(event: ChatUnReadNum) {
        badge?.apply {
            visibility = if (event.count > 0) View.VISIBLE else View.GONE
            text = if (event.count > 99) "99+" else event.count.toString()
        }
    }

    companion object {

        @JvmOverloads
        fun start(context: Context, chatInfo: ChatInfo? = null) {
            val intent = Intent(context, MainActivity::class.java)
            chatInfo?.let { intent.putExtra("chatInfo", it) }
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            context.startActivity(intent)
        }

        /**
         * Clears the stored session and IM credentials, logs out of IM and opens the login screen
         * in a new task.
         */
        fun logout(context: Context) {
            GlobalScope.launch(Dispatchers.Main) {
                context.tokenStore.updateData {
                    it.toBuilder()
                        .setToken("")
                        .setMemberId("")
                        .setTencentIMSDKAppId("")
                        .setTencentIMUserSig("")
                        .build()
                }
                TUILogin.logout(null)
                BootLoginActivity.startClearTop(context)
            }
        }
    }
}
