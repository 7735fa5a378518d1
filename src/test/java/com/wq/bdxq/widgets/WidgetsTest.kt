/*
 * A Robolectric test, with native graphics, of the single-list picker: it opens the picker on a
 * bare AppCompatActivity, finds the wheel in the latest dialog, checks that the wheel starts on
 * the preselected row, moves it and confirms.
 */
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

/** The shared widgets: the pickers the profile screens use. */
@RunWith(org.robolectric.RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class WidgetsTest {
    /**
     * JUnit makes a new instance for each test, so each test gets its own activity.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun singleListPickerReturnsTheChosenRow() {
        var chosen = -1
        // "b" is preselected, so the wheel should start at index 1; the callback receives the
        // index of the chosen row.
        activity.pickerSingleList()(null, listOf("a", "b", "c"), "b") { chosen = it }
        // Runs the main looper so that the dialog is actually shown before it is searched.
        idle()
        val root = ShadowDialog.getLatestDialog().window!!.decorView
        val wheel = find<NumberPicker>(root).first()
        assertEquals(1, wheel.value)
        // Index 2 is "c", so confirming must report 2.
        wheel.value = 2
        find<TextView>(root).first { it.text == "确定" }.performClick()
        assertEquals(2, chosen)
    }

    private inline fun <reified T : View> find(view: View): List<T> = all(view).filterIsInstance<T>()

    /**
     * The view followed by all its descendants, parents before children.
     */
    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()
}
