/*
 * Handles the two buttons of the daily view limit alert that checkLookLimit shows: confirm opens
 * the VIP dialog, and cancel ("continue viewing") opens the member's profile in UserInfoActivity.
 */
package com.wq.bdxq.userdetails

import android.content.Intent

import androidx.fragment.app.FragmentActivity

import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.getServiceId003
import com.wq.bdxq.widgets.AlertDialogFragment

internal class LookLimitCallback(
    private val activity: FragmentActivity,
    private val memberId: String
) : AlertDialogFragment.ButtonListener {
    override fun onConfirm() {
        ViewHelper.cachedInt = 11
        VipDialogFragment(VipDialogFragment.VipInfo.LookOther)
            .show(activity.supportFragmentManager, "VipDialogFragment")
    }

    override fun onCancel() {
        // Member ids equal to either service id are never opened, the same guard checkLookLimit
        // uses, so for them cancel just closes the alert.
        if (memberId != getServiceId001() && memberId != getServiceId003()) {
            val intent = Intent(activity, UserInfoActivity::class.java)
            intent.putExtra("memberId", memberId)
            activity.startActivity(intent)
        }
    }
}
