/*
 * Plays a video from a URL passed in the launching intent, shows a preview image as the poster,
 * starts playback at once and releases the player when the screen is destroyed.
 */
package com.wq.bdxq.userdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.ImageView
import app.binding.VideoPreviewBinding
import cn.jzvd.Jzvd
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.utils.ViewHelper

class VideoPreviewActivity : BaseActivity() {

    private lateinit var binding: VideoPreviewBinding
    companion object {
        /**
         * Stores url and preview under the same extra keys that onCreate reads, so the two must
         * stay in step.
         */
        fun start(context: Context, url: String, preview: String) {
            val intent = Intent(context, VideoPreviewActivity::class.java)
            intent.putExtra("url", url)
            intent.putExtra("preview", preview)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = VideoPreviewBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.jzVideo.setUp(
            intent.getStringExtra("url"), ""
        )
        binding.jzVideo.posterImageView.scaleType = ImageView.ScaleType.CENTER_INSIDE
        val image = intent.getStringExtra("preview")
        ViewHelper.loadImageWithResize(image, binding.jzVideo.posterImageView)
        binding.jzVideo.startVideo()
        binding.backIv.setOnClickListener { finish() }
    }

    /**
     * Releases every Jzvd player before the activity is torn down, so playback does not continue
     * after the screen is left.
     */
    override fun onDestroy() {
        Jzvd.releaseAllVideos()
        super.onDestroy()
    }
}
