/*
 * Shows the current user's profile screen. It renders the stored user info, the viewer and like
 * counts with unread badges, an optional promo banner, and entry points to related activities.
 * onCreateView wires the click handlers, starts the banner request, registers with EventBus and
 * queues the count pulls; the counts come back through EventBus handlers that run on the main
 * thread. onViewCreated collects userInfoFlow for the life of the view, so every emitted user
 * record redraws the header, VIP and album areas. Media picked in the picture selector returns in
 * onActivityResult, where it is uploaded and saved to the album while a loading dialog covers the
 * work.
 */
package com.wq.bdxq.home

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Intent
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.lifecycle.lifecycleScope
import app.binding.FragmentUserBinding
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.ScrollFragment
import com.wq.bdxq.UserInfo
import com.wq.bdxq.api.Api.BannerInfo
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.api
import com.wq.bdxq.data.MemeberCount
import com.wq.bdxq.data.OnNewLikeMeEvent
import com.wq.bdxq.data.OnNewLookMeEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.UpdateNewLikeMeUnReadNumEvent
import com.wq.bdxq.data.UpdateNewLookMeUnReadNumEvent
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.dynamics.SingleUserDynamicsActivity
import com.wq.bdxq.home.mkfriends.FriendLikeActivity
import com.wq.bdxq.home.mkfriends.LikeType
import com.wq.bdxq.home.user.AuthActivity
import com.wq.bdxq.home.user.InviteActivity2
import com.wq.bdxq.home.user.PhotoAlbumSettingActivity
import com.wq.bdxq.home.user.SettingActivity
import com.wq.bdxq.home.user.VipActivity
import com.wq.bdxq.home.user.MediaSaver
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.ModifyUserInfoActivity
import com.wq.bdxq.settings.SettingWechatIdActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.formatDate
import com.wq.bdxq.utils.getServiceId001
import com.wq.bdxq.utils.startChat
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.wq.bdxq.wechatrecord.WechatRecordActivity
import com.wq.bdxq.work.PullTaskScheduler
import com.zhpan.bannerview.BannerViewPager
import com.zhpan.bannerview.BaseBannerAdapter
import java.io.File
import java.util.Date
import com.luck.picture.lib.config.PictureMimeType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.util.concurrent.atomic.AtomicInteger
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import com.zhpan.bannerview.BaseViewHolder as BannerViewHolder
import tools.BitmapSaver

/**
 * binding is lateinit and set only in onCreateView, so onViewCreated, onResume and every EventBus
 * handler depend on onCreateView having run first.
 */
class UserFragment : ScrollFragment() {

    private lateinit var binding: FragmentUserBinding
    /**
     * Filled on each userInfoFlow emission in onViewCreated; reading it before the first emission
     * throws UninitializedPropertyAccessException.
     */
    private lateinit var allAlbums: List<AlbumItem>

    private val photoLimit = 6
    /**
     * Assigned only when the banner request succeeds with a non-empty list, so it stays
     * uninitialized when no banner is shown.
     */
    private lateinit var mViewPager: BannerViewPager<BannerInfo>

    /**
     * Binds each BannerInfo to the banner item layout and routes taps, using the held activity to
     * start intents.
     */
    class BannerAdapter(val activity: Activity) :
        BaseBannerAdapter<BannerInfo>() {
        override fun bindData(
            holder: BannerViewHolder<BannerInfo>,
            info: BannerInfo?,
            position: Int,
            innerPosition: Int
        ) {
            // info is force-unwrapped, so a null item throws NullPointerException; the same
            // ImageView id is looked up again below for the click listener.
            ViewHelper.loadImageWithResize(info!!.img, holder.findViewById<ImageView>(R.id.banner_image))
            val imgView = holder.findViewById<ImageView>(R.id.banner_image)
            imgView.setOnClickListener {
                onBannerClick(info, it)
            }
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.fragment_security_page_item
        }

        // A flag of 1 passes the url to the system as an ACTION_VIEW intent, so whichever app
        // handles that URI opens it. Any other flag value, 0 included, opens WebActivity with the
        // name and url instead.
        private fun onBannerClick(info: BannerInfo, it: View) {
            if (info.flag == 1) {
                val skipTo = Uri.parse(info.url)
                val intent = Intent(Intent.ACTION_VIEW, skipTo)
                activity.startActivity(intent)
            } else {
                WebActivity.start(activity, info.name, info.url)
            }
        }
    }

    /**
     * Uses the same ModifyUserInfoActivity call, with true, that the completion prompt in
     * maybeShowInfoDialog makes on confirm.
     */
    private fun onEditInfoClick(it: View) {
        ModifyUserInfoActivity.start(requireContext(), true)
    }

    /**
     * The VIP button and the open-VIP banner both lead to VipActivity.
     */
    private fun onVipClick(it: View) {
        VipActivity.start(requireContext())
    }

    private fun onDynamicsClick(it: View) {
        SingleUserDynamicsActivity.start(requireContext(), "")
    }

    /**
     * Clears the badge locally before opening the list. A later UpdateNewLookMeUnReadNumEvent with
     * a count above zero shows the badge again.
     */
    private fun onSeeMeClick(it: View) {
        binding.seeMeUnreadTv.text = ""
        binding.seeMeUnreadTv.visibility = View.GONE
        FriendLikeActivity.start(requireContext(), LikeType.LookMe)
    }

    /**
     * Clears only the local badge. No unread-number event handler in this class sets
     * meLikeUnreadTv.
     */
    private fun onMeLikeClick(it: View) {
        binding.meLikeUnreadTv.text = ""
        binding.meLikeUnreadTv.visibility = View.GONE
        FriendLikeActivity.start(requireContext(), LikeType.MeLike)
    }

    /**
     * Same local clear as onSeeMeClick. The badge comes back through
     * onUpdateNewLikeMeUnReadNumEvent.
     */
    private fun onLikeMeClick(it: View) {
        binding.likeMeUnreadTv.text = ""
        binding.likeMeUnreadTv.visibility = View.GONE
        FriendLikeActivity.start(requireContext(), LikeType.LikeMe)
    }

    private fun onVipBannerClick(it: View) {
        VipActivity.start(requireContext())
    }

    private fun onWechatClick(it: View) {
        SettingWechatIdActivity.start(requireContext())
    }

    private fun onWechatRecordClick(it: View) {
        WechatRecordActivity.start(requireContext())
    }

    private fun onAuthClick(it: View) {
        AuthActivity.start(requireContext())
    }

    private fun onSettingClick(it: View) {
        SettingActivity.start(requireContext())
    }

    private fun onAlbumSettingClick(it: View) {
        PhotoAlbumSettingActivity.start(requireActivity())
    }

    private fun onInviteClick(it: View) {
        InviteActivity2.start(requireContext())
    }

    /**
     * Opens a chat with the id from getServiceId001, tagged with StartChatFromSource.Service001 as
     * its source.
     */
    private fun onServiceClick(it: View) {
        startChat(requireContext(), getServiceId001(), "官方客服", StartChatFromSource.Service001)
    }

    /**
     * Runs in the view's lifecycleScope, so the request is cancelled if the view is destroyed
     * first. Any exception is logged and leaves bannerLayout in its layout state.
     */
    private fun initViewPager() {
        viewLifecycleOwner.lifecycleScope.launch {
            val api = requireActivity().api
            val repo = try {
                // withContext moves the network call onto IO; the coroutine then resumes on the
                // main dispatcher used by lifecycleScope.
                withContext(Dispatchers.IO) { api.getBannerList() }
            } catch (e: Exception) {
                Log.w("UserFragment", "banner request failed", e)
                return@launch
            }
            val data = repo.data
            // isSuccess and a non-empty list are both required, so a successful response with an
            // empty or null list leaves the banner hidden.
            if (repo.isSuccess() && !data.isNullOrEmpty()) {
                if (requireActivity() != null && !requireActivity().isFinishing) {
                    requireActivity().runOnUiThread {
                        binding.bannerLayout.visibility = View.VISIBLE
                        mViewPager = binding.bannerView as BannerViewPager<BannerInfo>
                        // The adapter and indicator settings are set before create, which hands
                        // the list to the pager last.
                        mViewPager
                            .setAdapter(BannerAdapter(requireActivity()))
                            .setLifecycleRegistry(lifecycle)
                            .setIndicatorSliderColor(mViewPager.resources.getColor(R.color.white), mViewPager.resources.getColor(R.color.indicator_check))
                            .setIndicatorSliderRadius(ViewHelper.dpToPx(requireContext(), 1.5f))
                            .create(repo.data)
                    }
                }
            }
        }
    }

    /**
     * Decodes a drawable resource, writes it as a millisecond-timestamp .jpg under the app's
     * external files dir, then asks MediaSaver to add it to the system album and shows a toast
     * with the result. For example, at 1700000000000 ms the file is 1700000000000.jpg.
     */
    fun saveBitmapToAlbum(bitmapId: Int) {
        val dir = requireActivity().getExternalFilesDir(null)?.absoluteFile
        val fn = "${System.currentTimeMillis()}.jpg"
        val file = File(dir, fn)
        val bitmap = BitmapFactory.decodeResource(requireActivity().resources, bitmapId)
        BitmapSaver.save(bitmap, file)
        if (MediaSaver.saveToAlbum(requireContext(), file = file, name = fn, description = "share")) {
            ViewHelper.showToast("保存成功")
        } else {
            ViewHelper.showToast("保存失败")
        }
    }

    /**
     * Only RESULT_OK results with PictureConfig.CHOOSE_REQUEST are handled. Cancelled picks and
     * other request codes do nothing beyond super.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK) {
            when (requestCode) {
                PictureConfig.CHOOSE_REQUEST -> {
                    // 图片选择结果回调
                    val selectList: MutableList<LocalMedia>? = com.luck.picture.lib.PictureSelector.obtainMultipleResult(data)
                    if (selectList != null && selectList.size > 0) {
                        // The activity is captured once so later upload callbacks can still reach
                        // it; requireActivity would throw IllegalStateException once the fragment
                        // is detached.
                        val host = requireActivity()
                        // GlobalScope is not tied to the fragment, so uploads keep running after
                        // this screen closes.
                        GlobalScope.launch(Dispatchers.IO) {
                            // Items are split by PictureMimeType.getMimeType. Type 1 items go up
                            // together in one uploadMediaList call. Type 2 items are uploaded one
                            // call per item. Any other type is ignored without feedback.
                            val uploadImgs = selectList.filter { PictureMimeType.getMimeType(it.mimeType) == 1 }
                            // Each branch of uploadFinish calls dismissCurrent, so this show is
                            // matched by exactly one dismissal.
                            if (uploadImgs.isNotEmpty()) {
                                host.runOnUiThread {
                                    LoadingDialogFragment.show(host)
                                }
                                ViewHelper.uploadMediaList(uploadImgs, listener = object: UpLoader.UploadListener {
                                    override fun uploadFinish(errCode: Int, msg: String?, remoteImages: List<RemoteUploadImg>?) {
                                        if (!remoteImages.isNullOrEmpty()) {
                                            GlobalScope.launch(Dispatchers.IO) {
                                                val api = host.api
                                                // A missing mediaLibraryId becomes an empty entry
                                                // rather than being dropped, so the list keeps one
                                                // id per returned image.
                                                val mediaIds = remoteImages.map { r -> r.mediaLibraryId ?: "" }
                                                api.savePhotoAlbums(mediaIds)
                                                LoginUtil.fetchLoginInfo(host)
                                                host.runOnUiThread {
                                                    // The loading dialog closes only after
                                                    // savePhotoAlbums and fetchLoginInfo have both
                                                    // returned.
                                                    LoadingDialogFragment.dismissCurrent()
                                                }
                                            }
                                        } else {
                                            host.runOnUiThread {
                                                // The toast includes errCode; for example, errCode
                                                // 500 gives 上传失败(500).
                                                ViewHelper.showToast("上传失败(${errCode})")
                                                LoadingDialogFragment.dismissCurrent()
                                            }
                                        }
                                    }
                                })
                            }
                            // A selection with both images and videos calls
                            // LoadingDialogFragment.show twice. Each batch dismisses on its own,
                            // and the video counter does not count image completions.
                            val uploadVideo = selectList.filter { PictureMimeType.getMimeType(it.mimeType) == 2 }
                            if (uploadVideo.isNotEmpty()) {
                                host.runOnUiThread {
                                    LoadingDialogFragment.show(host)
                                }
                                // Each video has its own listener. The last completion, success or
                                // failure, calls dismissCurrent on the shared loading dialog.
                                val remaining = AtomicInteger(uploadVideo.size)
                                // Worked example: with three videos, remaining starts at 3.
                                // Whichever callback finishes third brings it to 0 and closes the
                                // dialog, so one failure and two successes still close it exactly
                                // once.
                                uploadVideo.forEach { m ->
                                    ViewHelper.uploadVideo(m, FileType.video, object : UpLoader.UploadListener {
                                        override fun uploadFinish(
                                            errCode: Int,
                                            msg: String?,
                                            remoteImages: List<RemoteUploadImg>?
                                        ) {
                                            if (!remoteImages.isNullOrEmpty()) {
                                                GlobalScope.launch(Dispatchers.IO) {
                                                    val api = host.api
                                                    val mediaIds = remoteImages.map { r -> r.mediaLibraryId ?: "" }
                                                    api.savePhotoAlbums(mediaIds)
                                                    LoginUtil.fetchLoginInfo(host)
                                                    host.runOnUiThread {
                                                        // On success, the decrement runs only after
                                                        // savePhotoAlbums and fetchLoginInfo return, so a
                                                        // video counts as done only once its album save has
                                                        // completed.
                                                        if (remaining.decrementAndGet() == 0) {
                                                            LoadingDialogFragment.dismissCurrent()
                                                        }
                                                    }
                                                }
                                            } else {
                                                host.runOnUiThread {
                                                    ViewHelper.showToast("上传失败(${errCode})")
                                                    if (remaining.decrementAndGet() == 0) {
                                                        LoadingDialogFragment.dismissCurrent()
                                                    }
                                                }
                                            }
                                        }
                                    })
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * The EventBus registration here is matched by the unregister in onDestroyView, so each
     * recreated view registers exactly once.
     */
    @SuppressLint("SetTextI18n")
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentUserBinding.inflate(inflater, container, false)
        binding.userLl.setOnClickListener { onEditInfoClick(it) }
        binding.vipBtn.setOnClickListener { onVipClick(it) }
        binding.openVip.setOnClickListener { onVipBannerClick(it) }
        // Both btnWechat and btnWechatRecord are hidden whenever DemoApplication.isOversea returns
        // true.
        binding.btnWechat.visibility = if (DemoApplication.isOversea()) {View.GONE} else {View.VISIBLE}
        binding.btnWechatRecord.visibility = if (DemoApplication.isOversea()) {View.GONE} else {View.VISIBLE}
        binding.btnWechat.setOnClickListener { onWechatClick(it) }
        binding.btnWechatRecord.setOnClickListener { onWechatRecordClick(it) }
        binding.btnAuth.setOnClickListener { onAuthClick(it) }
        binding.btnSetting.setOnClickListener { onSettingClick(it) }
        binding.btnAlbum.setOnClickListener { onAlbumSettingClick(it) }
        binding.btnInvite.setOnClickListener { onInviteClick(it) }
        binding.btnService.setOnClickListener { onServiceClick(it) }
        binding.btnMoments.setOnClickListener { onDynamicsClick(it) }
        binding.seeMeLayout.setOnClickListener { onSeeMeClick(it) }
        binding.meLikeLayout.setOnClickListener { onMeLikeClick(it) }
        binding.likeMeLayout.setOnClickListener { onLikeMeClick(it) }

        initViewPager()

        // Sets the flag that maybeShowInfoDialog clears after prompting. The same true value is
        // written again in onViewCreated and onDestroy, so a new view or a destroyed fragment
        // allows the prompt again.
        SettingsPreferencesDataStore.putData("canShowInputUserInfoDialog", true)
        EventBus.getDefault().register(this)
        // Queues the three count pulls. The handlers below update the counters and badges from
        // MemeberCount and the two unread-number events.
        PullTaskScheduler.instance.apply {
            enqueueMemberNum()
            enqueueLikeMeUnreadNum()
            enqueueLookMeUnreadNum()
        }
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        SettingsPreferencesDataStore.putData("canShowInputUserInfoDialog", true)
    }

    /**
     * Unregistering before super means no main-thread handler writes to binding after the view is
     * torn down.
     */
    override fun onDestroyView() {
        EventBus.getDefault().unregister(this)
        super.onDestroyView()
    }

    /**
     * Copies the three totals into the counters as plain numbers; for example, lookMe 12 shows 12.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMemeberCount(ev: MemeberCount) {
        binding.seeMeTv.text = ev.lookMe.toString()
        binding.meLikeTv.text = ev.like.toString()
        binding.likeMeTv.text = ev.likeMe.toString()
    }

    /**
     * EventBus matches subscribers by parameter type, so this method and the later overload taking
     * OnNewLookMeEvent are separate handlers. Either one queues all three counts again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLikeMeEvent(ev: OnNewLikeMeEvent) {
        Log.d("Nova", "OnNewLikeMeEvent")
        PullTaskScheduler.instance.apply {
            enqueueMemberNum()
            enqueueLikeMeUnreadNum()
            enqueueLookMeUnreadNum()
        }
    }

    /**
     * Runs on every resume, so the completeness hints and the counts refresh when the user returns
     * from any activity opened here.
     */
    override fun onResume() {
        super.onResume()
        if (isAdded && requireActivity() != null && !requireActivity().isFinishing) {
            // Running in lifecycleScope cancels the check if the fragment is destroyed.
            // fetchLoginInfo completes before the first stored user info is read.
            lifecycleScope.launch {
                LoginUtil.fetchLoginInfo(requireContext())
                val userInfo = requireActivity().userInfoFlow.first()
                // The profile counts as complete only when stature, weight and occupationId are
                // all positive. For example, weight 0 shows both hints; maybeShowInfoDialog uses
                // the same test.
                val isOK = userInfo.stature > 0 && userInfo.weight > 0 && userInfo.occupationId > 0
                binding.infoUnfinishTips.visibility = if (isOK) View.GONE else View.VISIBLE
                binding.infoUnfinishRemind.visibility = if (isOK) View.GONE else View.VISIBLE
            }
            // These pulls sit outside the launched coroutine, so they are queued at once rather
            // than after fetchLoginInfo.
            PullTaskScheduler.instance.apply {
                enqueueLikeMeUnreadNum()
                enqueueLookMeUnreadNum()
                enqueueMemberNum()
            }
        }
    }

    /**
     * A count of 0 or less hides the badge, but its text is still set to that number.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNewLikeMeUnReadNumEvent(ev: UpdateNewLikeMeUnReadNumEvent) {
        binding.likeMeUnreadTv.visibility = if (ev.num > 0) View.VISIBLE else View.GONE
        binding.likeMeUnreadTv.text = ev.num.toString()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onUpdateNewLookMeUnReadNumEvent(ev: UpdateNewLookMeUnReadNumEvent) {
        binding.seeMeUnreadTv.visibility = if (ev.num > 0) View.VISIBLE else View.GONE
        binding.seeMeUnreadTv.text = ev.num.toString()
    }

    /**
     * Collection is tied to viewLifecycleOwner, so it starts again with each new view and stops
     * when that view is destroyed.
     */
    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewLifecycleOwner.lifecycleScope.launch {
            // collect runs this block again on every user-info emission and stops when
            // the view's lifecycleScope is cancelled. Each branch therefore sets visibility explicitly rather
            // than relying on layout defaults.
            requireActivity().userInfoFlow.collect {
                ViewHelper.loadImage(it.avatarUrl, binding.userIcon, R.mipmap.user_default_icon, false)
                binding.userName.text = it.nickName
                val sex = it.gender
                // A gender other than Man or Woman leaves the previous drawable in place.
                if (sex == Sex.Man.value) {
                    binding.userSex.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_male))
                } else if (sex == Sex.Woman.value) {
                    binding.userSex.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_female))
                }
                binding.userVip.visibility = if (it.vipFlag == 1) {View.VISIBLE} else {View.GONE}
                // The icon is chosen even while the badge is hidden: vipYearFlag 1 gives ic_svip,
                // and any other value gives ic_tag_vip.
                binding.userVip.setImageResource(if (it.vipYearFlag == 1) {R.mipmap.ic_svip} else {R.mipmap.ic_tag_vip})
                binding.realMan.visibility = if (it.realAuthStatus == 2) {View.VISIBLE} else {View.GONE}
                // Certification takes precedence over the real-person badge: realMan, just set
                // from realAuthStatus, is hidden again in this branch.
                if (it.godCertification == 1) {
                    binding.goddess.visibility = View.VISIBLE
                    val gender = it.gender
                    if (gender == Sex.Man.value) {
                        binding.goddess.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_tag_hunk))
                    } else if (gender == Sex.Woman.value) {
                        binding.goddess.setImageDrawable(requireActivity().getDrawable(R.mipmap.ic_tag_queen))
                    }
                    binding.realMan.visibility = View.GONE
                } else {
                    binding.goddess.visibility = View.GONE
                }
                // The occupation tag needs a non-empty occupation and jobAuthStatus 2, but the
                // summary line below includes occupation whatever its auth status.
                if (!TextUtils.isEmpty(it.occupation) && it.jobAuthStatus == 2) {
                    binding.occupation.visibility = View.VISIBLE
                    binding.occupation.text = it.occupation
                } else {
                    binding.occupation.visibility = View.GONE
                }
                val address = it.cityName
                val occupation = it.occupation
                // Example: age 25, cityName Chengdu and an empty occupation give "25岁 · Chengdu".
                var info = it.age.toString() + "岁"
                if (!TextUtils.isEmpty(address)) {
                    info += " · $address"
                }
                if (!TextUtils.isEmpty(occupation)) {
                    info += " · $occupation"
                }
                binding.userInfo.text = info
                // A vipFlag other than 0 or 1 hides both notVip and isVip.
                binding.notVip.visibility = if (it.vipFlag == 0) {View.VISIBLE} else {View.GONE}
                binding.isVip.visibility = if (it.vipFlag == 1) {View.VISIBLE} else {View.GONE}
                if (it.vipFlag == 1) {
                    // time is the number of milliseconds until expiry. An expired membership gives
                    // a negative value and takes the date branch.
                    val time = it.vipExpirationTime - System.currentTimeMillis()
                    Logger.logInfo("Skylark", "time:$time")
                    if (time > 630720000000L/*365 * 20 * 24 * 3600 * 1000*/) {
                        // 20年以后显示为终身会员
                        binding.vipDate.text = "终身会员"
                    } else {
                        binding.vipDate.text = formatDate(Date(it.vipExpirationTime)) + "到期"
                    }
                }

                // Only the size is shown here; the list itself is kept in allAlbums.
                allAlbums = it.photoAlbumList
                binding.albumnum.text = "${allAlbums.size}张"

                // The auth prompt is hidden only when both realAuthStatus and jobAuthStatus are 2.
                binding.authNow.visibility = if (it.realAuthStatus == 2 && it.jobAuthStatus == 2) {View.GONE} else {View.VISIBLE}

                // TextUtils.isEmpty treats null as empty, so a missing wechatId also shows the
                // set-now label.
                binding.goToWechat.text = if (TextUtils.isEmpty(it.wechatId)) {
                    "立即设置"
                } else {
                    "修改需客服审核后生效"
                }
            }
        }
        SettingsPreferencesDataStore.putData("canShowInputUserInfoDialog", true)
    }

    /**
     * Returns early when the profile is complete by the same test as onResume, or when canShow is
     * false; the method does not read the stored flag itself. Otherwise it stores false for the
     * flag and the current time under lastTimeShowDialogKey before showing the alert.
     */
    fun maybeShowInfoDialog(userInfo: UserInfo, canShow: Boolean) {
        if ((userInfo.stature > 0 && userInfo.weight > 0 && userInfo.occupationId > 0) ||
            !canShow) {
            return
        } else {
            val dataStore = SettingsPreferencesDataStore
            dataStore.putData("canShowInputUserInfoDialog", false)
            dataStore.putData("lastTimeShowDialogKey", System.currentTimeMillis())
        }

        // Only the confirm button is shown. Confirm opens ModifyUserInfoActivity, and both
        // callbacks call LoadingDialogFragment.dismissCurrent first.
        AlertDialogFragment.showAlert(childFragmentManager, "完善资料，开启更高效的约会",
            object: AlertDialogFragment.ButtonListener {
                override fun onConfirm() {
                    LoadingDialogFragment.dismissCurrent()
                    ModifyUserInfoActivity.start(requireContext(), true)
                }

                override fun onCancel() {
                    LoadingDialogFragment.dismissCurrent()
                }
            }, "完善资料", "", showConfirm = true, showCancel = false, titleText = "", true)
    }

    /**
     * Despite its name, this method handles OnNewLookMeEvent, because EventBus routes by parameter
     * type. It queues the same three pulls as the other overload.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onNewLikeMeEvent(ev: OnNewLookMeEvent) {
        Log.d("Nova", "OnNewLookMeEvent")
        PullTaskScheduler.instance.apply {
            enqueueMemberNum()
            enqueueLikeMeUnreadNum()
            enqueueLookMeUnreadNum()
        }
    }
}
