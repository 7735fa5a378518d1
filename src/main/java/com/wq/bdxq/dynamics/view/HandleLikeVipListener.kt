/*
 * Handles the confirm dialog that handleLike shows to women without VIP or real-person
 * verification. Confirming opens the verification screen; cancelling sets ViewHelper.cachedInt to
 * 11 and opens the VIP dialog.
 */
package com.wq.bdxq.dynamics.view

import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.ConfirmDialogFragment

internal class HandleLikeVipListener(private val view: DynamicsInfoView) :
    ConfirmDialogFragment.ConfirmDialogListener {
    override fun onConfirm() {
        val activity = view.activity
        UserAuthActivity.start(activity)
    }

    override fun onCancel() {
        ViewHelper.cachedInt = 11
        VipDialogFragment(VipDialogFragment.VipInfo.LookOther).show(
            view.activity.supportFragmentManager,
            "VipDialogFragment"
        )
    }

}
