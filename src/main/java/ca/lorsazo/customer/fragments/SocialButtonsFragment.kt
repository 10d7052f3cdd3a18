/*
 * Shows the social sign-in buttons inside either the create-account screen or the login screen,
 * and turns the view model's navigation events into navigation actions. The fragment inflates a
 * data-bound layout, gives it the view model, and adds two subscriptions to `disposables`. For
 * each navigation event, `Container` reads the nav controller's current destination and picks the
 * direction that starts from the hosting screen. Return and restaurants events skip the nav
 * controller and call `finishForResult` or `redirectToRestaurants` instead.
 */
package ca.lorsazo.customer.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDestination
import androidx.navigation.NavDirections

import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.fragments.navigation.ActionReturn
import ca.lorsazo.customer.fragments.navigation.ActionToRestaurants
import ca.lorsazo.customer.model.SocialAccount
import ca.lorsazo.customer.view.SocialButtonsNavigation
import ca.lorsazo.customer.view.SocialButtonsViewModel

import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentSocialButtonsComponentBinding

import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class SocialButtonsFragment : DisposableFragment() {

    /**
     * Koin creates the view model and passes it `startedForResult` as a parameter.
     */
    private val vm: SocialButtonsViewModel by viewModel { parametersOf(startedForResult) }

    override fun onCreateView(
        inflater: LayoutInflater,
        root: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = DataBindingUtil.inflate<FragmentSocialButtonsComponentBinding>(
        layoutInflater, R.layout.fragment_social_buttons_component, root, false, DataBindingComponentImpl(
        viewLifecycleOwner.lifecycle)).apply {
        // The binding needs the view model so that its layout expressions can read it.
        this.vm = this@SocialButtonsFragment.vm

        // Every connection-error event from the view model opens the error dialog.
        disposables += this@SocialButtonsFragment.vm.showConnectionErrorDialog.subscribe { showConnectionErrorDialog() }
        // The host is found again for each event, at the moment the event is emitted. So if the
        // current destination is not a host screen, `fromDestination` throws inside `map`, and
        // that exception ends this stream as an error.
        disposables += this@SocialButtonsFragment.vm.navigateTo
            .map { destination ->
                Container.fromDestination(navController.currentDestination).run {
                    // The direction depends on the host. For example, `SocialLinkAccount` while on
                    // `loginFragment` gives `actionLoginToLinkSocialAccount(account)`, and the
                    // same event on `createAccountFragment` gives the create-account action.
                    when (destination) {
                        is SocialButtonsNavigation.Return -> ActionReturn
                        is SocialButtonsNavigation.SocialLinkAccount -> getLinkSocialAccountDirection(destination.account)
                        is SocialButtonsNavigation.SocialCreateAccount -> getCreateSocialAccountDirection(destination.account)
                        is SocialButtonsNavigation.AddressEntry -> getAddressEntryDirection()
                        is SocialButtonsNavigation.Restaurants -> ActionToRestaurants
                    }
                }
            }
            .subscribe { directions ->
                when (directions) {
                    is ActionReturn -> finishForResult()
                    is ActionToRestaurants -> redirectToRestaurants()
                    else -> navController.navigate(directions)
                }
            }
    }.root

    // The screen hosting the social buttons, which decides where social navigation leads.
    enum class Container {
        /**
         * These are the only two destinations that `fromDestination` accepts as hosts.
         */
        CreateAccount, Login;

        companion object {
            /**
             * A null destination also throws, because `destination?.id` is null and so falls
             * through to `else`.
             */
            @Throws(InvalidContainerException::class)
            fun fromDestination(destination: NavDestination?): Container =
                when (destination?.id) {
                    R.id.createAccountFragment -> CreateAccount
                    R.id.loginFragment -> Login
                    else -> throw InvalidContainerException(destination)
                }
        }

        /**
         * The create-social, link-social and address methods follow the same pattern: each one
         * picks the matching action from the host's generated directions class.
         */
        fun getCreateSocialAccountDirection(account: SocialAccount): NavDirections =
            when (this) {
                CreateAccount -> CreateAccountFragmentDirections.actionCreateAccountToCreateSocialAccount(account)
                Login -> LoginFragmentDirections.actionLoginToCreateSocialAccount(account)
            }

        fun getLinkSocialAccountDirection(account: SocialAccount): NavDirections =
            when (this) {
                CreateAccount -> CreateAccountFragmentDirections.actionCreateAccountToLinkSocialAccount(account)
                Login -> LoginFragmentDirections.actionLoginToLinkSocialAccount(account)
            }

        fun getAddressEntryDirection(): NavDirections =
            when (this) {
                CreateAccount -> CreateAccountFragmentDirections.actionCreateAccountToAddressSelection()
                Login -> LoginFragmentDirections.actionLoginToAddressSelection()
            }
    }

    /**
     * The exception message includes the rejected destination.
     */
    data class InvalidContainerException(val destination: NavDestination?) :
        Exception("Invalid container:$destination")
}
