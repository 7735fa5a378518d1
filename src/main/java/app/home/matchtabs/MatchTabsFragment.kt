/*
 * Builds a two-tab screen. onCreateView inflates WechatRecordBinding, gives the ViewPager one
 * HandsomeFragment per title, and then attaches a MagicIndicator tab strip to that pager. The
 * titles list sets both the page count and the tab count, which keeps pages and tabs in step.
 * binding has to be assigned before either init method runs, because both read it.
 */
package app.home.matchtabs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import app.binding.WechatRecordBinding
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.home.mkfriends.HandsomeFragment
import com.wq.bdxq.home.mkfriends.ListType
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.UIUtil
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView

class MatchTabsFragment : ScrollFragment() {
    /**
     * Assigned in onCreateView. Reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: WechatRecordBinding
    /**
     * Its size, 2, is the count returned by both adapters. Index 0 or 1 is both the tab position
     * and the position handed to HandsomeFragment.
     */
    private val titles: List<String> = listOf("我解锁的", "解锁我的")
    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(requireContext())
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return titles.size
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // MODE_EXACTLY draws the underline at the fixed lineWidth set below (14dp), not at
                // the width of the title text.
                indicator.mode = LinePagerIndicator.MODE_EXACTLY
                indicator.yOffset = UIUtil.dip2px(context, 3.0).toFloat()
                indicator.setColors(resources.getColor(R.color.text_color_main))
                indicator.roundRadius = UIUtil.dip2px(context, 2.0).toFloat()
                indicator.lineWidth = UIUtil.dip2px(context, 14.0).toFloat()
                return indicator
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.normalColor = resources.getColor(R.color.text_color_gray)
                titleView.selectedColor = resources.getColor(R.color.text_color_main)
                titleView.textSize = 16f
                // 7/8f is 0.875, so an unselected 16sp title is drawn at about 14sp. The selected
                // title is drawn at full size.
                titleView.minScale = 7 / 8f
                // A tap only changes the pager page. The indicator then follows through the
                // ViewPagerHelper binding.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                // The title is wrapped in a BadgePagerTitleView so a badge can sit over it. No
                // badge is set here.
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = titleView
                return badgePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        // Passes the pager's scroll and selection events to the indicator, so the underline and
        // title scaling track swipes.
        ViewPagerHelper.bind(binding.magicIndicator, binding.viewPager)
        binding.viewPager.currentItem = 0
    }

    private fun initViewPager() {
        // With this behavior, only the visible page's fragment is moved to RESUMED. The other page
        // stays at STARTED.
        binding.viewPager.adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getItem(position: Int): Fragment {
                // Called only when the child fragment manager has no fragment stored for this
                // position yet. Each page gets the same ListType and differs only by position.
                return HandsomeFragment.newInstance(position, ListType.WechatRecord)
            }

            override fun getCount(): Int {
                return titles.size
            }
        }
        // A limit of 2 is at least the page count minus one, so both pages stay built once they
        // are created.
        binding.viewPager.offscreenPageLimit = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = WechatRecordBinding.inflate(inflater, container, false)
        // The pager gets its adapter first, so the bind and the currentItem call in
        // initMagicIndicator act on a populated pager.
        initViewPager()
        initMagicIndicator()
        return binding.root
    }
}
