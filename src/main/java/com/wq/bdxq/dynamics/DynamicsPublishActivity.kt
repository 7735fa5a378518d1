/*
 * Screen for writing and publishing a moment made of text plus either up to nine images or one
 * video. The activity keeps a grid list, mediaItems, whose last entry is normally a placeholder
 * "add" tile; picker results are merged into it in onActivityResult, or shown as a single video
 * preview instead. Tapping publish sets the publishing flag, tries to get a location, then publish
 * uploads any media, collects the returned media library ids and sends the post. On success the
 * screen posts a RefreshMoments event and closes; on failure the flag is cleared so the user can
 * tap again.
 */
package com.wq.bdxq.dynamics

import com.luck.picture.lib.config.PictureConfig
import android.Manifest
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.MomentsPublishBinding
import com.huawei.hms.location.HWLocation
import com.luck.picture.lib.MyPictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.api
import com.wq.bdxq.data.RefreshMoments
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.utils.GlideImageLoader
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.removeLocationUpdates
import com.wq.bdxq.utils.requestLocationUpdates
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import com.luck.picture.lib.config.PictureMimeType
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.EasyPermissions

class DynamicsPublishActivity : BaseActivity() {

    companion object {
        /**
         * Log tag built from the class name, shared by all log calls here.
         */
        private val TAG: String = DynamicsPublishActivity::class.java.toString()

        //最大发帖字数
        private val MAX_CONTENT_LENGTH = 140

        //最大发帖图片数量
        private val MAX_IMAGE_COUNT = 9

        /**
         * Checked with EasyPermissions before a location is requested; without it the post is sent
         * with no location.
         */
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION
        )
    }

    /**
     * Appends the placeholder tile that opens the picker. The grid code treats an entry with
     * isAddItem set as this tile, not as media.
     */
    fun addEmptyItem(){
        val item = PublishImageAdapter.PublishImageItem().apply {
            this.isAddItem = true
        }
        mediaItems.add(item)
    }

    private lateinit var binding: MomentsPublishBinding
    private lateinit var adapter: PublishImageAdapter
    /**
     * Backing list handed to PublishImageAdapter. It holds chosen images followed by at most one
     * add tile, so its size is always one more than the image count until nine images are reached.
     */
    private var mediaItems = mutableListOf<PublishImageAdapter.PublishImageItem>()

    /**
     * Set only when a video was picked; publish uploads it only when the grid holds no images.
     */
    private var selectedVideo: LocalMedia? = null

    var locationEnabled = false

    /**
     * Guards against double taps on publish: set before publishing starts, cleared only on failure
     * paths, since success closes the screen.
     */
    var publishing = false

    fun setupViews() {
        binding.back.setOnClickListener { finish() }
        binding.publish.setOnClickListener {
            if (!publishing) {
                publishing = true
                locateBeforePublish()
            }
        }
        // On newer SDK levels the title bar is pushed down 40dp.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val blp = binding.titlebar.layoutParams as ViewGroup.MarginLayoutParams
            blp.topMargin = ViewHelper.dpToPx(this, 40f)
        }
    }

    /**
     * Tries to attach the current location to the post; every branch ends in exactly one publish
     * call. Zero coordinates and an empty city are sent whenever no location can be had.
     */
    fun locateBeforePublish() {
        if (EasyPermissions.hasPermissions(this, *LOCATION_PERMISSIONS)
        ) {
            // The first callback stops further updates before asking the location client for the
            // last known location with address; the second callback publishes without a location.
            requestLocationUpdates({
                removeLocationUpdates()
                DemoApplication.apply {
                    locationClient.getLastLocationWithAddress(locationRequest).addOnSuccessListener { location: HWLocation? ->
                        if (location != null) {
                            Log.i(TAG, "local city: ${location.city}")
                            publish(location.longitude, location.latitude, location.city)
                        } else {
                            Log.i(TAG, "local city fail")
                            publish(0.0, 0.0, "")
                        }
                    }.addOnFailureListener {
                        Log.i(TAG, "local city fail")
                        publish(0.0, 0.0, "")
                    }
                }
            }, { publish(0.0, 0.0, "") }, false)
        } else {
            publish(0.0, 0.0, "")
        }
    }

    /**
     * Runs on an IO coroutine. Media are uploaded first, and publishHandler is only called once
     * the upload callback has filled listMediaLibraryId, so the post carries the ids of what was
     * uploaded.
     */
    fun publish(longitude: Double, latitude: Double, city: String) {
        GlobalScope.launch(Dispatchers.IO) {
            var listMediaLibraryId = mutableListOf<String>()

            // Sends the post in its own IO coroutine; the loading dialog is dismissed whatever the
            // outcome, and UI work on success is pushed back to the main thread.
            val publishHandler = {
                GlobalScope.launch(Dispatchers.IO) {
                    val repo = api.sendDynamic(Api.SendDynamicInfomation(
                        binding.content.text.toString(),
                        listMediaLibraryId,
                        longitude,
                        latitude,
                        city
                    ))

                    LoadingDialogFragment.dismissCurrent()
                    try {
                        if (repo.isSuccess()) {
                            //发布成功
                            Log.i(TAG, "发布成功")

                            this@DynamicsPublishActivity.runOnUiThread {
                                Toast.makeText(
                                    this@DynamicsPublishActivity,
                                    "发布成功，客服审核后可见",
                                    Toast.LENGTH_SHORT
                                ).show()
                                EventBus.getDefault().post(RefreshMoments(""))
                                finish()
                            }
                        } else {
                            publishing = false
                        }
                    } catch (e: Throwable) {
                        e.printStackTrace()
                        publishing = false
                    }
                    Log.i(TAG,"listMediaLibraryId.size=${listMediaLibraryId.size}")
                }
            }

            runOnUiThread {
                LoadingDialogFragment.show(this@DynamicsPublishActivity)
            }

            // Drops the add tile; every other entry is expected to have its media set.
            val medias =  mediaItems.filter { it.isAddItem == false }.map { it.media!! }

            if (medias.isNotEmpty()) {
                ViewHelper.uploadMediaList(medias, FileType.dynamicImage,object : UpLoader.UploadListener {
                    override fun uploadFinish(code: Int, msg: String?, result: List<RemoteUploadImg>?) {

                        // Image uploads go ahead when any result came back or code is 0, so code 0
                        // with an empty result still publishes, just without image ids.
                        if ((result != null && result.isNotEmpty()) || code == 0) {
                            result?.forEach {
                                if (!it.mediaLibraryId.isNullOrEmpty()) {
                                    listMediaLibraryId.add(it.mediaLibraryId)
                                }
                            }
                            publishHandler()
                        } else {
                            runOnUiThread {
                                ViewHelper.showToast(msg?: "图片上传失败($code)")
                                publishing = false
                                LoadingDialogFragment.dismissCurrent()
                            }
                        }
                    }
                })
            } else if(selectedVideo != null){

                ViewHelper.uploadVideo(selectedVideo!!, FileType.dynamicVideo,object : UpLoader.UploadListener {
                    override fun uploadFinish(code: Int, msg: String?, result: List<RemoteUploadImg>?) {

                        // Unlike the image path, a video upload needs a non-empty result to
                        // proceed.
                        if ((result != null && result.isNotEmpty())) {
                            result?.forEach {
                                if (!it.mediaLibraryId.isNullOrEmpty()) {
                                    listMediaLibraryId.add(it.mediaLibraryId)
                                }
                            }
                            publishHandler()
                        } else {
                            runOnUiThread {
                                ViewHelper.showToast(msg?: "视频上传失败($code)")
                                publishing = false
                                LoadingDialogFragment.dismissCurrent()
                            }
                        }
                    }
                })
            }else {
                // Text-only post: no upload step, straight to sending.
                publishHandler()
            }

        }

    }

    fun updatePublishButton() {
        // Enabled when there is at least one image (size above 1 because of the add tile), a video
        // preview is shown, or the text is not empty.
        binding.publish.isEnabled = mediaItems.size > 1 ||
                binding.videoLayout.visibility == View.VISIBLE ||
                binding.content.text.length > 0;
    }

    private fun setupRecyclerViewAndEditText() {
        // Shows the live character count and caps the text at MAX_CONTENT_LENGTH.
        binding.content.addTextChangedListener(object : TextWatcher {
            var selectionStart: Int = 0
            var selectionEnd: Int = 0
            var textBeforeChange: CharSequence? = ""

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                this.textBeforeChange = s
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                val len = s?.length ?: 0
                // Shows the count against the limit, for example "12/140".
                binding.wordLimit.setText("$len/$MAX_CONTENT_LENGTH")

                binding.publish.isEnabled =
                    binding.wordLimit.text.length != 0
            }

            override fun afterTextChanged(s: Editable?) {
                selectionStart = binding.content.selectionStart
                selectionEnd = binding.content.selectionEnd
                // When the text before this change was already over the limit, the span ending at
                // the cursor, starting one character before it, is deleted, the text is reset and
                // the cursor moved to the end.
                if (this.textBeforeChange!!.length > MAX_CONTENT_LENGTH) {
                    s?.delete(selectionStart - 1, selectionEnd)
                    binding.content.setText(s)
                    binding.content.setSelection(s?.length!!)
                }
                updatePublishButton()
            }
        })
        // Focuses the text box and asks for the soft keyboard so typing can start at once.
        binding.content.requestFocus()
        // 弹出软键盘
        val imm = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        imm.showSoftInput(binding.content, 0)
    }

    fun setupRecyclerView() {
        adapter = PublishImageAdapter(mediaItems,
            this,
            object : PublishImageAdapter.OnImageActionListener {
                override fun onItemClick(
                    position: Int,
                    viewHolder: PublishImageAdapter.PublishImageViewHolder,
                ) {
                    // Only the add tile opens the picker; taps on image tiles do nothing here.
                    if (mediaItems[position].isAddItem) {
                        // 启动相册

                        var type = PictureMimeType.ofAll()
                        // Once one image is in the grid, the picker is limited to images, so a
                        // video can only be chosen while the grid is empty.
                        if (mediaItems.size > 1) {
                            //reset mediaType
                            type =  PictureMimeType.ofImage()
                        }
                            // Slots left, not counting the add tile: with three images the list
                            // has size 4, so 9 - 3 = 6 more may be picked.
                            val MAX_SELECT_NUM =  MAX_IMAGE_COUNT - (mediaItems.size - 1)
                            // 打开选择页面，选择结果在 onActivityResult 中按请求码 188 处理
                            PictureSelector.create(this@DynamicsPublishActivity)
                                .openGallery(type)
                                .imageEngine(GlideImageLoader.getInstance())
                                .maxSelectNum(MAX_SELECT_NUM)
                                .isEnableCrop(false)
                                .isCompress(true)
                                .videoMaxSecond(60)
                                .recordVideoSecond(60)
                                .videoMinSecond(10)
                                .minimumCompressSize(1024)
                                .compressQuality(60)
                                .forResult(
                                    PictureConfig.CHOOSE_REQUEST,
                                    MyPictureSelectorActivity::class.java
                                )
                        }
                }

                override fun onDeleteClick(
                    position: Int,
                    viewHolder: PublishImageAdapter.PublishImageViewHolder,
                ) {
                    // Removes the tile; if the list was full at nine images it had no add tile, so
                    // one is appended again below.
                    mediaItems.removeAt(position)

                    adapter.notifyItemRemoved(position)
                    if (mediaItems.filter { it.isAddItem == true }.isEmpty()) {
                        addEmptyItem()
                    }
                    // Refreshes from the removed position to the end so later tiles rebind with
                    // their new positions.
                    adapter.notifyItemRangeChanged(position,mediaItems.size)
                    updatePublishButton()
                }
            })
        binding.recyclerView.adapter = adapter
        binding.recyclerView.addItemDecoration(GridSpaceItemDecoration())
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)


        // The grid starts with just the add tile.
        addEmptyItem()
        adapter.notifyDataSetChanged()

        // Closing the video preview drops the video and shows the image grid again.
        binding.videlClose.setOnClickListener {
            binding.apply {
                videoLayout.visibility = View.GONE
                recyclerView.visibility = View.VISIBLE
            }
            selectedVideo = null
            updatePublishButton()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = MomentsPublishBinding.inflate(layoutInflater)
        setContentView(binding.root)
        setupViews()
        setupRecyclerViewAndEditText()
        setupRecyclerView()
    }

    override fun  onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // CHOOSE_REQUEST matches the request code passed to forResult in the picker launch.
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST){
            val selectList = PictureSelector.obtainMultipleResult(data)?: emptyList<LocalMedia>()
            if (selectList.size > 0) {

                // Picked items are split by the library's mime-type code into the two lists
                // handled below.
                val images =  selectList.filter { PictureMimeType.getMimeType(it.mimeType) == 1 }
                val videos =  selectList.filter { PictureMimeType.getMimeType(it.mimeType) == 2 }

                // The add tile is removed first, then new images are appended after the existing
                // ones.
                if (images.isNotEmpty()) {
                    //小于9个图片，图片列表显示，最后一个时+号按钮
                    mediaItems.removeAt(mediaItems.size - 1)

                    for (item in images) {
                        val imageItem = PublishImageAdapter.PublishImageItem().apply {
                            this.media = item

                        }
                        // 多选
                        mediaItems.add(imageItem)
                    }
                    // Trims to nine and adds no tile, or re-adds the tile when below nine. For
                    // example, five images plus six new gives 11, cut to the first nine; three
                    // plus four gives 7 and then the add tile.
                    if (mediaItems.size > 9) {
                        mediaItems = mediaItems.subList(0, 9)
                    }else if(mediaItems.size < 9) {
                        addEmptyItem()
                    }

                    adapter.notifyDataSetChanged()
                }

                if (videos.isNotEmpty()) {

                    binding.videoLayout.visibility = View.VISIBLE
                    binding.recyclerView.visibility = View.GONE

                    // Only the first picked video is previewed and kept for upload.
                    val bitmap = ViewHelper.buildMediaRequest(this, videos.get(0))
                    bitmap?.into(binding.video)

                    selectedVideo = videos.get(0)

                } else {
                    binding.videoLayout.visibility = View.GONE
                    binding.recyclerView.visibility = View.VISIBLE
                }
                // Refreshed after any pick so the button reflects the new images or video.
                updatePublishButton()
                Logger.logInfo("justdoit", "video.size=${videos.size}")
            }
        }

    }

}
