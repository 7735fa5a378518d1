/*
 * Shows the user's withdrawable balance and submits a withdrawal request. onCreate wires the
 * toolbar and button clicks, then loadInviteInfo fetches the balance in cents into balanceCents
 * and the on-screen text. onSubmitClick checks that balance and the two input fields. Only at 200
 * or more does it open a confirmation dialog, whose callback calls submitCashOut; that posts the
 * request and reloads the balance on success. Until the first load succeeds balanceCents stays 0,
 * so every submit is refused.
 */
package com.wq.bdxq.home.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View

import androidx.lifecycle.lifecycleScope

import app.binding.ActivityCashOutBinding

import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment

import kotlinx.coroutines.launch

class CashOutActivity : BaseActivity() {
    /**
     * Balance in cents from the last successful load; it is 0 until then and stays unchanged when
     * a load fails.
     */
    private var balanceCents = 0
    lateinit var binding: ActivityCashOutBinding

    @SuppressLint("SetTextI18n")
    private fun onBackClick(v: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun onRecordClick(v: View) {
        CashOutRecordActivity.start(this)
    }

    @SuppressLint("SetTextI18n")
    private fun onSubmitClick(v: View) {
        // Checks run in order (balance, account, name, then the 200 threshold), and each failure
        // shows a toast and stops.
        if (balanceCents <= 0) {
            toastShortHandler("余额不足")
            return
        }
        val trim = binding.account.text.toString().trim()
        val name = binding.nameEt.text.toString().trim()
        if (TextUtils.isEmpty(trim)) {
            toastShortHandler("支付宝账号不能为空")
            return
        }
        if (TextUtils.isEmpty(name)) {
            toastShortHandler("姓名不能为空")
            return
        }
        // Cents become a float amount: 19999 gives 199.99 and is refused, while 20000 gives 200.0
        // and opens the dialog.
        if (balanceCents / 100f >= 200f) {
            // The amount uses Float's default text, so 25050 cents appears as 250.5.
            val msg = "确定提现" + balanceCents / 100f + "元到支付宝账号：" + trim + "，姓名：" + "“" + name + "”" + "吗？"
            AlertDialogFragment.showAlert(
                supportFragmentManager, msg,
                WithdrawConfirmCallback(this, trim, name)
            )
        } else {
            toastShortHandler("满200元才可以提现")
        }
    }

    /**
     * Captures the trimmed account and name at click time, so later edits to the fields do not
     * change what is submitted.
     */
    private class WithdrawConfirmCallback(
        private val activity: CashOutActivity,
        private val account: String,
        private val name: String
    ) : AlertDialogFragment.ButtonListener {

        override fun onConfirm() {
            activity.submitCashOut(account, name)
        }

        /**
         * Cancelling sends nothing.
         */
        override fun onCancel() {

        }
    }

    /**
     * 余额
     */
    @SuppressLint("SetTextI18n")
    private fun loadInviteInfo() {
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            val api = this@CashOutActivity.api.getMyInviteInfo()
            if (api.isSuccess) {
                // data is asserted non-null whenever isSuccess is true; the text shows money
                // divided by 100, so 12345 appears as 123.45.
                api.data!!.run {
                    runOnUiThread {
                        binding.currentMoney.text = (money / 100f).toString()
                        balanceCents = money
                    }
                }
            }
            // The loading dialog is dismissed whether or not the call succeeded.
            LoadingDialogFragment.dismissCurrent()
        }
    }

    /**
     * 提现
     */
    @SuppressLint("SetTextI18n")
    private fun submitCashOut(account: String, name: String) {
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            // The request carries only the account and name; no amount is passed from here.
            val tixianMoney = Api.TixianMoney(account, name)
            val api = this@CashOutActivity.api.withdrawMoney(tixianMoney)
            if (api.isSuccess) {
                toastShortHandler("提交成功")
                // Reloading refreshes both the shown balance and balanceCents after a successful
                // submit; a failed submit shows no message.
                loadInviteInfo()
            }
            LoadingDialogFragment.dismissCurrent()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashOutBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClick)
        binding.simpleToolbar.titleText.text = "提现"
        binding.simpleToolbar.rightBtnText.visibility = View.VISIBLE
        binding.simpleToolbar.rightBtnText.text = "提现记录"
        binding.simpleToolbar.rightBtnText.setOnClickListener(this::onRecordClick)
        binding.cashOutBtn.setOnClickListener(this::onSubmitClick)
        loadInviteInfo()
    }

    /**
     * Opens this screen from any Context with no extras.
     */
    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CashOutActivity::class.java
                )
            )
        }
    }
}
