/*
 * Shows a modal alert whose message, title, button labels, visibility flags and styling come from
 * a Bundle filled by showAlert. showAlert puts every option into the fragment's arguments, sets
 * the listener straight on the instance, and shows it. onCreateDialog clears the window
 * background, onCreateView inflates the binding, and onViewCreated reads each argument back into
 * the views. A button click dismisses the dialog first and then notifies ButtonListener.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import app.binding.MyAlertDialogBinding
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.utils.TextLayoutUtils
import com.wq.bdxq.utils.ViewHelper

open class AlertDialogFragment : DialogFragment () {
    lateinit var binding:MyAlertDialogBinding
    /**
     * Kept only on this instance and not in the arguments Bundle, so a callback exists only when
     * showAlert set it.
     */
    var listener:ButtonListener?=null

    /**
     * Dismisses before calling onCancel, so the listener runs once the dialog is already closing.
     */
    private fun onCancelClicked(view: View) {
        dismiss()
        listener?.onCancel()
    }

    private fun onConfirmClicked(view: View) {
        dismiss()
        listener?.onConfirm()
    }

    /**
     * Only closes the dialog; neither listener method is called for the close button.
     */
    private fun onCloseClicked(view: View) {
        dismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // A transparent window background lets the inflated layout draw its own shape instead of
        // the default dialog frame.
        dialog.window?.let { it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT)) }
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = MyAlertDialogBinding.inflate(inflater, container, false)
        // With isCancelable false, a back press or a tap outside does not dismiss the dialog, so
        // only the cancel, confirm or close buttons close it.
        isCancelable = false
        return binding.root
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // These defaults of true match showAlert's defaults.
        val showConfirm = requireArguments().getBoolean("showConfirm", true)
        val showCancel = requireArguments().getBoolean("showCancel", true)
        binding.message.text = requireArguments().getCharSequence("message")

        // LinkMovementMethod makes clickable spans in the message respond to taps, and a highlight
        // color of 0 stops a pressed link from being tinted.
        binding.message.movementMethod = LinkMovementMethod.getInstance()
        binding.message.highlightColor = 0

        binding.message.gravity = requireArguments().getInt("messageGravity")

        // When TextLayoutUtils reports 8 or more lines for the message with a 300dp argument, the
        // scrollbar stays drawn instead of fading.
        if (TextLayoutUtils.getLimitedLineCount(binding.message, ViewHelper.dpToPx(DemoApplication.instance,300f)) >= 8){
            binding.message.setScrollbarFadingEnabled(false)
            binding.message.setPadding(0,0,ViewHelper.dpToPx(DemoApplication.instance,2f),0)
        }
        binding.cancel.setOnClickListener(::onCancelClicked)
        binding.cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        binding.cancel.text = requireArguments().getString("cancelText")
        binding.cancel.setTextColor(requireArguments().getInt("cancelTextColor"))
        binding.confirm.setOnClickListener(::onConfirmClicked)
        binding.confirm.visibility = if (showConfirm) View.VISIBLE else View.GONE
        binding.confirm.text = requireArguments().getString("confirmText")
        binding.title.text = requireArguments().getString("titleText")
        binding.btnClose.visibility =
            if (requireArguments().getBoolean("showClose", false)) View.VISIBLE else View.GONE
        binding.btnClose.setOnClickListener(::onCloseClicked)

//        设置取消按钮style
        val cancelBg = requireArguments().getInt("cancelBg",0)
        // A cancelBg of 0 means no custom background. For example, the default cancelBg = 0 gives
        // padding of 25, 30, 25, 10 dp, while a drawable id gives 25, 30, 25, 30 dp.
        if (cancelBg != 0){
            binding.cancel.setBackgroundResource(cancelBg)
            binding.contentLayout.setPadding(ViewHelper.dpToPx(DemoApplication.instance,25f),ViewHelper.dpToPx(DemoApplication.instance,30f),
                ViewHelper.dpToPx(DemoApplication.instance,25f),ViewHelper.dpToPx(DemoApplication.instance,30f))
        }else{
            binding.contentLayout.setPadding(ViewHelper.dpToPx(DemoApplication.instance,25f),ViewHelper.dpToPx(DemoApplication.instance,30f),
                ViewHelper.dpToPx(DemoApplication.instance,25f),ViewHelper.dpToPx(DemoApplication.instance,10f))
        }
//        设置子信息
        binding.subInfoLayout.visibility = if (requireArguments().getBoolean("showSubInfo", false)) View.VISIBLE else View.GONE
        binding.subInfo.text = requireArguments().getString("subInfo")
//        设置标题
        binding.title.visibility = if (requireArguments().getBoolean("hideTitle",false)) View.GONE else View.VISIBLE
    }


    companion object {
        /**
         * The parameter named context is the FragmentManager passed to show. Each option is stored
         * under the same key that onViewCreated reads.
         */
        fun showAlert(
            context: FragmentManager,
            msg: CharSequence,
            listener: ButtonListener? = null,
            confirmText: String = "确定",
            cancelText: String = "取消",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            titleText: String = "提示",
            showClose: Boolean = false,
            cancelBg:Int = 0,
            cancelTextColor:Int = Color.parseColor("#80000000"),
            subInfo:String = "",
            showSubInfo:Boolean = false,
            messageGravity:Int = Gravity.CENTER,
            hideTitle:Boolean = false
        ) {
            val fragment = AlertDialogFragment()
            fragment.listener = listener
            val  args = Bundle().apply {
                putCharSequence("message", msg)
                putString("confirmText", confirmText)
                putString("cancelText", cancelText)
                putBoolean("showConfirm", showConfirm)
                putBoolean("showCancel", showCancel)
                putString("titleText", titleText)
                putBoolean("showClose", showClose)
                putInt("cancelBg",cancelBg)
                putInt("cancelTextColor",cancelTextColor)
                putString("subInfo",subInfo)
                putBoolean("showSubInfo",showSubInfo)
                putInt("messageGravity",messageGravity)
                putBoolean("hideTitle",hideTitle)
            }
            fragment.arguments = args
            // The dialog is added under the tag "MyAlertDialogFragment".
            fragment.show(context, "MyAlertDialogFragment")
        }
    }

    /**
     * The confirm button calls onConfirm and the cancel button calls onCancel.
     */
    interface ButtonListener {
        fun onConfirm()
        fun onCancel()
    }

}
