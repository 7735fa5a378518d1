/*
 * Shows one paged moments feed. DynamicsViewModel loads pages into its moments LiveData, and the
 * observer here hands the whole list to MomentsAdapter and sets the empty view, spinner and
 * load-more state. refresh asks for page 1, while load-more asks for the page the view model
 * keeps. On the nearby tab, the location is sent to the server first and then the feed reloads.
 * EventBus handlers keep deletions, likes and location changes in step with other screens,
 * registered in onCreateView and unregistered in onDestroyView.
 */
package com.wq.bdxq.dynamics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.FragmentMomentsInfoBinding
import app.binding.MomentsEmptyBinding
import com.huawei.hms.location.HWLocation
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.DeleteDynamicEvent
import com.wq.bdxq.data.LocationChangeEvent
import com.wq.bdxq.data.LocationPermissionAndServiceOk
import com.wq.bdxq.data.MomentsLikeChangeEvent
import com.wq.bdxq.data.RefreshMoments
import com.wq.bdxq.home.ShareFragmentViewModel
import com.wq.bdxq.utils.Logger
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * One paged list of moments: a tab of the moments home (最新/附近/关注, the tab index is the feed
 * type), my moments (MeList) or all moments of a member (UserAllList).
 */
class DynamicsFragment : ScrollFragment() {

    companion object {
        private val TAG: String = DynamicsFragment::class.java.simpleName

        /** Position of "附近" in the moments home tabs. */
        private const val NEARBY_INDEX = 1

        /**
         * The arguments are read back in onCreateView; type is stored by its enum name and parsed
         * with valueOf.
         */
        fun newInstance(index: Int, type: DynamicsListType, memberId: String): DynamicsFragment {
            return DynamicsFragment().apply {
                arguments = Bundle().apply {
                    putInt("index", index)
                    putString("type", type.name)
                    putString("memberId", memberId)
                }
            }
        }
    }

    private lateinit var binding: FragmentMomentsInfoBinding
    private lateinit var viewModel: DynamicsViewModel
    private lateinit var adapter: MomentsAdapter
    /**
     * The tab position. fetch passes it on, and it keys the adapter's lifecycle calls.
     */
    private var index = 0
    private var type = DynamicsListType.OtherPeopleList
    private var memberId = ""

    /**
     * Only the other-people feed at tab 1 counts; MeList at index 1, for example, is not nearby.
     */
    private val isNearby get() = type == DynamicsListType.OtherPeopleList && index == NEARBY_INDEX

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        index = requireArguments().getInt("index")
        // The default applies only when the key is absent; a stored name that matches no constant
        // makes valueOf throw.
        type = DynamicsListType.valueOf(requireArguments().getString("type", type.name))
        memberId = requireArguments().getString("memberId") ?: ""
        binding = FragmentMomentsInfoBinding.inflate(inflater, container, false)
        // The view model is scoped to this fragment, so each tab keeps its own pages.
        viewModel = ViewModelProvider(this)[DynamicsViewModel::class.java]

        adapter = MomentsAdapter(type, true, true, true, requireActivity())
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        binding.recyclerView.adapter = adapter
        // The empty view starts hidden so it doesn't show before the first result arrives.
        adapter.setEmptyView(MomentsEmptyBinding.inflate(inflater, binding.recyclerView, false).root)
        adapter.emptyLayout?.visibility = View.GONE
        adapter.loadMoreModule.setOnLoadMoreListener { fetch(viewModel.pageNo) }

        binding.swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.text_color_main))
        binding.swipeRefreshLayout.setOnRefreshListener { refresh() }

        // Each emission replaces the adapter's whole list, so the view model must hand over all
        // loaded pages, not just the newest one.
        viewModel.moments.observe(viewLifecycleOwner) {
            adapter.setList(it)
            adapter.emptyLayout?.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            binding.swipeRefreshLayout.isRefreshing = false
            // hasMore is true once the last page is reached.
            if (viewModel.hasMore) adapter.loadMoreModule.loadMoreEnd() else adapter.loadMoreModule.loadMoreComplete()
        }
        // The first load runs at once, so the nearby feed first uses whatever location the server
        // already has.
        refresh()

        // requireParentFragment throws unless this fragment is nested, so a nearby tab must be
        // hosted inside a parent fragment.
        if (isNearby) {
            // The nearby feed is sorted by the distance to the location last sent to the server.
            ViewModelProvider(requireParentFragment())[ShareFragmentViewModel::class.java].locationReady
                .observe(viewLifecycleOwner) { ready -> if (ready) updateLocation() }
        }
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        // Unregistering before super keeps events from reaching handlers once the view is gone.
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private fun fetch(page: Int) {
        viewModel.fetch(page, index, memberId, type)
    }

    private fun refresh() {
        binding.swipeRefreshLayout.isRefreshing = true
        fetch(1)
    }

    /** Sends the current location to the server, then reloads the nearby feed. */
    private fun updateLocation() {
        // A null location, or a view already destroyed, ends the update; the view check also keeps
        // viewLifecycleOwner from throwing.
        DemoApplication.locationClient.getLastLocationWithAddress(DemoApplication.locationRequest)
            .addOnSuccessListener { location: HWLocation? ->
                if (location == null || view == null) return@addOnSuccessListener
                viewLifecycleOwner.lifecycleScope.launch {
                    val city = location.city ?: ""
                    // A failed call is only logged; no event is posted and the feed is not
                    // reloaded.
                    val repo = try {
                        requireContext().api.updateDistance(Api.UpdateDistance(location.longitude, location.latitude, city))
                    } catch (e: Throwable) {
                        Logger.logError(TAG, "updateDistance: $e")
                        null
                    }
                    // The event is posted with the MomentsInfoNearBy source, which
                    // onLocationChange here ignores, so this feed reloads only once.
                    if (repo?.isSuccess == true) {
                        EventBus.getDefault().post(
                            LocationChangeEvent(ShareFragmentViewModel.LocationChangeFrom.MomentsInfoNearBy, city)
                        )
                        refresh()
                    }
                }
            }
    }

    override fun onPageReset() {
        val scroller: RecyclerView.SmoothScroller = PixelSpeedSmoothScroller(requireActivity())
        scroller.targetPosition = 0
        // The layout manager is always set in onCreateView before this can run.
        binding.recyclerView.layoutManager!!.startSmoothScroll(scroller)
    }

    override fun onStart() {
        super.onStart()
        // The adapter's lifecycle hooks get the tab index; pause and stop reach it before super.
        adapter.onStart(index)
    }

    override fun onResume() {
        super.onResume()
        adapter.onResume(index)
    }

    override fun onPause() {
        adapter.onPause(index)
        super.onPause()
    }

    override fun onStop() {
        adapter.onStop(index)
        super.onStop()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onRefreshMoments(ev: RefreshMoments) {
        refresh()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onDeleteDynamic(ev: DeleteDynamicEvent) {
        // Nothing loaded means nothing to remove.
        val list = viewModel.moments.value ?: return
        if (list.any { it.id == ev.dynamicId }) {
            // total drops only when the moment is in this list, so each open feed adjusts its own
            // count once.
            viewModel.total -= 1
            // Assigning value calls the observer above, which redraws the list and the empty view;
            // ThreadMode.MAIN makes setValue legal here.
            viewModel.moments.value = list.filter { it.id != ev.dynamicId }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMomentsLikeChange(ev: MomentsLikeChangeEvent) {
        adapter.data.forEachIndexed { i, info ->
            if (info.id == ev.dynamicId) {
                info.isLike = ev.isLike
                info.likeCount = ev.likeCount
                // The position is shifted past any header rows, and the event goes as the change
                // payload.
                adapter.notifyItemChanged(i + adapter.headerLayoutCount, ev)
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationPermissionOk(ev: LocationPermissionAndServiceOk) {
        // Only the moments page's permission result triggers a location update here.
        if (isNearby && ev.fromType == ShareFragmentViewModel.LocationPermissionOk.MomentsInfo) updateLocation()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChange(ev: LocationChangeEvent) {
        // A location sent from the make-friend tabs changes the distances of this feed too.
        if (isNearby && ev.fromType == ShareFragmentViewModel.LocationChangeFrom.MakeFriendNearBy) refresh()
    }
}
