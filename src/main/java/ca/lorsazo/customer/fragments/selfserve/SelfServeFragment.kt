/*
 * Shows the self-serve entry screen and sends the customer either to help chat or to choosing an
 * order. A view model with no parameters is bound to the layout, and each event from its
 * navigation stream picks the next destination. The subscription is kept in the inherited
 * disposables.
 */
package ca.lorsazo.customer.fragments.selfserve

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import arrow.core.toOption

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.ScreenFragment
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.SelfServeNavigation
import ca.lorsazo.customer.view.SelfServeViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSelfServeBinding
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class SelfServeFragment : ScreenFragment() {
    /**
     * Koin supplies this view model with no parameters, since the screen starts without arguments.
     */
    override val vm: SelfServeViewModel by viewModel()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The view's lifecycle, not the fragment's, is passed to the binding component so that
        // bindings end with the view.
        val lifecycle = viewLifecycleOwner.lifecycle

        val binding: FragmentSelfServeBinding = DataBindingUtil.inflate<FragmentSelfServeBinding>(
            layoutInflater,
            R.layout.fragment_self_serve,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        // The layout reads its state and sends its clicks through this view model.
        binding.vm = vm

        setupNavigation(binding.toolbar)

        // The help branch always opens chat with the generic issue type and a review prompt, and
        // gives no order number. The order-selection branch forwards the chosen issue type so
        // later screens know the kind of problem. Both branches call navController.navigate
        // directly.
        disposables += vm.navigateTo
            .subscribe {
                when (it) {
                    is SelfServeNavigation.Help -> navController.navigate(
                        SelfServeFragmentDirections
                            .actionSelfServeToHelpFragment(
                                HelpParams(
                                    issueType = HelpChatIssueType.GENERIC.toOption(),
                                    showReview = true
                                )
                            )
                    )
                    is SelfServeNavigation.OrderSelection -> navController.navigate(
                        SelfServeFragmentDirections
                            .actionSelfServeToOrderSelection(it.orderIssueType)
                    )
                }
            }

        return binding.root
    }
}
