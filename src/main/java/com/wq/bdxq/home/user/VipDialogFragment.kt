/*
 * VIP upsell dialog. A horizontal row of privilege tabs drives the big image and description, and
 * a second horizontal list shows the products loaded from the server, with the price to pay for
 * the user's gender. products is shared by the product adapter and ProductSpacingDecoration and is
 * filled once the load returns. The open-VIP button then opens the payment dialog for the selected
 * product. A successful PayEvent, received over EventBus while the view exists, closes the dialog.
 */
package com.wq.bdxq.home.user

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.SpannableString
import android.text.Spanned
import android.text.style.RelativeSizeSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.VipDialogBinding
import app.binding.VipItemInfoBinding
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.PayEvent
import com.wq.bdxq.data.PayEventCode
import com.wq.bdxq.data.Sex
import com.wq.bdxq.home.adapters.ProductSpacingDecoration
import com.wq.bdxq.home.adapters.VipProductAdapter
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.PayDialogFragment
import com.wq.bdxq.settings.ProductType
import com.wq.bdxq.utils.WebActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.math.BigDecimal
import java.math.RoundingMode

/**
 * VIP upsell sheet, shown where a VIP privilege is blocked. The header shows the privilege named by
 * vipInfo; the user picks a product and pays through PayDialogFragment, like on the VIP page.
 */
class VipDialogFragment(private val vipInfo: VipInfo = VipInfo.Vip) : DialogFragment() {

    /**
     * The privilege that sent the user here: its name, one-line description, icon and big image.
     */
    enum class VipInfo(val title: String, val desc: String, val iconRes: Int, val imgRes: Int) {
        Vip("VIP身份", "终身会员、年会员可得SVIP身份", R.mipmap.ic_user_vip, R.mipmap.bg_vip_vip),
        LookOther("无限查看", "无限查看异性资料", R.mipmap.ic_user_infinite_look, R.mipmap.bg_vip_look_other),
        LookMe("谁看过我", "解锁谁查看过我", R.mipmap.ic_user_look_me, R.mipmap.bg_vip_lookme),
        LikeMe("谁喜欢我", "解锁查看谁喜欢了我", R.mipmap.ic_user_like_me, R.mipmap.bg_vip_likes),
        Wechat("查看微信", "每日可以查看10个微信", R.mipmap.ic_user_wechat, R.mipmap.bg_vip_wechat),
        /**
         * Same texts and images as Wechat; it is never a tab and is highlighted as Wechat when it
         * opens the dialog.
         */
        SingleLook("查看微信", "每日可以查看10个微信", R.mipmap.ic_user_wechat, R.mipmap.bg_vip_wechat),
        Moments("发布动态", "心情想法，想发就发", R.mipmap.ic_user_moments, R.mipmap.bg_vip_moments),
        Chat("私聊特权", "每日可以和10个新用户聊天", R.mipmap.ic_user_chat, R.mipmap.bg_vip_chat),
        Album("会员相册", "解锁仅会员可见的相片", R.mipmap.ic_user_album, R.mipmap.bg_vip_album),
    }

    /**
     * Price helpers: a product's integer fen price, picked by gender, becomes a yuan string.
     * pricePerMonth divides the fen first, to two decimals: 19800 over 12 months gives 1650.00
     * fen, shown as "16.5".
     */
    companion object {
        /** Prices are in fen; women pay femalePrice. */
        private fun priceOf(product: Api.Product, gender: Int): Int =
            if (gender == Sex.Woman.value) product.femalePrice else product.price

        /**
         * Moves the point two places, rounds half up to cents, then drops trailing zeros. 19800
         * becomes 198.00, then "198"; 1990 becomes "19.9". toPlainString keeps "198" from printing
         * as 1.98E+2.
         */
        private fun yuan(fen: BigDecimal): String =
            fen.movePointLeft(2).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros().toPlainString()

        /** Price in yuan for the user's gender, e.g. 19800 fen -> "198". */
        fun calculatePrice(product: Api.Product, gender: Int): String = yuan(BigDecimal(priceOf(product, gender)))

        /** The card price, "198元" with a smaller "元". */
        fun formatPrice(product: Api.Product, viewType: Int): CharSequence =
            SpannableString("${calculatePrice(product, viewType)}元").apply {
                // Shrinks only the last character, the 元, to 60 percent of the text size.
                setSpan(RelativeSizeSpan(0.6f), length - 1, length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }

        /** Price per month for a plan of the given length in months. */
        fun pricePerMonth(product: Api.Product, viewType: Int, months: Double): String =
            yuan(BigDecimal(priceOf(product, viewType)).divide(BigDecimal.valueOf(months), 2, RoundingMode.HALF_UP))
    }

    private lateinit var binding: VipDialogBinding
    /**
     * Filled once by fetchVipProducts. The spacing decoration holds this same list, so it sees the
     * loaded size when it gives the last card its wider margin.
     */
    private val products = mutableListOf<Api.Product>()
    /**
     * Read from the stored user info before products load; it stays 0 until then, which priceOf
     * treats as the non-female price.
     */
    private var gender = 0
    /**
     * Null until products load, so the open-VIP button does nothing before then.
     */
    private var productAdapter: VipProductAdapter? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = VipDialogBinding.inflate(inflater, container, false)
        binding.btnClose.setOnClickListener { dismiss() }
        // The lite version drops the WeChat privilege, so it advertises one fewer.
        binding.viptequan.text = if (DemoApplication.isLiteVersion()) "8项专属特权" else "9项专属特权"
        binding.vipProtocolClick.setOnClickListener {
            WebActivity.start(requireContext(), "会员协议", "http://www.app.example/vip-protocol.html")
        }
        // One tab per privilege; the lite version has no WeChat privilege.
        val infos = VipInfo.values().filter {
            // SingleLook is never a tab, since it duplicates Wechat's content.
            it != VipInfo.SingleLook && !(it == VipInfo.Wechat && DemoApplication.isLiteVersion())
        }
        // A dialog opened for SingleLook highlights the Wechat tab, because SingleLook has no tab
        // of its own.
        binding.recycleView.adapter = VipInfoAdapter(infos, if (vipInfo == VipInfo.SingleLook) VipInfo.Wechat else vipInfo)
        binding.recycleView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        // The header starts on the privilege the dialog was opened for.
        showVipInfo(vipInfo)

        binding.vipproductrecycleview.layoutManager =
            LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.vipproductrecycleview.addItemDecoration(ProductSpacingDecoration(products))
        binding.btnOpenVip.setOnClickListener {
            // Uses the adapter's selected position; a missing adapter or an out-of-range position
            // ignores the tap.
            val product = productAdapter?.let { products.getOrNull(it.selectedPosition) } ?: return@setOnClickListener
            // A product type not found among ProductType's values falls back to Custom.
            PayDialogFragment.show3(parentFragmentManager,
                ProductType.values().firstOrNull { it.value == product.productType } ?: ProductType.Custom,
                0, PayType.NotCustom)
        }
        fetchVipProducts()
        // Registered here and unregistered in onDestroyView, so PayEvents reach this dialog only
        // while its view exists.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun fetchVipProducts() {
        viewLifecycleOwner.lifecycleScope.launch {
            val context = requireContext()
            // Gender is read first, so the adapter and the first price shown both use it.
            gender = context.userInfoFlow.first().gender
            val result = context.api.getAllVirtualProduct()
            if (result.isSuccess) {
                // A reply that is not a success leaves the list empty, and no adapter is set.
                products.addAll(result.data!!.list)
                productAdapter = VipProductAdapter(object : VipProductAdapter.ProductClickListener {
                    override fun onItemClick(position: Int) {
                        onProductSelected(position)
                    }
                }, products, gender)
                binding.vipproductrecycleview.adapter = productAdapter
                // The last product flagged selected is preselected, else the first.
                onProductSelected(maxOf(0, products.indexOfLast { it.selected }))
            }
        }
    }

    private fun onProductSelected(position: Int) {
        // Guards the empty list: the preselection passes 0 even when no products came back. With
        // products but none flagged, indexOfLast gives -1 and maxOf turns it into 0.
        if (position >= products.size) return
        productAdapter?.selectedPosition = position
        // The pay line shows the yuan price for the user's gender, e.g. "198" for 19800 fen.
        binding.tvNeedPayMoney.text = getString(R.string.pay_money, calculatePrice(products[position], gender))
    }

    private fun showVipInfo(info: VipInfo) {
        binding.vipInfoBigImg.setImageResource(info.imgRes)
        binding.desc.text = info.desc
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(ev: PayEvent) {
        // Only success closes the dialog; other results leave it open for another try.
        if (ev.result == PayEventCode.Success) {
            dismiss()
        }
    }

    private inner class VipInfoAdapter(val infos: List<VipInfo>, var selected: VipInfo) :
        RecyclerView.Adapter<VipInfoHolder>() {
        override fun getItemCount() = infos.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            VipInfoHolder(VipItemInfoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: VipInfoHolder, position: Int) {
            val info = infos[position]
            holder.binding.icon.setImageResource(info.iconRes)
            holder.binding.desc.text = info.title
            holder.binding.desc.setTextColor(resources.getColor(
                if (info == selected) R.color.vip_desc_color_select else R.color.vip_desc_color))
            // INVISIBLE rather than GONE keeps the background's layout space in every tab.
            holder.binding.selectBg.visibility = if (info == selected) View.VISIBLE else View.INVISIBLE
            holder.itemView.setOnClickListener {
                selected = info
                // Rebinds every tab so the old one loses its highlight and the new one gains it;
                // the header then follows the tapped privilege.
                notifyDataSetChanged()
                showVipInfo(info)
            }
        }
    }

    class VipInfoHolder(val binding: VipItemInfoBinding) : RecyclerView.ViewHolder(binding.root)
}
