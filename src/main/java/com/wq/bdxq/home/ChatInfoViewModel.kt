/*
 * Serves each member's UserInfo as LiveData, looking first in the persisted chat-info store and
 * then on the server. getUserInfo creates one LiveData per memberId and reads the first stored
 * snapshot. If the member is not stored, it calls fetchUserInfo. That call fetches the member,
 * refreshes ConversationFragment.remoteUserList, posts to the cached LiveData and writes the
 * record back to the store.
 */
package com.wq.bdxq.home

import android.util.Log
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.api
import com.wq.bdxq.home.user.ConversationFragment
import com.wq.bdxq.login.UserInfoMapper
import com.wq.bdxq.serializers.chatInfoFlow
import com.wq.bdxq.serializers.chatInfoStore
import com.wq.bdxq.utils.getServiceId003
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class ChatInfoViewModel : ViewModel() {

    // 用户信息缓存
    private val userInfoCache = HashMap<String, MutableLiveData<UserInfo>>()

    suspend fun fetchUserInfo(memberId:String){

        // memberId 包含该 id 时不拉取
        val serviceId = getServiceId003().substring(3, getServiceId003().length)
        if(memberId.indexOf(serviceId)>=0){
            return
        }
        val app = DemoApplication.instance
        val api = app.api

        var ret = api.getMemberInfoById(memberId)
        // This is null unless getUserInfo registered the member first; in that case nothing is
        // posted, but the store is still updated.
        val liveData = userInfoCache[memberId]
        if(ret.isSuccess()){
            val userInfo = UserInfoMapper.toUserInfo(ret.data!!)
            // Removes any earlier entries for this member and appends the fresh data last.
            ConversationFragment.remoteUserList = ConversationFragment.remoteUserList.filter { it.memberId != memberId } + ret.data!!
            liveData?.postValue(userInfo)
            val info = app.chatInfoFlow.first();
            val index = info.userInfosList.indexOfFirst { it.memberId == memberId }
            // Replaces the stored record in place so the member keeps one slot; otherwise the
            // record is appended.
            if(index>=0){
                app.chatInfoStore.updateData {
                    it.toBuilder().setUserInfos(index, userInfo).build()
                }
            }else{
                app.chatInfoStore.updateData {
                    it.toBuilder().addUserInfos(userInfo).build()
                }
            }
        }else{
            // On failure, observers get a placeholder with all four flags set to 0, and nothing is
            // written to the store.
            liveData?.postValue(UserInfo.newBuilder().setVipFlag(0).setGodCertification(0).setJobAuthStatus(0).setRealAuthStatus(0).build())
        }



    }

    // 获取用户信息（优先从缓存获取）
    fun getUserInfo(memberId:String):MutableLiveData<UserInfo>{
        val app = DemoApplication.instance
        Log.d("Seven","load $memberId info")
        val cached = userInfoCache[memberId]
        // A cached LiveData is returned without reloading; only fetchUserInfo posts to it again.
        if(cached!=null){
            return cached
        }
        val liveData = MutableLiveData<UserInfo>()
        // The entry is registered before the coroutine starts, so fetchUserInfo finds it and posts
        // to this same object.
        userInfoCache[memberId] = liveData
        viewModelScope.launch {
            val info = app.chatInfoFlow.first()
            val index = info.userInfosList.indexOfFirst { it.memberId == memberId }
            if(index>=0){
                // A stored record is posted directly and no network call is made.
                liveData.postValue(info.userInfosList[index] )
            }else{
                fetchUserInfo(memberId)
            }
        }
        return liveData
    }

}
