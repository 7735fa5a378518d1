/*
 * Holds the growing list of one moment's likers and its paging state. loadLikes merges each
 * fetched page into likes, and currentPage and hasMore tell the screen which page to ask for next.
 * insertLike and removeLike change the list on the spot and keep total in step with it.
 */
package com.wq.bdxq.dynamics

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.api
import com.wq.bdxq.data.remote.MomentsInfo
import kotlinx.coroutines.launch

/**
 * Who liked one moment, paged by dynamicLikeList: page 1 replaces the list, later pages append.
 */
class DynamicsLikeViewModel : ViewModel() {
    /**
     * Holds every page loaded so far, not only the last one, because observers replace their whole
     * list with it.
     */
    private val likes = MutableLiveData<List<MomentsInfo>>()
    val likeList: LiveData<List<MomentsInfo>> = likes

    private var nextPage = 1
    private var total = 0
    private var more = false
    private val pageSize = 20

    fun loadLikes(page: Int, dynamicId: String) {
        viewModelScope.launch {
            val repo = try {
                DemoApplication.instance.api.dynamicLikeList(page, pageSize, dynamicId)
            } catch (e: Throwable) {
                e.printStackTrace()
                null
            }
            if (repo != null && repo.isSuccess) {
                val list = ArrayList<MomentsInfo>()
                if (page > 1) list.addAll(likes.value ?: emptyList())
                list.addAll(repo.data!!.list)
                total = repo.data!!.total
                // The next page comes from the page number the server echoes back, so a reply with
                // pageNo 2 sets it to 3.
                nextPage = repo.data!!.pageNo + 1
                // Paging ends on an empty page or once the list covers total; for example, total
                // 45 with 45 items loaded gives false.
                more = repo.data!!.list.isNotEmpty() && list.size < total
                likes.postValue(list)
            } else {
                // The loaded likes stay; the observer still runs so the spinner stops.
                likes.postValue(likes.value ?: emptyList())
            }
        }
    }

    /** The page the next load-more asks for. */
    fun currentPage(): Int = nextPage

    fun totalCount(): Int = total

    fun hasMore(): Boolean = more

    fun insertLike(index: Int, info: MomentsInfo) {
        val list = (likes.value ?: emptyList()).toMutableList()
        // An out-of-range index is clamped, so index 5 on a list of 3 items appends at 3.
        list.add(index.coerceIn(0, list.size), info)
        total += 1
        // setValue must run on the main thread, unlike the postValue used in loadLikes.
        likes.value = list
    }

    fun removeLike(info: MomentsInfo) {
        val list = (likes.value ?: emptyList()).toMutableList()
        // total only drops when an equal item was actually in the list.
        if (list.remove(info)) total -= 1
        likes.value = list
    }
}
