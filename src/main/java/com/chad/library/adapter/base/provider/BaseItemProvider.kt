/*
 * Serves one item kind for a BaseProviderMultiAdapter. p builds the view holder by inflating the
 * layout id that k() returns, and c binds an item into it. Rows refreshed with payloads go through
 * d, which does nothing unless overridden. Two id lists, filled through a and b and read back
 * through f and g, record which child views get click and long-press handling. The adapter is set
 * by u and read by e, and it is held only weakly.
 */
package com.chad.library.adapter.base.provider

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.chad.library.adapter.base.BaseProviderMultiAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import d.d0_2
import d.y_2
import viewutils.inflate
import java.lang.ref.WeakReference
import kotlin.LazyThreadSafetyMode

abstract class BaseItemProvider<T> {

    /**
     * lateinit, so reading it before it is assigned throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context
    /**
     * Weak reference, so the provider does not keep its adapter alive; it stays null until u is
     * called.
     */
    private var b: WeakReference<BaseProviderMultiAdapter<T>>? = null

    /**
     * 子view click事件的id
     */
    private val clickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * 子view 长按事件的id
     */
    private val longClickViewIds by lazy(LazyThreadSafetyMode.NONE) { ArrayList<Int>() }

    /**
     * Appends every id in the given order, duplicates included. The list is created on first use.
     */
    fun a(@y_2 vararg ids: Int) {
        for (id in ids) {
            clickViewIds.add(id)
        }
    }

    fun b(@y_2 vararg ids: Int) {
        for (id in ids) {
            longClickViewIds.add(id)
        }
    }

    /**
     * The default does nothing, so payload updates change nothing unless a subclass overrides
     * this.
     */
    open fun d(helper: BaseViewHolder, item: T, payloads: List<Any>) {}

    /**
     * 关联的适配器
     */
    open fun e(): BaseProviderMultiAdapter<T>? = b?.get()

    abstract fun j(): Int

    /**
     * @return 布局资源id
     */
    @d0_2
    abstract fun k(): Int

    /**
     * 绑定数据
     *
     * @param helper ViewHolder
     * @param item   数据
     */
    abstract fun c(helper: BaseViewHolder, item: T)

    open fun r(holder: BaseViewHolder) {}

    open fun s(holder: BaseViewHolder) {}

    open fun t(viewHolder: BaseViewHolder, position: Int) {}

    open fun m(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ) {
    }

    open fun o(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ) {
    }

    open fun n(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        // The default returns false.
        return false
    }

    open fun q(
        helper: BaseViewHolder,
        view: View,
        data: T,
        position: Int
    ): Boolean {
        return false
    }

    /**
     * 创建ViewHolder
     *
     * @param parent   ViewGroup
     * @param viewType type
     * @return ViewHolder
     */
    open fun p(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Inflates into parent without using viewType, so one provider always yields the layout
        // from k().
        return BaseViewHolder(parent.inflate(k()))
    }

    /**
     * Returns the live list rather than a copy, so changes made by callers alter the registered
     * ids.
     */
    fun f(): ArrayList<Int> {
        return clickViewIds
    }

    fun g(): ArrayList<Int> {
        return longClickViewIds
    }

    /**
     * Replaces any earlier adapter reference, so only the latest adapter is reachable through e.
     */
    fun u(adapter: BaseProviderMultiAdapter<T>) {
        b = WeakReference(adapter)
    }
}
