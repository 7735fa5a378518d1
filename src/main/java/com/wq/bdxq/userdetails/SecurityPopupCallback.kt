/*
 * Listener for a security popup on the profile screen. Both buttons go on to handleClickVip, but
 * only confirm first stores friendSecurityDate under friend_security_pop_date.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.widgets.AlertDialogFragment

internal class SecurityPopupCallback(
    private val friendSecurityDate: String,
    private val activity: UserInfoActivity
) : AlertDialogFragment.ButtonListener {
    override fun onConfirm() {
        SettingsPreferencesDataStore.putData(
            "friend_security_pop_date",
            friendSecurityDate
        )
        activity.handleClickVip()
    }

    override fun onCancel() {
        activity.handleClickVip()
    }
}
