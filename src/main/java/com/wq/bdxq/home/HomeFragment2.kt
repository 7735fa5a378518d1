/*
 * Shows a pager of like-list pages for the signed-in user, choosing the page fragment type from
 * the user's gender. onCreateView reads the like type from the arguments, waits for the first user
 * info value, inflates the layout and then wires the pager, in that order. setupIndicator builds a
 * three-title tab strip bound to the same pager, with a badge wrapper around each title.
 */
package com.wq.bdxq.home

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter

import app.binding.FragmentHome2Binding

import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.UserInfo
import com.wq.bdxq.data.Sex
import com.wq.bdxq.home.mkfriends.GoddessFragment
import com.wq.bdxq.home.mkfriends.HandsomeFragment
import com.wq.bdxq.home.mkfriends.LikeType
import com.wq.bdxq.home.mkfriends.ListType
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.ViewHelper

import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeAnchor
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgeRule
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class HomeFragment2 : ScrollFragment() {
    private lateinit var binding: FragmentHome2Binding
    private lateinit var userInfo: UserInfo
    /**
     * Badge wrapper for the tab at index 1, kept once getTitleView builds it; null until the
     * navigator asks for that title.
     */
    private var likeMeTab: BadgePagerTitleView? = null
    /**
     * The size of this list is the navigator's tab count, and each index maps to the title shown
     * for that tab.
     */
    private val tabTitles: List<String> = listOf("查看过我", "喜欢我的", "我喜欢的")
    /**
     * Defaults to LikeMe and is replaced in onCreateView from the arguments before any page
     * fragment is created, so every page receives the argument value.
     */
    private var likeType = LikeType.LikeMe
    private fun setupIndicator() {
        val magicIndicator = binding.magicIndicator
        magicIndicator.setBackgroundColor(Color.TRANSPARENT)
        val commonNavigator = CommonNavigator(context)
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return tabTitles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context).apply {
                    mode = LinePagerIndicator.MODE_EXACTLY
                    // Raises the underline 3dp above the bottom edge and rounds its ends with a
                    // 2dp radius.
                    yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                    setColors(Color.parseColor("#ffffff"))
                    roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                }
                return indicator
            }

            override fun getTitleView(context: Context, i: Int): IPagerTitleView {
                val scaleTransitionPagerTitleView = ScaleTransitionPagerTitleView(context).apply {
                    text = tabTitles[i]
                    normalColor = this@HomeFragment2.resources.getColor(R.color.text_color_gray)
                    selectedColor = this@HomeFragment2.resources.getColor(R.color.text_color_main)
                    setTextSize(16.0f)
                    // Unselected titles shrink to 0.875 of full size, so the 16 text size appears
                    // as 14 until the tab is selected.
                    minScale = 0.875f
                    setOnClickListener { binding.viewPager.currentItem = i }
                }
                val badgePagerTitleView = BadgePagerTitleView(context).apply {
                    // The badge clears itself when its tab is selected.
                    isAutoCancelBadge = true
                    this.innerPagerTitleView = scaleTransitionPagerTitleView
                    // The badge sits 25dp to the right of the title's horizontal centre and level
                    // with the top of the title's content.
                    xBadgeRule =
                        BadgeRule(BadgeAnchor.CENTER_X, ViewHelper.dpToPx(requireContext(), 25.0f))
                    yBadgeRule = BadgeRule(BadgeAnchor.CONTENT_TOP, 0)
                }
                // Only the second title, "喜欢我的", is kept, so its badge can be reached later
                // through likeMeTab.
                if (i == 1) {
                    likeMeTab = badgePagerTitleView
                }
                return badgePagerTitleView
            }
        }

        magicIndicator.navigator = commonNavigator
        // Binding lets pager scrolls and page changes move the underline and scale the titles.
        ViewPagerHelper.bind(magicIndicator, binding.viewPager)
    }

    private fun setupViewPager() {
        binding.viewPager.apply {
            adapter =
                object : FragmentPagerAdapter(
                    childFragmentManager,
                    FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
                ) {
                    override fun getItem(i: Int): Fragment {
                        // A user whose gender equals Sex.Woman.value gets HandsomeFragment, anyone
                        // else gets GoddessFragment; both receive the page index, ListType.Like
                        // and the current likeType.
                        return if (userInfo.gender == Sex.Woman.value) HandsomeFragment.newInstance(
                            i,
                            ListType.Like,
                            likeType
                        ) else GoddessFragment.newInstance(i, ListType.Like, likeType)
                    }

                    override fun getCount(): Int {
                        // One page only, so getItem is only asked for index 0.
                        return 1
                    }
                }
        }
        binding.viewPager.offscreenPageLimit = 1
    }

    fun setPageCount(count: Int) {
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The "likeType" argument must be present, since a missing value is null and the cast to a
        // non-null LikeType throws.
        likeType = arguments?.getSerializable("likeType") as LikeType
        // Blocks the calling thread until the flow emits, because getItem reads userInfo.gender
        // and needs it assigned before the pager is set up.
        userInfo = runBlocking { requireActivity().userInfoFlow.first() }
        binding = FragmentHome2Binding.inflate(inflater, container, false)

        // Runs only after binding and userInfo are both assigned, since the adapter uses both.
        setupViewPager()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
    }
}
