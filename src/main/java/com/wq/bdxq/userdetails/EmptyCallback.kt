/*
 * A button listener whose confirm and cancel both do nothing, for dialogs that need no follow-up
 * action.
 */
package com.wq.bdxq.userdetails

import com.wq.bdxq.widgets.AlertDialogFragment

internal class EmptyCallback : AlertDialogFragment.ButtonListener {
    override fun onConfirm() {

    }

    override fun onCancel() {

    }
}
