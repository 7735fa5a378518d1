/*
 * Loads paged member lists from the api into LiveData for the friend screens. fetchFriend runs
 * each request in viewModelScope and picks the endpoint from the list type. On success it merges
 * the page into friends and updates pageNo, total and noMore. A page-1 request starts the list
 * over, while later pages append to it. The reloads counter drops answers that belong to an older
 * reload.
 */
package com.wq.bdxq.home.mkfriends

import android.text.TextUtils
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Repo
import com.wq.bdxq.data.local.Filter
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.data.remote.RemotePagerFriend
import com.wq.bdxq.utils.Logger
import kotlinx.coroutines.launch

class GoddessViewModel : ViewModel() {
    val tag = "GoddessViewModel"

    companion object {
        // Request type values sent with the friend list requests
        const val typeOne = 1
        const val typeTwo = 2
        const val typeThree = 3

        // Request type values sent with the WeChat record requests
        const val typeFour = 1
        const val typeFive = 2
    }

    /**
     * Holds the current merged list. It is posted, not set, so observers get it asynchronously. A
     * failed request re-posts the old value, or an empty list if there is none.
     */
    val friends = MutableLiveData<List<RemoteFriend>>()
    /**
     * Stays -1 until the first successful answer supplies the server total.
     */
    var total: Long = -1
    var noMore = false
    /**
     * The next page to ask for, taken from the server's page number plus one rather than from the
     * page index passed in.
     */
    var pageNo = 1
    // Counts page-1 reloads: an answer asked for before the latest reload is dropped, not merged into it.
    private var reloads = 0


    fun fetchFriend(
        pageIndex: Int,
        listType: ListType,
        type: Int,
        filter: Filter
    ) {
        viewModelScope.launch {
            // Only page-1 calls advance the counter. For example, a page-2 call started under
            // reload 1 is dropped if a new page-1 call bumps the counter to 2 before the page-2
            // answer arrives.
            if (pageIndex == 1) reloads++
            val reload = reloads
            Logger.logVerbose(
                tag,
                "GoddessViewModel 请求数据 list: ${listType.name} pageNo: $pageIndex $type"
            )
            // WechatRecord and Like send only paging and type. Every other list type goes to the
            // friend list with the filter: booleans are sent as 1 or 0, and the city is sent as a
            // one-item list unless it is empty or the all-cities label.
            val repo: Repo<RemotePagerFriend<RemoteFriend>> = when (listType) {
                ListType.WechatRecord -> {
                    Logger.logVerbose(tag, "test Log")
                    val api = DemoApplication.instance.api
                    api.wechatLookRecord(
                        pageOffset = pageIndex,
                        pageSize = 20,
                        type = type
                    )
                }

                ListType.Like ->
                {
                    Logger.logVerbose(tag, "test Log")
                    val api = DemoApplication.instance.api
                    api.likeMemberList(
                        pageOffset = pageIndex,
                        pageSize = 20,
                        type = type
                    )
                }



                else -> {
                    Logger.logVerbose(tag, "test Log")
                    val api = DemoApplication.instance.api
                    api.getFriendList(
                        pageOffset = pageIndex,
                        pageSize = 20,
                        type = type,
                        minAge = filter.minAge,
                        maxAge = filter.maxAge,
                        onlyRecentlyActive = if (filter.onlyRecentlyActive) 1 else 0,
                        onlyVip = if (filter.onlyVip) 1 else 0,
                        onlyRealPerson = if (filter.onlyRealPerson) 1 else 0,
                        onlyGoddess = if (filter.onlyGoddess) 1 else 0,
                        cityNameList = if (!TextUtils.isEmpty(filter.city) && filter.city != "全部城市") {
                            listOf(filter.city)
                        } else {
                            listOf()
                        }
                    )
                }
            }

            if (reload != reloads) return@launch

            if (repo.isSuccess) {
                val newList: MutableList<RemoteFriend> = mutableListOf()
                val old = friends.value

                // Page 1 starts from an empty list, which is how a reload clears earlier pages;
                // later pages copy what is already shown.
                if (pageIndex > 1 && old != null) {
                    newList.addAll(old)
                }
                val result = repo.data!!
                for (f in result.list) {
                    // Skips members already present. For example, shown ids 7 and 8 plus a page of
                    // 8 and 9 gives 7, 8, 9.
                    if (newList.find { it.memberId  == f.memberId } != null) {
                        continue
                    }
                    newList.add(f)
                }
                friends.postValue(newList)
                pageNo = result.pageNo +1
                total = result.total
                // An empty page marks the end of the list; the total is not used for this.
                noMore = result.list.isEmpty()
            } else {
                friends.postValue(friends.value?.let {
                    it
                } ?: listOf())
            }
        }
    }

}
