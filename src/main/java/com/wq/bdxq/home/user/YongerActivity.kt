/*
 * Shows the youth-mode intro screen, whose text, button label and back behaviour depend on a
 * YongerMode passed in the launching intent. start packs the mode's code into a nested bundle, and
 * onCreate reads it back into mode before building the views. The button opens
 * YongerSettingActivity with the mode's settingMode.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import app.binding.ActivityYongerBinding
import com.wq.bdxq.BaseActivity

class YongerActivity : BaseActivity() {

    companion object {
        fun start(context: Context, mode: YongerMode = YongerMode.normal) {
            val intent = Intent(context, YongerActivity::class.java)
            if (mode == YongerMode.close) {
                // Close mode clears the existing task and starts a new one, so this screen is
                // alone in its task; together with the swallowed back key and the hidden back
                // icon, it cannot be left by going back.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            }
            val bundle = Bundle()
            // The mode travels as its code inside a nested bundle under the key "bundle", and
            // onCreate must read the same two keys.
            bundle.putInt("yongerMode", mode.code)
            intent.putExtra("bundle", bundle)
            context.startActivity(intent)
        }
    }

    private lateinit var binding: ActivityYongerBinding
    /**
     * Stays normal when the intent carries no bundle.
     */
    private var mode = YongerMode.normal

    // In close mode the back key is swallowed so the screen cannot be left.
    override fun dispatchKeyEvent(event: KeyEvent): Boolean {
        if (event.keyCode == KeyEvent.KEYCODE_BACK &&
            event.action == KeyEvent.ACTION_UP &&
                mode == YongerMode.close
        ) {
            return true
        }
        return super.dispatchKeyEvent(event)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val bundle = intent.getBundleExtra("bundle")
        if (bundle != null) {
            mode =
                    YongerMode.values().firstOrNull { it.code == bundle.getInt("yongerMode") }
                            ?: YongerMode.normal
        }
        binding = ActivityYongerBinding.inflate(layoutInflater)
        binding.simpleToolbar.titleText.text = "青少年模式"
        binding.simpleToolbar.backIv.setOnClickListener { finish() }
        // INVISIBLE hides the back icon in every mode except normal but keeps its space in the
        // toolbar.
        binding.simpleToolbar.backIv.visibility = if (mode == YongerMode.normal) View.VISIBLE else View.INVISIBLE
        binding.descTv.text = mode.desc
        binding.next.text = mode.buttonText
        binding.next.setOnClickListener {
            YongerSettingActivity.start(
                    this@YongerActivity,
                    mode.settingMode
            )
        }
        setContentView(binding.root)
    }
}
