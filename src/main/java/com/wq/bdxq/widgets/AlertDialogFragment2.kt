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
        wechatBinding.message.text = requireArguments().getString("titleText")
        wechatBinding.message2.text = requireArguments().getCharSequence("message")
        wechatBinding.message2.gravity = requireArguments().getInt("gravity", Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL)
        wechatBinding.cancel.setOnClickListener { handleCancelClick(payload, it) }
        wechatBinding.cancel.visibility = if (showCancel) View.VISIBLE else View.GONE
        wechatBinding.cancel.text = requireArguments().getString("cancelText")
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
        fun show(
            context: FragmentManager,
            msg: CharSequence,
            listener: AlertDialogFragment.ButtonListener? = null,
            confirmText: String = "确定",
            cancelText: String = "取消",
            showConfirm: Boolean = true,
            showCancel: Boolean = true,
            titleText: String = "提示",
            showClose: Boolean = false,
            cancelBg: Int = 0,
            maskColor: Int = Color.parseColor("#80000000"),
            subInfo: String = "",
            isForce: Boolean = false,
            gravity: Int = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL,
            firefly: Boolean = false
        ) {
            val fragment = AlertDialogFragment2()
            fragment.listener = listener
            val arguments = Bundle()
            arguments.putCharSequence("message", msg)
            arguments.putString("titleText", titleText)
            arguments.putString("confirmText", confirmText)
            arguments.putString("cancelText", cancelText)
            arguments.putBoolean("showConfirm", showConfirm)
            arguments.putBoolean("showCancel", showCancel)
            arguments.putBoolean("showClose", showClose)
            arguments.putInt("cancelBg", cancelBg)
            arguments.putString("subInfo", subInfo)
            arguments.putBoolean("showSubInfo", isForce)
            arguments.putInt("gravity", gravity)
            fragment.arguments = arguments


            fragment.show(context, "MyAlertDialogFragment")
        }
    }
}
