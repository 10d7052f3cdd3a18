/*
 * Shows the confirmation screen after a missing-items request is sent. It binds the layout to the
 * view model, sets the toolbar title, and listens to the view model's navigation stream to send
 * the user back home.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.view.selfserve.MissingItemsRequestSentNavigation
import ca.lorsazo.customer.view.selfserve.MissingItemsRequestSentViewModel
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentMissingItemsRequestSentBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class MissingItemsRequestSentFragment : ScreenFragment() {

    override val vm: MissingItemsRequestSentViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        val binding: FragmentMissingItemsRequestSentBinding = DataBindingUtil.inflate(
            layoutInflater, R.layout.fragment_missing_items_request_sent, container, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm
        binding.toolbar.title = getString(R.string.mirs_request_sent)

        disposables += vm.navigateTo.subscribe {
            when (it) {
                // With inclusive false, popBackStack removes every destination above homeFragment
                // but keeps homeFragment, so the request flow screens are cleared and home is
                // shown.
                MissingItemsRequestSentNavigation.FinishSubmission -> navController.popBackStack(R.id.homeFragment, false)
            }
        }

        return binding.root
    }


}
