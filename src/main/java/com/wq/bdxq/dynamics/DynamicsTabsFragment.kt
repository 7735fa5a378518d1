/*
 * Shows the dynamics lists in a one-page ViewPager. The page's list type depends on whether a
 * "memberId" argument was supplied. onCreateView reads that argument and inflates the layout.
 * onViewCreated then builds the adapter, so memberId is already set when getItem creates the page.
 */
package com.wq.bdxq.dynamics

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.wq.bdxq.R
import app.binding.MomentsFragmentBinding

class DynamicsTabsFragment : Fragment() {
    private lateinit var binding: MomentsFragmentBinding
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // A missing argument becomes an empty string, which later selects MeList.
        memberId = arguments?.getString("memberId")?:""

        binding = MomentsFragmentBinding.inflate(inflater, container, false)
        return binding.root
    }

    private var memberId = ""
    private val tabs = listOf<String>("我的")
    private lateinit var viewPager: ViewPager
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewPager = requireView().findViewById(R.id.view_pager)!!
        // With this behaviour, only the page being shown reaches the resumed state.
        val adapter = object : FragmentPagerAdapter(childFragmentManager, FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            override fun getCount(): Int {
                return tabs.size
            }

            override fun getItem(position: Int): Fragment {
                // tabs has one entry, so position is always 0. An empty memberId shows the user's
                // own list; otherwise all dynamics of that member are shown.
                return DynamicsFragment.newInstance(position,
                    if(memberId.isEmpty()) DynamicsListType.MeList else DynamicsListType.UserAllList
                ,memberId)
            }

        }

        viewPager.adapter = adapter
        viewPager.offscreenPageLimit = 1
        viewPager.currentItem = 0
    }
}
