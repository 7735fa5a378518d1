/*
 * Shows an account-deletion screen whose confirm button stays inert until a 21-second
 * CountDownTimer ends, with the seconds left shown in its label. Once the countdown field is 0,
 * pressing it opens a confirmation dialog, and confirming calls the logoff API inside
 * lifecycleScope. On success the stored login credentials are blanked and MainActivity is started.
 * Cancel and the toolbar back icon just finish the activity, and onDestroy stops the timer.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.CountDownTimer
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityLogoffBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.serializers.tokenStore
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.launch

class LogOffActivity : BaseActivity() {

    private lateinit var binding: ActivityLogoffBinding

    // Remaining countdown in milliseconds; logoff can only be confirmed once it reaches 0
    private var countdown: Long = 20

    private var timer: CountDownTimer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityLogoffBinding.inflate(layoutInflater)
        binding.simpleToolbar.titleText.setText("注销账号")
        binding.simpleToolbar.backIv.setOnClickListener { finish() }
        setContentView(binding.root)
        binding.cancelLogoff.setOnClickListener { finish() }
        binding.confirmLogoff.setOnClickListener {
            if (countdown != 0L) {
                return@setOnClickListener
            }
            AlertDialogFragment.showAlert(
                this@LogOffActivity.supportFragmentManager,
                msg = "继续注销，将退出登录；15个自然日后自动完成注销，期间重新登录会自动取消注销，是否确定注销？",
                listener = object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        lifecycleScope.launch {
                            val result = this@LogOffActivity.api.logoff(Api.LogOffReason(""))
                            LoadingDialogFragment.dismissCurrent()
                            if (result.isSuccess()) {
                                toastShortHandler.invoke("注销成功")
                                this@LogOffActivity.tokenStore.updateData {
                                    // Writes empty strings over the token, member id and both IM
                                    // fields. On a failed result none of this runs and the screen
                                    // stays open.
                                    it.toBuilder().setToken("").setMemberId("").setTencentIMSDKAppId("").setTencentIMUserSig("").build()
                                }
                                MainActivity.start(this@LogOffActivity)
                            }
                        }
                    }

                    override fun onCancel() {}
                },
                confirmText = "确定",
                cancelText = "取消",
                cancelBg = R.drawable.bg_tag,
                cancelTextColor = resources.getColor(R.color.text_color_main),
            )
        }

        // Runs 21 seconds with 1-second ticks. The label truncates millisUntilFinished / 1000, so
        // a first tick at 20999 ms shows 20, and a final tick under 1000 ms shows the label
        // without a number.
        timer = object : CountDownTimer(21 * 1000, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                countdown = millisUntilFinished
                val seconds = millisUntilFinished / 1000
                binding.confirmLogoff.text = if (seconds > 0) "继续注销($seconds)" else "继续注销"
            }

            override fun onFinish() {
                countdown = 0
                binding.confirmLogoff.text = "继续注销"
            }
        }.start()
    }

    override fun onDestroy() {
        // Cancelling stops further onTick calls from writing to the binding after the activity is
        // gone.
        timer?.cancel()
        timer = null
        super.onDestroy()
    }

    companion object {
        fun start(context: Context) {
            val intent = Intent(context, LogOffActivity::class.java)
            context.startActivity(intent)
        }
    }

}
