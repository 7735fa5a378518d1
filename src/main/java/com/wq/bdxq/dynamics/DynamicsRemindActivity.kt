/*
 * Shows a paged list of people who liked the current user's moments, each row with the liker's
 * badges, a relative time and a preview of the liked moment. onCreate wires the swipe-to-refresh
 * gesture and the adapter's load-more callback to the view model's loadPage, both with the shared
 * page field. The likeList observer replaces the adapter data, copies currentPage back into page,
 * ends or completes load-more from isLastPage, stops the spinner and toggles the empty view. The
 * first load is launched only after that observer is registered.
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
import app.binding.ActivityMomentsRemindBinding
import app.binding.ItemMomentsRemindBinding
import app.binding.MomentsEmptyBinding
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.LikeMomentsRemindInfo
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.data.remote.cityName
import com.wq.bdxq.data.remote.occupationName
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.ViewHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import com.chad.library.adapter.base.module.LoadMoreModule
import java.util.Calendar

class DynamicsRemindActivity : BaseActivity() {

    companion object Launcher {
        val TAG = DynamicsRemindActivity::class.java.simpleName
        fun start(context: Context) {
            val intent = Intent(context, DynamicsRemindActivity::class.java)
            context.startActivity(intent)
        }

        /**
         * These thresholds drive formatRelativeTime: one minute is 60,000 ms, one hour 3,600,000
         * ms and one day 86,400,000 ms.
         */
        const val ONE_MINUTE_MS = 60 * 1000L
        const val ONE_HOUR_MS = 60 * ONE_MINUTE_MS
        const val ONE_DAY_MS = 24 * ONE_HOUR_MS
    }

    private lateinit var binding: ActivityMomentsRemindBinding

    private lateinit var recyclerView: RecyclerView
    private lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: BaseQuickAdapter<LikeMomentsRemindInfo, BaseViewHolder>
    /**
     * The activity never increments this itself: refresh resets it to 1, and each likeList
     * emission overwrites it with the view model's currentPage.
     */
    private var page = 1
    /**
     * Both listeners below refer to this before it is assigned, which works only because they run
     * later, on user action.
     */
    private lateinit var momentsLikeViewModel: DynamicsUserAllLikeViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMomentsRemindBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.simpleToolbar.titleText.text = "动态点赞提醒"
        binding.simpleToolbar.backIv.setOnClickListener { finish() }
        binding.simpleToolbar.rightBtnText.visibility = View.GONE

        adapter = MomentsAllLikeAdapter()
        recyclerView = binding.likeListRv
        recyclerView.adapter = adapter
        // Requests whatever page currently holds, so the next page to fetch is decided by the
        // currentPage value the view model last reported.
        adapter.loadMoreModule.setOnLoadMoreListener {
            momentsLikeViewModel.loadPage(page)
        }
        recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)

        swipeRefreshLayout = binding.swipeRefreshLayout
        // The spinner is shown up front for the initial load, and the likeList observer turns it
        // off.
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.text_color_main))
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            momentsLikeViewModel.loadPage(page)
        }

        momentsLikeViewModel = ViewModelProvider(this).get(DynamicsUserAllLikeViewModel::class.java)
        // setList replaces all adapter rows with the emitted list rather than appending to them.
        momentsLikeViewModel.likeList.observe(this) {
            adapter.setList(it.toMutableList())
            page = momentsLikeViewModel.currentPage
            Log.d("Seven", "it.size: ${it.size} goddessViewModel.totalCount: ${momentsLikeViewModel.totalCount}")
            // Passing true to loadMoreEnd hides the end-of-list footer instead of showing it.
            if (momentsLikeViewModel.isLastPage) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            swipeRefreshLayout.isRefreshing = false

            // The empty view is inflated against recyclerView for layout params but not attached,
            // and emptyLayout visibility is set in both branches.
            if (adapter.data.isEmpty()) {
                val binding = MomentsEmptyBinding.inflate(
                    layoutInflater,
                    recyclerView,
                    false
                )
                binding.wording.text = "还没有人点赞你的动态"
                adapter.setEmptyView(binding.root)
                val parent = adapter.emptyLayout
                parent?.visibility = View.VISIBLE
            } else {
                val parent = adapter.emptyLayout
                parent?.visibility = View.GONE
            }
        }
        // The initial loadPage call runs on the IO dispatcher, while the refresh and load-more
        // calls run on the main thread.
        lifecycleScope.launch(Dispatchers.IO) {
            momentsLikeViewModel.loadPage(page)
        }
    }

    /**
     * Declared inner so that row clicks can reach the activity's userInfoFlow and start
     * UserInfoActivity from it.
     */
    inner class MomentsAllLikeAdapter :
        BaseQuickAdapter<LikeMomentsRemindInfo, BaseViewHolder>(R.layout.item_moments_remind),
        LoadMoreModule {

        override fun convert(holder: BaseViewHolder, item: LikeMomentsRemindInfo) {
            // Holders are recycled, so every optional view below gets its visibility set in both
            // branches.
            val binding = ItemMomentsRemindBinding.bind(holder.itemView)

            binding.nameTv.text = item.member.nickName

            val avatarUrl = item.member.avatarUrl
            ViewHelper.loadImage(avatarUrl, binding.avatar)

            val vipFlag = item.member.vipFlag
            // A vipFlag of 1 shows the badge, using the svip icon for yearly VIPs and the plain
            // vip tag otherwise.
            if (vipFlag == 1) {
                binding.svipIv.visibility = View.VISIBLE
                binding.svipIv.setImageResource(
                    if (item.member.isYearVip) {
                        R.mipmap.ic_svip
                    } else {
                        R.mipmap.ic_tag_vip
                    }
                )
            } else {
                binding.svipIv.visibility = View.GONE
            }

            // A realAuthStatus of 2 shows the real-person mark, but the certification branch below
            // can hide it again.
            binding.realMan.visibility =
                if (item.member.realAuthStatus == 2) {
                    View.VISIBLE
                } else {
                    View.GONE
                }

            val godCertification = item.member.godCertification
            // A godCertification of 1 shows the gender-specific tag and always hides the
            // real-person mark, even when realAuthStatus is 2.
            if (godCertification == 1) {
                binding.goddess.visibility = View.VISIBLE
                val sex = item.member.gender
                when (sex) {
                    Sex.Man.value -> {
                        binding.goddess.setImageDrawable(
                            context.getDrawable(R.mipmap.ic_tag_hunk)
                        )
                    }
                    Sex.Woman.value -> {
                        binding.goddess.setImageDrawable(
                            context.getDrawable(R.mipmap.ic_tag_queen)
                        )
                    }
                }

                binding.realMan.visibility = View.GONE
            } else {
                binding.goddess.visibility = View.GONE
            }

            val occupation = item.member.occupationName
            // The occupation label requires both a non-empty name and a jobAuthStatus of 2.
            if (!TextUtils.isEmpty(occupation) && item.member.jobAuthStatus == 2) {
                binding.occupation.visibility = View.VISIBLE
                binding.occupation.text = item.member.occupationName
            } else {
                binding.occupation.visibility = View.GONE
            }

            // For age 25 with a city and an occupation, this builds "25岁 · city · occupation". The
            // occupation is appended here whatever its jobAuthStatus is.
            var descText = item.member.age.toString() + "岁"
            if (!TextUtils.isEmpty(item.member.cityName)) {
                descText += " · " + item.member.cityName
            }
            if (!TextUtils.isEmpty(item.member.occupationName)) {
                descText += " · " + item.member.occupationName
            }
            binding.descTv.text = descText
            binding.momentsTimeAgoTv.text =
                formatRelativeTime(item.createTime, item.dynamic)

            val mediaLibrary = item.dynamic.mediaLibrary
            // The elvis operator binds tighter than >, so a null or empty mediaLibrary falls
            // through to the text-only preview.
            if (mediaLibrary?.size ?: 0 > 0) {
                ViewHelper.loadImage(
                    mediaLibrary!![0].pictureUrl,
                    binding.momentsPictureIv
                )
                binding.momentsPictureIv.visibility = View.VISIBLE
                binding.momentsVideoIv.visibility =
                    if (mediaLibrary[0].mediaType == 1) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                binding.momentsContentTv.visibility = View.GONE
            } else {
                binding.momentsContentTv.visibility = View.VISIBLE
                binding.momentsPictureIv.visibility = View.GONE
                binding.momentsVideoIv.visibility = View.GONE
                binding.momentsContentTv.text = item.dynamic.content
            }

            binding.momentsInfo.setOnClickListener {
                DynamicsDetailActivity.startWithId(context, item.dynamic.id)
            }

            binding.userInfo.setOnClickListener {
                // The click handler blocks the main thread until userInfoFlow emits the current
                // user's record.
                val userInfo = runBlocking {
                    this@DynamicsRemindActivity.userInfoFlow.first()
                }
                val ui = userInfo.toBuilder()
                // Tapping your own entry does nothing. A liker of the same gender gets a toast,
                // and anyone else opens their profile.
                if (item.memberId == ui.memberId) {
                    return@setOnClickListener
                }
                if (item.member.gender == ui.gender) {
                    ViewHelper.showToast("不能查看同性资料")
                    return@setOnClickListener
                }
                UserInfoActivity.start(this@DynamicsRemindActivity, item.memberId)
            }
        }

        fun formatRelativeTime(createTime: Long, item: MomentsInfo): String {
            var timeStr = ""

            // abs makes a future createTime count by its distance too. For example, 30,000 ms
            // gives 刚刚, 120,000 ms gives 2分钟前, exactly 3,600,000 ms still gives 60分钟前 because the
            // checks use <=, and 7,200,000 ms gives 2小时前.
            val timeAgoMills = Math.abs(System.currentTimeMillis() - createTime)
            if (timeAgoMills <= ONE_MINUTE_MS) {
                timeStr = "刚刚"
            } else if (timeAgoMills <= ONE_HOUR_MS) {
                val minutes = timeAgoMills / ONE_MINUTE_MS
                timeStr = "" + minutes + "分钟前"
            } else if (timeAgoMills <= ONE_DAY_MS) {
                val hours = timeAgoMills / ONE_HOUR_MS
                timeStr = "" + hours + "小时前"
            } else {
                // Anything over a day shows only month and day in the device's default time zone.
                // Calendar.MONTH is zero-based, hence the +1.
                val calendar = Calendar.getInstance()
                calendar.timeInMillis = createTime
                timeStr =
                    (calendar[Calendar.MONTH] + 1).toString() + "月" + calendar[Calendar.DATE] + "日"
            }

            return timeStr
        }
    }
}
