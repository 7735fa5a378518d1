package com.wq.bdxq.widgets

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment

/**
 * Lets the dialog's window span the screen's width (its height follows the content), so the
 * card's side margins in the layout place it.
 */
internal fun DialogFragment.fillScreenWidth() {
    dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
}
