/*
 * Robolectric tests for the moments screens that run against the shared stub server. Each test
 * signs in one or more fresh members through the real API client and token store. It then drives
 * activities or a hosted DynamicsFragment, runs the main looper with settle so network coroutines
 * can finish, and checks the visible texts and the server's data. Switching between author and
 * viewer works by writing a saved token back into the token store. Screens that were laid out are
 * also saved as PNGs under target/screens/moments.
 */
package com.wq.bdxq.dynamics

import com.wq.bdxq.TestServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenStore
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.io.FileOutputStream
import java.time.Duration

/** Moments: feed, publish, like, detail with likers, my / a member's moments, delete, like reminders. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MomentsTest {
    /**
     * These live in the companion, so they are shared by the per-test instances that JUnit creates
     * in one JVM.
     */
    companion object {
        private val server get() = TestServer.server
        /**
         * Each signIn pre-increments this, so every member gets a distinct number. The first one
         * is 13900000001.
         */
        private var phone = 13900000000L
    }

    private val app get() = DemoApplication.instance

    init {
        // Touching the lazy server starts it before any app call. The app reads the API base URL
        // only once.
        server.port()
    }

    /** Runs the main looper while the app's IO coroutines and network calls finish. */
    private fun settle(rounds: Int = 15) = repeat(rounds) {
        // Idling advances the main looper's clock and runs posted work. The sleep gives background
        // network threads real time to answer. Fifteen rounds take about 2.4 s.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(60)
    }

    /** Signs a new man in through the one-tap token the stub server accepts; returns his memberId. */
    private fun signIn(nick: String, phoneNo: Long = ++phone): String = runBlocking {
        // The stub server accepts "onekey:" plus the phone as a one-tap token. The login reply
        // supplies both the token and the memberId.
        val r = app.api.login(Api.LoginData(1, null, 1, "$phoneNo", "onekey:$phoneNo", "", "test")).data!!
        // The token must be stored before the next call so the registration is made as this new
        // member.
        useToken(r.token)
        app.api.registerInformation(Api.RegisterInformation("1", nick, 25, "", 1))
        // Loads the signed-in member's profile through LoginUtil. The !! fails the sign-in if
        // nothing comes back.
        LoginUtil.fetchLoginInfo(app)!!
        r.memberId
    }

    private fun useToken(token: String) = runBlocking {
        // DataStore updates suspend, so this runs under runBlocking. The trailing Unit makes the
        // helper return nothing.
        app.tokenStore.updateData { it.toBuilder().setToken(token).build() }
        Unit
    }

    private fun token() = runBlocking { app.tokenStore.data.first().token }

    /**
     * Reads page 1 with 20 items as the current token's member. This is enough for every test
     * here, each of which posts at most two moments.
     */
    private fun myMoments(): List<MomentsInfo> = runBlocking { app.api.myDynamic(1, 20).data!!.list }

    /** Publishes through the publish screen: text, and photos through the picker's result. */
    private fun publish(text: String, photos: Int = 0): DynamicsPublishActivity {
        // setup drives the activity to resumed. Two settle rounds let its initial work finish
        // before the fields are filled.
        val act = Robolectric.buildActivity(DynamicsPublishActivity::class.java).setup().get()
        settle(2)
        act.findViewById<EditText>(R.id.content)!!.setText(text)
        if (photos > 0) {
            // Clicking the first cell of the photo grid starts the picker for a result. The test
            // reads that request back instead of showing a picker.
            act.findViewById<RecyclerView>(R.id.recycler_view)!!.getChildAt(0).performClick()
            val picker = shadowOf(act).nextStartedActivityForResult
            val medias = (1..photos).map { i ->
                val f = File(app.cacheDir, "photo$i-${System.nanoTime()}.jpg")
                // A real 40×30 JPEG is written for each photo, so the publish flow has a file it
                // can read and upload.
                FileOutputStream(f).use { Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
                LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg" }
            }
            // Returns the fake selection as if the picker had finished with OK, through the picker
            // library's own result format.
            shadowOf(act).receiveResult(picker.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(medias))
            settle(2)
        }
        act.findViewById<View>(R.id.publish)!!.performClick()
        // A quick second tap must not post the moment again.
        act.findViewById<View>(R.id.publish)!!.performClick()
        // Publishing uploads photos and then posts, so this settle is longer than the others,
        // about 6.4 s.
        settle(40)
        return act
    }

    /**
     * Searches the view tree depth-first and returns every view of the given type, root included,
     * in drawing order.
     */
    private fun <T : View> find(root: View, type: Class<T>): List<T> =
        if (type.isInstance(root)) listOf(type.cast(root)!!)
        else if (root is ViewGroup) (0 until root.childCount).flatMap { find(root.getChildAt(it), type) } else emptyList()

    private fun texts(root: View) = find(root, TextView::class.java).map { it.text.toString() }

    private fun save(view: View, name: String) {
        val dir = File("target/screens/moments").apply { mkdirs() }
        // A view that was never laid out has width 0, and Bitmap.createBitmap would throw on a
        // zero size. Such views are skipped, after the folder has already been created.
        if (view.width == 0) return
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        FileOutputStream(File(dir, "$name.png")).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    /** Hosts one moments list, as the home tabs and the my-moments screen do. */
    private fun showList(index: Int, type: DynamicsListType, memberId: String): Pair<AppCompatActivity, RecyclerView> {
        // A bare AppCompatActivity is used as the host, so only the fragment's own behaviour is
        // under test.
        val act = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val box = FrameLayout(act).apply { id = View.generateViewId() }
        act.setContentView(box)
        // commitNow attaches the fragment synchronously, so its RecyclerView exists before settle
        // runs.
        act.supportFragmentManager.beginTransaction().add(box.id, DynamicsFragment.newInstance(index, type, memberId)).commitNow()
        settle()
        return act to act.findViewById(R.id.recycler_view)!!
    }

    @Test
    fun publishTextAndPhotosRefusingAnEmptyMoment() {
        signIn("阿杰")
        val act = Robolectric.buildActivity(DynamicsPublishActivity::class.java).setup().get()
        // The publish button starts disabled, before any text is entered.
        assertFalse(act.findViewById<View>(R.id.publish)!!.isEnabled)
        act.findViewById<EditText>(R.id.content)!!.setText("x")
        // Typing and then clearing the text must disable the button again, not just leave it as it
        // was.
        act.findViewById<EditText>(R.id.content)!!.setText("")
        assertFalse(act.findViewById<View>(R.id.publish)!!.isEnabled)

        val done = publish("周末去爬山", photos = 2)
        assertEquals("发布成功，客服审核后可见", ShadowToast.getTextOfLatestToast())
        // After a successful publish the screen closes itself.
        assertTrue(done.isFinishing)
        val mine = myMoments()
        assertEquals(1, mine.size)
        assertEquals("周末去爬山", mine[0].content)
        // The server must hold both picked photos as media on the one moment, confirming that the
        // double tap in publish posted only once.
        assertEquals(2, mine[0].mediaLibrary!!.size)
    }

    @Test
    fun feedShowsAnotherMembersMoment() {
        signIn("阿明")
        publish("今天天气不错")
        signIn("小王")
        // Index 0 with OtherPeopleList and an empty member id is the feed of other members'
        // moments.
        val (act, list) = showList(0, DynamicsListType.OtherPeopleList, "")
        assertTrue(texts(list).contains("今天天气不错"))
        assertTrue(texts(list).contains("阿明"))
        save(act.window.decorView, "feed")
    }

    @Test
    fun likeChangesTheCountOnBothSides() {
        signIn("阿强")
        publish("求点赞")
        // The author's token is kept so the test can later read his moments as him.
        val author = token()
        signIn("小李")
        val (_, list) = showList(0, DynamicsListType.OtherPeopleList, "")
        // The first card is the only moment this test posted, so it is the one liked.
        val card = list.getChildAt(0)
        card.findViewById<View>(R.id.like_iv)!!.performClick()
        // A quick second tap sends the same like and counts once.
        card.findViewById<View>(R.id.like_iv)!!.performClick()
        settle()
        // Two taps give a count of 1, not 2 and not back to 0.
        assertEquals("1", card.findViewById<TextView>(R.id.like_tv)!!.text.toString())
        useToken(author)
        // Reads the author's own moments to confirm the server recorded exactly one like.
        assertEquals(1, myMoments()[0].likeCount)
    }

    @Test
    fun detailListsTheLiker() {
        signIn("阿华")
        publish("看看谁赞了")
        val author = token()
        val id = myMoments()[0].id
        signIn("小张")
        // The like goes straight through the API, with value 1, so the detail screen is the only
        // UI under test.
        runBlocking { app.api.likeDynamic(Api.SetLikeDynamic(id, 1)) }
        useToken(author)
        val act = Robolectric.buildActivity(DynamicsDetailActivity::class.java,
            Intent(app, DynamicsDetailActivity::class.java).putExtra("dynamicId", id)).setup().get()
        settle()
        val shown = texts(act.findViewById(R.id.likeListRv)!!)
        assertTrue(shown.contains("看看谁赞了"))
        assertTrue(shown.contains("小张"))
        save(act.window.decorView, "detail")
    }

    @Test
    fun myMomentsAndAMembersMoments() {
        val me = signIn("阿飞")
        publish("第一条")
        publish("第二条")
        val mine = Robolectric.buildActivity(SingleUserDynamicsActivity::class.java,
            Intent(app, SingleUserDynamicsActivity::class.java).putExtra("memberId", "")).setup().get()
        settle()
        assertEquals("我的动态", mine.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertTrue(texts(mine.window.decorView).containsAll(listOf("第一条", "第二条")))
        save(mine.window.decorView, "my-moments")
        signIn("小赵")
        val his = Robolectric.buildActivity(SingleUserDynamicsActivity::class.java,
            Intent(app, SingleUserDynamicsActivity::class.java).putExtra("memberId", me)).setup().get()
        settle()
        assertEquals("全部动态", his.findViewById<TextView>(R.id.title_tv)!!.text.toString())
        assertTrue(texts(his.window.decorView).containsAll(listOf("第一条", "第二条")))
    }

    @Test
    fun deleteMyMomentRemovesIt() {
        signIn("阿龙")
        publish("要删掉的")
        val (_, list) = showList(0, DynamicsListType.MeList, "")
        // The card's "more" button opens a dialog sheet, which is then read through ShadowDialog.
        list.getChildAt(0).findViewById<View>(R.id.more)!!.performClick()
        settle(3)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        // The click goes to the parent of the "删除" label, because that container is the row that
        // reacts to taps.
        find(sheet, TextView::class.java).first { it.text == "删除" }.let { (it.parent as View).performClick() }
        settle()
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast())
        // The card must leave the list without a reload, and the server list must be empty too.
        assertFalse(texts(list).contains("要删掉的"))
        assertTrue(myMoments().isEmpty())
    }

    @Test
    fun likeRemindersListWhoLikedMyMoment() {
        signIn("阿伟")
        publish("提醒我")
        val author = token()
        val id = myMoments()[0].id
        signIn("小孙")
        runBlocking { app.api.likeDynamic(Api.SetLikeDynamic(id, 1)) }
        useToken(author)
        // The reminders screen is opened as the author, who should see the liker's name next to
        // the liked moment's text.
        val act = Robolectric.buildActivity(DynamicsRemindActivity::class.java).setup().get()
        settle()
        val shown = texts(act.findViewById(R.id.likeListRv)!!)
        assertTrue(shown.contains("小孙"))
        assertTrue(shown.contains("提醒我"))
        save(act.window.decorView, "reminders")
    }
}
