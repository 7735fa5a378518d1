/*
 * Runs the my-page screens and their settings under Robolectric against the stub server, each test
 * as one or more new members. Members log in through the app's own Api client, and the session is
 * written to tokenStore as the app does; the tests rely on later app.api calls acting as whichever
 * member was stored last. login, buy and profile change server state and then refresh the stored
 * profile with LoginUtil.fetchLoginInfo, while myPage and open move between screens by clicks and
 * by following the intents those clicks queued. Because screens are found through Robolectric's
 * queue of started activities, stale intents are skipped with generateSequence or drained first,
 * and assertions read tokenFlow, userInfoFlow or the server.
 */
package com.wq.bdxq.home.user

import com.wq.bdxq.TestServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.home.matchtabs.MatchTabsFragment
import com.chad.library.adapter.base.BaseQuickAdapter
import com.github.iielse.switchbutton.SwitchView
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.wq.bdxq.MainActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.automaticresponse.AutomaticResponseActivity
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.home.mkfriends.FriendLikeActivity
import com.wq.bdxq.home.mkfriends.GoddessFragment
import com.wq.bdxq.login.BootLoginActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.ModifyUserInfoActivity
import com.wq.bdxq.settings.SettingWechatIdActivity
import com.wq.bdxq.userdetails.PhotoAlbumPreviewActivity
import com.wq.bdxq.userdetails.PhotoAlbumPreviewItemFragment
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.wechatrecord.WechatRecordActivity
import com.wq.bdxq.widgets.AlertDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.PaidOrders
import stubserver.StubServer
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.random.Random

/**
 * My page flows (profile, album, invites, logout, youth mode), each as a new
 * member of the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MyPageTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        // Read through a getter; the expected banner URL is built from it.
        private val base get() = TestServer.base
    }

    /**
     * n rounds of 100 ms looper time plus 100 ms real sleep; the default 20 gives about 2 s, while
     * 3 suits a click that only has to post a dialog or an intent.
     */
    private fun settle(n: Int = 20) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Signs a new member in (one-tap) and stores the session as the app does. */
    private fun login(phone: String = "137" + Random.nextInt(10000000, 99999999), invite: String = "") = runBlocking {
        base
        // The invite code is passed at login so a new member can be registered under an inviter;
        // data!! fails the test if the login returned nothing.
        val d = app.api.login(Api.LoginData(1, null, 1, phone, "onekey:$phone", invite, "test")).data!!
        // Token, member id and IM signature are replaced together, so later calls and screens act
        // as this member.
        app.tokenStore.updateData { it.toBuilder().setToken(d.token).setMemberId(d.memberId).setTencentIMUserSig(d.tencentIMUserSig).build() }
        LoginUtil.fetchLoginInfo(app)
        phone
    }

    /**
     * Takes the next intent Robolectric recorded as started, or null once the queue is empty; each
     * call removes one.
     */
    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    private fun memberId() = runBlocking { app.tokenFlow.first().memberId }

    /** The member pays for product [type] (2 monthly VIP, 5 one WeChat unlock); the stored profile is refreshed. */
    private fun buy(type: Int) = runBlocking {
        assertTrue(PaidOrders.markOrderPaid(app.api.placeAnOrder(Api.PlaceAnOrder(type)).data!!.orderId))
        LoginUtil.fetchLoginInfo(app)
    }

    /** The member's profile as registration leaves it: a nickname, and a WeChat id if given. */
    private fun profile(nick: String, wechat: String = "") = runBlocking {
        app.api.updatePersonalInformation(Api.PersonalInformation("", nick, wechat, "", 0, 0, 0, 0))
        LoginUtil.fetchLoginInfo(app)
    }

    /** The home screen turned to its 我的 tab by the bottom bar. */
    private fun myPage(): MainActivity {
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        // Setting the selected item runs the bar's listener as a tap would.
        home.findViewById<BottomNavigationView>(R.id.nav_view)!!.selectedItemId = R.id.nav_menu_item5
        settle()
        return home
    }

    /** Clicks [id] on [from] and opens the screen [T] that the click started. */
    private inline fun <reified T : Activity> open(from: Activity, id: Int): T {
        from.findViewById<View>(id)!!.performClick()
        // Three rounds are enough for the click to post its start.
        settle(3)
        val i = generateSequence { next() }.first { it.component?.className == T::class.java.name }
        return Robolectric.buildActivity(T::class.java, i).setup().get().also { settle() }
    }

    /**
     * Depth-first search for the first TextView whose whole text matches, or null.
     */
    private fun find(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { find(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Fails unless exactly one AlertDialogFragment is attached.
     */
    private fun alert(a: androidx.fragment.app.FragmentActivity) =
        a.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().single()

    /** Confirms the picker dialog shown last (its wheel left at the preselected row). */
    private fun pick() = find(ShadowDialog.getLatestDialog().window!!.decorView, "确定")!!.performClick()

    /**
     * A profile is saved and refreshed first, so the edit screen opens on stored data.
     */
    @Test fun profileEditIsSaved() {
        login()
        runBlocking { app.api.updatePersonalInformation(Api.PersonalInformation("1", "旧名", "", "", 1700, 60000, 1, 25)) }
        runBlocking { LoginUtil.fetchLoginInfo(app) }
        // The edit extra opens the screen in edit mode; the right title-bar button saves.
        val a = Robolectric.buildActivity(ModifyUserInfoActivity::class.java, Intent().putExtra("edit", true)).setup().get()
        settle()
        a.findViewById<EditText>(R.id.nickName)!!.setText("新名字")
        a.findViewById<View>(R.id.right_btn_text)!!.performClick()
        settle()
        assertEquals("新名字", runBlocking { app.userInfoFlow.first().nickName })
    }

    @Test fun albumAddsPhotosAndThePreviewDeletesOne() {
        login()
        val a = Robolectric.buildActivity(PhotoAlbumSettingActivity::class.java).setup().get()
        settle()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        // A measure and layout at 1000 by 2000 px make the last position's view holder exist;
        // without it findViewHolderForAdapterPosition returns null.
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        // The last item is the add tile, which launches the picker for a result.
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        // Two real 20 by 20 px JPEGs are written to the cache so the upload has files to send.
        val media = listOf("album1.jpg", "album2.jpg").map { name ->
            val f = File(app.cacheDir, name)
            f.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
            LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg"; width = 20; height = 20; size = f.length() }
        }
        // Delivers the picked media as the picker's result to the request captured above.
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(media))
        // Forty rounds, about 4 s, give the two uploads time to finish.
        settle(40)
        assertEquals(2, runBlocking { app.userInfoFlow.first().photoAlbumCount })
        // Three items: the two photos plus the add tile.
        assertEquals(3, rv.adapter!!.itemCount)

        // Each preview page shows its own photo; deleting the one shown leaves the other.
        val album = runBlocking { app.userInfoFlow.first().photoAlbumList }
        val urls = album.map { it.pictureUrl }
        // The album list is copied into a mutable list for the preview screen.
        PhotoAlbumPreviewActivity.start(a, album.toMutableList(), true)
        val started = generateSequence { next() }.first { it.component?.className == PhotoAlbumPreviewActivity::class.java.name }
        val preview = Robolectric.buildActivity(PhotoAlbumPreviewActivity::class.java, started).setup().get()
        settle()
        // The resumed page is the one on screen; its key_item argument holds the photo it shows.
        fun shown() = preview.supportFragmentManager.fragments.filterIsInstance<PhotoAlbumPreviewItemFragment>()
            .single { it.isResumed }.requireArguments().getParcelable<ThumbViewInfo>("key_item")!!.getUrl()
        assertEquals(urls[0], shown())
        preview.findViewById<View>(R.id.right_btn_text)!!.performClick()
        settle(3)
        // Confirming the dialog deletes the photo being shown.
        alert(preview).binding.confirm.performClick()
        settle()
        // Once the first photo is gone, the preview moves on to the second.
        assertEquals(urls[1], shown())
        assertEquals(1, runBlocking { app.userInfoFlow.first().photoAlbumCount })
    }

    @Test fun invitesListServerRecords() {
        val me = login()
        // The invite URL carries the member's code after "code=".
        val code = runBlocking { app.api.getMyInviteInfo().data!!.url.substringAfter("code=") }
        // A second member registers with that code, becoming one invite record.
        login(invite = code)
        // Logs back in as the inviter by reusing the first phone.
        login(me)
        val a = Robolectric.buildActivity(InviteActivity2::class.java).setup().get()
        settle()
        assertEquals("1", a.findViewById<TextView>(R.id.invite_num)!!.text.toString())
        a.findViewById<View>(R.id.ll_invite_count)!!.performClick()
        // The intent is the one queued by the invite-count click.
        val r = Robolectric.buildActivity(InviteRecordActivity::class.java, next()).setup().get()
        settle()
        assertEquals(1, r.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        a.findViewById<View>(R.id.ll_invite_got)!!.performClick()
        assertEquals(InviteRecordActivity::class.java.name, next()!!.component!!.className)
    }

    @Test fun logoutReturnsToLogin() {
        login()
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        a.findViewById<View>(R.id.logout)!!.performClick()
        settle(3)
        // first is used here, not alert, so another alert fragment would not fail the test.
        a.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().first().binding.confirm.performClick()
        settle()
        // Drains every queued intent, keeping their class names.
        val started = generateSequence { next() }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.any { it!!.endsWith("BootLoginActivity") })
    }

    @Test fun youthModeLocksAndRefusesWrongPassword() {
        login()
        // Confirm mode with value "1234" matches the password typed next, so this step turns the
        // lock on.
        val b = Bundle().apply { putInt("mode", YongerSettingMode.confirm.code); putString("value", "1234") }
        val a = Robolectric.buildActivity(YongerSettingActivity::class.java, Intent().putExtra("bundle", b)).setup().get()
        a.findViewById<EditText>(R.id.et_verification)!!.setText("1234")
        a.findViewById<View>(R.id.next_button)!!.performClick()
        settle()
        // Turning the mode on queues the lock screen among other intents.
        val lock = generateSequence { next() }.first { it.component?.className == YongerActivity::class.java.name }
        val y = Robolectric.buildActivity(YongerActivity::class.java, lock).setup().get()
        y.findViewById<View>(R.id.next)!!.performClick()
        // The lock's next button opens the password screen without a settle; the wrong password
        // below must be refused with a toast.
        val s = Robolectric.buildActivity(YongerSettingActivity::class.java, next()).setup().get()
        s.findViewById<EditText>(R.id.et_verification)!!.setText("0000")
        s.findViewById<View>(R.id.next_button)!!.performClick()
        settle()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
    }

    @Test fun myPageShowsServerCountersAndRowsOpenScreens() {
        val phone = login()
        val me = memberId()
        // A second member views and likes the first, which gives the counters 1, 0, 1 and two
        // unread marks.
        login()
        runBlocking { app.api.getMemberInfoById(me); app.api.likeMember(me) }
        login(phone)
        val home = myPage()
        fun text(id: Int) = home.findViewById<TextView>(id)!!.text.toString()
        assertEquals(listOf("1", "0", "1"), listOf(R.id.see_me_tv, R.id.me_like_tv, R.id.like_me_tv).map(::text))
        assertEquals(listOf("1", "1"), listOf(R.id.see_me_unread_tv, R.id.like_me_unread_tv).map(::text))
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.info_unfinish_tips)!!.visibility)
        // Empties the queue so each next() below is the intent of that row's click.
        while (next() != null) continue
        mapOf(R.id.user_ll to ModifyUserInfoActivity::class, R.id.see_me_layout to FriendLikeActivity::class,
            R.id.btn_album to PhotoAlbumSettingActivity::class, R.id.btn_invite to InviteActivity2::class,
            R.id.btn_wechat_record to WechatRecordActivity::class, R.id.btn_setting to SettingActivity::class
        ).forEach { (id, screen) ->
            home.findViewById<View>(id)!!.performClick()
            assertEquals(screen.java.name, next()!!.component!!.className)
        }
        // Having opened the visitors list clears its unread mark.
        assertEquals(View.GONE, home.findViewById<View>(R.id.see_me_unread_tv)!!.visibility)
    }

    @Test fun wechatIdIsCheckedThenSaved() {
        login()
        profile("小明")
        val home = myPage()
        val tip = home.findViewById<TextView>(R.id.go_to_wechat)!!
        assertEquals("立即设置", tip.text.toString())
        val a = open<SettingWechatIdActivity>(home, R.id.btn_wechat)
        val field = a.findViewById<EditText>(R.id.wechat)!!
        // Five digits are refused with the format toast before anything is saved.
        field.setText("12345")
        a.findViewById<View>(R.id.confirmTv)!!.performClick()
        settle(3)
        assertEquals("微信号需为6-20位字母、数字、下划线或减号，且以字母开头", ShadowToast.getTextOfLatestToast())
        field.setText("wx_abc123")
        a.findViewById<View>(R.id.confirmTv)!!.performClick()
        settle()
        assertTrue(a.isFinishing)
        // The server holds the new id as pending, and the tip changes to the review message.
        assertEquals("wx_abc123", runBlocking { app.api.checkWechatUpdate().data!!.newWechat })
        assertEquals("修改需客服审核后生效", tip.text.toString())
    }

    @Test fun wechatRecordsListWhoIUnlocked() {
        val phone = login()
        login()
        // The other member sets a WeChat id, and product 5 is then bought to unlock it.
        profile("对方", "wx_other1")
        val other = memberId()
        login(phone)
        buy(5)
        runBlocking { app.api.unlockMemberWechat(other) }
        val a = open<WechatRecordActivity>(myPage(), R.id.btn_wechat_record)
        // Sorted by pageIndex so rows[0] is the first tab whatever order the fragments are
        // attached in.
        val tabs = a.supportFragmentManager.fragments.filterIsInstance<MatchTabsFragment>().single()
            .childFragmentManager.fragments.filterIsInstance<GoddessFragment>().sortedBy { it.pageIndex }
        @Suppress("UNCHECKED_CAST")
        val rows = tabs.map { it.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as BaseQuickAdapter<RemoteFriend, *> }
        assertEquals(listOf(other), rows[0].data.map { it.memberId })
        assertTrue(rows[1].data.isEmpty())
        assertNotNull(find(rows[1].emptyLayout!!, "暂无被解锁记录"))
    }

    @Test fun settingsShowCacheClearItOpenAgreementAndStoreSpecialService() {
        val phone = login()
        // 3000 bytes is about 2.9 KB, so the cache label is shown in KB; after clearing it reads
        // "0B".
        File(app.cacheDir, "junk.bin").writeBytes(ByteArray(3000))
        val s = open<SettingActivity>(myPage(), R.id.btn_setting)
        fun text(id: Int) = s.findViewById<TextView>(id)!!.text.toString()
        assertEquals(phone, text(R.id.phonenum))
        assertTrue(text(R.id.cacheSize), text(R.id.cacheSize).endsWith("KB"))
        s.findViewById<View>(R.id.clear_cache)!!.performClick()
        settle(3)
        alert(s).binding.confirm.performClick()
        settle()
        assertEquals("0B", text(R.id.cacheSize))
        s.findViewById<View>(R.id.user_agreement)!!.performClick()
        val web = next()!!
        assertEquals(WebActivity::class.java.name to "用户协议", web.component!!.className to web.getStringExtra("title"))
        s.findViewById<View>(R.id.sw_special_service)!!.performClick()
        settle(3)
        // The special-service switch is kept locally in the token store.
        assertTrue(runBlocking { app.tokenFlow.first().disableSpecialService })
    }

    @Test fun accountCancellationWaitsCountdownThenSignsOut() {
        login()
        val a = open<LogOffActivity>(open<SettingActivity>(myPage(), R.id.btn_setting), R.id.user_unregister)
        val go = a.findViewById<TextView>(R.id.confirm_logoff)!!
        go.performClick()
        settle(3)
        assertTrue(a.supportFragmentManager.fragments.none { it is AlertDialogFragment })
        // Only looper time passes; 21 s is enough for the countdown that re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))
        assertEquals("继续注销", go.text.toString())
        go.performClick()
        settle(3)
        alert(a).binding.confirm.performClick()
        settle()
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast())
        // Cancellation clears the stored token.
        assertEquals("", runBlocking { app.tokenFlow.first().token })
        Robolectric.buildActivity(MainActivity::class.java, next()).setup()
        settle()
        // Each refused call posts its own event; let the token store take what they do, then one login screen is open.
        val drained = GlobalScope.async(Dispatchers.IO) { app.tokenStore.updateData { it } }
        // Up to 300 single rounds, stopping as soon as the store has caught up.
        repeat(300) { if (!drained.isCompleted) settle(1) }
        settle(3)
        val started = generateSequence { next() }.map { it.component?.className }.toList()
        // Exactly one login screen, so the events from several refused calls do not each open
        // their own.
        assertEquals(started.toString(), 1, started.count { it == BootLoginActivity::class.java.name })
    }

    @Test fun autoGreetingSwitchIsStoredOnServer() {
        login()
        val m = open<MsgSettingActivity>(open<SettingActivity>(myPage(), R.id.btn_setting), R.id.msg_setting)
        val sw = m.findViewById<SwitchView>(R.id.sw_auto_send)!!
        // Pairs the server's autoAccost with the stored one, so both must agree.
        fun stored() = runBlocking { app.api.getUserInfo().data!!.autoAccost to app.userInfoFlow.first().autoAccost }
        assertFalse(sw.isOpened)
        sw.performClick()
        settle(5)
        // Turning it on needs no confirmation and is saved at once.
        assertEquals(true to true, stored())
        assertTrue(sw.isOpened)
        sw.performClick()
        settle(3)
        // Turning it off asks first; only the confirm saves false.
        assertNotNull(find(alert(m).requireView(), "关闭自动搭讪后，将不再为您匹配有缘人，确定关闭吗？"))
        alert(m).binding.confirm.performClick()
        settle(5)
        assertEquals(false to false, stored())
        assertFalse(sw.isOpened)
    }

    @Test fun offlineAutoReplyIsStoredOnServer() {
        login()
        // VIP and a WeChat id are set up first, since the reply text appends that id.
        buy(2)
        profile("回复", "wx_reply1")
        val r = open<AutomaticResponseActivity>(open<SettingActivity>(myPage(), R.id.btn_setting), R.id.msg_autoreply)
        fun text(id: Int) = r.findViewById<TextView>(id)!!.text.toString()
        assertEquals("立即设置", text(R.id.timeTv))
        r.findViewById<View>(R.id.timeTv)!!.performClick()
        settle(3)
        // Each picker is confirmed at its preselected row, which gives 10 minutes and the default
        // text.
        pick()
        r.findViewById<View>(R.id.selectContent)!!.performClick()
        pick()
        r.findViewById<View>(R.id.sw_sendwechat)!!.performClick()
        settle(5)
        assertEquals("10分钟", text(R.id.timeTv))
        assertEquals("你好，这是自动回复消息，有事请先留言；紧急情况也可添加我微信：wx_reply1", text(R.id.replycontentTv))
        // The server keeps the delay, content choice and WeChat-send flag that the screen shows.
        assertEquals(Api.ReplySetting(2, 2, true), runBlocking { app.api.getReplySetting().data })
    }

    @Test fun youthLockAfterLoginOpensWithRightPassword() {
        login()
        // Turning the mode on and refetching the switch queues the lock screen as at login.
        runBlocking { app.api.setYongerMode("2468"); LoginUtil.fetchThresholdFlagSwitch(app) }
        val lock = generateSequence { next() }.first { it.component?.className == YongerActivity::class.java.name }
        val y = Robolectric.buildActivity(YongerActivity::class.java, lock).setup().get()
        val s = open<YongerSettingActivity>(y, R.id.next)
        s.findViewById<EditText>(R.id.et_verification)!!.setText("2468")
        s.findViewById<View>(R.id.next_button)!!.performClick()
        settle()
        // The right password closes the setting screen and opens home, and the server reports
        // youth mode off (0).
        assertTrue(s.isFinishing)
        val home = Robolectric.buildActivity(MainActivity::class.java, next()).setup().get()
        settle()
        assertFalse(home.isFinishing)
        assertEquals(0, runBlocking { app.api.queryYongerMode().data!!.inYongMode })
    }

    @Test fun bannerOpensServerPageInAppWebView() {
        login()
        val home = myPage()
        assertEquals(View.VISIBLE, home.findViewById<View>(R.id.banner_layout)!!.visibility)
        val w = open<WebActivity>(home, R.id.banner_image)
        assertEquals("邀请好友得奖励", w.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        // The shadow WebView records the URL last given to loadUrl.
        assertEquals(base + "static/invite.html", shadowOf(w.findViewById<WebView>(R.id.webView)!!).lastLoadedUrl)
        w.findViewById<View>(R.id.back_iv)!!.performClick()
        assertTrue(w.isFinishing)
    }
}
