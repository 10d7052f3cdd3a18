/*
 * Hosts the forgot-password screen: binds the layout to its view model, links the embedded email
 * component both ways, and turns view-model events into dialogs and navigation. Email state flows
 * from the component into the view model, while the view model's text and enabled streams flow
 * back into the component. A navigation event either opens a custom dialog built from the event's
 * title, message and button text, or navigates up. Any result from that dialog is reported back as
 * an OK click, and every subscription is added to the inherited disposables.
 */
package ca.lorsazo.customer.features.authentication.ui.forgotpassword

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.email.EmailComponent
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.kotlin.Do
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentForgotPasswordBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import com.lorretor.lorsazo_android.fragments.CustomDialog
import com.lorretor.lorsazo_android.fragments.CustomDialogParams
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import ca.lorsazo.customer.uikit.R as UiKitR

class ForgotPasswordFragment : ScreenFragment(R.layout.fragment_forgot_password) {

    override val vm: ForgotPasswordViewModel by viewModel()

    private val args: ForgotPasswordFragmentArgs by navArgs()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The binding component is tied to the view lifecycle, and the non-null assertion makes a
        // failed bind crash here instead of at first use.
        val binding = DataBindingUtil.bind<FragmentForgotPasswordBinding>(
            requireView(), DataBindingComponentImpl(
                viewLifecycleOwner.lifecycle
            )
        )!!

        binding.apply {
            vm = this@ForgotPasswordFragment.vm
        }

        setupNavigation(binding.toolbar, title = args.toolbarTitle)

        val emailComponent = childFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent
        // The component is told its view exists before any prefilled text is pushed into it.
        emailComponent.onCreateView.accept(Unit)
        // A null or empty prefilled email pushes nothing.
        if (args.preFilledEmail.orEmpty().isNotEmpty()) {
            emailComponent.textChanged.accept(args.preFilledEmail.orEmpty())
        }

        disposables += emailComponent.state.subscribe(vm.emailState)

        disposables += vm.emailText.subscribe(emailComponent.textChanged)
        disposables += vm.emailEnabled.subscribe(emailComponent.enabledChanged)

        disposables += vm.showErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(UiKitR.string.default_alert_unknown_error_title),
                getString(UiKitR.string.default_alert_unknown_error_message)
            )
        }
        disposables += vm.showDisabledAccountErrorDialog.subscribe {
            // The toolbar title is lowercased into the format argument, so a title of "Reset
            // Password" is passed as "reset password".
            showMessageDialog(getString(R.string.unable_to, args.toolbarTitle.lowercase()),
                    getString(R.string.the_account_you_are_trying_to_access_has_been_deactivated))
        }

        disposables += vm.navigateTo.subscribe { navigation ->
            Do exhaustive when (navigation) {
                is ForgotPasswordViewNavigation.SuccessDialog -> {
                    safeNavigate(
                            ForgotPasswordFragmentDirections.forgotPasswordToCustomDialog(
                                    CustomDialogParams(navigation.title, navigation.message, navigation.buttonText, true)
                            )
                    )
                }
                is ForgotPasswordViewNavigation.Back -> {
                    navController.navigateUp()
                }
            }
        }

        // Every emission of the shared dialog result, whatever its value, is forwarded as a single
        // OK click.
        disposables += CustomDialog.result.subscribe {
            vm.forgotPasswordOkClicked.accept(Unit)
        }
    }
}
