/*
 * Shows the images picked for a new moment as square tiles in a RecyclerView, including an add
 * tile marked by PublishImageItem.isAddItem. Each tile's side is a third of the screen width after
 * 40dp is taken off, applied once when the holder is created. Binding either shows the add
 * background and add button, or loads the item's media and shows the close button. Taps on a tile
 * and on its close button go to OnImageActionListener with the bound position and holder; the
 * adapter never edits items itself.
 */
package com.wq.bdxq.dynamics

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.roundView.RoundImageView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class PublishImageAdapter(
    val items: List<PublishImageItem>,
    var context: Context,
    val itemClickListener: OnImageActionListener,
) :
    RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * If 40dp converts to 120px on a 1080px wide screen, each tile is (1080 - 120) / 3 = 320px.
     */
    var itemSize: Int =
        (DemoApplication.instance.resources.displayMetrics.widthPixels - UIUtil.dip2px(
            DemoApplication.instance,
            40.0
        )) / 3

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_moments_publish, parent, false)
        val holder = PublishImageViewHolder(view)
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        return holder
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        (holder as PublishImageViewHolder).apply {
            val item = items[position]
            // Both branches set the visibility of both buttons, because a recycled holder may last
            // have been bound to the other kind of item.
            if (item.isAddItem) {
                addButton.visibility = View.VISIBLE
                closeButton.visibility = View.GONE
                image.setImageResource(R.drawable.publish_add_bg)
            } else {
                addButton.visibility = View.GONE
                closeButton.visibility = View.VISIBLE
                ViewHelper.buildMediaRequest(context,item.media!!)?.into(image)
            }
            // These listeners capture the position at bind time. A listener that changes the list
            // has to notify the adapter, so that holders rebind with current positions.
            holder.itemView.setOnClickListener {
                itemClickListener.onItemClick(position, this)
            }
            closeButton.setOnClickListener {
                itemClickListener.onDeleteClick(position, this)
            }
        }
    }

    /**
     * isAddItem marks the add tile. media is read only when isAddItem is false.
     */
    class PublishImageItem {
        var media: LocalMedia? = null
        var isAddItem = false
    }

    inner class PublishImageViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each id must exist in item_moments_publish; the !! turns a missing view into a crash
         * when the holder is created.
         */
        var image: RoundImageView = itemView.findViewById(R.id.img)!!
        var addButton: ImageView = itemView.findViewById(R.id.add)!!
        var closeButton: ImageView = itemView.findViewById(R.id.close)!!
    }

    interface OnImageActionListener {
        fun onItemClick(position: Int, holder: PublishImageViewHolder)
        fun onDeleteClick(position: Int, holder: PublishImageViewHolder)
    }
}
