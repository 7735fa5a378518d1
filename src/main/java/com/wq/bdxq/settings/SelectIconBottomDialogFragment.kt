/*
 * A bottom-sheet dialog that offers to pick an avatar, with the confirm action sent to the host
 * activity's selectAvatar. onAttach picks a listener that matches the host type, and the select
 * text calls that listener before dismissing. onCreateView reads the stored gender to choose which
 * layout to show. onCreateDialog makes the window background transparent, and once the dialog is
 * shown it adds a callback that expands the sheet whenever it is dragged.
 */
package com.wq.bdxq.settings

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.core.view.isVisible
import androidx.fragment.app.FragmentActivity

import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.wq.bdxq.R
import com.wq.bdxq.data.Sex
import com.wq.bdxq.serializers.userInfoFlow
import com.wq.bdxq.utils.ViewHelper

import app.binding.SelectUserIconBinding

import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class SelectIconBottomDialogFragment : BottomSheetDialogFragment() {
    companion object {
        private const val TAG = "SelectIconBottomDialogFragment"

        fun show(context: FragmentActivity) {
            SelectIconBottomDialogFragment().show(
                context.supportFragmentManager, TAG
            )
        }
    }

    /**
     * The cast to ModifyUserInfoActivity holds because onAttach creates this listener only when
     * the host is that activity type.
     */
    class ModifyUserInfoConfirmListener(private val context: Context) : OnConfirmListener {
        override fun onConfirm() {
            (context as ModifyUserInfoActivity).selectAvatar()
        }
    }

    class UserRegisterConfirmListener(private val context: Context) : OnConfirmListener {
        override fun onConfirm() {
            (context as UserRegisterActivity).selectAvatar()
        }
    }

    private lateinit var binding: SelectUserIconBinding
    private var listener: OnConfirmListener? = null

    interface OnConfirmListener {
        fun onConfirm()
    }

    /**
     * Forces the sheet to fully expanded as soon as a drag starts, so the user cannot drag it
     * partway down.
     */
    class ExpandOnDragCallback(private val behavior: BottomSheetBehavior<FrameLayout>) :
        BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
            }
        }

        override fun onSlide(bottomSheet: View, slideOffset: Float) {
            // Do nothing.
        }
    }

    /**
     * Finds the sheet container by Material's design_bottom_sheet id. If the container is absent,
     * it returns without adding the callback, so drags behave as the default.
     */
    private fun onSheetShown(dialogInterface: DialogInterface) {
        val root = (dialogInterface as BottomSheetDialog)
            .findViewById<FrameLayout>(com.google.android.material.R.id.design_bottom_sheet) ?: return

        BottomSheetBehavior.from(root).apply {
            addBottomSheetCallback(ExpandOnDragCallback(this))
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The two checks are independent. If the host is neither activity, listener stays null,
        // and the select text only dismisses the dialog.
        if (context is ModifyUserInfoActivity) listener = ModifyUserInfoConfirmListener(context)
        if (context is UserRegisterActivity) listener = UserRegisterConfirmListener(context)
    }

    override fun getTheme() = R.style.CustomBottomSheetDialog

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return super.onCreateDialog(savedInstanceState).apply {
            // Colour 0 is fully transparent, so only the themed sheet content draws and no window
            // background shows.
            window?.setBackgroundDrawable(ColorDrawable(0))
            setOnShowListener { onSheetShown(it) }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // runBlocking blocks the calling thread until userInfoFlow emits its first value, and the
        // view is inflated only after that.
        val gender = runBlocking { requireContext().userInfoFlow.first().gender }
        binding = SelectUserIconBinding.inflate(inflater, container, false)
        binding.cancelText.setOnClickListener { dismiss() }
        binding.selectImgText.setOnClickListener {
            // The listener is called before dismiss, so the host's selectAvatar runs while the
            // fragment is still attached.
            listener?.onConfirm()
            dismiss()
        }
        binding.manLayout.isVisible = (gender == Sex.Man.value)
        binding.womanLayout.isVisible = (gender == Sex.Woman.value)
        // When gender is Unknown, neither gender layout matches, so both are hidden and spaceView
        // gets a 20dp top margin instead.
        if (gender == Sex.Unknown.value) {
            val layoutParams = binding.spaceView.layoutParams as LinearLayout.LayoutParams
            layoutParams.topMargin = ViewHelper.dpToPx(requireContext(), 20.0f)
        }
        // Turns off dismissal by the back button and by touching outside, so the cancel and select
        // texts are the only ways to close the sheet.
        isCancelable = false
        return binding.root
    }
}
