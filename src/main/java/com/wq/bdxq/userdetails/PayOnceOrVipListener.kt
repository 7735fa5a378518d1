/*
 * Handles the two buttons of an alert: confirm opens the WeChat VIP dialog and cancel opens the
 * one-time WeChat payment dialog, and each first writes its own value to the shared
 * ViewHelper.cachedInt.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.settings.PayDialogFragment
import com.wq.bdxq.settings.ProductType
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.AlertDialogFragment

class PayOnceOrVipListener(val activity: UserInfoActivity) : AlertDialogFragment.ButtonListener {
    override fun onConfirm() {
        ViewHelper.cachedInt = 3
        VipDialogFragment(VipDialogFragment.VipInfo.Wechat).show(activity.supportFragmentManager,"VipDialogFragment")
    }

    override fun onCancel() {
        ViewHelper.cachedInt = 9
        PayDialogFragment.show3(activity.supportFragmentManager, ProductType.PayOnceForWechat)
    }

}
