package com.wq.bdxq.home.chat

import com.wq.bdxq.TestServer
import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.component.TitleBarLayout
import com.tencent.qcloud.tuikit.tuichat.ui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.ui.view.ChatView
import com.tencent.qcloud.tuikit.tuiconversation.ui.view.ConversationListLayout
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.SplashActivity
import com.wq.bdxq.home.ChatInfoViewModel
import com.wq.bdxq.home.chat.tim.NewChatFragment
import com.wq.bdxq.home.chat.tim.registerChat
import com.wq.bdxq.home.user.ConversationFragment
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.utils.ChatLauncher
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.startChat
import kotlinx.coroutines.runBlocking
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import stubserver.StubServer
import java.time.Duration

/** The chat flows against the stub server: private chat, conversation list, customer service, a chat from a notification. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class ChatTest {
    private class Member(val id: String, val token: String, val sig: String)

    private lateinit var server: StubServer
    private val http = OkHttpClient()
    private val app get() = DemoApplication.instance

    @Before
    fun setUp() {
        server = TestServer.server
        registerChat()
    }

    @After
    fun tearDown() {
        V2TIMManager.getInstance().logout(null)
    }

    @Test
    fun aMemberChatsWithAnotherWhoSeesItInTheConversationList() {
        val a = member("13800000011", "阿明", 1)
        val b = member("13800000012", "小美", 2)
        val c = member("13800000013", "小红", 2)
        signIn(a)
        val chat = openChat(b.id, "小美")
        send(chat, "你好")
        send(chat, "第二条")
        send(chat, "   ") // empty: not sent
        assertEquals(listOf("你好", "第二条"), sent(a, b.id))
        assertEquals(2, chat.messageLayout.adapter!!.itemCount)

        // A's only free new chat of the day is used: the allowance refuses a send to a third member.
        val refused = openChat(c.id, "小红")
        send(refused, "在吗")
        assertEquals(emptyList<String>(), sent(a, c.id))

        // B's conversation list shows A with the last message and two unread, under the pinned service rows.
        signIn(b, login = false)
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ConversationFragment()).commitNow()
        settle()
        val adapter = find<ConversationListLayout>(host.window.decorView).adapter as MyConversationListAdapter
        val rows = (0 until adapter.itemCount).map { adapter.getItem(it) }
        assertEquals(listOf("service001", "service003"), rows.take(2).map { it.id })
        val withA = rows.single { it.id == a.id }
        assertEquals("阿明", withA.title)
        assertEquals(2, withA.unRead)
        assertEquals("第二条", withA.lastMessage.textElem.text)
        // A row bound to A and then to the service row no longer follows A's profile.
        val list = find<ConversationListLayout>(host.window.decorView)
        val row = adapter.onCreateViewHolder(list, adapter.getItemViewType(0))
        adapter.onBindViewHolder(row, rows.indexOf(withA))
        adapter.onBindViewHolder(row, 0)
        settle()
        val fragment = host.supportFragmentManager.fragments.filterIsInstance<ConversationFragment>().single()
        val profileOfA = ViewModelProvider(fragment)[ChatInfoViewModel::class.java].getUserInfo(a.id)
        profileOfA.value = profileOfA.value
        assertEquals(View.VISIBLE, row.itemView.findViewById<View>(R.id.service)!!.visibility)

        // B's chat with A shows both messages.
        val bChat = openChat(a.id, "阿明")
        assertEquals(2, bChat.messageLayout.adapter!!.itemCount)
    }

    @Test
    fun customerServiceOpensWithoutTheBlockMenu() {
        signIn(member("13800000021", "阿强", 1))
        startChat(app, getServiceId001(), "官方客服", StartChatFromSource.Service001)
        val activity = startNext()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as NewChatFragment
        assertEquals(getServiceId001(), fragment.getChatInfo().id)
        val titleBar = find<TitleBarLayout>(activity.window.decorView)
        assertEquals("官方客服", titleBar.middleTitle.text.toString())
        assertEquals(View.GONE, titleBar.rightGroup.visibility)
    }

    @Test
    fun aNotificationOpensItsChat() {
        val a = member("19900000010", "景行", 1)
        val b = member("13800000032", "小芳", 2)
        call("im/send", """{"to":"${a.id}","type":"text","text":"在吗"}""", im = b)
        signIn(a, login = false)
        runBlocking { app.tokenStore.updateData { it.toBuilder().setAgreementPrivacy19(true).build() } }
        // A later start from B's notification opens the home screen and B's chat over it; a broken payload just home.
        fun chatStartedBy(ext: String): Intent? {
            Robolectric.buildActivity(SplashActivity::class.java, Intent().putExtra("ext", ext)).setup()
            repeat(2) { settle() }
            Robolectric.buildActivity(MainActivity::class.java, shadowOf(app).nextStartedActivity).setup()
            return generateSequence { shadowOf(app).nextStartedActivity }.find { it.component!!.className == TUIC2CChatActivity::class.java.name }
        }
        assertNull(chatStartedBy("{\"entity\":"))
        val fromB = chatStartedBy("""{"entity":{"action":1,"chatType":1,"sender":"${b.id}","nickname":"小芳"}}""")!!
        val chat = find<ChatView>(Robolectric.buildActivity(TUIC2CChatActivity::class.java, fromB).setup().get().window.decorView)
        settle()
        assertEquals(1, chat.messageLayout.adapter!!.itemCount)
        send(chat, "在的")
        assertEquals(listOf("在的"), sent(a, b.id))
        val ext = """{"entity":{"action":1,"chatType":1,"sender":"service001","nickname":"官方客服"}}"""
        // The same payload handed to ChatLauncher directly, as a notification click does.
        var handled = false
        ChatLauncher.handleNotificationIntent(Intent().putExtra("ext", ext)) { handled = it }
        assertTrue(handled)
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(TUIC2CChatActivity::class.java.name, opened.component!!.className)
        assertEquals("官方客服", opened.getStringExtra("chatName"))
    }

    @Test
    fun theMessageTabBadgeCountsTheListedChats() {
        val a = member("13800000041", "阿华", 1)
        val b = member("13800000042", "小丽", 2)
        // B looks at A and likes A (two hidden system notices to A), and writes to A once.
        call("project/user/getUserInfoById/${a.id}", null, b.token)
        call("project/user/likeMember/${a.id}", "{}", b.token)
        call("im/send", """{"to":"${a.id}","type":"text","text":"你好"}""", im = b)
        signIn(a, login = false)
        val home = Robolectric.buildActivity(MainActivity::class.java).create()
        val shown = mutableListOf<String>()
        home.get().findViewById<TextView>(R.id.badge)!!.doAfterTextChanged { shown += it.toString() }
        home.start().postCreate(null).resume().visible()
        settle()
        // Every count the badge shows is the one unread chat of the list.
        assertEquals(listOf("1"), shown.distinct())
    }

    // ---- helpers ----

    private fun call(path: String, body: String?, token: String? = null, im: Member? = null): JsonObject {
        val req = Request.Builder().url("http://127.0.0.1:${server.port()}/$path")
            .apply { if (body != null) post(body.toRequestBody("application/json".toMediaType())) }
            .apply { if (token != null) header("x-access-token", token) }
            .apply { if (im != null) header("x-im-user", im.id).header("x-im-sig", im.sig) }
            .build()
        http.newCall(req).execute().use { return JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** A registered member (one-tap login, then name, gender and age). */
    private fun member(phone: String, nick: String, gender: Int): Member {
        val d = call("project/user/login", """{"type":1,"jiguangToken":"onekey:$phone","deviceId":"test"}""")
            .getAsJsonObject("data")
        val m = Member(d["memberId"].asString, d["token"].asString, d["tencentIMUserSig"].asString)
        val r = call("project/user/saveMemberInfo", """{"nickName":"$nick","gender":$gender,"age":25,"avatarId":"1"}""", m.token)
        assertEquals(0, r["code"].asInt)
        return m
    }

    /** Stores the member's session as the login screen does, and logs in to IM unless the screen under test does. */
    private fun signIn(m: Member, login: Boolean = true) {
        runBlocking {
            app.tokenStore.updateData {
                it.toBuilder().setToken(m.token).setMemberId(m.id).setTencentIMUserSig(m.sig).build()
            }
        }
        if (!login) return
        var done = false
        TUILogin.login(app, 0, m.id, m.sig, object : com.tencent.qcloud.tuicore.interfaces.TUICallback() {
            override fun onSuccess() { done = true }
            override fun onError(errorCode: Int, errorMessage: String) {}
        })
        settle()
        assertTrue("IM login of ${m.id}", done)
    }

    /** Opens the chat page with [id] as the app does, and returns its chat view once loaded. */
    private fun openChat(id: String, name: String): ChatView {
        startChat(app, id, name, StartChatFromSource.UserDetail)
        return find(startNext().window.decorView)
    }

    private fun startNext(): TUIC2CChatActivity {
        val next = shadowOf(app).nextStartedActivity
        assertNotNull("an activity was started", next)
        val type = Class.forName(next.component!!.className).asSubclass(Activity::class.java)
        val activity = Robolectric.buildActivity(type, next).setup().get() as TUIC2CChatActivity
        settle()
        return activity
    }

    private fun send(chat: ChatView, text: String) {
        chat.inputText.setText(text)
        chat.sendButton.performClick()
        settle()
    }

    /** The texts [from] sent to [to], as the IM relay keeps them (asked as the sender, so nothing is marked read). */
    private fun sent(from: Member, to: String): List<String> =
        call("im/messages?peer=$to&count=50", null, im = from).getAsJsonArray("data")
            .map { it.asJsonObject }.filter { it["from"].asString == from.id }.map { it["text"].asString }

    private fun all(v: View): List<View> =
        listOf(v) + if (v is ViewGroup) (0 until v.childCount).flatMap { all(v.getChildAt(it)) } else emptyList()

    private inline fun <reified T : View> find(root: View): T = all(root).filterIsInstance<T>().first()

    /** Lets the app's coroutines, IM callbacks and network calls finish, running the main thread's work meanwhile. */
    private fun settle() {
        repeat(20) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(100)
        }
    }
}
