/*
 * Shows the user's real-person and occupation verification states on two buttons and sends taps to
 * the matching verification screens. onCreate inflates the layout, then collects userInfoFlow in
 * the lifecycle scope through a nested collector that stores each emitted UserInfo and relabels
 * both buttons. The occupation button's click handler reads that stored userInfo, so it needs at
 * least one emission to have arrived first.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.ViewGroup
import android.widget.TextView
import androidx.lifecycle.lifecycleScope
import app.binding.AuthBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.UserInfo
import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.ViewHelper
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * 认证
 */
class AuthActivity : BaseActivity() {
    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, AuthActivity::class.java))
        }
    }

    private lateinit var binding: AuthBinding
    private lateinit var userInfo: UserInfo
    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = AuthBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.simpleToolbar.titleText.text = "认证"
        // API 35 起加大标题栏上边距
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            (binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ViewHelper.dpToPx(this, 45f)
        }
        // Collection lasts as long as the activity's lifecycle scope, and each new emission
        // overwrites userInfo and both button states.
        lifecycleScope.launch {
            userInfoFlow.collect(AuthStatusCollector(this@AuthActivity))
        }
        binding.simpleToolbar.backIv.setOnClickListener {
            finish()
        }
        binding.btnZhiyeZuth.setOnClickListener {
            // Occupation verification needs real-person status 2, the same value updateAuthButton
            // shows as approved.
            if (userInfo.realAuthStatus != 2) {
                ViewHelper.showToast("请先完成真人认证")
                return@setOnClickListener
            }
            val occupation = userInfo.occupationId
            // A zero occupationId is treated as no occupation set, per the toast.
            if (occupation == 0) {
                ViewHelper.showToast("请先在资料中完善职业，再进行职业认证")
                return@setOnClickListener
            }
            if (occupation == 9 || occupation == 16) {
                ViewHelper.showToast("当前职业为其它，无法进行职业认证，请先修改职业")
                return@setOnClickListener
            }
            ZhiyeAuthActivity.start(this@AuthActivity)
        }
        binding.btnRealZuth.setOnClickListener {
            UserAuthActivity.start(this@AuthActivity)
        }
    }

    /**
     * Maps status codes 0 to 3 to an enabled state and a label; for example, status 1 disables the
     * button and labels it as under review. Any other value leaves the button unchanged.
     */
    private fun updateAuthButton(btn: TextView, status: Int) {
        when (status) {
            0 -> {
                // Not authenticated yet
                btn.isEnabled = true
                btn.text = "立即认证"
            }

            2 -> {
                // Approved
                btn.isEnabled = false
                btn.text = "已认证"
            }

            1 -> {
                // Reviewing
                btn.isEnabled = false
                btn.text = "审核中"
            }

            3 -> {
                // Rejected
                btn.isEnabled = true
                btn.text = "认证失败，重新认证"
            }
        }
    }

    /**
     * lifecycleScope runs on the main dispatcher, so emit can write the activity's views directly.
     */
    private class AuthStatusCollector(
        private val activity: AuthActivity
    ) : FlowCollector<UserInfo> {
        override suspend fun emit(value: UserInfo) {
            activity.userInfo = value
            activity.updateAuthButton(activity.binding.btnRealZuth, value.realAuthStatus)
            activity.updateAuthButton(activity.binding.btnZhiyeZuth, value.jobAuthStatus)
        }
    }
}
