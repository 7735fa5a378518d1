/*
 * Lists the user's past withdrawals in pages of 20, appending each page to CashOutRecordAdapter.
 * onCreate attaches the adapter and a vertical layout, registers onLoadMore with the adapter's
 * load-more module and loads page 1. onLoadMore advances page before calling loadCashOutRecord.
 * That method appends the result and reports back to the module as complete, ended or failed.
 */
package com.wq.bdxq.home.user

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View

import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import app.binding.ActivityCashOutRecordBinding

import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.home.adapters.CashOutRecordAdapter
import com.wq.bdxq.widgets.LoadingDialogFragment

import kotlinx.coroutines.launch

class CashOutRecordActivity : BaseActivity() {
    lateinit var binding: ActivityCashOutRecordBinding
    private val adapter = CashOutRecordAdapter()
    /**
     * One-based page number; it moves forward before each load-more request and back again if that
     * request fails.
     */
    private var page = 1
    private val pageSize = 20

    @SuppressLint("SetTextI18n")
    private fun onBackClick(v: View) {
        finish()
    }

    @SuppressLint("SetTextI18n")
    private fun onLoadMore() {
        page += 1
        loadCashOutRecord()
    }

    /**
     * 提现列表
     */
    @SuppressLint("SetTextI18n")
    private fun loadCashOutRecord() {
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            val api = this@CashOutRecordActivity.api.getAllWithdrawList(this@CashOutRecordActivity.page, pageSize)
            if (api.isSuccess) {
                runOnUiThread {
                    val list = api.data!!.list
                    adapter.addData(list)
                    // An empty page tells the module there is no more data, so it stops asking. A
                    // non-empty page, even one shorter than pageSize, allows another request.
                    if (list.isEmpty()) {
                        adapter.loadMoreModule.loadMoreEnd(true)
                    } else {
                        adapter.loadMoreModule.loadMoreComplete()
                    }
                }
            } else {
                runOnUiThread {
                    // Rolling the page back lets a retry request the same page. A failed first
                    // load leaves page at 1 and reports nothing to the module.
                    if (page > 1) {
                        page -= 1
                        adapter.loadMoreModule.loadMoreFail()
                    }
                }
            }
            // Dismissed after both the success and the failure branch.
            LoadingDialogFragment.dismissCurrent()
        }
    }


    @SuppressLint("SetTextI18n")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCashOutRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClick)
        binding.simpleToolbar.titleText.text = "提现记录"
        binding.recyclerView.adapter = this.adapter
        binding
            .recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        adapter.loadMoreModule.setOnLoadMoreListener(this::onLoadMore)

        loadCashOutRecord()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(
                Intent(
                    context,
                    CashOutRecordActivity::class.java
                )
            )
        }
    }
}
