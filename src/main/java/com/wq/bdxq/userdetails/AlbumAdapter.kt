/*
 * Binds each album entry to a cell, loading its picture and showing badges from its flags; the
 * last cell may also show a "+N" overlay taken from extraCount.
 */
package com.wq.bdxq.userdetails

import androidx.core.view.isGone
import androidx.core.view.isVisible

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper

import app.binding.ItemAlbumBinding

class AlbumAdapter :  BaseQuickAdapter<AlbumItem, BaseViewHolder>(R.layout.item_album) {

    var extraCount = 0

    override fun convert(holder: BaseViewHolder, item: AlbumItem) {
        val binding = ItemAlbumBinding.bind(holder.itemView)
        ViewHelper.loadImage(item.pictureUrl, binding.meinvIv)
        binding.realManIv.isVisible = item.realAuthenticationFlag == 1
        binding.playIv.isVisible = item.mediaType == 1
        // With extraCount 3, the last cell shows "+3" and hides its play icon; other cells hide
        // the overlay because recycled views may still be showing it.
        if (holder.adapterPosition == itemCount -1 && extraCount > 0) {
            binding.plusCountTv.isVisible = true
            binding.plusCountTv.text = "+$extraCount"
            binding.playIv.isGone = true
        } else {
            binding.plusCountTv.isGone = true
        }
    }
}
