/*
 * Shows a screen whose body is a MatchTabsFragment under a shared toolbar. onCreate inflates the
 * view binding, makes the back icon finish the activity, sets a fixed title, hides the right-hand
 * button and swaps the fragment into R.id.content. Callers open the screen through start, which
 * needs only a Context.
 */
package com.wq.bdxq.wechatrecord

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentTransaction
import app.binding.ActivityWechatrecordBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper
import app.home.matchtabs.MatchTabsFragment

class WechatRecordActivity : BaseActivity() {
    companion object {
        val TAG = WechatRecordActivity::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun start(context: Context) {
            context.startActivity(Intent(context, WechatRecordActivity::class.java))
        }
    }

    var items: List<String>? = null

    lateinit var binding: ActivityWechatrecordBinding

    /**
     * The clicked view is accepted to fit the listener's call but is not used; only the passed
     * activity is finished.
     */
    private fun finishActivity(activity: WechatRecordActivity, view: View) {
        activity.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityWechatrecordBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.simpleToolbar.backIv.setOnClickListener {
            finishActivity(this, it)
        }

        // On API level 35 and later the toolbar gets a top margin of 25 dp, converted to pixels by
        // ViewHelper.dpToPx; lower levels keep the layout's own margin.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val layoutParams = binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.topMargin = ViewHelper.dpToPx(this, 25f);
        }
        val titleText = binding.simpleToolbar.titleText
        titleText.text = "微信解锁记录"
        val rightBtnText = binding.simpleToolbar.rightBtnText
        rightBtnText.visibility = View.GONE

        // replace removes whatever fragment already sits in R.id.content, so a recreated activity
        // ends up with one new MatchTabsFragment rather than two stacked ones.
        val transaction: FragmentTransaction = supportFragmentManager.beginTransaction()
        val fragment = MatchTabsFragment()
        transaction.replace(R.id.content, fragment)
        transaction.commit()
    }
}
