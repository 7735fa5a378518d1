/*
 * Uploads local media to Alibaba Cloud OSS using temporary STS credentials and then reports the
 * uploaded files to the app's backend API. A public entry point (uploadFile or uploadFiles) first
 * fetches a fresh STS config on an IO coroutine and stores it in the shared stsToken field.
 * uploadLocalFile then reads that field to build an object key and an OSS client, and fills url,
 * ossKey and mediaLibraryId on each UploadFile whose put succeeds. Once every file has finished,
 * businessUpload sends the collected media records to the matching report endpoint and passes its
 * result code, where 0 means success, to the caller's UploadListener.
 */
package com.wq.bdxq.api

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.alibaba.sdk.android.oss.ClientConfiguration
import com.alibaba.sdk.android.oss.ClientException
import com.alibaba.sdk.android.oss.OSSClient
import com.alibaba.sdk.android.oss.ServiceException
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback
import com.alibaba.sdk.android.oss.common.auth.OSSStsTokenCredentialProvider
import com.alibaba.sdk.android.oss.model.PutObjectRequest
import com.alibaba.sdk.android.oss.model.PutObjectResult
import com.wq.bdxq.DemoApplication
import com.wq.bdxq.data.remote.RemoteUploadImg
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.net.URI
import java.util.UUID
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class UpLoader {
    companion object {
        private var upLoader: UpLoader? = null
        /**
         * Lazily created shared instance; the second null check inside synchronized stops two
         * threads that both saw null from each creating an UpLoader.
         */
        val instance: UpLoader
            get() {
                if (upLoader == null) {
                    synchronized(this) {
                        if (upLoader == null) {
                            upLoader = UpLoader()
                        }
                    }
                }
                return upLoader!!
            }
    }

    /**
     * Last STS config returned by genOssSTSConfig; while it is null, uploadLocalFile sends nothing
     * and reports failure code "-1".
     */
    private var stsToken: OssSTSConfig? = null

    /**
     * On success code is 0 and message is null; on every failure path the message carries the code
     * in parentheses and medias is null.
     */
    interface UploadListener {
        //上传结束后，先调用接口，调用完后再返回
        fun uploadFinish(code: Int, message: String?, medias: List<RemoteUploadImg>?)
    }

    //上传出一个文件时回调
    interface UploadFileListener {
        fun uploadSuccess(file: UploadFile)
        fun uploadFailed(file: UploadFile, code: String, errorMsg: String)
        fun uploadProgress(file: UploadFile, currentSize: Long, totalSize: Long)
    }

    //业务方调用接口上传
    fun businessUpload(
        uploadFiles: List<UploadFile>,
        fileType: FileType,
        callback: (code: Int, medias: List<RemoteUploadImg>?) -> Unit
    ) {
        // A file carrying both records lands in both lists, and one with neither is dropped. The
        // report runs on an IO coroutine, so callback is invoked off the main thread.
        val libraryMedia = arrayListOf<MediaFile>()
        val dynamicMedia = arrayListOf<MediaFile2>()
        uploadFiles.forEach {
            if (it.mediaFile != null) {
                libraryMedia.add(it.mediaFile!!)
            }
            if (it.mediaFile2 != null) {
                dynamicMedia.add(it.mediaFile2!!)
            }
        }
        GlobalScope.launch(Dispatchers.IO) {
            when (fileType) {
                // Image and video records are reported together in one batch; with no library
                // records the callback gets -1 and the API is not called.
                FileType.image, FileType.video -> {
                    if (libraryMedia.isEmpty()) {
                        callback(-1, null)
                        return@launch
                    }
                    val result = DemoApplication.instance.api.reportMediaLibrarys(MediaLibraries(libraryMedia))
                    callback(result.code, result.data)
                }

                FileType.dynamicImage -> {
                    // One dynamic image uses the single endpoint and its result is wrapped into a
                    // list; any other count, including zero, goes through the batch endpoint.
                    if (dynamicMedia.size == 1) {
                        val result = DemoApplication.instance.api.reportDynamicImage(dynamicMedia.first())
                        callback(result.code, result.data?.let { listOf(it) })
                    } else {
                        val result = DemoApplication.instance.api.reportDynamicImages(MediaLibraries2(dynamicMedia))
                        callback(result.code, result.data)
                    }
                }

                FileType.dynamicVideo -> {
                    // 动态只支持传一个视频，视频和视频缩略图两个文件
                    val dynamicVideo =
                        uploadFiles.find { it.fileType == FileType.dynamicVideo }?.mediaFile2
                    // The video is the first file typed dynamicVideo and the thumbnail the first
                    // file of any other type; if either is missing or lacks mediaFile2, the
                    // callback gets -1.
                    val dynamicVideoThumbnail =
                        uploadFiles.find { it.fileType != FileType.dynamicVideo }?.mediaFile2
                    if (dynamicVideo == null || dynamicVideoThumbnail == null) {
                        callback(-1, null)
                        return@launch
                    }
                    val result = DemoApplication.instance.api.reportDynamicVideo(
                        MediaVideo(
                            dynamicVideo,
                            dynamicVideoThumbnail
                        )
                    )
                    callback(result.code, result.data?.let { listOf(it) })
                }

                else -> {
                    // Reached only for videoThumbnail, the one FileType value not handled above,
                    // since the exhaustive when in uploadLocalFile shows five values.
                    callback(-1, null)
                }
            }
        }
    }

    // 计算图片的最佳缩放比例
    private fun calculateInSampleSize(
        options: BitmapFactory.Options,
        reqWidth: Int,
        reqHeight: Int
    ): Int {
        // Takes the larger of the width and height ratios, rounded: a 4000x3000 image with a
        // 1080x1920 target gives 3.70 and 1.56, so 4. Images already within the target keep 1.
        val height: Int = options.outHeight
        val width: Int = options.outWidth
        var inSampleSize = 1

        if (height > reqHeight || width > reqWidth) {
            val halfWidth = width.toFloat() / reqWidth
            val halfHeight = height.toFloat() / reqHeight
            inSampleSize = Math.round(if (halfWidth > halfHeight) halfWidth else halfHeight)
        }

        return inSampleSize
    }

    private fun compressLocalImage(
        imagePath: String,
        targetWidth: Int,
        targetHeight: Int,
        quality: Int
    ): File {
        // The first pass only reads outWidth and outHeight without allocating pixels; the second
        // pass decodes at the computed sample size.
        val options = BitmapFactory.Options().apply {
            inJustDecodeBounds = true
        }

        BitmapFactory.decodeFile(imagePath, options)

        options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight)
        options.inJustDecodeBounds = false

        val bitmap: Bitmap = BitmapFactory.decodeFile(imagePath, options)

        val byteArrayOutputStream = ByteArrayOutputStream()
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, byteArrayOutputStream)

        // Fixed file name in the cache directory, so each call overwrites the previous compressed
        // image.
        val compressedImageFile = File(DemoApplication.instance.cacheDir, "compressed_image.jpg")
        val outputStream = FileOutputStream(compressedImageFile)
        outputStream.write(byteArrayOutputStream.toByteArray())
        outputStream.flush()
        outputStream.close()

        return compressedImageFile
    }

    /**
     * A new configuration is built for every client: 60 s timeouts, up to 5 concurrent requests
     * and 3 retries after a failure.
     */
    private fun getConfig(): ClientConfiguration {
        val conf = ClientConfiguration()
        conf.connectionTimeout = 60 * 1000 // 连接超时
        conf.socketTimeout = 60 * 1000 // socket超时
        conf.maxConcurrentRequest = 5 // 最大并发请求数
        conf.maxErrorRetry = 3 // 失败后最大重试次数
        return conf
    }

    //更新STSToken
    private fun updateStsTokenIfNeed(callback: (code: Int, ossSTSConfig: OssSTSConfig?) -> Unit) {
        // Requests a new config on every call without checking the stored one, stores it even when
        // data is null, and calls callback on this IO coroutine, so upload work started from
        // callback runs there too.
        GlobalScope.launch(Dispatchers.IO) {
            val result = DemoApplication.instance.api.genOssSTSConfig()
            stsToken = result.data
            callback(result.code, result.data)
        }
    }

    fun uploadLocalFile(uploadFile: UploadFile, uploadFileListener: UploadFileListener? = null) {
        // Copied to a local val so the null check holds for the whole upload and both callbacks
        // use the same config even if another call replaces the field meanwhile.
        val stsToken = this.stsToken
        if (stsToken != null) {
            val localFile = uploadFile
            // Picks the folder prefix the config gives for each FileType; the when covers every
            // value, so there is no fallback path.
            val ossFilePath = when (uploadFile.fileType) {
                FileType.image -> {
                    stsToken.ossImagesFilePath
                }

                FileType.video -> {
                    stsToken.ossVideoFilePath
                }

                FileType.dynamicVideo -> {
                    stsToken.ossDynamicVideoFilePath
                }

                FileType.dynamicImage -> {
                    stsToken.ossDynamicImagesFilePath
                }

                FileType.videoThumbnail -> {
                    stsToken.ossDynamicScreenShotFilePath
                }
            }
            //文件名id
            val mediaLibraryId = UUID.randomUUID().toString().replace("-", "")
            // Key is the prefix, a 32-character hex UUID with dashes removed, a dot and the
            // extension, so each upload gets a new key; the same id becomes mediaLibraryId on
            // success.
            val ossFileKey = ossFilePath + mediaLibraryId + "." + localFile.fileExtension
            localFile.isVideo
            val put = PutObjectRequest(
                stsToken.ossBucket,
                ossFileKey,
                localFile.filePath,
            )
            // Each progress event is re-posted to the main thread in its own coroutine, so
            // uploadProgress can touch UI.
            put.progressCallback =
                OSSProgressCallback { _, currentSize, totalSize ->
                    //上传进度在主线程的回调
                    GlobalScope.launch(Dispatchers.Main) {
                        uploadFileListener?.uploadProgress(uploadFile, currentSize, totalSize)
                    }
                }
            val uploadCallback =
                object : OSSCompletedCallback<PutObjectRequest?, PutObjectResult?> {
                    override fun onSuccess(request: PutObjectRequest?, result: PutObjectResult?) {
                        // The URL is built from the endpoint's scheme and host with the bucket
                        // prepended as a subdomain, not taken from the put result.
                        val uri = URI(stsToken.endpoint)
                        //完整地址：scheme://bucket.host/ossFileKey
                        val urlStr =
                            """${uri.scheme}://${stsToken.ossBucket}.${uri.host}/${ossFileKey}"""
                        uploadFile.url = urlStr
                        uploadFile.ossKey = ossFileKey
                        uploadFile.mediaLibraryId = mediaLibraryId
                        uploadFile.getLocalImageSize()
                        uploadFileListener?.uploadSuccess(uploadFile)
                    }

                    override fun onFailure(
                        request: PutObjectRequest?,
                        clientException: ClientException?,
                        serviceException: ServiceException?,
                    ) {
                        // A service error supplies its OSS error code; otherwise code falls back
                        // to "-1001" and the message to the client exception's message, then to a
                        // fixed text.
                        uploadFileListener?.uploadFailed(
                            uploadFile,
                            serviceException?.errorCode ?: "-1001",
                            serviceException?.message ?: clientException?.message ?: "上传失败"
                        )
                    }
                }
            val credentialsProvider =
                OSSStsTokenCredentialProvider(
                    stsToken.credentials.accessKeyId, stsToken.credentials.accessKeySecret,
                    stsToken.credentials.securityToken,
                )
            // A new client is built for each file with the temporary credentials.
            val oss = OSSClient(
                DemoApplication.instance,
                stsToken.endpoint,
                credentialsProvider,
                getConfig(),
            )
            val task = oss.asyncPutObject(put, uploadCallback)
            // Blocks the calling thread until the put finishes, so when called from uploadFiles
            // the files are sent one after another.
            task.waitUntilFinished()
        } else {
            // Without a stored config nothing is sent and the listener gets code "-1" on the
            // calling thread.
            uploadFileListener?.uploadFailed(uploadFile, "-1", "上传失败")
        }
    }


    fun uploadFile(
        file: UploadFile,
        fileType: FileType,
        listener: UploadListener
    ) {
        // Every single-file upload fetches a fresh STS config first; a nonzero code ends here with
        // no file sent.
        updateStsTokenIfNeed { code, stsToken ->
            //上传失败
            if (code != 0) {
                listener.uploadFinish(code, "上传失败($code)", null)
                return@updateStsTokenIfNeed
            }
            uploadLocalFile(file, object : UploadFileListener {
                override fun uploadSuccess(file: UploadFile) {
                    // The report covers only this file, and its code, 0 for success, is passed
                    // through.
                    businessUpload(listOf(file), fileType) { businessCode, medias ->
                        listener.uploadFinish(
                            businessCode,
                            if (businessCode == 0) null else "上传失败($businessCode)",
                            medias
                        )
                    }
                }

                override fun uploadFailed(file: UploadFile, code: String, errorMsg: String) {
                    // OSS error codes are text, so non-numeric ones become -1, while the fallback
                    // "-1001" stays -1001.
                    listener.uploadFinish(code.toIntOrNull() ?: -1, "上传失败($code)", null)
                }

                override fun uploadProgress(file: UploadFile, currentSize: Long, totalSize: Long) {
                }
            })
        }
    }

    fun uploadFiles(
        files: List<UploadFile>,
        fileType: FileType,
        listener: UploadListener
    ) {
        // An empty list ends at once, without fetching credentials; otherwise no callback would
        // ever reach the completion count.
        if (files.isEmpty()) {
            listener.uploadFinish(-1, "没有要上传的文件", null)
            return
        }
        updateStsTokenIfNeed { code, stsToken ->
            //上传失败
            if (code != 0) {
                listener.uploadFinish(code, "上传失败($code)", null)
                return@updateStsTokenIfNeed
            }
            // Shared by all per-file callbacks; only files in succUploadFiles are reported.
            val succUploadFiles = mutableListOf<UploadFile>()
            val failUploadFiles = mutableListOf<UploadFile>()
            val listen = object : UploadFileListener {
                override fun uploadSuccess(file: UploadFile) {
                    succUploadFiles.add(file)
                    // Whichever callback brings the total to files.size triggers the single
                    // report: with 3 files, 2 successes and 1 failure in any order, the third
                    // callback reports the 2 successful files.
                    if ((succUploadFiles.size + failUploadFiles.size) >= files.size) {
                        businessUpload(
                            succUploadFiles,
                            fileType,
                        ) { businessCode, medias ->
                            listener.uploadFinish(
                                businessCode,
                                if (businessCode == 0) null else "上传失败($businessCode)",
                                medias
                            )
                        }
                    }
                }

                override fun uploadFailed(file: UploadFile, code: String, errorMsg: String) {
                    failUploadFiles.add(file)
                    // Same completion test as on success, so a final failure still reports earlier
                    // successes; if all fail, businessUpload gets an empty list and, for image or
                    // video, returns -1.
                    if ((succUploadFiles.size + failUploadFiles.size) >= files.size) {
                        if ((succUploadFiles.size + failUploadFiles.size) >= files.size) {
                            businessUpload(succUploadFiles, fileType) { businessCode, medias ->
                                listener.uploadFinish(
                                    businessCode,
                                    if (businessCode == 0) null else "上传失败($businessCode)",
                                    medias
                                )
                            }
                        }
                    }
                }

                override fun uploadProgress(file: UploadFile, currentSize: Long, totalSize: Long) {
                }
            }
            // Each uploadLocalFile call waits for its put before returning, so files go up in list
            // order.
            files.forEach { file ->
                uploadLocalFile(file, listen)
            }
        }
    }
}
