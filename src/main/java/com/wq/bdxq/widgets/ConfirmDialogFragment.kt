/*
 * Shows a non-cancellable confirmation dialog built from a view binding and reports the user's
 * choice to an optional listener. The companion's show creates the fragment, attaches the listener
 * and shows it on the given FragmentManager. Each click handler dismisses the dialog first; then
 * confirm and cancel call the matching listener method, and close calls nothing.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import app.binding.RealManAuthDialogBinding

class ConfirmDialogFragment : DialogFragment() {

    interface ConfirmDialogListener {
        fun onConfirm()
        fun onCancel()
    }

    private lateinit var binding:RealManAuthDialogBinding
    private var listener: ConfirmDialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout's own shape show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =  RealManAuthDialogBinding.inflate(inflater, container, false)
        // Back press and outside touches cannot dismiss it, so one of the three buttons must be
        // used.
        this.isCancelable = false
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.subInfoLayout.setOnClickListener(::onCancelClicked)
        binding.confirm.setOnClickListener(::onConfirmClicked)
        // Close only dismisses, so the listener hears neither onConfirm nor onCancel in that case.
        binding.btnClose.setOnClickListener(::onCloseClicked)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.onCancel()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onConfirm()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
    }

    companion object ConfirmDialogHelper {
        fun show(
            context: FragmentManager,
            listener: ConfirmDialogListener? = null
        ) {
            val dialogFragment = ConfirmDialogFragment()
            dialogFragment.listener = listener
            dialogFragment.show(context, "MyAlertDialogFragment")
        }
    }

}
