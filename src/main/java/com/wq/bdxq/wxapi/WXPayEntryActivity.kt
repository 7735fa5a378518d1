/*
 * Receives the WeChat payment result for this app and turns it into one PayEvent on the EventBus
 * before closing. onCreate and onNewIntent hand each incoming intent to the WeChat API, which
 * calls back onReq or onResp. onResp sorts responses by type and error code. A reported success is
 * checked against the server's record of the order stored in the token before it becomes Success.
 * Every path through onResp ends in finish.
 */
package com.wq.bdxq.wxapi

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.tencent.mm.opensdk.constants.ConstantsAPI
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.WXAPIFactory
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.data.PayEvent
import com.wq.bdxq.data.PayEventCode
import com.wq.bdxq.serializers.tokenFlow
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * WeChat starts this screen (<package>.wxapi.WXPayEntryActivity) with the result of the PayReq sent
 * by PayDialogFragment. It posts PayEvent and closes; a payment counts only once the server reports
 * the order (Token.orderId) as paid.
 */
class WXPayEntryActivity : BaseActivity(), IWXAPIEventHandler {

    private lateinit var wxApi: IWXAPI

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The API handle is kept in a field because onNewIntent reuses it for later intents.
        wxApi = WXAPIFactory.createWXAPI(this, "WECHAT_APP_ID_PLACEHOLDER")
        // handleIntent returns false when the intent carries nothing WeChat can dispatch. No
        // callback will follow then, so the screen closes at once.
        if (!wxApi.handleIntent(intent, this)) {
            finish()
        }
    }

    /**
     * When a new intent reaches the running instance, setIntent makes getIntent return it, and the
     * same handler processes it.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        wxApi.handleIntent(intent, this)
    }

    /**
     * Only responses matter here, so requests from WeChat are ignored.
     */
    override fun onReq(req: BaseReq) {
    }

    override fun onResp(resp: BaseResp) {
        // Any response that is not a payment closes the screen without posting an event.
        if (resp.type != ConstantsAPI.COMMAND_PAY_BY_WX) {
            finish()
            return
        }
        when (resp.errCode) {
            // The client-side OK is not taken as proof. The order id from the stored token is
            // queried, and only isSuccess together with isPay == 1 gives Success. Anything else
            // gives Fail. finish runs inside the coroutine, so the screen stays open until the
            // server answers.
            BaseResp.ErrCode.ERR_OK -> lifecycleScope.launch {
                val orderId = this@WXPayEntryActivity.tokenFlow.first().orderId
                val respOrder = this@WXPayEntryActivity.api.getVirtualOrderByOrderId(orderId)
                val paid = respOrder.isSuccess && respOrder.data?.isPay == 1
                EventBus.getDefault().post(PayEvent(if (paid) PayEventCode.Success else PayEventCode.Fail))
                finish()
            }

            // Cancelling is reported separately so listeners can tell it apart from a failure.
            BaseResp.ErrCode.ERR_USER_CANCEL -> {
                EventBus.getDefault().post(PayEvent(PayEventCode.Cancel))
                finish()
            }

            else -> {
                // Every other error code, such as a general or send failure, is reported as Fail.
                EventBus.getDefault().post(PayEvent(PayEventCode.Fail))
                finish()
            }
        }
    }
}
