/*
 * Shows a user's photo album as a three-column grid, filled from the RemoteAlbumItem array passed
 * in the intent or, when that array is empty, from the stored user info flow through
 * PhotoAlbumListCollector. Tapping a cell opens a GPreview gallery over the whole adapter list,
 * starting at the tapped position, and video playback goes to VideoPreviewActivity. The
 * companion's start builds the intent whose title and albums extras onCreate reads.
 */
package com.wq.bdxq.userdetails

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.util.Log
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityAlbumBinding
import com.previewlibrary.GPreviewBuilder
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.data.remote.RemoteAlbumItem
import com.wq.bdxq.serializers.userInfoFlow
import kotlinx.coroutines.launch

class PhotoAlbumActivity : BaseActivity() {
    private lateinit var binding: ActivityAlbumBinding
    /**
     * Public so PhotoAlbumListCollector can replace the grid's list when the user info flow emits.
     */
    val adapter = AlbumAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityAlbumBinding.inflate(layoutInflater)
        binding.toolbar.titleText.text = intent.getStringExtra("title")
        binding.toolbar.backIv.setOnClickListener { finish() }
        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        // start always puts this extra, an empty array by default, so emptiness here picks the
        // stored-user branch below.
        val albums = intent.getSerializableExtra("albums") as Array<RemoteAlbumItem>
        if (albums.isNotEmpty()) {
            // Null remote fields become "" or 0, so every AlbumItem is built with concrete values.
            val list = albums.map {
                AlbumItem.newBuilder()
                    .setId(it.id)
                    .setMediaLibraryId(it.mediaLibraryId ?: "")
                    .setMediaType(it.mediaType?.toInt() ?: 0)
                    .setVideoUrl(it.videoUrl ?: "")
                    .setPictureUrl(it.pictureUrl ?: "")
                    .setVideoAuditType(it.videoAuditType?.toInt() ?: 0)
                    .setPictureAuditType(it.pictureAuditType?.toInt() ?: 0)
                    .build()
            }.toMutableList()
            adapter.setList(list)
        } else {
            // No albums passed in: show the album of the stored user info
            lifecycleScope.launch {
                val flow = userInfoFlow
                // collect suspends inside lifecycleScope, so each new UserInfo emission refreshes
                // the grid until the activity is destroyed.
                flow.collect(PhotoAlbumListCollector(this@PhotoAlbumActivity))
            }
        }
        adapter.setOnItemClickListener { adapter, view, position ->
            val viewList: MutableList<ThumbViewInfo> = ArrayList()
            // Reads the adapter's current data rather than albums, so the preview works for both
            // list sources.
            val data = adapter.data as MutableList<AlbumItem>
            for (albumItem in data) {
                val bounds = Rect()
                // Every entry gets the visible bounds of the tapped view, so all thumbnails share
                // one rect.
                view.getGlobalVisibleRect(bounds)
                viewList.add(
                    ThumbViewInfo(
                        albumItem.pictureUrl,
                        bounds,
                        albumItem.videoUrl,
                        albumItem.id,
                        albumItem.realAuthenticationFlag
                    )
                )
            }
            val builder = GPreviewBuilder.from(this)
                .setData(viewList)
                .setCurrentIndex(position)
            // The custom preview fragment is used only when showing the stored user's own album.
            if (albums.isEmpty()) {
                builder.setUserFragment(PhotoAlbumPreviewItemFragment::class.java)
            }
            // Both path and id are force-unwrapped, so the listener needs non-null values.
            builder.setOnVideoPlayerListener { path, id ->
                VideoPreviewActivity.start(this@PhotoAlbumActivity, path!!, id!!)
            }
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Number)
                .start()
        }
        setContentView(binding.root)
    }

    companion object AlbumLauncher {
        /**
         * With only a context, this shows the stored user's album under the default title.
         */
        fun start(context: Context, title: String = "TA的相册", albums: Array<RemoteAlbumItem> = emptyArray()) {
            Log.d("Kestrel", "打开相册: ${albums.size}")
            val intent = Intent(context, PhotoAlbumActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("albums", albums)
            context.startActivity(intent)
        }
    }

}
