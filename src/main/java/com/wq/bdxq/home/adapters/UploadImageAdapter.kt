/*
 * Shows picked images as a grid, with an empty entry (one whose mLocalMedia is null) that acts as
 * the add button. Tapping that entry opens the gallery picker, capped at the number of places
 * left. The host must pass its activity result to handlePickResult, which wraps the returned media
 * through appendLocalMedia. Deleting an image brings the add entry back if it is gone. After every
 * delete or append, listenerSelected gets the entries that hold media.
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
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.utils.GlideImageLoader
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.luck.picture.lib.config.PictureMimeType

/**
 * maxCount caps how many media entries the grid may hold; when fragment is set, the picker is
 * started from it instead of from the adapter's context.
 */
class UploadImageAdapter(
        val maxCount: Int = 1,
        val fragment: Fragment? = null,
) : BaseQuickAdapter<RemoteUploadImg, BaseViewHolder>(R.layout.item_zhiye_auth) {

    interface SelectionListener {
        fun onSelectionChanged(uploadedImages: List<RemoteUploadImg>)
    }

    var listenerSelected: SelectionListener? = null

    init {
        // Starts the list with exactly one add entry, so a fresh grid shows only the add button.
        addData(RemoteUploadImg(null))
    }

    override fun convert(holder: BaseViewHolder, item: RemoteUploadImg) {
        val ivImg = holder.getView<ImageView>(R.id.meinv_iv)
        val ivImgDel = holder.getView<View>(R.id.del_img)
        val ivImgAdd = holder.getView<View>(R.id.add_img)

        // A null mLocalMedia marks the add entry, which shows only the add icon.
        if (item.mLocalMedia == null) {
            ivImg.visibility = View.GONE
            ivImgAdd.visibility = View.VISIBLE
            ivImgDel.visibility = View.GONE
        } else {
            ivImg.visibility = View.VISIBLE
            ivImgAdd.visibility = View.GONE
            ivImgDel.visibility = View.VISIBLE
            if (item.mLocalMedia == null) {
                Glide.with(context).asBitmap().load(item.pictureUrl).into(ivImg)
            } else {
                // The safe call means nothing is loaded when buildMediaRequest returns null.
                ViewHelper.buildMediaRequest(context, item.mLocalMedia!!)?.into(ivImg)
            }
        }

        // Both listeners are set again on every bind because holders are recycled for other items.
        ivImgDel.setOnClickListener { onDeleteClicked(item) }
        holder.itemView.setOnClickListener { onPickClicked(item) }
    }

    private fun onDeleteClicked(item: RemoteUploadImg) {
        remove(item)
        // Put the empty add slot back when none is left
        val hasAddSlot = data.any { it.mLocalMedia == null }
        if (!hasAddSlot)
            addData(RemoteUploadImg(null))
        listenerSelected?.onSelectionChanged(data.filter { it.mLocalMedia != null })
    }

    private fun onPickClicked(item: RemoteUploadImg) {
        if (item.mLocalMedia == null) {
            // Counts the entries that hold media; the add entry is not counted.
            val uploadedSize = data.foldIndexed(0) { index, acc, img ->
                if (img.mLocalMedia == null) acc else acc + 1
            }
            // Once the count of entries with mLocalMedia set reaches maxCount, the picker
            // is not opened.
            if (uploadedSize >= maxCount) {
                toastShortHandler.invoke("数量受限")
                return
            }

            // Without a fragment, the adapter's context must be a FragmentActivity or this cast
            // throws.
            val builder =
                    if (fragment != null) {
                        PictureSelector.create(fragment)
                    } else {
                        PictureSelector.create(context as FragmentActivity)
                    }

            // maxSelectNum is the remaining room, e.g. maxCount 5 with 2 images already picked
            // allows 3 more.
            builder.openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageLoader.getInstance())
                    .maxSelectNum(maxCount - uploadedSize)
                    .isEnableCrop(false)
                    .isCompress(true)
                    .compressQuality(50)
                    .minimumCompressSize(1024)
                    .forResult(PictureConfig.CHOOSE_REQUEST, MyPictureSelectorActivity::class.java)
        }
    }

    fun getUploadedImages(): List<RemoteUploadImg> = data.filter { !TextUtils.isEmpty(it.pictureUrl) }

    fun handlePickResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Results for other request codes, or cancelled picks, are ignored.
        if (resultCode == Activity.RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val localMedia = PictureSelector.obtainMultipleResult(data)
            if (localMedia?.isNotEmpty() == true) {
                appendLocalMedia(localMedia)
            }
        }
    }

    /**
     * Each picked item becomes an entry with an empty pictureUrl and its media attached.
     */
    fun appendLocalMedia(localMedia: List<LocalMedia>) {
        val data = localMedia.map { img ->
            RemoteUploadImg("").also {
                it.mLocalMedia = img
            }
        }
        (context as Activity).runOnUiThread {
            val updated = this.data.toMutableList()
            // New images go before the trailing add slot, which is dropped once the limit is reached
            if (updated.size > 0) {
                // Inserting at size - 1 keeps the new images ahead of the last entry. With
                // maxCount 3, [A, add] plus [B, C] gives [A, B, C, add]. Size 4 minus 1 is 3,
                // which reaches the cap, so the last entry is removed and [A, B, C] remains.
                updated.addAll(updated.size - 1, data)
                if (updated.size - 1 >= maxCount) {
                    updated.removeAt(updated.size - 1)
                }
            } else {
                // Reached only when the list is empty, for example after a setList with no items.
                updated.addAll(data)
            }
            // setList swaps in the rebuilt copy in one step instead of editing the live list.
            setList(updated)
            listenerSelected?.onSelectionChanged(updated.filter { it.mLocalMedia != null })
        }
    }
}
