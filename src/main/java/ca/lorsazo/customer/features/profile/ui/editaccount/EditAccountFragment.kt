/*
 * Lets the user edit their account details. It binds the inflated layout to a view model built
 * from the navigation arguments, then wires four child input components to that view model both
 * ways through Rx subscriptions. Each component's state stream feeds a view-model consumer, and
 * view-model streams push text or enabled flags back into the components. The view model also
 * drives the password section's animated visibility, back navigation and three error dialogs.
 * Every subscription is added to disposables, and the components must exist in the child fragment
 * manager by onViewCreated, since the casts throw otherwise.
 */
package ca.lorsazo.customer.features.profile.ui.editaccount

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet
import arrow.core.Either
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.email.EmailComponent
import ca.lorsazo.customer.components.name.NameComponent
import ca.lorsazo.customer.components.password.PasswordComponentFragment
import ca.lorsazo.customer.components.phone.PhoneComponent
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentEditAccountBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditAccountFragment : ScreenFragment(R.layout.fragment_edit_account) {

    /**
     * Created lazily from the params in the fragment arguments; requireArguments throws if the
     * fragment was opened without them.
     */
    override val vm: EditAccountViewModel by viewModel { parametersOf(EditAccountFragmentArgs.fromBundle(requireArguments()).params) }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the view the base class already inflated instead of inflating again; the non-null
        // assertion holds only while the layout is a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentEditAccountBinding>(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!

        binding.vm = vm

        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        val nameComponent = childFragmentManager.findFragmentById(R.id.nameComponent) as NameComponent
        val phoneComponent = childFragmentManager.findFragmentById(R.id.phoneComponent) as PhoneComponent
        val emailComponent = childFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent
        val passwordComponent = childFragmentManager.findFragmentById(R.id.passwordComponent) as PasswordComponentFragment

        // Each field is wired in a loop: component state goes to the view model, and view-model
        // text is sent back so the view model can fill the field.
        disposables += nameComponent.state.subscribe(vm.nameState)
        disposables += vm.nameText.subscribe(nameComponent.textChanged)

        disposables += phoneComponent.state.subscribe(vm.phoneState)
        disposables += vm.phoneText.subscribe(phoneComponent.textChanged)

        disposables += emailComponent.state.subscribe(vm.emailState)
        disposables += vm.emailText.subscribe(emailComponent.textChanged)
        disposables += vm.emailEnabled.subscribe(emailComponent.enabledChanged)

        // The password state becomes an Either before it reaches the view model: Right with the
        // password when login is allowed, otherwise Left with the localized "required" message.
        disposables += passwordComponent.state.map {
            if (it.allowLogin) Either.Right(it.password)
            else Either.Left(getString(R.string.password_required))
        }.subscribe(vm.passwordState)

        disposables += passwordComponent.imeAction.subscribe(vm.imeActionPressed)

        disposables += vm.passwordVisible.subscribe {
            binding.container.apply {
                passwordComponent.view?.visibility = if (it) View.VISIBLE else View.GONE

                // Showing runs the bounds change first and then the fade-in; hiding fades out
                // first and then collapses the bounds. Two sequential steps of AnimDuration make
                // each change last 400 ms.
                val transition = if (it) {
                    TransitionSet()
                        .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        .addTransition(ChangeBounds().apply { duration = AnimDuration })
                        .addTransition(Fade().apply { duration = AnimDuration })
                } else {
                    TransitionSet()
                        .setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        .addTransition(Fade().apply { duration = AnimDuration })
                        .addTransition(ChangeBounds().apply { duration = AnimDuration })
                }

                TransitionManager.beginDelayedTransition(this, transition)
            }
        }

        disposables += vm.navigateTo.subscribe {
            // GoBack is the only handled destination and navigates up one level.
            when (it) {
                is EditAccountViewNavigation.GoBack -> getNavController().navigateUp()
            }
        }

        // A new dialog is created on every emission; the emitted value itself is ignored.
        disposables += vm.showPasswordErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.acp_incorrect_password_title),
                getString(R.string.acp_incorrect_password_message)
            )
        }

        disposables += vm.showEmailTakenErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.aca_duplicate_account_title),
                getString(R.string.aca_duplicate_account_message)
            )
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title),
                getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
            )
        }
    }

    companion object {
        /**
         * Milliseconds for each step of the password transitions.
         */
        const val AnimDuration = 200L
    }
}
