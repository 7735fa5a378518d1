/*
 * Hosts the real-person authentication flow and creates the AuthViewModel that its fragments
 * share. The toolbar back arrow closes the activity outright once authentication succeeded;
 * otherwise it uses normal back handling so the navigation stack pops. When destroyed, it posts a
 * RealAuthEvent with the current result to the default EventBus for other screens to react.
 */
package com.wq.bdxq.home.realauth

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.binding.ActivityRealAuthBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.data.RealAuthEvent
import org.greenrobot.eventbus.EventBus

class UserAuthActivity : BaseActivity() {

    private lateinit var viewMode: AuthViewModel
    private lateinit var binding: ActivityRealAuthBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Created before setContentView, so the view model exists before fragments inflated from
        // the layout look it up in this store.
        viewMode = ViewModelProvider(this).get(AuthViewModel::class.java)
        binding = ActivityRealAuthBinding.inflate(layoutInflater)
        setContentView(binding.root)

        binding.simpleToolbar.titleText.text = "真人认证"
        binding.simpleToolbar.backIv.setOnClickListener {
            if (viewMode.isAuthSuccess()) {
                finish()
            } else {
                onBackPressed()
            }
        }
    }

    override fun onDestroy() {
        // Posted before super.onDestroy while viewMode is still usable; the event carries whatever
        // isAuthSuccess reports at teardown.
        EventBus.getDefault().post(RealAuthEvent(viewMode.isAuthSuccess()))
        super.onDestroy()
    }

    companion object Launcher {
        fun start(context: Context) {
            context.startActivity(Intent(context, UserAuthActivity::class.java))
        }
    }
}
