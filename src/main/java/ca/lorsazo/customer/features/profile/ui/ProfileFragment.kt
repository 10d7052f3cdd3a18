/*
 * Drives the profile screen by binding its layout to ProfileViewModel, pushing button clicks and
 * toolbar taps into view-model relays, and rendering the view model's streams into the header,
 * toggles, labels and menu. Every navigation request, whether it comes from the view model or from
 * the pay allowance card, passes through handleNavigation, which maps it to a nav action or a
 * browser launch. A child ProfileRewardsFragment, looked up by id, sends its content state to the
 * view model and is itself driven by the view model's refresh, onboarding and show streams. Rx
 * subscriptions are collected in disposables, while the allowance flow is collected in the view
 * lifecycle scope.
 */
package ca.lorsazo.customer.features.profile.ui

import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.appcompat.widget.Toolbar
import androidx.core.widget.NestedScrollView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.navArgs
import ca.lorsazo.customer.activities.NavigationHostActivity
import ca.lorsazo.customer.base.fragment.DisposableBindingFragment
import ca.lorsazo.customer.core_android.extensions.clicks
import ca.lorsazo.customer.core_android.extensions.getNavController
import ca.lorsazo.customer.core_android.extensions.openBrowser
import ca.lorsazo.customer.core_android.extensions.setupNavigation
import ca.lorsazo.customer.extras.databinding.DataBindingComponentImpl
import ca.lorsazo.customer.extras.extensions.safeNavigate
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.home.ui.home.HomeTab
import ca.lorsazo.customer.features.home.ui.home.HomeViewArgs
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.CookieInfo
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentFragment
import ca.lorsazo.customer.features.other.ui.webcontent.ui.WebContentParams
import ca.lorsazo.customer.features.profile.ui.rewards.ProfileRewardsFragment
import ca.lorsazo.customer.kotlin.Do
import ca.lorsazo.customer.core_android.extensions.exhaustive
import ca.lorsazo.customer.navigation.BackPressedAware
import ca.lorsazo.customer.rewardsold.rewards.ui.ScrollableParent
import ca.lorsazo.customer.shim.profile.ProfileFragmentDestination
import ca.lorsazo.customer.skippay.api.domain.model.SkipPayComponentState
import ca.lorsazo.customer.skippay.api.ui.factory.ISkipPayAllowanceFactory
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.text.formatCentsToDollars
import com.jakewharton.rxbinding3.view.clicks
import com.jakewharton.rxbinding3.view.preDraws
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.FragmentProfileBinding
import io.reactivex.rxkotlin.plusAssign
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import ca.lorsazo.customer.uikit.R as UikitR

/**
 * Acts as a ScrollableParent by exposing its scroll view and scrolling to the rewards block on
 * request, and as BackPressedAware so the host can route the back key here.
 */
class ProfileFragment :
    DisposableBindingFragment<FragmentProfileBinding>(R.layout.fragment_profile),
    ScrollableParent,
    BackPressedAware {
    val vm: ProfileViewModel by viewModel()
    private val args: ProfileFragmentArgs by navArgs()

    /**
     * The factory is called with the allowance text, a disabled flag and a click handler, and
     * returns a composable that is invoked at once inside setContent.
     */
    private val skipPayAllowanceFactory: ISkipPayAllowanceFactory by inject()

    override val scrollView: NestedScrollView
        get() = binding.scrollView

    /**
     * The child rewards fragment gets the back press first, and the view model hears it only when
     * the child does not consume it. The method returns false on every path. The cast needs the
     * child to be attached under fragmentProfileRewards.
     */
    override fun onBackPressed(): Boolean {
        val rewardsFragment = childFragmentManager.findFragmentById(R.id.fragmentProfileRewards) as ProfileRewardsFragment

        if (!rewardsFragment.onBackPressed()) {
            vm.backPressed()
        }

        return false
    }

    /**
     * Acts on the optional entry destination from the nav arguments. A null destination does
     * nothing. exhaustive makes the when cover every ProfileFragmentDestination value. Unlike
     * handleNavigation, invite friends uses navigate directly here rather than safeNavigate.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        args.params.destination?.run {
            when (this) {
                ProfileFragmentDestination.ONBOARDING_REWARDS -> vm.onboardingRewardsRequested.accept(Unit)
                ProfileFragmentDestination.INVITE_FRIENDS -> {
                    getNavController().navigate(ProfileFragmentDirections.profileToInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT))
                }
                ProfileFragmentDestination.REWARDS -> vm.scrollToRewardsRequested.accept(Unit)
            }.exhaustive
        }
    }

    override fun onResume() {
        super.onResume()
        // This fires on every resume, not only after onViewCreated, so the view model is signalled
        // each time the screen comes back to the foreground.
        vm.viewCreated.accept(Unit)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binding is rebuilt with a component tied to the view lifecycle. The !! requires the
        // root view to come from a data binding layout.
        binding = DataBindingUtil.bind(requireView(), DataBindingComponentImpl(viewLifecycleOwner.lifecycle))!!
        binding.vm = vm

        // Toolbar navigation is set up only under NavigationHostActivity. Its arrow goes through
        // vm.backPressed, the same path as an unconsumed back press.
        if (activity is NavigationHostActivity) {
            setupNavigation(
                binding.toolbar,
                UikitR.drawable.ic_arrow_left,
                getString(R.string.profile_title),
                navAction = { vm.backPressed() })
        }

        skipPayAllowanceCollector()

        binding.swipeRefreshLayout.setColorSchemeColors(requireActivity().getColorFromAttr(UikitR.attr.interactive_brand))
        // This runs before the inviteFriendsButtonText subscription below, so the static invite
        // label is replaced whenever the view model emits text.
        setupLargeButtonLabel(binding)

        // This is the same child lookup as in onBackPressed, and the child must already be
        // attached when the view is created.
        val rewardsFragment = childFragmentManager.findFragmentById(R.id.fragmentProfileRewards) as ProfileRewardsFragment

        binding.clickSubscription()

        disposables += vm.profileHeader.subscribe { binding.profileHeader.state = it }
        disposables += vm.allowPullToRefresh.subscribe { binding.swipeRefreshLayout.isEnabled = it }
        disposables += vm.inviteFriendsButtonText.subscribe(binding.inviteFriendsButton.yaBtnLabel::setText)

        disposables += vm.settingsMenuVisible.subscribe {
            binding.toolbar.updateSettingsMenuVisibility(it)
        }

        disposables += vm.darkModeToggleVisibility.subscribe {
            binding.darkModeToggle.root.visibility = if (it) View.VISIBLE else View.GONE
        }

        // The wiring runs both ways. The child's content state feeds the view model, and the view
        // model's refresh, onboarding-tour and show-rewards streams go to consumers that the child
        // returns.
        disposables += rewardsFragment.contentState().subscribe(vm.rewardsContentState)
        disposables += vm.navigateTo.subscribe(::handleNavigation)

        disposables += vm.refreshes.subscribe(rewardsFragment.refresh())
        disposables += vm.showOnboardingRewards.subscribe(rewardsFragment.showOnboardingTour())
        disposables += vm.showRewards.subscribe(rewardsFragment.showRewards())
    }

    /**
     * Each allowance state replaces the Compose content. A member with an allowance sees an
     * enabled card showing the cents converted by formatCentsToDollars. A member without one sees
     * a disabled card with the state's message. A non-member gets a hidden view. Any other state
     * leaves visibility alone and sets empty content. The collector stops with the view lifecycle
     * scope.
     */
    private fun skipPayAllowanceCollector() {
        viewLifecycleOwner.lifecycleScope.launch {
            vm.skipPayAllowanceFlow.collect {

                binding.skipPayAllowance.setContent {
                    when (it) {
                        is SkipPayComponentState.MemberWithAllowance -> {
                            binding.skipPayAllowance.visibility = View.VISIBLE
                            // Tapping the card opens the pay hub web view, passing the state's uri
                            // and access token as a cookie with token type "jwt".
                            skipPayAllowanceFactory(
                                allowance = formatCentsToDollars(it.allowanceCents),
                                isDisabled = false,
                                click = {
                                    openSkipPayAllowanceWebView(
                                        CookieInfo(it.uri, it.accessToken, "jwt")
                                    )
                                }
                            )()
                        }

                        is SkipPayComponentState.MemberWithoutAllowance -> {
                            binding.skipPayAllowance.visibility = View.VISIBLE
                            skipPayAllowanceFactory(
                                allowance = it.unavailableMessage,
                                isDisabled = true,
                                click = {
                                    openSkipPayAllowanceWebView(
                                        CookieInfo(it.uri, it.accessToken, "jwt")
                                    )
                                }
                            )()
                        }

                        is SkipPayComponentState.NotAMember -> {
                            binding.skipPayAllowance.visibility = View.GONE
                        }

                        else -> Unit
                    }
                }

            }
        }
    }

    /**
     * Wraps the cookie in a SkipPayAllowanceWebView destination so it takes the same route as
     * navigation driven by the view model.
     */
    private fun openSkipPayAllowanceWebView(cookieInfo: CookieInfo) {
        handleNavigation(
            ProfileNavigation.SkipPayAllowanceWebView(
                params = WebContentParams(
                    destination = WebContentFragment.Destination.SKIP_PAY_HUB,
                    cookieInfo = cookieInfo
                )
            )
        )
    }

    /**
     * Maps each button container's clicks to a view-model relay. The two help buttons feed the
     * same needHelpButtonClicked relay. The about-rewards and become-courier buttons use the
     * project's clicks(300) overload, and the rest use the rxbinding clicks().
     */
    private fun FragmentProfileBinding.clickSubscription() {
        disposables += aboutRewardsButton.container.clicks(300).subscribe(vm.aboutRewardsButtonClicked)
        disposables += giftCardButton.container.clicks().subscribe(vm.giftCardsButtonClicked)
        disposables += needHelpButton.container.clicks().subscribe(vm.needHelpButtonClicked)
        disposables += inviteFriendsButton.container.clicks().subscribe(vm.inviteFriendButtonClicked)
        disposables += becomeCourierFriendsButton.container.clicks(300).subscribe(vm.becomeCourierButtonClicked)
        disposables += loginButton.container.clicks().subscribe(vm.loginButtonClicked)
        disposables += createAccountButton.container.clicks().subscribe(vm.createAccountButtonClicked)
        disposables += needHelpButton2.container.clicks().subscribe(vm.needHelpButtonClicked)
        disposables += darkModeToggle.container.clicks().subscribe(vm.darkModeClicked)
        disposables += termsOfService.container.clicks().subscribe(vm.termsOfServiceClicked)
        disposables += privacyPolicy.container.clicks().subscribe(vm.privacyPolicyClicked)
        disposables += faqs.container.clicks().subscribe(vm.faqsClicked)
        disposables += buyGiftCardAnonymousButton.container.clicks().subscribe(vm.buyGiftCardAnonymousButtonClicked)
    }

    /**
     * Do.exhaustive forces every ProfileNavigation subtype to be handled. About rewards, become
     * courier and anonymous gift card open their URL in a browser. Terms, privacy, FAQs and the
     * pay hub all reuse profileToWebContent with their own params. Login and create account ask to
     * pop back to this profile screen afterwards.
     */
    private fun handleNavigation(destination: ProfileNavigation) {
        Do.exhaustive(when (destination) {
            is ProfileNavigation.Back -> goBack()
            is ProfileNavigation.Settings -> safeNavigate(ProfileFragmentDirections.profileToYourAccount())
            is ProfileNavigation.AboutRewards -> openBrowser(destination.url)
            is ProfileNavigation.GiftCards -> safeNavigate(ProfileFragmentDirections.profileToGiftCards())
            is ProfileNavigation.Help -> safeNavigate(ProfileFragmentDirections.profileToHelp())
            is ProfileNavigation.InviteFriends -> safeNavigate(ProfileFragmentDirections.profileToInviteFriends(InviteFriendsFragment.Source.YOUR_ACCOUNT))
            is ProfileNavigation.BecomeCourier -> openBrowser(destination.url)
            is ProfileNavigation.Login -> safeNavigate(ProfileFragmentDirections.profileToLogin().setPopBackToDestinationId(R.id.profileFragment))
            is ProfileNavigation.CreateAccount -> safeNavigate(ProfileFragmentDirections.profileToCreateAccount().setPopBackToDestinationId(R.id.profileFragment))
            is ProfileNavigation.BuyGiftCardAnonymous -> openBrowser(destination.url)
            is ProfileNavigation.Chat -> safeNavigate(ProfileFragmentDirections.profileToChat(HelpParams()))
            is ProfileNavigation.ThemeSelection -> safeNavigate(ProfileFragmentDirections.profileToDarkMode())
            is ProfileNavigation.TermsOfService -> safeNavigate(ProfileFragmentDirections.profileToWebContent(destination.params))
            is ProfileNavigation.PrivacyPolicy -> safeNavigate(ProfileFragmentDirections.profileToWebContent(destination.params))
            is ProfileNavigation.FAQs -> safeNavigate(ProfileFragmentDirections.profileToWebContent(destination.params))
            is ProfileNavigation.SkipPayAllowanceWebView -> safeNavigate(ProfileFragmentDirections.profileToWebContent(destination.params))
        })
    }

    /**
     * Pops back to homeFragment and keeps it (inclusive false) when it is on the back stack. If
     * home is absent, it navigates to home with the Restaurants tab and false instead.
     */
    private fun goBack() {
        val goneBack = getNavController().popBackStack(R.id.homeFragment, false)
        if (!goneBack) {
            safeNavigate(
                ProfileFragmentDirections.toHome(
                    HomeViewArgs(HomeTab.Restaurants, false)
                )
            )
        }
    }

    /**
     * The preDraw listener returns true so drawing goes on. It takes the container's top from the
     * first pass only, then scrolls by the difference. For example, with top 800 and scrollY 300,
     * it scrolls down by 500, and the x delta moves the view back to 0.
     */
    override fun scrollToRewards() {
        // Wait for the next draw pass so the container's position is laid out
        disposables += binding.rewardsContainer
            .preDraws { true }
            .map { binding.rewardsContainer.top }
            .take(1)
            .subscribe { top -> binding.scrollView.smoothScrollBy(0 - binding.scrollView.scrollX, top - binding.scrollView.scrollY) }
    }

    private fun setupLargeButtonLabel(binding: FragmentProfileBinding){
        binding.inviteFriendsButton.yaBtnLabel.setText(R.string.fya_invite_friends_sublabel)
        binding.becomeCourierFriendsButton.yaBtnLabel.setText(R.string.fya_become_courier_label)
    }

    /**
     * Returns true only for the settings action, which marks the tap as consumed after notifying
     * the view model. Any other item returns false.
     */
    private fun onMenuItemClickListener(item: MenuItem) =
        when (item.itemId) {
            R.id.action_settings -> {
                vm.settingsIconClicked.accept(Unit)
                true
            }
            else -> false
        }

    /**
     * The menu is cleared first so repeated visibility emissions do not stack duplicate items.
     * Hiding swaps in empty_menu rather than just leaving the menu empty.
     */
    private fun Toolbar.updateSettingsMenuVisibility(isVisible: Boolean) {
        menu.clear()

        if (isVisible) {
            inflateMenu(R.menu.profile_menu)
            setOnMenuItemClickListener {
                onMenuItemClickListener(it)
            }
        } else {
            inflateMenu(R.menu.empty_menu)
        }
    }
}
