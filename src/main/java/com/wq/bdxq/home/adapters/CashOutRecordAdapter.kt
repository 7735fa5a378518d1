/*
 * Binds each cash-out record to one row of a list that supports paged loading.
 */
package com.wq.bdxq.home.adapters

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.chad.library.adapter.base.module.LoadMoreModule

class CashOutRecordAdapter: BaseQuickAdapter<Api.CashOutRecord, BaseViewHolder>(R.layout.item_cash_out_record), LoadMoreModule {
    override fun convert(
        holder: BaseViewHolder,
        item: Api.CashOutRecord
    ) {
        holder.setText(R.id.cash_out_date, item.createTime)
        holder.setText(R.id.account, item.account)
        // sumMoney is divided by 100 as a float, so 1250 shows as 12.5元.
        holder.setText(R.id.money, "${item.sumMoney/100f}元")
        // Only statuses 0 and 1 have their own labels; any other value shows the rejected text.
        holder.setText(R.id.state, when(item.status) {
            0 -> "审核中"
            1 -> "已通过"
            else -> "被拒绝"
        })
    }
}
