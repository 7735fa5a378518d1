/*
 * Shows a full-screen pager over a list of album items, with an optional delete action for the
 * current page. A caller passes the list, the delete flag and the start index through the
 * companion's start, which stores them in shared static fields and then launches the activity.
 * onCreate, the pager adapter and the delete flow all read those same fields. A delete calls the
 * API off the main thread, then removes the item and refreshes the pager on the main thread,
 * closing the screen once the list is empty.
 */
package com.wq.bdxq.userdetails

import android.content.Context
import android.content.Intent
import android.graphics.Rect
import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.PagerAdapter
import app.binding.ActivityAlbumPreviewBinding
import cn.jzvd.Jzvd
import com.previewlibrary.view.BasePhotoFragment
import com.wq.bdxq.AlbumItem
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.api
import com.wq.bdxq.data.Sex
import com.wq.bdxq.data.local.ThumbViewInfo
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.widgets.AlertDialogFragment
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.flow.firstOrNull

class PhotoAlbumPreviewActivity : BaseActivity() {

	companion object {
		/**
		 * Holds the caller's list reference, not a copy, so a delete also removes the item from
		 * the caller's own list.
		 */
		var albums: MutableList<AlbumItem> = ArrayList()
		var showDelete:Boolean = false
		var position:Int = 0
		/**
		 * Must run before the activity is created, since onCreate reads these fields; a later call
		 * replaces them for any instance already open.
		 */
		fun start(context: Context, albums: MutableList<AlbumItem>, showDelete:Boolean,
		          position:Int = 0
		) {
			this.albums = albums
			this.showDelete = showDelete
			this.position = position
			context.startActivity(Intent(context, PhotoAlbumPreviewActivity::class.java))
		}
	}

	private lateinit var binding:ActivityAlbumPreviewBinding

	private lateinit var adapter: FragmentPagerAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
	    binding = ActivityAlbumPreviewBinding.inflate(layoutInflater)

	    binding.simpleToolbar.backIv.setOnClickListener(::onBackClick)
	    binding.simpleToolbar.titleText.setText("")
	    binding.simpleToolbar.rightBtnText.visibility = if(showDelete) View.VISIBLE else View.GONE
	    binding.simpleToolbar.rightBtnText.setText("删除")
	    // Blocks the main thread until the flow yields its first user-info value or ends; a null
	    // user or an empty flow counts as not a woman.
	    val isWoman = runBlocking {
		    val userInfo = this@PhotoAlbumPreviewActivity.userInfoFlow.firstOrNull()
		    userInfo != null && userInfo.gender == Sex.Woman.value
	    }
	    binding.simpleToolbar.rightBtnText.setOnClickListener {
		    onDeleteClick(isWoman, it)
	    }
	    setContentView(binding.root)
	    // An empty list closes the screen at once, without building a pager.
	    if (albums.isEmpty()){
		    finish()
		    return
	    }

	    adapter = PhotoPagerAdapter(supportFragmentManager)
	    binding.viewPager.adapter = adapter
	    binding.viewPager.setCurrentItem(position)
    }

    override fun onBackPressed() {
        // If the video player consumes the back press, the activity stays open.
        if (Jzvd.backPress()) {
            return
        }
        super.onBackPressed()
    }

    override fun onPause() {
        super.onPause()
        // Stops any playing video when the screen leaves the foreground.
        Jzvd.releaseAllVideos()
    }

	private fun onBackClick(view: View){
		finish()
	}

	private fun onDeleteClick(isWoman: Boolean, view: View) {
		val activity = this
		// The album is captured at click time, so the dialog and the request act on that item even
		// if the pager moves in the meantime.
		val album = albums[binding.viewPager.currentItem]
		val message = if (isWoman){
			"删除真人认证照片后，将删除真人标签、女神标签，且收回真人认证赠送会员时长，确定删除吗？"
		}else{
			"删除真人认证照片后，将删除真人标签、男神标签，确定删除吗？"
		}
		// Only albums with realAuthenticationFlag 1 get the longer warning, chosen by the gender
		// read in onCreate; every other album gets the plain confirmation.
		AlertDialogFragment.showAlert(supportFragmentManager,
			if(album.realAuthenticationFlag == 1) message else "确定删除吗？",
			object : AlertDialogFragment.ButtonListener {
				override fun onConfirm() {
					LoadingDialogFragment.show(activity)
					GlobalScope.launch(Dispatchers.IO) {
						val result = api.deletePhotoAlbums(listOf(album.id))
						if (result.isSuccess) {
							LoginUtil.fetchLoginInfo(this@PhotoAlbumPreviewActivity)
							// The list the pager reads, and the adapter, may only be changed on the main
							// thread.
							runOnUiThread {
								albums.remove(album)
								this@PhotoAlbumPreviewActivity.refreshAfterDelete()
							}
							LoadingDialogFragment.dismissCurrent()
						} else {
							LoadingDialogFragment.dismissCurrent()
						}
					}
				}

				override fun onCancel() {}

			})
	}

	/**
	 * notifyDataSetChanged rebuilds every page, because getItemPosition returns POSITION_NONE;
	 * once the last album is gone, the screen closes.
	 */
	private fun PhotoAlbumPreviewActivity.refreshAfterDelete() {
		adapter.notifyDataSetChanged()
		if (albums.isEmpty()) {
			finish()
		}
	}

	/**
	 * Has no list of its own and reads the companion's albums, so removals show up after the next
	 * notifyDataSetChanged.
	 */
	class PhotoPagerAdapter(manager: FragmentManager) :
        FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
        override fun getItem(i: Int): Fragment {
            // Each page is a preview-library fragment built from the album's picture, video url,
            // id and flag, with an empty Rect as its thumbnail bounds.
            val album = albums[i]
            return BasePhotoFragment.getInstance(PhotoAlbumPreviewItemFragment::class.java,
                ThumbViewInfo(album.pictureUrl, Rect(), album.videoUrl, album.id, album.realAuthenticationFlag), false)
        }

        override fun getCount() = albums.size

        // Pages are kept by album id, so after a removal each page keeps its own photo.
        override fun getItemId(position: Int) = albums[position].id.toLong()

        // Forces pages to be rebuilt after an album is removed
        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

    }
}
