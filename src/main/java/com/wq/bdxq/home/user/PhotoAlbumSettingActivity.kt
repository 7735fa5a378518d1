/*
 * Lets the user view and add to their photo album, preview its entries and turn the album VIP flag
 * on or off. The grid is driven by items, which a collector on userInfoFlow rebuilds on every
 * emission: one entry per album item, then a single add tile. Tapping the add tile opens the media
 * picker. Its result comes back through onActivityResult, where images and videos are uploaded,
 * their media ids saved with savePhotoAlbums, and login info fetched again. Tapping any other tile
 * opens a full-screen preview, and the switch writes the flag to the server and then to
 * userInfoStore.
 */
package com.wq.bdxq.home.user

import com.luck.picture.lib.config.PictureConfig
import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager

import app.binding.AlbumSettingBinding

import com.github.iielse.switchbutton.SwitchView
import com.luck.picture.lib.MyPictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.previewlibrary.GPreviewBuilder
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.api
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.dynamics.GridSpaceItemDecoration
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.PhotoAlbumPreviewItemFragment
import com.wq.bdxq.userdetails.VideoPreviewActivity
import com.wq.bdxq.utils.GlideImageLoader
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.setWindowColors
import com.wq.bdxq.widgets.LoadingDialogFragment

import com.luck.picture.lib.config.PictureMimeType

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.first

class PhotoAlbumSettingActivity: BaseActivity() {
    companion object {
        /**
         * Opens the screen with a plain intent and no extras; everything shown comes from
         * userInfoFlow once the activity starts.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, PhotoAlbumSettingActivity::class.java))
        }
    }

    private lateinit var binding: AlbumSettingBinding

    private lateinit var adapter: AlbumAdapter

    /**
     * Shared by the adapter, the click handler and the userInfoFlow collector. Entries with
     * selected false hold an album item, and the one entry with selected true is the add tile,
     * kept last. Writes happen in lifecycleScope, which runs on the main thread, so the adapter is
     * notified on the thread that reads the list.
     */
    private val items = mutableListOf<AlbumAdapter.SelectableItem>()

    /**
     * Appends the add tile; here selected marks the tile's role, not a user choice. It is called
     * after the album entries so the tile sits at the end and album positions line up with preview
     * indexes.
     */
    fun addAddItem() {
        val addItem = AlbumAdapter.SelectableItem().apply {
            selected = true
        }

        items.add(addItem)
    }

    /**
     * Bound as a method reference to the toolbar back icon; closing the activity is all it does.
     */
    private fun onBackClick(v: View) {
        finish()
    }


    /**
     * Reacts only to a confirmed picker result for CHOOSE_REQUEST; a cancelled picker or any other
     * request code does nothing. The work moves to Dispatchers.IO, and every UI call inside goes
     * back through runOnUiThread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList = PictureSelector.obtainMultipleResult(data)

                    // A null or empty pick ends here, before any dialog is shown.
                    if (null != selectList && selectList.size > 0) {
                        GlobalScope.launch(Dispatchers.IO) {
                            // 先筛选出图片
                            val images = selectList.filter {
                                // Entries whose type resolves to 1 all go into a single
                                // uploadMediaList call that shares one listener.
                                PictureMimeType.getMimeType(it.mimeType) == 1
                            }

                            if (images.isNotEmpty()) {
                                runOnUiThread {
                                    LoadingDialogFragment.show(this@PhotoAlbumSettingActivity)
                                }
                                ViewHelper.uploadMediaList(images, listener = object: UpLoader.UploadListener {
                                    override fun uploadFinish(
                                        code: Int,
                                        msg: String?,
                                        data: List<RemoteUploadImg>?
                                    ) {
                                        // A result with at least one entry counts as success. Each
                                        // entry's mediaLibraryId goes to savePhotoAlbums, with a
                                        // missing id sent as an empty string, and then login info
                                        // is fetched on IO.
                                        if (null != data && data.isNotEmpty()) {
                                            GlobalScope.launch(Dispatchers.IO) {
                                                val mediaIds = data.map {
                                                    it.mediaLibraryId ?: ""
                                                }

                                                this@PhotoAlbumSettingActivity.api.savePhotoAlbums(mediaIds)

                                                // Runs only after savePhotoAlbums has returned,
                                                // because both calls sit in order in the same
                                                // coroutine.
                                                LoginUtil.fetchLoginInfo(this@PhotoAlbumSettingActivity)

                                                runOnUiThread {
                                                    LoadingDialogFragment.dismissCurrent()
                                                }
                                            }
                                        } else {
                                            // Null or empty data counts as failure: the dialog is
                                            // closed and a toast shows the code passed to the
                                            // listener.
                                            runOnUiThread {
                                                LoadingDialogFragment.dismissCurrent()

                                                ViewHelper.showToast("上传失败($code)")
                                            }
                                        }
                                    }
                                })
                            }

                            //先筛选出视频
                            val videos = selectList.filter {
                                PictureMimeType.getMimeType(it.mimeType) == 2
                            }

                            if (videos.isNotEmpty()) {
                                runOnUiThread {
                                    LoadingDialogFragment.show(this@PhotoAlbumSettingActivity)
                                }

                                // Each video gets its own uploadVideo call with FileType.video and
                                // its own listener. As a result, savePhotoAlbums runs once per
                                // successful video, not once for the whole batch.
                                for (video in videos) {
                                    ViewHelper.uploadVideo(video, FileType.video, object: UpLoader.UploadListener {
                                        override fun uploadFinish(
                                            code: Int,
                                            msg: String?,
                                            data: List<RemoteUploadImg>?
                                        ) {
                                            if (null != data && data.isNotEmpty()) {
                                                GlobalScope.launch(Dispatchers.IO) {
                                                    val mediaIds = data.map {
                                                        it.mediaLibraryId ?: ""
                                                    }

                                                    this@PhotoAlbumSettingActivity.api.savePhotoAlbums(
                                                        mediaIds)

                                                    LoginUtil.fetchLoginInfo(
                                                        this@PhotoAlbumSettingActivity)

                                                    runOnUiThread {
                                                        LoadingDialogFragment.dismissCurrent()
                                                    }
                                                }
                                            } else {
                                                runOnUiThread {
                                                    LoadingDialogFragment.dismissCurrent()

                                                    ViewHelper.showToast("上传失败($code)")
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = AlbumSettingBinding.inflate(layoutInflater)

        //toolbar
        binding.simpleToolbar.titleText.text = "我的相册"

        // On API 35 and above, the toolbar gets a 45 dp top margin; on earlier versions it keeps
        // the margin from its layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val layoutParams = binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ViewHelper.dpToPx(this, 45f)
        }

        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClick)

        setContentView(binding.root)

        setWindowColors(this, resources.getColor(R.color.white))

        // Assigned before the userInfoFlow collector is launched below. The collector calls
        // notifyDataSetChanged on it, and an unassigned lateinit would throw.
        adapter = AlbumAdapter(items, this, object :
            AlbumAdapter.OnItemClickListener2 {
            override fun onItemClick(position: Int, viewHolder: AlbumAdapter.AlbumViewHolder) {
                // The add tile, whose selected is true, opens the picker; any album tile opens the
                // preview instead.
                if (items[position].selected) {
                    // 如果当前数量>1，说明相册里面有图了
                    val albumMime = if (items.size > 1) {
                        PictureMimeType.ofImage()
                    } else {
                        PictureMimeType.ofAll()
                    }
                    // The request code passed to forResult() here must match the 188 branch in
                    // onActivityResult, or the picked media is never uploaded.
                    PictureSelector.create(this@PhotoAlbumSettingActivity)
                        .openGallery(albumMime)
                        .imageEngine(GlideImageLoader.getInstance())
                        .maxSelectNum(9)
                        .isEnableCrop(false)
                        .isCompress(true)
                        .videoMaxSecond(60)
                        .recordVideoSecond(60)
                        .videoMinSecond(10)
                        .minimumCompressSize(1024)
                        .compressQuality(60)
                        .forResult(PictureConfig.CHOOSE_REQUEST, MyPictureSelectorActivity::class.java)
                } else {
                    // Only album entries go into thumbs. Because the add tile is last, a tapped
                    // album tile's position equals its index in thumbs, which setCurrentIndex
                    // relies on.
                    val thumbs = mutableListOf<ThumbViewInfo>()

                    for (item in items.withIndex()) {
                        val rect = Rect()
                        // Each thumb is given the on-screen bounds of the tapped tile's view, read
                        // with getGlobalVisibleRect.
                        viewHolder.itemView.getGlobalVisibleRect(rect)

                        if (!item.value.selected) {
                            // album is set on every entry the collector creates, and only the add
                            // tile is created without one.
                            val photoAlbum = item.value.album!!
                            thumbs.add(ThumbViewInfo(photoAlbum.pictureUrl, rect, photoAlbum.videoUrl, photoAlbum.id, photoAlbum.realAuthenticationFlag))
                        }
                    }

                    GPreviewBuilder.from(this@PhotoAlbumSettingActivity)
                        .setData(thumbs)
                        .setCurrentIndex(position)
                        .setSingleFling(true).setOnVideoPlayerListener { url, videoUrl ->
                            VideoPreviewActivity.start(
                                this@PhotoAlbumSettingActivity,
                                url!!, videoUrl!!
                            )
                        }
                        .setUserFragment(PhotoAlbumPreviewItemFragment::class.java)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start()
                }
            }

        })

        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration())
        // Three columns, scrolling vertically.
        val layoutMan = GridLayoutManager(this, 3, LinearLayoutManager.VERTICAL, false)
        binding.recyclerView.layoutManager = layoutMan

        binding.vipAlbumSwitch.setOnStateChangedListener(object: SwitchView.OnStateChangedListener {
            override fun toggleToOn(view: SwitchView?) {
                // The switch moves at once. A request is sent only when the stored flag is not
                // already 1, so turning it on when the store says 1 makes no call.
                view?.toggleSwitch(true)

                lifecycleScope.launch {
                    val userInfo = this@PhotoAlbumSettingActivity.userInfoFlow.first()
                    if (userInfo.albumVipFlag != 1) {
                        val repo = this@PhotoAlbumSettingActivity.api.updateAlbumVipFlag(1)
                        // userInfoStore is rewritten only when the server reports success; a
                        // failed request leaves the stored flag as it was.
                        if (repo.isSuccess) {
                            this@PhotoAlbumSettingActivity.userInfoStore.updateData {
                                it.toBuilder().setAlbumVipFlag(1).build()
                            }
                        }
                    }
                }
            }

            override fun toggleToOff(view: SwitchView?) {
                // The switch moves at once.
                view?.toggleSwitch(false)

                lifecycleScope.launch {
                    val userInfo = this@PhotoAlbumSettingActivity.userInfoFlow.first()
                    // Only a stored flag of exactly 1 leads to a request to set 0; any other value
                    // skips the call.
                    if (userInfo.albumVipFlag == 1) {
                        val repo = this@PhotoAlbumSettingActivity.api.updateAlbumVipFlag(0)
                        if (repo.isSuccess) {
                            this@PhotoAlbumSettingActivity.userInfoStore.updateData {
                                it.toBuilder().setAlbumVipFlag(0).build()
                            }
                        }
                    }
                }
            }
        })

        // Collects for as long as lifecycleScope lives. Each emission resets the switch from
        // albumVipFlag and rebuilds items from photoAlbumList. Uploaded media appear in the grid
        // only through this path, never by editing items directly.
        this.lifecycleScope.launch {
            this@PhotoAlbumSettingActivity.userInfoFlow.collect { userInfo ->
                binding.vipAlbumSwitch.setOpened(userInfo.albumVipFlag == 1)

                // Clearing first makes each emission replace the list whole. Example: three album
                // photos give four items, with the add tile at position 3.
                items.clear()
                for (item in userInfo.photoAlbumList) {
                    val selectable = AlbumAdapter.SelectableItem().apply {
                        album = item
                    }

                    // Marks the entry as an album tile, so a tap opens the preview rather than the
                    // picker.
                    selectable.selected = false

                    items.add(selectable)
                }

                addAddItem()

                // The whole list is refreshed because it was rebuilt rather than edited in place.
                adapter.notifyDataSetChanged()
            }
        }


    }
}
