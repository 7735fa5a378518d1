/*
 * Hosts the make-friends home screen: a ViewPager with two or three tabs, a MagicIndicator title
 * strip, a city filter and a location-permission banner. onCreateView reads the user info and the
 * tab list and registers on EventBus. onViewCreated then builds the pager, whose adapter picks
 * page fragments by the user's gender, and starts loading the province list on an IO thread. The
 * filter picker reads that list and writes province and city into the view model's filter.
 * Location permission goes through EasyPermissions first and XXPermissions after a denial, and the
 * banner's visibility is recomputed on resume, on return from settings and on location events.
 */
package com.wq.bdxq.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentHome1Binding
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.LocationChangeEvent
import com.wq.bdxq.data.LocationPermissionAndServiceOk
import com.wq.bdxq.data.OpenFilterEvent
import com.wq.bdxq.data.RealAuthEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.ThresholdFlagSwitch
import com.wq.bdxq.data.local.Province
import com.wq.bdxq.home.mkfriends.GoddessFragment
import com.wq.bdxq.home.mkfriends.HandsomeFragment
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.utils.isLocationEnabled
import com.wq.bdxq.utils.isSameDay
import com.wq.bdxq.utils.nullToEmpty
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.pickerProvinceCity
import java.util.TimeZone
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ImagePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import pub.devrel.easypermissions.EasyPermissions
import com.hjq.permissions.OnPermissionCallback
import com.hjq.permissions.XXPermissions

/**
 * Implements the EasyPermissions callbacks so that results forwarded from
 * onRequestPermissionsResult arrive in onPermissionsGranted and onPermissionsDenied.
 */
class FriendFragment : ScrollFragment(), EasyPermissions.PermissionCallbacks {

    private lateinit var viewModel: ShareFragmentViewModel

    private lateinit var mViewPager: ViewPager

    private lateinit var binding: FragmentHome1Binding


    /**
     * Position of the nearby tab. Selecting it triggers the new-day location check.
     */
    private val nearbyIndex = 1

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Scoped to this fragment rather than to the activity.
        viewModel = ViewModelProvider(this).get(ShareFragmentViewModel::class.java)
        // runBlocking holds the main thread until userInfoFlow emits. userInfo must be set here
        // because initViewPager reads the gender and onViewCreated reads cityName.
        userInfo = runBlocking { requireActivity().userInfoFlow.first() }

        // The label list decides the page count: two tabs when the threshold flag is on, three
        // otherwise. onThresholdFlagSwitch recomputes the same lists.
        mDataList = if (DemoApplication.isThresholdOn()) {
            listOf("推荐", "附近")
        } else {
            listOf("推荐", "附近", "活跃")
        }
        binding = FragmentHome1Binding.inflate(inflater, container, false)
        // Registered only after binding exists, because the subscribers touch binding or
        // mViewPager. onDestroyView unregisters, so no event reaches a destroyed view.
        EventBus.getDefault().register(this)
        return binding.root
    }

    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    private lateinit var userInfo: UserInfo

    /**
     * Pager adapter whose page count can change at runtime and which remembers the page the pager
     * currently shows.
     */
    open class FriendViewPageAdapter(
        fm: FragmentManager, behavior: Int,
        var size: Int,
        var woman: Boolean,
    ) :
        FragmentPagerAdapter(fm, behavior) {

        /**
         * Set by setPrimaryItem to the shown page. It stays null until the pager first calls
         * setPrimaryItem.
         */
        var currentFragment: ScrollFragment? = null

        /**
         * Picks the page class from the woman flag, HandsomeFragment when true and GoddessFragment
         * otherwise, and passes each its position.
         */
        override fun getItem(position: Int): Fragment {
            return if (woman) {
                HandsomeFragment.newInstance(position)
            } else GoddessFragment.newInstance(position)
        }

        override fun getItemId(position: Int): Long {
            // The id is the position plus ten times the gender value. If the two Sex values
            // differ, positions 0 to 2 of the two variants get distinct ids. For example, value v
            // at position 2 gives 10v+2. FragmentPagerAdapter tags its cached fragments with this
            // id.
            return position.toLong() + (if (woman) Sex.Woman else Sex.Man).value * 10
        }

        fun requireCurrentFragment(): ScrollFragment {
            // Throws if called before the pager's first setPrimaryItem. onPageReset depends on
            // this call.
            return currentFragment!!
        }


        override fun setPrimaryItem(container: ViewGroup, position: Int, item: Any) {
            super.setPrimaryItem(container, position, item)
            // The cast requires every page fragment to be a ScrollFragment.
            currentFragment = item as ScrollFragment
        }

        override fun getCount(): Int {
            // size is mutable so onThresholdFlagSwitch can change the page count. It has to be
            // updated before notifyDataSetChanged.
            return size
        }
    }

    /**
     * initIndicator moves the pager to this page every time it runs.
     */
    private var currentPageIndex: Int = 0

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onAuthResult(ev: RealAuthEvent) {
        ev.success
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun openFilter(ev: OpenFilterEvent) {
        // Reuses the filter's click listener, so the VIP check and the picker flow run exactly as
        // they do for a tap.
        binding.filter.performClick()
    }


    /**
     * Tab labels. Both the adapter's size and the indicator's count come from this list.
     */
    private lateinit var mDataList: List<String>

    private fun initViewPager() {
        mViewPager = requireView().findViewById<ViewPager>(R.id.view_pager)!!
        val fm = childFragmentManager
        // The woman flag comes from the user's gender, so the page class is fixed for each user.
        mViewPager.adapter =
            FriendViewPageAdapter(
                fm, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
                mDataList.size,
                userInfo.gender == Sex.Woman.value
            )
        // With at most three tabs, a limit of 2 keeps every page created. Under the
        // resume-only-current behavior, only the shown page still reaches RESUMED.
        mViewPager.offscreenPageLimit = 2
        mViewPager.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(
                position: Int,
                positionOffset: Float,
                positionOffsetPixels: Int
            ) {
            }

            override fun onPageSelected(position: Int) {
                // Only the nearby tab asks about location, and only when requestLocationIfNewDay
                // sees a new day.
                if (position == nearbyIndex) {
                    requestLocationIfNewDay()
                }
                Logger.logInfo(TAG, "position: $position")
            }

            override fun onPageScrollStateChanged(state: Int) {
            }
        })
    }

    fun showProvincePicker(view: View) {
        // Reads the user info again at tap time, so a VIP change made since onCreateView is seen
        // here.
        runBlocking { requireActivity().userInfoFlow.first() }.let {
            if (it.vipFlag == 1) {
                // Until the background load has finished there is no list to pick from.
                if (!::provinces.isInitialized) return@let
                // The picker opens at the filter's current province and city, so filter.value must
                // be non-null here.
                requireActivity().pickerProvinceCity()(
                    binding.filter,
                    provinces,
                    viewModel.filter.value!!.province,
                    viewModel.filter.value!!.city,
                ) { provinceIndex, cityIndex ->
                    viewModel.filter.value!!.province = provinces[provinceIndex].name
                    viewModel.filter.value!!.city =
                        provinces[provinceIndex].city[cityIndex].name
                    // postValue with the same object still notifies the observers, even though
                    // only its fields changed.
                    viewModel.filter.postValue(viewModel.filter.value)
                    binding.filterCity.text = viewModel.filter.value!!.city

                }
            } else {
                ViewHelper.cachedInt = 1
                //需要vip
                VipDialogFragment(VipDialogFragment.VipInfo.Vip).show(childFragmentManager,"VipDialogFragment")
            }
        }
    }

    @Volatile
    private lateinit var provinces: List<Province>

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onThresholdFlagSwitch(ev: ThresholdFlagSwitch) {
        // The adapter size is set before notifyDataSetChanged so that getCount matches. The
        // indicator is then rebuilt, because its navigator reads the count from mDataList.
        mDataList = if (DemoApplication.isThresholdOn()) {
            listOf("推荐", "附近")
        } else {
            listOf("推荐", "附近", "活跃")
        }
        (mViewPager.adapter as FriendViewPageAdapter).size = mDataList.size
        mViewPager.adapter?.notifyDataSetChanged()
        initIndicator()
    }

    private fun initIndicator() {
        val magicIndicator = requireView().findViewById<View>(R.id.magic_indicator) as MagicIndicator
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mDataList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ScaleTransitionPagerTitleView(context)
                simplePagerTitleView.text = mDataList[index]
                // Normal and selected colors are the same, so the selected tab shows only through
                // the scale change (minScale 0.8) and the image indicator.
                simplePagerTitleView.normalColor = resources.getColor(R.color.black)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.black)
                simplePagerTitleView.textSize = 22f
                simplePagerTitleView.minScale = 0.8f
                simplePagerTitleView.typeface =
                    Typeface.create("sans-serif-medium", Typeface.BOLD)
                // Tapping a title switches the pager page, and the bound indicator follows.
                simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }
                val badgePagerTitleView2 = BadgePagerTitleView(context)
                badgePagerTitleView2.innerPagerTitleView = simplePagerTitleView
                return badgePagerTitleView2
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val wrapPagerIndicator = ImagePagerIndicator(context)
                wrapPagerIndicator.setImageDrawable(context.getDrawable(R.mipmap.ic_nav_indicator))
                return wrapPagerIndicator
            }
        }
        magicIndicator.navigator = commonNavigator
        // Binding forwards the pager's scroll events to the indicator. The line after it restores
        // currentPageIndex.
        ViewPagerHelper.bind(magicIndicator, mViewPager)
        mViewPager.currentItem = currentPageIndex
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The pager must exist before initIndicator binds the indicator to it.
        initViewPager()
        initIndicator()
        binding.filterCity.text = userInfo.cityName
        // The filter's city starts as the user's city. loadProvinces fills in the matching
        // province later.
        viewModel.filter.value?.let {
            it.city = userInfo.cityName
        }
        binding.filter.setOnClickListener(::showProvincePicker)
        // 地址容器点击
        binding.addressContainer.setOnClickListener(::onLocationClick)
        // Parsing runs off the main thread. The picker does nothing until provinces has been
        // assigned.
        GlobalScope.launch(Dispatchers.IO) {
            loadProvinces()
        }
    }

    private fun onLocationClick(view: View) {
        requestLocationPermission()
    }

    private fun openLocationSettings() {
        // 跳转到系统定位服务设置
        val intent = android.content.Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS)
        // Starts the settings screen only if some activity handles the intent. Otherwise a toast
        // is shown.
        if (intent.resolveActivity(requireContext().packageManager) != null) {
            startActivityForResult(intent, REQUEST_LOCATION_SETTINGS)
        } else {
            "该设备不支持位置服务".toastShortHandler()
        }
    }


    private fun requestLocationPermission() {
        // hasPermissions is true only when both fine and coarse location are granted. With both
        // granted, this path goes straight to the system location settings.
        val hasPermission = EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)
        if (hasPermission) {
            openLocationSettings()
        } else {
            // Explains the request first. The system dialog appears only after Confirm, and its
            // result comes back through onRequestPermissionsResult.
            AlertDialogFragment.showAlert(
                childFragmentManager,
                "为展示您所在的城市/帮您查找附近用户/查看附近动态，请允许我们访问位置权限",
                object : AlertDialogFragment.ButtonListener {
                    override fun onConfirm() {
                        EasyPermissions.requestPermissions(
                            this@FriendFragment,
                            "开通位置权限查看附近的异性",
                            REQUEST_LOCATION_PERMISSION,
                            *LOCATION_PERMISSIONS
                        )
                    }
                    override fun onCancel() {}
                },
                "同意"
            )
        }
    }

    private fun updateAddressVisibility() {
        // The banner is hidden only when both permissions are granted and the location service is
        // on.
        val hasPermission = EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS) && isLocationEnabled()
        binding.addressContainer.visibility = if (hasPermission) View.GONE else View.VISIBLE
    }

    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        // Reads perms[0] directly, so this expects perms to be non-empty.
        Logger.logVerbose(TAG, "onPermissionsDenied: ${perms.toTypedArray()[0]}")

        // After an EasyPermissions denial, this asks again through XXPermissions. A further
        // denial offers the app's permission settings page.
        XXPermissions.with(this)
            .permission(Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION)
            .request(object : OnPermissionCallback {
                override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {
                    if (allGranted) {
                        // When everything is granted, the banner is hidden if the location service
                        // is on. Otherwise the user is sent to the location settings, and
                        // onActivityResult handles the return.
                        if (isLocationEnabled()) {
                            binding.addressContainer.visibility = View.GONE
                        } else {
                            openLocationSettings()
                        }
                    } else {
                        Logger.logInfo(TAG, "部分权限没开启")
                    }
                }
                override fun onDenied( permissions: MutableList<String>, neverAskAgain: Boolean) {
                    AlertDialogFragment.showAlert(
                        childFragmentManager,
                        "当前位置权限未开启，是否前往开启位置权限？",
                        object : AlertDialogFragment.ButtonListener {
                            override fun onConfirm() {
                                // Opens the app's permission settings page for the permissions
                                // that were denied.
                                XXPermissions.startPermissionActivity(
                                    requireActivity(),
                                    permissions,
                                )
                            }
                            override fun onCancel() {}
                        }
                    )
                }
            })
    }

    /**
     * Passes the reset on to whichever page is primary. setPrimaryItem must already have run.
     */
    override fun onPageReset() {
        (mViewPager.adapter as FriendViewPageAdapter).requireCurrentFragment().onPageReset()
    }


    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the results so that EasyPermissions can call onPermissionsGranted or
        // onPermissionsDenied on this fragment.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Logger.logVerbose("Robin", "onPermissionsGranted： $perms")
        // perms may hold only some of the requested permissions, so both are checked again before
        // the view model is told.
        if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
            viewModel.setLocationPermissionGranted(true)
        }
        updateAddressVisibility()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        
        if (requestCode == REQUEST_LOCATION_SETTINGS) {
            // 从系统定位设置页面返回，更新地址显示状态
            updateAddressVisibility()
            // The event is posted only if the banner is now hidden, that is, permission is granted
            // and the location service is on.
            if (binding.addressContainer.visibility != View.VISIBLE) {
                EventBus.getDefault().post(LocationPermissionAndServiceOk(ShareFragmentViewModel.LocationPermissionOk.MakeFriend))
            }
        }
        
        if (requestCode == 1025) {
            updateAddressVisibility()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onLocationChangeEvent(ev: LocationChangeEvent) {
        // Shows the city name that the event carries, then rechecks the banner.
        binding.filterCity.text = ev.cityName
        updateAddressVisibility()
    }

    override fun onResume() {
        super.onResume()
        // Recomputed on every resume, because permission or the location service can change in the
        // system settings while this screen is in the background.
        updateAddressVisibility()
        Logger.logInfo(TAG, "onresume currentItem: ${mViewPager.currentItem}")
        // Syncs the view model's flag in both directions, so a revoked permission sets it back to
        // false.
        if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
            viewModel.setLocationPermissionGranted(true)
        } else {
            viewModel.setLocationPermissionGranted(false)
        }
    }

    /**
     * Parses the province.json asset into provinces. It then sets the filter's province to the
     * first province that holds a city named like the user's city, with both names passed through
     * nullToEmpty first. The inner break stops at the first match, and find carries that match out
     * of the outer loop. With no match, the filter's province stays as it was.
     */
    private fun loadProvinces() {
        val inputStream = DemoApplication.instance.assets.open("province.json")
        val jsonText = inputStream.bufferedReader().readText()
        provinces = Gson().fromJson(jsonText, object : TypeToken<List<Province>>() {}.type)
        for (province in provinces) {
            var find = false
            for (city in province.city) {
                if (nullToEmpty(city.name) == nullToEmpty(userInfo.cityName)) {
                    viewModel.filter.value?.let {
                        it.province = province.name
                    }
                    find = true
                    break
                }
            }
            if (find) {
                break
            }
        }
    }

    fun requestLocationIfNewDay() {
        // The stored time defaults to 0 when nothing has been saved yet.
        val last = SettingsPreferencesDataStore.getData("lastTimeShowFriendNearbyRequestLocation", 0L)
        val now = System.currentTimeMillis()
        val timeZone = TimeZone.getDefault()
        if (!isSameDay(last, now, timeZone)) {
            // The stamp is saved before the permission check. A day without permission therefore
            // still counts as done and is not retried until isSameDay reports a new day.
            SettingsPreferencesDataStore.putData("lastTimeShowFriendNearbyRequestLocation", System.currentTimeMillis())
            if (EasyPermissions.hasPermissions(requireContext(), *LOCATION_PERMISSIONS)) {
                viewModel.setLocationPermissionGranted(true)
            }
        }
    }

    companion object {
        private val TAG = FriendFragment::class.java.simpleName
        /**
         * Request code 1 tags the EasyPermissions request. Code 2 tags the location settings
         * activity, which onActivityResult checks.
         */
        const val REQUEST_LOCATION_PERMISSION = 1
        const val REQUEST_LOCATION_SETTINGS = 2
        val LOCATION_PERMISSIONS = arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }
}
