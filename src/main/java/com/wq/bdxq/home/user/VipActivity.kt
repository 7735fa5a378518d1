/*
 * Runs the VIP purchase screen: it shows the user's membership status, lays out privilege tiles
 * three per row, loads the purchasable products into a horizontal list and pays for whichever
 * product is selected. onCreate builds the views and the adapter before calling fetchVipProducts,
 * because the fetch's UI block writes to vipProductAdapter. The products list is one shared
 * instance held by the activity, the adapter and the spacing decoration. When a config VIP product
 * exists, a one-hour countdown loops on it, and its start time is persisted so the remaining time
 * carries over between visits. Pay results arrive through EventBus; a success refreshes login info
 * and closes the screen.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ItemVipDescBinding
import app.binding.VipBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.PayEvent
import com.wq.bdxq.data.PayEventCode
import com.wq.bdxq.home.adapters.ProductSpacingDecoration
import com.wq.bdxq.home.adapters.VipProductAdapter
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.SettingsPreferencesDataStore
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.settings.PayDialogFragment
import com.wq.bdxq.settings.ProductType
import com.wq.bdxq.utils.CountDownHelper
import com.wq.bdxq.utils.Logger
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.WebActivity
import com.wq.bdxq.utils.formatDate
import com.wq.bdxq.utils.toastShortHandler
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.first
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import java.util.Date

class VipActivity : BaseActivity() {

    private lateinit var binding: VipBinding

    /**
     * Filled from the current user's gender in fetchVipProducts and passed to calculatePrice by
     * showPrice; the selected product position itself is kept in the adapter.
     */
    private var selectedIndex = 0

    private lateinit var vipProductAdapter: VipProductAdapter

    private var countdownHelper: CountDownHelper? = null

    /**
     * Set by onProductSelected and read by the pay button; a product of an unrecognised type
     * leaves the previous value, which starts as Year.
     */
    private var vipType = VipType.Year

    /**
     * The same list instance is handed to the adapter and to ProductSpacingDecoration, so items
     * appended in fetchVipProducts are the ones they see.
     */
    private var products = mutableListOf<Api.Product>()

    /**
     * In seconds; it is multiplied by 1000 wherever it is compared with millisecond timestamps.
     */
    private val countdownTotal = 3600//限时折扣总时间

    /**
     * Drives the config VIP label; on finish it shows 00:00:00 and resets the helper to a full
     * hour, so the countdown repeats for as long as the screen is open.
     */
    private val countdownCallback = object : CountDownHelper.Callback {
        override fun onTick(
            secondsUntilFinished: Int,
        ) {
            updateCountdownText(secondsUntilFinished)
        }

        override fun onFinish() {
            updateCountdownText(0)
            //启动下一次的计数
            countdownHelper?.reset(countdownTotal)
        }
    }

    /**
     * -1 means no config VIP product was loaded; if several products match, the last index wins.
     */
    var configVipPosition = -1

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, VipActivity::class.java))
        }
    }

    /**
     * Fetches products, restores the chosen item and starts or resumes the countdown; it appends
     * to products, so a second call would duplicate the list.
     */
    fun fetchVipProducts() {
        lifecycleScope.launch {

            val result = this@VipActivity.api.getAllVirtualProduct()
            selectedIndex = this@VipActivity.userInfoFlow.first().gender
            if (result.isSuccess) {
                products.addAll(result.data!!.list)
                runOnUiThread {
                    //默认选择已选的
                    var isHasSelected = false
                    var selectedPosition = 0
                    // If several products are flagged selected, the last one decides
                    // selectedPosition; with none flagged, index 0 is used.
                    for (i in result.data!!.list.indices) {
                        if (result.data!!.list[i].selected) {
                            vipProductAdapter.selectedPosition = i
                            selectedPosition = i
                            isHasSelected = true
                            Logger.logInfo("Seven", "选择了：${i}")
                        }

                        if (result.data!!.list[i].productType == ProductType.ConfigVip.value) {
                            configVipPosition = i
                        }
                    }
                    if (!isHasSelected) {
                        Logger.logInfo("Seven", "默认选择第一个了")
                        vipProductAdapter.selectedPosition = 0
                        selectedPosition = 0
                    }
                    onProductSelected(selectedPosition)

                    // The persisted timestamp marks when the current hour started. Example: a
                    // stamp 1,000,000 ms old gives 1000 s elapsed, so 2600 s remain and the label
                    // reads 00:43:20; a stamp older than 3,600,000 ms, or none at all, starts a
                    // fresh hour and saves a new stamp.
                    if (configVipPosition != -1) {
                        var lastTimeCountDown =
                            SettingsPreferencesDataStore.getData("lastTimeShowConfigVipCountDown",
                                0L)
                        val needRestart =
                            lastTimeCountDown == 0L || System.currentTimeMillis() - lastTimeCountDown > (countdownTotal * 1000)
                        if (needRestart) {
                            countdownHelper = CountDownHelper(countdownTotal, 1)
                            countdownHelper?.setCallback(countdownCallback)
                            countdownHelper?.start()
                            updateCountdownText(countdownTotal)
                            SettingsPreferencesDataStore.putData("lastTimeShowConfigVipCountDown",
                                System.currentTimeMillis())
                        } else {
                            var second =
                                (countdownTotal - ((System.currentTimeMillis() - lastTimeCountDown) / 1000)).toInt()
                            // Zero is reached only when exactly one hour has elapsed; a full hour
                            // is then restarted with a new stamp.
                            if (second <= 0) {
                                second = countdownTotal
                                SettingsPreferencesDataStore.putData("lastTimeShowConfigVipCountDown",
                                    System.currentTimeMillis())
                            }
                            updateCountdownText(second)
                            countdownHelper = CountDownHelper(second, 1)

                            countdownHelper?.setCallback(countdownCallback)
                            countdownHelper?.start()
                        }
                    }
                }
            }
        }
    }

    /**
     * Pads to two digits for the clock label, e.g. 7 gives "07" and 12 stays "12".
     */
    fun formatTwoDigits(time: Int): String {
        return if (time < 10) {
            "0$time"
        } else {
            time.toString()
        }
    }

    /**
     * Positions beyond the loaded list are ignored, so taps before the fetch completes change
     * nothing.
     */
    private fun onProductSelected(pos: Int) {
        if (products.size > pos) {
            vipProductAdapter.selectedPosition = pos
            showPrice(products[pos])
            vipType = if (products[pos].productType == ProductType.ConfigVip.value) {
                VipType.Config
            } else if (products[pos].productType == ProductType.YearVip.value) {
                VipType.Year
            } else if (products[pos].productType == ProductType.SeasonVip.value) {
                VipType.Sea
            } else if (products[pos].productType == ProductType.MonthVip.value) {
                VipType.Month
            } else if (products[pos].productType == ProductType.HalfYearVip.value) {
                VipType.HalfYear
            } else if (products[pos].productType == ProductType.TwoWeekVip.value) {
                VipType.TwoWeek
            } else {
                vipType
            }
        }
    }

    var countdownText = ""
    /**
     * Example: 2600 seconds gives 0 hours, 43 minutes and 20 seconds, so the text is 限时 00:43:20.
     * The text is passed as a payload to notifyItemChanged so that only the config item rebinds.
     * It is called only once configVipPosition has been found.
     */
    fun updateCountdownText(secondsUntilFinished: Int) {
        val hours: Int =
            (secondsUntilFinished / 3600).toInt()
        val minutes: Int = ((secondsUntilFinished % 3600) / 60).toInt()
        val seconds: Int = (secondsUntilFinished % 60).toInt()
        countdownText = "限时 ${formatTwoDigits(hours)}:${formatTwoDigits(minutes)}:${
            formatTwoDigits(seconds)
        }"
        vipProductAdapter.countDownText = countdownText
        vipProductAdapter.notifyItemChanged(configVipPosition, countdownText)
    }

    /**
     * A null product leaves the button text unchanged.
     */
    fun showPrice(configVip: Api.Product?) {
        configVip ?: return
        binding.btnOpenVipText.text = getString(R.string.pay_money,
            VipDialogFragment.calculatePrice(configVip, selectedIndex))
    }

    /**
     * The status bar style is applied before super.onCreate. The content view is set only after
     * the user collector is launched. EventBus registration comes last and is undone in onDestroy.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        ViewHelper.applyStatusBarStyle(window, false)
        super.onCreate(savedInstanceState)
        binding = VipBinding.inflate(layoutInflater)
        ViewHelper.adjustMarginsForStatusBar(binding.simpleToolbar.root)
        binding.simpleToolbar.titleText.text = "VIP特权"
        binding.simpleToolbar.backIv.setOnClickListener {
            finish()
        }
        binding.vipProtocolClick.setOnClickListener {
            WebActivity.start(this, "会员协议", "http://www.app.example/vip-protocol.html")
        }
        // Matches the tiles built below: the eight base items plus the WeChat item make nine,
        // while the lite build keeps eight and adds a blank ninth cell.
        binding.viptequan.text =
            if (DemoApplication.isLiteVersion()) "8项专属特权" else "9项专属特权"
        binding.btnOpenVip.setOnClickListener {

            // Converts the selected VipType back into the ProductType that the pay dialog charges
            // for.
            PayDialogFragment.show3(supportFragmentManager, when (vipType) {
                VipType.Month -> ProductType.MonthVip
                VipType.Sea -> ProductType.SeasonVip
                VipType.Year -> ProductType.YearVip
                VipType.HalfYear -> ProductType.HalfYearVip
                VipType.TwoWeek -> ProductType.TwoWeekVip
                VipType.Config -> ProductType.ConfigVip
            }, 0, PayType.NotCustom)
        }

        var descs = mutableListOf<UserMenuItem>(UserMenuItem(R.mipmap.ic_user_chat,
            "私聊特权",
            "每日可以和\n10个新用户聊天"),
            UserMenuItem(R.mipmap.ic_user_vip, "VIP身份", "终身会员、年会员\n可得SVIP身份"),
            UserMenuItem(R.mipmap.ic_user_main_page_recommend, "首页推荐", "优先曝光\n突出展示"),
            UserMenuItem(R.mipmap.ic_user_infinite_look, "无限查看", "无限查看\n异性资料"),
            UserMenuItem(R.mipmap.ic_user_album, "会员相册", "解锁仅会员\n可见的相片"),
            UserMenuItem(R.mipmap.ic_user_moments, "发布动态", "心情想法\n想发就发"),
            UserMenuItem(R.mipmap.ic_user_like_me, "谁喜欢我", "解锁查看\n谁喜欢了我"),
            UserMenuItem(R.mipmap.ic_user_look_me, "谁看过我", "解锁\n谁查看过我"))
        if (!DemoApplication.isLiteVersion()) {
            descs.add(1,
                UserMenuItem(R.mipmap.ic_user_wechat, "查看微信", "每日可以\n查看10个微信"))
        } else {
            // Blank placeholder keeps the last row filled
            descs.add(UserMenuItem(-1, "", ""))
        }

        // Each chunk becomes a horizontal LinearLayout whose children have weight 1, so tiles
        // share the row width equally. Nine items give three full rows.
        descs.chunked(3).forEach { chunk ->
            val linearLayout = LinearLayout(this)
            chunk.forEach { item ->
                val bd = ItemVipDescBinding.inflate(layoutInflater)
                // An empty title marks the placeholder, which is made INVISIBLE rather than GONE
                // so it still takes up its share of the row; its -1 icon is never loaded.
                if (item.title.isEmpty()) {
                    bd.container.visibility = View.INVISIBLE
                } else {
                    bd.container.visibility = View.VISIBLE
                    bd.title.text = item.title
                    bd.subtitle.text = item.subTitle
                    bd.img.setImageDrawable(getDrawable(item.iconRes))
                }
                val layoutParams =
                    LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT).apply {
                        weight = 1f
                    }
                linearLayout.addView(bd.root, layoutParams)
            }
            val d = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT)
            binding.vipDescContainer.addView(linearLayout, d)
        }

        lifecycleScope.launch {
            // Re-runs on each emission of the user flow, so the title, expiry, name and avatar
            // follow later changes to the stored user.
            this@VipActivity.userInfoFlow.collect { user ->

                if (user.vipFlag == 1) {
                    binding.vipTitle.text = "尊敬的VIP会员"
                } else {
                    binding.vipTitle.text = "开通VIP 享受超级特权"
                }

                if (user.vipFlag == 1) {
                    val remainingMillis = user.vipExpirationTime - System.currentTimeMillis()
                    Logger.logInfo("forthedream", "time:${remainingMillis}")
                    // More than 20 years left counts as a lifetime membership
                    if (remainingMillis > (365L * 20 * 24 * 3600 * 1000)) {
                        binding.vipDate.text = "终身会员"
                    } else {
                        binding.vipDate.text = "${formatDate(Date(user.vipExpirationTime))}到期"
                    }
                } else {
                    binding.vipDate.text = "非会员"
                }

                binding.userName.text = user.nickName

                ViewHelper.loadImage(user.avatarUrl, binding.userIcon, R.mipmap.user_default_icon, false)
            }
        }

        setContentView(binding.root)
        // runBlocking blocks the main thread until the user flow yields its first value, which
        // supplies the gender passed to the adapter.
        vipProductAdapter =
            VipProductAdapter(object : VipProductAdapter.ProductClickListener {
                override fun onItemClick(pos: Int) {
                    onProductSelected(pos)
                }

            }, products, runBlocking { this@VipActivity.userInfoFlow.first().gender })
        binding.recyclerView.adapter = vipProductAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)

        // 添加间距装饰器
        binding.recyclerView.addItemDecoration(ProductSpacingDecoration(products))
        // Must come after the adapter is assigned, because the fetch's UI block sets
        // vipProductAdapter.selectedPosition.
        fetchVipProducts()
        EventBus.getDefault().register(this)
    }

    /**
     * Cancelling the helper stops tick callbacks from touching the adapter after the activity is
     * gone.
     */
    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        countdownHelper?.cancel()
        super.onDestroy()
    }

    /**
     * Delivered on the main thread. Cancel and Fail only show their message; any other result
     * shows its message, refreshes login info in GlobalScope, which is not tied to this activity's
     * lifecycle, and then finishes the screen on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onPayEvent(ev: PayEvent) {
        when (ev.result) {
            PayEventCode.Cancel, PayEventCode.Fail -> {
                toastShortHandler(ev.result.msg)
            }

            else -> {
                toastShortHandler(ev.result.msg)
                //开始刷新用户信息
                GlobalScope.launch {
                    LoginUtil.fetchLoginInfo(this@VipActivity)
                    runOnUiThread {
                        finish()
                    }
                }
            }
        }
    }

}
