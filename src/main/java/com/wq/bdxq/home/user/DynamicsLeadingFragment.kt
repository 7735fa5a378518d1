/*
 * Shows a bottom-anchored dialog with one button that opens DynamicsPublishActivity.
 * onCreateDialog builds the window with the BottomDialog style, a transparent background and
 * bottom gravity. onCreateView inflates the layout and hooks the button to onPublishClick.
 * newInstance stores two strings in the arguments, and onCreate reads them back into param1 and
 * param2.
 */
package com.wq.bdxq.home.user

import android.app.Dialog
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.fragment.app.DialogFragment

import app.binding.DynamicsLeadingBinding

import com.wq.bdxq.R
import com.wq.bdxq.dynamics.DynamicsPublishActivity

import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch

class DynamicsLeadingFragment : DialogFragment() {
    private lateinit var binding: DynamicsLeadingBinding
    private fun onPublishClick(v: View) {
        // Launched in GlobalScope, so the coroutine is not tied to this fragment's lifecycle.
        GlobalScope.launch {
            startActivity(Intent(activity, DynamicsPublishActivity::class.java))
        }
    }

    // TODO: Rename and change types of parameters
    private var param1: String? = null
    private var param2: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no arguments both fields stay null.
        arguments?.let {
            param1 = it.getString("param1")
            param2 = it.getString("param2")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext(), R.style.BottomDialog)
        // Tapping outside the dialog cancels it.
        dialog.setCanceledOnTouchOutside(true)
        dialog.window
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        // Reads the window's attributes, sets gravity to BOTTOM and assigns them back so the
        // dialog sits at the bottom edge of the screen.
        dialog.window?.let { window ->
            val attributes = dialog.window?.attributes
            attributes?.gravity = Gravity.BOTTOM
            window.attributes = attributes
        }
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_dynamics_leading, container, false)
        // If dynamics_btn is absent from the inflated layout, the non-null assertion throws.
        val btn = view.findViewById<LinearLayout>(R.id.dynamics_btn)!!
        btn.setOnClickListener(this@DynamicsLeadingFragment::onPublishClick)
        return view
    }

    companion object {
        /**
         * Use this factory method to create a new instance of
         * this fragment using the provided parameters.
         *
         * @param param1 Parameter 1.
         * @param param2 Parameter 2.
         * @return A new instance of fragment DynamicsLeadingFragment.
         */
        @JvmStatic
        fun newInstance(param1: String, param2: String) =
            DynamicsLeadingFragment().apply {
                // These keys must match the ones read in onCreate.
                arguments = Bundle().apply {
                    putString("param1", param1)
                    putString("param2", param2)
                }
            }
    }
}
