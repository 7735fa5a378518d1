package com.wq.bdxq.home.mkfriends

import android.content.Intent
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.huawei.hms.location.HWLocation
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.ILikeChangeEvent
import com.wq.bdxq.data.LikeChangeEvent
import com.wq.bdxq.data.LocationChangeEvent
import com.wq.bdxq.data.LocationPermissionAndServiceOk
import com.wq.bdxq.data.OnNewLikeMeEvent
import com.wq.bdxq.data.OnNewLookMeEvent
import com.wq.bdxq.data.OpenFilterEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.UpdateNewLikeMeUnReadNumEvent
import com.wq.bdxq.data.UpdateNewLookMeUnReadNumEvent
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.home.FriendFragment
import com.wq.bdxq.home.HomeFragment2
import com.wq.bdxq.home.ShareFragmentViewModel
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.GridSpacingDecoration
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.checkLocationAvailable
import com.wq.bdxq.utils.initLocationService
import com.wq.bdxq.utils.isLocationEnabled
import com.wq.bdxq.utils.isSameDay
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.AlertDialogFragment
import app.binding.MkfriendEmptyBinding
import app.binding.NoILikeBinding
import app.binding.ViewNoLikeMeBinding
import app.binding.ViewNoLookMeBinding
import app.binding.ViewWechatrecordUnlockotherBinding
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import java.util.TimeZone

open class GoddessFragment : ScrollFragment() {

    var pageIndex = 0
    private val cardPageIndex = 0
    var listType = ListType.MakeFriend
    var likeType = LikeType.LikeMe

    // page whose list depends on the current location
    private val nearbyPageIndex = 1

    internal lateinit var viewModel: ShareFragmentViewModel
    private lateinit var recyclerView: RecyclerView

    private lateinit var cardAdapterEmptyView: View

    internal lateinit var swipeRefreshLayout: SwipeRefreshLayout
    private lateinit var adapter: BaseQuickAdapter<RemoteFriend, BaseViewHolder>

    internal var page = 1

    internal var city = ""
    private var locationDialogShown = false

    internal lateinit var goddessViewModel: GoddessViewModel

    fun isShowCardApdater(): Boolean {
        val userInfo = runBlocking { requireActivity().userInfoFlow.first() }
        return listType == ListType.MakeFriend && pageIndex == cardPageIndex && userInfo.gender == Sex.Man.value
    }

    companion object {
        val TAG: String = GoddessFragment::class.java.simpleName

        val TAB_TYPES: Map<String, Array<String>> = mapOf(
            ListType.MakeFriend.toString() to arrayOf(
                "match_nearby_show",
                "match_best_show",
                "match_new_show"
            ),
            ListType.Like.toString() to arrayOf("like_lookme", "like_likeme", "like_ilike")
        )

        const val REQUEST_LOCATION_SETTINGS = 2

        fun newInstance(
            pageIndex: Int,
            listType: ListType = ListType.MakeFriend,
            likeType: LikeType = LikeType.LookMe
        ): GoddessFragment {
            val bundle = Bundle()
            bundle.putInt("pageIndex", pageIndex)
            bundle.putString("listType", listType.name)
            bundle.putString("likeType", likeType.name)
            val fragment = GoddessFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    internal fun initEmpty(isVip: Boolean) {
        var emptyButton: TextView? = null
        when (likeType) {
            LikeType.LookMe -> {
                val emptyViewBinding = NoILikeBinding.inflate(layoutInflater, recyclerView, false)
                emptyViewBinding.tips.text = "会员身份将吸引更多查看"
                emptyViewBinding.tips.isVisible = !isVip
                emptyViewBinding.openVip.isVisible = !isVip
                emptyViewBinding.openVip.text = "立即开通"
                emptyButton = emptyViewBinding.openVip
                adapter.setEmptyView(emptyViewBinding.root)
            }

            LikeType.MeLike -> {
                val vb = ViewNoLookMeBinding.inflate(layoutInflater, recyclerView, false)
                vb.tips.isVisible = false
                vb.openVip.isVisible = false
                adapter.setEmptyView(vb.root)
                emptyButton = vb.openVip
            }

            LikeType.LikeMe -> {
                val vb = ViewNoLikeMeBinding.inflate(layoutInflater, recyclerView, false)
                vb.tips.text = "会员身份将吸引更多喜欢"
                vb.tips.isVisible = !isVip
                vb.openVip.isVisible = !isVip
                vb.openVip.text = "立即开通"
                emptyButton = vb.openVip
                adapter.setEmptyView(vb.root)
            }
        }
        adapter.emptyLayout?.isVisible = false

        if (listType == ListType.Like) {
            val currentAdapter = this.adapter
            if (currentAdapter is FriendCardAdapter) {
                val showVIP = !isVip && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)
                currentAdapter.setVIPData(showVIP)
            }
            if (currentAdapter is ListAdapter) {
                val shouldBlurCover = likeType == LikeType.LookMe || likeType == LikeType.LikeMe
                currentAdapter.setCoverBlurState(shouldBlurCover)
            }
        }

        emptyButton?.setOnClickListener {
            ViewHelper.cachedInt = 5
            val vipInfo = if (likeType == LikeType.LookMe) VipDialogFragment.VipInfo.LookMe else VipDialogFragment.VipInfo.LikeMe
            runBlocking { requireActivity().userInfoFlow.first() }
            VipDialogFragment(vipInfo).show(
                childFragmentManager,
                "VipDialogFragment"
            )
        }
    }

    fun showEmptyRecord() {
        if (pageIndex == 1) {
            val vb = ViewWechatrecordUnlockotherBinding.inflate(layoutInflater, recyclerView, false)
            vb.tips.text = "暂无被解锁记录"
            adapter.setEmptyView(vb.root)
        } else if (pageIndex == 0) {
            val vb = ViewWechatrecordUnlockotherBinding.inflate(layoutInflater, recyclerView, false)
            vb.tips.text = "暂无解锁记录"
            adapter.setEmptyView(vb.root)
        }
    }

    fun initWithVip() {
        viewLifecycleOwner.lifecycleScope.launch {
            requireActivity().userInfoFlow.collect { userInfo ->
                if (userInfo.vipFlag == 1) {
                    if (listType == ListType.Like && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)) {
                        shouldClearLookMeNum()
                        shouldClearLikeMeNum()
                        getLikeMeNum()
                    }
                }
                VipFlagCollector(this@GoddessFragment).emit(userInfo)
            }
        }
    }

    open fun getListTypeIndex(): Int {
        return when (listType) {
            ListType.MakeFriend -> when (pageIndex) {
                0 -> GoddessViewModel.typeTwo
                1 -> GoddessViewModel.typeOne
                2 -> GoddessViewModel.typeThree
                else -> GoddessViewModel.typeTwo
            }

            ListType.Like -> when (likeType) {
                LikeType.LookMe -> 1
                LikeType.MeLike -> 3
                LikeType.LikeMe -> 2
            }

            ListType.WechatRecord -> when (pageIndex) {
                0 -> GoddessViewModel.typeFour
                1 -> GoddessViewModel.typeFive
                else -> GoddessViewModel.typeFour
            }
        }
    }

    fun shouldClearLikeMeNum() {
        lifecycleScope.launch {
            val response = requireActivity().api.clearAddedLikeNum()
            if (response.isSuccess) {
                Log.d("Seven", "清空喜欢我的数量成功!")
            }
        }
    }

    fun shouldClearLookMeNum() {
        lifecycleScope.launch {
            val response = requireActivity().api.clearUnlook()
            if (response.isSuccess) {
                Log.d("Seven", "清空查看我的数量成功!")
            }
        }
    }


    open fun getAdapter(): BaseQuickAdapter<RemoteFriend, BaseViewHolder> {
        val vipFlag = runBlocking { requireActivity().userInfoFlow.first().vipFlag }
        val lockCover = listType == ListType.Like && vipFlag != 1 && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)
        val needFetchLikeMe = (listType == ListType.Like && (likeType == LikeType.LookMe || likeType == LikeType.LikeMe)) || listType == ListType.WechatRecord
        val needAttention = listType == ListType.Like
        return if (isShowCardApdater()) FriendCardAdapter(lockCover) else ListAdapter(Sex.Woman.value, lockCover, needFetchLikeMe, needAttention)
    }

    // 获取用户没读的"谁喜欢我"
    fun getLikeMeNum() {
        lifecycleScope.launch {
            val response = requireActivity().api.getAddedLikeNum()
            if (response.isSuccess) {
                requireActivity().runOnUiThread {
                    if (this@GoddessFragment.parentFragment != null && this@GoddessFragment.parentFragment is HomeFragment2) {
                        val newLikeMeNum: Int = response.data!!.num
                        EventBus.getDefault().post(UpdateNewLikeMeUnReadNumEvent(newLikeMeNum))
                    }

                }

            }
        }

    }

    private fun openLocationSettings() {
        AlertDialogFragment.showAlert(
            childFragmentManager,
            "开通位置权限查看附近的异性",
            object : AlertDialogFragment.ButtonListener {
                override fun onCancel() {

                }
                override fun onConfirm() {
                    val settingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
                    if (settingsIntent.resolveActivity(requireContext().packageManager) != null) {
                        startActivityForResult(settingsIntent, REQUEST_LOCATION_SETTINGS)
                    } else {
                        toastShortHandler("该设备不支持位置服务")
                    }
                }
            },
            "去开启位置服务"
        )
    }


    private fun startLocation() {
        Logger.logError(TAG, "startLocation city:$city  listType:$listType pageIndex:$pageIndex")

        fun onLocationResult(location: HWLocation?) {
            if (isAdded && location != null) {
                swipeRefreshLayout.isEnabled = true
                Logger.logInfo(TAG, "更新定位: ${pageIndex}, $listType,city:${location.city}")
                city = location.city
                lifecycleScope.launch(Dispatchers.IO) {
                    goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
                    GoddessFragmentStartLocation(this@GoddessFragment, location).start()
                }
            } else {
                Log.d("Seven", "HuaweiLocationKit 定位失败!")
                Logger.logError(TAG, "HuaweiLocationKit 更新定位失败")
                goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
            }
        }

        fun onLocationFailure(e: Exception) {
            Log.d("Seven", "HuaweiLocationKit 定位失败!")
            Logger.logError(TAG, "HuaweiLocationKit 更新定位失败")
            goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
            val isResumed = isResumed
            if (isResumed && !isLocationEnabled() && !locationDialogShown) {
                locationDialogShown = true
                openLocationSettings()
            }
        }

        checkLocationAvailable({ _ ->
            initLocationService()
            DemoApplication.locationClient.getLastLocationWithAddress(DemoApplication.locationRequest)
                .addOnSuccessListener { location: HWLocation? -> onLocationResult(location) }
        }, ::onLocationFailure, false)
    }

    override fun onPageReset() {
        val linearSmoothScroller: RecyclerView.SmoothScroller =
            PixelSpeedSmoothScroller(requireActivity())
        linearSmoothScroller.targetPosition = 0
        recyclerView.layoutManager!!.startSmoothScroll(linearSmoothScroller)
    }

    override fun onActivityResult(
        requestCode: Int,
        resultCode: Int,
        data: Intent?
    ) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logError(TAG, "onActivityResult ${pageIndex} ")
        if (requestCode == REQUEST_LOCATION_SETTINGS && isLocationEnabled()) {
            val hasLocationPermission = EasyPermissions.hasPermissions(requireContext(), *FriendFragment.LOCATION_PERMISSIONS)
            if (hasLocationPermission) {
                Logger.logError(TAG, "LocationPermissionAndServiceOk ${pageIndex}")
                EventBus.getDefault().post(LocationPermissionAndServiceOk(ShareFragmentViewModel.LocationPermissionOk.MakeFriend))
            }
        }
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        pageIndex = requireArguments().getInt("pageIndex")

        val listTypeName = requireArguments().getString("listType", ListType.MakeFriend.toString())
        this.listType = ListType.valueOf(listTypeName)

        val likeTypeName = requireArguments().getString("likeType", LikeType.LookMe.toString())
        this.likeType = LikeType.valueOf(likeTypeName)

        this.adapter = getAdapter()
        this.viewModel = ViewModelProvider(
            requireParentFragment().viewModelStore,
            defaultViewModelProviderFactory
        )[ShareFragmentViewModel::class.java]

        val view = inflater.inflate(
            R.layout.fragment_goddess, container, false
        )

        this.cardAdapterEmptyView = view.findViewById<View>(R.id.emptyLayout)!!
        this.recyclerView = view.findViewById<RecyclerView>(R.id.recycler_view)!!
        swipeRefreshLayout = view.findViewById<SwipeRefreshLayout>(R.id.swipeRefreshLayout)!!
        swipeRefreshLayout.isRefreshing = true
        swipeRefreshLayout.setColorSchemeColors(resources.getColor(R.color.text_color_main))
        swipeRefreshLayout.setOnRefreshListener {
            page = 1
            goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
            if (listType == ListType.Like) {
                when (likeType) {
                    LikeType.LookMe -> shouldClearLookMeNum()
                    LikeType.LikeMe -> shouldClearLikeMeNum()
                    else -> {}
                }
            }
        }
        goddessViewModel = ViewModelProvider(this)[GoddessViewModel::class.java]
        goddessViewModel.friends.observe(viewLifecycleOwner) {
            adapter.setList(it.toMutableList())
            adapter.emptyLayout?.isGone = it.toMutableList().isNotEmpty()
            if (isShowCardApdater()) {
                cardAdapterEmptyView.isGone = it.toMutableList().isNotEmpty()
            }
            page = goddessViewModel.pageNo
            if (goddessViewModel.noMore) {
                adapter.loadMoreModule.loadMoreEnd(true)
            } else {
                adapter.loadMoreModule.loadMoreComplete()
            }
            swipeRefreshLayout.isRefreshing = false
        }


        adapter.loadMoreModule.setOnLoadMoreListener {
            goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
        }
        adapter.setOnItemClickListener { clickedAdapter, _, position ->
            val vipFlag = runBlocking { requireActivity().userInfoFlow.first().vipFlag }
            if ((listType == ListType.MakeFriend || (listType == ListType.Like && likeType == LikeType.MeLike)) || vipFlag == 1 || listType == ListType.WechatRecord) {
                UserInfoActivity.start(requireActivity(), (clickedAdapter.getItem(position) as RemoteFriend).memberId)
            } else {
                runBlocking { requireActivity().userInfoFlow.first() }
                ViewHelper.cachedInt = if (likeType == LikeType.LookMe) 12 else 13
                VipDialogFragment(if (likeType == LikeType.LookMe) VipDialogFragment.VipInfo.LookMe else VipDialogFragment.VipInfo.LikeMe).show(
                    this.requireActivity().supportFragmentManager,
                    "VipDialogFragment"
                )
            }
        }


        recyclerView.adapter = adapter

        if (isShowCardApdater()) {
            recyclerView.layoutManager = GridLayoutManager(this.requireContext(), 2)
            recyclerView.addItemDecoration(GridSpacingDecoration())
        } else {
            recyclerView.layoutManager =
                LinearLayoutManager(this.requireContext(), LinearLayoutManager.VERTICAL, false)
        }

        if (listType == ListType.MakeFriend) {

            viewModel.filter.observe(viewLifecycleOwner) {
                page = 1
                swipeRefreshLayout.isRefreshing = true
                goddessViewModel.fetchFriend(page, this.listType, getListTypeIndex(), viewModel.filter.value!!)
            }
            if (pageIndex != nearbyPageIndex) {
                goddessViewModel.fetchFriend(page, this.listType, getListTypeIndex(), viewModel.filter.value!!)
            } else {
                swipeRefreshLayout.isRefreshing = false
                viewModel.locationReady.observe(viewLifecycleOwner) { isReadyForLocation ->
                    if (isReadyForLocation) {
                        swipeRefreshLayout.isEnabled = true
                        swipeRefreshLayout.isRefreshing = true
                        startLocation()
                    } else {
                        swipeRefreshLayout.isEnabled = true
                    }
                }


            }

            if (isShowCardApdater()) {
                cardAdapterEmptyView.isGone = true
                cardAdapterEmptyView.findViewById<TextView>(R.id.open_filter)!!.setOnClickListener {
                    EventBus.getDefault().post(OpenFilterEvent(""))
                }
            } else {
                val vb = MkfriendEmptyBinding.inflate(layoutInflater, recyclerView, false)
                adapter.setEmptyView(vb.root)
                adapter.emptyLayout?.isGone = true
                vb.openFilter.setOnClickListener {
                    EventBus.getDefault().post(OpenFilterEvent(""))
                }
            }
        } else if (listType == ListType.Like) {
            initWithVip()
            when (likeType) {
                LikeType.LookMe -> shouldClearLookMeNum()
                LikeType.LikeMe -> shouldClearLikeMeNum()
                else -> {}
            }
        } else if (listType == ListType.WechatRecord) {
            showEmptyRecord()
            goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
        }
        EventBus.getDefault().register(this)
        return view
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)

        super.onDestroyView()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLikeChange(ev: LikeChangeEvent) {

        val indexOfFirst = adapter.data.indexOfFirst {
            it.memberId == ev.memberId
        }
        // the member may not be in this list
        if (indexOfFirst < 0) {
            return
        }
        adapter.getItem(indexOfFirst).isLike = ev.isLike
        adapter.notifyItemChanged(indexOfFirst)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChangeEvent(ev: LocationChangeEvent) {
        Logger.logInfo(
            TAG,
            "onLocationChangeEvent pageIndex=$pageIndex ${ev.fromType} $listType $pageIndex",
        )
        when (ev.fromType) {
            ShareFragmentViewModel.LocationChangeFrom.MakeFriendNearBy -> {
                if (listType == ListType.MakeFriend && pageIndex != nearbyPageIndex) {
                    swipeRefreshLayout.isRefreshing = true
                    swipeRefreshLayout.isEnabled = true
                    page = 1
                    goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
                }
            }

            ShareFragmentViewModel.LocationChangeFrom.MomentsInfoNearBy -> {
                if (listType == ListType.MakeFriend) {
                    swipeRefreshLayout.isRefreshing = true
                    swipeRefreshLayout.isEnabled = true
                    page = 1
                    goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
                }
            }

            else -> {

            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationPermissionOk(ev: LocationPermissionAndServiceOk) {
        Logger.logInfo(TAG, "onLocationPermissionOk ${ev.fromType}")
        if (listType == ListType.MakeFriend && pageIndex == nearbyPageIndex) {
            swipeRefreshLayout.isEnabled = true
            swipeRefreshLayout.isRefreshing = true
            startLocation()
        }
    }

    // 收到新的"谁喜欢我"执行的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLikeMeEvent(ev: OnNewLikeMeEvent) {
        Log.d("Seven", "OnNewLikeMeEvent")
        if (this.listType == ListType.Like) {
            if (this.likeType == LikeType.LikeMe) {
                shouldClearLikeMeNum()
                page = 1
                goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
            }
        }
    }

    // 收到新的"谁查看我"执行的事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLookMeEvent(ev: OnNewLookMeEvent) {
        Log.d("Seven", "OnNewLookMeEvent")
        if (this.listType == ListType.Like) {
            if (this.likeType == LikeType.LookMe) {
                shouldClearLookMeNum()
                page = 1
                goddessViewModel.fetchFriend(page, listType, getListTypeIndex(), viewModel.filter.value!!)
            }
        }
    }

    // 回到该页时,执行的内容
    override fun onResume() {
        super.onResume()
        Logger.logError(
            TAG,
            "onresume city:$city  listType:$listType pageIndex:$pageIndex"
        )
        if (listType == ListType.MakeFriend
            && pageIndex == nearbyPageIndex
            && TextUtils.isEmpty(city)
            && viewModel.locationReady.value == true
        ) {
            val lastTime = SettingsPreferencesDataStore.getData(
                "lastTimeShowFriendNearbyRequestLocation", 0L
            )
            val currentTimeMillis = System.currentTimeMillis()
            if (!isSameDay(lastTime, currentTimeMillis, TimeZone.getDefault())) {
                SettingsPreferencesDataStore.putData(
                    "lastTimeShowFriendNearbyRequestLocation",
                    System.currentTimeMillis()
                )
                swipeRefreshLayout.isRefreshing = true
                startLocation()
            }
        }
        Log.d("Seven", "on Resume ${listType.name} $pageIndex")
        if (this.listType == ListType.Like) {
            when (this.likeType) {
                LikeType.LookMe -> {
                    shouldClearLookMeNum()
                    EventBus.getDefault().post(UpdateNewLookMeUnReadNumEvent(0))
                }

                LikeType.LikeMe -> {
                    shouldClearLikeMeNum()
                    EventBus.getDefault().post(UpdateNewLikeMeUnReadNumEvent(0))
                }

                else -> {

                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onILikeListChange(ev: ILikeChangeEvent) {
    }
}
