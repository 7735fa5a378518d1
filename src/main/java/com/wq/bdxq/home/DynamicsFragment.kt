/*
 * Hosts a three-tab moments feed: a ViewPager whose adapter builds one list fragment per position,
 * and a MagicIndicator tab strip bound to that pager. It also shows a location banner whenever the
 * location permission or the location service is off, unless the publish-time tip is showing.
 * Tapping the banner runs a chain: an explanatory alert, an EasyPermissions request, then either
 * the system location settings (request code 2) or an XXPermissions retry, with onActivityResult
 * and onResume re-checking the banner afterwards. The binding and viewModel are created in
 * onCreateView, so onViewCreated and onResume depend on it having run. initViewPager must also run
 * before initMagicIndicator, which binds to mViewPager.
 */
package com.wq.bdxq.home

import android.Manifest
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.ViewPager
import app.binding.FragmentMomentsBinding
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.LocationChangeEvent
import com.wq.bdxq.data.LocationPermissionAndServiceOk
import com.wq.bdxq.data.MomentsIndex
import com.wq.bdxq.data.Sex
import com.wq.bdxq.dynamics.DynamicsListType
import com.wq.bdxq.dynamics.DynamicsPublishActivity
import com.wq.bdxq.home.realauth.UserAuthActivity
import com.wq.bdxq.home.user.VipDialogFragment
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.utils.isLocationEnabled
import com.wq.bdxq.utils.isSameDay
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import java.util.Calendar
import java.util.TimeZone
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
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

class DynamicsFragment : ScrollFragment(), EasyPermissions.PermissionCallbacks {
  companion object {
    private val TAG: String = com.wq.bdxq.dynamics.DynamicsFragment::class.java.simpleName
    /**
     * Holds only fine location. onResume and requestLocationIfNeeded check this array, while the
     * banner and request paths check FriendFragment.LOCATION_PERMISSIONS.
     */
    val LOCATION_PERMISSIONS = arrayOf(
      Manifest.permission.ACCESS_FINE_LOCATION)
  }

  /**
   * Scoped to this fragment through ViewModelProvider(this); the permission callbacks, onResume
   * and requestLocationIfNeeded push the location-permission flag into it.
   */
  lateinit var viewModel: ShareFragmentViewModel

  private lateinit var mViewPager: ViewPager

  /**
   * List order fixes page positions, so position 1 is the nearby tab that nearbyTabIndex points
   * at; the size also sets the adapter page count, the offscreen limit and the navigator tab
   * count.
   */
  private val tabTitles = listOf("最新", "附近", "关注")

  private lateinit var binding: FragmentMomentsBinding

  private lateinit var userInfo: UserInfo

  /**
   * Starting tab, taken from the "index" argument in onCreate and applied in initMagicIndicator;
   * Bundle.getInt yields 0 when the key is absent.
   */
  var index = 0
  private var nearbyTabIndex = 1

  /**
   * Reads the stored user on the main dispatcher and rechecks isAdded, because the fragment may
   * detach before the flow emits. Publishing opens when vipFlag is 1, realAuthStatus is 2 or
   * gender equals Sex.Man.value. Otherwise an alert offers real-person verification on confirm, or
   * membership on cancel.
   */
  private fun onPublishClick(it: View) {
    val context = requireContext()
    GlobalScope.launch(Dispatchers.Main) {
      val userInfo: UserInfo = context.userInfoFlow.first()
      if (!isAdded) return@launch
      if (userInfo.vipFlag == 1 || userInfo.realAuthStatus == 2 || userInfo.gender == Sex.Man.value) {
        startActivity(Intent(activity, DynamicsPublishActivity::class.java))
      } else {
        val textColor = resources.getColor(R.color.text_color_main)
        val icon = R.drawable.bg_tag
        AlertDialogFragment.showAlert(childFragmentManager, "完成真人认证或开通会员可使用该功能", object : AlertDialogFragment.ButtonListener {
          override fun onConfirm() {
            UserAuthActivity.start(requireContext())
          }

          override fun onCancel() {
            LoadingDialogFragment.dismissCurrent()
            // Sets ViewHelper.cachedInt to 10 before the Moments VIP dialog is shown from this
            // cancel path.
            ViewHelper.cachedInt = 10
            VipDialogFragment(
              VipDialogFragment.VipInfo.Moments
            )
              .show(childFragmentManager, "VipDialogFragment")
          }
        }, "立即认证", "开通会员", true, true, "", true, icon, textColor)
      }

    }
  }

  /**
   * Persists the flag so the check in onCreateView keeps the tip hidden on later views.
   */
  private fun onKnowClick(it: View) {
    binding.momentsProcessContainer.visibility = View.GONE
    SettingsPreferencesDataStore.putData("hasClickIKnowMomentsPublishTimeBefore", true)
  }

  private fun onAddressClick(it: View) {
    ensureLocationPermission()
  }

  /**
   * 打开安卓系统的GPS设置
   * */
  private fun openLocationSettings() {
    val locationSettingsIntent = Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS)
    // resolveActivity guards startActivityForResult against devices with no settings screen for
    // this action; request code 2 is matched in onActivityResult.
    if (locationSettingsIntent.resolveActivity(requireContext().packageManager) != null) run {
      startActivityForResult(locationSettingsIntent, 2)
    } else {
      toastShortHandler("该设备不支持位置服务")
    }
  }

  /**
   * With permission already held, it goes straight to the location settings, since the banner also
   * shows when only the service is off. Without it, nothing is requested until the user confirms
   * the alert; the request uses code 1 and returns through onRequestPermissionsResult.
   */
  private fun ensureLocationPermission() {
    val context = requireContext()
    if (EasyPermissions.hasPermissions(context, * FriendFragment.LOCATION_PERMISSIONS)) {
      openLocationSettings()
    } else {
      AlertDialogFragment.showAlert(childFragmentManager, "为展示您所在的城市/帮您查找附近用户/查看附近动态，请允许我们访问位置权限", object : AlertDialogFragment.ButtonListener {
        override fun onConfirm() {
          EasyPermissions.requestPermissions(
            this@DynamicsFragment,
            "开通位置权限查看附近的异性",
            1,
            * FriendFragment.LOCATION_PERMISSIONS
          )
        }

        override fun onCancel() {
          // 不同意就算了
        }
      }, "同意")
    }
  }

  /**
   * Retries through XXPermissions with coarse and fine location. When everything is granted, it
   * hides the banner if the service is on, or opens the settings if it is off; a partial grant
   * only logs. A denial offers the system permission page for this app.
   */
  override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
    Logger.logVerbose(TAG, "onPermissionsDenied: " + perms.toTypedArray()[0])
    // Asks for coarse and fine location together through XXPermissions.
    XXPermissions.with(this)
      .permission(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
      )
      .request(object : OnPermissionCallback {
        override fun onGranted(permissions: MutableList<String>, allGranted: Boolean) {

          // 授权成功

          if (allGranted) {
            // 如果 GPS 开启了就隐藏 banner，否则就弹出系统的 GPS 设置窗口
            if (isLocationEnabled()) {
              binding.addressContainer.visibility = View.GONE
            } else {
              openLocationSettings()
            }
          } else {
            Logger.logInfo(TAG, "部分权限没开启")
          }
        }

        override fun onDenied(permissions: MutableList<String>, neverAskAgain: Boolean) {

          //拒绝授权：提示用户打开设置进行授权
          val msg = "当前位置权限未开启，是否前往开启位置权限？"

          AlertDialogFragment.showAlert(childFragmentManager, msg, object : AlertDialogFragment.ButtonListener {
            override fun onConfirm() {
              XXPermissions.startPermissionActivity(requireActivity(), permissions)
            }

            override fun onCancel() {

            }
          })
        }
      })
  }


  /**
   * Delegates to whichever child page the adapter last marked primary; a page must have become
   * primary first, because getCurrentFragmentNonNull does not accept a null currentFragment.
   */
  override fun onPageReset() {
    (mViewPager.adapter as MomentsInfoViewPageAdapter).getCurrentFragmentNonNull().onPageReset()
  }

  override fun onPageChanged(index: Int) {
    mViewPager.currentItem = index
  }

  /**
   * Rechecks the whole permission set rather than trusting perms, which may cover only part of the
   * request, then refreshes the banner either way.
   */
  override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
    Logger.logVerbose(TAG, "onPermissionsGranted： $perms")
    val context = requireContext()
    if (EasyPermissions.hasPermissions(context, *FriendFragment.LOCATION_PERMISSIONS)) {
      viewModel.setLocationPermissionGranted(true)
    }
    updateAddressVisibility()
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // 2，GPS 设置窗口
    if (requestCode == 2) {
      updateAddressVisibility()
      // The event is posted only when both permission and location service are on.
      if (EasyPermissions.hasPermissions(requireContext(), *FriendFragment.LOCATION_PERMISSIONS) && isLocationEnabled()) {
        EventBus.getDefault()
          .post(LocationPermissionAndServiceOk(ShareFragmentViewModel.LocationPermissionOk.MomentsInfo))
      }
    }

    // Results with code 1025 also refresh the banner, so a return from another settings screen
    // updates it too.
    if (requestCode == 1025) {
      updateAddressVisibility()
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Missing arguments leave index at its default of 0.
    arguments?.let {
      index = it.getInt("index")
    }
  }

  override fun onCreateView(
    inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
  ): View? {
    // Created here, before onViewCreated, onResume and the permission callbacks read it.
    viewModel = ViewModelProvider(this)[ShareFragmentViewModel::class.java]
    userInfo = runBlocking {requireActivity().userInfoFlow.first()}
    binding = FragmentMomentsBinding.inflate(inflater, container, false)
    binding.publish.setOnClickListener { onPublishClick(it) }
    // 在 0~9、12~14、20~24 点之间显示该提示
    val calendar = Calendar.getInstance()
    val hour = calendar.get(Calendar.HOUR_OF_DAY)
    // HOUR_OF_DAY runs 0 to 23, so the tip can show for hours 0–8, 12–13 and 20–23; for example,
    // 13:30 gives hour 13 and shows it, while 14:05 gives hour 14 and does not.
    val shouldShow = (hour < 9 || hour in 12 until 14 || hour in 20 until 24)
    val hasClickOne = SettingsPreferencesDataStore.getData("hasClickIKnowMomentsPublishTimeBefore", false)
    if (shouldShow && !hasClickOne) {
      binding.momentsProcessContainer.visibility = View.VISIBLE
      // 优先级比「位置权限关闭」要高
      binding.addressContainer.visibility = View.GONE
    }
    binding.btnOpen.setOnClickListener { onKnowClick(it) }
    // Registered with the view and unregistered in onDestroyView, because both subscribers touch
    // binding or mViewPager, which exist only while the view exists.
    EventBus.getDefault().register(this)
    return binding.root
  }

  override fun onDestroyView() {
    EventBus.getDefault().unregister(this)
    super.onDestroyView()
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun onLocationChangeEvent(ev: LocationChangeEvent) {
    // Re-evaluates the banner on the main thread when another component reports a location change.
    updateAddressVisibility()
  }

  override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Forwards the result so EasyPermissions can call back onPermissionsGranted or onPermissionsDenied on this fragment.
    EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
  }

  /**
   * Every position gets a new moments list fragment of type OtherPeopleList with the position as
   * its first argument. FragmentPagerAdapter calls getItem only when the FragmentManager holds no
   * fragment for that position yet.
   */
  class MomentsInfoViewPageAdapter(
    fm: FragmentManager,
    behavior: Int,
    var pageCount: Int
  ) : FragmentPagerAdapter(fm, behavior) {
    override fun getItem(position: Int): Fragment {
      return com.wq.bdxq.dynamics.DynamicsFragment.newInstance(position, DynamicsListType.OtherPeopleList, "")
    }

    /**
     * Updated in setPrimaryItem each time the pager settles on a page; it stays null until the
     * first page becomes primary.
     */
    var currentFragment: ScrollFragment? = null

    fun getCurrentFragmentNonNull(): ScrollFragment {
      return currentFragment!!
    }

    override fun setPrimaryItem(container: ViewGroup, position: Int, obj: Any) {
      super.setPrimaryItem(container, position, obj)
      currentFragment = (obj as ScrollFragment)
    }

    override fun getCount(): Int {
      return pageCount
    }

  }

  /**
   * Pushes both true and false, because the permission can be revoked in system settings while the
   * fragment is paused.
   */
  override fun onResume() {
    super.onResume()
    updateAddressVisibility()

    // 同步位置权限状态到 viewModel
    if (EasyPermissions.hasPermissions(
        requireContext(),
        *LOCATION_PERMISSIONS
      )
    ) {
      viewModel.setLocationPermissionGranted(true)
    } else {
      viewModel.setLocationPermissionGranted(false)
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)

    // Must run first: initMagicIndicator reads mViewPager, and the banner click listener relies on
    // binding from onCreateView.
    initViewPager()
    initMagicIndicator()
    binding.addressContainer.setOnClickListener(::onAddressClick)
  }

  fun initMagicIndicator() {
    val magicIndicator =
      requireView().findViewById<View>(R.id.magic_indicator) as MagicIndicator
    magicIndicator.setBackgroundColor(Color.TRANSPARENT)


    val commonNavigator = CommonNavigator(context)
    // A scroll pivot of 0.25 keeps the selected tab about a quarter of the strip's width from its
    // left edge when the strip scrolls.
    commonNavigator.setScrollPivotX(0.25f)
    commonNavigator.adapter = object : CommonNavigatorAdapter() {
      override fun getCount(): Int {
        return tabTitles.size
      }

      // The normal and selected colors are the same, so selection shows only through scaling (down
      // to 0.8 for unselected tabs) and the image indicator. A click switches the pager to this
      // tab.
      override fun getTitleView(context: Context, index: Int): IPagerTitleView {
        val simplePagerTitleView: ScaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context)

        simplePagerTitleView.text = tabTitles[index]
        simplePagerTitleView.normalColor = resources.getColor(R.color.black)
        simplePagerTitleView.selectedColor = resources.getColor(R.color.black)
        simplePagerTitleView.textSize = 22f
        simplePagerTitleView.minScale = 0.8f
        simplePagerTitleView.typeface = Typeface.create("sans-serif-medium", Typeface.BOLD)

        simplePagerTitleView.setOnClickListener { mViewPager.currentItem = index }

        val badgePagerTitleView = BadgePagerTitleView(context)
        badgePagerTitleView.innerPagerTitleView = simplePagerTitleView
        return badgePagerTitleView
      }

      override fun getIndicator(context: Context): IPagerIndicator {
        val indicator = ImagePagerIndicator(context)
        indicator.setImageDrawable(context.getDrawable(R.mipmap.ic_nav_indicator))
        return indicator
      }
    }
    magicIndicator.navigator = commonNavigator
    ViewPagerHelper.bind(magicIndicator, mViewPager!!)
    // An explicit check follows because opening straight onto the nearby tab should also trigger
    // the daily location check; repeat calls on the same day do nothing.
    mViewPager!!.currentItem = index

    if (index == nearbyTabIndex) {
      requestLocationIfNeeded()
    }

    Logger.logInfo("MomentsFragment", "oncreateview")
  }

  fun initViewPager() {
    mViewPager =
      requireView().findViewById<ViewPager>(R.id.view_pager)!!

    // 1：BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
    mViewPager!!.adapter =
      MomentsInfoViewPageAdapter(
        childFragmentManager,
        FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT,
        tabTitles.size
      )
    // A limit of 3 with three pages keeps every list fragment alive, so switching tabs does not
    // rebuild them.
    mViewPager!!.offscreenPageLimit = tabTitles.size

    mViewPager!!.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
      override fun onPageScrolled(
        position: Int,
        positionOffset: Float,
        positionOffsetPixels: Int
      ) {
      }

      // Only the nearby tab (position 1) triggers the daily location check.
      override fun onPageSelected(position: Int) {
        if (position == nearbyTabIndex) {
          requestLocationIfNeeded()
        }
        Logger.logInfo(TAG, "position:$position")
      }

      override fun onPageScrollStateChanged(state: Int) {}
    })
  }

  /**
   * 定位请求策略：每天最多请求一次。
   * */
  fun requestLocationIfNeeded() {
    val lastTime: Long = SettingsPreferencesDataStore.getData("lastTimeShowMomentsNearbyRequestLocation", 0L)
    val isSame = isSameDay(lastTime, System.currentTimeMillis(), TimeZone.getDefault())
    if (!isSame) {
      SettingsPreferencesDataStore.putData("lastTimeShowMomentsNearbyRequestLocation", System.currentTimeMillis())
      val context = requireContext()
      if (EasyPermissions.hasPermissions(context, *LOCATION_PERMISSIONS)) {
        viewModel.setLocationPermissionGranted(true)
      }
    }
  }

  fun updateAddressVisibility() {

    // The banner shows when the permission is missing or the service is off, and the tip is not
    // visible. For example, permission granted, location off and tip hidden gives VISIBLE;
    // permission granted and location on gives GONE.
    val showPermission = !(EasyPermissions.hasPermissions(
      requireContext(),
      * FriendFragment.LOCATION_PERMISSIONS
    ) && isLocationEnabled())
    && binding.momentsProcessContainer.visibility != View.VISIBLE
    binding.addressContainer.visibility = if (showPermission) View.VISIBLE else View.GONE
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  fun momentsIndex(ev: MomentsIndex) {
    Logger.logInfo("MomentsFragment", "MomentsIndex ${ev.index}")
    // ViewPager clamps the index into 0 to count−1, so an out-of-range event index lands on the
    // first or last tab.
    mViewPager.currentItem = ev.index
  }

}
