/*
 * Shows the email sign-up screen and connects its input fields to the view model in both
 * directions. onCreateView inflates and binds the layout, then calls setupComponents, which finds
 * five child input components by id and feeds their state, focus and keyboard-action streams into
 * the view model. The view model sends back error-dialog triggers, an error text for the
 * confirmation field and navigation targets, which the fragment turns into dialogs, a result
 * return or a screen change. Every subscription goes into the inherited disposables container.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment

import arrow.core.Either
import ca.lorsazo.customer.components.ImeAction
import ca.lorsazo.customer.components.email.EmailComponent
import ca.lorsazo.customer.components.name.NameComponent
import ca.lorsazo.customer.components.password.PasswordComponent
import ca.lorsazo.customer.components.phone.PhoneComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailFragmentDirections
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailNavigation
import ca.lorsazo.customer.features.authentication.ui.signupemail.SignUpWithEmailViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSignupWithEmailBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SignUpWithEmailFragment : ScreenFragment(R.layout.fragment_signup_with_email) {

    /**
     * Read from the navigation arguments; only isCheckout is used, as the view model's second
     * parameter.
     */
    private val signUpArgs: SignUpWithEmailFragmentArgs by navArgs()
    /**
     * Koin builds the view model with startedForResult and isCheckout in that order, so the view
     * model's parameters must accept them in the same order.
     */
    override val vm: SignUpWithEmailViewModel by viewModel {
        parametersOf(startedForResult, signUpArgs.isCheckout)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // The data-binding component gets the view's lifecycle rather than the fragment's, so
        // whatever it holds follows the lifetime of this view.
        val binding: FragmentSignupWithEmailBinding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_signup_with_email,
                container,
                false,
                DataBindingComponentImpl(lifecycle = viewLifecycleOwner.lifecycle)
            )
        // Gives the layout's binding expressions access to the view model.
        binding.vm = vm
        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // Runs after inflation so the child components declared in the layout can be found by id.
        setupComponents()

        // Each dialog stream shows an alert on the parent fragment manager with its own title and
        // message, once per emitted item.
        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.default_alert_no_internet_error_title),
                getString(R.string.default_alert_no_internet_error_message)
            )
        }

        disposables += vm.showEmailTakenErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.sign_up_error),
                getString(R.string.sign_up_error_email_taken)
            )
        }

        disposables += vm.showUnknownErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.sign_up_error),
                getString(R.string.aca_unknown_error_message)
            )
        }

        // Each navigation event leads to one of three outcomes: return a result to the caller, go
        // to the restaurants screen, or open address selection.
        disposables += vm.navigateTo
            .subscribe {
                when (it) {
                    is SignUpWithEmailNavigation.Return -> finishForResult()
                    is SignUpWithEmailNavigation.Restaurants -> redirectToRestaurants()
                    is SignUpWithEmailNavigation.AddressEntry -> navController.navigate(
                        SignUpWithEmailFragmentDirections.actionSignUpWithEmailToAddressSelection()
                    )
                }
            }

        return binding.root
    }

    private fun setupComponents() {
        // Each cast throws if the id finds no fragment or a fragment of another type.
        val nameComponent = childFragmentManager.findFragmentById(R.id.nameComponent) as NameComponent
        val phoneComponent = childFragmentManager.findFragmentById(R.id.phoneComponent) as PhoneComponent
        val emailComponent = childFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent
        val passwordComponent =
            childFragmentManager.findFragmentById(R.id.passwordComponent1) as PasswordComponent
        val passwordConfirmationComponent =
            childFragmentManager.findFragmentById(R.id.passwordComponent2) as PasswordComponent

        // Name, phone and email states go to the view model unchanged.
        disposables += nameComponent.state.subscribe(vm.nameStateChanged)
        disposables += phoneComponent.state.subscribe(vm.phoneStateChanged)
        disposables += emailComponent.state.subscribe(vm.emailStateChanged)
        // The password must meet the rules; its confirmation only has to be filled in.
        disposables += passwordComponent.state
            .map { if (it.validationFullFilled) Either.Right(it.password) else Either.Left(getString(R.string.password_required)) }
            .subscribe(vm.passwordStateChanged)
        // For example, a confirmation whose state has allowLogin set passes as Right(password)
        // even if it fails validationFullFilled; otherwise Left carries the password-required
        // text.
        disposables += passwordConfirmationComponent.state
            .map { if (it.allowLogin) Either.Right(it.password) else Either.Left(getString(R.string.password_required)) }
            .subscribe(vm.confirmPasswordStateChanged)

        // The component's action is converted to the shared ImeAction enum by name, so valueOf
        // throws if that enum has no constant with the same name.
        disposables += passwordConfirmationComponent.imeAction.map { ImeAction.valueOf(it.name) }.subscribe(vm.imeActionPressed)
        // Errors from the view model show on the confirmation field, not the first password field.
        disposables += vm.confirmPasswordError.subscribe(passwordConfirmationComponent.errorTextChanged)

        // Focus changes from each field go to the view model's matching input.
        disposables += nameComponent.focus.subscribe(vm.nameFieldFocusChanged)
        disposables += phoneComponent.focus.subscribe(vm.phoneFieldFocusChanged)
        disposables += emailComponent.focus.subscribe(vm.emailFieldFocusChanged)
        disposables += passwordComponent.focus.subscribe(vm.passwordFieldFocusChanged)
        disposables += passwordConfirmationComponent.focus.subscribe(vm.passwordConfirmationFieldFocusChanged)
    }

}
