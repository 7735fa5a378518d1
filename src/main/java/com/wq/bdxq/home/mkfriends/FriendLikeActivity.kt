/*
 * Shows one of several "like" lists inside a HomeFragment2 hosted in this activity. The list kind
 * travels as a LikeType: start puts its name into the Intent as a string, and setupViews turns it
 * back into the enum and sets the toolbar title. addHomeFragment then passes it on as a
 * Serializable argument. onCreate runs setupViews before addHomeFragment so the fragment receives
 * the type from the Intent, not the default.
 */
package com.wq.bdxq.home.mkfriends

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import app.binding.ActivityMyMomentsBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.home.HomeFragment2
import com.wq.bdxq.utils.ViewHelper

class FriendLikeActivity : BaseActivity() {

    companion object {
        /**
         * Only the enum's name is sent; setupViews turns it back with LikeType.valueOf.
         */
        fun start(context: Context, likeType: LikeType) {
            val intent = Intent(context, FriendLikeActivity::class.java)
            intent.putExtra("likeType", likeType.name)
            context.startActivity(intent)
        }
    }

    lateinit var binding: ActivityMyMomentsBinding
    /**
     * This default is used only when the activity has no Intent.
     */
    private var likeType: LikeType = LikeType.LookMe

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMyMomentsBinding.inflate(layoutInflater)
        setContentView(binding.getRoot())
        setupViews()
        addHomeFragment()
    }

    private fun addHomeFragment() {
        val manager = supportFragmentManager
        val transaction = manager.beginTransaction()
        val fragment= HomeFragment2()
        val bundle = Bundle()
        bundle.putSerializable("likeType", likeType)
        fragment.setArguments(bundle)
        transaction.add(R.id.content, fragment)
        transaction.commit()
    }

    private fun setupViews() {
        binding.simpleToolbar.backIv.setOnClickListener(this::onBackClicked)
        if (intent != null) {
            // A missing extra fails at the non-null assertion, and a name that matches no constant
            // makes valueOf throw, so only start should launch this screen.
            likeType = LikeType.valueOf(intent.getStringExtra("likeType")!!)
        }
        val title: String = when (likeType) {
            LikeType.MeLike -> "我喜欢的"
            LikeType.LookMe -> "查看我的"
            LikeType.LikeMe -> "喜欢我的"
            else -> " "
        }
        binding.simpleToolbar.titleText.text = title
        binding.simpleToolbar.rightBtnText.visibility = View.GONE
        // On API 35 and above, the toolbar's top margin is set to 45 dp converted to pixels.
        // Earlier versions keep the margin from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
            val params = binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams
            params.topMargin = ViewHelper.dpToPx(this, 45f)
        }
    }

    private fun onBackClicked(view: View) {
        finish()
    }
}
