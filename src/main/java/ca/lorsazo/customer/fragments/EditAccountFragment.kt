/*
 * Builds the edit-account screen from a data-bound layout and four child components, then wires
 * them to the view model with Rx subscriptions. Each component's state stream feeds the view
 * model. The view model sends text, an enabled flag, password visibility, navigation and
 * error-dialog events back. Every subscription is added to the inherited disposables collection.
 * The four child fragments must already be present in childFragmentManager when onCreateView runs,
 * because each lookup is cast with a plain as.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.transition.ChangeBounds
import androidx.transition.Fade
import androidx.transition.TransitionManager
import androidx.transition.TransitionSet

import ca.lorsazo.customer.components.EmailComponent
import ca.lorsazo.customer.components.NameComponent
import ca.lorsazo.customer.components.PasswordComponentFragment
import ca.lorsazo.customer.components.PhoneComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.view.EditAccountViewModel
import ca.lorsazo.customer.view.EditAccountViewNavigation

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentEditAccountBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class EditAccountFragment : ScreenFragment() {
    companion object {
        /**
         * Milliseconds per transition step; with sequential ordering a show or hide runs two
         * steps, 200 + 200 = 400 ms.
         */
        const val AnimDuration = 200L
    }

    /**
     * Koin builds the view model with the params from the navigation arguments. Because of
     * arguments!!, a fragment without arguments throws when vm is first read.
     */
    override val vm: EditAccountViewModel by viewModel {
        parametersOf(EditAccountFragmentArgs.fromBundle(arguments!!).params)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // attachToRoot is false, so inflation only uses container for layout params; the binding
        // component is given the view lifecycle, not the fragment's own.
        val binding: FragmentEditAccountBinding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_edit_account,
            container,
            false,
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )
        binding.vm = vm

        setupNavigation(binding.toolbar)
        setScrollableWindow(true)

        // A component that is missing or of another type makes its cast throw here.
        val nameComponent = childFragmentManager.findFragmentById(R.id.nameComponent) as NameComponent
        val phoneComponent = childFragmentManager.findFragmentById(R.id.phoneComponent) as PhoneComponent
        val emailComponent = childFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent
        val passwordComponent = childFragmentManager.findFragmentById(R.id.passwordComponent) as PasswordComponentFragment

        // Each field is wired both ways: the component's state flows into the view model, and the
        // view model's text flows back into the component.
        disposables += nameComponent.state.subscribe(vm.nameState)
        disposables += vm.nameText.subscribe(nameComponent.textChanged)

        disposables += phoneComponent.state.subscribe(vm.phoneState)
        disposables += vm.phoneText.subscribe(phoneComponent.textChanged)

        disposables += emailComponent.state.subscribe(vm.emailState)
        disposables += vm.emailText.subscribe(emailComponent.textChanged)
        // Of the four components, only email receives an enabled stream.
        disposables += vm.emailEnabled.subscribe(emailComponent.enabledChanged)

        // The password component is wired one way: no text stream is fed back to it.
        disposables += passwordComponent.state.subscribe(vm.passwordState)

        disposables += passwordComponent.imeAction.subscribe(vm.imeActionPressed)

        // Sets the password view to VISIBLE or GONE and animates the change in the container's
        // layout.
        disposables += vm.passwordVisible.subscribe { isVisible ->
            passwordComponent.view?.visibility = if (isVisible) View.VISIBLE else View.GONE

            // Showing: move the layout first, then fade in; hiding: fade out first, then move the layout
            val transitionSet = if (isVisible) {
                TransitionSet().setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        .addTransition(ChangeBounds().setDuration(AnimDuration))
                        .addTransition(Fade().setDuration(AnimDuration))
            } else {
                TransitionSet().setOrdering(TransitionSet.ORDERING_SEQUENTIAL)
                        .addTransition(Fade().setDuration(AnimDuration))
                        .addTransition(ChangeBounds().setDuration(AnimDuration))
            }

            TransitionManager.beginDelayedTransition(binding.container, transitionSet)
        }

        // GoBack is the only case handled; it pops this screen with navigateUp.
        disposables += vm.navigateTo.subscribe { nav ->
            when (nav) {
                is EditAccountViewNavigation.GoBack -> navController.navigateUp()
            }
        }

        // The three dialog streams ignore their emitted value and show an alert on
        // fragmentManager, not childFragmentManager.
        disposables += vm.showPasswordErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.acp_incorrect_password_title),
                getString(R.string.acp_incorrect_password_message)
            )
        }

        disposables += vm.showEmailTakenErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.aca_duplicate_account_title),
                getString(R.string.aca_duplicate_account_message)
            )
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.default_alert_no_internet_error_title),
                getString(R.string.default_alert_no_internet_error_message)
            )
        }

        return binding.root
    }
}
