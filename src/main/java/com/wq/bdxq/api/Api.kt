/*
 * Declares the app's backend HTTP API as a Retrofit interface, with the request and response data
 * classes it exchanges nested inside it. Callers obtain the one shared implementation through
 * Api.instance and call the suspend functions from coroutines. Each call goes through OkHttp's
 * interceptor chain, then Gson turns the JSON reply into a Repo wrapper around the typed payload.
 * The implementation is built lazily on first access, against a base URL read once from a system
 * property.
 */
package com.wq.bdxq.api

import android.util.Log
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.wq.bdxq.api.interceptor.HttpErrorHandlerInterceptor
import com.wq.bdxq.api.interceptor.ToastHandlerInterceptor
import com.wq.bdxq.api.interceptor.TokenInterceptor
import com.wq.bdxq.data.Repo
import com.wq.bdxq.data.remote.CanChatItem
import com.wq.bdxq.data.remote.ForbiddenItem
import com.wq.bdxq.data.remote.InviteTopItem
import com.wq.bdxq.data.remote.LikeMomentsRemindInfo
import com.wq.bdxq.data.remote.LoginInfo
import com.wq.bdxq.data.remote.MomentsInfo
import com.wq.bdxq.data.remote.MomentsRemotePager
import com.wq.bdxq.data.remote.Occupation
import com.wq.bdxq.data.remote.RemoteFriend
import com.wq.bdxq.data.remote.RemoteOrderState
import com.wq.bdxq.data.remote.RemotePagerFriend
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.data.remote.RemoteUserInfo
import com.wq.bdxq.data.remote.YongerInfo
import java.io.Serializable
import java.net.Proxy
import java.util.concurrent.TimeUnit
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Part
import retrofit2.http.Path
import retrofit2.http.Query

/**
 * Each suspend function becomes one HTTP call. Query, Path and Body parameters fill the URL and
 * the JSON body, and every reply is parsed into Repo with the declared payload type.
 */
interface Api {

    /**
     * 发送验证码
     */
    @GET("project/index/getVerifyCode")
    suspend fun sendLoginPhoneCode(
        @Query("phone") phone: String,
        @Query("ticket") ticket: String? = null,
        @Query("randstr") randstr: String? = null
    ): Repo<Any>

    /**
     * 注册登录
     */
    @POST("project/user/login")
    suspend fun login(@Body param: LoginData): Repo<LoginInfo>

    /**
     * Same endpoint as updatePersonalInformation, with a different body type. The server receives
     * the age, gender and wechatId set here, not the profile fields.
     */
    @POST("project/user/saveMemberInfo")
    suspend fun registerInformation(@Body userInfo: RegisterInformation): Repo<Any>


    /**
     * Posts to the same saveMemberInfo endpoint as registerInformation, but sends the fuller
     * profile instead, with no gender field.
     */
    @POST("project/user/saveMemberInfo")
    suspend fun updatePersonalInformation(@Body userInfo: PersonalInformation): Repo<Any>

    /**
     * 图片上传迁移
     *
     * @param libraries
     */
    @POST("project/media/reportMediaLibrarys")
    suspend fun reportMediaLibrarys(@Body libraries: MediaLibraries): Repo<List<RemoteUploadImg>>

    /**
     * Takes no parameters and returns the OssSTSConfig payload parsed by Gson.
     */
    @GET("project/media/genOssSTSConfig")
    suspend fun genOssSTSConfig(): Repo<OssSTSConfig>

    /**
     * 获取个人信息
     */
    @GET("project/user/getUserInfo")
    suspend fun getUserInfo(): Repo<RemoteUserInfo>

    /**
     * 上传
     *
     * @param file
     */
    @POST("project/media/uploadLibraryImage")
    @Multipart
    suspend fun uploadLibraryImage(@Part file: MultipartBody.Part): Repo<RemoteUploadImg>

    /**
     * Every part in the list goes into one multipart request, yet the reply is a single
     * RemoteUploadImg, not a list.
     */
    @POST("project/media/uploadLibraryVideo")
    @Multipart
    suspend fun uploadLibraryVideo(@Part files: List<MultipartBody.Part>): Repo<RemoteUploadImg>

    /**
     * Sends all parts in one multipart request and expects one RemoteUploadImg per uploaded image
     * in the reply list.
     */
    @POST("project/media/uploadLibraryImages")
    @Multipart
    suspend fun uploadLibraryImages(@Part files: List<MultipartBody.Part>): Repo<List<RemoteUploadImg>>

    /**
     * 提交职业资料
     *
     * @param info
     */
    @POST("project/user/submitJobMaterial")
    suspend fun submitJobMaterial(@Body info: JobMaterialInfo): Repo<Any>

    /**
     * 职业列表
     */
    @GET("project/index/occupationList")
    suspend fun getOccupationList(): Repo<List<Occupation>>

    /**
     * Gson uses each property name as its JSON key, so the body carries longitude, dimension and
     * cityName. The payload is a plain String.
     */
    @POST("project/user/updateDistance")
    suspend fun updateDistance(@Body updateDistance: UpdateDistance): Repo<String>

    /**
     * There is no body parameter, so Retrofit sends an empty request body with this PUT.
     */
    @PUT("project/user/clearUnlook")
    suspend fun clearUnlook(): Repo<Any>

    /**
     *  发布动态
     *
     * @param info
     */
    @POST("project/dynamic/sendDynamic")
    suspend fun sendDynamic(@Body info: SendDynamicInfomation): Repo<Any>

    /**
     * Posts a ReportMemberInfo body, whose images list is serialized as a JSON array of strings.
     */
    @POST("project/user/reportMember")
    suspend fun reportMember(@Body info: ReportMemberInfo): Repo<Any>


    /**
     * The orderNum placeholder is filled from orderId and URL-encoded by Retrofit.
     */
    @GET("project/order/getVirtualOrderByOrderId/{orderNum}")
    suspend fun getVirtualOrderByOrderId(@Path("orderNum") orderId: String): Repo<RemoteOrderState>

    /**
     * Returns the same RemoteUserInfo type as getUserInfo, but for the member whose id fills the
     * path.
     */
    @GET("project/user/getUserInfoById/{memberId}")
    suspend fun getMemberInfoById(@Path("memberId") memberId: String): Repo<RemoteUserInfo>

    /**
     *   动态列表
     */
    @GET("project/dynamic/dynamicList")
    suspend fun dynamicList(
        @Query("pageNo") pageNo: Int, @Query("pageSize") pageSize: Int = 20,
        @Query("type") type: Int,
        @Query("last") last: Long = 0
    ): Repo<MomentsRemotePager<MomentsInfo>>


    // 轮播图
    @GET("project/index/bannerList")
    suspend fun getBannerList(): Repo<List<BannerInfo>>

    /**
     * The payload is a bare list of strings with no wrapper object.
     */
    @GET("project/index/getTopTabConfig")
    suspend fun getTopTabConfig(): Repo<List<String>>


    /**
     * The integer status is placed directly in the path, for example 1 gives updateAlbumVipFlag/1.
     */
    @PUT("project/user/updateAlbumVipFlag/{status}")
    suspend fun updateAlbumVipFlag(@Path(value = "status") status: Int): Repo<Any>

    /**
     * 删除相册
     *
     * @param albumIds
     */
    @POST("project/user/deletePhotoAlbums")
    suspend fun deletePhotoAlbums(@Body albumIds: List<Int>): Repo<Any>

    /**
     * 保存相册
     */
    @POST("project/user/savePhotoAlbums")
    suspend fun savePhotoAlbums(@Body imgs: List<String>): Repo<Any>


    /**
     * 获取免费聊天记录
     *
     * @param toUserId
     */
    @GET("project/user/getChatHistoryRecord/{toUserId}")
    suspend fun getFreeChatRecord(@Path(value = "toUserId") toUserId: String): Repo<FreeChat>

    /**
     * 点赞
     *
     * @param toUserId
     */
    @POST("project/user/likeMember/{toUserId}")
    suspend fun likeMember(@Path(value = "toUserId") toUserId: String): Repo<Any>

    /**
     * 聊天次数上报
     *
     * @param toUserId
     */
    @POST("project/user/saveChatHistoryRecord/{toUserId}")
    suspend fun saveFreeChatRecord(@Path(value = "toUserId") toUserId: String): Repo<Any>


    /**
     * Hits the same URL as saveFreeChatRecord, but Gson parses the payload into CanSendVo instead
     * of a generic map. Callers that need canSend use this variant.
     */
    @POST("project/user/saveChatHistoryRecord/{toUserId}")
    suspend fun saveChatHistoryRecord(@Path(value = "toUserId") toUserId: String): Repo<CanSendVo>

    /**
     * 获取聊天次数
     *
     * @param toUserId
     */
    @GET("project/user/getChatHistoryRecord/{toUserId}")
    suspend fun getChatHistoryRecord(@Path(value = "toUserId") toUserId: String): Repo<CanChatItem>

    /**
     * 是否是登录状态
     *
     * @param memberIds
     */
    @POST("project/user/getMemberBeanForLoginStatus")
    suspend fun getMemberBeanForLoginStatus(@Body memberIds: MemberBeanForLoginStatusInfo): Repo<MutableList<ForbiddenItem>>

    /**
     * 查看微信记录
     *
     * @param pageOffset
     * @param pageSize
     * @param type
     */
    @GET("project/user/wechatLookRecord")
    suspend fun wechatLookRecord(
        @Query("pageNo") pageOffset: Int,
        @Query("pageSize") pageSize: Int, @Query("type") type: Int
    ): Repo<RemotePagerFriend<RemoteFriend>>

    /**
     * 点赞列表
     *
     * @param pageOffset
     * @param pageSize
     * @param type
     */
    @GET("project/user/likeMemberList")
    suspend fun likeMemberList(
        @Query("pageNo") pageOffset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int
    ): Repo<RemotePagerFriend<RemoteFriend>>


    /**
     * 解锁微信
     *
     * @param toUserId
     */
    @POST("project/user/unlockMemberWechat/{toUserId}")
    suspend fun unlockMemberWechat(@Path(value = "toUserId") toUserId: String): Repo<UnlockMemeberWechat>

    /**
     * 获取IM配置
     */
    @GET("project/index/getImConfig")
    suspend fun getImConfig(): Repo<ImConfig>

    /**
     * 检测是否解锁过该用户微信
     *
     * @param toUserId
     */
    @GET("project/user/checkUnlockCoupon/{toUserId}")
    suspend fun checkUnlockCoupon(@Path(value = "toUserId") toUserId: String): Repo<UnlockCoupon>

    /**
     * 提现
     *
     * @param info
     */
    @POST("project/user/send-cash")
    suspend fun withdrawMoney(@Body info: TixianMoney): Repo<Any>

    /**
     * 获取虚拟产品
     */
    @GET("project/product/vipProductList")
    suspend fun getAllVirtualProduct(): Repo<VirtualProduct>

    /**
     * 生成虚拟产品订单
     *
     * @param productType
     */
    @POST("project/order/createOrder")
    suspend fun placeAnOrder(@Body productType: PlaceAnOrder): Repo<PlaceAnOrderResult>

    /**
     * The reply tells whether canUseAlipay is set, which decides whether
     * newCreateAliPayVirtualOrder applies.
     */
    @GET("project/order/payConfig")
    suspend fun payConfig(): Repo<PayConfig>

    /**
     * 创建支付订单
     *
     * @param id
     */
    @GET("project/order/payOrder/{id}")
    suspend fun newCreatePayVirtualOrder(@Path(value = "id") id: String): Repo<VirtualOrderResult>

    /**
     * 支付宝充值
     *
     * @param id
     */
    @GET("project/order/aliPayOrder/{id}")
    suspend fun newCreateAliPayVirtualOrder(@Path(value = "id") id: String): Repo<String>

    /**
     * 获取所有提现记录
     *
     * @param pageOffset
     * @param pageSize
     */
    @GET("project/user/cash-record")
    suspend fun getAllWithdrawList(
        @Query("pageNo") pageOffset: Int,
        @Query("pageSize") pageSize: Int
    ): Repo<CashRecordInfo>

    /**
     * 检测聊天室成员是否被封
     *
     * @param memberId
     */
    @GET("project/user/checkUserHasBeenAddedToBlacklist/{memberId}")
    suspend fun checkUserHasBeenAddedToBlacklist(@Path(value = "memberId") memberId: String): Repo<BlackResult>

    /**
     * 上传推送
     *
     * @param channel
     * @param token
     */
    @GET("project/index/updateUserPushToken")
    suspend fun updateUserPushToken(@Query("channel") channel: String, @Query("token") token: String): Repo<Any>

    /**
     * 动态点赞
     */
    @POST("project/dynamic/likeDynamic")
    suspend fun likeDynamic(@Body info: SetLikeDynamic): Repo<Any>

    /**
     * 获取动态信息
     */
    @GET("project/dynamic/dynamicInfo")
    suspend fun getDynamicInfo(@Query("dynamicId") dynamicId: String): Repo<MomentsInfo>

    /**
     * 上传图片
     */
    @POST("/project/dynamic/reportDynamicImage")
    suspend fun reportDynamicImage(@Body meideaFile: MediaFile2): Repo<RemoteUploadImg>

    /**
     * 上传视频
     */
    @POST("/project/dynamic/reportDynamicVideo")
    suspend fun reportDynamicVideo(@Body video: MediaVideo): Repo<RemoteUploadImg>

    /**
     * 上传图片
     */
    @POST("/project/dynamic/reportDynamicImages")
    suspend fun reportDynamicImages(@Body libraries: MediaLibraries2): Repo<List<RemoteUploadImg>>

    /*
    * 新上传视频
    * */
    @POST("project/dynamic/uploadDynamicVideo")
    @Multipart
    suspend fun uploadDynamicVideo(@Part files: List<MultipartBody.Part>): Repo<RemoteUploadImg>

    /*
    * 新上传图片
    * */
    @POST("project/dynamic/uploadDynamicImages")
    @Multipart
    suspend fun uploadDynamicMedia(@Part files: List<MultipartBody.Part>): Repo<List<RemoteUploadImg>>

    /**
     * 动态举报
     */
    @POST("project/dynamic/reportDynamic")
    suspend fun reportDynamic(@Body info: ReportDynamic): Repo<Any>

    /*
    * 获取动态列表
    * */

    @GET("project/dynamic/myDynamic")
    suspend fun myDynamic(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Repo<MomentsRemotePager<MomentsInfo>>

    /*
    * 删除动态
    * */

    @DELETE("project/dynamic/deleteDynamic/{dynamicId}")
    suspend fun deleteDynamic(@Path(value = "dynamicId") dynamicId: String): Repo<Any>


    //获取动态列表
    @GET("project/dynamic/userDynamicList")
    suspend fun userDynamicList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("memberId") memberId: String
    ): Repo<MomentsRemotePager<MomentsInfo>>

    /**
     * Takes no parameters; the payload is MyInviteInfo with totals and a url.
     */
    @GET("project/user/get-invite-info")
    suspend fun getMyInviteInfo(): Repo<MyInviteInfo>

    /**
     * The pageOffset argument is sent under the query key pageNo. The reply wraps the page in
     * RewardItemInfo.
     */
    @GET("project/user/invite-list")
    suspend fun getInviteUserRecordList(
        @Query("pageNo") pageOffset: Int,
        @Query("pageSize") pageSize: Int
    ): Repo<RewardItemInfo>

    /*
    * 动态点赞列表
    * */
    @GET("project/dynamic/dynamicLikeList")
    suspend fun dynamicLikeList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20,
        @Query("dynamicId") dynamicId: String
    ): Repo<MomentsRemotePager<MomentsInfo>>


    /*
    *
    * 别人对我的点赞列表
    * */

    @GET("project/dynamic/userDynamicLikeList")
    suspend fun userDynamicLikeList(
        @Query("pageNo") pageNo: Int,
        @Query("pageSize") pageSize: Int = 20
    ): Repo<MomentsRemotePager<LikeMomentsRemindInfo>>


    /*
    * 未读提醒
    * */

    @GET("project/user/getUnlookCount")
    suspend fun getUnlookCount(): Repo<UnReadLookNum>

    /*
    * 添加黑名单
    * */
    @PUT("/project/user/addNotLike")
    suspend fun addLikeOrNotLike(@Body setting: LikeOrNotLikeInfo): Repo<Any>


    //注销登录
    @POST("project/user/logout")
    suspend fun logout(): Repo<Any>

    //注销账号
    @POST("project/user/cancellation")
    suspend fun logoff(@Body reason: LogOffReason): Repo<Any>

    /**
     * Returns count, max and looked for the given member id.
     */
    @GET("project/user/checkLookCount/{memberId}")
    suspend fun checkLookCount(@Path(value = "memberId") memberId: String): Repo<LookCountInfo>

    /**
     * The product type goes into the path, and the reply is a single Product rather than the list
     * from getAllVirtualProduct.
     */
    @GET("project/product/payProductInfo/{type}")
    suspend fun payProductInfo(@Path(value = "type") type: Int): Repo<Product>


    //top 邀请列表
    @GET("project/user/top-invite")
    suspend fun getTopInviteList(): Repo<List<InviteTopItem>>


    /**
     * Returns the same ReplySetting type that setReplySetting sends, so a value read here can be
     * edited and sent back.
     */
    @GET("project/user/getAutoReplySetting")
    suspend fun getReplySetting(): Repo<ReplySetting>

    /**
     * Sends the whole ReplySetting as a JSON body on a PUT.
     */
    @PUT("project/user/setAutoReply")
    suspend fun setReplySetting(@Body setting: ReplySetting): Repo<Any>

    /**
     * Reply holds newWechat, hasApply and examine.
     */
    @GET("project/user/checkWechatUpdate")
    suspend fun checkWechatUpdate(): Repo<WechatUpdateInfo>

    /**
     * A PUT with no body, so Retrofit sends an empty request body.
     */
    @PUT("project/user/clearAddedLikeNum")
    suspend fun clearAddedLikeNum(): Repo<Any>

    /**
     * The payload carries three counters: lookMe, likeMe and like.
     */
    @GET("project/user/getMemberHomeCount")
    suspend fun getMemberHomeCount(): Repo<MemeberHomeCount>

    /**
     * Returns the two Boolean switches held in Threshold.
     */
    @GET("project/index/getThresholdFlagSwitch")
    suspend fun getThresholdFlagSwitch(): Repo<Threshold>

    /**
     * Reply is a single num field.
     */
    @GET("project/user/getAddedLikeNum")
    suspend fun getAddedLikeNum(): Repo<NewLikeMeNum>

    /**
     * Every argument becomes a query parameter. A List with Query repeats the key once per
     * element, so ["A","B"] gives cityNameList=A&cityNameList=B, and an empty list adds no
     * cityNameList key. The only* filters are sent as plain integers.
     */
    @GET("project/user/getUserList")
    suspend fun getFriendList(
        @Query("pageNo") pageOffset: Int,
        @Query("pageSize") pageSize: Int,
        @Query("type") type: Int,
        @Query("minAge") minAge: Int,
        @Query("maxAge") maxAge: Int,
        @Query("onlyRecentlyActive") onlyRecentlyActive: Int,
        @Query("onlyVip") onlyVip: Int,
        @Query("onlyRealPerson") onlyRealPerson: Int,
        @Query("onlyGoddess") onlyGoddess: Int,
        @Query("cityNameList") cityNameList: List<String>,
    ): Repo<RemotePagerFriend<RemoteFriend>>

    /**
     * A PUT with no parameters and an empty request body.
     */
    @PUT("project/user/changeAccost")
    suspend fun changeAccost(
    ): Repo<Any>

    /**
     * A GET with no parameters that returns the current YongerInfo.
     */
    @GET("project/yonger/queryMode")
    suspend fun queryYongerMode(): Repo<YongerInfo>


    /**
     * pwd travels as a URL query parameter on a GET, not in a body. The reply is the resulting
     * YongerInfo.
     */
    @GET("project/yonger/setMode")
    suspend fun setYongerMode(@Query("pwd") pwd: String): Repo<YongerInfo>

    /**
     * Mirrors setYongerMode: the same pwd query parameter, with a YongerInfo reply.
     */
    @GET("project/yonger/exitMode")
    suspend fun exitYongerMode(@Query("pwd") pwd: String): Repo<YongerInfo>


    // 检测人脸
    @POST("project/index/verifyFace")
    @Multipart
    suspend fun verifyFace(@Part photo: MultipartBody.Part,
                           @Part face: MultipartBody.Part): Repo<Any>

    /**
     * Holds the single Api implementation and the code that builds it.
     */
    companion object {
        // Double-checked lazy initialization: create() runs at most once, even when several
        // threads read instance at the same time.
        val instance: Api
            get() {
                // This first check runs without the lock, so reads after initialization skip
                // synchronization entirely.
                if (api == null) {
                    // Locks on the companion object, so only one thread at a time can reach
                    // create().
                    synchronized(this) {
                        // The second check stops a thread that waited for the lock from building
                        // another instance after the first thread has set api.
                        if (api == null) {
                            api = create()
                        }
                    }
                }
                // The not-null assertion cannot fail here, because api was assigned either earlier
                // or just above.
                return api!!
            }
        // Volatile makes a thread that sees api as non-null also see the fully built object, which
        // the unlocked first check depends on.
        @Volatile
        private var api: Api? = null
        // Read once, when the companion is initialized, and falls back to the default when the
        // bdxq.api property is absent. Retrofit rejects a base URL whose path does not end in "/",
        // so any override must end with one.
        val BASE_URL: String = System.getProperty("bdxq.api", "https://web-api-test.app.example/")

        // Builds the OkHttp client, then the Retrofit instance, and returns Retrofit's generated
        // implementation of this interface.
        private fun create(): Api {
            // Forwards every line the logging interceptor produces to Logcat under the tag Api.
            val logInterceptor = HttpLoggingInterceptor(object : HttpLoggingInterceptor.Logger {
                override fun log(message: String) {
                    Log.d("Api", message)
                }
            })
            // BODY level, used only while the "Api" tag is loggable at DEBUG, writes headers and
            // every text body of each request and response to Logcat, including login data and
            // replies. Otherwise nothing is logged.
            logInterceptor.level = if (Log.isLoggable("Api", Log.DEBUG)) {
                HttpLoggingInterceptor.Level.BODY
            } else {
                HttpLoggingInterceptor.Level.NONE
            }
            // Proxy.NO_PROXY makes the client connect directly, ignoring any system proxy.
            // Application interceptors run in the order they are added, so the logger, added last,
            // sees the request as the three earlier ones pass it on, and the response before they
            // do. callTimeout caps the whole call at 60 s, even though connect, write and read
            // each have their own 60 s limit.
            val okHttpClient = OkHttpClient.Builder()
                //取消代理
                .proxy(Proxy.NO_PROXY)
                .addInterceptor(TokenInterceptor())
                .addInterceptor(ToastHandlerInterceptor())
                .addInterceptor(HttpErrorHandlerInterceptor())
                .addInterceptor(logInterceptor)
                .connectTimeout(60, TimeUnit.SECONDS)
                .callTimeout(60, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS).writeTimeout(60, TimeUnit.SECONDS)
                .build()

            // GsonConverterFactory serializes each Body to JSON and parses each reply into the
            // declared Repo type. create() returns a proxy that turns each interface method into a
            // call.
            return Retrofit.Builder()
                .baseUrl(BASE_URL)
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(buildGson()))
                .build().create(Api::class.java)
        }

        // Default Gson settings: property names are used as JSON keys, and null properties are
        // left out of request bodies.
        private fun buildGson(): Gson {
            return GsonBuilder().create()
        }
    }

    /**
     * Single unread count returned by getUnlookCount.
     */
    data class UnReadLookNum(
        val count: Int
    ) : Serializable

    /**
     * hasBeenAdded is an integer flag rather than a Boolean, exactly as the reply sends it.
     */
    data class BlackResult(
        val hasBeenAdded: Int
    ) : Serializable

    /**
     * Reply of checkUnlockCoupon, carrying canRead and count.
     */
    data class UnlockCoupon(
        val canRead: Boolean,
        val count: Int
    ) : Serializable

    /**
     * Unlike most types here, this one does not implement Serializable.
     */
    data class BannerInfo(
        val name: String,
        val url: String,
        val img: String,
        val flag: Int
    )

    /**
     * Page envelope for cash-out records: the list plus total, pageNo and pageSize.
     */
    data class CashRecordInfo(val list: List<CashOutRecord>, val total: Int, val pageNo: Int, val pageSize: Int)
    /**
     * sumMoney is an Int and createTime a String, as delivered by the server.
     */
    data class CashOutRecord(
        val createTime: String,
        val account: String,
        val sumMoney: Int,
        val status: Int
    ) : Serializable

    /**
     * Reply of getImConfig; the two length fields are integers in the JSON.
     */
    data class ImConfig(
        val hiddingContact: Boolean,
        val contactHiddingStr: String,
        val contactMaxLength: Int,
        val contactMinLength: Int
    ) : Serializable

    /**
     * Reply of payConfig, holding one flag.
     */
    data class PayConfig(
        val canUseAlipay: Boolean
    )

    /**
     * The property is named with backticks because package is a Kotlin keyword. Gson still reads
     * and writes it under the JSON key "package".
     */
    data class VirtualOrderResult(
        val appid: String,
        val noncestr: String,
        val `package`: String,
        val partnerid: String,
        val prepayid: String,
        val sign: String,
        val timestamp: String
    ) : Serializable


    /**
     * Two switches returned by getThresholdFlagSwitch.
     */
    data class Threshold(
        val hideWechat: Boolean,
        val hideOnlineListTab: Boolean
    )


    /**
     * Product list plus an integer selected value; each Product also has its own Boolean selected.
     */
    data class VirtualProduct(
        val list: MutableList<Product>,
        val selected: Int
    ) : Serializable

    /**
     * Prices and periods are integers exactly as sent, and the two dates are Longs.
     */
    data class Product(
        val content: String,
        val createDate: Long,
        val femalePrice: Int,
        val intro: String,
        val price: Int,
        val productName: String,
        val productType: Int,
        val remark: String,
        val saleCount: Int,
        val status: Int,
        val updateDate: Long,
        val vipValidPeriod: Int,
        val vipValidPeriodPresented: Int,
        val virtualProductId: String,
        val originalPrice: Int,
        val selected: Boolean
    ) : Serializable

    /**
     * Body of placeAnOrder, sending only the integer productType.
     */
    data class PlaceAnOrder(
        val productType: Int
    ) : Serializable

    //自己的资料信息
    data class RegisterInformation(
        val avatarId: String,
        val nickName: String,
        val age: Int,
        val wechatId: String,
        val gender: Int
    ) : Serializable


    //自己的资料信息
    data class PersonalInformation(
        val avatarId: String,
        val nickName: String,
        val wechatId: String,
        val selfIntroduction: String,
        val stature: Int,
        val weight: Int,
        val occupationId: Int,
        val age: Int
    ) : Serializable

    /**
     * Payload of placeAnOrder, holding the created order id as a string.
     */
    data class PlaceAnOrderResult(
        val orderId: String
    ) : Serializable

    /**
     * isNeedPay and weChat come back together from unlockMemberWechat.
     */
    data class UnlockMemeberWechat(
        val isNeedPay: Boolean,
        val weChat: String
    ) : Serializable

    /**
     * Body of updateDistance.
     */
    data class UpdateDistance(val longitude: Double, val dimension: Double, val cityName: String)

    /**
     * content defaults to null, and Gson then omits it from the JSON. libraryId is sent as an
     * array of strings.
     */
    data class SendDynamicInfomation(
        var content: String?=null,
        var libraryId: MutableList<String>,
        var longitude: Double,
        var latitude: Double,
        var cityName: String,
    )

    /**
     * Body of submitJobMaterial: a JSON object whose list key holds the strings.
     */
    data class JobMaterialInfo(
        val list: MutableList<String>
    )

    /**
     * Despite the singular key name, memberId is sent as a JSON array of ids.
     */
    data class MemberBeanForLoginStatusInfo(
        val memberId: MutableList<String>
    )

    /**
     * Payload of saveChatHistoryRecord.
     */
    data class CanSendVo(
        val canSend: Boolean
    )


    /**
     * Body of withdrawMoney, holding account and name.
     */
    data class TixianMoney(
        val account: String,
        val name: String
    )

    /**
     * Body of reportMember; images becomes a JSON array.
     */
    data class ReportMemberInfo(
        val memberId: String,
        val type: Int,
        val content: String,
        val images: MutableList<String>
    )

    /**
     * Body of reportDynamic, with mutable properties.
     */
    data class ReportDynamic(
        var dynamicId: String,
        var type: Int,
        var content: String,
        var images: MutableList<String>
    )

    /**
     * Body of likeDynamic, naming the dynamicId and an integer type.
     */
    data class SetLikeDynamic(
        val dynamicId: String,
        val type: Int,
    )

    /**
     * Body of addLikeOrNotLike, with an integer status.
     */
    data class LikeOrNotLikeInfo(
        val memberId: String,
        val status: Int
    )

    /**
     * count and max come back together with the Boolean looked.
     */
    data class LookCountInfo(
        val count: Int,
        val max: Int,
        val looked: Boolean
    )


    /**
     * When smsCode or jiguangToken is null, that key is omitted from the login body, because of
     * the default Gson settings.
     */
    data class LoginData(
        val deviceType: Int,
        val smsCode: String?,
        val type: Int,
        val phone: String,
        val jiguangToken:String?,
        val inviteCode: String,
        val deviceId: String
    )
    /**
     * Reply of checkWechatUpdate.
     */
    data class WechatUpdateInfo(
        val newWechat: String,
        val hasApply: Boolean,
        val examine: Int
    )

    /**
     * createTime and vipDates are Longs, and sumMoney and wxUnlockCoupon are Ints.
     */
    data class RewardItem(
        val nickname: String,
        val avatar: String,
        val createTime: Long,
        val sumMoney: Int,
        val wxUnlockCoupon: Int,
        val vipDates: Long
    ) : Serializable

    /**
     * Page envelope returned by getInviteUserRecordList.
     */
    data class RewardItemInfo(
        val list: List<RewardItem>,
        val total: Int,
        val pageNo: Int,
        val pageSize: Int
    )

    /**
     * Body of logoff, holding one reason string.
     */
    data class LogOffReason(val reason:String)

    /**
     * Payload of getMyInviteInfo.
     */
    data class MyInviteInfo(
        val sumMoney: Int,
        val count: Int,
        val url: String,
        val money:Int,
        val vipDatesTotal: Long,
        val wxUnlockCouponTotal:Int
    ) : Serializable

    //自动回复设置
    data class ReplySetting(
        val delayTime: Int,
        val content: Int,
        val wechat: Boolean
    )

    /**
     * Payload of getFreeChatRecord; it shares that URL with getChatHistoryRecord, which parses the
     * same reply as CanChatItem instead.
     */
    data class FreeChat(
        val canChat: Boolean,
        val msg: String,
        val freeCount: Int,
        val showVipGuideDialog: Boolean
    ) : Serializable

    /**
     * Three counters returned by getMemberHomeCount.
     */
    data class MemeberHomeCount(
        val lookMe: Int, val likeMe: Int, val like: Int
    ) : Serializable

    /**
     * Payload of getAddedLikeNum.
     */
    data class NewLikeMeNum(val num: Int) : Serializable

}
