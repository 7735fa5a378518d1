/*
 * Builds bottom-anchored wheel pickers from the pickerview library for age, date, height, weight,
 * province with city, and any string list. Each FragmentActivity extension returns a lambda
 * instead of showing anything. Every call of that lambda builds a new picker, passes it through
 * showPicker for bottom placement, hides the soft keyboard, loads the wheel data, preselects an
 * entry and shows it bound to the passed view. Nothing is kept between calls, so a lambda can be
 * stored and called again. Number pickers turn the chosen index back into the value; the other
 * option pickers hand raw indexes to the listener.
 */
package com.wq.bdxq.widgets

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.bigkoo.pickerview.builder.OptionsPickerBuilder
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.view.BasePickerView
import com.wq.bdxq.R
import com.wq.bdxq.data.local.Province
import java.util.Calendar
import java.util.Date

// Shows the picker dialog anchored at the bottom of the screen
fun showPicker(picker: BasePickerView) {
    // Nothing below runs when getDialog() returns null. The picker is then shown with its own defaults.
    picker.apply {
        val mDialog = dialog
        if (mDialog != null) {
            // Full width, wrapped height and Gravity.BOTTOM pin the picker content to the bottom
            // of the dialog's container, and the zeroed side margins make it span edge to edge.
            val mLayoutParams: FrameLayout.LayoutParams = FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
                Gravity.BOTTOM)
            mLayoutParams.run {
                leftMargin = 0
                rightMargin = 0
            }
            // Together these let a tap outside the dialog or the back key dismiss it.
            mDialog.setCanceledOnTouchOutside(true)
            mDialog.setCancelable(true)
            dialogContainerLayout.layoutParams = mLayoutParams
            val mWindow = mDialog.window
            if (mWindow != null) {
                // The window slides in and out with the library's animation style and sits at the
                // bottom. It dims what lies behind by an amount of 0.3, where 0 is none and 1 is
                // full, and is flagged to draw the system bar backgrounds.
                mWindow.run {
                    addFlags(WindowManager.LayoutParams.FLAG_WATCH_OUTSIDE_TOUCH)
                    setWindowAnimations(com.bigkoo.pickerview.R.style.picker_view_slide_anim)
                    setGravity(Gravity.BOTTOM)
                    setDimAmount(0.3f)
                    addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                }
            }
        }
    }
}

/**
 * Offers ages 18 through 45, which is 28 entries because until excludes 46. The listener gets the
 * age itself, looked up by wheel index, so index 0 gives 18.
 */
fun FragmentActivity.pickerAge(): (view: View?, selectedAge: Int, listener: (Int) -> Unit) -> Unit {
    return { view: View?, selectedAge: Int, listener: (Int) -> Unit ->
        val dataList = buildList {
            (18 until 46).forEach { value -> add(value) }
        }
        // This styling chain is repeated in all six pickers of this file, so any change in look
        // has to be made in each of them.
        val pvOptions = OptionsPickerBuilder(
            this) { options1: Int, option2: Int, options3: Int, v: View? ->
            listener(dataList[options1])
        }.isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build<String>()
        // showPicker runs after build and before show, so its dialog settings are in place when
        // the picker appears.
        showPicker(pvOptions)

        // Closes any soft keyboard open on this activity's window before the picker opens.
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        // Wheel labels are plain numbers such as "25"; the listener still receives the Int from
        // dataList, not these strings.
        val pvOptionsData = dataList.map { value -> value.toString() }
        pvOptions.setPicker(pvOptionsData)
        // The index is the age minus the first entry. For example, 25 gives 25 - 18 = 7, which
        // points back to 25 in dataList; only ages 18 to 45 land inside the list.
        pvOptions.setSelectOptions(selectedAge - 18)
        pvOptions.show(view)
    }
}

/**
 * Shows year, month and day wheels and passes the confirmed Date, along with the view the library
 * reports, to the listener.
 */
fun FragmentActivity.pickerDate(): (View?, (Date, View) -> Unit) -> Unit {
    return { view: View?, listener: (Date, View) -> Unit ->
        val startDate = Calendar.getInstance()
        // Kotlin's indexed set calls Calendar.set(year, month, day), and months are zero-based, so
        // the earliest choice is year 1960, month 0 (January), day 1. Time-of-day fields keep the
        // current time.
        startDate[1960, 0] = 1

        val endDate = Calendar.getInstance()
        // The range ends at month 11 (December), day 31 of the current year minus 19. With a
        // current year Y, the last selectable year is Y - 19.
        endDate[Calendar.getInstance()[Calendar.YEAR] - 19, 11] = 31

        val mSelectedDate = Calendar.getInstance()
        // Preselects year 1994, month index 6 (July), day 15. This lies inside the range only
        // while the current year minus 19 is at least 1994, that is, from a current year of 2013.
        mSelectedDate[1994, 6] = 15
        // setType's six flags stand for year, month, day, hour, minute and second in that order,
        // so only the three date wheels are shown.
        val pvTime = TimePickerBuilder(
            this
        ) { date, v ->
            listener(date, v)
        }
            .setType(
                booleanArrayOf(
                    true,
                    true,
                    true,
                    false,
                    false,
                    false
                )
            )
            .isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setRangDate(
                startDate,
                endDate
            )
            .setDate(mSelectedDate)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build()
        // No data loading or preselection follows here; the range and starting date both come from
        // the builder.
        showPicker(pvTime)
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        pvTime.show(view)
    }
}

/**
 * Heights run from 140 to 200 (61 entries). The listener gets the chosen number, not its label.
 */
fun FragmentActivity.pickerHeight(): (view: View?, selectedHeight: Int, listener: (Int) -> Unit) -> Unit {
    return { view: View?, selectedHeight: Int, listener: (Int) -> Unit ->
        val dataList = buildList {
            (140 until 201).forEach { value -> add(value) }
        }
        val pvOptions = OptionsPickerBuilder(
            this) { options1: Int, option2: Int, options3: Int, v: View? ->
            listener(dataList[options1])
        }.isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build<String>()
        showPicker(pvOptions)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        // Labels carry a "CM" suffix, so 170 shows as "170CM".
        val pvOptionsData = dataList.map { value -> value.toString() + "CM" }
        pvOptions.setPicker(pvOptionsData)
        // For example, 170 maps to index 170 - 140 = 30; only 140 to 200 land inside the list.
        pvOptions.setSelectOptions(selectedHeight - 140)
        pvOptions.show(view)
    }
}

/**
 * Shows two linked wheels, provinces and the cities of the chosen province. It reports the pair of
 * indexes rather than names, so the caller resolves them against the same provinces list.
 */
fun FragmentActivity.pickerProvinceCity(): (View?, List<Province>, String, String, (Int, Int) -> Unit) -> Unit {
    return { view: View?, provinces: List<Province>, province: String, city: String, listener: (Int, Int) -> Unit ->
        val pvOptions = OptionsPickerBuilder(
            this
        ) { options1: Int, option2: Int, options3: Int, v: View? ->
            listener(options1, option2)
        }.isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build<String>()
        showPicker(pvOptions)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        val pvOptionsData1 = provinces.map { value -> value.name }
        // City lists run parallel to the province list: entry i holds the city names of
        // provinces[i], which is the shape a linked second wheel reads.
        val pvOptionsData2 = provinces.map { item -> item.city.map { it.name } }
        pvOptions.setPicker(pvOptionsData1, pvOptionsData2)
        // indexOf gives -1 for a missing name and the first match among duplicates. Cities are
        // searched only for a found province, and either kind of miss falls back to index 0 below.
        val provinceIndex = pvOptionsData1.indexOf(province)
        var cityIndex = 0
        if (provinceIndex >= 0) {
            cityIndex = pvOptionsData2[provinceIndex].indexOf(city)
        }
        pvOptions.setSelectOptions(
            if (provinceIndex < 0) {
                0
            } else provinceIndex,
            if (cityIndex < 0) {
                0
            } else cityIndex,
        )
        pvOptions.show(view)
    }
}

/**
 * Shows one wheel of the given strings and reports the chosen index to the listener.
 */
fun FragmentActivity.pickerSingleList(): (View?, List<String>, String, (Int) -> Unit) -> Unit {
    return { view: View?, something: List<String>, defaultValue: String, listener: (Int) -> Unit ->
        val pvOptions = OptionsPickerBuilder(
            this) { options1: Int, option2: Int, options3: Int, v: View? ->
            listener(options1)
        }.isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build<String>()
        showPicker(pvOptions)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        pvOptions.setPicker(something)
        // indexOf picks the first equal entry. A defaultValue absent from the list yields -1,
        // which is handed to setSelectOptions unchanged.
        pvOptions.setSelectOptions(something.indexOf(defaultValue))
        pvOptions.show(view)
    }
}

/**
 * Weights run from 40 to 100 (61 entries) with "KG" labels. The parameter named selectedHeight
 * carries the value to preselect.
 */
fun FragmentActivity.pickerWeight(): (view: View?, selectedHeight: Int, listener: (Int) -> Unit) -> Unit {
    return { view: View?, selectedHeight: Int, listener: (Int) -> Unit ->
        val dataList = buildList {
            (40 until 101).forEach { value -> add(value) }
        }
        val pvOptions = OptionsPickerBuilder(
            this) { options1: Int, option2: Int, options3: Int, v: View? ->
            listener(dataList[options1])
        }.isDialog(true)
            .setItemVisibleCount(6)
            .setLineSpacingMultiplier(3f)
            .setBgColor(Color.parseColor("#FFFFFDFD"))
            .setTitleBgColor(0)
            .setCancelColor(resources.getColor(R.color.text_color_gray))
            .setSubmitColor(resources.getColor(R.color.text_color_main))
            .setTextColorCenter(Color.BLACK)
            .setContentTextSize(16)
            .setSubCalSize(16)
            .setOutSideCancelable(true)
            .isAlphaGradient(true)
            .setOutSideColor(resources.getColor(R.color.text_color_gray))
            .build<String>()
        showPicker(pvOptions)

        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(window.decorView.windowToken, 0)
        val pvOptionsData = dataList.map { value -> value.toString() + "KG" }
        pvOptions.setPicker(pvOptionsData)
        // For example, 60 maps to index 60 - 40 = 20, and dataList turns that index back into 60
        // on confirm.
        pvOptions.setSelectOptions(selectedHeight - 40)
        pvOptions.show(view)
    }
}
