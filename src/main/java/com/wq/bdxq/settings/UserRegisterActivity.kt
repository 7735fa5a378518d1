/*
 * A registration screen that collects avatar, nickname, age and gender into a UserInfo.Builder
 * read from userInfoFlow in onCreate. onCreate pre-fills that builder with a random default avatar
 * and nickname. An avatar comes from storage permission, then the gallery picker, then an upload
 * that replaces avatarId and sets pictureUrl. Every input change calls refreshSubmitState to
 * restyle the submit button. Submitting validates the fields, then on an IO coroutine registers
 * through the api, updates the IM profile and refreshes login data. On success it opens
 * MainActivity, records an analytics event when enabled, posts MenKanPassEvent and finishes.
 */
package com.wq.bdxq.settings

import com.luck.picture.lib.config.PictureConfig
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.TextView
import android.widget.Toast
import app.binding.ActivityRegisterBinding
import com.huawei.hms.analytics.HiAnalytics
import com.huawei.hms.analytics.HiAnalyticsInstance
import com.luck.picture.lib.MyPictureSelectorActivity
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMUserFullInfo
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.MainActivity
import com.wq.bdxq.R
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MenKanPassEvent
import com.wq.bdxq.data.Sex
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
import com.luck.picture.lib.config.PictureMimeType
import kotlin.random.Random
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus

class UserRegisterActivity : BaseActivity() {
    /**
     * Assigned in onCreate from the first value of userInfoFlow; every handler and the text
     * watcher read it, so none may run before that assignment.
     */
    private lateinit var userInfo: UserInfo.Builder
    /**
     * Starts as Unknown, so submitting is blocked until a sex button is pressed.
     */
    private var gender:Int = Sex.Unknown.value
    /**
     * Defaults to 24, so the age check passes without opening the picker; replaced by calculateAge
     * when the stored birthday is non-empty.
     */
    private var age: Int = 24
    /**
     * Stays empty until an avatar upload succeeds.
     */
    private var pictureUrl: String = ""
    private lateinit var binding: ActivityRegisterBinding

    companion object {
        private val TAG = UserRegisterActivity::class.java.simpleName

        fun getTag(): String {
            return TAG
        }

        fun start(context: Context) {
            val starter = Intent(context, UserRegisterActivity::class.java)
            context.startActivity(starter)
        }

    }

    /**
     * Checks run in a fixed order (avatar, nickname, age, gender) and stop at the first missing
     * field, so one click shows at most one toast.
     */
    private fun submitInfo() {
        var avatarId = userInfo.avatarId

        if (TextUtils.isEmpty(avatarId)) {
            ViewHelper.showToast("请上传头像")
            return
        }

        var nickName = userInfo.nickName
        if (TextUtils.isEmpty(nickName)) {
            ViewHelper.showToast("请填写昵称")
            return
        }
        if (age == 0) {
            ViewHelper.showToast("请选择年龄")
            return
        }

        if (gender == Sex.Unknown.value) {
            ViewHelper.showToast("请选择性别")
            return
        }
        // The dialog is dismissed further down whether or not registration succeeded.
        LoadingDialogFragment.show(this)
        GlobalScope.launch(Dispatchers.IO) {
            var api = this@UserRegisterActivity.api
            val avatarId = userInfo.avatarId
            val nickName = userInfo.nickName
            val birthday = age
            // The birthday argument carries the selected age number, and the fourth argument is an
            // empty string.
            val userRegResult = api.registerInformation(
                Api.RegisterInformation(avatarId, nickName, birthday, "", gender)
            )
            // Issued before the registration result is checked, so the IM nickname and avatar are
            // updated even when registration failed; the update is asynchronous and its outcome is
            // only logged.
            setSelfProfile(userInfo.nickName, pictureUrl)
            val userInfo = LoginUtil.fetchLoginInfo(this@UserRegisterActivity)
            LoginUtil.fetchThresholdFlagSwitch(this@UserRegisterActivity)
            LoadingDialogFragment.dismissCurrent()
            // When the result is not a success nothing else happens, so the screen stays open for
            // another attempt.
            if (userRegResult.isSuccess()) {
                MainActivity.start(this@UserRegisterActivity)
                if (DemoApplication.isAnalyticsEnabled()) {
                    val bundle = Bundle()
                    val instance: HiAnalyticsInstance = HiAnalytics.getInstance(DemoApplication.instance)
                    bundle.putString(
                        "\$RegistMethod",
                        "succRegister"
                    )
                    instance.onEvent(
                        "\$RegisterAccount",
                        bundle
                    )
                }

                // Posted before finish() so listeners learn of completion while this activity
                // still exists.
                EventBus.getDefault().post(MenKanPassEvent(""))

                finish()
            }

        }
    }

    /**
     * A null builder leaves the form untouched. The avatar loads with the default icon as
     * placeholder, and the nickname is written with setText, which fires the text watcher and
     * writes the name back into the builder.
     */
    private fun fillUserInfo(userInfo: UserInfo.Builder?) {
        if (userInfo == null) {
            return
        }

        var uploadAvatarUrl = userInfo.avatarUrl
        ViewHelper.loadImage(uploadAvatarUrl, binding.selectImg, R.mipmap.user_default_icon, false)

        TextUtils.isEmpty(userInfo.avatarId)

        if (!TextUtils.isEmpty(userInfo.birthday)) {
            age = calculateAge(userInfo.birthday)
            binding.birthdayTv.text = age.toString()
        }
        if (!TextUtils.isEmpty(userInfo.nickName)) {
            binding.nickName.setText(userInfo.nickName)

        }

        // Applies the stored gender to both buttons and refreshes submit state.
        setGender(userInfo.gender)
    }

    /**
     * The nickname is always filled in. faceUrl is filled in only when pictureUrl is non-empty.
     * pictureUrl is set only by a successful upload, so the random default avatar never reaches
     * the profile.
     */
    private suspend fun setSelfProfile(nickName: String, pictureUrl: String?) {
        val v2TIMUserFullInfo = V2TIMUserFullInfo()
        v2TIMUserFullInfo.setNickname(nickName)
        if (!TextUtils.isEmpty(pictureUrl)) {
            v2TIMUserFullInfo.faceUrl = (pictureUrl)
        }
        V2TIMManager.getInstance().setSelfInfo(v2TIMUserFullInfo, SelfInfoCallback())

    }

    /**
     * Only the background changes; the button stays clickable, and submitInfo repeats the same
     * checks. Example: avatarId "3", a nickname, age 24 and gender Unknown give the unable
     * background.
     */
    private fun refreshSubmitState() {
        val submitEnable = (!TextUtils.isEmpty(userInfo.avatarId)
                && !TextUtils.isEmpty(userInfo.nickName)
                && age!= 0
                && gender!= Sex.Unknown.value
                )
        binding.confirmTv.setBackgroundResource(
            if (submitEnable) R.drawable.bg_login_button else R.drawable.bg_login_button_unable
        )
    }

    /**
     * Each of length draws picks an index in 0..51 into the 52-letter alphabet, so the default
     * length of 4 yields a string such as "qWeR".
     */
    fun randomString(length: Int = 4): String {
        return (1..length)
            .map { Random.nextInt(0, 2 * 26) }
            .map { "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz"[it] }
            .joinToString("");
    }

    /**
     * Granted opens the gallery, and cancel does nothing. Denied sets avatarId to "default" and
     * reloads avatarUrl, which still holds the random default URL set in onCreate.
     */
    fun selectAvatar() {
        // 检查并申请所需权限

        requestStoragePermission(this, object : PermissionCallback {
            override fun onDenied() {
                Toast.makeText(this@UserRegisterActivity, "将使用默认头像", Toast.LENGTH_SHORT).show()
                GlobalScope.launch(Dispatchers.Main) {
                    userInfo.avatarId = "default"
                    var uploadAvatarUrl = userInfo!!.avatarUrl
                    ViewHelper.loadImage(
                        uploadAvatarUrl,
                        binding.selectImg,
                        R.mipmap.user_default_icon,
                        false
                    )
                    runOnUiThread() {
                        refreshSubmitState()
                    }
                }

            }

            override fun onCancel() {
            }

            override fun onGranted() {
                openPictureSelector()
            }
        })
    }

    /**
     * Man or Woman highlights one button and greys the other, and Unknown greys both. Any other
     * value leaves colors unchanged but is still stored.
     */
    fun setGender(gender: Int) {
        if (gender == Sex.Man.value) {  // 男性
            binding.male.setTextColor(Color.parseColor("#FF4A3ADD"))
            binding.male.setBackgroundResource(R.drawable.bg_sex_male_select)

            binding.female.setTextColor(Color.parseColor("#666666"))
            binding.female.setBackgroundResource(R.drawable.bg_sex_unselect)
        } else if (gender == Sex.Woman.value){
            binding.male.setTextColor(Color.parseColor("#666666"))
            binding.male.setBackgroundResource(R.drawable.bg_sex_unselect)

            binding.female.setTextColor(Color.parseColor("#FFF364A9"))
            binding.female.setBackgroundResource(R.drawable.bg_sex_female_select)
        } else if (gender == Sex.Unknown.value) {
            binding.male.setTextColor(Color.parseColor("#666666"))
            binding.male.setBackgroundResource(R.drawable.bg_sex_unselect)

            binding.female.setTextColor(Color.parseColor("#666666"))
            binding.female.setBackgroundResource(R.drawable.bg_sex_unselect)
        }
        this.gender = gender
        refreshSubmitState()
    }

    /**
     * The picker opens at birthdayTv with the current age; its callback updates the label, the age
     * field and submit state together.
     */
    fun showAgePicker() {
        val pickerAge = pickerAge()
        pickerAge.invoke(binding.birthdayTv, this.age) {
            binding.birthdayTv.text = it.toString()
            this.age = it
            refreshSubmitState()
        }
    }

    /**
     * Allows one image, cropped to a 1:1 square, with the result delivered to onActivityResult
     * under CHOOSE_REQUEST.
     */
    fun openPictureSelector() {
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideImageLoader.getInstance())
            .maxSelectNum(1).isEnableCrop(true)
            .withAspectRatio(1, 1)
            .forResult(PictureConfig.CHOOSE_REQUEST,MyPictureSelectorActivity::class.java)
    }

    private fun onBackClick(view: View) {
        finish()
    }

    private fun onAvatarClick(view: View) {
        selectAvatar()
    }

    /**
     * Bound to birthdaySelect. The refresh here runs right after the picker opens, before any
     * choice; the picker callback refreshes again.
     */
    private fun onSaveClick(view: View) {
        showAgePicker()
        refreshSubmitState()
    }

    private fun onMaleClick(view: View) {
        setGender(Sex.Man.value)
    }

    private fun onFemaleClick(view: View) {
        setGender(Sex.Woman.value)
    }

    private fun onSubmitClick(view: View) {
        submitInfo()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        Logger.logDebug(TAG, "user info icon selected " + requestCode + " " + resultCode)
        if (resultCode == RESULT_OK && requestCode == PictureConfig.CHOOSE_REQUEST) {
            val selectList: List<LocalMedia>? = PictureSelector.obtainMultipleResult(data)
            if (selectList != null && selectList.size > 0) {
                // Shows the local file at once, before the upload finishes.
                val requestBuilder = ViewHelper.buildMediaRequest(this, selectList.get(0))

                requestBuilder?.into(binding.selectImg)
                // Hidden again by the upload listener on both the success and the failure branch.
                binding.loadingView.visibility = View.VISIBLE
                GlobalScope.launch(Dispatchers.IO) {
                    val localMedia = selectList[0]
                    ViewHelper.uploadMedia(
                        localMedia,
                        FileType.image,
                        object : UpLoader.UploadListener {
                            // UI changes are posted with runOnUiThread because this listener is
                            // called from upload work started on the IO dispatcher.
                            override fun uploadFinish(
                                code: Int,
                                msg: String?,
                                imgs: List<RemoteUploadImg>?
                            ) {
                                // The first uploaded image replaces avatarId with its
                                // mediaLibraryId and supplies pictureUrl for the IM profile.
                                imgs?.first()?.let { img ->
                                    userInfo?.avatarId = img.mediaLibraryId
                                    pictureUrl = img.pictureUrl!!
                                    runOnUiThread(){
                                        binding.loadingView.visibility = View.GONE
                                        refreshSubmitState()
                                    }
                                }
                                ?: run {
                                    runOnUiThread(){
                                        binding.loadingView.visibility = View.GONE
                                        ViewHelper.showToast("上传头像失败($code)")
                                    }
                                }
                            }
                        })
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // When z0(data) is true, the same default-avatar fallback as in onDenied is applied.
            if (requestCode == PictureConfig.CHOOSE_REQUEST
                && MyPictureSelectorActivity.z0(data)) {
                Logger.logDebug(TAG,"isExitByPermissionRejected")
                Toast.makeText(this@UserRegisterActivity, "将使用默认头像", Toast.LENGTH_SHORT).show()
                GlobalScope.launch(Dispatchers.Main) {
                    userInfo.avatarId = "default"
                    var uploadAvatarUrl = userInfo!!.avatarUrl
                    ViewHelper.loadImage(
                        uploadAvatarUrl,
                        binding.selectImg,
                        R.mipmap.user_default_icon,
                        false
                    )
                    runOnUiThread() {
                        refreshSubmitState()
                    }
                }
            }
        }
    }



    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityRegisterBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val titleTextView = findViewById<TextView>(R.id.title_tv)!!
        titleTextView.text = ""

        val backImageView = findViewById<View>(R.id.back_iv)!!
        backImageView.setOnClickListener(::onBackClick)

        binding.loadingView.setBarColor(Color.parseColor("#7956CB"))
        binding.loadingView.setViewColor(Color.parseColor("#dddddd"))
        binding.loadingView.startAnim(1500)

        val rightBtnText = binding.simpleToolbar.rightBtnText
        rightBtnText.visibility = View.GONE

        binding.selectImg.setOnClickListener(::onAvatarClick)
        // Limits typed nicknames to 8 characters; the generated default is 2 + 4 = 6 characters.
        binding.nickName.filters = arrayOf(CharacterInputFilter(), InputFilter.LengthFilter(8))
        // Attached before userInfo is assigned; it first fires when fillUserInfo sets the nickname
        // text, after the assignment below.
        binding.nickName.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                userInfo.nickName = binding.nickName.text.toString()
                refreshSubmitState()
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

        })
        binding.birthdaySelect.setOnClickListener(::onSaveClick)
        binding.male.setOnClickListener(::onMaleClick)
        binding.female.setOnClickListener(::onFemaleClick)
        binding.confirmTv.setOnClickListener(::onSubmitClick)

        // Blocks the main thread until the flow emits; first() throws NoSuchElementException if
        // the flow completes without a value.
        userInfo = runBlocking {
            this@UserRegisterActivity.userInfoFlow.first().toBuilder()
        }
        // nextInt(1, 5) yields 1 to 4. It overrides any stored avatarId, so the form always starts
        // with an avatar that passes the check.
        val avatarId = Random.nextInt(1, 5)
        userInfo.avatarId = (avatarId.toString())
        // Overrides any stored nickname with a generated one, so the nickname check also passes
        // initially.
        userInfo.nickName = ("用户" + randomString())
        // The URL uses the random id, and fillUserInfo then loads it into the avatar view.
        userInfo.avatarUrl = ("https://cdn.example/media/default_tx_avatar/${userInfo.avatarId}.png")
        fillUserInfo(userInfo)
    }
}
