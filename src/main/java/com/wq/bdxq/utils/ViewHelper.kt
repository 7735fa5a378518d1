/*
 * Holds process-wide UI and media helpers in a companion object. The status and navigation bar
 * styling lets content draw under the system bars, and the margin and padding helpers offset views
 * by the status bar height. Glide loading includes a fallback that retries a URL without its query
 * string. Picker LocalMedia items are turned into a file path and either handed to UpLoader or
 * read into multipart bytes. getMediaPath is the one choice point that every load and upload goes
 * through, so changing its order changes what each of them sends. Fields such as toast, cachedInt
 * and canSendMsg are mutable state shared by all callers.
 */
package com.wq.bdxq.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.Toast

import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.request.target.CustomViewTarget
import com.bumptech.glide.request.transition.Transition
import com.huawei.hms.analytics.HiAnalytics
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.R
import com.wq.bdxq.api.FileType
import com.wq.bdxq.api.UpLoader
import com.wq.bdxq.api.UploadFile

import java.io.File
import java.io.FileOutputStream

import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.toRequestBody


class ViewHelper {

    companion object {

        /**
         * Kept so that the next showToast can cancel the toast still showing.
         */
        var toast: Toast? = null

        /**
         * Where the VIP dialog was last opened from (1 friends list, 3 pay-once-or-VIP, 9 one-off
         * WeChat purchase, 10 moments, 11 likes/real-auth...). UserInfoActivity handles a pay
         * result only when it is 9.
         */
        var cachedInt: Int = 0
        var baseUrl: String = ""
        var userToken: String = ""

        /** The server's last "cannot send" text in a chat. */
        var canSendMsg: String = ""

        /** Keeps the server's reason why a chat message may not be sent. */
        fun saveCanSendMsg(msg: String) {
            canSendMsg = msg
        }

        /**
         * Records that a VIP purchase of the given product was started (an analytics event,
         * sent only when analytics are on).
         */
        fun reportPurchase(productType: String) {
            // Returns before the bundle is built when analytics are off, so no event is sent.
            if (!DemoApplication.isAnalyticsEnabled()) return
            val bundle = android.os.Bundle()
            // The backslash keeps "$ProductName" and "$StartCheckout" as literal keys rather than
            // string templates.
            bundle.putString("\$ProductName", productType)
            HiAnalytics.getInstance(DemoApplication.instance).onEvent("\$StartCheckout", bundle)
        }

        fun getStatusBarHeight(context: Context): Int {

            // Looks up the platform's status_bar_height dimension by name and returns it in
            // pixels.
            val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            return context.resources.getDimensionPixelSize(resourceId)
        }

        fun showToast(text: String) {
            // Cancelling the previous toast makes rapid calls replace the message at once instead
            // of queueing. The application context lets this run without an Activity.
            if (toast != null) {
                toast?.cancel()
                toast = null
            }
            toast = Toast.makeText(DemoApplication.instance, text, Toast.LENGTH_SHORT)
            toast!!.show()
        }

        /**
         * 状态栏高度动态调整
         */
        fun adjustMarginsForStatusBar(vararg views: View) {


            // Adds the height to the current margin, so calling this twice on a view offsets it
            // twice. Views whose layout params are not MarginLayoutParams are skipped.
            for (view in views) {
                val layoutParams = view.layoutParams as? ViewGroup.MarginLayoutParams
                layoutParams?.let {
                    it.topMargin += getStatusBarHeight(view.context)

                    // Needed so that the changed margin takes effect in the next layout pass.
                    view.requestLayout()
                }
            }
        }

        /**
         * 设置状态栏间距
         */
        fun applyStatusBarPadding(view: View) {
            // Keeps the other paddings and grows only the top one; as with the margin helper,
            // repeated calls add up.
            view.setPadding(
                view.paddingLeft,
                view.paddingTop + getStatusBarHeight(view.context),
                view.paddingRight,
                view.paddingBottom
            )
        }


        /**
         * 设置状态栏主题
         */
        fun applyStatusBarStyle(window: Window, isLightMode: Boolean = true) {
            val decorView = window.decorView

            // The translucent flag must be cleared and FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS set for
            // statusBarColor to be applied.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // These flags lay content out under the status bar, which the margin and padding
            // helpers above offset by its height.
            decorView.systemUiVisibility = decorView.systemUiVisibility or
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_LAYOUT_STABLE

            window.statusBarColor = Color.TRANSPARENT
            // With the default true, setStatusBarLightMode clears the light-status-bar flag.
            setStatusBarLightMode(window, isLightMode)
        }

        fun setStatusBarLightMode(window: Window, darkIcon: Boolean = false) {
            val decorView: View = window.decorView
            var systemUiVisibility: Int = decorView.systemUiVisibility
            // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR makes Android draw dark status bar icons. True
            // clears the flag and false sets it; all other visibility bits are kept.
            systemUiVisibility = if (darkIcon) {
                systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR.inv()
            } else {
                systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
            }
            decorView.systemUiVisibility = systemUiVisibility
        }

        /**
         * 设置底部导航栏
         */
        fun applyNavigationBarStyle(window: Window, containerColor: Int = Color.TRANSPARENT, isLightMode: Boolean = false) {
            //去掉系统导航栏边框（3button模式）
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q){
                window.setNavigationBarContrastEnforced(false)
            }

            // 清除导航栏半透明标志
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION)

            // 由窗口绘制系统栏背景
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)

            val decorView = window.decorView
            val systemUiVisibility = decorView.systemUiVisibility or
                    // Lays content out behind the navigation bar without hiding the bar itself.
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
            decorView.systemUiVisibility = systemUiVisibility

            // 设置导航栏背景色
            window.navigationBarColor = containerColor

//        false 如果底部按钮是黑色的（亮色主题) 反之白色
            setNavigationBarLightMode(window, isLightMode)
        }

        fun dpToPx(context: Context, dp: Float): Int {
            val density = context.resources.displayMetrics.density
            // Adds 0.5 before truncating, so positive values round to the nearest pixel. For
            // example, 10dp at density 2.75 gives 27.5 + 0.5 = 28.0, which is 28 px.
            return (dp * density + 0.5f).toInt()
        }

        /**
         * Null input, input that throws while parsing, or any scheme other than http or https
         * (compared case-insensitively) gives false. The == true turns a null let result into
         * false.
         */
        fun isHttpUrl(value: String?) = value?.let {
            try {
                val scheme = Uri.parse(it).scheme
                "http".equals(scheme, ignoreCase = true) || "https".equals(scheme, ignoreCase = true)
            } catch (_: Exception) {
                false
            }
        } == true

        fun buildMediaRequest(context: Context, localMedia: LocalMedia): RequestBuilder<Drawable>? {
            val path = getMediaPath(localMedia)
            // Callers must handle a null request, which is returned when no path can be chosen.
            if (path.isNullOrEmpty()) return null
            // Cut or compressed output is always loaded as a plain path. Otherwise a path that
            // that is a content:// Uri is loaded as a Uri.
            val source: Any = if (PictureMimeType.isContent(path) && !localMedia.isCut && !localMedia.isCompressed) {
                Uri.parse(path)
            } else {
                path
            }
            return Glide.with(context).load(source)
        }

        suspend fun createMultipartPart(name: String, media: LocalMedia, fileName: String = "file.jpg"): MultipartBody.Part? {
            val path = getMediaPath(media)
            if (path.isNullOrEmpty()) return null
            val bytes = if (PictureMimeType.isContent(path) && !media.isCut && !media.isCompressed) {
                readUriBytes(Uri.parse(path))
            } else {
                readFileBytes(File(path))
            } ?: return null
            val body = bytes.toRequestBody("image/*".toMediaTypeOrNull())
            return MultipartBody.Part.createFormData(name, fileName, body)
        }

        /** Null when the Uri can't be opened or read. */
        private fun readUriBytes(uri: Uri): ByteArray? = try {
            // use closes the stream even if reading throws. A null stream from openInputStream
            // also yields null.
            DemoApplication.instance.contentResolver.openInputStream(uri)?.use { it.readBytes() }
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        /** Null when the file can't be read. */
        private fun readFileBytes(file: File): ByteArray? = try {
            file.readBytes()
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }

        fun getMediaPath(localMedia: LocalMedia): String? {
            // An empty path returns null even when cutPath or compressPath is set.
            if (TextUtils.isEmpty(localMedia.path)) return null

            // Order of choice: cutPath if cut and not compressed. Otherwise, if not compressed,
            // realPath for a video, else path. Otherwise compressPath, even when also cut.
            val path = if (localMedia.isCut && !localMedia.isCompressed) {
                localMedia.cutPath
            } else if (!localMedia.isCompressed && (!localMedia.isCut || !localMedia.isCompressed)) {
                if (PictureMimeType.getMimeType(localMedia.mimeType) == 2) {
                    localMedia.realPath
                } else {
                    localMedia.path
                }
            } else {
                localMedia.compressPath
            }
            return path
        }

        /**
         * The return inside let skips the failure callback. Only a null or empty path reaches
         * uploadFinish(-1), which is called synchronously on the caller's thread.
         */
        fun uploadMedia(localMedia: LocalMedia, fileType: FileType= FileType.image, listener: UpLoader.UploadListener) {
            val mediaPath = getMediaPath(localMedia)
            mediaPath?.takeIf(String::isNotEmpty)?.let { path ->
                UpLoader.instance.uploadFile(UploadFile(path), fileType, listener)
                return
            }
            listener.uploadFinish(-1, "资源错误", null)
        }

        fun uploadMediaList(localMedias: List<LocalMedia>, fileType: FileType= FileType.image, listener: UpLoader.UploadListener) {

            val uploadFiles = mutableListOf<UploadFile>()
            // Media whose chosen path is null are dropped silently; the batch fails only when none
            // are left.
            localMedias.forEach { media ->
                val mediaPath = getMediaPath(media)
                mediaPath?.let {
                    val uploadFile =  UploadFile(it, fileType)
                    uploadFiles.add(uploadFile)
                }
            }

            if (uploadFiles.isEmpty()){
                listener.uploadFinish(-1,"资源错误",null)
                return
            }

            // Passes fileType to UpLoader as well, although each UploadFile already carries it.
            UpLoader.instance.uploadFiles(uploadFiles,fileType, listener)
        }

        /**
         * Returns the media file first, then a JPEG thumbnail second when ThumbnailUtils can make
         * one from the path. If no thumbnail is made, the list holds only the media file.
         */
        fun buildUploadFiles(media: LocalMedia, fileType: FileType= FileType.video): List<UploadFile>? {
            val path = getMediaPath(media)
            if (path.isNullOrEmpty()) return null
            val uploads = mutableListOf<UploadFile>()
            uploads.add(UploadFile(path, fileType))

            val bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.FULL_SCREEN_KIND)
            if (bitmap != null) {
                // Every call writes to the same cache file name, so each call overwrites the
                // thumbnail from the one before.
                val cacheFile = File(
                    DemoApplication.instance.cacheDir.toString() + "/thumbnail.jpeg"
                )
                val fos = FileOutputStream(cacheFile)
                // JPEG quality is 80 out of 100.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 80, fos)
                fos.close()
                uploads.add(UploadFile(cacheFile.absolutePath, FileType.videoThumbnail))
                return uploads
            }

            return uploads
        }

        fun uploadVideo(localMedia: LocalMedia,fileType: FileType = FileType.video, listener: UpLoader.UploadListener) {

            val uploadFiles = buildUploadFiles(localMedia,fileType)

            uploadFiles?.let {
                UpLoader.instance.uploadFiles(it, fileType,listener)
            } ?: run {
                // Reached only when getMediaPath gives a null or empty path.
                listener.uploadFinish(-1, "上传失败", null)
            }
        }

        /**
         * Returns true as soon as a maximal run of ASCII letters and digits has a length within
         * minLength..maxLength inclusive. For "ab12-xyz" with 3..4, the run "ab12" ends at '-'
         * with length 4, so the result is true. Non-ASCII letters break runs, null gives false,
         * and no run can match if minLength exceeds maxLength.
         */
        fun hasAlphanumericRun(text: String?, minLength: Int, maxLength: Int): Boolean {
            if (text == null) return false
            
            var currentRunLength = 0
            
            for (char in text) {
                if (char in 'a'..'z' || char in 'A'..'Z' || char in '0'..'9') {
                    currentRunLength++
                } else {
                    if (currentRunLength in minLength..maxLength) {
                        return true
                    }
                    currentRunLength = 0
                }
            }
            
            // 检查字符串结尾的情况
            return currentRunLength in minLength..maxLength
        }

        fun loadImage(url: String?, imageView: ImageView, placeHolder : Int = R.mipmap.user_default_icon, circle: Boolean = false) {

            if (!circle) {
                Glide.with(imageView)
                    .load(url)
                    .placeholder(placeHolder)
                    .into(imageView)
            } else {
                // Rounds corners with a fixed 90-pixel radius rather than cropping to a circle.
                // This branch sets no placeholder.
                val transformation = MultiTransformation<Bitmap>(RoundedCorners(90))

                Glide.with(imageView)
                    .load(url)
                    .apply(
                        RequestOptions.bitmapTransform(transformation)
                    )
                    .into(imageView)
            }
        }

        fun loadImageWithResize(url: String?, imageView: ImageView, placeHolder : Int = R.mipmap.ic_input_user_info_holder, resize: Boolean = false) {
            // Loads a Bitmap into a custom target, so the view can be resized to the bitmap's
            // aspect ratio before it is shown.
            Glide.with(imageView).asBitmap()
                .placeholder(placeHolder)
                .load(url)
                .into(object : CustomViewTarget<ImageView, Bitmap>(imageView) {
                    override fun onLoadFailed(drawable: Drawable?) {
                        // A failed URL that has a query string is retried once without it, so
                        // a.jpg?x=1 becomes a.jpg. The retry uses a plain target and is posted
                        // through mainHandler, so it neither resizes nor retries again.
                        if (!url.isNullOrEmpty() && url.contains("?")) {
                            mainHandler.post {
                                Glide.with(imageView)
                                    .load(url?.substring(0, url.indexOf("?")))
                                    .placeholder(placeHolder)
                                    .into(imageView)
                            }
                        }else{
                            imageView.setImageDrawable(drawable)
                        }
                    }

                    override fun onResourceCleared(drawable: Drawable?) {
                        imageView.setImageDrawable(drawable)
                    }

                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap>?,
                    ) {
                        if (resize){
                            Log.d("Orlan", "size w: ${resource.width} h: ${resource.height}")
                            // Fits the bitmap inside the view's current size, keeping the bitmap's
                            // aspect ratio. For a 300x200 view (1.5) and a 1000x500 bitmap (2.0),
                            // 2.0 > 1.5, so the width is 300 and the height is 300 / 2.0 = 150.
                            val imageViewRatio = 1f * imageView.width / imageView.height
                            val bitmapRatio = 1f * resource.width / resource.height

                            var bitmapNewWidth = 0
                            var bitmapNewHeight = 0
                            if (bitmapRatio > imageViewRatio) {
                                //按照宽适配
                                bitmapNewWidth = imageView.width
                                bitmapNewHeight =
                                    (bitmapNewWidth / bitmapRatio).toInt()
                            } else {
                                bitmapNewHeight = imageView.height
                                bitmapNewWidth =
                                    (imageView.height * bitmapRatio).toInt()
                            }

                            // Writes the new size into layoutParams, which changes the view
                            // itself, so later loads into the same view start from this size.
                            val fillWHParams = imageView.layoutParams
                            fillWHParams.width = bitmapNewWidth
                            fillWHParams.height = bitmapNewHeight
                            imageView.layoutParams = fillWHParams
                        }
                        imageView.setImageBitmap(resource)
                    }
                })
        }

        fun isAndroid11OrAbove(): Boolean {
            // Build.VERSION_CODES.R is API 30.
            return Build.VERSION.SDK_INT >= Build.VERSION_CODES.R
        }

        /**
         * @param isLightMode false 如果底部按钮是黑色的（亮色主题) 反之白色
         */
        fun setNavigationBarLightMode(window: Window, isLightMode: Boolean) {
            // Below API 26 this does nothing. SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR gives dark
            // navigation icons: true clears it and false sets it.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // Android 8.0 (API 26) 及以上
                val uiVisibility = window.decorView.systemUiVisibility
                val newUiVisibility = if (isLightMode) {
                    uiVisibility and View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR.inv() // 亮色图标
                } else {
                    uiVisibility or View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR // 暗色图标
                }
                window.decorView.systemUiVisibility = newUiVisibility
            }
        }

        /**
         * A handler on the main looper, through which loadImageWithResize posts its retry load.
         */
        private val mainHandler = Handler(Looper.getMainLooper())
    }
}
