package com.wq.bdxq.widgets

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.NumberPicker
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.wq.bdxq.R
import com.wq.bdxq.widgets.roundView.RoundImageView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog

/** The shared widgets: loading dialog, picker, round image, drawable text. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun loadingDialogShowsAndHidesUnderEachName() {
        LoadingDialogFragment.helper.show(activity)
        idle()
        assertTrue(LoadingDialogFragment.current!!.dialog!!.isShowing)
        LoadingDialogFragment.hide()
        idle()
        assertNull(LoadingDialogFragment.current)
        assertNull(activity.supportFragmentManager.findFragmentByTag("LoadingDialogFragment"))
        LoadingDialogFragment.showLoading(activity)
        idle()
        val shown = LoadingDialogFragment.current!!
        LoadingDialogFragment.helper.dismiss()
        idle()
        assertFalse(shown.isAdded)
    }

    @Test
    fun singleListPickerReturnsTheChosenRow() {
        var chosen = -1
        activity.pickerSingleList()(null, listOf("a", "b", "c"), "b") { chosen = it }
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = find<NumberPicker>(root).first()
        assertEquals(1, wheel.value)
        wheel.value = 2
        find<TextView>(root).first { it.text == "确定" }.performClick()
        assertEquals(2, chosen)
    }

    @Test
    fun roundImageClipsItsCorners() {
        val view = RoundImageView(activity)
        view.setImageDrawable(ColorDrawable(Color.RED))
        view.setRadius(50)
        view.measure(View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        view.layout(0, 0, 100, 100)
        val bitmap = Bitmap.createBitmap(100, 100, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        assertEquals(Color.RED, bitmap.getPixel(50, 50))
        assertEquals(0, Color.alpha(bitmap.getPixel(2, 2)))
        assertEquals(0, Color.alpha(bitmap.getPixel(97, 97)))
    }

    @Test
    fun drawableTextSizesItsDrawable() {
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(R.attr.leftDrawable, "@mipmap/ic_location")
            .addAttribute(R.attr.leftDrawableWidth, "20px")
            .addAttribute(R.attr.leftDrawableHeight, "10px")
            .build()
        val left = DrawableTextView(activity, attrs).compoundDrawables[0]
        assertNotNull(left)
        assertEquals(20, left.bounds.width())
        assertEquals(10, left.bounds.height())
    }

    private inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
