/*
 * Drives the app's VIP purchase, pay-once WeChat unlock, real-person check and occupation check
 * end to end under Robolectric against the stub server, with every test first creating a fresh
 * member through the API. Before each test the class registers itself on the default EventBus and
 * installs a com.tencent.mm package whose signature is pulled from the SDK's own class bytes.
 * Activities are built through open, which records their controllers so tearDown can destroy them
 * newest first. settle advances both the main looper and real time so network and coroutine work
 * lands before assertions. Payments are checked in two steps: the order the pay sheet created is
 * read back from the server, then a WeChat pay response is delivered to WXPayEntryActivity, and
 * PaidOrders decides whether the server counts it as paid.
 */
package com.wq.bdxq.home.user

import android.app.Activity
import android.content.Intent
import android.content.pm.PackageInfo
import android.content.pm.Signature
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelpay.PayResp
import com.wq.bdxq.R
import com.wq.bdxq.TestServer
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.CameraPicturePath
import com.wq.bdxq.data.RealAuthEvent
import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.settings.PayDialogFragment
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.AlertDialogFragment2
import com.wq.bdxq.wxapi.WXPayEntryActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import stubserver.PaidOrders
import java.io.File
import java.time.Duration
import kotlin.random.Random
import com.tencent.mm.opensdk.channel.a.b as WxChecksum

/**
 * VIP, pay-once and verification flows, each as new members of the stub server. WeChat is
 * "installed" for its SDK, and its pay result is handed to the app's WXPayEntryActivity as WeChat hands it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class VipJobsTest {
    /**
     * A getter, so each use reads RuntimeEnvironment's current application instead of one captured
     * when the test instance was built.
     */
    private val app get() = RuntimeEnvironment.getApplication()
    /**
     * Filled by open before setup runs, so an activity whose creation throws is still destroyed in
     * tearDown.
     */
    private val opened = mutableListOf<ActivityController<*>>()
    /**
     * Success flags of RealAuthEvent posts received while registered; the real-person test expects
     * exactly one true.
     */
    private val authEvents = mutableListOf<Boolean>()

    /**
     * Only delivered between register in setUp and unregister in tearDown.
     */
    @Subscribe fun onRealAuth(ev: RealAuthEvent) { authEvents += ev.success }
    private val pictures = mutableListOf<String>()
    /**
     * Paths of pictures posted as CameraPicturePath; the real-person test decodes the single entry
     * to check the selfie.
     */
    @Subscribe fun onPicture(ev: CameraPicturePath) { pictures += ev.path }

    @Before fun setUp() {
        // Reading the property forces TestServer's initialisation before any API call is made.
        TestServer.server
        // Reset here and in tearDown so a value left by one test cannot carry into the next.
        ViewHelper.cachedInt = 0
        EventBus.getDefault().register(this)
        // WeChat counts as installed: a package com.tencent.mm signed with the certificate the SDK checks for.
        val sdk = PayResp::class.java.classLoader.getResourceAsStream("com/tencent/mm/opensdk/openapi/WXApiImplComm.class")!!.use { String(it.readBytes(), Charsets.ISO_8859_1) }
        // Reading the bytes as ISO-8859-1 maps each byte to one char, so the certificate, stored
        // as a hex string in the class, can be found with a regex; the first match becomes the
        // Signature.
        val cert = Signature(Regex("308202eb[0-9a-f]+").find(sdk)!!.value)
        // After this the shadow PackageManager reports com.tencent.mm with that certificate to any
        // signature lookup.
        shadowOf(app.packageManager).installPackage(PackageInfo().apply { packageName = "com.tencent.mm"; signatures = arrayOf(cert) })
    }

    @After fun tearDown() {
        // Reversed so activities opened later, on top, go before the ones that started them;
        // runCatching keeps one failing destroy from skipping the rest or hiding the test's own
        // result.
        opened.reversed().forEach { runCatching { it.destroy() } }
        EventBus.getDefault().unregister(this)
        ViewHelper.cachedInt = 0
    }

    /**
     * Each round idles the main looper by 100 ms of virtual time and sleeps 100 ms of real time,
     * so background threads can post back; the default 20 rounds give about 2 s of each.
     */
    private fun settle(n: Int = 20) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** A new member (one-tap login) of [gender], signed in as the app stores it; returns the member id. */
    private fun member(gender: Int, wechat: String = ""): String = runBlocking {
        // The 8-digit suffix gives an 11-digit number, e.g. 137 + 12345678 = 13712345678, so each
        // call signs up a new member on the shared server.
        val phone = "137" + Random.nextInt(10000000, 99999999)
        val d = app.api.login(Api.LoginData(1, null, 1, phone, "onekey:$phone", "", "test")).data!!
        // Each call overwrites the stored token and id, so in tests that create two members the
        // second one is the viewer.
        app.tokenStore.updateData { it.toBuilder().setToken(d.token).setMemberId(d.memberId).build() }
        // The nickname carries the gender digit, e.g. 会员2 for a woman, and the gender sets which
        // prices the VIP tests expect.
        app.api.registerInformation(Api.RegisterInformation("1", "会员$gender", 25, wechat, gender))
        // Reloads login info once the profile is filled in, before any screen reads it.
        LoginUtil.fetchLoginInfo(app)
        d.memberId
    }

    /**
     * Only the occupation id varies; the other profile fields are fixed, and login info is
     * reloaded so the auth screen sees the new value.
     */
    private fun setOccupation(id: Int) {
        runBlocking { app.api.updatePersonalInformation(Api.PersonalInformation("1", "会员1", "", "", 1700, 60000, id, 25)); LoginUtil.fetchLoginInfo(app) }
        settle(5)
    }

    /**
     * setup() takes the activity through create, start and resume; settle then lets its first
     * network loads finish.
     */
    private fun <T : Activity> open(cls: Class<T>, intent: Intent = Intent(app, cls)): T =
        Robolectric.buildActivity(cls, intent).also { opened += it }.setup().get().also { settle() }

    /** Opens the activity of [cls] that the app started last. */
    private fun <T : Activity> openStarted(cls: Class<T>): T =
        open(cls, generateSequence { shadowOf(app).nextStartedActivity }.first { it.component?.className == cls.name })

    /**
     * Fails with a NullPointerException when the id is not in the tree, which fails the test at
     * that spot.
     */
    private fun View.text(id: Int) = findViewById<TextView>(id)!!.text.toString()
    private fun Activity.text(id: Int) = window.decorView.text(id)
    /**
     * performClick runs the listener synchronously; settle afterwards lets any async result land
     * before the caller asserts.
     */
    private fun View.click(id: Int) = findViewById<View>(id)!!.performClick().also { settle() }
    private fun Activity.click(id: Int) = window.decorView.click(id)

    private fun rows(rv: RecyclerView): List<View> {
        // A large fixed layout makes the RecyclerView bind every item, so
        // findViewHolderForAdapterPosition has a holder for each position; one left unbound would
        // give null and fail the !!.
        rv.measure(5000, 2000); rv.layout(0, 0, 5000, 2000)
        return (0 until rv.adapter!!.itemCount).map { rv.findViewHolderForAdapterPosition(it)!!.itemView }
    }

    /**
     * single() fails when no row, or more than one, has that title.
     */
    private fun pick(rv: RecyclerView, name: String) = rows(rv).single { it.text(R.id.config_title) == name }.performClick()

    /**
     * Writes a 40x40 JPEG to the cache dir and describes it as a picker result whose sizes match
     * the file.
     */
    private fun photo(name: String) = File(app.cacheDir, name).let { f ->
        f.outputStream().use { Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg"; width = 40; height = 40; size = f.length() }
    }

    /** Taps the add slot (last row) of [rv] and returns [photos] from the picker to [host]. */
    private fun choosePhotos(host: FragmentActivity, rv: RecyclerView, vararg photos: LocalMedia) {
        // Laid out first so the last position has a holder to click.
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        // nextStartedActivityForResult takes the picker request the click started, and
        // receiveResult answers it with RESULT_OK and the photos packed by PictureSelector.
        shadowOf(host).receiveResult(shadowOf(host).nextStartedActivityForResult.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(photos.toList()))
        // Twice the default rounds, about 4 s, for the chosen images to be handled.
        settle(40)
    }

    /** In the open pay sheet the user picks WeChat; returns the order id the app keeps for the result check. */
    private fun payWithWechat(fm: FragmentManager): String {
        // single() fails unless exactly one pay sheet is showing.
        fm.fragments.filterIsInstance<PayDialogFragment>().single().requireView().click(R.id.wechat_ll)
        // Read after the click has settled, so it holds the order that click created.
        return runBlocking { app.tokenFlow.first().orderId }
    }

    /**
     * Reduces the order to name, amount in hundredths of a yuan and paid flag, e.g. the 298元 plan
     * gives 29800 and 0 until paid.
     */
    private fun order(id: String) = runBlocking { app.api.getVirtualOrderByOrderId(id).data!! }.let { listOf(it.productName, it.amount, it.isPay) }

    /** WeChat hands "paid OK" back to the app's WXPayEntryActivity, in the form the SDK's handleIntent checks. */
    private fun wechatReportsPaid() {
        // The content, SDK version 1 and package name go both into the extras and into
        // WxChecksum.a, so the checksum extra agrees with them.
        val content = "weixin://sendresp?appid=WECHAT_APP_ID_PLACEHOLDER"
        // PayResp writes its fields, ERR_OK among them, into the bundle that becomes the intent
        // extras.
        val resp = Bundle().also { PayResp().apply { errCode = BaseResp.ErrCode.ERR_OK }.toBundle(it) }
        // Each call opens a new WXPayEntryActivity, as a second report from WeChat would.
        open(WXPayEntryActivity::class.java, Intent(app, WXPayEntryActivity::class.java).putExtras(resp)
            .putExtra("wx_token_key", "com.tencent.mm.openapi.token").putExtra("_mmessage_content", content)
            .putExtra("_mmessage_sdkVersion", 1).putExtra("_mmessage_appPackage", "com.tencent.mm")
            .putExtra("_mmessage_checksum", WxChecksum.a(content, 1, "com.tencent.mm")))
    }

    /** Another member's profile, "查看微信" tapped without coupon, credit or VIP: the pay-once-or-VIP offer. */
    private fun unlockOffer(memberId: String): Pair<UserInfoActivity, View> {
        val profile = open(UserInfoActivity::class.java, Intent(app, UserInfoActivity::class.java).putExtra("memberId", memberId))
        profile.click(R.id.open_vip)
        // The daily safety reminder comes first (once a day).
        profile.supportFragmentManager.fragments.firstOrNull { it.javaClass == AlertDialogFragment::class.java }?.requireView()?.click(R.id.confirm)
        // The reminder is matched by exact class, so an AlertDialogFragment2 is never confirmed by
        // it, and it is skipped when absent; exactly one AlertDialogFragment2 must then be
        // showing.
        return profile to profile.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment2>().single().requireView()
    }

    /** The real-person check passed on the server (photo + selfie), user info refreshed. */
    private fun passRealAuth() {
        // Each part is a fresh 40x40 JPEG sent under the form field named n, here photo and face.
        fun part(n: String) = File(photo("$n.jpg").path).let { MultipartBody.Part.createFormData(n, it.name, it.asRequestBody("image/jpeg".toMediaType())) }
        // The server's verdict must be true; login info is then reloaded so later screens see the
        // member as verified.
        runBlocking { assertEquals(true, app.api.verifyFace(part("photo"), part("face")).data); LoginUtil.fetchLoginInfo(app) }
        settle(5)
    }

    /**
     * UserAuthActivity's current page is the last child of the NavHostFragment in R.id.container,
     * so calling this again after each step follows navigation.
     */
    private fun navPage(a: FragmentActivity): Fragment =
        (a.supportFragmentManager.findFragmentById(R.id.container) as NavHostFragment).childFragmentManager.fragments.last()

    @Test fun vipPageBuysAPlanThatCountsOnceTheServerHasThePayment() {
        member(1)
        val page = open(VipActivity::class.java)
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        assertEquals(listOf("两周会员", "月度会员", "季度会员", "半年会员", "年度会员", "限时会员"), rows(rv).map { it.text(R.id.config_title) })
        assertEquals("立即支付48元", page.text(R.id.btn_open_vip_text)) // the server's preselected plan, men's price
        pick(rv, "年度会员")
        assertEquals("立即支付298元", page.text(R.id.btn_open_vip_text))
        page.click(R.id.btn_open_vip)
        val id = payWithWechat(page.supportFragmentManager)
        // The 298元 plan becomes 29800, unpaid.
        assertEquals(listOf("年度会员", 29800L, 0), order(id))
        wechatReportsPaid() // WeChat says OK but the server has no payment: not VIP
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast())
        assertEquals("非会员", page.text(R.id.vip_date))
        assertFalse(page.isFinishing)
        PaidOrders.markOrderPaid(id)
        wechatReportsPaid()
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast())
        assertEquals("尊敬的VIP会员", page.text(R.id.vip_title))
        assertTrue(page.text(R.id.vip_date).endsWith("到期"))
        assertTrue(page.isFinishing)
    }

    @Test fun upsellDialogFromTheWechatUnlockBuysTheChosenPlan() {
        // The first member only supplies the profile to unlock; the second, a woman, is the
        // signed-in viewer.
        val him = member(1, wechat = "wx_him_28")
        member(2) // a woman: women's prices
        val (profile, offer) = unlockOffer(him)
        offer.click(R.id.confirm) // 立即开通
        val sheet = profile.supportFragmentManager.fragments.filterIsInstance<VipDialogFragment>().single()
        val v = sheet.requireView()
        assertEquals("每日可以查看10个微信", v.text(R.id.desc))
        assertEquals("立即支付30元", v.text(R.id.tv_need_pay_money))
        pick(v.findViewById(R.id.vipproductrecycleview)!!, "季度会员")
        assertEquals("立即支付68元", v.text(R.id.tv_need_pay_money))
        v.click(R.id.btn_open_vip)
        val id = payWithWechat(profile.supportFragmentManager)
        assertEquals(listOf("季度会员", 6800L, 0), order(id))
        PaidOrders.markOrderPaid(id)
        wechatReportsPaid()
        // The sheet has been removed once the server-confirmed payment came back.
        assertFalse(sheet.isAdded)
    }

    @Test fun payingOnceRevealsTheMembersWechat() {
        val her = member(2, wechat = "wx_her_29")
        member(1)
        val (profile, offer) = unlockOffer(her)
        assertEquals("单次查看微信(12元)", offer.text(R.id.cancel))
        offer.click(R.id.cancel)
        val id = payWithWechat(profile.supportFragmentManager)
        assertEquals(listOf("单次查看微信", 1200L, 0), order(id))
        // Before payment the profile must not show the number.
        assertFalse(profile.text(R.id.wechat).contains("wx_her_29"))
        PaidOrders.markOrderPaid(id)
        wechatReportsPaid()
        assertEquals("微信：wx_her_29", profile.text(R.id.wechat))
    }

    /**
     * NATIVE graphics mode makes Bitmap encoding, decoding and getPixel work on real pixels.
     */
    @Test @GraphicsMode(GraphicsMode.Mode.NATIVE) fun realPersonCheckSendsPhotoAndSelfieAndShowsTheResult() {
        member(1)
        // What the camera sees: a 30x50 red frame, handed to the camera's stand-in.
        val frame = File(app.cacheDir, "frame.png")
        frame.outputStream().use { Bitmap.createBitmap(30, 50, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }.compress(Bitmap.CompressFormat.PNG, 100, it) }
        // Set before the camera screen opens and cleared after capture, so the other tests run
        // without it.
        System.setProperty("camera.frame", frame.path)
        val status = open(AuthActivity::class.java)
        assertEquals("立即认证", status.text(R.id.btn_real_zuth))
        status.click(R.id.btn_real_zuth)
        val auth = openStarted(UserAuthActivity::class.java)
        val upload = navPage(auth).requireView()
        // The next step stays disabled until a photo has been chosen.
        assertFalse(upload.findViewById<View>(R.id.next)!!.isEnabled)
        choosePhotos(auth, upload.findViewById(R.id.recycler_view)!!, photo("me.jpg"))
        assertTrue(upload.findViewById<View>(R.id.next)!!.isEnabled)
        upload.click(R.id.next)
        navPage(auth).requireView().click(R.id.video_auth)
        val camera = openStarted(CameraActivity::class.java)
        camera.click(R.id.btn_take_picture)
        camera.click(R.id.btn_ok)
        // Extra time for the selfie upload and the result page.
        settle(20)
        System.clearProperty("camera.frame")
        // The selfie sent for the face check is that frame.
        val selfie = BitmapFactory.decodeFile(pictures.single())
        // The 30x50 size, unlike the 40x40 test photos, shows the selfie is that frame; the centre
        // pixel (15, 25) must still be clearly red, with thresholds leaving room for re-encoding
        // loss.
        assertEquals(listOf(30, 50), listOf(selfie.width, selfie.height))
        assertTrue(Color.red(selfie.getPixel(15, 25)) > 240 && Color.green(selfie.getPixel(15, 25)) < 16)
        val done = navPage(auth).requireView()
        assertEquals("恭喜认证成功!", done.text(R.id.auth_result_text))
        assertEquals("已认证", status.text(R.id.btn_real_zuth))
        done.click(R.id.auth_complete_btn)
        assertTrue(auth.isFinishing)
        // Destroyed here so the finished activity's teardown runs before authEvents is checked;
        // tearDown's second destroy sits inside runCatching.
        opened.first { it.get() === auth }.destroy()
        assertEquals(listOf(true), authEvents)
    }

    @Test fun occupationCheckSubmitsTheProofPhotos() {
        member(1)
        // Ids 9 and 16 are skipped; 9 is the value the last test shows being refused as 其它.
        val job = runBlocking { app.api.getOccupationList().data!! }.first { it.occupationId !in listOf(9, 16) }
        setOccupation(job.occupationId)
        passRealAuth()
        val status = open(AuthActivity::class.java)
        status.click(R.id.btn_zhiye_zuth)
        val page = openStarted(ZhiyeAuthActivity::class.java)
        assertEquals(job.name, page.text(R.id.occupation))
        val rv = page.findViewById<RecyclerView>(R.id.recycler_view)!!
        choosePhotos(page, rv, photo("card.jpg"), photo("badge.jpg"))
        assertEquals(3, rv.adapter!!.itemCount) // two proofs and the add slot
        page.click(R.id.submit)
        assertTrue(page.isFinishing)
        // The status screen changes once the proofs are submitted.
        assertEquals("审核中", status.text(R.id.btn_zhiye_zuth))
    }

    /**
     * The guards fire in order: real-person check first, then a filled-in occupation, then one
     * other than 其它, each refusing with a toast.
     */
    @Test fun occupationCheckNeedsRealPersonCheckAndAnOccupationOtherThanOther() {
        member(1)
        val status = open(AuthActivity::class.java)
        status.click(R.id.btn_zhiye_zuth)
        assertEquals("请先完成真人认证", ShadowToast.getTextOfLatestToast())
        passRealAuth()
        status.click(R.id.btn_zhiye_zuth)
        assertEquals("请先在资料中完善职业，再进行职业认证", ShadowToast.getTextOfLatestToast())
        setOccupation(9)
        status.click(R.id.btn_zhiye_zuth)
        assertEquals("当前职业为其它，无法进行职业认证，请先修改职业", ShadowToast.getTextOfLatestToast())
        // Drains every started intent; null means none of them was ZhiyeAuthActivity.
        assertNull(generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == ZhiyeAuthActivity::class.java.name })
    }
}
