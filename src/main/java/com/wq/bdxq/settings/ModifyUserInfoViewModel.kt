/*
 * Loads the occupation list from the shared Api instance inside viewModelScope and exposes it as
 * read-only LiveData. Observers watch occupations, and fetchOccupations starts a load.
 */
package com.wq.bdxq.settings

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.wq.bdxq.api.Api
import com.wq.bdxq.data.remote.Occupation

import kotlinx.coroutines.launch

class ModifyUserInfoViewModel : ViewModel() {
    private val api: Api = Api.instance
    private val mutableOccupations: MutableLiveData<List<Occupation>> = MutableLiveData()
    val occupations: LiveData<List<Occupation>> = mutableOccupations

    fun fetchOccupations() {
        viewModelScope.launch {
            val response = api.getOccupationList()
            // A failed response posts nothing, so observers keep the previous list, or no value at
            // all.
            if (response.isSuccess) mutableOccupations.postValue(response.data)
        }
    }
}
