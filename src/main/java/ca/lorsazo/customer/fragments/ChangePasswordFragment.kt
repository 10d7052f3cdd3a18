/*
 * Lets the user change their password by connecting three child password components to a view
 * model and reacting to its outputs. Each component's state stream feeds a matching view model
 * input, and the confirm component's IME action is forwarded too. The view model's
 * confirm-password error is pushed back to that component. View model events then drive
 * navigation, either back or to forgot password, and three alert dialogs. Every subscription is
 * added to the inherited disposables.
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
import ca.lorsazo.customer.view.ChangePasswordViewModel
import ca.lorsazo.customer.view.ChangePasswordViewNavigation

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentChangePasswordBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.getViewModel

class ChangePasswordFragment : ScreenFragment() {

    /**
     * Resolved through Koin on first access, which is the binding assignment below.
     */
    override val vm by lazy {
        getViewModel<ChangePasswordViewModel>()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = DataBindingUtil.inflate<FragmentChangePasswordBinding>(
                layoutInflater, R.layout.fragment_change_password,
                container, false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply {
            vm = this@ChangePasswordFragment.vm
            setupNavigation(toolbar)
            setScrollableWindow(true)

            // A missing child fragment throws TypeCastException with the given message, while a
            // fragment of another type makes the cast throw ClassCastException instead.
            val currentPasswordComponent = (childFragmentManager.findFragmentById(R.id.currentPasswordComponent)
                    ?: throw TypeCastException("null cannot be cast to non-null type ca.lorsazo.customer.components.PasswordComponent")) as PasswordComponent
            val newPasswordComponent = (childFragmentManager.findFragmentById(R.id.newPasswordComponent)
                    ?: throw TypeCastException("null cannot be cast to non-null type ca.lorsazo.customer.components.PasswordComponent")) as PasswordComponent
            var confirmPasswordComponent = (childFragmentManager.findFragmentById(R.id.confirmPasswordComponent)
                    ?: throw TypeCastException("null cannot be cast to non-null type ca.lorsazo.customer.components.PasswordComponent")) as PasswordComponent

            // Only the new password component is switched to strict validation here; the current
            // and confirm components are left as they are.
            newPasswordComponent.strictValidation.accept(true)

            // The view model inputs are passed as consumers, so each state value is pushed
            // straight into them with no mapping.
            disposables += currentPasswordComponent.state.subscribe(this@ChangePasswordFragment.vm.previousPasswordState)
            disposables += newPasswordComponent.state.subscribe(this@ChangePasswordFragment.vm.newPasswordState)
            disposables += confirmPasswordComponent.state.subscribe(this@ChangePasswordFragment.vm.confirmPasswordState)
            disposables += confirmPasswordComponent.imeAction.subscribe(this@ChangePasswordFragment.vm.imeActionPressed)
            // Data flows the other way here: the view model decides the confirm-field error text
            // and the component shows it.
            disposables += this@ChangePasswordFragment.vm.confirmPasswordError.subscribe(confirmPasswordComponent.errorTextChanged)

            // GoBack pops this screen with navigateUp, and ForgotPassword follows the generated
            // navigation action to the forgot-password screen.
            disposables += this@ChangePasswordFragment.vm.navigateTo.subscribe {
                when (it) {
                    is ChangePasswordViewNavigation.GoBack -> navController.navigateUp()
                    is ChangePasswordViewNavigation.ForgotPassword -> {
                        navController.navigate(ChangePasswordFragmentDirections.actionChangePasswordToForgotPassword())
                    }
                }
            }

            // The emitted value is ignored; each emission opens a new alert through the parent
            // fragment manager with the no-internet title and message.
            disposables += this@ChangePasswordFragment.vm.showConnectionErrorDialog.subscribe {
                AlertDialogFragment.create(parentFragmentManager, getString(R.string.default_alert_no_internet_error_title),
                        getString(R.string.default_alert_no_internet_error_message))
            }

            disposables += this@ChangePasswordFragment.vm.showIncorrectPasswordDialog.subscribe {
                AlertDialogFragment.create(parentFragmentManager, getString(R.string.acp_incorrect_password_title),
                        getString(R.string.acp_incorrect_password_message))
            }

            // Pairs the unknown-error title with the already-used password message.
            disposables += this@ChangePasswordFragment.vm.showPasswordAlreadyUsedErrorDialog.subscribe {
                AlertDialogFragment.create(parentFragmentManager, getString(R.string.fsla_unknown_error_title),
                        getString(R.string.vyah_change_password_already_used_error))
            }
        }

        return binding.root
    }
}
