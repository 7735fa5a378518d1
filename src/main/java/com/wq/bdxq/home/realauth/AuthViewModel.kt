package com.wq.bdxq.home.realauth

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.wq.bdxq.data.remote.RemoteUploadImg

/**
 * State of the real-person auth flow, shared by UserAuthActivity and its fragments: the photo chosen
 * in UploadFragment (compared with the camera shot in VideoFragment) and the verify result.
 */
class AuthViewModel : ViewModel() {
    private val uploadImg = MutableLiveData<RemoteUploadImg?>()
    private var authSuccess = false

    fun selectedImage(): MutableLiveData<RemoteUploadImg?> = uploadImg

    fun isAuthSuccess(): Boolean = authSuccess

    fun updateAuthResult(success: Boolean) {
        authSuccess = success
    }
}
