/*
 * Drives the app's browse, filter, nearby, like, profile, album, unlock, block and report screens
 * under Robolectric, against a stub HTTP server, with members registered fresh for each test. The
 * helpers chain together: call sends JSON with an optional access token and asserts a zero code,
 * newMember registers and fills a profile through call, signIn writes the token into the app's
 * token store and fetches the login info, and open builds an activity and settles it. Each test
 * then reads the adapters and views of the opened screens, and often asks the server again to
 * confirm the effect. A member must be signed in before open, and settle must follow any click
 * whose effect goes over the network.
 */
package com.wq.bdxq.home

import com.wq.bdxq.TestServer
import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.location.LocationManager
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.ZoomMediaLoader
import com.previewlibrary.loader.MySimpleTarget
import com.previewlibrary.view.BasePhotoFragment
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.home.adapters.UploadImgCommonAdapter
import com.wq.bdxq.home.mkfriends.FriendLikeActivity
import com.wq.bdxq.home.mkfriends.GoddessFragment
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.userdetails.AccusationUserActivity
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.AlertDialogFragment2
import com.wq.bdxq.widgets.BottomSheetMenuFragment
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.PaidOrders
import stubserver.StubServer
import java.net.URI
import java.time.Duration
import kotlin.random.Random

/**
 * Browse, filter, nearby, likes, profile, album, WeChat unlock, block and report, each
 * against the stub server with members made for the test.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class BrowseTest {
    /**
     * A getter, so each use reads the application Robolectric has set up for the running test
     * rather than one captured earlier.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Holds what login returned (id and token) plus the nickname given; the token authenticates
     * later calls and the id names the target member.
     */
    class Member(val id: String, val token: String, val nick: String)

    companion object {
        // Read through a getter on every use; paths are appended to it directly, so URLs such as
        // base + "project/user/login" need it to end with a slash.
        private val base get() = TestServer.base
    }

    /**
     * Returns the parsed JSON envelope and fails the test unless its code is 0, so every helper
     * built on it also asserts success; a new OkHttpClient is made per call.
     */
    private fun call(method: String, path: String, token: String?, body: Any? = null): JsonObject {
        val req = Request.Builder().url(base + path)
            .method(method, body?.let { Gson().toJson(it).toRequestBody("application/json".toMediaType()) })
        // Anonymous calls such as login pass a null token and so send no access header.
        token?.let { req.header("x-access-token", it) }
        OkHttpClient().newCall(req.build()).execute().use {
            // The response is closed by use once read; a reply without a body makes the !! throw
            // and fail the test.
            val o = JsonParser.parseString(it.body!!.string()).asJsonObject
            // The whole reply is the failure message, so a refused call shows the server's own
            // error.
            assertEquals(o.toString(), 0, o["code"].asInt)
            return o
        }
    }

    /** A registered member: [gender] 1 man / 2 woman, age 25, optionally in [city]. */
    private fun newMember(gender: Int, nick: String, city: String? = null): Member {
        // Eleven digits: "13" followed by nine random digits, for example "13" + "482019375", so
        // each run normally registers a new member.
        val phone = "13" + (1..9).joinToString("") { Random.nextInt(10).toString() }
        // One-tap login (type 1) whose token is "onekey:" plus the phone; the envelope's data
        // holds the new member's id and token.
        val d = call("POST", "project/user/login", null,
            mapOf("type" to 1, "phone" to phone, "jiguangToken" to "onekey:$phone", "deviceType" to 1, "deviceId" to "t", "inviteCode" to ""))
            .getAsJsonObject("data")
        val m = Member(d["memberId"].asString, d["token"].asString, nick)
        // Nickname, gender and age 25 are saved with the new member's own token.
        call("POST", "project/user/saveMemberInfo", m.token, mapOf("nickName" to nick, "gender" to gender, "age" to 25))
        // Only when a city is given; it reports coordinates 0, 0 with that city name, which is
        // what the city-filtered lists key on.
        city?.let { call("POST", "project/user/updateDistance", m.token, mapOf("longitude" to 0, "dimension" to 0, "cityName" to it)) }
        return m
    }

    /** The app is logged in as [m]. */
    private fun signIn(m: Member) = runBlocking {
        // Replaces the stored token, then fetches the login info; the !! fails the test on a null
        // result, and that result is returned so tests can check fields such as vipFlag.
        app.tokenStore.updateData { it.toBuilder().setToken(m.token).build() }
        LoginUtil.fetchLoginInfo(app)!!
    }

    /** Lets coroutines and network calls finish, running the main thread's work meanwhile. */
    private fun settle() {
        // Twenty rounds of 100 ms looper time plus 100 ms real sleep, about 2 s each way: idling
        // runs posted main-thread work while the sleep lets network threads progress.
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * The extras lambda is applied to the launch intent, setup runs the activity to resumed and
     * visible, and settle lets its first loads arrive.
     */
    private inline fun <reified T : FragmentActivity> open(extras: Intent.() -> Unit = {}): T {
        val activity = Robolectric.buildActivity(T::class.java, Intent(app, T::class.java).apply(extras)).setup().get()
        settle()
        return activity
    }

    /**
     * The generic part of the cast is unchecked; only the BaseQuickAdapter type itself is verified
     * here.
     */
    @Suppress("UNCHECKED_CAST")
    private fun rowsOf(page: Fragment) =
        page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as BaseQuickAdapter<RemoteFriend, *>

    /**
     * single throws if there is not exactly one FriendFragment or exactly one page with the index;
     * these tests use 0 for the recommended list and 1 for nearby.
     */
    private fun friendPage(home: MainActivity, index: Int): GoddessFragment {
        val friend = home.supportFragmentManager.fragments.filterIsInstance<FriendFragment>().single()
        return friend.childFragmentManager.fragments.filterIsInstance<GoddessFragment>().single { it.pageIndex == index }
    }

    /**
     * Depth-first, returning the first TextView whose whole text matches exactly, or null if none
     * does.
     */
    private fun findText(v: View, text: String): View? = when {
        v is TextView && v.text.toString() == text -> v
        v is ViewGroup -> (0 until v.childCount).firstNotNullOfOrNull { findText(v.getChildAt(it), text) }
        else -> null
    }

    /**
     * Twenty-two women share the viewer's new random city, so the first page of 20 is full and a
     * second page must exist.
     */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    fun recommendedListShowsMembersAndPagingLoadsMore() {
        // The list starts filtered to the member's own city.
        val city = "城" + Random.nextInt(100000)
        repeat(22) { newMember(2, "女$it", city) }
        signIn(newMember(1, "看客", city))
        val page = friendPage(open<MainActivity>(), 0)
        val list = rowsOf(page)
        // Twenty of the 22 rows arrive with the first page.
        assertEquals(20, list.data.size)
        // A man's list is a grid of cards: age, height and occupation, and the distance, show within the card.
        val card = page.requireView().findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0) as ViewGroup
        for (id in listOf(R.id.desc_tv, R.id.distance_tv)) {
            // getDrawingRect gives the view's own rectangle; offsetDescendantRectToMyCoords shifts
            // it into the card's coordinates, so the check below means the text is laid out with
            // height and not cut off at the card's bottom.
            val shown = Rect().also { card.findViewById<View>(id)!!.getDrawingRect(it); card.offsetDescendantRectToMyCoords(card.findViewById(id), it) }
            assertTrue(shown.height() > 0 && shown.bottom <= card.height)
        }
        // Starts the adapter's load-more as scrolling to the end would.
        list.loadMoreModule.loadMoreToLoading()
        settle()
        assertTrue(list.data.size > 20)
        // Equal sizes mean no member id repeats across the two pages.
        assertEquals(list.data.size, list.data.map { it.memberId }.toSet().size)
    }

    /**
     * The viewer has no city, and becomes VIP first so the filter can be used.
     */
    @Test
    fun cityFilterShowsOnlyThatCity() {
        val city = "城" + Random.nextInt(100000)
        val there = listOf(newMember(2, "甲", city), newMember(2, "乙", city))
        val vip = newMember(1, "会员")
        // Product type 2 is ordered, then the stub server marks that order paid.
        val order = call("POST", "project/order/createOrder", vip.token, mapOf("productType" to 2))
        assertTrue(PaidOrders.markOrderPaid(order.getAsJsonObject("data")["orderId"].asString))
        // signIn returns the refreshed login info, which now carries the VIP flag.
        assertEquals(1, signIn(vip).vipFlag)
        val home = open<MainActivity>()
        // What the province/city picker does with the chosen city.
        val filter = ViewModelProvider(home.supportFragmentManager.fragments.filterIsInstance<FriendFragment>().single())[ShareFragmentViewModel::class.java].filter
        // The same object is mutated and posted again so observers fire; postValue delivers on the
        // main looper, hence the settle.
        filter.value!!.city = city
        filter.postValue(filter.value)
        settle()
        // Compared as sets, so order is ignored but no extra member may appear.
        assertEquals(there.map { it.id }.toSet(), rowsOf(friendPage(home, 0)).data.map { it.memberId }.toSet())
    }

    @Test
    fun nearbyTabSharesTheLocation() {
        val near = newMember(2, "近邻", "深圳")
        val me = newMember(1, "附近")
        signIn(me)
        // Permissions and the location provider are set before the home screen opens, so it can
        // take the location path at start.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION)
        shadowOf(app.getSystemService(Context.LOCATION_SERVICE) as LocationManager).setLocationEnabled(true)
        val home = open<MainActivity>()
        settle()
        // The location stand-in reports 深圳: the server stores it and the filter bar shows it.
        assertEquals("深圳", call("GET", "project/user/getUserInfo", me.token).getAsJsonObject("data")["cityName"].asString)
        assertEquals("深圳", home.findViewById<TextView>(R.id.filterCity)!!.text.toString())
        assertTrue(rowsOf(friendPage(home, 1)).data.any { it.memberId == near.id })
    }

    @Test
    fun profileOpensAndALikeShowsOnTheLikedMeList() {
        val her = newMember(2, "被喜欢")
        val him = newMember(1, "喜欢者")
        signIn(him)
        // The profile screen reads the member to show from the memberId extra.
        val profile = open<UserInfoActivity> { putExtra("memberId", her.id) }
        assertEquals("被喜欢", profile.findViewById<TextView>(R.id.name_tv)!!.text.toString())
        profile.findViewById<View>(R.id.heart_iv)!!.performClick()
        settle()
        // Changing the stored token is enough to act as her for the next screen opened.
        signIn(her)
        val likes = open<FriendLikeActivity> { putExtra("likeType", "LikeMe") }
        val rv = likes.findViewById<RecyclerView>(R.id.recycler_view)!!
        @Suppress("UNCHECKED_CAST")
        assertEquals(listOf(him.id), (rv.adapter as BaseQuickAdapter<RemoteFriend, *>).data.map { it.memberId })
    }

    @Test
    fun albumOpensInThePreviewer() {
        // Seed members have a two-photo album.
        val seed = call("POST", "project/user/login", null,
            mapOf("type" to 1, "phone" to "19900000000", "jiguangToken" to "onekey:19900000000", "deviceType" to 1, "deviceId" to "t", "inviteCode" to ""))
            .getAsJsonObject("data")["memberId"].asString
        signIn(newMember(1, "看相册"))
        val profile = open<UserInfoActivity> { putExtra("memberId", seed) }
        val album = profile.findViewById<RecyclerView>(R.id.album_rv)!!
        assertEquals(2, album.adapter!!.itemCount)
        // The click only queues the previewer's intent; nextStartedActivity takes it so it can be
        // built below.
        album.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(GPreviewActivity::class.java.name, started.component!!.className)
        // The previewer's loader (started with the SDKs once the agreement is accepted) reports a
        // GIF that can't be had as a failed load.
        (app as DemoApplication).initSdk()
        val preview = Robolectric.buildActivity(GPreviewActivity::class.java, started).setup().get()
        settle()
        val page = preview.supportFragmentManager.fragments.filterIsInstance<BasePhotoFragment>().first()
        var result = ""
        // The loader is asked directly for a missing GIF; the callback records which outcome it
        // reported.
        ZoomMediaLoader.getInstance().loader.displayGifImage(page, base + "static/none.gif",
            page.requireView().findViewById(R.id.photoView), object : MySimpleTarget {
                override fun onResourceReady() { result = "ready" }
                override fun onLoadFailed(errorDrawable: Drawable?) { result = "failed" }
            })
        settle()
        assertEquals("failed", result)
    }

    @Test
    fun unlockWithoutCouponOrVipOffersThePayChoice() {
        // The viewer has neither VIP nor a coupon, so the unlock has to end at the pay dialog.
        val her = newMember(2, "有微信")
        call("POST", "project/user/saveMemberInfo", her.token, mapOf("wechatId" to "wx_her_123"))
        signIn(newMember(1, "想加微信"))
        val profile = open<UserInfoActivity> { putExtra("memberId", her.id) }
        profile.findViewById<View>(R.id.open_vip)!!.performClick()
        settle()
        // The daily safety reminder comes first (once a day).
        profile.supportFragmentManager.fragments.firstOrNull { it.javaClass == AlertDialogFragment::class.java }?.let {
            (it as AlertDialogFragment).requireView().findViewById<View>(R.id.confirm)!!.performClick()
            settle()
        }
        // Exactly one pay dialog must be open.
        val pay = profile.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment2>().single()
        assertTrue(pay.requireView().findViewById<TextView>(R.id.cancel)!!.text.startsWith("单次查看微信("))
        assertFalse(profile.findViewById<TextView>(R.id.wechat)!!.text.contains("wx_her_123"))
    }

    @Test
    fun blockReachesTheServer() {
        val her = newMember(2, "被拉黑")
        val me = newMember(1, "拉黑者")
        signIn(me)
        val profile = open<UserInfoActivity> { putExtra("memberId", her.id) }
        profile.findViewById<View>(R.id.overflow_iv)!!.performClick()
        settle()
        val sheet = profile.supportFragmentManager.fragments.filterIsInstance<BottomSheetMenuFragment>().single()
        var row = findText(sheet.requireView(), "加入黑名单（屏蔽私聊消息）")!!
        // The listener sits on an ancestor of the text view, so this climbs until it finds the
        // clickable row.
        while (!row.hasOnClickListeners()) row = row.parent as View
        row.performClick()
        settle()
        // The server, asked as the blocker, reports the member as on the blacklist.
        assertEquals(1, call("GET", "project/user/checkUserHasBeenAddedToBlacklist/${her.id}", me.token)
            .getAsJsonObject("data")["hasBeenAdded"].asInt)
    }

    @Test
    fun reportNeedsAScreenshotAndThenReachesTheServer() {
        val her = newMember(2, "被举报")
        signIn(newMember(1, "举报者"))
        val report = open<AccusationUserActivity> { putExtra("memberId", her.id); putExtra("momentsId", "") }
        val submit = report.findViewById<View>(R.id.submit)!!
        // No screenshot: the report can't be sent.
        assertFalse(submit.isEnabled)
        // The ad report type is chosen by clicking the row holding the radio button.
        report.findViewById<View>(R.id.radio_report_type_ad)!!.let { (it.parent as View).performClick() }
        val images = report.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter as UploadImgCommonAdapter
        // A server URL is inserted as an already-uploaded image, and the selection listener is
        // then told what the adapter holds, as the picker would, which is what enables submit.
        images.addData(0, RemoteUploadImg(base + "static/shot.png"))
        images.getListenerSelected()!!.onSelected(images.getUploadedImages())
        assertTrue(submit.isEnabled)
        submit.performClick()
        settle()
        // Success is shown by the toast text and the screen closing itself.
        assertEquals("提交成功！", ShadowToast.getTextOfLatestToast())
        assertTrue(report.isFinishing)
    }
}
