/*
 * Runs the create-account screen: it binds the layout to the view model, sets up the close toolbar
 * and the two-colour login text, and turns the view model's navigation events into moves on the
 * navigation controller. Clicks and back presses go into the view model's consumers. The view
 * model answers on navigateTo, and the subscription here maps each event to a direction. Back pops
 * the stack to a target destination, and the other events navigate forward while carrying the
 * checkout flag.
 */
package ca.lorsazo.customer.features.authentication.ui.createaccount

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.navigation.ActionBack
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.uikit.R as UikitR
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentCreateAccountBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel

class CreateAccountFragment :
    ScreenFragment(R.layout.fragment_create_account),
    BackPressedAware {
    override val vm: CreateAccountViewModel by viewModel()
    private val args: CreateAccountFragmentArgs by navArgs()

    // Falls back to the start destination when no id (or 0) was passed in the arguments
    private fun getPopBackToDestinationId() =
        args.popBackToDestinationId?.takeIf { it != 0 } ?: R.id.startFragment

    /**
     * The back press is not handled here. It is sent to the view model, which clears queued state
     * before emitting Back, so the actual pop happens in the navigateTo subscription.
     */
    override fun onBackPressed(): Boolean {
        vm.backButtonClicked.accept(Unit)
        return false
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the view the base fragment already created and hands the view model to the layout.
        // The lifecycle passed to the binding component is the view's lifecycle, not the
        // fragment's.
        DataBindingUtil.bind<FragmentCreateAccountBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.apply {
            vm = this@CreateAccountFragment.vm
            // The toolbar's close icon calls onBackPressed, so the close button and the system
            // back button take the same path through the view model.
            this@CreateAccountFragment.setupNavigation(
                toolbar,
                UikitR.drawable.ic_close_default
            ) { onBackPressed() }
            // The two string parts are styled with different theme colours, subdued and then link.
            loginButton.setText(
                TextPart.TextResource(R.string.st_already_have_an_account_login_1, UikitR.attr.content_subdued.toOption()),
                TextPart.TextResource(R.string.st_already_have_an_account_login_2, UikitR.attr.content_link.toOption())
            )
        }

        // The subscription is added to the base fragment's disposables. The map step runs before
        // the subscribe step, so every event is resolved to a direction first.
        disposables += vm.navigateTo
            .map { action ->
                when (action) {
                    // Login also forwards popBackToDestinationId, so leaving the login screen can
                    // return to the same destination this screen would have used.
                    CreateAccountViewNavigation.Login -> {
                        CreateAccountFragmentDirections.actionCreateAccountToLogin()
                            .setIsCheckout(args.isCheckout)
                            .setPopBackToDestinationId(args.popBackToDestinationId)
                    }

                    // Sign-up forwards only the checkout flag.
                    CreateAccountViewNavigation.SignUpWithEmail -> {
                        CreateAccountFragmentDirections.actionCreateAccountToSignUp()
                            .setIsCheckout(args.isCheckout)
                    }

                    // Back becomes the ActionBack marker, which the subscriber handles with
                    // popBackStack(getPopBackToDestinationId(), false), so the target destination
                    // stays on the stack. For example, if no id was passed, the stack pops back to
                    // startFragment.
                    CreateAccountViewNavigation.Back -> {
                        ActionBack
                    }
                }
            }
            .subscribe { direction ->
                when (direction) {
                    is ActionBack -> navController.popBackStack(getPopBackToDestinationId(), false)
                    else -> safeNavigate(direction)
                }
            }
    }
}
