package com.wq.bdxq.home.user

import com.wq.bdxq.TestServer
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.ModifyUserInfoActivity
import com.wq.bdxq.widgets.AlertDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import stubserver.StubServer
import java.io.File
import java.net.URI
import java.time.Duration
import kotlin.random.Random

/**
 * My page jobs of issue 14 (profile, album, invites, cash-out, logout, youth mode), each as a new
 * member of the stub server.
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h720dp-xhdpi")
class MyPageTest {
    private val app get() = RuntimeEnvironment.getApplication()

    companion object {
        private val base get() = TestServer.base
    }

    private fun settle(n: Int = 20) = repeat(n) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
        Thread.sleep(100)
    }

    /** Signs a new member in (one-tap) and stores the session as the app does. */
    private fun login(phone: String = "137" + Random.nextInt(10000000, 99999999), invite: String = "") = runBlocking {
        base
        val d = app.api.login(Api.LoginData(1, null, 1, phone, "onekey:$phone", invite, "test")).data!!
        app.tokenStore.updateData { it.toBuilder().setToken(d.token).setMemberId(d.memberId).setTencentIMUserSig(d.tencentIMUserSig).build() }
        LoginUtil.fetchLoginInfo(app)
        phone
    }

    private fun next(): Intent? = shadowOf(app).nextStartedActivity

    @Test fun profileEditIsSaved() {
        login()
        runBlocking { app.api.updatePersonalInformation(Api.PersonalInformation("1", "旧名", "", "", 1700, 60000, 1, 25)) }
        runBlocking { LoginUtil.fetchLoginInfo(app) }
        val a = Robolectric.buildActivity(ModifyUserInfoActivity::class.java, Intent().putExtra("edit", true)).setup().get()
        settle()
        a.findViewById<EditText>(R.id.nickName)!!.setText("新名字")
        a.findViewById<View>(R.id.right_btn_text)!!.performClick()
        settle()
        assertEquals("新名字", runBlocking { app.userInfoFlow.first().nickName })
    }

    @Test fun albumAddsPhoto() {
        login()
        val a = Robolectric.buildActivity(PhotoAlbumSettingActivity::class.java).setup().get()
        settle()
        val rv = a.findViewById<RecyclerView>(R.id.recycler_view)!!
        rv.measure(1000, 2000); rv.layout(0, 0, 1000, 2000)
        rv.findViewHolderForAdapterPosition(rv.adapter!!.itemCount - 1)!!.itemView.performClick()
        val pick = shadowOf(a).nextStartedActivityForResult
        val f = File(app.cacheDir, "album.jpg")
        f.outputStream().use { Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val m = LocalMedia().apply { path = f.path; realPath = f.path; mimeType = "image/jpeg"; width = 20; height = 20; size = f.length() }
        shadowOf(a).receiveResult(pick.intent, Activity.RESULT_OK, PictureSelector.putIntentResult(listOf(m)))
        settle(40)
        assertEquals(1, runBlocking { app.userInfoFlow.first().photoAlbumCount })
        assertEquals(2, rv.adapter!!.itemCount)
    }

    @Test fun invitesListServerRecords() {
        val me = login()
        val code = runBlocking { app.api.getMyInviteInfo().data!!.url.substringAfter("code=") }
        login(invite = code)
        login(me)
        val a = Robolectric.buildActivity(InviteActivity2::class.java).setup().get()
        settle()
        assertEquals("1", a.findViewById<TextView>(R.id.invite_num)!!.text.toString())
        a.findViewById<View>(R.id.ll_invite_count)!!.performClick()
        val r = Robolectric.buildActivity(InviteRecordActivity::class.java, next()).setup().get()
        settle()
        assertEquals(1, r.findViewById<RecyclerView>(R.id.recycler_view)!!.adapter!!.itemCount)
        a.findViewById<View>(R.id.ll_invite_got)!!.performClick()
        assertEquals(CashOutActivity::class.java.name, next()!!.component!!.className)
    }

    @Test fun cashOutBelowMinimumIsRefused() {
        login()
        val a = Robolectric.buildActivity(CashOutActivity::class.java).setup().get()
        settle()
        a.binding.account.setText("a@b.cn")
        a.binding.nameEt.setText("张三")
        a.binding.cashOutBtn.performClick()
        settle(3)
        assertTrue(ShadowToast.getTextOfLatestToast() in listOf("余额不足", "满200元才可以提现"))
        assertTrue(runBlocking { app.api.getAllWithdrawList(1, 20).data!!.list.isEmpty() })
    }

    @Test fun logoutReturnsToLogin() {
        login()
        val a = Robolectric.buildActivity(SettingActivity::class.java).setup().get()
        a.findViewById<View>(R.id.logout)!!.performClick()
        settle(3)
        a.supportFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().first().binding.confirm.performClick()
        settle()
        val started = generateSequence { next() }.map { it.component?.className }.toList()
        assertTrue(started.toString(), started.any { it!!.endsWith("BootLoginActivity") })
    }

    @Test fun youthModeLocksAndRefusesWrongPassword() {
        login()
        val b = Bundle().apply { putInt("mode", YongerSettingMode.confirm.code); putString("value", "1234") }
        val a = Robolectric.buildActivity(YongerSettingActivity::class.java, Intent().putExtra("bundle", b)).setup().get()
        a.findViewById<EditText>(R.id.et_verification)!!.setText("1234")
        a.findViewById<View>(R.id.next_button)!!.performClick()
        settle()
        val lock = generateSequence { next() }.first { it.component?.className == YongerActivity::class.java.name }
        val y = Robolectric.buildActivity(YongerActivity::class.java, lock).setup().get()
        y.findViewById<View>(R.id.next)!!.performClick()
        val s = Robolectric.buildActivity(YongerSettingActivity::class.java, next()).setup().get()
        s.findViewById<EditText>(R.id.et_verification)!!.setText("0000")
        s.findViewById<View>(R.id.next_button)!!.performClick()
        settle()
        assertEquals("密码错误", ShadowToast.getTextOfLatestToast())
    }
}
