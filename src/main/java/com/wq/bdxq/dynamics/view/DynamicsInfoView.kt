/*
 * Shows one moment (a member's post with text, media and tags) as a row and handles taps on it.
 * setData must run first, because every click handler reads the lateinit item, type and activity
 * that it stores; it then calls bindData to fill the item_moments layout. Listeners are wired once
 * in initViews. User-info reads and network calls run in GlobalScope coroutines, and their view
 * updates are posted back to the views. The like state is written into the MomentsInfo passed to
 * setData, and each change made here is posted on EventBus as a MomentsLikeChangeEvent.
 */
package com.wq.bdxq.dynamics.view

import android.content.Context
import android.graphics.Rect
import android.text.TextUtils
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.previewlibrary.GPreviewBuilder
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.DeleteDynamicEvent
import com.wq.bdxq.data.MomentsLikeChangeEvent
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.data.remote.occupationName
import com.wq.bdxq.dynamics.DynamicsDetailActivity
import com.wq.bdxq.dynamics.DynamicsListType
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.AccusationUserActivity
import com.wq.bdxq.userdetails.UserInfoActivity
import com.wq.bdxq.userdetails.VideoPreviewActivity
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.StartChatFromSource
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.startChat
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.BottomSheetDialogItem
import com.wq.bdxq.widgets.BottomSheetMenuFragment
import com.wq.bdxq.widgets.ConfirmDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import com.wq.bdxq.widgets.NineGridView
import com.wq.bdxq.widgets.ResultCallback
import com.wq.bdxq.widgets.roundView.RoundImageView
import java.util.Calendar
import kotlin.math.abs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class DynamicsInfoView : LinearLayout {

    private lateinit var stateTv: TextView
    private lateinit var officialTv: TextView
    private lateinit var nameTv: TextView
    private lateinit var avatar: RoundImageView
    private lateinit var sexIv: ImageView
    private lateinit var svipIv: ImageView
    private lateinit var goddessIv: ImageView
    private lateinit var realManTv: TextView
    private lateinit var occupationTv: TextView
    private lateinit var descTv: TextView
    private lateinit var moreIv: ImageView
    private lateinit var contentTv: TextView
    private lateinit var picture: NineGridView
    private lateinit var subDescTv: TextView
    private lateinit var likeIv: ImageView
    private lateinit var likeTv: TextView
    private lateinit var chatIv: ImageView
    private lateinit var chatTv: TextView
    private lateinit var bottomLine: View


    private var showCity = true
    /**
     * showBottomLine decides whether bottomLine is visible. showTime decides whether the time text
     * is shown in every list type except OtherPeopleList, which always shows it. setData
     * overwrites both.
     */
    private var showBottomLine = true
    private var showTime = true

    /**
     * Public so HandleLikeVipListener can reach the fragment manager. It is unset until setData
     * runs, so a tap before that throws UninitializedPropertyAccessException.
     */
    lateinit var activity: FragmentActivity
    private lateinit var item: MomentsInfo
    private lateinit var type: DynamicsListType

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs, 0) {
        initViews()
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        initViews()
    }

    constructor(context: Context) : super(context, null) {
        initViews()
    }


    /**
     * Inflates item_moments with this view as the parent, so the returned view is this layout
     * itself, and caches its children. The !! makes a missing id fail at construction. The
     * listeners read item and type only when tapped, so they can be set before any data exists.
     */
    private fun initViews() {
        val view = View.inflate(context, R.layout.item_moments, this)
        stateTv = view.findViewById(R.id.state)!!
        officialTv = view.findViewById(R.id.offical)!!
        nameTv = view.findViewById(R.id.name_tv)!!
        avatar = view.findViewById(R.id.avatar)!!
        sexIv = view.findViewById(R.id.sex_iv)!!
        svipIv = view.findViewById(R.id.svip_iv)!!
        goddessIv = view.findViewById(R.id.goddess)!!
        realManTv = view.findViewById(R.id.real_man)!!
        occupationTv = view.findViewById(R.id.occupation)!!

        descTv = view.findViewById(R.id.desc_tv)!!
        moreIv = view.findViewById(R.id.more)!!
        contentTv = view.findViewById(R.id.content)!!
        picture = view.findViewById(R.id.picture)!!
        subDescTv = view.findViewById(R.id.subDesc_tv)!!
        likeIv = view.findViewById(R.id.like_iv)!!
        likeTv = view.findViewById(R.id.like_tv)!!
        chatIv = view.findViewById(R.id.chat_iv)!!
        chatTv = view.findViewById(R.id.chat_tv)!!
        bottomLine = view.findViewById(R.id.bottomLine)!!

        // The avatar, name, badges and description line all lead to openUserDetail.
        avatar.setOnClickListener {
            openUserDetail()
        }

        nameTv.setOnClickListener {
            openUserDetail()
        }

        svipIv.setOnClickListener {
            openUserDetail()
        }

        goddessIv.setOnClickListener {
            openUserDetail()
        }

        realManTv.setOnClickListener {
            openUserDetail()
        }

        occupationTv.setOnClickListener {
            openUserDetail()
        }

        descTv.setOnClickListener {
            openUserDetail()
        }

        contentTv.setOnClickListener {
            openMomentsDetailIfMe()
        }

        subDescTv.setOnClickListener {
            openMomentsDetailIfMe()
        }

        likeIv.setOnClickListener {
            handleLike()
        }

        likeTv.setOnClickListener {
            handleLike()
        }

        // The grid's own urls argument is ignored. onPictureClick rebuilds the list from
        // item.mediaLibrary so that each entry also carries its video url.
        picture.setCallback { imageView: View, pos: Int, urls: List<String?>? ->
            onPictureClick(imageView, pos)
        }

        moreIv.setOnClickListener {
            showMoreMenu()
        }

        chatIv.setOnClickListener {
            startChat()
        }

        chatTv.setOnClickListener { startChat() }

    }

    /**
     * Only in the user's own list (MeList) do the content and time text open the detail screen;
     * other list types ignore the tap.
     */
    private fun openMomentsDetailIfMe() {
        if (type == DynamicsListType.MeList) {
            DynamicsDetailActivity.startWithMoments(context, item)
        }
    }

    /**
     * Opens the full-screen preview at the tapped index. As a side effect it likes the moment if
     * it is not liked yet. Every preview entry gets the same rect, the on-screen bounds of the
     * tapped thumbnail.
     */
    private fun onPictureClick(imageView: View, pos: Int) {
        val rect = Rect()
        imageView.getGlobalVisibleRect(rect)
        val thumbViewInfos = mutableListOf<ThumbViewInfo>()
        // The !! relies on the grid being visible only when bindData found mediaLibrary non-empty.
        for (album in item.mediaLibrary!!) {
            // Media are kept or left out exactly as the grid does, so positions match; the
            // small url stands in when there is no pictureUrl.
            if (!album.smallUrl.isNullOrEmpty() || !album.pictureUrl.isNullOrEmpty()) {
                val picThumbView = ThumbViewInfo(
                    if (!album.pictureUrl.isNullOrEmpty()) album.pictureUrl!! else album.smallUrl!!,
                    rect,
                    album.videoUrl ?: ""
                )
                thumbViewInfos.add(picThumbView)
            }

        }
        // Capped at nine entries: for example, 12 usable media give a 9-entry preview. pos is
        // passed unchanged, so it is expected to be below 9.
        val list = if (thumbViewInfos.size > 9) {
            thumbViewInfos.subList(0, 9)
        } else {
            thumbViewInfos
        }
        // Starts from the host activity. Video entries call back into openVideoPreview with their
        // video url and cover.
        GPreviewBuilder.from(activity)
            .setData(list)
            .setOnVideoPlayerListener { url, coverImageUrl ->
                openVideoPreview(url, coverImageUrl)
            }
            .setCurrentIndex(pos)
            .setSingleFling(true)
            .setType(GPreviewBuilder.IndicatorType.Number)
            .start()

        // Viewing a picture counts as a like. handleLike runs only when the moment is not liked,
        // so this path never unlikes.
        if (!item.isLike) {
            handleLike()
        }
    }

    private fun openVideoPreview(url: String, coverImageUrl: String) {
        VideoPreviewActivity.start(context, url, coverImageUrl)

    }

    /**
     * The menu has a single entry. It is a report entry for other people's lists (OtherPeopleList,
     * UserDetailList, UserAllList) and a delete entry otherwise. onResult repeats the same type
     * test instead of reading index.
     */
    private fun showMoreMenu() {
        val menuItem = if (type == DynamicsListType.OtherPeopleList ||
            type == DynamicsListType.UserDetailList ||
            type == DynamicsListType.UserAllList
        ) {
            BottomSheetDialogItem("匿名举报")
        } else {
            BottomSheetDialogItem("删除")
        }

        BottomSheetMenuFragment.showMenu(activity.supportFragmentManager, arrayOf(menuItem))
            .setListener(object : ResultCallback {
                override fun onResult(index: Int) {
                    if (type == DynamicsListType.OtherPeopleList ||
                        type == DynamicsListType.UserDetailList ||
                        type == DynamicsListType.UserAllList
                    ) {
                        AccusationUserActivity.start(activity, "", item.id)
                    } else {
                        // Deletion runs on the IO dispatcher, and its toasts go through
                        // runOnUiThread. DeleteDynamicEvent with the moment id is posted only when
                        // the server reports success. Thrown errors are only printed.
                        GlobalScope.launch(Dispatchers.IO) {
                            LoadingDialogFragment.show(activity)
                            try {
                                val repo = DemoApplication.instance.api.deleteDynamic(item.id)
                                if (repo.isSuccess) {
                                    activity.runOnUiThread {
                                        toastShortHandler("删除成功")
                                    }
                                    EventBus.getDefault().post(DeleteDynamicEvent(item.id))
                                } else {
                                    activity.runOnUiThread {
                                        toastShortHandler(repo.message)
                                    }
                                }
                            } catch (e: Throwable) {
                                e.printStackTrace()
                            } finally {
                                // The loading dialog is dismissed after success, failure and errors.
                                LoadingDialogFragment.dismissCurrent()
                            }
                        }
                    }
                }

                override fun cancel() {}
            })

    }

    /**
     * Reads the current user once from userInfoFlow and branches three ways. The user's own moment
     * opens its detail screen. A same-gender author gets a toast, posted through chatTv because
     * GlobalScope.launch without a dispatcher runs on Dispatchers.Default. An opposite-gender
     * author gets a chat tagged as coming from Moments. The four-argument startChat call inside is
     * the imported utility, not this method.
     */
    private fun startChat() {
        GlobalScope.launch {
            val userInfo = DemoApplication.instance
                .userInfoFlow.first()
            val memberId = userInfo.memberId
            if (memberId == item.memberId) {
                //我自己
                DynamicsDetailActivity.startWithMoments(context, item)
            } else {
                val gender = userInfo.gender
                if (gender == item.member.gender) {
                    //同性
                    chatTv.post {
                        showSameGenderToast()
                    }
                } else {
                    //異性
                    startChat(
                        context,
                        item.memberId,
                        item.member.nickName,
                        StartChatFromSource.Moments
                    )
                }
            }
        }
    }

    private fun showSameGenderToast() {
        ViewHelper.showToast("不能和同性聊天")
    }

    /**
     * Only OtherPeopleList and MeList react; other list types do nothing here. OtherPeopleList
     * uses the same own, same-gender and opposite-gender split as startChat, with the opposite
     * gender opening the profile. MeList opens the moment's detail screen.
     */
    private fun openUserDetail() {
        GlobalScope.launch {
            if (type == DynamicsListType.OtherPeopleList) {
                val userInfo = DemoApplication.instance
                    .userInfoFlow.first()
                val memberId = userInfo.memberId
                if (memberId == item.memberId) {
                    //我自己
                    DynamicsDetailActivity.startWithMoments(context, item)
                } else {
                    val gender = userInfo.gender
                    if (gender == item.member.gender) {
                        //同性
                        chatTv.post {
                            showSameGenderDetailToast()
                        }
                    } else {
                        //异性
                        UserInfoActivity.start(activity, item.memberId)
                    }
                }

            } else {
                if (type == DynamicsListType.MeList) {
                    DynamicsDetailActivity.startWithMoments(context, item)
                }
            }
        }
    }

    private fun showSameGenderDetailToast() {
        ViewHelper.showToast("不能查看同性资料")
    }

    /**
     * Millisecond spans used by formatTime: ONE_MINUTE is 60,000, ONE_HOUR is 3,600,000 and
     * ONE_DAY is 86,400,000.
     */
    companion object {
        val TAG = DynamicsInfoView::class.java.simpleName

        val ONE_MINUTE = 1000 * 60L
        val ONE_HOUR = 60 * ONE_MINUTE
        val ONE_DAY = 24 * ONE_HOUR
    }

    /**
     * Uses the absolute distance to now, so a future publish time is formatted like a past one.
     * Every bound is inclusive, and the division is integer: exactly 60,000 ms still gives the
     * "just now" text, 150,000 ms gives 2 minutes, and exactly one hour gives 60 minutes. Beyond
     * one day it shows month and day in the default time zone, adding 1 to Calendar's zero-based
     * month; the year is never shown.
     */
    private fun formatTime(publishTime: Long): String {

        val currentTime = System.currentTimeMillis()

        val delta = abs(currentTime - publishTime)
        if (delta <= ONE_MINUTE) {
            return "刚刚"
        }
        if (delta <= ONE_HOUR) {
            return "${delta / ONE_MINUTE}分钟前"
        }

        if (delta <= ONE_DAY) {
            return "${delta / ONE_HOUR}小时前"
        }
        val calendar = Calendar.getInstance()
        calendar.timeInMillis = publishTime
        val month = calendar[Calendar.MONTH]
        val day = calendar[Calendar.DAY_OF_MONTH]
        return "${month + 1}月${day}日"
    }

    /**
     * Most views get both their shown and hidden state set here, so rebinding replaces what the
     * previous moment left behind.
     */
    private fun bindData() {
        stateTv.visibility = if (item.examine == 1) {
            View.GONE
        } else {
            View.VISIBLE
        }
        nameTv.text = item.member.nickName
        // The VIP badge shows only for non-women on non-official moments with vipFlag 1. Yearly
        // VIPs get the svip icon and others the plain VIP tag.
        if (item.member.gender != Sex.Woman.value && !item.official && item.member.vipFlag == 1) {
            svipIv.visibility = View.VISIBLE
            svipIv.setImageResource(if (item.member.isYearVip)
                R.mipmap.ic_svip else R.mipmap.ic_tag_vip
            )

        } else {
            svipIv.visibility = View.GONE
        }

        val cityName = item.cityName
        val occupation = item.member.occupationName
        // Builds age, then city, then occupation, joined by " · " and skipping empty parts. With
        // no city, for example, it reads age · occupation.
        val content = "${item.member.age}岁".let {
            if (!TextUtils.isEmpty(cityName)) {
                "$it · $cityName"
            } else {
                it
            }
        }.let {
            if (!TextUtils.isEmpty(occupation)) {
                "$it · $occupation"
            } else {
                it
            }
        }
        descTv.text = content

        likeIv.setImageResource(if (item.isLike) R.mipmap.moments_like else R.mipmap.moments_unlike)
        likeTv.text = item.likeCount.toString()

        if (!item.content.isNullOrEmpty()) {
            contentTv.visibility = View.VISIBLE
            contentTv.text = item.content
            Logger.logInfo(TAG, "content:${item.content}")
            // picture gets a 12dp top margin in both branches. The content bottom margin is 20dp
            // when no media follow it and 0 otherwise.
            val layoutParams = picture.layoutParams as LayoutParams
            layoutParams.topMargin = ViewHelper.dpToPx(context, 12f)


            if (item.mediaLibrary.isNullOrEmpty()) {
                val contentLayoutParams = (contentTv.layoutParams as LayoutParams)
                contentLayoutParams.bottomMargin = ViewHelper.dpToPx(context, 20f)
            } else {
                val contentLayoutParams = (contentTv.layoutParams as LayoutParams)
                contentLayoutParams.bottomMargin = 0
            }


        } else {
            contentTv.visibility = View.GONE
            val layoutParams = picture.layoutParams as LayoutParams
            layoutParams.topMargin = ViewHelper.dpToPx(context, 12f)
        }

        // The real-person tag needs realAuthStatus 2 on a non-official moment. The certification
        // block below hides it again when godCertification is 1, so the two tags never show
        // together.
        realManTv.visibility =
            if (item.member.realAuthStatus == 2 && !item.official) View.VISIBLE else View.GONE

        if (item.member.godCertification == 1 && !item.official) {
            goddessIv.visibility = View.VISIBLE
            // Only the Man and Woman values set an image. Any other gender leaves the drawable as
            // it was.
            when (item.member.gender) {
                Sex.Man.value -> {
                    goddessIv.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_hunk))
                }
                Sex.Woman.value -> {
                    goddessIv.setImageDrawable(context.getDrawable(R.mipmap.ic_tag_queen))
                }
            }
            realManTv.visibility = View.GONE
        } else {
            goddessIv.visibility = View.GONE
        }

        // Needs a non-empty occupation, jobAuthStatus 2 and a non-official moment. The same name
        // still appears in descTv whatever the status.
        if (!TextUtils.isEmpty(item.member.occupationName) && item.member.jobAuthStatus == 2 && !item.official) {
            occupationTv.visibility = View.VISIBLE
            occupationTv.text = item.member.occupationName
        } else {
            occupationTv.visibility = View.GONE
        }

        officialTv.visibility = if (item.official) View.VISIBLE else View.GONE

        // A single item keeps its video flag and prefers smallUrl, falling back only when smallUrl
        // is null. With several items all are shown as pictures, and entries with neither url are
        // skipped, the same filter onPictureClick applies.
        if (!item.mediaLibrary.isNullOrEmpty()) {
            picture.visibility = View.VISIBLE
            if (item.mediaLibrary!!.size == 1) {
                val isVideo = item.mediaLibrary!![0].mediaType == 1
                picture.setImages(
                    listOf(
                        item.mediaLibrary!![0].smallUrl ?: item.mediaLibrary!![0].pictureUrl
                    ), isVideo
                )
            } else {
                val imageList = item.mediaLibrary!!.let { list ->
                    val urls = mutableListOf<String>()
                    list.forEach { album ->
                        if (!album.smallUrl.isNullOrEmpty()) {
                            urls.add(album.smallUrl!!)
                        } else if (!album.pictureUrl.isNullOrEmpty()) {
                            urls.add(album.pictureUrl!!)
                        }
                    }
                    urls
                }
                picture.setImages(imageList, false)
            }
        } else {
            picture.visibility = View.GONE
            Logger.logInfo(TAG, "fff")
        }

        ViewHelper.loadImage(item.member.avatarUrl ?: "", avatar)

        bottomLine.visibility = if (showBottomLine) View.VISIBLE else View.GONE

        // Chat controls show for other people's lists and hide for the user's own. Only
        // OtherPeopleList shows the sex icon and always shows the time.
        when (type) {
            DynamicsListType.UserAllList -> {
                chatTv.visibility = View.VISIBLE
                chatIv.visibility = View.VISIBLE
                subDescTv.text = if (showTime) formatTime(item.createTime) else ""
                sexIv.visibility = View.GONE
            }
            DynamicsListType.OtherPeopleList -> {
                chatTv.visibility = View.VISIBLE
                chatIv.visibility = View.VISIBLE
                subDescTv.text = formatTime(item.createTime)
                sexIv.visibility = View.VISIBLE
                sexIv.setImageResource(if (item.member.gender == Sex.Man.value) R.mipmap.moments_mail else R.mipmap.moments_femail)

            }
            DynamicsListType.MeList -> {
                chatTv.visibility = View.GONE
                chatIv.visibility = View.GONE
                subDescTv.text = if (showTime) formatTime(item.createTime) else ""
                sexIv.visibility = View.GONE
            }
            DynamicsListType.MeDetail -> {
                chatTv.visibility = View.GONE
                chatIv.visibility = View.GONE
                subDescTv.text = if (showTime) formatTime(item.createTime) else ""
                sexIv.visibility = View.GONE
            }
            DynamicsListType.UserDetailList -> {
                chatTv.visibility = View.VISIBLE
                chatIv.visibility = View.VISIBLE
                subDescTv.text = if (showTime) formatTime(item.createTime) else ""
                sexIv.visibility = View.GONE
            }
        }


    }

    /**
     * Must be the first call. It stores the moment, list type, flags and host activity that every
     * handler reads, then binds. Calling it again rebinds the view to another moment.
     */
    fun setData(
        info: MomentsInfo, city: Boolean, bottomLine: Boolean,
        time: Boolean, type: DynamicsListType, activity: FragmentActivity
    ) {
        this.item = info
        this.type = type
        this.showTime = time
        this.showBottomLine = bottomLine
        this.showCity = city
        this.activity = activity
        bindData()
    }

    /**
     * Applies a like state decided elsewhere. It posts no event and sends no request.
     */
    fun updateLike(isLike: Boolean, likeCount: Int) {
        item.isLike = isLike
        item.likeCount = likeCount
        likeTv.text = item.likeCount.toString()
        likeIv.setImageResource(if (item.isLike) R.mipmap.moments_like else R.mipmap.moments_unlike)
    }

    /**
     * Expects item.isLike to be flipped already and derives the count from it: a count of 5
     * becomes 6 after a like and 4 after an unlike. It then posts a MomentsLikeChangeEvent with
     * the new values.
     */
    private fun updateLikeUi() {
        if (item.isLike) {
            item.likeCount += 1
        } else {
            item.likeCount -= 1
        }
        likeTv.text = item.likeCount.toString()
        likeIv.setImageResource(if (item.isLike) R.mipmap.moments_like else R.mipmap.moments_unlike)
        EventBus.getDefault().post(MomentsLikeChangeEvent(item.id, item.isLike, item.likeCount))

    }

    /**
     * The target state is taken from item.isLike at tap time, before the coroutine runs. Women who
     * are neither VIP nor real-person verified (realAuthStatus 2) get a confirm dialog instead of
     * a request, and HandleLikeVipListener handles it. On success, state and count change only
     * after the server answers; failures are only printed.
     */
    private fun handleLike() {
        val like = !item.isLike
        GlobalScope.launch(Dispatchers.IO) {
            val userInfo = activity.userInfoFlow.first()
            if (userInfo.vipFlag != 1 && userInfo.gender == Sex.Woman.value
                && userInfo.realAuthStatus != 2
            ) {
                ConfirmDialogFragment.show(
                    activity.supportFragmentManager, HandleLikeVipListener(this@DynamicsInfoView)
                )
                return@launch
            }

            try {
                val repo = DemoApplication.instance.api
                    .likeDynamic(Api.SetLikeDynamic(item.id, if (like) 1 else 0))
                if (repo.isSuccess) {
                    // isLike is written on the main thread, and a result that is already applied
                    // is skipped.
                    likeIv.post {
                        if (item.isLike != like) {
                            item.isLike = like
                            updateLikeUi()
                        }
                    }
                }
            } catch (e: Throwable) {
                e.printStackTrace()
            }

        }
    }
}
