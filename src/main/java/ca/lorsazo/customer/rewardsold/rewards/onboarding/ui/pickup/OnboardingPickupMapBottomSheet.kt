/*
 * Shows the pickup map onboarding as a bottom sheet dialog with one primary Compose button.
 * Tapping the button reports the click to the analytics delegate, records through the view model
 * that the onboarding was shown, and navigates up. Koin supplies the view model and the analytics
 * delegate. The layout comes from a lazily created view binding.
 */
package ca.lorsazo.customer.rewardsold.rewards.onboarding.ui.pickup

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import ca.lorsazo.customer.concrete.rewards.R as RewardsR
import ca.lorsazo.customer.concrete.rewards.databinding.BottomSheetOnboardingPickupMapBinding
import ca.lorsazo.customer.core_android.binding.viewBindingFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.rewardsold.rewards.onboarding.delegates.IOnboardingPickupMapAnalyticsDelegate
import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.pie.compose.buttons.ComposePieButton
import ca.lorsazo.customer.uikit.pie.compose.buttons.PIEButtonType
import ca.lorsazo.customer.uikit.pie.compose.buttons.PieButtonAttributes

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.privomex.pie.theme.JetTheme

import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel

class OnboardingPickupMapBottomSheet : BottomSheetDialogFragment() {

    /**
     * This inflates with the fragment's own layoutInflater, not the inflater passed to
     * onCreateView, which only returns this binding's root.
     */
    private val binding by viewBindingFragment {
        BottomSheetOnboardingPickupMapBinding.inflate(layoutInflater)
    }

    private val vm: OnboardingPickupMapViewModel by viewModel()
    private val analyticsDelegate by inject<IOnboardingPickupMapAnalyticsDelegate>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setStyle has to run before the dialog is built, so it belongs in onCreate rather than in
        // a later callback.
        setStyle(STYLE_NORMAL, R.style.DialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? = binding.root

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        // This runs on every dismissal, such as a back press or swipe, so the onboarding is
        // recorded even when the button is never tapped.
        vm.saveOnboardingPickupMapDisplayed()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setScrollableWindow(true)
        hideKeyboard()

        // The button is Compose content placed inside a view from the binding, and JetTheme gives
        // it its styling.
        binding.viewOnboardingContinueBtn.setContent {
            JetTheme {
                ComposePieButton(
                    type = PIEButtonType.PRIMARY,
                    text = getString(RewardsR.string.rewards_ok_got_it),
                    onClickParams = {
                        analyticsDelegate.onDoneButtonClicked()
                        vm.saveOnboardingPickupMapDisplayed()
                        navController.navigateUp()
                    },
                    attributes = PieButtonAttributes.Medium
                )
            }
        }
    }
}
