package com.wq.bdxq.utils

import android.graphics.Bitmap
import android.os.Looper
import com.google.zxing.BinaryBitmap
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.rules.TemporaryFolder
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.time.Duration
import java.util.Calendar
import java.util.Date
import java.util.TimeZone

/** The shared helpers' rules: dates, checks, QR codes, countdowns, push payloads. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class UtilsTest {
    @get:Rule
    val tmp = TemporaryFolder()

    @Test
    fun datesAreFormattedAndCompared() {
        val cal = Calendar.getInstance().apply { clear(); set(1994, Calendar.JULY, 15, 21, 5) }
        assertEquals("1994-07-15", formatDate(cal.time))
        assertEquals("1994-07-15", formatDate(Date(cal.timeInMillis)))
        assertEquals("07-15 21:05", formatMonthDayTime(cal.timeInMillis))
        val tz = TimeZone.getDefault()
        assertTrue(isSameDay(cal.timeInMillis, cal.timeInMillis + 60_000, tz))
        assertFalse(isSameDay(cal.timeInMillis, cal.timeInMillis + 3 * 3_600_000, tz))
    }

    @Test
    fun ageCountsOnlyPassedBirthdays() {
        val today = Calendar.getInstance()
        val twentyToday = Calendar.getInstance().apply { add(Calendar.YEAR, -20) }
        val twentyTomorrow = Calendar.getInstance().apply { add(Calendar.YEAR, -20); add(Calendar.DAY_OF_YEAR, 1) }
        assertEquals(20, calculateAge(formatDate(twentyToday.time)))
        assertEquals(19, calculateAge(formatDate(twentyTomorrow.time)))
        assertEquals(0, calculateAge(""))
        assertEquals(0, calculateAge("not a date"))
        assertEquals(0, calculateAge(formatDate(today.time)))
    }

    @Test
    fun phoneAndWechatChecks() {
        val valid = getPhoneNumValidator()
        assertTrue(valid("13812345678"))
        assertTrue(valid("138 1234 5678"))
        assertFalse(valid("12812345678"))
        assertFalse(valid("1381234567"))
        assertFalse(valid(""))
        assertTrue(validateWechatId("wx_abc-123"))
        assertFalse(validateWechatId("1abcdef"))
        assertEquals("微信号需为6-20位字母、数字、下划线或减号，且以字母开头", ShadowToast.getTextOfLatestToast())
        assertFalse(validateWechatId(""))
        assertEquals("请输入微信号", ShadowToast.getTextOfLatestToast())
        assertEquals("", nullToEmpty(null))
    }

    @Test
    fun qrCodeReadsBackAsTheText() {
        val url = "http://127.0.0.1:8765/invite?code=AB12"
        val bitmap = generateQrCode(url, 200, 200)!!
        assertEquals(200, bitmap.width)
        val pixels = IntArray(200 * 200).also { bitmap.getPixels(it, 0, 200, 0, 0, 200, 200) }
        val read = QRCodeReader().decode(BinaryBitmap(HybridBinarizer(RGBLuminanceSource(200, 200, pixels))))
        assertEquals(url, read.text)
        assertNull(generateQrCode("", 200, 200))
        assertTrue(bitmap.bitmapToPngBytes().size > 8)
    }

    @Test
    fun sharingFailsWithoutWechat() {
        assertFalse(shareBitmapToWechat(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888), 0))
    }

    @Test
    fun countdownTicksFinishesAndResets() {
        val ticks = mutableListOf<Int>()
        var finished = 0
        val helper = CountDownHelper(3, 1)
        helper.setCallback(object : CountDownHelper.Callback {
            override fun onTick(secondsUntilFinished: Int) { ticks += secondsUntilFinished }
            override fun onFinish() { finished++ }
        })
        helper.start()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4))
        assertEquals(3, ticks.first())
        assertEquals(1, finished)
        helper.reset(2)
        helper.cancel()
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3))
        assertEquals(1, finished)
    }

    @Test
    fun pushPayloadNamesTheChat() {
        val m = OfflineMessageParser.parseFromString("""{"entity":{"action":1,"chatType":1,"sender":"u42","nickname":"Ann"}}""")!!
        assertEquals("u42", m.chatId)
        assertEquals("Ann", m.chatName)
        assertEquals(1, m.chatType)
        assertNull(OfflineMessageParser.parseFromString("not json"))
        assertNull(OfflineMessageParser.parseFromString("""{"action":1}"""))
    }
}
