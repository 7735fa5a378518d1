/*
 * Robolectric tests that drive the app's start, agreement, SMS-code, registration, one-tap and
 * youth-mode paths against the shared stub server, then check the token and user-info stores and
 * which activity was started next. Before each test both stores are reset, and most tests set only
 * the agreement flag through agree() instead of going through the dialog. The companion tees
 * System.out into log so that sendCode can read the code the server printed. The app's work runs
 * on real threads as well as on the main looper, so steps are followed by settle. nextStarted
 * waits for a start and empties Robolectric's queue, so the next check sees only starts that come
 * after it.
 */
package com.wq.bdxq.login

import com.wq.bdxq.TestServer
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.SplashActivity
import com.wq.bdxq.Token
import com.wq.bdxq.UserInfo
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Sex
import com.wq.bdxq.home.user.YongerActivity
import com.wq.bdxq.home.user.YongerMode
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.settings.UserRegisterActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.AfterClass
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.OutputStream
import java.io.PrintStream
import java.time.Duration

/** Start and login flows against the stub server: agreement, SMS-code login, registration, one-tap login. */
@RunWith(RobolectricTestRunner::class)
class LoginJobsTest {

    /**
     * Shared by all tests of the class: log grows over the whole run, so sendCode takes the last
     * matching line, not the first.
     */
    companion object {
        private lateinit var server: StubServer
        private val log = ByteArrayOutputStream()
        private val stdout = System.out

        @BeforeClass
        @JvmStatic
        fun startServer() {
            // The stub server prints the SMS codes; keep a copy of what it prints.
            System.setOut(PrintStream(object : OutputStream() {
                // Each byte goes both to the real stdout and to log. The lock is needed because
                // server threads print while the test thread reads log in sendCode.
                override fun write(b: Int) {
                    stdout.write(b)
                    synchronized(log) { log.write(b) }
                }
            }, true))
            // Only the port of this server is read in these tests, in the avatar URL check.
            server = TestServer.server
        }

        @AfterClass
        @JvmStatic
        fun stopServer() {
            // Puts the real stdout back after the last test; log keeps what it gathered.
            System.setOut(stdout)
        }
    }

    /**
     * A getter, so each use asks Robolectric for the application of the test that is running.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs before every test so that a token, the agreement flag or a profile left by an earlier
     * test cannot steer the next one.
     */
    @Before
    fun freshStores() = runBlocking {
        app.tokenStore.updateData { Token.getDefaultInstance() }
        app.userInfoStore.updateData { UserInfo.getDefaultInstance() }
        // runBlocking returns its last expression, which would be the UserInfo from updateData;
        // Unit makes the method return nothing, as JUnit requires of a @Before method.
        Unit
    }

    @Test
    fun firstStartShowsAgreementAndAcceptingOpensLogin() {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        settle(5)
        // The !! fails the test at once if the agreement dialog was not shown under this tag.
        val dialog = splash.supportFragmentManager.findFragmentByTag("MyAlertDialogFragment")!!
        assertTrue(text(dialog.requireView()).contains("用户协议和隐私政策"))
        click(dialog.requireView(), "同意")
        settle(30)
        // Accepting the dialog must persist the flag in the token store, not just close the
        // dialog.
        assertTrue(runBlocking { app.tokenFlow.first().agreementPrivacy19 })
        assertEquals(BootLoginActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun smsLoginRefusesBadNumbersThenLogsInAndOpensRegistration() {
        // The agreement flag is set directly here; the dialog has its own test above.
        agree()
        val page = Robolectric.buildActivity(LoginByPwdActivity::class.java).setup().get()
        val phone = page.v<EditText>(R.id.phone_et)
        val code = page.v<EditText>(R.id.auth_code_et)
        // The agreement box is ticked and a code is filled in up front, so the two taps below can
        // fail only on the phone number.
        page.v<CheckBox>(R.id.agreement_cb).isChecked = true
        code.setText("123456")
        page.v<View>(R.id.login_tv).performClick()
        assertEquals("请输入手机号！", ShadowToast.getTextOfLatestToast())
        // Seven digits: not empty, so the check gets past the empty-number message and reports a
        // bad format instead.
        phone.setText("1390000")
        page.v<View>(R.id.login_tv).performClick()
        assertEquals("手机号格式不正确！", ShadowToast.getTextOfLatestToast())

        // A wrong code is refused: the loading dialog closes and the right code then logs in.
        val sms = sendCode(page, "13911112222")
        // The code is shifted by one and wrapped into six digits, so it is always wrong but well
        // formed: 123456 becomes "123457", and 999999 becomes (1000000 % 1000000) = 0, which
        // formats as "000000".
        code.setText("%06d".format((sms.toInt() + 1) % 1000000))
        page.v<View>(R.id.login_tv).performClick()
        settle(30)
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast())
        // After the refusal no loading dialog may stay on screen, or the retry below would be
        // hidden behind it.
        assertNull(page.supportFragmentManager.findFragmentByTag("LoadingDialogFragment"))
        code.setText(sms)
        page.v<View>(R.id.login_tv).performClick()
        settle(30)
        assertNotEquals("", runBlocking { app.tokenFlow.first().token })
        assertEquals("13911112222", runBlocking { app.userInfoFlow.first().phone })
        // This number has no profile on the server yet, so the login goes on to registration
        // rather than home.
        assertEquals(UserRegisterActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun newMemberRegistersAndLandsOnHome() {
        agree()
        smsLogin(Robolectric.buildActivity(LoginByPwdActivity::class.java).setup().get(), "13922223333")
        // Both the older storage permissions and the newer media permissions are granted, so the
        // avatar tap can go on to start the picker that is read below.
        shadowOf(app).grantPermissions(
            Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.READ_MEDIA_VIDEO,
            Manifest.permission.READ_MEDIA_VISUAL_USER_SELECTED
        )
        // Built from the intent the login started, so the page gets the same extras the app gave
        // it.
        val page = Robolectric.buildActivity(UserRegisterActivity::class.java, nextStarted()).setup().get()
        page.v<View>(R.id.select_img_iv).performClick()
        settle(2)
        val picker = shadowOf(page).nextStartedActivityForResult
        // Writes a real 64x64 PNG into the cache directory, so the page has a readable file to
        // show and upload.
        val photo = File(app.cacheDir, "avatar.png").apply {
            outputStream().use { Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val media = LocalMedia().apply { path = photo.path; realPath = photo.path; mimeType = "image/png" }
        // Hands the page a picker result in PictureSelector's own intent format, as if the user
        // had picked that file.
        shadowOf(page).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(media)))
        settle(30)
        page.v<EditText>(R.id.nickName).setText("小雨")
        page.v<View>(R.id.female).performClick()
        page.v<View>(R.id.confirmTv).performClick()
        settle(30)
        val me = runBlocking { app.userInfoFlow.first() }
        assertEquals(Sex.Woman.value, me.gender)
        assertEquals("小雨", me.nickName)
        assertEquals(24, me.age)
        // The avatar must now point at the stub server on loopback with its port, which shows the
        // upload reached it; the URL is the failure message.
        assertTrue(me.avatarUrl, me.avatarUrl.startsWith("http://127.0.0.1:${server.port()}/"))
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
    }

    @Test
    fun oneTapLoginLogsIn() {
        // Read by JVerificationInterface.phone() each time it is called; it must be set before the
        // SDK is initialised and the login is tapped.
        System.setProperty("jverify.phone", "13933334444")
        agree()
        DemoApplication.instance.initSdk()
        settle(5)
        val boot = Robolectric.buildActivity(BootLoginActivity::class.java).setup().get()
        boot.v<View>(R.id.login_tv).performClick()
        settle(5)
        // The auth page, not a screen that the previous test's late work started.
        var page: Intent? = null
        var waited = 0
        // Polls up to 50 times with settle(1) between tries, about five seconds. Each pass drains
        // the queue up to the first auth-page intent, so any starts queued ahead of it are
        // dropped.
        while (page == null && waited++ < 50) {
            page = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component!!.className.endsWith("LoginAuthActivity") }
            if (page == null) settle(1)
        }
        // The class is loaded from the intent's name; the cast is unchecked but holds for any
        // activity class.
        val auth = Robolectric.buildActivity(Class.forName(page!!.component!!.className) as Class<Activity>).setup().get()
        settle(10)
        val root = auth.window.decorView
        // One tap on the box agrees.
        val box = find(root) { it is CheckBox } as CheckBox
        // One click must leave the box checked, so it starts out unchecked under the app's
        // auth-page settings.
        box.performClick()
        assertTrue(box.isChecked)
        (find(root) { it is TextView && it.text.toString() == "本机号码一键登录" }!!.parent as View).performClick()
        settle(30)
        assertNotEquals("", runBlocking { app.tokenFlow.first().token })
        assertEquals("13933334444", runBlocking { app.userInfoFlow.first().phone })
        assertEquals(UserRegisterActivity::class.java.name, nextStarted().component!!.className)
        System.clearProperty("jverify.phone")
    }

    @Test
    fun startOpensLoginWithoutTokenAndHomeWithOne() {
        agree()
        // With no token stored, the start screen must go to the login screen.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle(30)
        assertEquals(BootLoginActivity::class.java.name, nextStarted().component!!.className)

        // A member with a complete profile lands on the home screen, at login and at the next start.
        smsLogin(Robolectric.buildActivity(LoginByPwdActivity::class.java).setup().get(), "19900000006")
        assertEquals(MainActivity::class.java.name, nextStarted().component!!.className)
        // A second start with the token now stored must go straight home.
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        settle(30)
        val home = Robolectric.buildActivity(MainActivity::class.java, nextStarted()).setup().get()
        settle(20)
        val nav = home.v<BottomNavigationView>(R.id.nav_view)
        val pager = home.v<ViewPager>(R.id.view_pager)
        val tabs = listOf(R.id.nav_menu_item1, R.id.nav_menu_item2, R.id.nav_menu_item4, R.id.nav_menu_item5)
        // Only visible menu items count, in menu order. nav_menu_item3 is not among them, so pager
        // pages follow this list: nav_menu_item4 is page 2, not 3.
        assertEquals(tabs, (0 until nav.menu.size()).map { nav.menu.getItem(it) }.filter { it.isVisible }.map { it.itemId })
        // For each tab, selecting it must move the pager to the tab's position in the list and
        // show the fragment that is now resumed.
        tabs.forEachIndexed { page, id ->
            nav.selectedItemId = id
            settle(5)
            assertEquals(page, pager.currentItem)
            val fragment = home.supportFragmentManager.fragments.first { it.isResumed }
            assertTrue(fragment.javaClass.simpleName, fragment.view!!.isShown)
        }
    }

    @Test
    fun youthModeLocksTheAppAtLogin() {
        agree()
        smsLogin(Robolectric.buildActivity(LoginByPwdActivity::class.java).setup().get(), "19900000008")
        // The youth-mode password is set on the server while this member is logged in.
        runBlocking { app.api.setYongerMode("2468") }
        // Discards the home start from the first login, so only the second login's starts are read
        // below.
        nextStarted()
        // The next login opens the lock, and the home screen that login goes on to steps aside for it.
        smsLogin(Robolectric.buildActivity(LoginByPwdActivity::class.java).setup().get(), "19900000008")
        // Drains every queued start into a map by class name; if one class was started twice, the
        // later intent is kept.
        val started = generateSequence { shadowOf(app).nextStartedActivity }.associateBy { it.component!!.className }
        assertEquals(YongerMode.close.code, started[YongerActivity::class.java.name]!!.getBundleExtra("bundle")!!.getInt("yongerMode"))
        val home = Robolectric.buildActivity(MainActivity::class.java, started[MainActivity::class.java.name]).setup().get()
        settle(20)
        // Home finishes itself once the youth-mode lock has been started.
        assertTrue(home.isFinishing)
    }

    /**
     * Only the agreement flag changes; the rest of the stored token is kept.
     */
    private fun agree() = runBlocking {
        app.tokenStore.updateData { it.toBuilder().setAgreementPrivacy19(true).build() }
        Unit
    }

    /**
     * Leaves the start that the login causes in the queue for the caller's nextStarted.
     */
    private fun smsLogin(page: LoginByPwdActivity, number: String) {
        page.v<EditText>(R.id.auth_code_et).setText(sendCode(page, number))
        page.v<CheckBox>(R.id.agreement_cb).isChecked = true
        page.v<View>(R.id.login_tv).performClick()
        settle(30)
    }

    /** Asks for an SMS code for [number] on the login page and returns the code the stub server sent. */
    private fun sendCode(page: LoginByPwdActivity, number: String): String {
        page.v<EditText>(R.id.phone_et).setText(number)
        page.v<View>(R.id.get_auth_code_tv).performClick()
        var sms: MatchResult? = null
        for (i in 0 until 100) {
            settle(1)
            // Searches the whole log and keeps the last match, because the same number can get
            // codes in several tests (19900000008 logs in twice above). If nothing matches yet,
            // the loop tries again, up to 100 times, about ten seconds.
            sms = Regex("SMS code for $number: (\\d{6})").findAll(synchronized(log) { log.toString() }).lastOrNull() ?: continue
            break
        }
        // Group 1 holds the six digits; if no code ever appeared, sms is still null and !! fails
        // the test.
        return sms!!.groupValues[1]
    }

    /**
     * The !! turns a missing view into an immediate failure.
     */
    private fun <T : View> Activity.v(id: Int): T = findViewById<T>(id)!!

    /** The activity started last (Robolectric hands them out newest first); the older ones are dropped. */
    private fun nextStarted(): Intent {
        // Work of the app runs on real threads too: wait up to five seconds for a start.
        var waited = 0
        // peek leaves the intent queued, so waiting does not consume it.
        while (shadowOf(app).peekNextStartedActivity() == null && waited++ < 50) settle(1)
        val latest = shadowOf(app).nextStartedActivity
        // Older starts are discarded until the queue is empty.
        while (shadowOf(app).nextStartedActivity != null) continue
        return latest
    }

    /** Lets coroutines and network calls finish while running the main thread's work. */
    private fun settle(tenths: Int) {
        // Each tenth moves the main looper's clock on 100 ms, running what falls due, then sleeps
        // 100 ms of real time so background threads can go on; settle(30) takes about three
        // seconds.
        repeat(tenths) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }

    /**
     * Depth-first, parent before children: returns the first view that passes, or null if none
     * does.
     */
    private fun find(v: View, test: (View) -> Boolean): View? {
        if (test(v)) return v
        if (v is ViewGroup) for (i in 0 until v.childCount) find(v.getChildAt(i), test)?.let { return it }
        return null
    }

    /**
     * Leaf texts are joined with spaces; views that hold no text add empty strings, so spaces can
     * repeat, which is why callers check with contains.
     */
    private fun text(v: View): String =
        if (v is ViewGroup) (0 until v.childCount).joinToString(" ") { text(v.getChildAt(it)) }
        else (v as? TextView)?.text?.toString() ?: ""

    /**
     * Clicks the first TextView whose text equals label exactly; the !! fails the test if there is
     * none.
     */
    private fun click(root: View, label: String) =
        find(root) { it is TextView && it.text.toString() == label }!!.performClick()
}
