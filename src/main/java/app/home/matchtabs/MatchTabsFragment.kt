package app.home.matchtabs

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.p_2
import app.binding.WechatRecordBinding
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.home.mkfriends.HandsomeFragment
import com.wq.bdxq.home.mkfriends.ListType
import n8.b_2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator2
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ScaleTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.badge.BadgePagerTitleView
import o8.d_2

class MatchTabsFragment : ScrollFragment() {
    lateinit var binding: WechatRecordBinding
    /**
     * Both the indicator and the view pager take their count from this list, so tabs and pages
     * stay in step.
     */
    private val titles: List<String> = listOf("我解锁的", "解锁我的")
    private fun initMagicIndicator() {
        binding.magicIndicator.setBackgroundColor(Color.WHITE)
        val commonNavigator = CommonNavigator(requireContext())
        // Places the selected tab a quarter of the way across when the navigator scrolls.
        commonNavigator.scrollPivotX = 0.25f
        commonNavigator.adapter = object : o8.a_2() {
            override fun a(): Int {
                return titles.size
            }

            override fun b(context: Context): o8.c_2 {
                val indicator = LinePagerIndicator2(context)
                indicator.mode = 2
                indicator.yOffset = b_2.a(context, 3.0).toFloat()
                indicator.setColors(Color.parseColor("#ffffff"))
                indicator.roundRadius = b_2.a(context, 2.0).toFloat()
                indicator.lineWidth = b_2.a(context, 14.0).toFloat()
                return indicator
            }

            override fun c(context: Context, index: Int): d_2 {
                val titleView = ScaleTransitionPagerTitleView(context)
                titleView.text = titles[index]
                titleView.normalColor = resources.getColor(R.color.text_color_gray)
                titleView.selectedColor = resources.getColor(R.color.text_color_main)
                titleView.textSize = 16f
                // Unselected titles shrink to 0.875 of full size.
                titleView.minScale = 7 / 8f
                // Tapping a title selects the page at the same index.
                titleView.setOnClickListener { binding.viewPager.currentItem = index }
                val badgePagerTitleView = BadgePagerTitleView(context)
                badgePagerTitleView.innerPagerTitleView = titleView
                return badgePagerTitleView
            }
        }
        binding.magicIndicator.navigator = commonNavigator
        l8.d_2.a(binding.magicIndicator, binding.viewPager)
        binding.viewPager.currentItem = 0
    }

    private fun initViewPager() {
        binding.viewPager.adapter = object : p_2(childFragmentManager, 1) {
            override fun a(position: Int): Fragment {
                return HandsomeFragment.newInstance(position, ListType.WechatRecord)
            }

            override fun getCount(): Int {
                return titles.size
            }
        }
        // With two pages, a limit of 2 keeps both fragments alive when switching tabs.
        binding.viewPager.offscreenPageLimit = 2
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // binding must be set before either init method runs. Both read it, and a lateinit read
        // before assignment throws.
        binding = WechatRecordBinding.inflate(inflater, container, false)
        // The pager adapter is set before the indicator is built and linked to the pager.
        initViewPager()
        initMagicIndicator()
        return binding.root
    }
}
