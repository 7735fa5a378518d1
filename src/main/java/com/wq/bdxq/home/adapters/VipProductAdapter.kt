/*
 * Lists VIP products as selectable cards. The click listener reports a tapped position, and the
 * caller marks the selection by setting selectedPosition. Any change to selectedPosition redraws
 * every row. Full binds show a per-month price for the fixed-length product types. ConfigVip rows
 * show countDownText, and the caller can refresh it alone by notifying a row with a payload. Price
 * formatting uses the viewType given to the constructor, not the RecyclerView view type.
 */
package com.wq.bdxq.home.adapters

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.settings.ProductType

/**
 * data and viewType are handed to each holder when it is created, and holders read products by
 * position from what they were given.
 */
class VipProductAdapter(
        var clickListener: ProductClickListener,
        var data: List<Api.Product>,
        var viewType: Int
) : RecyclerView.Adapter<VipProductAdapter.VipProductViewHolder>() {

    interface ProductClickListener {
        fun onItemClick(position: Int)
    }

    /**
     * -1 means no card is selected. The setter calls notifyDataSetChanged, so a new selection also
     * redraws the previously selected card.
     */
    var selectedPosition = -1
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    /**
     * Changing this value does not redraw anything by itself. It is read on the next full bind,
     * and also passed to new holders.
     */
    var countDownText = ""

    override fun getItemCount(): Int = data.size

    fun clearSelection() {
        selectedPosition = -1
    }

    override fun onBindViewHolder(holder: VipProductViewHolder, position: Int) {
        holder.bind(position, selectedPosition, countDownText)
    }

    /**
     * An empty payload list means a full rebind. Otherwise only the first payload is used,
     * converted with toString, and title, price and selection are left as they were.
     */
    override fun onBindViewHolder(holder: VipProductViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            val text = payloads[0].toString()
            holder.bindCountDown(position, text)
        }
    }

    /**
     * The viewType argument is ignored, so every row uses the same layout and the adapter-wide
     * viewType.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VipProductViewHolder {
        val v =
                LayoutInflater.from(parent.context)
                        .inflate(R.layout.item_vip_products, parent, false)
        return VipProductViewHolder(v, clickListener, data, this.viewType, countDownText)
    }

    class VipProductViewHolder(
            itemView: View,
            var clickListener: ProductClickListener,
            var products: List<Api.Product>,
            var viewType: Int,
            countDown:String,
    ) : RecyclerView.ViewHolder(itemView) {

        /**
         * The non-null assertions make holder creation throw if item_vip_products lacks any of
         * these ids.
         */
        val priceText: TextView = itemView.findViewById(R.id.configTv)!!
        val titleText: TextView = itemView.findViewById(R.id.config_title)!!
        val tipsText: TextView = itemView.findViewById(R.id.config_tips)!!
        val container: ConstraintLayout = itemView.findViewById(R.id.vip_type_config)!!
        val selectedIcon: ImageView = itemView.findViewById(R.id.config_selected)!!
        val monthlyPriceText: TextView = itemView.findViewById(R.id.config_permonth)!!

        fun bind(position: Int, selectedPosition: Int, countDownText: String) {
            val product = products[position]

            // formatPrice gets the product and the holder's viewType, and its result fills the
            // main price text.
            val withExpires =
                    VipDialogFragment.formatPrice(product, viewType)
            priceText.text = withExpires

            titleText.text = product.productName
            // An empty remark hides the tips line, so no blank row is left.
            tipsText.visibility = if (product.remark.isNotEmpty()) View.VISIBLE else View.GONE
            tipsText.text = product.remark

            // Only the row whose position equals selectedPosition gets the selected background and
            // check icon; all other rows are reset, because views are recycled.
            if (selectedPosition == position) {
                container.setBackgroundResource(R.drawable.bg_vip_type_selected)
                selectedIcon.visibility = View.VISIBLE
            } else {
                container.setBackgroundResource(R.drawable.bg_vip_type_normal)
                selectedIcon.visibility = View.GONE
            }

            when {
                // ConfigVip rows get their own text color for the per-month line, and every other
                // type gets the normal color.
                product.productType == ProductType.ConfigVip.value -> {
                    monthlyPriceText.setTextColor(DemoApplication.instance.resources.getColor(R.color.vip_product_config))
                }
                else -> {
                    monthlyPriceText.setTextColor(DemoApplication.instance.resources.getColor(R.color.vip_product_normal))
                }
            }

            when {
                // Each fixed-length type passes its own factor to pricePerMonth (1.0, 3.0, 6.0,
                // 12.0, or 0.5 for TwoWeekVip) and appends 元/月 to the result.
                product.productType == ProductType.MonthVip.value -> {
                    monthlyPriceText.text =
                            "${VipDialogFragment.pricePerMonth(product,viewType, 1.0)}元/月"
                }
                product.productType == ProductType.SeasonVip.value -> {
                    monthlyPriceText.text =
                            "${VipDialogFragment.pricePerMonth(product,viewType, 3.0)}元/月"
                }
                product.productType == ProductType.HalfYearVip.value -> {
                    monthlyPriceText.text =
                            "${VipDialogFragment.pricePerMonth(product,viewType, 6.0)}元/月"
                }
                product.productType == ProductType.YearVip.value -> {
                    monthlyPriceText.text =
                            "${VipDialogFragment.pricePerMonth(product,viewType, 12.0)}元/月"
                }
                product.productType == ProductType.TwoWeekVip.value -> {
                    monthlyPriceText.text =
                            "${VipDialogFragment.pricePerMonth(product,viewType, 0.5)}元/月"
                }
                // ConfigVip shows the countdown in the per-month slot instead of a price. Unknown
                // types clear it, so a recycled row does not keep stale text.
                product.productType == ProductType.ConfigVip.value -> {
                    monthlyPriceText.text = countDownText
                }
                else -> {
                    monthlyPriceText.text = ""
                }
            }

            // The click reports the position captured at bind time.
            itemView.setOnClickListener { clickListener.onItemClick(position) }
        }

        /**
         * Used for payload updates. It sets the same color as bind does for the row's type, then
         * writes the given text whatever the product type is.
         */
        fun bindCountDown(position: Int, text: String) {
            when {
                products[position].productType == ProductType.ConfigVip.value -> {
                    monthlyPriceText.setTextColor(DemoApplication.instance.resources.getColor(R.color.vip_product_config))
                }
                else -> {
                    monthlyPriceText.setTextColor(DemoApplication.instance.resources.getColor(R.color.vip_product_normal))
                }
            }
            monthlyPriceText.setText(text)
        }
    }
}
