/*
 * Shows the user's invite records as a paged list. onCreate attaches the adapter and its load-more
 * listener, then fetches page 1. Each load-more bumps page before calling loadInviteRecords. That
 * call fetches in lifecycleScope and appends the rows, then sets the load-more state and picks the
 * list or empty view from the server's total.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import app.binding.InviteRecordBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.home.adapters.InviteRecordAdapter
import kotlinx.coroutines.launch

class InviteRecordActivity : BaseActivity(){
    private lateinit var binding: InviteRecordBinding
    private val adapter= InviteRecordAdapter()
    /**
     * Page currently requested; it starts at 1 and always moves together with the 20-row pageSize
     * requests.
     */
    private var page=1
    private var pageSize=20

    companion object{
        fun start(context: Context){
            val intent=Intent(context,InviteRecordActivity::class.java)
            context.startActivity(intent)
        }
    }
    private fun onBackClick(view: View) {
        finish()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = InviteRecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.toolbar.backIv.setOnClickListener { onBackClick(it) }
        binding.toolbar.titleText.text="邀请记录"
        binding.recyclerView.adapter=adapter
        binding.recyclerView.layoutManager=
            LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false)
        // Fires when the list is scrolled to its end, so later pages are fetched only on demand.
        adapter.loadMoreModule.setOnLoadMoreListener{
            loadMore()
        }
        loadInviteRecords()


    }

    private fun loadMore(){
        // Incremented before the request so the fetch targets the next page; a failed fetch steps
        // it back.
        page++
        loadInviteRecords()
    }


    fun loadInviteRecords(){
        // Running in lifecycleScope cancels the request if the activity is destroyed.
        lifecycleScope.launch {
            val response = this@InviteRecordActivity.api.getInviteUserRecordList(page,pageSize)
            // On failure of a later page the page is stepped back and load-more is marked failed;
            // no list update, no visibility change.
            if (response.isSuccess()) {
                val info=response.data!!
                // addData appends, so rows accumulate across pages, e.g. pages 1 and 2 give up to
                // 40 rows.
                adapter.addData(info.list)
                // An empty page is taken as the end of the data and stops further load-more calls.
                if(info.list.isEmpty()){
                    adapter.loadMoreModule.loadMoreEnd(true)
                }else{
                    adapter.loadMoreModule.loadMoreComplete()
                }
                // Uses the server total rather than this page's size, so a non-empty history keeps
                // the list shown even when a later page comes back empty.
                binding.inviteData.visibility=if(info.total>0) View.VISIBLE else View.GONE
                binding.noInviteDate.visibility=if(info.total>0) View.GONE else View.VISIBLE
            } else if (page>1) {
                page--
                adapter.loadMoreModule.loadMoreFail()
            }
        }
    }

}
