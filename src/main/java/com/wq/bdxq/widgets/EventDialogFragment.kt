/*
 * Shows a non-cancellable dialog that displays a Parcelable bitmap and reports image and close
 * clicks to a listener. The companion tracks the most recently shown fragment in its instance
 * field. Its show dismisses the previous one, passes the image through the fragment arguments
 * under ARG_IMAGE_URL, records the new fragment and shows it. onDestroy clears the field only if
 * it still points at this fragment.
 */
package com.wq.bdxq.widgets

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import com.wq.bdxq.R

class EventDialogFragment : DialogFragment() {

    interface EventDialogListener {
        fun onClick()
        fun onClose()
    }

    private var listener: EventDialogListener? = null

    private lateinit var eventImage: ImageView
    private lateinit var closeButton: ImageView

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.isCancelable = false
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_flowevent_dialog, container, false)
        // The !! turns a view id missing from the layout into an immediate NullPointerException
        // rather than a later lateinit failure.
        eventImage = view.findViewById<ImageView>(R.id.eventImg)!!
        closeButton = view.findViewById<ImageView>(R.id.eventClose)!!
        this.isCancelable = false
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The bitmap must have been put in the arguments by show; without it, requireArguments or
        // the !! throws.
        eventImage.setImageBitmap(requireArguments().getParcelable<Bitmap>(ARG_IMAGE_URL)!!)
        eventImage.setOnClickListener(::onImageClicked)
        closeButton.setOnClickListener(::onCloseClicked)
    }

    private fun onImageClicked(view: View) {
        dismiss()
        listener?.onClick()
    }

    private fun onCloseClicked(view: View) {
        dismiss()
        listener?.onClose()
    }

    override fun onDestroy() {
        super.onDestroy()
        // The identity check keeps a newer dialog's reference when an older one is destroyed after
        // show has already replaced it.
        if (instance === this) {
            instance = null
        }
    }

    companion object EventDialogHelper {
        var instance: EventDialogFragment? = null
        const val ARG_IMAGE_URL = "imgurl"

        fun dismissCurrent() {
            instance?.dismiss()
        }

        fun show(
            context: FragmentActivity,
            bitmap: Parcelable,
            listener: EventDialogListener
        ) {
            // Dismissing first means a second show replaces the visible event dialog instead of
            // stacking another on top.
            dismissCurrent()
            val dialogFragment = EventDialogFragment()
            dialogFragment.listener = listener
            val bundle = Bundle()
            bundle.putParcelable(ARG_IMAGE_URL, bitmap)
            dialogFragment.arguments = bundle
            instance = dialogFragment
            instance?.show(context.supportFragmentManager, "LoadingDialogFragment")
        }
    }

}
