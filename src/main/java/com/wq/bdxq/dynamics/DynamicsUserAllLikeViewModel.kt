package com.wq.bdxq.dynamics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.remote.LikeMomentsRemindInfo
import kotlinx.coroutines.launch

/**
 * Likes others gave to my moments (userDynamicLikeList): page 1 replaces the list, later pages append.
 */
class DynamicsUserAllLikeViewModel : ViewModel() {
    private val likes = MutableLiveData<List<LikeMomentsRemindInfo>>()
    val likeList: LiveData<List<LikeMomentsRemindInfo>> = likes

    /** The page the next load-more asks for. */
    var currentPage = 1
        private set
    var totalCount = 0
        private set
    var isLastPage = false
        private set
    private val pageSize = 20

    fun loadPage(page: Int) {
        viewModelScope.launch {
            val repo = try {
                DemoApplication.instance.api.userDynamicLikeList(page, pageSize)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (repo != null && repo.isSuccess) {
                val list = ArrayList<LikeMomentsRemindInfo>()
                if (page > 1) list.addAll(likes.value ?: emptyList())
                list.addAll(repo.data!!.list)
                totalCount = repo.data!!.total
                currentPage = repo.data!!.pageNo + 1
                isLastPage = repo.data!!.list.isEmpty() || list.size >= totalCount
                likes.postValue(list)
            } else {
                // The loaded likes stay; the observer still runs so the spinner stops.
                likes.postValue(likes.value ?: emptyList())
            }
        }
    }
}
