/*
 * Drives the forgot-password screen. The fragment inflates the binding, binds the view model and
 * wires the toolbar. It feeds the child email component's state into the view model. It then turns
 * the view model's success, error and navigation events into alert dialogs or back navigation,
 * with every subscription added to disposables.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import ca.lorsazo.customer.components.EmailComponent
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.view.ForgotPasswordViewModel
import ca.lorsazo.customer.view.ForgotPasswordViewNavigation
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentForgotPasswordBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.getViewModel

class ForgotPasswordFragment : ScreenFragment() {

    override val vm: ForgotPasswordViewModel by lazy { getViewModel<ForgotPasswordViewModel>() }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated as a generic ViewDataBinding and then cast; if the layout
        // produces any other binding class, the cast throws.
        val binding =
            DataBindingUtil.inflate<ViewDataBinding>(
                layoutInflater,
                R.layout.fragment_forgot_password,
                root,
                false,
                DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
            ) as FragmentForgotPasswordBinding

        binding.vm = vm

        setupNavigation(binding.toolbar)

        // This requires the layout to hold a child fragment with id emailComponent that implements
        // EmailComponent; if none is found, the cast of null throws.
        with(childFragmentManager.findFragmentById(R.id.emailComponent) as EmailComponent) {
            // The view model's emailState consumer receives every email state the component emits.
            disposables += state.subscribe(vm.emailState)
        }
        // The emitted value is formatted into the success message.
        disposables += vm.showSuccessDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.afps_email_success_title),
                getString(R.string.afps_email_success, it)
            )
        }

        // The error event's value is ignored, and a generic unknown-error dialog is shown.
        disposables += vm.showErrorDialog.subscribe {
            AlertDialogFragment.create(
                fragmentManager,
                getString(R.string.default_alert_unknown_error_title),
                getString(R.string.default_alert_unknown_error_message)
            )
        }

        // Only Back is handled; it pops the navigation back stack.
        disposables += vm.navigateTo.subscribe { navigateTo ->
            when (navigateTo) {
                is ForgotPasswordViewNavigation.Back -> {
                    getNavController().popBackStack()
                }
            }
        }

        return binding.root
    }
}
