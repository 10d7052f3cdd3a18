/*
 * Shows the onboarding rewards dialog and passes its two button taps to the view model as Unit
 * events. The view model gets the notification id from the navigation arguments. It answers on its
 * navigateTo stream. The fragment turns each value into either navigation to the profile screen or
 * dismissal of the dialog.
 */
package ca.lorsazo.customer.features.profile.ui.rewards.onboarding

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.bottomsheet.DisposableDialogFragment
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.helpers.views.DebounceOnClickListener
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.shim.profile.ProfileParams
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentOnboardingRewardsBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class OnboardingRewardsFragment : DisposableDialogFragment() {

    private val args: OnboardingRewardsFragmentArgs by navArgs()
    /**
     * Koin creates this lazily on first access, so the navigation arguments must be readable by
     * then to supply notificationId.
     */
    internal val vm: OnboardingRewardsViewModel by viewModel {
        parametersOf(args.notificationId)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding: FragmentOnboardingRewardsBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_onboarding_rewards,
            container,
            false,
            DataBindingComponentImpl(lifecycle)
        )

        // A tap only pushes Unit into the view model, and any resulting screen change comes back
        // through navigateTo.
        binding.buttonAction.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.actionClicked.accept(Unit)
            }
        })

        binding.buttonDismiss.setOnClickListener(object : DebounceOnClickListener(300L) {
            override fun doClick(view: View) {
                vm.dismissClicked.accept(Unit)
            }
        })

        // GoBack uses dismissAllowingStateLoss so the dismissal does not throw when the fragment's
        // state has already been saved.
        disposables += vm.navigateTo.subscribe {
            Do.exhaustive(
                when (it) {
                    is OnboardingRewardsNavigation.Profile -> safeNavigate(
                        OnboardingRewardsFragmentDirections.onboardingRewardsToProfile(
                            ProfileParams(ProfileFragmentDestination.ONBOARDING_REWARDS)
                        )
                    )
                    is OnboardingRewardsNavigation.GoBack -> dismissAllowingStateLoss()
                }
            )
        }

        // Back presses and outside taps cannot close the dialog, so leaving goes through the view
        // model's events.
        isCancelable = false

        // Removing the title and making the window transparent leaves only the inflated layout
        // visible.
        dialog?.window?.requestFeature(Window.FEATURE_NO_TITLE)
        dialog?.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        return binding.root
    }
}
