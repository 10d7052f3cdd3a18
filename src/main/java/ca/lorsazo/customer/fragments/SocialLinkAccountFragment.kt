/*
 * Runs a screen that collects a password for an account taken from the navigation arguments, then
 * reacts to what the view model reports. The layout is bound to the view model, and the embedded
 * password component's state and keyboard-action streams are forwarded into it. The view model's
 * outputs come back as streams: two of them each show an alert dialog, and one picks either a
 * return with a result or a navigation action. Every subscription goes into the inherited
 * disposables, and all of this wiring is redone each time the view is created.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import ca.lorsazo.customer.components.PasswordComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.navigation.ActionReturn
import ca.lorsazo.customer.view.SocialLinkAccountViewModel
import ca.lorsazo.customer.view.SocialLinkNavigation

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSocialLinkAccountBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialLinkAccountFragment : ScreenFragment() {
    /**
     * Koin builds the view model with the base class's startedForResult value as its parameter.
     */
    override val vm: SocialLinkAccountViewModel by viewModel { parametersOf(startedForResult) }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding component is given the view's lifecycle rather than the fragment's, so it is
        // tied to this view instance.
        val binding = DataBindingUtil.inflate<FragmentSocialLinkAccountBinding>(
            layoutInflater,
            R.layout.fragment_social_link_account,
            root,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )

        binding.vm = vm

        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // The cast throws if the container holds no fragment or one of another type, so the layout
        // must embed a PasswordComponent under this id.
        val passwordComponent =
            childFragmentManager.findFragmentById(R.id.passwordComponent) as PasswordComponent

        // Each emission is pushed straight into the view model's consumer, with no buffering in
        // the fragment.
        disposables += passwordComponent.state.subscribe(vm.passwordState)
        disposables += passwordComponent.imeAction.subscribe(vm.imeActionPressed)

        // The !! throws when the fragment was opened without an arguments bundle, and the account
        // is sent only after the component streams are connected.
        vm.accountChanged.accept(SocialLinkAccountFragmentArgs.fromBundle(arguments!!).account)

        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.default_alert_no_internet_error_title),
                getString(R.string.default_alert_no_internet_error_message)
            )
        }

        disposables += vm.showInvalidCredentialsDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.lf_login_failed),
                getString(R.string.lf_login_failed_desc)
            )
        }

        // ActionReturn finishes this screen with a result instead of navigating
        disposables += vm.navigateTo.map { destination ->
            when (destination) {
                is SocialLinkNavigation.Return -> ActionReturn
                is SocialLinkNavigation.AddressEntry -> SocialLinkAccountFragmentDirections.actionSocialLinkToAddressSelection()
                is SocialLinkNavigation.Restaurants -> SocialLinkAccountFragmentDirections.actionSocialLinkToHome()
            }
        }.subscribe { if (it == ActionReturn) finishForResult() else navController.navigate(it) }

        return binding.root
    }
}
