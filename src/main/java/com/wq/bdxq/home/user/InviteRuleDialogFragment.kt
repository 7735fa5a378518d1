/*
 * Shows the invite rules as a dialog whose only control, the close button, dismisses it.
 */
package com.wq.bdxq.home.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import app.binding.FragmentInviteRuleDialogBinding

/**
 * The invite rules picture; the close button dismisses it.
 */
class InviteRuleDialogFragment : DialogFragment() {
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the layout's own shape show instead of the default
        // dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container, because the dialog adds the returned root
        // itself.
        val binding = FragmentInviteRuleDialogBinding.inflate(inflater, container, false)
        binding.closeBtn.setOnClickListener { dismiss() }
        return binding.root
    }
}
