/*
 * Manages a grid of image upload slots: entries with a pictureUrl show a thumbnail and a delete
 * button, and an entry without one acts as the add tile. Tapping the add tile opens the picture
 * selector for the remaining quota. The host must forward its result to onActivityResult, which
 * uploads the picks on an IO coroutine and splices the returned images in before the add tile.
 * Deleting or uploading reports the current uploaded images to the registered OnSelectedListener.
 */
package com.wq.bdxq.home.adapters

import com.luck.picture.lib.config.PictureConfig
import android.app.Activity
import android.content.Intent
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.luck.picture.lib.MyPictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.R
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.utils.GlideImageLoader
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

/**
 * maxCount caps the number of uploaded images; fragment, when given, receives the selector result,
 * otherwise the context must be a FragmentActivity.
 */
class UploadImgCommonAdapter(private val maxCount: Int = 1, private val fragment: Fragment? = null) :
    BaseQuickAdapter<RemoteUploadImg, BaseViewHolder>(R.layout.item_zhiye_auth) {

    private var mListener: OnSelectedListener? = null

    fun getListenerSelected(): OnSelectedListener? {
        return mListener
    }

    fun setListenerSelected(listenerSelected: OnSelectedListener?) {
        mListener = listenerSelected
    }

    /**
     * Starts with one empty entry, so the add tile shows before any upload.
     */
    init {
        addData(RemoteUploadImg(null))
    }

    override fun convert(holder: BaseViewHolder, item: RemoteUploadImg) {
        val uploadImg = holder.getView<ImageView>(R.id.meinv_iv)
        val del = holder.getView<View>(R.id.del_img)
        val addImg = holder.getView<View>(R.id.add_img)
        if (TextUtils.isEmpty(item.pictureUrl)) {
            uploadImg.visibility = View.GONE
            addImg.visibility = View.VISIBLE
            del.visibility = View.GONE
        } else {
            uploadImg.visibility = View.VISIBLE
            addImg.visibility = View.GONE
            del.visibility = View.VISIBLE
            // Entries carrying local media preview from the device file; the others load the
            // remote URL.
            if (item.mLocalMedia == null) {
                Glide.with(context).asBitmap().load(item.pictureUrl).into(uploadImg)
            } else {
                ViewHelper.buildMediaRequest(context, item.mLocalMedia!!)?.into(uploadImg)
            }
        }

        del.setOnClickListener {
            remove(item)
            var count = 0
            // The loop leaves the run block at the first entry without a URL, since count is never
            // negative, so a new empty entry is appended only when every remaining entry has a
            // URL.
            run {
                for (data in data) {
                    if (!TextUtils.isEmpty(data.pictureUrl)) {
                        count++
                        continue
                    }

                    if (count >= 0) return@run
                    break
                }
                // No empty placeholder left, so add one back
                addData(RemoteUploadImg(null))
            }
            mListener?.onSelected(getUploadedImages())
        }

        holder.itemView.setOnClickListener {
            if (TextUtils.isEmpty(item.pictureUrl)) {
                // The quota counts only uploaded entries; with maxCount 3 and one image uploaded,
                // the tap is allowed and the selector below accepts at most 2.
                val count = data.count { !TextUtils.isEmpty(it.pictureUrl) }
                if (count >= maxCount) {
                    toastShortHandler("数量受限")
                    return@setOnClickListener
                }
                val selector = if (fragment != null) {
                    PictureSelector.create(fragment)
                } else {
                    PictureSelector.create(context as FragmentActivity)
                }
                selector.openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageLoader.getInstance())
                    .maxSelectNum(maxCount - count)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(50)
                    .minimumCompressSize(1024)
                    .forResult(PictureConfig.CHOOSE_REQUEST, MyPictureSelectorActivity::class.java)
            }
        }
    }

    /**
     * Only a successful CHOOSE_REQUEST result is handled; the loading dialog is dismissed on the
     * IO coroutine after upload returns.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val images = PictureSelector.obtainMultipleResult(data) ?: return
            if (images.size > 0) {
                LoadingDialogFragment.show(context as FragmentActivity)
                GlobalScope.launch(Dispatchers.IO) {
                    upload(images)
                    LoadingDialogFragment.dismissCurrent()
                }
            }
        }
    }

    private suspend fun upload(images: List<LocalMedia>) {
        ViewHelper.uploadMediaList(images, listener = object : UpLoader.UploadListener {
            override fun uploadFinish(
                code: Int,
                msg: String?,
                imgUrls: List<RemoteUploadImg>?
            ) {
                val listImg = imgUrls
                // An empty or missing result is treated as failure and shows the message, or a
                // fallback with the code, on the main thread.
                if (listImg.isNullOrEmpty()) {
                    GlobalScope.launch(Dispatchers.Main) {
                        ViewHelper.showToast(msg ?: "上传失败($code)")
                    }
                    return
                }
                val uploaded = listImg.toMutableList()
                (context as Activity).runOnUiThread {
                    val newData = data.toMutableList()
                    if (newData.size > 0) {
                        // Uploads go before the last entry, which is taken to be the add tile.
                        // With maxCount 3, adding 3 images to the add tile alone gives four
                        // entries; size minus one is 3, so the add tile is dropped.
                        newData.addAll(newData.size - 1, uploaded)
                        if (newData.size - 1 >= maxCount) {
                            newData.removeAt(newData.size - 1)
                        }
                    } else {
                        newData.addAll(uploaded)
                    }

                    setList(newData)
                    getListenerSelected()?.onSelected(
                        newData.filter { !TextUtils.isEmpty(it.pictureUrl) }
                    )
                }
            }
        })
    }

    /**
     * Empty-URL entries are the add tile, so this returns only real images.
     */
    fun getUploadedImages(): List<RemoteUploadImg> {
        return data.filter { !TextUtils.isEmpty(it.pictureUrl) }
    }

    /**
     * 监听图片上传状态
     */
    interface OnSelectedListener {
        fun onSelected(images: List<RemoteUploadImg>)
    }

}
