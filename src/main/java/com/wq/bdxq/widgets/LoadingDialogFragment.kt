/*
 * Shows a non-cancellable dialog with a spinning LVCircularRing while work is in progress. The
 * companion holds the shown fragment in current. Its show dismisses any previous one with state
 * loss allowed, then creates and shows a new one, and dismissCurrent closes it. onDestroy clears
 * current only when it still refers to this fragment.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.DialogFragment
import com.ldoublem.loadingviewlib.view.LVCircularRing
import com.wq.bdxq.R

class LoadingDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_loading_dialog, container, false)
        // loadingView is assigned here, so it must not be used before onCreateView runs.
        loadingView = view.findViewById<LVCircularRing>(R.id.loading_view)!!
        loadingView.setBarColor(requireContext().resources.getColor(R.color.text_color_main))
        loadingView.setViewColor(Color.parseColor("#dddddd"))
        loadingView.startAnim(1500)
        return view
    }

    private lateinit var loadingView: LVCircularRing

    override fun onDestroy() {
        super.onDestroy()
        if (current === this) {
            current = null
        }
    }

    companion object LoadingDialogHelper {
        var current: LoadingDialogFragment? = null

        fun dismissCurrent() {
            try {
                // dismissAllowingStateLoss lets this run after the activity has saved its state;
                // anything else thrown is printed and swallowed, so callers never fail here.
                current?.dismissAllowingStateLoss()
            } catch (t: Throwable) {
                t.printStackTrace()
            }

        }

        fun show(context: FragmentActivity) {
            try {
                current?.dismissAllowingStateLoss()
            } catch (t: Throwable) {
                t.printStackTrace()
            }
            current = LoadingDialogFragment()
            current?.show(context.supportFragmentManager, "LoadingDialogFragment")
        }
    }

}
