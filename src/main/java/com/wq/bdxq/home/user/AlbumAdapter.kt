/*
 * Shows album photos as square cells in a RecyclerView, one cell per SelectableItem, with the cell
 * size worked out once when the adapter is created. Binding picks one of two looks per item: a
 * selected item shows the add placeholder drawable and icon, while an unselected one loads its
 * album picture and shows the real-person badge only when that album's flag is 1. A tap on any
 * cell is passed to the listener with its position and holder.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.roundView.RoundImageView
import net.lucode.hackware.magicindicator.buildins.UIUtil

class AlbumAdapter(
    val items: MutableList<SelectableItem>,
    var context: Context,
    val itemClickListener: OnItemClickListener2
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    // Three square cells per row, screen width minus 60dp of spacing
    var itemSize: Int = let {
        // For example, on a 1080px-wide screen where 60dp converts to 180px, each cell is (1080 -
        // 180) / 3 = 300px on a side.
        val screenWidth = DemoApplication.instance.resources.displayMetrics.widthPixels - UIUtil.dip2px(DemoApplication.instance, 60.0)
        screenWidth / 3
    }

    interface OnItemClickListener2 {
        fun onItemClick(position: Int, holder: AlbumViewHolder)
    }

    inner class AlbumViewHolder(itemView: View) :
        RecyclerView.ViewHolder(itemView) {
        var image: RoundImageView
        var addIcon: ImageView
        var realManIcon: ImageView

        init {
            image = itemView.findViewById<RoundImageView>(R.id.img)!!
            addIcon = itemView.findViewById<ImageView>(R.id.add)!!
            realManIcon = itemView.findViewById<ImageView>(R.id.real_man_iv)!!
        }
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        i: Int
    ) {
        // This cast holds because onCreateViewHolder only ever creates an AlbumViewHolder.
        val vh = holder as AlbumViewHolder
        val item = items[i]
        if (item.selected) {
            vh.addIcon.visibility = View.VISIBLE
            vh.image.setImageResource(R.drawable.publish_add_bg)
            vh.realManIcon.visibility = View.GONE
        } else {
            vh.addIcon.visibility = View.GONE
            // An unselected item must have a non-null album, or this line throws.
            vh.realManIcon.visibility = if (item.album!!.realAuthenticationFlag == 1) View.VISIBLE else View.GONE
            ViewHelper.loadImage(item.album!!.pictureUrl, vh.image)
        }
        // The position reported is the index captured at bind time.
        holder.itemView.setOnClickListener { itemClickListener.onItemClick(i, holder) }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        val view: View =
            LayoutInflater.from(context).inflate(R.layout.item_album_publish, parent, false)

        // 设置宽高为动态计算的尺寸
        val holder = AlbumViewHolder(view)
        // The layout is inflated against the parent, so it already has layout params, which are
        // overwritten here to make every cell square whatever size the XML gives.
        val layoutParams = holder.itemView.layoutParams
        layoutParams.width = itemSize
        layoutParams.height = itemSize
        return holder
    }

    /**
     * This type wraps an album for the list, and selected marks the add-placeholder cell.
     */
    class SelectableItem {
        var album: AlbumItem? = null
        var selected: Boolean = false
    }
}
