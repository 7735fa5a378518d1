/*
 * First step of the authentication flow: the user picks images in a three-column grid, and the
 * next button is enabled only while one is selected. Selection changes from UploadImageAdapter are
 * pushed into AuthViewModel, which lives in the activity's store through the overridden
 * getViewModelStore. Later steps and UserAuthActivity therefore see the same selection. Picker
 * results arrive through onActivityResult and are handed to the adapter, which then reports the
 * new selection.
 */
package com.wq.bdxq.home.realauth

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.FragmentAuthUpdateBinding
import com.wq.bdxq.R
import com.wq.bdxq.data.remote.RemoteUploadImg
import com.wq.bdxq.home.adapters.UploadImageAdapter
import com.wq.bdxq.userdetails.GridSpacingDecoration
import com.wq.bdxq.utils.WebActivity

class UploadFragment : Fragment() {

    private val adapter = UploadImageAdapter(fragment = this)

    private lateinit var binding: FragmentAuthUpdateBinding
    private lateinit var realAuthViewMode: AuthViewModel

    // Share the view model with the hosting activity and its other fragments
    override fun getViewModelStore(): ViewModelStore {
        return requireActivity().viewModelStore
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Every result is forwarded unfiltered; matching on requestCode is left to the adapter.
        adapter.handlePickResult(requestCode, resultCode, data)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = FragmentAuthUpdateBinding.inflate(inflater, container, false)
        // Since getViewModelStore returns the activity's store, this lookup returns the instance
        // UserAuthActivity already created in onCreate rather than a fragment-scoped copy.
        realAuthViewMode = ViewModelProvider(this)[AuthViewModel::class.java]
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        realAuthViewMode.selectedImage().observe(viewLifecycleOwner) {
            // A null selection disables next, and because the LiveData keeps its value, returning
            // to this screen restores the button state.
            binding.next.isEnabled = (it != null)
        }
        binding.next.setOnClickListener {
            NavHostFragment.findNavController(this).navigate(R.id.action_nav_auth_update_to_nav_auth_video)
        }
        binding.pictureRule.setOnClickListener {
            WebActivity.start(requireActivity(), "图片审核规范", "http://app.example/user-picture-rule.html")
        }

        binding.recyclerView.adapter = adapter
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 3, GridLayoutManager.VERTICAL, false)
        binding.recyclerView.addItemDecoration(GridSpacingDecoration())

        adapter.listenerSelected = object : UploadImageAdapter.SelectionListener {
            override fun onSelectionChanged(selected: List<RemoteUploadImg>) {
                // Only the first selected image is kept: a selection of [a, b] stores a, and an
                // empty list stores null. postValue delivers on the main thread later, so the
                // button updates on the next loop pass.
                val showMax = selected.isNotEmpty()
                if (showMax) {
                    realAuthViewMode.selectedImage().postValue(selected[0])
                } else {
                    realAuthViewMode.selectedImage().postValue(null)
                }
            }
        }
        Log.d("Seven", "onViewCreated Upload")
    }
}
