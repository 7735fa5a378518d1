/*
 * Shows an invite poster whose QR code encodes the invite code passed through start(), and lets
 * the user share, save or close it. Sharing and saving both call captureView, which draws the live
 * shareView onto a white bitmap. shareToScene sends that bitmap to WeChat with scene 0 or 1.
 * saveImage writes it to a timestamped JPG in the app's external files directory and then copies
 * it to the album. onCreate has to assign binding before any click handler runs, because every
 * handler reads it.
 */
package com.wq.bdxq.home.user

import android.Manifest.permission.MANAGE_EXTERNAL_STORAGE
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Bundle
import android.view.View
import app.binding.InvitePosterBottomSheetBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.utils.PermissionCallback
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.utils.generateQrCode
import com.wq.bdxq.utils.requestStoragePermission
import com.wq.bdxq.utils.shareBitmapToWechat
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import java.io.File
import com.hjq.permissions.XXPermissions
import tools.BitmapSaver

class InvitePosterActivity : BaseActivity() {

    private lateinit var binding: InvitePosterBottomSheetBinding
    /**
     * Read from the "invitecode" extra in onCreate; if the extra is missing, toString() on null
     * yields the text "null", and that text is what the QR code encodes.
     */
    private lateinit var mInviteCode: String
    companion object {
        /**
         * The extra key must match the one read in onCreate.
         */
        fun start(context: Context, inviteCode: String) {
            val intent = Intent(context, InvitePosterActivity::class.java)
            intent.putExtra("invitecode", inviteCode)
            context.startActivity(intent)
        }

        fun getPermissions(): Array<String> = PERMISSIONS

        private val REQUEST_CODE = 1000

        /**
         * Holds only MANAGE_EXTERNAL_STORAGE, and getPermissions hands this array out.
         */
        private val PERMISSIONS = arrayOf(MANAGE_EXTERNAL_STORAGE)
    }

    private fun onWechatClick(view: View) {
        // Scene 0 is passed for the chat button and 1 for the moments button; shareToScene
        // forwards the number unchanged.
        shareToScene(0)
    }

    private fun onMomentsClick(view: View) {
        shareToScene(1)
    }

    private fun onSaveClick(view: View) {

        // Only the granted path saves; after a denial, confirming the alert requests the
        // permission with an empty result callback, so the user has to tap save again.
        requestStoragePermission(this, object : PermissionCallback {
            override fun onGranted() {
                saveImage()  // 权限通过，保存图片
            }

            override fun onDenied() {
                AlertDialogFragment.showAlert(
                    supportFragmentManager,
                    "当前写SD卡权限未开启，是否前往开启SD卡权限？",
                    object : AlertDialogFragment.ButtonListener {
                        override fun onCancel() {
                        }

                        override fun onConfirm() {
                            XXPermissions.with(this@InvitePosterActivity).permission(MANAGE_EXTERNAL_STORAGE).request { _, _ -> }
                        }
                    }
                )
            }

            override fun onCancel() {
            }
        })

    }

    private fun onBackClick(view: View) {
        finish()
    }

    /**
     * 截取视图为Bitmap
     */
    fun captureView(view: View): Bitmap? {
        // createBitmap rejects a width or height of 0, so shareView must already be laid out
        // before this is called.
        val bitmap = Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // The fill must come before view.draw so the view paints over white rather than over
        // transparent pixels.
        canvas.drawColor(Color.WHITE) // 避免透明背景
        view.draw(canvas)
        return bitmap
    }

    /**
     * 保存图片到相册
     */
    fun saveImage() {
        val appDir = getExternalFilesDir(null)?.absoluteFile
        // Millisecond timestamps make each save a new file name instead of overwriting the
        // previous poster.
        val fileName="${System.currentTimeMillis()}.jpg"
        val imageFile = File(appDir,fileName)
        val bitmap = captureView(binding.shareView)!!
        // The JPG is written first so the file exists when MediaSaver copies it into the "share"
        // album.
        BitmapSaver.save(bitmap,imageFile)
        if (MediaSaver.saveToAlbum(this@InvitePosterActivity, imageFile,fileName,"share")){
            ViewHelper.showToast("保存成功")
        }else{
            ViewHelper.showToast("保存失败")
        }
    }


    /**
     * 分享到微信
     */
    fun shareToScene(secene: Int) {
        // 根据目标场景分享
        val bitmap = captureView(binding.shareView)!!
        // A false result is treated as WeChat being absent; both alert buttons dismiss any current
        // loading dialog.
        if (!shareBitmapToWechat(bitmap, secene)) {
            AlertDialogFragment.showAlert(
                supportFragmentManager, "请先安装微信!",
                object : AlertDialogFragment.ButtonListener {
                    override fun onCancel() {
                        LoadingDialogFragment.dismissCurrent()
                    }

                    override fun onConfirm() {
                        LoadingDialogFragment.dismissCurrent()
                    }
                }
            )
        }
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mInviteCode = intent.getStringExtra("invitecode").toString()
        binding = InvitePosterBottomSheetBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.apply {
            val url = mInviteCode
            // The QR side is 200 × 0.8 = 160 dp in both dimensions, converted to pixels.
            val qrBitmap = generateQrCode(url,ViewHelper.dpToPx(this@InvitePosterActivity, 200F *0.8f),ViewHelper.dpToPx(this@InvitePosterActivity, 200F*0.8f))!!
            qrcode.setImageBitmap(qrBitmap)
            chat.setOnClickListener { onWechatClick(it) }
            circle.setOnClickListener { onMomentsClick(it) }
            download.setOnClickListener { onSaveClick(it) }
            cancel.setOnClickListener { onBackClick(it) }
        }
    }


}
