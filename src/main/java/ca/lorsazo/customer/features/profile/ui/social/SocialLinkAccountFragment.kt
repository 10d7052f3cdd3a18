/*
 * Connects the social account linking screen to its view model. It binds the layout, sends the
 * child password component's text and IME actions into the view model, and passes in the
 * SocialAccount from the navigation arguments. It then turns the view model's streams into alert
 * dialogs and navigation. Each subscription is collected in the disposables container that
 * ScreenFragment provides.
 */
package ca.lorsazo.customer.features.profile.ui.social

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.password.PasswordComponent
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.navigation.ActionReturn

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSocialLinkAccountBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialLinkAccountFragment :
    ScreenFragment(R.layout.fragment_social_link_account) {

    /**
     * startedForResult is given to the view model as an injection parameter when it is resolved.
     */
    override val vm: SocialLinkAccountViewModel by viewModel { parametersOf(startedForResult) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view that is already inflated instead of inflating a new one. The !! throws if
        // the view has no binding, and the binding component follows the view lifecycle rather
        // than the fragment's.
        val binding = DataBindingUtil.bind<FragmentSocialLinkAccountBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!
        binding.vm = vm
        setupNavigation(binding.toolbar)
        setScrollableWindow(true)
        // The cast throws if the passwordComponent container does not hold a PasswordComponent, so
        // the layout must host one as a child fragment.
        val passwordComponent = childFragmentManager.findFragmentById(R.id.passwordComponent) as PasswordComponent

        // Only the password string from each state emission reaches the view model.
        disposables += passwordComponent.state
            .map { it.password }
            .subscribe(vm.passwordState)

        disposables += passwordComponent.imeAction
            .subscribe(vm.imeActionPressed)

        // account is a required navigation argument, and it is pushed into the view model only
        // after the password streams are subscribed.
        val account: SocialAccount = SocialLinkAccountFragmentArgs.fromBundle(requireArguments()).account
        vm.accountChanged.accept(account)

        // Dialogs are shown through parentFragmentManager, so they are attached to this fragment's
        // host and not to its children.
        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(parentFragmentManager, getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title), getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message))
        }

        disposables += vm.showInvalidCredentialsDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.lf_login_failed),
                getString(R.string.lf_login_failed_desc)
            )
        }

        // Converts each view model destination into a navigation action. The when has no else
        // branch, so any new SocialLinkNavigation case needs a branch here before this code
        // compiles.
        disposables += vm.navigateTo.map {
            when (it) {
                is SocialLinkNavigation.Return -> ActionReturn
                is SocialLinkNavigation.AddressEntry -> SocialLinkAccountFragmentDirections.actionSocialLinkToAddressSelection()
                is SocialLinkNavigation.Restaurants -> SocialLinkAccountFragmentDirections.actionSocialLinkToHome()
            }
        }.subscribe {
            // Returning finishes this screen with its result instead of navigating
            if (it == ActionReturn) finishForResult() else navController.navigate(it)
        }
    }
}
