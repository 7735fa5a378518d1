/*
 * Shows a message-settings screen with one switch that controls the stored auto-accost flag. The
 * switch starts from the flag read out of userInfoFlow. Turning it on calls changeAccost on the
 * api right away. Turning it off first asks for confirmation in a dialog and calls changeAccost
 * only after the user confirms. In both cases the new flag is written to userInfoStore, and the
 * switch is then set to match, only when the call reports success.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import app.binding.MsgSettingBinding
import com.github.iielse.switchbutton.SwitchView
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.widgets.AlertDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking

class MsgSettingActivity : BaseActivity() {

    private lateinit var binding: MsgSettingBinding

    companion object {
        /**
         * Opens this screen with a plain intent that carries no extras.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, MsgSettingActivity::class.java))
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MsgSettingBinding.inflate(layoutInflater)
        binding.simpleToolbar.titleText.text = "消息设置"
        binding.simpleToolbar.backIv.setOnClickListener { finish() }
        setContentView(binding.root)

        // The switch starts from the stored auto-accost flag, read synchronously.
        binding.swAutoSend.setOpened(
                runBlocking {
                    this@MsgSettingActivity.userInfoFlow.first().autoAccost
                }
        )

        binding.swAutoSend.setOnStateChangedListener(object : SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                lifecycleScope.launch {
                    // A failed request returns early, leaving both the stored flag and the switch
                    // as they were, so the stored flag changes only after a successful call.
                    val repo = this@MsgSettingActivity.api.changeAccost()
                    if (!repo.isSuccess) {
                        return@launch
                    }
                    this@MsgSettingActivity.userInfoStore.updateData {
                        it.toBuilder().setAutoAccost(true).build()
                    }
                    // The switch is set on only after the store write has finished.
                    runOnUiThread { binding.swAutoSend.setOpened(true) }
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                // Turning off is not applied here; it waits for the user's answer in the
                // confirmation dialog.
                showConfirmDialog()
            }
        })
    }

    private fun showConfirmDialog() {
        AlertDialogFragment.showAlert(
                supportFragmentManager,
                "关闭自动搭讪后，将不再为您匹配有缘人，确定关闭吗？",
                object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        lifecycleScope.launch {
                            // This is the same request as on the toggle-on path; which way the
                            // flag goes is decided only by the value written to the store below.
                            val repo = this@MsgSettingActivity.api.changeAccost()
                            if (!repo.isSuccess) {
                                return@launch
                            }
                            this@MsgSettingActivity.userInfoStore.updateData {
                                it.toBuilder().setAutoAccost(false).build()
                            }
                            runOnUiThread { binding.swAutoSend.setOpened(false) }
                        }
                    }

                    override fun onCancel() {
                        // Cancelling turns the switch back on, because the user had just flipped
                        // it off.
                        binding.swAutoSend.setOpened(true)
                    }
                },
                "确定",
                "取消",
                showCancel = true,
                titleText = "提示"
        )
    }
}
