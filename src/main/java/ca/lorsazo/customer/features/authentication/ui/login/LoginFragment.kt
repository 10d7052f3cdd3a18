/*
 * Runs the login screen: it feeds the email and password child components into LoginViewModel
 * through Rx streams and shows the dialogs the view model asks for. It also turns the view model's
 * navigation events into navigation actions. Navigation and phone-verification subscriptions are
 * made in onCreate and live until onDestroy. View-level subscriptions go into the inherited
 * disposables and are made again each time the view is created. Back presses and the close icon
 * both go to the view model, which answers through navigateTo.
 */
package ca.lorsazo.customer.features.authentication.ui.login

import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.navigation.NavDirections
import androidx.navigation.fragment.navArgs
import arrow.core.Either
import arrow.core.toOption
import ca.lorsazo.customer.base.fragment.ScreenFragment
import ca.lorsazo.customer.components.email.EmailComponent
import ca.lorsazo.customer.components.password.PasswordComponentFragment
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentNavigationOrigin
import ca.lorsazo.customer.cookie.consent.api.navigation.CookieConsentParams
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setScrollableWindow
import ca.lorsazo.customer.core_android.extensions.setText
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extras.TextPart
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.extras.extensions.showAccountDisabledLoginErrorDialog
import ca.lorsazo.customer.features.pnv.model.PhoneNumberVerificationType
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationFragment
import ca.lorsazo.customer.features.pnv.ui.PhoneVerificationViewArgs
import ca.lorsazo.customer.navigation.ActionBack
import ca.lorsazo.customer.navigation.ActionReturn
import ca.lorsazo.customer.navigation.ActionToRestaurants
import ca.lorsazo.customer.navigation.BackPressedAware
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.WelcomeNavDirections
import com.lorretor.lorsazo_android.databinding.FragmentLoginBinding
import com.lorretor.lorsazo_android.fragments.AlertDialogFragment
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class LoginFragment : ScreenFragment(R.layout.fragment_login), BackPressedAware {
    private val args: LoginFragmentArgs by navArgs()

    /**
     * A popBackToDestinationId of 0 means no target was passed, so this falls back to
     * R.id.startFragment; for example, 0 gives startFragment and any other id is returned
     * unchanged.
     */
    private val backDestinationId: Int
        get() {
            return args.popBackToDestinationId
                .takeIf { it != 0 }
                ?: R.id.startFragment
        }

    /**
     * The view model is created through Koin with startedForResult as its parameter.
     */
    override val vm: LoginViewModel by viewModel { parametersOf(startedForResult) }

    /**
     * The press is only forwarded to the view model, which can emit LoginViewNavigation.Back; this
     * method returns false in every case.
     */
    override fun onBackPressed(): Boolean {
        vm.backButtonPressed.accept(Unit)
        return false
    }

    /**
     * These are kept apart from the view-scoped disposables so the navigation and verification
     * streams survive the view being destroyed and rebuilt while the fragment lives.
     */
    private val onCreateDisposables = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Handle the phone number verification result
        onCreateDisposables += PhoneVerificationFragment
            .result
            .subscribe(vm.phoneNumberVerificationResult)

        // Handle navigation events coming from the view model, mapped to nav directions
        onCreateDisposables += vm.navigateTo
            .map(::mapNavigationToDirection)
            .subscribe { directions ->
                when (directions) {
                    is ActionReturn -> finishForResult()
                    is ActionToRestaurants -> redirectToRestaurants()
                    is ActionBack -> getNavController().popBackStack(backDestinationId, false)
                    else -> safeNavigate(directions)
                }
            }
    }

    override fun onDestroy() {
        super.onDestroy()
        // clear() disposes every subscription added in onCreate, which stops navigation events
        // from reaching a destroyed fragment.
        onCreateDisposables.clear()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Binds to the view that ScreenFragment already inflated from fragment_login rather than
        // inflating again; the !! throws if that root is not a data-binding layout.
        val binding = DataBindingUtil.bind<FragmentLoginBinding>(
            requireView(),
            DataBindingComponentImpl(viewLifecycleOwner.lifecycle)
        )!!

        binding.vm = vm

        setupNavigation(
            toolbar = binding.toolbar,
            icon = ca.lorsazo.customer.uikit.R.drawable.ic_close_default,
            navAction = { onBackPressed() }
        )

        setScrollableWindow(true)

        // The label is built from two styled parts: the first uses the subdued content colour
        // attribute and the second uses the link colour attribute.
        binding.signUpButton.setText(
            TextPart.TextResource(R.string.fl_need_an_account_sign_up_1, ca.lorsazo.customer.uikit.R.attr.content_subdued.toOption()),
            TextPart.TextResource(R.string.fl_need_an_account_sign_up_2, ca.lorsazo.customer.uikit.R.attr.content_link.toOption())
        )

        // Both casts throw if the layout does not host these component fragments under these ids,
        // because a null result cannot be cast to a non-null type.
        val emailFragment = childFragmentManager.findFragmentById(R.id.loginEmailComponent) as EmailComponent
        val passwordFragment = childFragmentManager.findFragmentById(R.id.loginPasswordComponent) as PasswordComponentFragment

        disposables += emailFragment
            .state
            .subscribe(vm.emailState)

        disposables += passwordFragment
            .state
            .map {
                // The view model always gets an Either: Right holds the password when the
                // component allows login, and Left holds the localized "password required"
                // message.
                when {
                    it.allowLogin -> Either.Right(it.password)
                    else -> Either.Left(getString(R.string.password_required))
                }
            }
            .subscribe(vm.passwordState)

        // The keyboard action from the password field is passed straight to the view model, which
        // decides whether to try logging in.
        disposables += passwordFragment.imeAction.subscribe(vm.imeActionPressed)

        // Every emission creates a new dialog, so repeated errors produce repeated dialogs.
        disposables += vm.showConnectionErrorDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_title),
                getString(ca.lorsazo.customer.uikit.R.string.default_alert_no_internet_error_message)
            )
        }

        disposables += vm.showInvalidCredentialsDialog.subscribe {
            AlertDialogFragment.create(
                parentFragmentManager,
                getString(R.string.lf_login_failed),
                getString(R.string.lf_login_failed_desc)
            )
        }

        disposables += vm.showAccountDisabledLoginError.subscribe {
            showAccountDisabledLoginErrorDialog()
        }

        // This is pushed after all view subscriptions exist, and again on every view creation, so
        // the view model always holds the current checkout argument.
        vm.isCheckout.accept(args.isCheckout)
    }

    /**
     * Return, Restaurants and Back map to marker objects that the onCreate subscriber handles
     * itself; every other case is a real direction passed to safeNavigate. For partner offers, the
     * flag becomes the string "true" only when partnerId is not blank.
     */
    private fun mapNavigationToDirection(destination: LoginViewNavigation): NavDirections {
        return when (destination) {
            is LoginViewNavigation.Return -> ActionReturn
            is LoginViewNavigation.ForgotPassword -> LoginFragmentDirections.actionLoginToForgotPassword(
                getString(R.string.afps_toolbar_title),
                destination.email,
            )
            is LoginViewNavigation.AddressEntry -> LoginFragmentDirections.actionLoginToAddressSelection()
            is LoginViewNavigation.PartnersOffers -> WelcomeNavDirections.toPartnersOffers(
                args.partnerId.isNotBlank().toString()
            )
            is LoginViewNavigation.Restaurants -> ActionToRestaurants
            is LoginViewNavigation.SignUp -> LoginFragmentDirections.actionLoginToCreateAccount().apply {
                // Sign-up from this screen is always marked as non-checkout. The raw
                // popBackToDestinationId is forwarded, which may be 0, rather than the resolved
                // backDestinationId.
                isCheckout = false
                popBackToDestinationId = args.popBackToDestinationId
            }
            is LoginViewNavigation.CookieConsent -> LoginFragmentDirections.actionLoginToCookieConsent(
                CookieConsentParams(
                    destination = CookieConsentNavigationOrigin.SIGN_UP
                )
            )
            is LoginViewNavigation.PhoneNumberVerification -> LoginFragmentDirections.actionLoginToPhoneVerification(
                PhoneVerificationViewArgs(
                    customerId = destination.customerId,
                    lastTwoPhoneDigits = destination.phone,
                    country = destination.country,
                    type = PhoneNumberVerificationType.LOGIN,
                    pnvToken = destination.pnvToken,
                    authSource = destination.authSource
                )
            )
            is LoginViewNavigation.Back -> ActionBack
        }
    }
}
