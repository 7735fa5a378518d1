/*
 * Lets the user view and change their WeChat ID. onCreate asks the server for the current ID and
 * whether a change is pending, then fills the field, shows the review tip and adjusts the button
 * spacing. A text watcher keeps currentWechat in sync with the field and styles the confirm button
 * against serverWechat. Confirming resubmits the stored profile with the new ID, refreshes login
 * info and closes the screen.
 */
package com.wq.bdxq.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import app.binding.ActivityModifyWechatidBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.calculateAge
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.utils.validateWechatId
import com.wq.bdxq.widgets.LoadingDialogFragment
import java.util.Timer
import java.util.TimerTask
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class SettingWechatIdActivity : BaseActivity() {

  companion object {

    val TAG: String = SettingWechatIdActivity::class.java.simpleName

    fun start(context: Context) {
      val starter = Intent(context, SettingWechatIdActivity::class.java)
      context.startActivity(starter)
    }
  }

  private lateinit var binding: ActivityModifyWechatidBinding
  private var userInfo: UserInfo? = null
  /**
   * Mirrors the input field; it is written by the text watcher and read by the confirm handler.
   */
  private var currentWechat: String = ""
  /**
   * The ID the server returned; it stays empty if that request fails, which also skips the
   * keyboard prompt.
   */
  private var serverWechat: String = ""

  // Focuses the WeChat ID input and opens the soft keyboard
  private class FocusKeyboardTask(val activity: SettingWechatIdActivity) : TimerTask() {

    /**
     * A Timer runs this on its own background thread, so the view work is posted to the UI thread.
     */
    override fun run() {
      activity.runOnUiThread {
        activity.binding.wechat.requestFocus()
        val inputMgr = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMgr.showSoftInput(activity.binding.wechat, 0)
      }
    }
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding = ActivityModifyWechatidBinding.inflate(layoutInflater)
    setContentView(binding.root)
    binding.simpleToolbar.titleText.text = ""

    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      (binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams).also {
        it.topMargin = ViewHelper.dpToPx(this, 45f)
      }
    }

    binding.simpleToolbar.backIv.setOnClickListener {
      finish()
    }
    this.lifecycleScope.launch {
      val api = this@SettingWechatIdActivity.api
      val repo = api.checkWechatUpdate()
      // On failure or missing data the screen keeps its empty field and the review tip's layout
      // default.
      if (!repo.isSuccess || repo.data == null) {
        return@launch
      }
      runOnUiThread {
        val wechatUpdateInfo = repo.data!!
        serverWechat = wechatUpdateInfo.newWechat
        currentWechat = serverWechat
        binding.wechat.setText(wechatUpdateInfo.newWechat)
        binding.wechatReviewTips.visibility = if (wechatUpdateInfo.hasApply) View.VISIBLE else View.GONE
        // The 64 dp top margin is applied only when no change is pending, when the review tip is
        // hidden.
        val layoutParams = binding.confirmTv.layoutParams as LinearLayout.LayoutParams
        if (!wechatUpdateInfo.hasApply) {
          layoutParams.topMargin = ViewHelper.dpToPx(this@SettingWechatIdActivity, 64f)
        }

        // No WeChat ID yet: prompt for input once the screen has settled
        if (TextUtils.isEmpty(serverWechat)) {
          // Fires once after 500 ms.
          Timer().schedule(FocusKeyboardTask(this@SettingWechatIdActivity), 500)
        }
      }
    }
    binding.wechat.addTextChangedListener(object : TextWatcher {

      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {
      }

      override fun afterTextChanged(p0: Editable?) {
        currentWechat = binding.wechat.text.toString()
        // Only the background changes, and the button stays clickable. For example, with server
        // value "abc", typing "abc" or clearing the field shows the disabled style, while "abcd"
        // shows the enabled one.
        binding.confirmTv.setBackgroundResource(
          if (currentWechat.isNotEmpty() && serverWechat != currentWechat) {
            R.drawable.bg_confirm_enable
          } else {
            R.drawable.bg_confirm_unenable
          }
        )
      }

    })
    binding.confirmTv.setOnClickListener {
      // Clicks with an ID that fails validation do nothing, and no loading dialog appears.
      if (!validateWechatId(currentWechat)) {
        return@setOnClickListener
      }
      LoadingDialogFragment.show(this)
      // Uses the first value of the stored profile and resends every registration field. Age is
      // recomputed from the birthday, and only the WeChat ID takes the edited value.
      GlobalScope.launch(Dispatchers.IO) {
        val userInfo = this@SettingWechatIdActivity.userInfoFlow.first()
        val api = this@SettingWechatIdActivity.api
        val repo = api.registerInformation(
          Api.RegisterInformation(
            userInfo.avatarId,
            userInfo.nickName,
            calculateAge(userInfo.birthday),
            currentWechat,
            userInfo.gender
          )
        )
        // The dialog is dismissed before the result is checked, so it closes on both success and
        // failure.
        LoadingDialogFragment.dismissCurrent()
        if (!repo.isSuccess) {
          runOnUiThread {
            toastShortHandler("修改失败，请稍后重试")
          }
          return@launch
        }
        // After a successful save the login info is reloaded, then the screen closes.
        LoginUtil.fetchLoginInfo(this@SettingWechatIdActivity)
        finish()
      }
    }
  }
}
