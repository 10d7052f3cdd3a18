/*
 * Binds the already-inflated vote layout to the injected view model and shows an alert dialog for
 * each string pair the view model's showSuccessMessage stream emits. The subscription is added to
 * the inherited disposables, and it only exists once the view has been created.
 */
package ca.lorsazo.customer.features.address.ui.voteformyarea.ui

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentVoteForMyAreaBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class VoteForMyAreaFragment :
    DisposableFragment(R.layout.fragment_vote_for_my_area) {

    private val vm: VoteForMyAreaViewModel by viewModel()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view inflated from the constructor's layout instead of inflating it again, and
        // ties the binding component to the view lifecycle. The !! assumes bind returns a binding
        // for this layout.
        val binding: FragmentVoteForMyAreaBinding = DataBindingUtil.bind(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm

        // Emissions arrive on the scheduler given to the view model implementation, and each pair
        // becomes the dialog's two text arguments in order.
        disposables += vm.showSuccessMessage.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                it.first,
                it.second
            )
        }
    }
}
