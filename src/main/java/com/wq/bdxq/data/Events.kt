/*
 * Plain event types delivered by EventBus, which routes by class. Events with the same field
 * shape, such as LoginEvent and OfflineEvent, still reach different subscribers.
 */
package com.wq.bdxq.data

import com.wq.bdxq.home.ShareFragmentViewModel

// EventBus events posted between screens, workers and the network layer.

class CameraPicturePath(val path: String)

class CaptchaResultEvent(val result: String)

/**
 * count is IM's total unread less the unread of the system-notice conversation, or the plain total
 * when that conversation can't be read.
 */
class ChatUnReadNum(val count: Int)

class DeleteDynamicEvent(val dynamicId: String)

class ILikeChangeEvent

class LikeChangeEvent(val memberId: String, val isLike: Boolean)

class LocationChangeEvent(val fromType: ShareFragmentViewModel.LocationChangeFrom, val cityName: String)

class LocationPermissionAndServiceOk(val fromType: ShareFragmentViewModel.LocationPermissionOk)

/**
 * Any LoginEvent lets a later OfflineEvent open the login screen again; msg is not read there.
 */
class LoginEvent(val msg: String)

class MenKanPassEvent(val msg: String)

class MemeberCount(val lookMe: Int, val likeMe: Int, val like: Int)

class MomentsIndex(val index: Int)

/**
 * Carries the new state and count, which the moments list writes into every item with a matching
 * id.
 */
class MomentsLikeChangeEvent(val dynamicId: String, val isLike: Boolean, val likeCount: Int)

/**
 * Only the first of these per session opens the login screen, and none does while the splash
 * screen is shown.
 */
class OfflineEvent(val msg: String)

class OnNewLikeMeEvent(val msg: String)

class OnNewLookMeEvent(val msg: String)

class OnSendMsgEvent(val msg: String)

class OpenFilterEvent(val msg: String)

class RealAuthEvent(val success: Boolean)

class RefreshMoments(val msg: String)

class ThresholdFlagSwitch(val flag: Int = 0)

class UpdateNewLikeMeUnReadNumEvent(val num: Int)

class UpdateNewLookMeUnReadNumEvent(val num: Int)

/**
 * msg is the text that goes with each pay outcome.
 */
enum class PayEventCode(val msg: String) {
    Success("支付成功"), Cancel("支付已取消"), Fail("支付失败")
}

class PayEvent(val result: PayEventCode)
