/*
 * Shows one album photo in a preview pager page with a fading-in delete button, and closes the
 * preview when a real-auth success event arrives. The current user's info is loaded
 * asynchronously, and delete clicks are ignored until it arrives. On confirm, a real-auth photo of
 * a female user sends her to re-authentication. In every other case the photo is deleted through
 * the API on an IO coroutine, login info is refreshed, and the preview animates out.
 */
package com.wq.bdxq.userdetails

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import com.previewlibrary.GPreviewActivity
import com.previewlibrary.view.BasePhotoFragment
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.api
import com.wq.bdxq.data.RealAuthEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import app.binding.AlbumPreviewItemBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class PhotoAlbumPreviewItemFragment : BasePhotoFragment() {
    /**
     * Read from the "key_item" argument in onCreateView, before any listener can use it.
     */
    private lateinit var item: ThumbViewInfo
    private lateinit var binding: AlbumPreviewItemBinding
    /**
     * Assigned by a coroutine, so readers must check isInitialized first.
     */
    private lateinit var ui: UserInfo

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthResult(ev: RealAuthEvent) {
        // Closes the whole preview after a successful re-authentication, such as one started from
        // the confirm handler below.
        if (ev.success) requireActivity().finish()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The !! throws if the page was created without a "key_item" argument.
        item = requireArguments().getParcelable("key_item")!!
        binding = AlbumPreviewItemBinding.inflate(inflater, container, false)
        // Loads the first user info without blocking; the delete listener ignores clicks until ui
        // is set.
        val host = requireActivity()
        GlobalScope.launch(Dispatchers.Main) {
            ui = host.userInfoFlow.first()
        }
        // Paired with the unregister in onDestroyView, so there is one registration for each view
        // lifetime.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ViewCompat.animate(binding.delete).alpha(1f).setDuration(1000L).start()
        binding.delete.setOnClickListener {
            if (!::ui.isInitialized) return@setOnClickListener
            // This warning is used only when the photo's realAuthenticationFlag is 1; other photos
            // get a plain confirmation.
            val msg =
                if (ui.gender == Sex.Woman.value)
                    "认证照片无法删除哦，如果想更换认证照片，可以选择重新认证"
                else
                    "删除真人认证照片后，将删除真人标签、男神标签，确定删除吗？"
            AlertDialogFragment.showAlert(
                childFragmentManager, if(item.realAuthenticationFlag!=1) "确定删除吗？" else msg,
                object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        // A female user's real-auth photo is not deleted here; she is sent to
                        // re-authenticate instead.
                        if (ui.gender == Sex.Woman.value && item.realAuthenticationFlag==1) {
                            UserAuthActivity.start(requireActivity())
                        } else {
                            // The activity is captured on the main thread so the IO coroutine
                            // never calls requireActivity.
                            val host = requireActivity()
                            LoadingDialogFragment.show(host)
                            GlobalScope.launch(Dispatchers.IO) {
                                val repo =
                                    host.api
                                        .deletePhotoAlbums(listOf(item.id))
                                if (repo.isSuccess) {
                                    LoginUtil.fetchLoginInfo(host)
                                    (host as GPreviewActivity).run {
                                        runOnUiThread { transformOut() }
                                    }
                                    LoadingDialogFragment.dismissCurrent()
                                } else {
                                    // The loading dialog is also dismissed on failure, with no
                                    // message shown.
                                    LoadingDialogFragment.dismissCurrent()
                                }
                            }
                        }
                    }

                    override fun onCancel() {}
                })
        }
    }
}
