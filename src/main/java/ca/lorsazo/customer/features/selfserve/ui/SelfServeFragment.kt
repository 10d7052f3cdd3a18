/*
 * Runs the self-serve screen. It binds the inflated layout to a view model built from the help
 * params passed in the navigation arguments, and it sets up the toolbar navigation. It then turns
 * each navigation event from the view model into a move to the help screen or the order-selection
 * screen.
 */
package ca.lorsazo.customer.features.selfserve.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSelfServeBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SelfServeFragment : ScreenFragment(R.layout.fragment_self_serve) {

    /**
     * Both delegates are lazy, so args is read only when vm is first accessed, and by then the
     * fragment's arguments are available.
     */
    override val vm: SelfServeViewModel by viewModel { parametersOf(args.helpParams) }
    private val args: SelfServeFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds to the view that ScreenFragment already inflated from fragment_self_serve rather
        // than inflating a new one. The !! makes a null binding fail right here instead of at
        // later property access.
        val binding = DataBindingUtil.bind<FragmentSelfServeBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        val toolbar = binding.toolbar
        setupNavigation(toolbar)

        // The subscription is kept in disposables so its lifetime follows that container. The when
        // covers both sealed subclasses, and each event passes its payload straight into the
        // generated direction.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is SelfServeNavigation.Help -> safeNavigate(
                    SelfServeFragmentDirections.actionSelfServeToHelpFragment(
                        it.helpParams
                    )
                )
                is SelfServeNavigation.OrderSelection -> safeNavigate(
                    SelfServeFragmentDirections.actionSelfServeToOrderSelection(it.orderIssueType)
                )
            }
        }
    }
}
