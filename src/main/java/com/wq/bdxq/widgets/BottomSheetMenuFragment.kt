/*
 * Shows a bottom sheet menu with one row per title in a serialized item array, with an optional
 * trailing cancel row. showMenu stores the array and the showCancel flag in the arguments and
 * shows the sheet. onCreateView reads the arguments and appends the cancel item, and onViewCreated
 * builds the rows and dividers into linearLayout. Each row click dismisses the sheet, then reports
 * through ResultCallback: onResult gets the row's index, or cancel is called for the cancel row.
 * The listener is read only when a row is clicked, so setting it after showMenu returns still
 * takes effect.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import app.binding.FragmentBottomSheetBinding
import app.binding.ItemBottomSheetBinding
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper

class BottomSheetMenuFragment() : BottomSheetDialogFragment() {
    /**
     * After onCreateView, this also holds the appended cancel item.
     */
    lateinit var items:Array<BottomSheetDialogItem>
    lateinit var binding: FragmentBottomSheetBinding
    private var showCancel = true

    private var listener:ResultCallback?=null

    /**
     * Sets the row callback and returns this fragment, so it chains on showMenu's result.
     */
    fun setListener(listener: ResultCallback?): BottomSheetMenuFragment {
        this.listener = listener
        return this
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        return dialog
    }

    /**
     * The sheet uses the custom_dialog2 style instead of the default bottom sheet theme.
     */
    override fun getTheme(): Int = R.style.custom_dialog2

    override fun onCreateView(inflater: LayoutInflater,
                              container: ViewGroup?,
                              savedInstanceState: Bundle?): View? {
        // The argument is cast to Array<BottomSheetDialogItem> without a check.
        items =  requireArguments().getSerializable("items") as Array<BottomSheetDialogItem>
        showCancel = requireArguments().getBoolean("showCancel",true)
        if (showCancel){
            // The cancel item is appended at the end, so the caller's items keep indices 0 to n-1
            // in onResult.
            items += BottomSheetDialogItem("取消")
        }
        binding = FragmentBottomSheetBinding.inflate(inflater, container,false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        for (i in items.indices) {
            // Passing true attaches the row to linearLayout at once, so a divider added afterwards
            // is placed below it.
            val itemBinding = ItemBottomSheetBinding.inflate(layoutInflater,binding.linearLayout,true)
            itemBinding.title.text = items[i].title
            // Every row except the last gets a divider below it; every row except cancel reports its index. The divider
            // before the last row is 5dp; the others are 1dp. For 3 items plus cancel, that gives
            // 1dp, 1dp, then 5dp.
            if(i < items.size -1){
                val view =  View(requireContext()).apply {
                    setBackgroundColor(resources.getColor(R.color.divider_color_light_gray))
                    // the divider before the last item is a thicker gray gap
                    var height = ViewHelper.dpToPx(requireContext(), 1f)
                    if (i == items.size - 2){
                        height = ViewHelper.dpToPx(requireContext(), 5f)
                        setBackgroundColor(Color.parseColor("#FFF5F6F9"))
                    }
                    layoutParams = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, height)
                }
                binding.linearLayout.addView(view,view.layoutParams)
                itemBinding.root.setOnClickListener{
                    onItemClicked(i,it)
                }
            }
            // For example, two items with showCancel give a size of 3: rows 0 and 1 got
            // onItemClicked above, and row 2 is grey and calls cancel. Without cancel, the last
            // row gets no handler above, so the else branch gives it onItemClicked.
            if(showCancel){
                if (i == items.size -1){
                    itemBinding.title.setTextColor(resources.getColor(R.color.text_color_gray))
                    itemBinding.root.setOnClickListener {
                        dismiss()
                        listener?.cancel()
                    }
                }
            } else if (i == items.size - 1) {
                itemBinding.root.setOnClickListener {
                    onItemClicked(i, it)
                }
            }
        }
    }

    /**
     * Dismisses before onResult, and the index is the row's position in items.
     */
    private fun onItemClicked(index: Int,view: View) {
        dismiss()
        listener?.onResult(index)
    }

    companion object {
        /**
         * Returns the shown fragment, so setListener can be chained on the result. It is added
         * under the tag "MyBottomSheetDialogFragment".
         */
        fun showMenu(fm: FragmentManager, items: Array<BottomSheetDialogItem>,showCancel:Boolean =  true):BottomSheetMenuFragment{
            val bsdf = BottomSheetMenuFragment()
            val args = Bundle().apply {
                putSerializable("items", items)
                putBoolean("showCancel",showCancel)
            }
            bsdf.arguments = args

            bsdf.show(fm,"MyBottomSheetDialogFragment")
            return bsdf
        }
    }
}
