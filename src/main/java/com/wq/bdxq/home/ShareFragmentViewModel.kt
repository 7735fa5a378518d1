package com.wq.bdxq.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wq.bdxq.data.local.Filter

/**
 * State shared by the member-list and moments tabs: the search filter and whether location may be used.
 */
class ShareFragmentViewModel : ViewModel() {
    enum class LocationChangeFrom { MakeFriendNearBy, MomentsInfoNearBy }

    enum class LocationPermissionOk { MakeFriend, MomentsInfo }

    val filter = MutableLiveData(Filter())

    val locationReady = MutableLiveData(false)

    fun setLocationPermissionGranted(granted: Boolean) {
        locationReady.postValue(granted)
    }
}
