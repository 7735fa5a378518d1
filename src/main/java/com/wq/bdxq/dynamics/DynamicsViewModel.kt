/*
 * Loads paged moment lists inside viewModelScope and publishes the accumulated list through the
 * moments LiveData. fetch picks one of three api calls by list type and member id, and appends
 * later pages to what moments already holds. It then updates pageNo, total and hasMore from the
 * response. Page 1 also refreshes lastTime, which the general list call receives as its last
 * parameter.
 */
package com.wq.bdxq.dynamics

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.remote.MomentsInfo

import kotlinx.coroutines.launch

class DynamicsViewModel: ViewModel() {

    val tag: String = DynamicsViewModel::class.java.simpleName
    val moments = MutableLiveData<List<MomentsInfo>>()

    var total = -1

    // true once the last page is reached (empty page or all items loaded)
    var hasMore = false

    var pageNo = 1
    var memberId: String = ""
    var pageSize = 20

    var lastTime = -1L

    fun fetch(
        page: Int = 1,
        offset: Int = 0,
        memberId: String = "",
        momentsListType: DynamicsListType = DynamicsListType.OtherPeopleList
    ) {
        viewModelScope.launch {
            // Only page 1 resets lastTime, so every later page of the general list sends the
            // timestamp taken for the first request.
            if (page == 1) {
                lastTime = System.currentTimeMillis()
            }
            val repo = when(momentsListType) {
                DynamicsListType.OtherPeopleList, DynamicsListType.UserAllList -> {
                    // A non-empty memberId selects that member's list; otherwise the general list
                    // is fetched, with offset passed as type.
                    if (memberId.isNotEmpty()) {
                        DemoApplication.instance.api.userDynamicList(page, pageSize, memberId)
                    } else {
                        DemoApplication.instance.api.dynamicList(page, type = offset, last = lastTime)
                    }
                }

                DynamicsListType.MeList -> {
                    DemoApplication.instance.api.myDynamic(page, pageSize)
                }

                else -> null
            }
            if (repo!!.isSuccess()) {
                val list = ArrayList<MomentsInfo>()
                // Page 1 replaces the list; later pages start from the current moments value, so
                // 20 items held plus 20 fetched posts 40.
                if (page > 1) {
                    val data = moments.value
                    if (data != null)
                        list.addAll(data)
                }
                list.addAll(repo.data!!.list)
                moments.postValue(list)
                pageNo = repo.data!!.pageNo + 1
                total = repo.data!!.total
                // With total 45 and 40 items after this page the result is false; at 45 items or
                // on an empty page it is true.
                hasMore = !(repo.data!!.list.isNotEmpty() && list.size < total)
            } else {
                // On failure the current list, or an empty one, is posted again, so observers
                // still get a callback.
                moments.postValue(moments.value ?: emptyList())
            }
        }
    }

}
