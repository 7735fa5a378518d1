/*
 * Shows the result of the real-person authentication flow, driven by a boolean "AuthResult"
 * fragment argument. Icon, headline, button label and the visibility of the success note each
 * switch between a success and a failure version. The button then either closes the whole hosting
 * activity after success, or navigates up in the nav graph so the user can try again.
 */
package com.wq.bdxq.home.realauth

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import app.binding.FragmentAuthCompleteBinding
import com.wq.bdxq.R

class CompleteFragment : Fragment() {

    private lateinit var binding: FragmentAuthCompleteBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthCompleteBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // requireArguments throws if the fragment has no arguments at all, while a bundle lacking
        // the key reads as false and shows the failure layout.
        val authResult = requireArguments().getBoolean("AuthResult", false)

        binding.authResultIcon.setImageResource(
            if (authResult) {
                R.mipmap.ic_auth_success
            } else {
                R.mipmap.ic_auth_fail
            }
        )

        binding.authResultText.text = if (authResult) {
            "恭喜认证成功!"
        } else {
            "认证失败"
        }

        binding.authCompleteBtn.text = if (authResult) {
            "认证成功"
        } else {
            "重新认证"
        }

        binding.authSuccessText.visibility = if (authResult) View.VISIBLE else View.GONE

        binding.authCompleteBtn.setOnClickListener {
            // authResult is captured once at view creation, so the click action always matches the
            // version of the screen being shown.
            if (authResult) {
                requireActivity().finish()
            } else {
                NavHostFragment.findNavController(this).navigateUp()
            }
        }
    }
}
