/*
 * Lets the user fill in or edit a profile of avatar, nickname, age, height, weight, occupation and
 * self-introduction, then send it to the server. A collected user-info flow replaces the
 * `userInfo` builder and refreshes the views. Each picker, text watcher and avatar upload writes
 * straight into that builder. `saveUserInfo` checks the required fields in order, sends one update
 * request, refreshes the login info and pushes the nickname and avatar URL to the IM profile. The
 * `edit` extra decides two things: whether saving is offered from the toolbar button or the bottom
 * confirm button, and whether a successful save opens `MainActivity`.
 */
package com.wq.bdxq.settings

import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast

import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider

import com.luck.picture.lib.MyPictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.tencent.qcloud.tuicore.util.ErrorMessageConverter
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MenKanPassEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.remote.Occupation
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.CharacterInputFilter
import com.wq.bdxq.utils.GlideImageLoader
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.PermissionCallback
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.calculateAge
import com.wq.bdxq.utils.requestStoragePermission
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.wq.bdxq.widgets.pickerAge
import com.wq.bdxq.widgets.pickerHeight
import com.wq.bdxq.widgets.pickerSingleList
import com.wq.bdxq.widgets.pickerWeight

import app.binding.InputUserInfoBinding

import com.luck.picture.lib.config.PictureMimeType

import org.greenrobot.eventbus.EventBus

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class ModifyUserInfoActivity: BaseActivity() {

  companion object {
    val tag: String = ModifyUserInfoActivity::class.java.simpleName

    /**
     * Passes `edit` as an intent extra, which `onCreate` reads into `isEditMode`; leaving it out
     * opens the first-time fill-in mode.
     */
    fun start(context: Context, edit: Boolean = false) {
      val intent = Intent(context, ModifyUserInfoActivity::class.java)
      intent.putExtra("edit", edit)
      context.startActivity(intent)
    }
  }

  private lateinit var binding: InputUserInfoBinding
  private lateinit var viewModel: ModifyUserInfoViewModel
  /**
   * The working copy of the profile, replaced on every flow emission and changed in place by the
   * pickers, text watchers and avatar callbacks; `saveUserInfo` reads from it.
   */
  private lateinit var userInfo: UserInfo.Builder
  private var isEditMode = false
  private var occupations: List<Occupation> = listOf()
  /**
   * Age in years, sent to the server instead of the birthday; 24 is only the picker's starting
   * value until a birthday is bound or an age is picked, and 0 fails the save check.
   */
  private var age = 24
  /**
   * Set only after a successful avatar upload, so it stays empty when the avatar was not changed
   * in this screen.
   */
  private var pictureUrl: String = ""
  private var userInfoJob: Job? = null

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    this.isEditMode = intent.getBooleanExtra("edit", false)
    // Collects on a background coroutine and hops to the UI thread for view work; the job is kept
    // so `onDestroy` can stop collection.
    userInfoJob = GlobalScope.launch {
      this@ModifyUserInfoActivity.userInfoFlow.collect {
        userInfo = it.toBuilder()
        runOnUiThread {
          if (!isFinishing) {
            bindUserInfo(userInfo)
            onUserInfoChanged()
          }
        }
      }
    }
    viewModel = ViewModelProvider(this).get(ModifyUserInfoViewModel::class.java)
    viewModel.occupations.observe(this, Observer {
      occupations = it
      runOnUiThread {
        // Occupations and user info can arrive in either order, so the names are rebound here once
        // both exist; otherwise the occupation label could stay blank.
        if (this@ModifyUserInfoActivity::userInfo.isInitialized) {
          bindUserInfo(userInfo)
        }
      }
    })
    viewModel.fetchOccupations()
    binding = InputUserInfoBinding.inflate(layoutInflater)
    setContentView(binding.root)
    findViewById<TextView>(R.id.title_tv)!!.text = "完善资料"
    findViewById<View>(R.id.back_iv)!!.setOnClickListener {
      onBackClick(it)
    }
    binding.simpleToolbar.rightBtnText.visibility = if (isEditMode) View.VISIBLE else View.GONE
    binding.simpleToolbar.rightBtnText.text = "保存"
    binding.simpleToolbar.rightBtnText.setTextColor(resources.getColor(R.color.text_color_main))
    binding.simpleToolbar.rightBtnText.setOnClickListener {
      onRightTextClick(it)
    }
    // On API 35 and above the toolbar is pushed down by a 100dp top margin.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
      (binding.simpleToolbar.root.layoutParams as ViewGroup.MarginLayoutParams).topMargin = ViewHelper.dpToPx(this, 100f)
    }
    binding.selectImgIv.setOnClickListener {
      onAvatarClick(it)
    }
    // Nicknames are limited to 8 characters after `CharacterInputFilter` runs.
    binding.nickName.filters = arrayOf<InputFilter>(
      CharacterInputFilter(),
      InputFilter.LengthFilter(8)
    )
    binding.nickName.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      // This also fires when `bindUserInfo` calls `setText`, which writes the same value back into
      // the builder.
      override fun afterTextChanged(p0: Editable?) {
        val nickName = binding.nickName.text.toString()
        userInfo.nickName = nickName
        onUserInfoChanged()
      }
    })
    binding.birthdaySelect.setOnClickListener {
      onBirthdayClick(it)
    }
    binding.heightSelect.setOnClickListener {
      onStatureClick(it)
    }
    binding.weightSelect.setOnClickListener {
      onWeightClick(it)
    }
    binding.occupationSelect.setOnClickListener {
      onOccupationClick(it)
    }
    binding.selfIntro.addTextChangedListener(object : TextWatcher {
      override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

      }

      override fun afterTextChanged(p0: Editable?) {
        val selfIntro = binding.selfIntro.text.toString()
        userInfo.selfIntroduction = selfIntro
        onUserInfoChanged()
      }
    })
    // Self-introductions are limited to 80 characters; this filter is built with `true`, unlike
    // the nickname one.
    binding.selfIntro.filters = arrayOf<InputFilter>(
      CharacterInputFilter(true),
      InputFilter.LengthFilter(80)
    )
    binding.confirmTv.setOnClickListener {
      onConfirmClick(it)
    }
    // Exactly one save button is visible: the toolbar text in edit mode, this confirm button
    // otherwise.
    binding.confirmTv.visibility = if (isEditMode) View.GONE else View.VISIBLE
  }

  override fun onDestroy() {
    userInfoJob?.cancel()
    super.onDestroy()
  }

  private fun onSaveRequested() {
    saveUserInfo()
  }

  private fun onUserInfoChanged() {
  }

  private fun onBackClick(view: View) {
    finish()
  }

  private fun onConfirmClick(v: View) {
    saveUserInfo()
  }

  private fun onRightTextClick(v: View) {
    saveUserInfo()
  }

  private fun onAvatarClick(v: View) {
    selectAvatar()
  }

  private fun onBirthdayClick(v: View) {
    showBirthdayPicker()
  }

  private fun onStatureClick(v: View) {
    // The picker starts at 160 for women and 170 otherwise.
    pickerHeight().invoke(
      binding.heightTv, if (userInfo.gender == Sex.Woman.value) 160 else 170
    ) {
      binding.heightTv.text = "${it}CM"
      binding.heightTv.setTextColor(resources.getColorStateList(R.color.text_color_light_black))
      // Height is stored in tenths of a centimetre. For example, picking 170 stores 1700, which
      // `bindUserInfo` shows again as 1700 / 10 = 170CM.
      userInfo.stature = it * 10
      onUserInfoChanged()
    }
  }

  private fun onWeightClick(v: View) {
    pickerWeight().invoke(
      binding.weightTv,
      if (userInfo.gender == Sex.Woman.value) 45 else 65
    ) {
      binding.weightTv.text = "${it}KG"
      binding.weightTv.setTextColor(resources.getColorStateList(R.color.text_color_light_black))
      // Weight is stored in grams. For example, 65 becomes 65000, and `bindUserInfo` divides by
      // 1000, so a stored 65500 shows as 65KG.
      userInfo.weight = it * 1000
      onUserInfoChanged()
    }
  }

  private fun onOccupationClick(v: View) {
    // Preselects the current label, or a gender-based default when nothing has been chosen yet.
    val value = binding.occupationTv.text.toString().let {
      var value = it
      if(TextUtils.isEmpty(value)) {
        value = if (userInfo.gender == Sex.Woman.value) {
          "模特"
        } else {
          "精英白领"
        }
      }
      value
    }
    pickerSingleList().invoke(
      binding.occupationTv,
      occupations.map { it.name },
      value
    ) {
      // The callback gives an index into `occupations`, the same list whose names filled the
      // picker, so the position maps back to the id saved in the builder.
      binding.occupationTv.text = occupations[it].name
      binding.occupationTv.setTextColor(resources.getColorStateList(R.color.text_color_light_black))
      userInfo.occupationId = occupations[it].occupationId
      onUserInfoChanged()
    }
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    Log.d("Seven", "user info icon selected ${requestCode} ${resultCode}")
    // A cancelled picker only matters when `MyPictureSelectorActivity.z0(data)` holds; then the
    // avatar falls back to the id "default", as when permission is denied.
    if(resultCode == RESULT_CANCELED) {
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        if(MyPictureSelectorActivity.z0(data)) {
          Log.d("Seven", "isExitByPermissionRejected")
          Toast.makeText(this, "将使用默认头像", Toast.LENGTH_SHORT).show()
          binding.iconHint.text = "点击更换头像"

          GlobalScope.launch(Dispatchers.Main) {
            userInfo.avatarId = "default"
            userInfo.avatarUrl.let {
              ViewHelper.loadImage(it, binding.selectImgIv, R.mipmap.user_default_icon, false)
            }
            runOnUiThread {
              onUserInfoChanged()
            }
          }
        }
      }
    } else if(resultCode == RESULT_OK) {
      if (requestCode == PictureConfig.CHOOSE_REQUEST) {
        val mediaList = PictureSelector.obtainMultipleResult(data)
        // Only the first selected item is used, matching `maxSelectNum(1)` in
        // `openPictureSelector`.
        if (mediaList != null && mediaList.size > 0) {
          val media = mediaList[0]
          // The local file is previewed at once, before the upload finishes.
          val requestBuilder = ViewHelper.buildMediaRequest(this, media)
          requestBuilder?.into(binding.selectImgIv)
          binding.iconHint.text = "点击更换头像"
          GlobalScope.launch(Dispatchers.IO) {
            // upload avatar
            ViewHelper.uploadMedia(
              mediaList[0],
              FileType.image,
              object : UpLoader.UploadListener {
                override fun uploadFinish(
                  errorCode: Int,
                  errorMsg: String?,
                  data: List<RemoteUploadImg>?
                ) {
                  // Stays false unless the server returns a first entry, so an empty or missing
                  // result shows the error code in a toast.
                  var onSuccess = false
                  if (data != null) {
                    val media = data.first()
                    if(media != null) {
                      userInfo.avatarId = media.mediaLibraryId
                      // Kept for the IM profile update after a save succeeds.
                      pictureUrl = media.pictureUrl!!
                      runOnUiThread {
                        onUserInfoChanged()
                        // A finished upload triggers a full save, which still runs every
                        // required-field check, so an incomplete form only shows a toast.
                        onSaveRequested()
                      }
                      onSuccess = true
                    }
                  }
                  if (!onSuccess) {
                    runOnUiThread {
                      ViewHelper.showToast("上传头像失败($errorCode)")
                    }
                  }
                }
              })
          }
        }
      }
    }
  }

  /**
   * Only fills fields that have values, so blank server fields keep their hint text. Occupation
   * names resolve only once `occupations` has loaded, which is why the occupation observer calls
   * this again.
   */
  private fun bindUserInfo(userInfo: UserInfo.Builder?) {
    userInfo?.let {
      it.avatarUrl.let {
        ViewHelper.loadImage(it, binding.selectImgIv, R.mipmap.user_default_icon, false)
      }
      if(!TextUtils.isEmpty(it.avatarId)) {
        binding.iconHint.text = "点击更换头像"
      }
      if(userInfo.weight > 0) {
        binding.weightTv.text = "${userInfo.weight / 1000}KG"
      }
      if(userInfo.stature > 0) {
        binding.heightTv.text = "${userInfo.stature / 10}CM"
      }
      if(!TextUtils.isEmpty(userInfo.birthday)) {
        // Also updates `age`, so the picker's start value and the saved age follow the stored
        // birthday.
        binding.birthdayTv.text = calculateAge(userInfo.birthday).let {
          age = it
          "$it"
        }
      }
      if(userInfo.occupationId > 0 && occupations.isNotEmpty()) {
        occupations.find { it.occupationId == userInfo.occupationId }?.let {
          binding.occupationTv.text = it.name
        }
      }
      if(!TextUtils.isEmpty(userInfo.selfIntroduction)) {
        binding.selfIntro.setText(userInfo.selfIntroduction)
      }
      if(!TextUtils.isEmpty(userInfo.nickName)) {
        binding.nickName.setText(userInfo.nickName)
      }
    }
  }

  private fun showBirthdayPicker() {
    // Starts from the current `age` and shows the picked number directly; no birthday is stored,
    // only `age`.
    pickerAge().invoke(binding.birthdayTv, age) {
      binding.birthdayTv.text = it.toString()
      age = it
      onUserInfoChanged()
    }
  }

  /**
   * Checks run in a fixed order and stop at the first missing field with a toast: avatar,
   * nickname, age, height, weight, occupation. Only when all pass does the loading dialog appear
   * and the request start.
   */
  private fun saveUserInfo() {
    if(userInfo.avatarId.isNullOrEmpty()) {
      ViewHelper.showToast("请上传头像")
      return
    }
    if(userInfo.nickName.isNullOrEmpty()) {
      ViewHelper.showToast("请填写昵称")
      return
    }
    if(age == 0) {
      ViewHelper.showToast("请选择年龄")
      return
    }
    if(userInfo.stature <= 0) {
      ViewHelper.showToast("请选择身高")
      return
    }
    if(userInfo.weight <= 0) {
      ViewHelper.showToast("请选择体重")
      return
    }
    if(userInfo.occupationId <= 0) {
      ViewHelper.showToast("请选择职业")
      return
    }
    LoadingDialogFragment.show(this)
    // update server information
    GlobalScope.launch(Dispatchers.IO) {
      // Sends `age` from this screen rather than any birthday in the builder; `wechatId` is passed
      // through unchanged from the loaded profile.
      val resp = this@ModifyUserInfoActivity.api.updatePersonalInformation(
        Api.PersonalInformation(
          avatarId = userInfo.avatarId,
          nickName = userInfo.nickName,
          wechatId = userInfo.wechatId,
          selfIntroduction = userInfo.selfIntroduction,
          stature = userInfo.stature,
          weight = userInfo.weight,
          occupationId = userInfo.occupationId,
          age = age
        )
      )
      // Runs after the update whatever its result, so the cached login info is refreshed either
      // way.
      LoginUtil.fetchLoginInfo(this@ModifyUserInfoActivity)
      LoadingDialogFragment.dismissCurrent()
      // fetchLoginInfo and hiding the dialog run whether or not the update succeeded; only
      // success closes the screen.
      if (resp.isSuccess()) {
        // `pictureUrl` is empty unless an avatar was uploaded here, in which case only the
        // nickname is given a value.
        updateImSelfInfoAsync(userInfo.nickName, pictureUrl)
        // In the first-time flow, success also opens `MainActivity` and posts a `MenKanPassEvent`;
        // edit mode just closes.
        if(!isEditMode) {
          MainActivity.start(this@ModifyUserInfoActivity)
          EventBus.getDefault().post(MenKanPassEvent(""))
        }
        finish()
      }
    }
  }

  fun selectAvatar() {
    // Denial gives the user the "default" avatar id, so the required avatar check can still pass;
    // cancelling does nothing.
    requestStoragePermission(this, object : PermissionCallback {
      override fun onGranted() {
        openPictureSelector()
      }

      override fun onDenied() {
        Toast.makeText(this@ModifyUserInfoActivity, "将使用默认头像", Toast.LENGTH_SHORT).show()
        binding.iconHint.text = "点击更换头像"

        GlobalScope.launch(Dispatchers.Main) {
          userInfo.avatarId = "default"
          userInfo.avatarUrl.let {
            ViewHelper.loadImage(it, binding.selectImgIv, R.mipmap.user_default_icon, false)
          }
          runOnUiThread {
            onUserInfoChanged()
          }
        }
      }

      override fun onCancel() {
      }
    })
  }

  private fun openPictureSelector() {
    // Opens the gallery for one image, cropped to a square. The result comes back to
    // `onActivityResult` under `PictureConfig.CHOOSE_REQUEST`.
    PictureSelector.create(this)
      .openGallery(PictureMimeType.ofImage())
      .imageEngine(GlideImageLoader.instance)
      .maxSelectNum(1)
      .isEnableCrop(true)
      .withAspectRatio(1, 1)
      .forResult(PictureConfig.CHOOSE_REQUEST, MyPictureSelectorActivity::class.java)
  }

  /**
   * Builds a `V2TIMUserFullInfo` with the nickname and, only when non-empty, the face URL, then
   * sends it with `setSelfInfo`. The outcome is only logged and never reaches the user or the save
   * flow.
   */
  private suspend fun updateImSelfInfoAsync(nickname:String, faceUrl: String) {
    val params: HashMap<String, Any> = HashMap<String, Any>()
    val selfInfo = V2TIMUserFullInfo()
    if (!TextUtils.isEmpty(faceUrl)) {
      selfInfo.setFaceUrl(faceUrl)
    }
    selfInfo.setNickname(nickname)
    V2TIMManager.getInstance().setSelfInfo(selfInfo, object : V2TIMCallback {
      override fun onSuccess() {
        Logger.logInfo(tag, "modifySelfProfile success")
      }

      override fun onError(code: Int, desc: String) {
        Logger.logDebug(tag, "modifySelfProfile err code = " + code + ", desc = "
                + ErrorMessageConverter.convertIMError(code, desc))
      }
    })
  }

}
