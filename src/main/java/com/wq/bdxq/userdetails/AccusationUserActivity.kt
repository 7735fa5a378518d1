/*
 * Shows a form for anonymously reporting a member or a moment, with a report type, text and
 * attached images. The start helper passes both ids as intent extras, and onCreate reads them,
 * builds the view binding, and wires the toolbar, the three-column image grid, the type buttons
 * and the submit button. A type tap stores a numeric code in reportType. Submit sends that code,
 * the trimmed text and the adapter's uploaded image URLs to one of two API calls, then shows a
 * toast and finishes on success. Activity results are forwarded to the image adapter.
 */
package com.wq.bdxq.userdetails

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.ActivityReportUserBinding
import com.wq.bdxq.BaseActivity
import com.wq.bdxq.api.Api
import com.wq.bdxq.api.api
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.home.adapters.UploadImgCommonAdapter
import com.wq.bdxq.utils.toastShortHandler
import com.wq.bdxq.widgets.LoadingDialogFragment
import kotlinx.coroutines.launch

class AccusationUserActivity : BaseActivity() {

    private lateinit var binding: ActivityReportUserBinding
    private lateinit var typeList: Array<RadioButton>

    private lateinit var memberId: String
    private lateinit var momentsId: String

    /**
     * Stays 0 until a type is tapped; afterwards it holds 1 to 6, and submit sends whatever value
     * it has at that moment.
     */
    private var reportType = 0

    private var adapter = UploadImgCommonAdapter(3)

    companion object {
        // Both ids are always put in the intent; callers pass an empty memberId to report a moment
        // instead of a member.
        fun start(context: Context, memberId: String, momentsId: String) {
            val intent = Intent(context, AccusationUserActivity::class.java)
            intent.putExtra("memberId", memberId)
            intent.putExtra("momentsId", momentsId)
            context.startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing extra becomes an empty string, and an empty memberId later sends the report to
        // the moment branch.
        memberId = intent.getStringExtra("memberId") ?: ""
        momentsId = intent.getStringExtra("momentsId") ?: ""
        binding = ActivityReportUserBinding.inflate(layoutInflater)
        setContentView(binding.root)
        binding.simpleToolbar.backIv.setOnClickListener { onCloseClicked(it) }
        binding.simpleToolbar.titleText.text = "匿名举报"
        binding.recyclerView.adapter = adapter
        adapter.setListenerSelected (object : UploadImgCommonAdapter.OnSelectedListener {
            override fun onSelected(selected: List<RemoteUploadImg>) {
                // The submit button's enabled state follows the adapter's callback, so an empty
                // image selection disables it.
                binding.submit.isEnabled = selected.isNotEmpty()
            }
        })
        binding.recyclerView.layoutManager = GridLayoutManager(this, 3, RecyclerView.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())
        setupTypeButtons()
        binding.submit.setOnClickListener { onSubmitClicked(it) }
    }

    private fun setupTypeButtons() {
        typeList = arrayOf(
            binding.radioReportTypeHeader,
            binding.radioReportTypeAd,
            binding.radioReportTypeFraud,
            binding.radioReportTypeSex,
            binding.radioReportTypeHarass,
            binding.radioReportTypeOther)
        // The listener sits on each button's parent view, and the captured index fixes which type
        // code that container stands for.
        typeList.forEachIndexed { index, radioButton ->
            (radioButton.parent as ViewGroup).setOnClickListener {
                selectReportType(index, radioButton, it)
            }
        }
    }

    private fun selectReportType(index: Int, radioButton: RadioButton, view: View) {
        // The code is one-based: tapping the fraud button at index 2 stores 3.
        reportType = index + 1
        // Every button is unchecked before the tapped one is checked, so exactly one stays
        // checked.
        for (item in typeList) {
            item.isChecked = false
        }
        radioButton.isChecked = true
    }

    /// 关闭
    private fun onCloseClicked(view: View) {
        finish()
    }

    /// 提交
    private fun onSubmitClicked(view: View) {
        val content = binding.content.text.toString().trim()
        // The dialog is shown before the coroutine starts, and each branch closes it once its
        // request returns.
        LoadingDialogFragment.show(this)
        lifecycleScope.launch {
            // A non-empty memberId reports the member; otherwise momentsId is sent as the dynamic
            // id.
            if (memberId.isNotEmpty()) {
                val res = api.reportMember(
                    Api.ReportMemberInfo(
                        memberId = memberId,
                        type = reportType,
                        content = content,
                        images = adapter
                            .getUploadedImages()
                            .map { it.pictureUrl!! }.toMutableList()
                    )
                )
                // The dialog closes whatever the result, but on failure the screen stays open with
                // no message from this code.
                LoadingDialogFragment.dismissCurrent()
                if (res.isSuccess()) {
                    runOnUiThread { showSuccessToast() }
                    this@AccusationUserActivity.finish()
                }
            } else {
                val res = api.reportDynamic(
                    Api.ReportDynamic(
                        dynamicId = momentsId,
                        type = reportType,
                        content = content,
                        images = adapter
                            .getUploadedImages()
                            .map { it.pictureUrl!! }.toMutableList()),
                )
                LoadingDialogFragment.dismissCurrent()
                // Same success handling as the member branch: toast, then close the screen.
                if (res.isSuccess()) {
                    runOnUiThread { showSuccessToast() }
                    this@AccusationUserActivity.finish()
                }
            }
        }

    }

    private fun showSuccessToast() {
        toastShortHandler.invoke("提交成功！")
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Each result goes through the default handling and is then passed to the image adapter.
        adapter.onActivityResult(requestCode, resultCode, data)
    }
}
