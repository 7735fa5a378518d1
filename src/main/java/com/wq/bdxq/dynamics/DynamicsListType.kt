package com.wq.bdxq.dynamics

/**
 * Which list a moment is shown in: drives the chat button, time, sex icon and the "report" vs
 * "delete" menu of DynamicsInfoView, and which API DynamicsViewModel pages.
 */
enum class DynamicsListType {
    OtherPeopleList, UserAllList, MeList, MeDetail, UserDetailList
}
