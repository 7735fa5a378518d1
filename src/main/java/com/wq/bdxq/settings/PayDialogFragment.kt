/*
 * Runs a product purchase through Alipay or WeChat Pay from a small dialog. show3 puts the
 * product, amount and preferred pay type into the arguments, and onCreateView reads them back.
 * While it fetches the pay configuration the view stays hidden; it then either reveals the chooser
 * or goes straight to WeChat. Both payment paths place a server order, ask the server for payment
 * data for that order id, hand it to the payment SDK and save the order id in the token store. The
 * Alipay outcome comes back from a worker thread through mHandler, which reads the saved Alipay
 * order id to report analytics before closing.
 */
package com.wq.bdxq.settings

import android.annotation.SuppressLint
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.lifecycleScope
import app.binding.PayDialogBinding
import com.alipay.sdk.app.PayTask
import com.huawei.hms.analytics.HiAnalytics
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.AliPayResult
import com.wq.bdxq.home.user.PayType
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.serializers.tokenFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class PayDialogFragment : DialogFragment() {
    /**
     * These defaults are overwritten in onCreateView from the arguments, so amount ends up 0
     * rather than 30 when no money is passed.
     */
    var amount: Int = 30
    var productType: ProductType = ProductType.Custom
    var payType: PayType = PayType.NotCustom

    companion object {
        const val TAG = "PayDialogFragment"
        /**
         * Enums are stored by name so onCreateView can rebuild them with valueOf. A payType of
         * NotCustom means the dialog waits for the user to pick a method.
         */
        fun show3(
            fm: FragmentManager,
            productType: ProductType = ProductType.Custom,
            money: Int = 0,
            payType: PayType = PayType.NotCustom,
        ) {
            val df = PayDialogFragment()
            val args = Bundle()
            args.putString("productType", productType.name)
            args.putInt("money", money)
            args.putString("payType", payType.name)
            df.arguments = args
            df.show(fm, TAG)
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // The transparent window background leaves only the inflated layout visible.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    private lateinit var binding: PayDialogBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val args = requireArguments()
        this.amount = args.getInt("money", 0)
        val productTypeName = args.getString("productType", ProductType.Custom.name)
        // valueOf throws IllegalArgumentException if the stored name matches no ProductType
        // constant.
        this.productType = ProductType.valueOf(productTypeName)
        // An empty or missing payType keeps the NotCustom default, so no payment starts by itself.
        args.getString("payType", "").let {
            if (it.isNotEmpty()) {
                this.payType = PayType.valueOf(it)
            }
        }

        binding = PayDialogBinding.inflate(inflater, container, false)
        binding.closeIv.setOnClickListener { dismiss() }

        // Back presses and outside taps cannot close the dialog; only the close icon or a payment
        // outcome calls dismiss.
        isCancelable = false
        // 在确认可用支付宝前先隐藏
        binding.root.visibility = View.INVISIBLE

        LoadingDialogFragment.show(requireActivity())

        // This coroutine ends with the fragment's lifecycle. If Alipay is allowed, the chooser
        // becomes visible; otherwise the chooser is never shown and WeChat Pay starts at once.
        lifecycleScope.launch {
            val context = requireContext()
            val respPayConfig = context.api.payConfig()
            val activity = requireActivity()
            LoadingDialogFragment.dismissCurrent()
            Log.d(
                "PayDialog debug",
                "payConfig respPayConfig ${respPayConfig.code}||${respPayConfig.data?.canUseAlipay}"
            )
            // The && short-circuits, so data!! is only reached on success; a successful response
            // with null data would still throw.
            if (respPayConfig.isSuccess && respPayConfig.data!!.canUseAlipay) {
                activity.runOnUiThread {
                    binding.root.visibility = View.VISIBLE
                }
            } else {
                activity.runOnUiThread {
                    startWechatPay()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 支付宝
        binding.alipayLl.setOnClickListener { startAliPay() }
        // 微信
        binding.wechatLl.setOnClickListener { startWechatPay() }


        Log.d("Seven", "PayDialogFragment created ${payType}")
        // This runs right after view creation while the payConfig request is still pending, so a
        // preset pay type can start before the chooser's visibility is decided.
        when (payType) {
            PayType.AliPay -> {
                startAliPay()
            }

            PayType.WeChat -> {
                startWechatPay()
            }

            else -> {}
        }
    }

    /**
     * The no-argument Handler binds to the Looper of the thread that builds the fragment, so
     * results posted from the Alipay thread are handled there.
     */
    @SuppressLint("HandlerLeak")
    private val mHandler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == messageWhat) {
                @Suppress("UNCHECKED_CAST")
                val aliPayResult =  AliPayResult(msg.obj as Map<String, String>)
                val resultInfo = aliPayResult.result
                val resultStatus = aliPayResult.resultStatus
                // 判断resultStatus为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    // On success, the Alipay order id saved by startAliPay is read from the token
                    // flow. The order is fetched again so that a CompletePurchase analytics event
                    // can carry its product id, name, amount and task id.
                    lifecycleScope.launch {
                        val context = requireContext()
                        val tokenStore = context.tokenFlow
                        val token = tokenStore.first()
                        val respResult = context.api.getVirtualOrderByOrderId(
                            token.aliOrderId!!
                        )
                        // takeIf yields null for a failed response, and the !! then throws.
                        val data = respResult.takeIf { it.isSuccess }?.data!!

                        val bundle = Bundle()
                        HiAnalytics.getInstance(DemoApplication.instance).apply {
                            bundle.apply {
                                putString("\$ProductId", data.productId.toString()) // 商品id
                                putString("\$ProductName", data.productName)// 商品名
                                putDouble("\$Revenue", data.amount.toDouble()) // 商品价格
                                putString("\$TaskId", data.taskId)
                            }
                            onEvent("\$CompletePurchase", bundle)
                        }
                        Toast.makeText(
                            this@PayDialogFragment.context?.applicationContext,
                            "支付完成",
                            Toast.LENGTH_SHORT
                        ).show()
                        LoadingDialogFragment.dismissCurrent()
                        dismiss()
                    }
                } else if (TextUtils.equals(resultStatus, "6001")) {
                    Toast.makeText(
                        context?.applicationContext,
                        "交易已取消",
                        Toast.LENGTH_SHORT
                    ).show()
                    LoadingDialogFragment.dismissCurrent()
                    dismiss()
                } else {
                    Toast.makeText(
                        context?.applicationContext,
                        "未知异常 code=$resultStatus",
                        Toast.LENGTH_SHORT
                    ).show()
                    LoadingDialogFragment.dismissCurrent()
                    dismiss()
                }
            }
        }
    }


    // 支付宝支付
    private val messageWhat = 1

    /**
     * A Custom product has no server product value, so it is refused with a toast before any order
     * is created.
     */
    private fun startAliPay() {
        if (productType == ProductType.Custom) {
            ViewHelper.showToast("支付类型出错，请联系客服")
            return
        } else {
            LoadingDialogFragment.show(requireActivity())
            GlobalScope.launch(Dispatchers.IO) {
                val context = requireContext()
                val api = context.api
                // 创建订单
                val payloadPlaceAnOrder = Api.PlaceAnOrder(
                    productType.value
                )

                // The server order id links the payment string, the stored token and the later
                // order lookup.
                val respPlaceAnOrder = api.placeAnOrder(payloadPlaceAnOrder)

                // A failed order closes both the loading dialog and this dialog.
                if (!respPlaceAnOrder.isSuccess) {
                    LoadingDialogFragment.dismissCurrent()
                    dismiss()
                    return@launch
                }
                val orderId = respPlaceAnOrder.data!!.orderId
                val respPayString =
                    api.newCreateAliPayVirtualOrder(orderId)

                // If no payment string comes back, no pay thread starts and no order id is stored.
                if (respPayString.isSuccess && respPayString.data != null) {
                    val payInfo = respPayString.data!!
                    val payRunnable = Runnable {
                        val aliPay = PayTask(requireActivity())
                        // payV2 blocks until the user leaves the Alipay flow, which is why it runs
                        // on its own thread rather than the coroutine's caller. The true argument
                        // asks the SDK to show its own loading UI.
                        val result = aliPay.payV2(payInfo, true)
                        Log.i("msp", result.toString())
                        val msg = Message()
                        msg.what = messageWhat
                        msg.obj = result
                        mHandler.sendMessage(msg)
                    }
                    val payThread = Thread(payRunnable)
                    payThread.start()

                    // aliOrderId is written while payment is in progress. mHandler reads it back
                    // once the result arrives.
                    val oldTokenBytes = context.tokenStore
                    oldTokenBytes.updateData { old ->
                        old
                            .toBuilder()
                            .setAliOrderId(orderId)
                            .build()
                    }
                }
            }
        }
    }

    // 微信支付
    private fun startWechatPay() {
        // The same Custom guard as startAliPay applies.
        if (productType == ProductType.Custom) {
            ViewHelper.showToast("支付类型出错，请联系客服")
            return

        } else {
            val wxApi = WXAPIFactory.createWXAPI(requireContext(), "WECHAT_APP_ID_PLACEHOLDER")
            // Without WeChat installed, an alert with only a confirm button is shown, and either
            // callback closes this dialog.
            if (!wxApi.isWXAppInstalled) {
                val c = object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        dismiss()
                    }

                    override fun onCancel() {
                        dismiss()
                    }
                }
                AlertDialogFragment.showAlert(
                    childFragmentManager,
                    "请先安装微信!",
                    c,
                    showCancel = false
                )
                return
            }

            LoadingDialogFragment.show(requireActivity())

            GlobalScope.launch(Dispatchers.IO) {
                val context = requireContext()
                // 创建订单
                val api = context.api
                val payloadPlaceAnOrder = Api.PlaceAnOrder(
                    productType.value
                )

                val respPlaceAnOrder = api.placeAnOrder(payloadPlaceAnOrder)

                if (!respPlaceAnOrder.isSuccess) {
                    LoadingDialogFragment.dismissCurrent()
                    dismiss()
                    return@launch
                }

                val orderId = respPlaceAnOrder.data!!.orderId

                val respWechatOrder = api.newCreatePayVirtualOrder(orderId)

                // On failure this returns without closing the loading or pay dialogs.
                if (!respWechatOrder.isSuccess || respWechatOrder.data == null) {
                    return@launch
                }

                val payInfo = respWechatOrder.data!!

                // Every PayReq field except extData is copied from the server's prepay response.
                val req = PayReq()
                req.appId = payInfo.appid
                req.partnerId = payInfo.partnerid
                req.prepayId = payInfo.prepayid
                req.nonceStr = payInfo.noncestr
                req.timeStamp = payInfo.timestamp
                req.packageValue = payInfo.`package`
                req.sign = payInfo.sign
                req.extData = "app data"
                Logger.logVerbose("Seven", "发起微信支付")
                // The app is registered with WeChat before sendReq.
                wxApi.registerApp("WECHAT_APP_ID_PLACEHOLDER")
                // sendReq's boolean only reports whether the request was handed off. This method
                // does not wait for a payment outcome.
                Logger.logVerbose("Seven", "发起微信支付: " + wxApi.sendReq(req))

                // This path stores orderId, while the Alipay path stores aliOrderId.
                val oldTokenBytes = context.tokenStore
                oldTokenBytes.updateData { old ->
                    old
                        .toBuilder()
                        .setOrderId(orderId)
                        .build()
                }

                // For the six VIP product types, the purchase is reported as soon as the request
                // is sent, not after payment is confirmed.
                if (productType == ProductType.MonthVip
                    || productType == ProductType.SeasonVip
                    || productType == ProductType.YearVip
                    || productType == ProductType.TwoWeekVip
                    || productType == ProductType.HalfYearVip
                    || productType == ProductType.ConfigVip
                ) {
                    ViewHelper.reportPurchase(productType.name)
                }

                // The dialog closes right after the WeChat request is sent.
                LoadingDialogFragment.dismissCurrent()
                dismiss()
            }
        }
    }
}
