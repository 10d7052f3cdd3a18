/*
 * Runs the social sign-in buttons inside either the create-account screen or the login screen,
 * binding a view model to the layout and turning its event streams into dialogs and navigation.
 * Every subscription is made in onViewCreated and added to disposables. Navigation events are
 * resolved against the nav controller's current destination when each event arrives. Container
 * maps that destination to the matching host screen, which supplies the screen-specific
 * NavDirections.
 */
package ca.lorsazo.customer.features.profile.ui.social

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections

import arrow.core.None
import arrow.core.Option
import arrow.core.Some

import ca.lorsazo.customer.base.fragment.DisposableFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.showDialogWithPositiveAndNegativeButtons
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.extras.extensions.showTryAgainErrorDialog
import ca.lorsazo.customer.extras.extensions.showAccountDisabledLoginErrorDialog
import ca.lorsazo.customer.features.authentication.model.SocialAccount
import ca.lorsazo.customer.features.authentication.ui.createaccount.CreateAccountFragmentDirections
import ca.lorsazo.customer.features.authentication.ui.login.LoginFragmentDirections
import ca.lorsazo.customer.navigation.ActionReturn
import ca.lorsazo.customer.navigation.ActionToRestaurants
import ca.lorsazo.customer.reactive.flatten

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSocialButtonsComponentBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

internal class SocialButtonsFragment : DisposableFragment(R.layout.fragment_social_buttons_component) {

    /**
     * Koin creates the view model lazily on first access, passing the fragment's startedForResult
     * value as its constructor parameter.
     */
    internal val vm: SocialButtonsViewModel by viewModel { parametersOf(startedForResult) }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Binds the already inflated root view, with a binding component tied to the view
        // lifecycle. The !! throws if the root cannot be bound as
        // FragmentSocialButtonsComponentBinding.
        DataBindingUtil.bind<FragmentSocialButtonsComponentBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!.vm = vm

        disposables += vm.showConnectionErrorDialog.subscribe { showConnectionErrorDialog() }

        disposables += vm.showTryAgainErrorDialog.subscribe { showTryAgainErrorDialog() }

        disposables += vm
            .showGenericErrorMessageDialog
            .subscribe {
                // The positive button pushes Unit into facebookButtonClicked, so the Facebook
                // sign-in runs again.
                showDialogWithPositiveAndNegativeButtons(
                    getString(R.string.lf_login_failed),
                    getString(R.string.dialog_facebook_login_failed_missing_email_message),
                    onPositiveClickListener = { vm.facebookButtonClicked.accept(Unit) }
                )
            }

        disposables += vm
            .showAccountDisabledLoginError
            .subscribe { showAccountDisabledLoginErrorDialog() }

        // Container.fromDestination yields None when the current destination is neither host
        // screen. In that case no direction is built for this event, and the Option is passed to
        // flatten before the subscriber sees it.
        disposables += vm.navigateTo
            .map { destination ->
                Container.fromDestination(getNavController().currentDestination)
                    .map { container ->
                        when (destination) {
                            is SocialButtonsNavigation.Return ->
                                ActionReturn

                            is SocialButtonsNavigation.SocialLinkAccount ->
                                container.getLinkSocialAccountDirection(destination.account)

                            is SocialButtonsNavigation.SocialCreateAccount ->
                                container.getCreateSocialAccountDirection(destination.account)

                            is SocialButtonsNavigation.AddressEntry ->
                                container.addressEntryDirection

                            is SocialButtonsNavigation.Restaurants ->
                                ActionToRestaurants
                        }
                    }
            }
            .flatten()
            .subscribe {
                // ActionReturn and ActionToRestaurants are handled by fragment methods rather than
                // graph navigation. Any other value is a screen-specific NavDirections and goes
                // through safeNavigate.
                when (it) {
                    is ActionReturn -> finishForResult()
                    is ActionToRestaurants -> redirectToRestaurants()
                    else -> safeNavigate(it)
                }
            }
    }

    /**
     * Names the screen that hosts these buttons, so the same navigation event picks that screen's
     * own nav action.
     */
    enum class Container {
        CreateAccount,
        Login;

        companion object {
            /**
             * For example, a destination with id loginFragment gives Some(Login). A null
             * destination, or any other id, gives None.
             */
            fun fromDestination(destination: NavDestination?): Option<Container> =
                when (destination?.id) {
                    R.id.createAccountFragment -> Some(CreateAccount)
                    R.id.loginFragment -> Some(Login)
                    else -> None
                }
        }

        /**
         * Each member switches exhaustively over both constants, so adding a constant requires a
         * branch in every one of them.
         */
        val addressEntryDirection: NavDirections
            get() = when (this) {
                CreateAccount ->
                    CreateAccountFragmentDirections.actionCreateAccountToAddressSelection()

                Login ->
                    LoginFragmentDirections.actionLoginToAddressSelection()
            }

        /**
         * The social account travels as the action's argument, whichever screen hosts the buttons.
         */
        fun getLinkSocialAccountDirection(account: SocialAccount): NavDirections =
            when (this) {
                CreateAccount ->
                    CreateAccountFragmentDirections
                        .actionCreateAccountToLinkSocialAccount(account)

                Login ->
                    LoginFragmentDirections
                        .actionLoginToLinkSocialAccount(account)
            }

        /**
         * Mirrors getLinkSocialAccountDirection but targets the create-social-account action of
         * the host screen.
         */
        fun getCreateSocialAccountDirection(account: SocialAccount): NavDirections =
            when (this) {
                CreateAccount ->
                    CreateAccountFragmentDirections
                        .actionCreateAccountToCreateSocialAccount(account)

                Login ->
                    LoginFragmentDirections
                        .actionLoginToCreateSocialAccount(account)
            }
    }

    /**
     * The message embeds the destination's string form, which is "null" when no destination is
     * given.
     */
    data class InvalidContainerException(
        val destination: NavDestination?
    ) : Exception("Invalid container:$destination")
}
