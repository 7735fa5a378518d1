package com.wq.bdxq.home.chat.tim

import com.tencent.qcloud.tuikit.tuichat.TUIChatService
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomAutoReplyMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomClickBtnMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomMemberIdMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.message.CustomSysTipMessageBean
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomAutoReplyMessageHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomClickButtomMessageHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomMemberIdMessageHolder
import com.tencent.qcloud.tuikit.tuichat.ui.view.message.viewholder.CustomSysTipMessageHolder

/**
 * Wires the app into TUIKit's chat, once at SDK start (DemoApplication.initSdk): NewChatFragment is
 * the chat page, and the project's custom messages, told apart by the "businessID" of their JSON,
 * get their beans and bubbles.
 */
fun registerChat() {
    TUIChatService.setChatFragment(NewChatFragment::class.java)
    TUIChatService.registerCustomMessage("click_button", CustomClickBtnMessageBean::class.java, CustomClickButtomMessageHolder::class.java)
    TUIChatService.registerCustomMessage("member_card", CustomMemberIdMessageBean::class.java, CustomMemberIdMessageHolder::class.java)
    TUIChatService.registerCustomMessage("sys_tip", CustomSysTipMessageBean::class.java, CustomSysTipMessageHolder::class.java)
    TUIChatService.registerCustomMessage("auto_reply", CustomAutoReplyMessageBean::class.java, CustomAutoReplyMessageHolder::class.java)
}
