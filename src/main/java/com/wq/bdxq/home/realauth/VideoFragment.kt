/*
 * Runs a face check for the user. An image chosen earlier through AuthViewModel is compressed and
 * its path is kept. The button opens a camera screen, whose photo comes back over EventBus and is
 * compressed and sent with the kept image to verifyFace. A loading dialog shows when the photo
 * arrives and is dismissed on each outcome. A passing check refreshes login info, records the
 * result and moves to the completion screen.
 */
package com.wq.bdxq.home.realauth

import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentAuthVideoBinding
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.R
import com.wq.bdxq.api.api
import com.wq.bdxq.data.CameraPicturePath
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.home.user.CameraActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import top.zibin.luban.Luban
import top.zibin.luban.OnCompressListener
import java.io.File

class VideoFragment : Fragment() {
    private lateinit var binding: FragmentAuthVideoBinding
    /**
     * Assigned in onCreateView, and onViewCreated observes it, so that order must hold.
     */
    private lateinit var viewMode: AuthViewModel

    // Keeps the path of the compressed image for the later upload
    class CompressListener(private val fragment: VideoFragment) : OnCompressListener {
        override fun onStart() {
        }

        /**
         * A failed compression only logs, so videoPath keeps the uncompressed path that
         * onUploadImgChanged set.
         */
        override fun onError(e: Throwable) {
            Logger.logInfo("Seven", "${e.message}")

        }

        override fun onSuccess(file: File) {
            Logger.logInfo("Seven", "select:${file.absolutePath}")
            // Overwrites the uncompressed path that onUploadImgChanged wrote.
            fragment.videoPath = file.absolutePath
        }

    }

    /**
     * Sent as the "photo" part of the verification request, and empty until the ViewModel reports
     * an image.
     */
    private var videoPath: String = ""
    private var uploadImg: RemoteUploadImg? = null

    /**
     * Delivered on the main thread, so the dialog is shown from the UI thread. A null or empty
     * path is ignored and shows no dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun cameraPicturePath(ev: CameraPicturePath) {
        Logger.logInfo("CameraPicturePath", "CameraPicturePath ${ev.path}")
        if (TextUtils.isEmpty(ev.path)) {
            return
        }
        LoadingDialogFragment.show(requireActivity())
        compressAndUpload(ev.path)
    }

    // ViewModels are shared with the host activity
    override fun getViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    /**
     * Runs on each change of the selected image. A null image clears the path and disables the
     * camera button, so verification can only start once an image exists.
     */
    private fun onUploadImgChanged(img: RemoteUploadImg?) {
        val localMedia = img?.mLocalMedia?.path ?: ""
        videoPath = localMedia
        binding.videoAuth.isEnabled = img != null
        // ignoreBy(100) leaves files under 100 KB as they are. Otherwise CompressListener replaces
        // videoPath when compression ends.
        Luban.with(requireContext())
            .load(File(videoPath))
            .ignoreBy(100)
            .setCompressListener(CompressListener(this)).launch()

    }

    /**
     * Only opens the camera. The photo returns through the CameraPicturePath event rather than a
     * result callback.
     */
    fun onCameraClick(view: View) {
        CameraActivity.start(requireContext())
    }

    /**
     * Expects the loading dialog to be showing already, and each exit path below dismisses it.
     */
    fun compressAndUpload(path: String) {
        Luban.with(requireContext())
            .load(File(path))
            .ignoreBy(100)
            .setCompressListener(object : OnCompressListener {
                private fun showProcessFailure() {
                    toastShortHandler("照片处理失败，请重试")
                }

                override fun onStart() {

                }

                // If the camera photo fails to compress, the attempt ends with a toast and no
                // request is sent.
                override fun onError(e: Throwable) {
                    Logger.logInfo("Seven", "onError")
                    requireActivity().runOnUiThread {
                        showProcessFailure()
                    }
                    LoadingDialogFragment.dismissCurrent()
                }

                override fun onSuccess(file: File) {
                    Logger.logInfo("Seven", "camera: ${file.absolutePath} onsuccess")
                    // The fragment may detach while compressing. With no host activity there is no
                    // api to call, so it stops here.
                    val act = activity
                    if (act == null) {
                        LoadingDialogFragment.dismissCurrent()
                        return
                    }
                    // The request runs on the IO dispatcher in GlobalScope. Any exception,
                    // including one from the !! part builders or verifyFace, reaches this handler
                    // and shows a failure toast.
                    GlobalScope.launch(Dispatchers.IO + CoroutineExceptionHandler { _, e ->
                        Logger.logInfo("Seven", "${e.message}")
                        act.runOnUiThread {
                            toastShortHandler("验证失败，请重试")
                        }
                        LoadingDialogFragment.dismissCurrent()
                    }) {
                        val cameraUrl = LocalMedia().apply {
                            setPath(file.absolutePath)
                        }

                        // Reads videoPath at upload time. It sends the compressed image if
                        // CompressListener has finished, and otherwise the original path.
                        val media = LocalMedia().apply {
                            setPath(videoPath)
                        }

                        val videoPart = ViewHelper.createMultipartPart("photo", media)!!

                        val cameraPart = ViewHelper.createMultipartPart("face", cameraUrl)!!

                        val api = act.api
                        val auth_result = api.verifyFace(
                            videoPart,
                            cameraPart
                        )


                        Logger.logVerbose(
                            "RPVerify",
                            "Auth Result: ${auth_result.isSuccess} ${auth_result.data}"
                        )
                        // Needs both the flag and data whose text is "true" in any case. True data
                        // gives "true" and passes, while null data gives null, whose toBoolean()
                        // is false.
                        if (auth_result.isSuccess && auth_result.data?.toString().toBoolean()) {
                            LoginUtil.fetchLoginInfo(act)
                            LoadingDialogFragment.dismissCurrent()
                            // lifecycleScope brings navigation back onto the main thread.
                            lifecycleScope.launch {
                                NavHostFragment.findNavController(this@VideoFragment).navigate(
                                    R.id.action_nav_auth_video_to_nav_auth_complete,
                                    Bundle().apply {
                                        putBoolean(
                                            "AuthResult",
                                            auth_result.isSuccess
                                        )
                                        // Runs while the Bundle is built, so the ViewModel is
                                        // updated before navigate is called.
                                        viewMode.updateAuthResult(auth_result.isSuccess)
                                    }
                                )
                            }
                        } else {
                            act.runOnUiThread {
                                toastShortHandler("验证失败，请重试")
                            }
                            LoadingDialogFragment.dismissCurrent()
                        }
                    }
                }
            }).launch()
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthVideoBinding.inflate(inflater, container, false)
        viewMode = ViewModelProvider(this)[AuthViewModel::class.java]
        // Paired with the unregister in onDestroyView, so camera results arrive only while the
        // view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // LiveData hands its latest value to a new observer, so a recreated view gets the earlier
        // image again.
        viewMode.selectedImage().observe(viewLifecycleOwner) { this.onUploadImgChanged(it) }
        binding.videoAuth.setOnClickListener { this.onCameraClick(it) }
    }
}
