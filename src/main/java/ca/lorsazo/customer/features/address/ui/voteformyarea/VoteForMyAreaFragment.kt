/*
 * Binds the vote-for-my-area layout to a view model supplied by Koin and shows a dialog whenever
 * that view model emits a pair of strings.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentVoteForMyAreaBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoteForMyAreaFragment: DisposableFragment(R.layout.fragment_vote_for_my_area) {

    private val vm: VoteForMyAreaViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = DataBindingUtil.bind<FragmentVoteForMyAreaBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        // Subscribes on every view creation and adds the subscription to disposables. Each emitted
        // pair's first and second strings, together with the fragment manager, go to
        // AlertDialogFragment.create.
        disposables += vm.showSuccessMessage.subscribe { AlertDialogFragment.create(fragmentManager, it.first, it.second)  }
    }
}
