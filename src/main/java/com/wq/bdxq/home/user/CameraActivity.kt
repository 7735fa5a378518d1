/*
 * Selfie capture for the real-person check. The take-picture button freezes the preview's current
 * frame into a JPEG in the cache dir and switches to the result view; retake switches back. OK
 * posts the path as CameraPicturePath on EventBus for whoever listens, then closes. picturePath is
 * set only by takePicture, so it holds the last shot taken.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import app.binding.ActivityCameraSelfBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.data.CameraPicturePath
import org.greenrobot.eventbus.EventBus
import java.io.File

/**
 * Selfie screen of the real-person check. The "take picture" button writes the preview's current
 * frame as a JPEG to the cache dir. OK posts its path as CameraPicturePath and closes; retake goes
 * back to the preview.
 */
class CameraActivity : BaseActivity() {

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, CameraActivity::class.java))
        }
    }

    private lateinit var binding: ActivityCameraSelfBinding
    /**
     * Empty until a shot is taken; OK posts whatever it holds at that moment.
     */
    private var picturePath = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCameraSelfBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.btnTakePicture.setOnClickListener { takePicture() }
        binding.btnRetake.setOnClickListener { showResult(false) }
        binding.btnOk.setOnClickListener {
            EventBus.getDefault().post(CameraPicturePath(picturePath))
            finish()
        }
    }

    private fun takePicture() {
        // A fixed name, so each new shot overwrites the previous file instead of adding another.
        val file = File(cacheDir, "camera_self.jpg")
        val bitmap = binding.viewPreview.bitmap
        // JPEG at quality 90 of 100; use closes the stream before the path is recorded and the
        // shot is shown.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        picturePath = file.absolutePath
        binding.viewResult.setImageBitmap(bitmap)
        showResult(true)
    }

    /**
     * true shows the frozen shot with retake and OK; false shows the live preview with only the
     * take button.
     */
    private fun showResult(taken: Boolean) {
        binding.viewResult.visibility = if (taken) View.VISIBLE else View.GONE
        binding.viewPreview.visibility = if (taken) View.GONE else View.VISIBLE
        binding.btnTakePicture.visibility = if (taken) View.GONE else View.VISIBLE
        binding.btnRetake.visibility = if (taken) View.VISIBLE else View.GONE
        binding.btnOk.visibility = if (taken) View.VISIBLE else View.GONE
    }
}
