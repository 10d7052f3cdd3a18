/*
 * Builds the login screen and connects it to LoginViewModel through Rx subscriptions. The email
 * and password child components push their state and IME action into the view model, and the view
 * model's streams open error dialogs and drive navigation. Each subscription is added to the
 * inherited disposables collection. The checkout flag from the navigation arguments is passed to
 * the view model last, once every stream is connected.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.components.EmailComponent
import ca.lorsazo.customer.components.PasswordComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.fragments.navigation.ActionReturn
import ca.lorsazo.customer.fragments.navigation.ActionToRestaurants
import ca.lorsazo.customer.view.LoginViewModel
import ca.lorsazo.customer.view.LoginViewNavigation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentLoginBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : ScreenFragment() {

    private val args: LoginFragmentArgs by navArgs()

    /**
     * Koin passes the inherited startedForResult value to the view model as a parameter when it is
     * first created.
     */
    override val vm: LoginViewModel by viewModel { parametersOf(startedForResult) }

    override fun onCreateView(inflater: LayoutInflater, root: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflates with a DataBindingComponentImpl tied to the view lifecycle, and sets the
        // binding's vm so layout expressions read this fragment's view model.
        val binding = DataBindingUtil.inflate<FragmentLoginBinding>(
            layoutInflater, R.layout.fragment_login, root, false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        ).apply { vm = this@LoginFragment.vm }
        val toolbar = binding.toolbar
        setupNavigation(toolbar)
        setScrollableWindow(true)
        // Both casts assume the layout hosts these child fragments under these ids; a missing or
        // differently typed fragment makes the cast throw here.
        val emailComponent = childFragmentManager.findFragmentById(R.id.loginEmailComponent) as EmailComponent
        val passwordComponent = childFragmentManager.findFragmentById(R.id.loginPasswordComponent) as PasswordComponent

        // The view model's emailState acts as the subscriber, so each state the component emits
        // goes straight into it; the password state and IME action below work the same way.
        val emailDisposable = emailComponent.state.subscribe(vm.emailState)
        disposables.add(emailDisposable)

        val passwordDisposable = passwordComponent.state.subscribe(vm.passwordState)
        disposables.add(passwordDisposable)

        val disposableImePressed = passwordComponent.imeAction.subscribe(vm.imeActionPressed)
        disposables.add(disposableImePressed)

        // Both dialogs use fixed string resources; the value the stream emits is ignored.
        val disposableShowConnectionErrorDialog = vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.default_alert_no_internet_error_title),
                getString(R.string.default_alert_no_internet_error_message)
            )
        }
        disposables.add(disposableShowConnectionErrorDialog)

        val disposableInvalidCredentialsDialog = vm.showInvalidCredentialsDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.lf_login_failed),
                getString(R.string.lf_login_failed_desc)
            )
        }
        disposables.add(disposableInvalidCredentialsDialog)

        val disposableNavigation = vm.navigateTo
            .map {
                when(it) {
                    is LoginViewNavigation.Return -> ActionReturn
                    is LoginViewNavigation.ForgotPassword -> LoginFragmentDirections.actionLoginToForgotPassword()
                    is LoginViewNavigation.AddressEntry -> LoginFragmentDirections.actionLoginToAddressSelection()
                    is LoginViewNavigation.Restaurants -> ActionToRestaurants
                }
            }
            .subscribe {
                // The marker objects are matched first, and they finish with a result or redirect
                // to the restaurants screen. Every other value falls to else and is handed to
                // navController.navigate.
                when(it) {
                    is ActionReturn -> finishForResult()
                    is ActionToRestaurants -> redirectToRestaurants()
                    else -> navController.navigate(it)
                }
            }
        disposables.add(disposableNavigation)

        // This pushes the isCheckout navigation argument into the view model each time the view is
        // created.
        vm.isCheckout.accept(args.isCheckout)

        return binding.root
    }
}
