/*
 * Handles a new HWLocation fix by sending its coordinates and city to the server. On success it
 * saves the city to the user-info store, restarts the friend list at page 1 with the city in the
 * filter, and posts a LocationChangeEvent. It writes the fragment's city and page fields, which
 * the fetch then reads. After each suspending call it checks the fragment again, so a detached
 * fragment ends the flow early.
 */
package com.wq.bdxq.home.mkfriends

import android.text.TextUtils
import com.huawei.hms.location.HWLocation
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.LocationChangeEvent
import com.wq.bdxq.home.ShareFragmentViewModel
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.utils.Logger
import org.greenrobot.eventbus.EventBus

class GoddessFragmentStartLocation(
    private val fragment: GoddessFragment,
    private val location: HWLocation
) {
    private fun stopRefreshing(fragment: GoddessFragment) {
        fragment.swipeRefreshLayout.isRefreshing = false
    }

    suspend fun start() {
        fragment.city = location.city
        Logger.logInfo(
            GoddessFragment.TAG,
            "更新定位：城市:" + location.city + " latitude:" + location.latitude + " longitude:" + location.longitude
        )
        // isAdded is tested first, so requireActivity, which throws on a detached fragment, is
        // only reached while attached.
        if (!fragment.isAdded || fragment.requireActivity() == null || fragment.requireActivity().isFinishing) {
            return
        }
        val api = fragment.requireActivity().api
        val repo = api.updateDistance(
            Api.UpdateDistance(
                longitude = location.longitude,
                dimension = location.latitude,
                cityName = location.city
            )
        )
        // On failure only the refresh spinner stops, on the UI thread, and no list fetch happens;
        // the city set above stays.
        if (!repo.isSuccess) {
            if (fragment.isAdded && fragment.requireActivity() != null && !fragment.requireActivity().isFinishing) {
                fragment.requireActivity().runOnUiThread { stopRefreshing(fragment) }
            }
            return
        }
        Logger.logVerbose(GoddessFragment.TAG, "更新定位OK!")
        // The server resolves the city when the location has none
        if (TextUtils.isEmpty(location.city)) {
            // Throws if a successful response has no data.
            fragment.city = repo.data!!
            location.city = repo.data!!
        }

        if (!fragment.isAdded || fragment.requireActivity() == null || fragment.requireActivity().isFinishing) {
            return
        }
        fragment.requireActivity().userInfoStore.updateData {
            it.toBuilder()
                .setCityName(location.city)
                .build()
        }

        // The fetch always starts at page 1 with the current city; filter.value!! throws if no
        // filter has been set.
        fragment.page = 1
        fragment.viewModel.filter.value?.city = fragment.city
        fragment.goddessViewModel.fetchFriend(
            fragment.page,
            fragment.listType,
            fragment.getListTypeIndex(),
            fragment.viewModel.filter.value!!
        )

        Logger.logInfo(GoddessFragment.TAG, "startLocation post LocationChangeEvent")
        EventBus.getDefault().post(
            LocationChangeEvent(
                ShareFragmentViewModel.LocationChangeFrom.MakeFriendNearBy,
                fragment.city
            )
        )
    }
}
