/*
 * Shows the onboarding pickup map as a bottom sheet dialog built from a data-bound layout that
 * gets this screen's view model. Its navigation stream is handled so that GoBack navigates up.
 * Dismissals reported by the base sheet's bottomSheetVM are forwarded into the view model. The
 * overridden view and size getters give the base class the root view, the collapsed height and the
 * floating button. Each subscription is added to the inherited disposables.
 */
package ca.lorsazo.customer.fragments.onboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.fragments.navigation.DisposableBottomSheetDialogFragment
import ca.lorsazo.customer.view.onboarding.OnboardingPickupMapViewModel
import ca.lorsazo.customer.view.onboarding.OnboardingPickupMapViewModelNavigation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOnboardingPickupMapBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingPickupMapFragment : DisposableBottomSheetDialogFragment() {
    private lateinit var binding: FragmentOnboardingPickupMapBinding
    private val vm: OnboardingPickupMapViewModel by viewModel()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The binding component gets the view lifecycle, not the fragment's, so anything it ties
        // to a lifecycle ends with this view.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_onboarding_pickup_map, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm
        setScrollableWindow(true)

        hideKeyboard()

        // The when covers GoBack, the only navigation case handled here.
        disposables += vm.navigateTo.subscribe {
            when (it) {
                is OnboardingPickupMapViewModelNavigation.GoBack -> navController.navigateUp()
            }
        }

        // The view model's dialogDismissed consumer receives the base sheet's dismissal events
        // directly, so it can react when the sheet closes.
        disposables += bottomSheetVM.dialogDismissed.subscribe(vm.dialogDismissed)

        return binding.root
    }

    override val rootView: View
        get() = binding.root

    /**
     * The collapsed height is the whole root's current height, read when the base class asks for
     * it; before the first layout pass it is 0.
     */
    override val collapsedHeight: Int
        get() = rootView.height

    override val floatingBottomView: Option<View>
        get() = binding.backgroundButton.toOption()

    /**
     * The offset is the background button's measured height, so it is also 0 until layout.
     */
    override val floatingBottomOffset: Int
        get() = binding.backgroundButton.height
}
