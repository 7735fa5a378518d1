/*
 * Shows one moment as a list header with the members who liked it listed below, paged through
 * DynamicsLikeViewModel. The screen starts either with a serialized MomentsInfo or with only an
 * id; with only an id it fetches the moment through the api on an IO coroutine, fills the header
 * on the UI thread, then loads likes. The view model's likeList LiveData drives the adapter rows,
 * the shared page counter and the load-more state, and swipe-refresh and load-more both call
 * loadLikes with that page. EventBus like-change events insert or remove rows through the view
 * model, and tapping a row may open that member's profile.
 */
package com.wq.bdxq.dynamics

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.binding.ItemUserinfoBinding
import app.binding.MomentsDetailBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MomentsLikeChangeEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.data.remote.occupationName
import com.wq.bdxq.dynamics.view.DynamicsInfoView
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import com.chad.library.adapter.base.module.LoadMoreModule
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class DynamicsDetailActivity : BaseActivity() {
    companion object Launcher {
        /**
         * The extra key "info" must match the one onCreate reads back with getSerializableExtra.
         */
        fun startWithMoments(context: Context, momentInfo: MomentsInfo) {
            val intent = Intent(context, DynamicsDetailActivity::class.java)
            intent.putExtra("info", momentInfo)
            context.startActivity(intent)
        }

        /**
         * Only the id is passed here, so onCreate fetches the moment itself and closes the screen
         * if that request is not successful.
         */
        fun startWithId(context: Context, dynamicId: String) {
            val intent = Intent(context, DynamicsDetailActivity::class.java)
            intent.putExtra("dynamicId", dynamicId)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: MomentsDetailBinding
    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: BaseQuickAdapter<MomentsInfo, BaseViewHolder>
    /**
     * Holds the passed-in moment, or the fetched one once the request succeeds; load-more, refresh
     * and the event handler all dereference it with !!.
     */
    private var momentsInfo: MomentsInfo? = null
    /**
     * Set to an empty string when no "dynamicId" extra is present; it is used only when
     * momentsInfo is null.
     */
    private lateinit var dynamicId: String
    /**
     * Page sent to loadLikes; refresh resets it to 1, and each likeList update copies it from the
     * view model's currentPage.
     */
    private var page = 1
    private lateinit var momentsLikeViewModel: DynamicsLikeViewModel
    private lateinit var header: DynamicsInfoView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // If reading or casting the "info" extra throws, the error is printed and momentsInfo
        // stays null, so the id path below is taken.
        try {
            dynamicId = intent.getStringExtra("dynamicId") ?: ""
            momentsInfo = if (intent.hasExtra("info")) intent.getSerializableExtra("info") as MomentsInfo else null
        } catch (e: Throwable) {
            e.printStackTrace()
        }

        binding = MomentsDetailBinding.inflate(this.layoutInflater)
        setContentView(binding.root)

        binding.simpleToolbar.titleText.setText("动态详情")
        binding.simpleToolbar.backIv.setOnClickListener { onBackClick(it) }
        binding.simpleToolbar.rightBtnText.visibility = View.GONE

        adapter = DynamicsAdapter()
        recyclerView = binding.likeListRv
        recyclerView.adapter = adapter
        // Load-more requests use the current page, which the likeList observer keeps in step with
        // the view model.
        adapter.loadMoreModule.setOnLoadMoreListener { loadMoreLikes() }

        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        swipeRefreshLayout = binding.swipeRefreshLayout;
        // The spinner starts on, and the likeList observer below is the only place that turns it
        // off.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeColors(
            resources.getColor(
                R.color.text_color_main,
            )
        )
        swipeRefreshLayout.setOnRefreshListener { refreshLikes() }

        adapter.setOnItemClickListener { adapter, view, position ->
            onLikeItemClick(
                adapter,
                view,
                position
            )
        }

        adapter.notifyDataSetChanged()

        momentsLikeViewModel =
            ViewModelProvider(this).get(DynamicsLikeViewModel::class.java)

        // setList replaces the adapter's whole list with what the view model emits. If hasMore is
        // true, load-more stays enabled; otherwise loadMoreEnd puts the list into its end state so
        // no further pages are requested.
        momentsLikeViewModel.likeList.observe(this) {
            adapter.emptyLayout?.visibility = View.VISIBLE
            adapter.setList(it.toMutableList())
            page = momentsLikeViewModel.currentPage()
            Log.d(
                "Seven",
                "it.size: ${it.size} goddessViewModel.totalCount: ${momentsLikeViewModel.totalCount()}"
            )
            if (momentsLikeViewModel.hasMore()) {
                adapter.loadMoreModule.isEnableLoadMore = true
            } else {
                adapter.loadMoreModule.loadMoreEnd()
            }
            swipeRefreshLayout.isRefreshing = false
        }

        // The header is attached before any data arrives; it is filled now if a moment was passed
        // in, otherwise after the fetch below.
        header = DynamicsInfoView(this)
        adapter.addHeaderView(header)
        momentsInfo?.let {
            header.setData(
                it,
                false,
                true,
                true,
                DynamicsListType.MeDetail,
                this
            )
        }

        // Without a passed-in moment, fetch it by id first; close the screen if that fails.
        this.lifecycleScope.launch(context = Dispatchers.IO) {
            // This block runs on Dispatchers.IO, so header.setData and finish are wrapped in
            // runOnUiThread, since views must be changed on the main thread.
            if (momentsInfo != null) {
                momentsLikeViewModel.loadLikes(page, momentsInfo!!.id)
            } else {
                val momentsInfoRepository = this@DynamicsDetailActivity.api
                val momentsInfoResponse = momentsInfoRepository.getDynamicInfo(dynamicId)
                if (momentsInfoResponse.isSuccess) {
                    // momentsInfo is set before loadLikes; refresh, load-more and the event
                    // handler depend on it.
                    momentsInfo = momentsInfoResponse.data
                    this@DynamicsDetailActivity.runOnUiThread {
                        header.setData(
                            momentsInfo!!,
                            false,
                            true,
                            true,
                            DynamicsListType.MeDetail,
                            this@DynamicsDetailActivity
                        )
                    }
                    momentsLikeViewModel.loadLikes(page, momentsInfo!!.id)
                } else {
                    this@DynamicsDetailActivity.runOnUiThread {
                        finish()
                    }
                }
            }
        }
        // Paired with the unregister in onDestroy, so EventBus stops delivering events to this
        // activity once it is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * Runs on the main thread, and events for other moments are ignored. On a like, if any row's
     * member.memberId matches momentsInfo.memberId, nothing is added; otherwise momentsInfo is
     * inserted at index 0. On an unlike, the first row whose memberId matches is removed through
     * the view model. The view model then emits a new list that the observer renders.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentsLikeChange(ev: MomentsLikeChangeEvent) {
        Log.i("MomentsDetailActivity", "MomentsLikeChangeEvent:${ev.dynamicId}:${ev.isLike}:${ev.likeCount}")
        if (ev.dynamicId == momentsInfo!!.id) {
            if (ev.isLike) {
                adapter.data.forEachIndexed { index, info ->
                    if (info.member.memberId == momentsInfo!!.memberId) {
                        return@onMomentsLikeChange
                    }
                }
                momentsLikeViewModel.insertLike(0, momentsInfo!!)
            } else {
                val index = adapter.data.indexOfFirst { info ->
                    info.memberId == momentsInfo!!.memberId
                }
                if (index >= 0) {
                    momentsLikeViewModel.removeLike(adapter.data[index])
                }
            }
        }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * Asks the view model for the page last reported by currentPage, not for page plus one.
     */
    private fun loadMoreLikes() {
        momentsLikeViewModel.loadLikes(page, momentsInfo!!.id)
    }

    /**
     * Resetting page to 1 makes the view model reload from the first page.
     */
    private fun refreshLikes() {
        page = 1
        momentsLikeViewModel.loadLikes(page, momentsInfo!!.id)
    }

    /**
     * Runs in GlobalScope on the default dispatcher and reads only the first value of the stored
     * user-info flow. Tapping your own row does nothing.
     */
    private fun onLikeItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        GlobalScope.launch {
            val momentInfo = adapter.getItem(i) as MomentsInfo
            val userInfo = DemoApplication.instance.userInfoFlow.first()
            if (userInfo.memberId == momentInfo.memberId) {
                return@launch
            }
            // Profiles of the same gender may not be opened.
            if (userInfo.gender == momentInfo.member.gender) {
                // The toast is posted through a view so it is shown on the UI thread rather than
                // on the coroutine's thread.
                this@DynamicsDetailActivity.swipeRefreshLayout.post {
                    ViewHelper.showToast("不能查看同性资料")
                }
            } else {
                UserInfoActivity.start(this@DynamicsDetailActivity, momentInfo.memberId)
            }

        }
    }

    /**
     * Implementing LoadMoreModule is what makes adapter.loadMoreModule available for the paging
     * set up in onCreate.
     */
    inner class DynamicsAdapter :
        BaseQuickAdapter<MomentsInfo, BaseViewHolder>(R.layout.item_userinfo), LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: MomentsInfo) {
            val binding = ItemUserinfoBinding.bind(holder.itemView);
            // indexOf searches the adapter's data, which does not include the header. The title
            // shows only on the row whose item equals data[0]; with rows [A, B], A gets the title
            // and B does not.
            val position = adapter.data.indexOf(item);
            binding.titleTv.visibility = if (position == 0) View.VISIBLE else View.GONE
            binding.nameTv.text = item.member.nickName
            val avatarUrl = item.member.avatarUrl
            ViewHelper.loadImage(avatarUrl, binding.avatar)
            // vipFlag 1 shows the badge, and isYearVip picks the svip icon over the plain vip
            // icon.
            if (item.member.vipFlag == 1) {
                binding.svipIv.visibility = View.VISIBLE
                binding.svipIv.setImageResource(if (item.member.isYearVip) R.mipmap.ic_svip else R.mipmap.ic_vip)
            } else {
                binding.svipIv.visibility = View.GONE
            }
            binding.realMan.visibility =
                if (item.member.realAuthStatus == 2) View.VISIBLE else View.GONE
            // With godCertification 1, the realMan badge set just above is hidden again and the
            // tag is shown instead. A gender that matches neither Sex value leaves the tag's
            // previous drawable in place.
            if (item.member.godCertification == 1) {
                binding.goddess.visibility = View.VISIBLE
                if (item.member.gender == Sex.Man.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_hunk))
                } else if (item.member.gender == Sex.Woman.value) {
                    binding.goddess.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_queen))
                }
                binding.realMan.visibility = View.GONE
            } else {
                binding.goddess.visibility = View.GONE
            }

            // The occupation shows only when the name is non-empty and jobAuthStatus is 2; an
            // empty name with status 2 stays hidden.
            if (TextUtils.isEmpty(item.member.occupationName) || item.member.jobAuthStatus != 2) {
                binding.occupationTv.visibility = View.GONE
            } else {
                binding.occupationTv.visibility = View.VISIBLE
                binding.occupationTv.text = item.member.occupationName
            }
        }
    }
}
