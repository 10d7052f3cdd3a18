/*
 * Shows the onboarding pickup map as a bottom sheet. onCreateView inflates the data-bound layout
 * and hands it the injected view model. It then wires the view model's navigation stream and the
 * sheet's dismissal events through disposables held by the base class. The overrides give the base
 * sheet its root view, collapsed height and floating bottom button.
 */
package ca.lorsazo.customer.features.onboarding.ui.pickup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.base.bottomsheet.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.hideKeyboard

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOnboardingPickupMapBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingPickupMapFragment : DisposableBottomSheetDialogFragment() {

    /**
     * Assigned only in onCreateView, and the overrides below read it, so they must not run before
     * the view exists.
     */
    private lateinit var binding: FragmentOnboardingPickupMapBinding

    private val vm: OnboardingPickupMapViewModel by viewModel()

    /**
     * The collapsed height is the full root height, so the collapsed sheet shows the whole layout.
     */
    override fun getCollapsedHeight(): Int {
        return getRootView().height
    }

    override fun getRootView(): View {
        return binding.root
    }

    override fun getFloatingBottomView(): Option<View> {
        return binding.backgroundButton.toOption()
    }

    override fun getFloatingBottomOffset(): Int {
        return binding.backgroundButton.height
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // Inflates with the fragment's own layoutInflater, not the inflater parameter, and passes
        // a binding component tied to the fragment lifecycle.
        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_onboarding_pickup_map,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        binding.vm = vm

        setScrollableWindow(true)
        hideKeyboard()

        // Only GoBack is handled, and it pops the navigation back stack.
        disposables += vm.navigateTo.subscribe {

            when (it) {
                is OnboardingPickupMapViewModelNavigation.GoBack -> navController.navigateUp()
            }
        }

        // Forward bottom sheet dismissals to the view model
        disposables += bottomSheetVM.dialogDismissed.subscribe(vm.dialogDismissed)

        return binding.root
    }
}
