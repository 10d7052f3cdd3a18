/*
 * Runs the phone-number verification screen. It binds the layout to a view model built from the
 * navigation arguments and forwards resume and saved-state events to it. It also turns the view
 * model's streams into dialogs, keyboard hiding, input clearing and icon tints. Each navigation
 * event that ends the flow is pushed into a static relay shared by all instances. The fragment
 * subscribes to that same relay and navigates up whenever it emits, so one emission both informs
 * outside listeners and closes the screen.
 */
package ca.lorsazo.customer.features.pnv.ui

import android.os.Bundle
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs

import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.hideKeyboard
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.showRetryDialog
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.uikit.extensions.getColorResFromAttr

import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentPhoneVerficationBinding

import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign

import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

class PhoneVerificationFragment :
    DisposableBindingFragment<FragmentPhoneVerficationBinding>(R.layout.fragment_phone_verfication),
    BackPressedAware {

    companion object {
        // Emits the outcome of the verification flow to whoever opened this screen.
        private val resultRelay: PublishRelay<PhoneNumberVerificationResult> =
            PublishRelay.create<PhoneNumberVerificationResult>()
        /**
         * The relay is exposed only as an Observable, so outside code can listen but not emit.
         * Being a PublishRelay, it delivers only emissions made after a subscriber attaches, so a
         * caller must subscribe before the flow finishes.
         */
        val result: Observable<PhoneNumberVerificationResult> =
            resultRelay
    }

    val args: PhoneVerificationFragmentArgs by navArgs()
    /**
     * The view model is created lazily from args.viewArgs, so the navigation arguments must be
     * present when vm is first accessed.
     */
    val vm: PhoneVerificationViewModel by viewModel { parametersOf(args.viewArgs) }

    override fun onBackPressed(): Boolean {
        // Emitting Canceled also pops this screen, through the relay subscription set up in
        // onViewCreated.
        resultRelay.accept(PhoneNumberVerificationResult.Canceled)
        return false
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only the first, so the view model receives viewCreated
        // again after returning from the help screen.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewStateRestored(savedInstanceState: Bundle?) {
        super.onViewStateRestored(savedInstanceState)
        vm.onRestoreInstanceState(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        vm.onSaveInstanceState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The inflated view is rebound with a binding component tied to the view lifecycle. The !!
        // throws if the view carries no data binding.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm
        setupNavigation(binding.toolbar) { resultRelay.accept(PhoneNumberVerificationResult.Canceled) }
        // GoBack, Verified and Authenticated all end the flow through resultRelay. Only NeedHelp
        // navigates forward, leaving this screen on the back stack.
        disposables += vm.navigateTo.subscribe { navigation ->
            when (navigation) {
                PhoneVerificationNavigation.GoBack -> {
                    resultRelay.accept(PhoneNumberVerificationResult.Canceled)
                }
                PhoneVerificationNavigation.NeedHelp -> {
                    navController.navigate(
                        PhoneVerificationFragmentDirections.phoneVerificationToPhoneVerificationHelp()
                    )
                }
                PhoneVerificationNavigation.Verified -> {
                    resultRelay.accept(PhoneNumberVerificationResult.Verified)
                }
                is PhoneVerificationNavigation.Authenticated -> {
                    resultRelay.accept(
                        PhoneNumberVerificationResult.Authenticated(
                            navigation.customerAndToken,
                            navigation.authSource
                        )
                    )
                }
            }.exhaustive
        }
        // Only the unknown-error and connection-error alerts offer a retry, which asks the view
        // model to verify again. Every other alert shows a plain message dialog.
        disposables += vm.showAlerts.subscribe { alerts ->
            if (alerts == PhoneVerificationAlerts.VerificationFailedUnknownError
                || alerts == PhoneVerificationAlerts.VerificationFailedConnectionError
            ) {
                showRetryDialog(
                    getString(alerts.title),
                    getString(alerts.message)
                ) { vm.retryVerification.accept(Unit) }
                return@subscribe
            }
            showMessageDialog(
                getString(alerts.title),
                getString(alerts.message)
            )
        }
        disposables += vm.clearTextValidateCodeInput.subscribe { binding.editTextValidateCodeInput.setText(R.string.empty) }
        // Any result pops this screen, including Canceled from the back button or the toolbar.
        disposables += resultRelay.subscribe {
            navController.navigateUp()
        }

        disposables += vm.hideKeyboard.subscribe {
            hideKeyboard()
        }

        // The view model emits a theme attribute, which is resolved here to a color resource
        // before it is applied as the icon tint.
        disposables += vm.colorRequestCodeCallIconTint.subscribe { colorRes -> binding.buttonCall.setIconTintResource(getColorResFromAttr(colorRes)) }
        disposables += vm.colorRequestCodeSMSIconTint.subscribe { colorRes -> binding.buttonSMS.setIconTintResource(getColorResFromAttr(colorRes)) }
    }
}
