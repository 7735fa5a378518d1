/*
 * Hosts a DynamicsTabsFragment in the content container and passes the memberId extra from the
 * launching intent to it as a fragment argument. start builds that intent. The title is "我的动态"
 * when memberId is missing or empty and "全部动态" otherwise. On API levels at or above
 * VANILLA_ICE_CREAM the toolbar gets a 45dp top margin.
 */
package com.wq.bdxq.dynamics

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ActivityMyMomentsBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.utils.ViewHelper

class SingleUserDynamicsActivity : BaseActivity() {

    lateinit var binding: ActivityMyMomentsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMomentsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        initViews()
        addDynamicsFragment()
    }

    fun addDynamicsFragment() {
        val transaction = supportFragmentManager.beginTransaction()
        val fragment = DynamicsTabsFragment().apply {
            arguments = Bundle().apply {
                // A missing extra becomes an empty string, so the fragment always receives a
                // non-null memberId.
                putString("memberId", intent.getStringExtra("memberId") ?: "")
            }
        }
        // This runs on every onCreate, including recreation, so a new fragment takes the place of
        // any one the fragment manager restored.
        transaction.replace(R.id.content, fragment)
        transaction.commit()
    }

    fun initViews() {
        binding.simpleToolbar.backIv.setOnClickListener {
            onBackClick(it)
        }
        val memberId = intent.getStringExtra("memberId")
        binding.simpleToolbar.titleText.text = if (memberId == null || memberId == "") {
            "我的动态"
        } else {
            "全部动态"
        }
        binding.simpleToolbar.rightBtnText.visibility = View.GONE

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val constraintLayout =
                binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            // The params object is changed in place without calling setLayoutParams. That works
            // here because it happens in onCreate, before the first layout pass.
            constraintLayout.topMargin = ViewHelper.dpToPx(this, 45f)
        }

    }

    private fun onBackClick(view: View) {
        finish()
    }

    companion object {
        fun start(context: Context, memberId: String) {
            context.startActivity(Intent(context, SingleUserDynamicsActivity::class.java).apply {
                putExtra("memberId", memberId)
            })
        }
    }

}
