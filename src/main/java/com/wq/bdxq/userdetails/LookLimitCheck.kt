/*
 * Decides what a tap on a member leads to, using one snapshot of the current user's info. VIPs go
 * straight to the profile, women without realAuthStatus 2 get the real-name prompt, and everyone
 * else is checked against the server's daily view count. The alert and the prompt hand their
 * buttons to LookLimitCallback and RealAuthPromptCallback. Every branch that opens a profile first
 * skips the two service member ids.
 */
package com.wq.bdxq.userdetails

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.wq.bdxq.R
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Sex
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.getServiceId003
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.ConfirmDialogFragment

import kotlinx.coroutines.flow.first

// Opens the profile directly, or asks for real-name auth / VIP depending on the
// viewer's status and the remaining daily view quota.
internal suspend fun checkLookLimit(activity: FragmentActivity, memberId: String) {
    // first() suspends until the flow emits, then uses only that value, so later changes to the
    // user info do not affect this call.
    val userInfo = activity.userInfoFlow.first()
    when {
        userInfo.vipFlag == 1 -> {
            if (memberId != getServiceId001() && memberId != getServiceId003()) {
                val intent = Intent(activity, UserInfoActivity::class.java)
                intent.putExtra("memberId", memberId)
                activity.startActivity(intent)
            }
        }
        // Reached only by non-VIP women whose realAuthStatus is anything other than 2; they get
        // the auth prompt with no server call.
        userInfo.vipFlag != 1 &&
            userInfo.gender == Sex.Woman.value &&
            userInfo.realAuthStatus != 2 -> {
            ConfirmDialogFragment.show(
                activity.supportFragmentManager,
                RealAuthPromptCallback(activity)
            )
        }
        else -> {
            // On a failed result nothing is shown and no profile opens.
            val result = activity.api.checkLookCount(memberId)
            if (result.isSuccess) {
                // The !! throws if a successful result carries no data.
                val checkLookResp = result.data!!
                // A member the user has already viewed opens directly, with no warning.
                if (checkLookResp.looked) {
                    if (memberId != getServiceId001() && memberId != getServiceId003()) {
                        val intent = Intent(activity, UserInfoActivity::class.java)
                        intent.putExtra("memberId", memberId)
                        activity.startActivity(intent)
                    }
                } else {
                    // Warns once two or fewer views remain. For example, with max 10 and count 8
                    // the remainder is 2, so the alert shows; with count 7 it is 3, so the profile
                    // opens directly.
                    if (checkLookResp.max - checkLookResp.count <= 2) {
                        // With max 10, a count of 10 or more gives 0 or below and the used-up
                        // title, while a count of 9 gives the title with 1 remaining.
                        val text = if (checkLookResp.max - checkLookResp.count <= 0) {
                            "今日查看次数已用完"
                        } else {
                            "您今日还能查看${checkLookResp.max - checkLookResp.count}位异性"
                        }
                        // The body always states the daily max for non-members, whatever the
                        // remainder.
                        val message = "非会员每天只能查看${checkLookResp.max}位异性\n(会员可以无限次查看哦)"
                        // At 0 or fewer remaining, the title says the quota is used up.
                        // "Continue" still calls LookLimitCallback.onCancel.
                        AlertDialogFragment.showAlert(
                            activity.supportFragmentManager,
                            msg = message,
                            listener = LookLimitCallback(activity, memberId),
                            confirmText = "开通会员",
                            cancelText = "继续查看",
                            titleText = text,
                        )
                    } else {
                        if (memberId != getServiceId001() && memberId != getServiceId003()) {
                            val intent = Intent(activity, UserInfoActivity::class.java)
                            intent.putExtra("memberId", memberId)
                            activity.startActivity(intent)
                        }
                    }
                }
            }
        }
    }
}
