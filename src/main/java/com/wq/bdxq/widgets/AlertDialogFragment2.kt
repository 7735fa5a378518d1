package com.wq.bdxq.widgets

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentManager
import app.binding.DialogWechatAlertBinding
import com.wq.bdxq.utils.WebActivity

class AlertDialogFragment2 : AlertDialogFragment() {
    lateinit var wechatBinding: DialogWechatAlertBinding
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        wechatBinding = DialogWechatAlertBinding.inflate(inflater, container, false)
        isCancelable = false
        return wechatBinding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val showConfirm = requireArguments().getBoolean("showConfirm", true)
        val showCancel = requireArguments().getBoolean("showCancel", true)
        val payload = this
        // The layout's headline and line below it carry the title and the message.
        wechatBinding.message.text = requireArguments().getString("titleText")
        wechatBinding.message2.text = requireArguments().getCharSequence("message")
        wechatBinding.cancel.setOnClickListener { handleCancelClick(payload, it) }
        wechatBinding.cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        wechatBinding.cancel.text = requireArguments().getString("cancelText")
        wechatBinding.cancel.setTextColor(requireArguments().getInt("cancelTextColor"))
        val cancelBg = requireArguments().getInt("cancelBg", 0)
        if (cancelBg != 0) {
            wechatBinding.cancel.setBackgroundResource(cancelBg)
        }
        wechatBinding.confirm.setOnClickListener { handleConfirmClick(payload, it) }
        wechatBinding.confirm.visibility = if (showConfirm) View.VISIBLE else View.GONE
        wechatBinding.confirm.text = requireArguments().getString("confirmText")
        val showClose = requireArguments().getBoolean("showClose", false)
        wechatBinding.btnClose.visibility = if (showClose) View.VISIBLE else View.GONE
        wechatBinding.btnClose.setOnClickListener { handleCloseClick(payload, it) }
        val showSubInfo = requireArguments().getBoolean("showSubInfo", false)
        wechatBinding.subInfoLayout.visibility = if (showSubInfo) View.VISIBLE else View.GONE
        wechatBinding.subInfo.text = requireArguments().getString("subInfo")



        wechatBinding.vipProtocolClick.setOnClickListener { handleProtocolClick(payload, it) }

    }

    
    private fun handleCancelClick(payload: AlertDialogFragment2, it: View) {
        payload.dismiss()
        val listener = payload.listener
        if (listener != null) {
            listener.onCancel()
        }
    }
    private fun handleConfirmClick(payload: AlertDialogFragment2, it: View) {
        payload.dismiss()
        val listener = payload.listener
        if (listener != null) {
            listener.onConfirm()
        }
    }
    private fun handleCloseClick(payload: AlertDialogFragment2, it: View) {
        payload.dismiss()
    }
    private fun handleProtocolClick(payload: AlertDialogFragment2, it: View) {
        WebActivity.Companion.start(payload.requireContext(), "会员协议", "http://www.service.example/vip-protocol.html")
    }

    companion object {
        /**
         * [title] is the headline and [msg] the line below it; [tips] with [showTips] fills the
         * sub-info row, [center] shows the close button, [backgroundRes] is the cancel button's
         * background (0 keeps the layout's).
         */
        fun showAlert(
            context: FragmentManager,
            msg: CharSequence,
            listener: AlertDialogFragment.ButtonListener? = null,
            confirmText: String = "确定",
            cancelText: String = "取消",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            title: String = "提示",
            center: Boolean = false,
            backgroundRes: Int = 0,
            color: Int = Color.parseColor("#80000000"),
            tips: String = "",
            showTips: Boolean = false,
        ) {
            val fragment = AlertDialogFragment2()
            fragment.listener = listener
            val arguments = Bundle()
            // The parent's keys too, since its onViewCreated reads them from the same bundle.
            arguments.putCharSequence("message", msg)
            arguments.putString("titleText", title)
            arguments.putInt("messageGravity", Gravity.CENTER)
            arguments.putInt("cancelTextColor", color)
            arguments.putString("confirmText", confirmText)
            arguments.putString("cancelText", cancelText)
            arguments.putBoolean("showConfirm", showConfirm)
            arguments.putBoolean("showCancel", showCancel)
            arguments.putBoolean("showClose", center)
            arguments.putInt("cancelBg", backgroundRes)
            arguments.putString("subInfo", tips)
            arguments.putBoolean("showSubInfo", showTips)
            fragment.arguments = arguments

            fragment.show(context, "MyAlertDialogFragment")
        }
    }
}
