/*
 * Runs a job-verification screen with a three-column grid of image uploads and an occupation
 * field. onCreate wires up the views, the grid adapter and the submit button. It also keeps
 * filling the occupation text from the user-info flow. Picked-image results come back through
 * onActivityResult and go to the adapter. submit gathers the uploaded media IDs and sends them to
 * the job-material API. On success it refreshes the login info and closes the screen.
 */
package com.wq.bdxq.home.user

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.ActivityZhiyeAuthBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.home.adapters.UploadImgCommonAdapter
import com.wq.bdxq.login.LoginUtil
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.userdetails.GridSpacingDecoration
import com.wq.bdxq.utils.ViewHelper
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.launch

class ZhiyeAuthActivity : BaseActivity() {

    private lateinit var binding: ActivityZhiyeAuthBinding

    private var adapter: UploadImgCommonAdapter = UploadImgCommonAdapter(3)

    companion object {

        fun start(context: Context) {
            context.startActivity(Intent(context, ZhiyeAuthActivity::class.java))
        }

    }

    private fun submit(view: View) {
        // Every uploaded image must carry a media library ID, or this line throws.
        val mediaIds = adapter.getUploadedImages().map { it.mediaLibraryId!! }
        if (mediaIds.isEmpty()) {
            ViewHelper.showToast("至少选择一张照片")
            return
        }
        // The loading dialog shown here is dismissed on both the success branch and the failure
        // branch below.
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            val resp = this@ZhiyeAuthActivity.api.submitJobMaterial(
                Api.JobMaterialInfo(
                    mediaIds.toMutableList()
                )
            )
            if (resp.isSuccess()) {
                // The login info is refreshed before finishing, and the dialog stays up until that
                // call returns.
                LoginUtil.fetchLoginInfo(this@ZhiyeAuthActivity)
                LoadingDialogFragment.dismissCurrent()
                finish()
            } else {
                LoadingDialogFragment.dismissCurrent()
            }
        }
    }

    private fun onBackClick(view: View) {
        finish()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The adapter needs this forwarded result to add the images the user picked.
        adapter.onActivityResult(requestCode, resultCode, data)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityZhiyeAuthBinding.inflate(
            layoutInflater
        )
        binding.toolbar.backIv.setOnClickListener(this::onBackClick)
        binding.toolbar.titleText.text = "职业认证"
        setContentView(binding.root)

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())

        // This collection lasts as long as the activity's lifecycle scope. Each emitted user info
        // replaces whatever text the occupation field currently holds.
        lifecycleScope.launch {
            this@ZhiyeAuthActivity.userInfoFlow.collect {
                runOnUiThread {
                    binding.occupation.setText(it.occupation)
                }
            }
        }

        // Submit only sends the images, and the occupation field's text is not part of the
        // request.
        binding.submit.setOnClickListener(this::submit)

    }
}
