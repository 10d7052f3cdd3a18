/*
 * Drives the account settings screen as a thin view layer over YourAccountViewModel. onViewCreated
 * binds the layout, then subscribes to view-model streams that toggle rows, progress bars and
 * dialogs, and pushes each row's clicks into view-model relays. Navigation is chosen by the view
 * model and arrives as YourAccountNavigation values, which the fragment turns into
 * navigation-graph directions or, for Start, a fresh MainActivity task. Every subscription goes
 * into the shared disposables, and the helper methods read binding, so they can only run after
 * binding is assigned in onViewCreated.
 */
package ca.lorsazo.customer.features.profile.ui.youraccount

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.analytics.Analytics
import ca.lorsazo.customer.analytics.events.DeleteAccountConfirmationDialog
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.showDialogWithPositiveAndNegativeButtons
import ca.lorsazo.customer.core_android.extensions.showMessageDialog
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.FragmentErrorStateDialog
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.reactive.filterMap
import ca.lorsazo.customer.shim.profile.ProfileParams
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.jakewharton.rxbinding3.view.clicks
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import io.reactivex.rxkotlin.plusAssign
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * Implements BackPressedAware so that system back presses reach onBackPressed and are forwarded to
 * the view model.
 */
class YourAccountFragment : DisposableBindingFragment<FragmentYourAccountBinding>(R.layout.fragment_your_account), BackPressedAware {

    /**
     * Public because the layout reads it through binding.vm; the Koin viewModel delegate resolves
     * it lazily on first access.
     */
    val vm: YourAccountViewModel by viewModel()
    private val analytics: Analytics by inject()

    /**
     * Wires the delete-account flow: the in-progress look of the delete row, the error dialogs,
     * and analytics for the confirmation dialog's outcome.
     */
    private fun accountDeleteSubscription() {
        // While a delete is running, the label switches to the disabled colour and the row stops
        // taking focus and clicks, so a second delete request cannot be started from it.
        disposables += vm.deleteAccountProgressVisibility.subscribe { visible ->
            val color = requireActivity().getColorFromAttr(if (visible) UikitR.attr.content_disabled else UikitR.attr.content_error)
            binding.deleteAccount.apply {
                yaDeleteProgressBar.setVisible(visible)
                yaDeleteSmallBtnLabel.setTextColor(color)
                container.isFocusable = !visible
                container.isClickable = !visible
            }
        }

        // The pair's first and second values are passed in that order as the two arguments of
        // showMessageDialog.
        disposables += vm.showAccountDeleteErrorDialog.subscribe { pair -> showMessageDialog(pair.first, pair.second) }

        // For TRY_AGAIN the positive button pushes Unit into facebookLinkClicked, the same relay
        // the Facebook row's clicks feed, so retrying works like tapping the row again; any other
        // state shows a single message saying to try again.
        disposables += vm.showErrorDialog.subscribe { dialogState ->
            if (dialogState == FragmentErrorStateDialog.TRY_AGAIN) {
                showDialogWithPositiveAndNegativeButtons(
                    getString(R.string.dialog_facebook_link_failed_missing_email_title),
                    getString(R.string.dialog_facebook_login_failed_missing_email_message),
                    onPositiveClickListener = { vm.facebookLinkClicked.accept(Unit) },
                )
            } else {
                showMessageDialog(
                    getString(R.string.dialog_facebook_link_failed_missing_email_title),
                    getString(R.string.please_try_again)
                )
            }
        }

        // Two separate subscriptions on the shared DialogDeleteAccount.result stream, one per
        // button; the tracking call sits inside the filterMap lambda, which is why subscribe()
        // takes no consumer.
        disposables += DialogDeleteAccount.result
            .filterMap({ it == DialogDeleteAccountEvent.DELETE_CLICKED }) { analytics.trackEvent(DeleteAccountConfirmationDialog.Selected) }
            .subscribe()

        disposables += DialogDeleteAccount.result
            .filterMap({ it == DialogDeleteAccountEvent.DISMISS_CLICKED }) { analytics.trackEvent(DeleteAccountConfirmationDialog.Cancelled) }
            .subscribe()
    }

    /**
     * Each row's click stream feeds a view-model relay directly, so the fragment holds no click
     * logic. The change-password and saved-cards rows expose yaButtonSmallContainer instead of
     * container, so their click target has a different name.
     */
    private fun clickSubscription(binding: FragmentYourAccountBinding) {
        disposables += binding.editAccountButton.container.clicks().subscribe(vm.editAccountButtonClicked)
        disposables += binding.notificationsButton.container.clicks().subscribe(vm.notificationsButtonClicked)
        disposables += binding.partnersAndOffersButton.container.clicks().subscribe(vm.partnersOffersButtonClicked)
        disposables += binding.changePasswordButton.yaButtonSmallContainer.clicks().subscribe(vm.changePasswordButtonClicked)
        disposables += binding.savedAddressButton.container.clicks().subscribe(vm.savedAddressesButtonClicked)
        disposables += binding.savedCardsButton.yaButtonSmallContainer.clicks().subscribe(vm.savedCardsButtonClicked)
        disposables += binding.logoutButton.container.clicks().subscribe(vm.logoutButtonClicked)
        disposables += binding.facebookButton.container.clicks().subscribe(vm.facebookLinkClicked)
        disposables += binding.googleButton.container.clicks().subscribe(vm.googleLinkClicked)
        disposables += binding.appleButton.container.clicks().subscribe(vm.appleLinkClicked)
        disposables += binding.darkModeToggle.container.clicks().subscribe(vm.darkModeClicked)
        disposables += binding.termsOfService.container.clicks().subscribe(vm.termsOfServiceClicked)
        disposables += binding.privacyControl.container.clicks().subscribe(vm.privacyControlClicked)
        disposables += binding.faqs.container.clicks().subscribe(vm.faqsClicked)
        disposables += binding.deleteAccount.container.clicks().subscribe(vm.deleteAccountClicked)
    }

    /**
     * Starts MainActivity at its START destination and finishes the current activity.
     */
    private fun navigateToStart() {
        val intent = MainActivity.newIntent(requireActivity(), MainActivity.Source.RESTAURANT, MainActivity.Destination.START)
        // CLEAR_TASK together with NEW_TASK clears the existing task, so back cannot return to
        // this screen or anything stacked under it.
        intent.flags = (Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        requireActivity().finish()
    }

    /**
     * For each social provider the progress bar replaces the sub-label while linking is in
     * progress, and the unlink flag shows or hides the provider's whole row. The dark-mode and
     * partners rows get the same whole-row visibility treatment.
     */
    private fun socialSubscription() {
        disposables += vm.facebookLinkProgressVisible.subscribe { visible ->
            binding.facebookButton.yaSocialSubLabel.setVisible(!visible)
            binding.facebookButton.yaSocialProgressBar.setVisible(visible)
        }

        disposables += vm.googleLinkProgressVisible.subscribe { visible ->
            binding.googleButton.yaSocialSubLabel.setVisible(!visible)
            binding.googleButton.yaSocialProgressBar.setVisible(visible)
        }

        disposables += vm.appleLinkProgressVisible.subscribe { visible ->
            binding.appleButton.yaSocialSubLabel.setVisible(!visible)
            binding.appleButton.yaSocialProgressBar.setVisible(visible)
        }

        disposables += vm.googleUnlinkVisible.subscribe { isVisible ->
            binding.googleButton.root.isVisible = isVisible
        }

        disposables += vm.facebookUnlinkVisible.subscribe { isVisible ->
            binding.facebookButton.root.isVisible = isVisible
        }

        disposables += vm.appleUnlinkVisible.subscribe { visible ->
            binding.appleButton.root.isVisible = visible
        }

        disposables += vm.darkModeToggleVisibility.subscribe { visible ->
            binding.darkModeToggle.root.isVisible = visible
        }

        disposables += vm.showPartnersOffersVisibility.subscribe { visible ->
            binding.partnersAndOffersButton.root.isVisible = visible
        }
    }

    /**
     * Only notifies the view model and always returns false. Any resulting navigation arrives
     * later through navigateTo.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return false
    }

    /**
     * viewCreated is fired on every resume rather than once in onViewCreated, so the view model is
     * signalled again each time the user comes back to this screen, for example from edit account.
     */
    override fun onResume() {
        super.onResume()
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Binds the already-inflated view instead of inflating a new one. The
        // DataBindingComponentImpl gets the view lifecycle, not the fragment's. The !! throws if
        // the view has no data binding.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        // The toolbar arrow does not pop the back stack; it navigates to Profile with a default
        // ProfileParams.
        setupNavigation(
            binding.toolbar,
            UikitR.drawable.ic_arrow_left,
            getString(R.string.account_settings_title)
        ) { safeNavigate(YourAccountFragmentDirections.actionYourAccountFragmentToProfile(ProfileParams())) }

        socialSubscription()

        // The divider line and the saved-cards button share one visibility flag, so they appear
        // and disappear together.
        disposables += vm.showSavedCardsButton.subscribe { showSavedCards ->
            binding.savedCardsLine.isVisible = showSavedCards
            binding.savedCardsButton.root.isVisible = showSavedCards
        }

        // Both calls read binding and the vm relays, so they must stay after the binding
        // assignment above.
        accountDeleteSubscription()
        clickSubscription(binding)
        // The when is passed as an argument to Do.exhaustive, which makes it an expression, and it
        // has no else branch, so it compiles only while every YourAccountNavigation case is
        // handled. TermsOfService and FAQs reach the same web-content destination and differ only
        // in nav.params.
        disposables += vm.navigateTo.subscribe { nav ->
            Do.exhaustive(
                when (nav) {
                    is YourAccountNavigation.Back -> getNavController().navigateUp()
                    is YourAccountNavigation.Start -> navigateToStart()
                    is YourAccountNavigation.EditAccount -> safeNavigate(
                        YourAccountFragmentDirections.yourAccountToEditAccount(
                            nav.params
                        )
                    )
                    is YourAccountNavigation.Notification -> safeNavigate(YourAccountFragmentDirections.yourAccountToNotification())
                    is YourAccountNavigation.PartnersAndOffers -> safeNavigate(YourAccountFragmentDirections.yourAccountToPartnersOffers())
                    is YourAccountNavigation.ForgotPassword -> safeNavigate(YourAccountFragmentDirections.yourAccountToForgotPassword(nav.toolbarTitle))
                    is YourAccountNavigation.SavedCreditCards -> safeNavigate(YourAccountFragmentDirections.yourAccountToSavedCards(nav.params))
                    is YourAccountNavigation.SavedAddresses -> safeNavigate(YourAccountFragmentDirections.yourAccountToSavedAddresses(nav.params))
                    is YourAccountNavigation.DarkMode -> safeNavigate(YourAccountFragmentDirections.yourAccountToDarkMode())
                    is YourAccountNavigation.TermsOfService -> safeNavigate(YourAccountFragmentDirections.yourAccountToWebContent(nav.params))
                    is YourAccountNavigation.PrivacyControl -> safeNavigate(YourAccountFragmentDirections.yourAccountToPrivacyControl())
                    is YourAccountNavigation.FAQs -> safeNavigate(YourAccountFragmentDirections.yourAccountToWebContent(nav.params))
                    is YourAccountNavigation.DeleteAccount -> {
                        // Viewed is tracked when the dialog is opened; the Selected and Cancelled
                        // outcomes are tracked by the subscriptions in accountDeleteSubscription.
                        safeNavigate(YourAccountFragmentDirections.yourAccountFragmentToDeleteAccountDialog())
                        analytics.trackEvent(DeleteAccountConfirmationDialog.Viewed)
                    }
                    is YourAccountNavigation.ActiveOrderInProgress -> safeNavigate(YourAccountFragmentDirections.yourAccountFragmentToActiveOrderProgressDialog())
                }
            )
        }
    }
}
