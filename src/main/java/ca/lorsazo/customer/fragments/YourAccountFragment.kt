/*
 * Runs the account screen by wiring a data-bound layout to a view model through Rx streams.
 * View-model outputs set button labels, progress spinners and visibility, and each button's clicks
 * go into a matching view-model relay as Unit. One navigateTo stream decides where the screen goes
 * next: a navigation action, a back step, or a restart of the main activity. The scroll position
 * is republished through a relay for the tab host. Every subscription made in onCreateView is
 * added to the base class's disposables.
 */
package ca.lorsazo.customer.fragments

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.browser.customtabs.CustomTabsIntent
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.activities.MainActivity
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.extras.extensions.exhaustive
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.core_android.extensions.navController
import ca.lorsazo.customer.core_android.extensions.setStatusBarLight
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.core_android.extensions.setVisible
import ca.lorsazo.customer.extras.extensions.showConnectionErrorDialog
import ca.lorsazo.customer.view.HelpParams
import ca.lorsazo.customer.view.HomeTab
import ca.lorsazo.customer.view.HomeViewArgs
import ca.lorsazo.customer.view.YourAccountNavigation
import ca.lorsazo.customer.view.YourAccountViewModel
import com.jakewharton.rxbinding2.internal.AnyToUnit
import com.jakewharton.rxbinding2.support.v4.widget.RxNestedScrollView
import com.jakewharton.rxbinding2.view.RxView
import com.jakewharton.rxrelay2.BehaviorRelay
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentYourAccountBinding
import com.lorretor.lorsazo_android.databinding.ViewYaButtonLargeBinding
import com.lorretor.lorsazo_android.databinding.ViewYaButtonSmallBinding
import com.lorretor.lorsazo_android.databinding.ViewYaButtonSocialBinding
import io.reactivex.Observable
import io.reactivex.rxkotlin.plusAssign
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

/**
 * Besides the bound view, it serves the tab host through scrollToTop and scrollOffset, and the
 * back-press dispatcher through onBackPressed.
 */
class YourAccountFragment : DisposableBindingFragment<FragmentYourAccountBinding>(), ScrollableTabFragment, BackPressedAware {
    /**
     * Screens that the arguments can ask onCreate to forward to; each value needs its own branch
     * in the when below.
     */
    enum class Destination {
        INVITE_FRIENDS
    }

    /**
     * The light status bar is set directly in onCreateView instead.
     */
    override val shouldModifyStatusBar = false

    private val args: YourAccountFragmentArgs by navArgs()

    /**
     * Built lazily with fromDeepLink passed as a Koin parameter, so the fragment's arguments must
     * already be set when vm is first read.
     */
    private val vm: YourAccountViewModel by viewModel { parametersOf(args.params.fromDeepLink) }

    /**
     * Belongs to the fragment, not the view, so it keeps the last offset when the view is
     * recreated. Seeded with 0, so a subscriber gets 0 before any scroll.
     */
    private val scrollOffsetRelay = BehaviorRelay.createDefault(0)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on the first creation only, so a destination in the arguments forwards straight to
        // that screen before this one draws its view.
        if (savedInstanceState == null) {
            // destination is optional: when it is empty, map and ifPresent do nothing and the
            // account screen shows as usual.
            args.params.destination
                    .map { destination ->
                        when (destination) {
                            YourAccountFragment.Destination.INVITE_FRIENDS -> {
                                YourAccountFragmentDirections.yourAccountToInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT).exhaustive
                            }
                        }
                    }
                    .ifPresent { destination ->
                        navController.navigate(destination)
                    }
        }
    }


    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The data-binding component is tied to the view lifecycle, not the fragment lifecycle.
        binding = DataBindingUtil.inflate(layoutInflater, R.layout.fragment_your_account, container, false, DataBindingComponentImpl(viewLifecycleOwner.lifecycle))
        binding.vm = vm
        setStatusBarLight(true)
        // The close icon does not pop anything itself; it goes through backPressed, so the view
        // model decides and answers through navigateTo.
        setupNavigation(binding.toolbar, R.drawable.ic_close_black) { vm.backPressed.accept(Unit) }
        // Static icons and labels are set before the view-model subscriptions below. A later
        // emission, for example changePasswordButtonText, then replaces the label set here.
        setupButtons(binding)

        // Each scroll event is reduced to its vertical offset; for example, scrolling 240 px down
        // pushes 240 to scrollOffset subscribers.
        disposables += RxNestedScrollView.scrollChangeEvents(binding.scrollView).map { it.scrollY() }.subscribe(scrollOffsetRelay)

        disposables += vm.changePasswordButtonText.subscribe(binding.changePasswordButton.label::setText)
        disposables += vm.savedCardsButtonText.subscribe(binding.savedCardsButton.label::setText)
        disposables += vm.inviteFriendsButtonText.subscribe(binding.inviteFriendsButton.label::setText)
        disposables += vm.facebookLinkText.subscribe(binding.facebookButton.subLabel::setText)
        disposables += vm.googleLinkText.subscribe(binding.googleButton.subLabel::setText)

        // Spinner and sub-label swap places: true shows the spinner and hides the sub-label, and
        // false does the reverse.
        disposables += vm.facebookLinkProgressVisible.subscribe { show ->
            binding.facebookButton.subLabel.setVisible(!show)
            binding.facebookButton.progressBar.setVisible(show)
        }
        disposables += vm.googleLinkProgressVisible.subscribe { show ->
            binding.googleButton.subLabel.setVisible(!show)
            binding.googleButton.progressBar.setVisible(show)
        }

        // GONE rather than INVISIBLE, so the hidden row takes no space in the layout.
        disposables += vm.showSavedCardsButton.subscribe { show ->
            binding.savedCardsButton.root.visibility = if (show) View.VISIBLE else View.GONE
        }

        // AnyToUnit turns each click object into Unit to match the relay's type.
        disposables += RxView.clicks(binding.editAccountButton.container).map(AnyToUnit).subscribe(vm.editAccountButtonClicked)
        disposables += RxView.clicks(binding.notificationsButton.container).map(AnyToUnit).subscribe(vm.notificationsButtonClicked)
        disposables += RxView.clicks(binding.changePasswordButton.container).map(AnyToUnit).subscribe(vm.changePasswordButtonClicked)
        disposables += RxView.clicks(binding.logoutButton.container).map(AnyToUnit).subscribe(vm.logoutButtonClicked)
        disposables += RxView.clicks(binding.giftCardButton.container).map(AnyToUnit).subscribe(vm.giftCardsButtonClicked)

        // The large buttons listen for clicks on their root view, while the small and social
        // buttons use their container view.
        disposables += RxView.clicks(binding.inviteFriendsButton.root).map(AnyToUnit).subscribe(vm.inviteFriendButtonClicked)
        disposables += RxView.clicks(binding.becomeCourierFriendsButton.root).map(AnyToUnit).subscribe(vm.becomeCourierButtonClicked)

        // needHelpButton and needHelpButton2 both feed needHelpButtonClicked, so the view model
        // cannot tell them apart.
        disposables += RxView.clicks(binding.needHelpButton.container).map(AnyToUnit).subscribe(vm.needHelpButtonClicked)

        disposables += RxView.clicks(binding.facebookButton.container).map(AnyToUnit).subscribe(vm.facebookLinkClicked)
        disposables += RxView.clicks(binding.googleButton.container).map(AnyToUnit).subscribe(vm.googleLinkClicked)

        disposables += RxView.clicks(binding.savedCardsButton.container).map(AnyToUnit).subscribe(vm.savedCardsButtonClicked)

        disposables += RxView.clicks(binding.savedAddressButton.container).map(AnyToUnit).subscribe(vm.savedAddressesButtonClicked)

        disposables += RxView.clicks(binding.loginButton.container).map(AnyToUnit).subscribe(vm.loginButtonClicked)
        disposables += RxView.clicks(binding.needHelpButton2.container).map(AnyToUnit).subscribe(vm.needHelpButtonClicked)
        disposables += RxView.clicks(binding.createAccountButton.container).map(AnyToUnit).subscribe(vm.createAccountButtonClicked)

        // Each navigation event maps to exactly one step. Most become safeNavigate actions, Back
        // goes through goBack, and Start restarts the main activity.
        disposables += vm.navigateTo.subscribe { selection ->
            Do exhaustive when (selection) {
                is YourAccountNavigation.CreateAccount -> {
                    // Create-account is opened with its back arrow shown.
                    val action = YourAccountFragmentDirections.yourAccountToCreateAccount()
                            .setShowBackArrow(true)
                    safeNavigate(action)
                }
                is YourAccountNavigation.Login -> safeNavigate(YourAccountFragmentDirections.yourAccountToLogin())
                is YourAccountNavigation.SavedAddresses -> safeNavigate(YourAccountFragmentDirections.yourAccountToSavedAddresses(selection.params))
                is YourAccountNavigation.SavedCreditCards -> safeNavigate(YourAccountFragmentDirections.yourAccountToSavedCards(selection.params))

                is YourAccountNavigation.InviteFriends -> safeNavigate(YourAccountFragmentDirections.yourAccountToInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT))
                is YourAccountNavigation.GiftCards -> safeNavigate(YourAccountFragmentDirections.yourAccountToGiftCards())

                is YourAccountNavigation.Chat -> safeNavigate(YourAccountFragmentDirections.yourAccountToChat(HelpParams()))
                is YourAccountNavigation.Help -> safeNavigate(YourAccountFragmentDirections.yourAccountToHelp())
                is YourAccountNavigation.ChangePassword -> safeNavigate(YourAccountFragmentDirections.yourAccountToChangePassword())
                is YourAccountNavigation.ForgotPassword -> safeNavigate(YourAccountFragmentDirections.yourAccountToForgotPassword())
                is YourAccountNavigation.Notification -> safeNavigate(YourAccountFragmentDirections.yourAccountToNotification())
                is YourAccountNavigation.Back -> goBack()
                is YourAccountNavigation.EditAccount -> safeNavigate(YourAccountFragmentDirections.yourAccountToEditAccount(selection.params))
                is YourAccountNavigation.Start -> finishTo(MainActivity.Destination.START)
            }
        }

        disposables += vm.showConnectionErrorDialog.subscribe {
            showConnectionErrorDialog()
        }

        // The view model supplies the URL, which opens in a Custom Tab with red toolbars and no
        // title. activity!! throws if the fragment is no longer attached when the URL arrives.
        disposables += vm.browseBecomeCourier.subscribe { url ->
            val builder = CustomTabsIntent.Builder()
                    .setToolbarColor(ContextCompat.getColor(activity!!, R.color.primaryRed))
                    .setSecondaryToolbarColor(ContextCompat.getColor(activity!!, R.color.primaryRed))
                    .setShowTitle(false)

            val customTabsIntent = builder.build()
            customTabsIntent.launchUrl(activity!!, Uri.parse(url))
        }
        return binding.root
    }

    /**
     * Returns to home by popping the back stack down to homeFragment, keeping that entry.
     */
    private fun goBack() {
        // popBackStack returns false when homeFragment is not on the back stack. In that case a
        // fresh home is opened on the Restaurants tab.
        if (!navController.popBackStack(R.id.homeFragment, false)) {
            val action = YourAccountFragmentDirections.toHome(HomeViewArgs(HomeTab.Restaurants, false))
            safeNavigate(action)
        }
    }

    /**
     * Restarts MainActivity at the given destination and then finishes the current activity.
     */
    private fun finishTo(destination: MainActivity.Destination) {
        val intent = MainActivity.newIntent(activity!!, MainActivity.Source.RESTAURANT, destination)
        // The three flags start MainActivity as the root of a new task and clear the existing
        // task, so none of the old screens stay behind it.
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK

        startActivity(intent)
        // For START and RESTAURANTS, the old screen slides out to the bottom and the new one
        // appears with no enter animation (0).
        if (destination == MainActivity.Destination.START || destination == MainActivity.Destination.RESTAURANTS) {
            activity?.overridePendingTransition(0, R.anim.exit_to_bottom)
        }
        activity?.finish()
    }

    /**
     * Smooth-scrolls the whole page back to the top; the delay argument is not read.
     */
    override fun scrollToTop(delay: Long) {
        binding.scrollView.smoothScrollTo(0, 0)
    }

    /**
     * Exposed as a plain Observable, so callers can read offsets but cannot push them.
     */
    override fun scrollOffset(): Observable<Int> = scrollOffsetRelay

    /**
     * Gives every button row its icon and text. Small and social rows get an icon and a label;
     * large rows also get a sub-label.
     */
    private fun setupButtons(binding: FragmentYourAccountBinding) {
        with(binding.editAccountButton) {
            setupSmallButton(this, R.drawable.ic_edit, R.string.vyah_edit_account)
        }
        with(binding.notificationsButton) {
            setupSmallButton(this, R.drawable.ic_notifications, R.string.vyah_notification_settings)
        }
        with(binding.changePasswordButton) {
            setupSmallButton(this, R.drawable.ic_change_password, R.string.vyah_change_password)
        }
        with(binding.savedAddressButton) {
            setupSmallButton(this, R.drawable.ic_pin_location, R.string.fya_saved_addresses)
        }
        with(binding.savedCardsButton) {
            setupSmallButton(this, R.drawable.ic_credit_card, R.string.fya_saved_credit_cards)
        }
        with(binding.logoutButton) {
            setupSmallButton(this, R.drawable.ic_logout, R.string.fya_logout)
        }
        with(binding.giftCardButton) {
            setupSmallButton(this, R.drawable.ic_gift_cards, R.string.dm_gift_cards)
        }
        with(binding.needHelpButton) {
            setupSmallButton(this, R.drawable.ic_help, R.string.frc_need_help)
        }
        with(binding.loginButton) {
            setupSmallButton(this, R.drawable.ic_login, R.string.fl_log_in)
        }
        with(binding.createAccountButton) {
            setupSmallButton(this, R.drawable.ic_create_account, R.string.aca_create_account)
        }
        with(binding.needHelpButton2) {
            setupSmallButton(this, R.drawable.ic_help, R.string.frc_need_help)
        }
        with(binding.inviteFriendsButton) {
            setupLargeButton(this, R.drawable.ic_raf_spot, R.string.fya_invite_friends_label, R.string.fya_invite_friends_sublabel)
        }
        with(binding.becomeCourierFriendsButton) {
            setupLargeButton(this, R.drawable.ic_drive_spot, R.string.fya_become_courier_label, R.string.fya_become_courier_sublabel)
        }
        with(binding.facebookButton) {
            setupSocialButton(this, R.drawable.ic_logo_facebook, R.string.fya_social_facebook)
        }
        with(binding.googleButton) {
            setupSocialButton(this, R.drawable.ic_logo_google, R.string.fya_social_google)
        }
    }

    private fun setupSmallButton(binding: ViewYaButtonSmallBinding, iconId: Int, textId: Int) {
        binding.icon.setImageResource(iconId)
        binding.label.setText(textId)
    }

    private fun setupLargeButton(binding: ViewYaButtonLargeBinding, iconId: Int, textId: Int, subtitleId: Int) {
        binding.icon.setImageResource(iconId)
        binding.label.setText(textId)
        binding.subLabel.setText(subtitleId)
    }

    /**
     * Only the icon and label are set here; the social sub-label comes from facebookLinkText and
     * googleLinkText.
     */
    private fun setupSocialButton(binding: ViewYaButtonSocialBinding, iconId: Int, textId: Int) {
        binding.icon.setImageResource(iconId)
        binding.label.setText(textId)
    }

    /**
     * Back presses take the same path as the toolbar close icon, going to the view model, which
     * may answer with a Back event handled by goBack.
     */
    override fun onBackPressed(): Boolean {
        vm.backPressed.accept(Unit)
        return false
    }
}
