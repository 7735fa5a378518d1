/*
 * Shows a non-cancellable text input dialog and hands accepted text to an optional listener. Its
 * labels, buttons and validation come from fragment arguments. The companion's show packs every
 * option into a Bundle, attaches the listener and shows the fragment. onViewCreated reads the same
 * keys back, so a key renamed on one side must be renamed on the other. Confirm is accepted only
 * when the text reaches minTextLength; otherwise the tips string is toasted and the dialog stays
 * open. About a second after the view is created, the input takes focus and the soft keyboard is
 * requested.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.DialogFragment
import com.wq.bdxq.utils.ViewHelper
import app.binding.DialogInputBinding

class InputDialogFragment : DialogFragment() {

    interface InputDialogListener {
        fun onConfirm(text: String)
        fun onCancel()
    }

    private lateinit var binding: DialogInputBinding
    private var listener: InputDialogListener? = null
    /**
     * Copied from the arguments in onViewCreated; a value of 0 lets any text, including empty
     * text, pass confirm.
     */
    private var minTextLength: Int = 0
    private var tips: String = ""

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DialogInputBinding.inflate(inflater, container, false)
        // Disables back-press and outside-touch dismissal, leaving confirm, cancel and close as
        // the only exits.
        this.isCancelable = false
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        minTextLength = requireArguments().getInt("minTextLength")
        tips = requireArguments().getString("tips", "")
        // These defaults apply only when the key is absent, because show writes every one of these
        // keys.
        val showConfirm = requireArguments().getBoolean("showConfirm", true)
        val showCancel = requireArguments().getBoolean("showCancel", true)
        binding.cancelText.setOnClickListener(::onCancelClicked)
        binding.cancelText.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.cancelText.text = requireArguments().getString("cancelText")
        // Read without a default, so a missing key gives 0, which is a fully transparent color.
        binding.cancelText.setTextColor(requireArguments().getInt("cancelTextColor"))
        binding.confirmText.setOnClickListener(::onConfirmClicked)
        binding.confirmText.visibility = if (showConfirm) View.VISIBLE else View.GONE
        binding.confirmText.text = requireArguments().getString("confirmText")
        binding.titleText.text = requireArguments().getString("titleText")
        binding.messageInput.hint = requireArguments().getCharSequence("hint")
        binding.closeButton.visibility =
            if (requireArguments().getBoolean("showClose", false)) View.VISIBLE else View.GONE
        binding.closeButton.setOnClickListener(::onCloseClicked)
        val cancelBg = requireArguments().getInt("cancelBg", 0)
        // A value of 0 means no background resource was requested, so the layout's own background
        // is kept.
        if (cancelBg != 0) {
            binding.cancelText.setBackgroundResource(cancelBg)
        }
        // Focus the input and open the soft keyboard once the dialog has settled
        binding.titleText.postDelayed({
            binding.messageInput.post {
                binding.messageInput.requestFocus()
                val imm =
                    requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(binding.messageInput, 0)
            }
        }, 1000)
    }

    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.onCancel()
    }

    private fun onConfirmClicked(view: View) {
        // Length counts the characters of the current text; for example, with minTextLength 5,
        // four typed characters show tips and leave the dialog open.
        if (binding.messageInput.text.length < minTextLength) {
            ViewHelper.showToast(tips)
            return;
        }
        dismiss()
        listener?.onConfirm(binding.messageInput.text.toString())
    }

    /**
     * Close dismisses without notifying the listener, unlike cancel.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }


    companion object InputDialogHelper {
        fun show(
            context: FragmentManager,
            hint: CharSequence,
            minTextLength: Int,
            tips: String,
            listener: InputDialogListener? = null,
            confirmText: String = "确定",
            cancelText: String = "取消",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            titleText: String = "提示",
            showClose: Boolean = false,
            cancelBg: Int = 0,
            cancelTextColor: Int = Color.parseColor("#80000000"),
        ) {
            val dialogFragment = InputDialogFragment()
            dialogFragment.listener = listener
            val bundle = Bundle()
            bundle.putCharSequence("hint", hint)
            bundle.putInt("minTextLength", minTextLength)
            bundle.putString("tips", tips)
            bundle.putString("confirmText", confirmText)
            bundle.putString("cancelText", cancelText)
            bundle.putBoolean("showConfirm", showConfirm)
            bundle.putBoolean("showCancel", showCancel)
            bundle.putString("titleText", titleText)
            bundle.putBoolean("showClose", showClose)
            // Passing 0 for cancelBg keeps the layout's background, as checked in onViewCreated.
            bundle.putInt("cancelBg", cancelBg)
            bundle.putInt("cancelTextColor", cancelTextColor)
            dialogFragment.arguments = bundle
            dialogFragment.show(context, "MyAlertDialogFragment")
        }
    }

}
