/*
 * Forwards a picked bottom-sheet index to NewChatFragment.onBottomSheetClick; cancelling the sheet
 * does nothing.
 */
package com.wq.bdxq.home.chat.tim

import com.wq.bdxq.widgets.ResultCallback

class BottomSheetCallback(private val fragment: NewChatFragment) : ResultCallback {
    override fun onResult(index: Int) {
        fragment.onBottomSheetClick(index)
    }

    override fun cancel() {

    }
}
