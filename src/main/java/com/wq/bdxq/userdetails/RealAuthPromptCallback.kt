/*
 * Listener for the real-name auth prompt that checkLookLimit shows to non-VIP women. Confirm
 * starts UserAuthActivity, and cancel falls back to the VIP dialog with the same setup
 * LookLimitCallback uses.
 */
package com.wq.bdxq.userdetails

import androidx.fragment.app.FragmentActivity

import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.ConfirmDialogFragment

internal class RealAuthPromptCallback(
    private val activity: FragmentActivity,
) : ConfirmDialogFragment.ConfirmDialogListener {
    override fun onConfirm() {
        UserAuthActivity.start(activity)
    }

    override fun onCancel() {
        ViewHelper.cachedInt = 11
        VipDialogFragment(VipDialogFragment.VipInfo.LookOther)
            .show(activity.supportFragmentManager, "VipDialogFragment")
    }
}
