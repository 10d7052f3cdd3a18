/*
 * Shows the vote-for-my-area screen bound to its view model, and opens an alert dialog each time
 * the view model emits a success message; that subscription is held in the inherited disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.view.VoteForMyAreaViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentVoteForMyAreaBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class VoteForMyAreaFragment : DisposableFragment() {

    private val vm: VoteForMyAreaViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentVoteForMyAreaBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_vote_for_my_area,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        // Each emission is a pair whose first and second values are passed in that order to
        // AlertDialogFragment.create, along with the fragment manager.
        disposables += vm.showSuccessMessage.subscribe {
            AlertDialogFragment.create(fragmentManager!!, it.first, it.second)
        }

        return binding.root
    }
}
