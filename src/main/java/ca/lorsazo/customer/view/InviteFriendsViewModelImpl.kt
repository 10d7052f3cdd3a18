/*
 * Drives the invite-friends screen: config and customer streams fill the title, subtitle and share
 * text, and view taps pushed into private relays turn into navigation, browser, share or dialog
 * events. BehaviorRelays replay their latest value to late subscribers, while PublishRelays only
 * pass on later events. All outputs are observed on the injected scheduler, and every init
 * subscription goes into disposables.
 */
package ca.lorsazo.customer.view

import arrow.core.Tuple2

import ca.lorsazo.customer.extras.extensions.partition
import ca.lorsazo.customer.fragments.InviteFriendsFragment
import ca.lorsazo.customer.services.Authentication
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.Preferences
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.Segment
import ca.lorsazo.customer.services.analytics.GoogleTagManager

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class InviteFriendsViewModelImpl(
    val formatter: Formatter,
    val preferences: Preferences,
    val authentication: Authentication,
    val resources: Resources,
    val scheduler: Scheduler,
    source: InviteFriendsFragment.Source
) : InviteFriendsViewModel() {

    /**
     * Text starts empty and loading starts true, so a view that subscribes before any config
     * arrives sees blank text and the loading state.
     */
    private val titleTextRelay = BehaviorRelay.createDefault("")
    private val subtitleTextRelay = BehaviorRelay.createDefault("")
    private val loadingConfigurationRelay = BehaviorRelay.createDefault(true)
    /**
     * Click relays are exposed below only as Consumers, so the view can push events into them but
     * not observe them.
     */
    private val shareButtonClickedRelay = PublishRelay.create<Unit>()
    private val tosButtonClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val showInviteFriendsDialogRelay = PublishRelay.create<InviteFriendsDialogParams>()
    private val openBrowserRelay = PublishRelay.create<String>()
    private val shareReferralLinkRelay = PublishRelay.create<String>()
    private val navigateToRelay = PublishRelay.create<InviteFriendsNavigation>()

    override val titleText = titleTextRelay.observeOn(scheduler)
    override val subtitleText = subtitleTextRelay.observeOn(scheduler)
    override val loadingConfiguration = loadingConfigurationRelay.observeOn(scheduler)
    override val shareButtonClicked = shareButtonClickedRelay as Consumer<Unit>
    override val tosButtonClicked = tosButtonClickedRelay as Consumer<Unit>
    override val backPressed = backPressedRelay as Consumer<Unit>
    override val showInviteFriendsDialog = showInviteFriendsDialogRelay.observeOn(scheduler)
    override val openBrowser = openBrowserRelay.observeOn(scheduler)
    override val shareReferralLink = shareReferralLinkRelay.observeOn(scheduler)
    override val navigateTo = navigateToRelay.observeOn(scheduler)

    /**
     * The first real config sets loading to false, and distinctUntilChanged drops an emission
     * whose formatted pair equals the last one.
     */
    init {
        // Zero bonuses are shown until the customer config arrives
        val withBonus = authentication.customerConfigLive
            .map { it.refereeBonus.toLong() to it.referrerBonus.toLong() }
            .doOnNext { loadingConfigurationRelay.accept(false) }
            .startWith(0L to 0L)
            .map { Tuple2(formatter.formatCentsToSmartDollars(it.first), formatter.formatCentsToSmartDollars(it.second)) }
            .distinctUntilChanged()

        // Placeholders are filled crosswise: %1$s gets the referrer bonus and %2$s the referee
        // bonus, so referee 500 and referrer 1000 cents puts the formatted 1000 into %1$s.
        disposables += withBonus
            .map { (refereeBonus, referrerBonus) ->
                resources.getString(R.string.fif_title)
                    .replace("%1\$s", referrerBonus)
                    .replace("%2\$s", refereeBonus)
            }
            .subscribe(titleTextRelay)

        // Same substitution on the description; withBonus is subscribed again here, so its map and
        // format steps run once per subscriber.
        disposables += withBonus
            .map { (refereeBonus, referrerBonus) ->
                resources.getString(R.string.fif_description)
                    .replace("%1\$s", referrerBonus)
                    .replace("%2\$s", refereeBonus)
            }
            .subscribe(subtitleTextRelay)

        // The localized terms URL is looked up at tap time.
        disposables += tosButtonClickedRelay
            .map { resources.getLocalizedUrl(Segment.TermsOfServices) }
            .subscribe(openBrowserRelay)

        // combineLatest emits only once both customer and config have emitted, then on any later
        // change; the slots take referee bonus, order minimum and referral link in that order.
        val shareText = Observables.combineLatest(authentication.customerLive, authentication.customerConfigLive)
            .map { (customer, config) ->
                resources.getString(R.string.fif_share_description)
                    .replace("%1\$s", formatter.formatCentsToSmartDollars(config.refereeBonus.toLong()))
                    .replace("%2\$s", formatter.formatCentsToSmartDollars(config.orderMinimum.toLong()))
                    .replace("%3\$s", resources.getLocalizedUrl(Segment.Referral(customer.referralCode)))
            }

        disposables += backPressedRelay
            .map {
                // ORDER_REVIEW leads to the restaurant list and DEEP_LINK to the account screen;
                // any other source goes back.
                when (source) {
                    InviteFriendsFragment.Source.ORDER_REVIEW -> InviteFriendsNavigation.RestaurantList
                    InviteFriendsFragment.Source.DEEP_LINK -> InviteFriendsNavigation.YourAccount
                    else -> InviteFriendsNavigation.Back
                }
            }.subscribe(navigateToRelay)

        // Taps before any config has emitted are dropped, since withLatestFrom needs a latest
        // value.
        val shareClick = shareButtonClickedRelay
            .withLatestFrom(authentication.customerConfigLive)

        // Customers who can refer share the link; the others get an explanatory dialog
        val (canShareClick, cannotShareClick) = shareClick
            .partition { (_, config) ->
                config.canRefer
            }

        // A referring tap is also dropped until shareText has emitted; otherwise it carries the
        // text current at the tap.
        disposables += canShareClick
            .withLatestFrom(shareText) { _, text ->
                InviteFriendsNavigation.ShareLink(text)
            }.subscribe(navigateToRelay)

        // The first body inserts the referrer bonus from the config paired with that tap; the
        // second body is used unchanged.
        disposables += cannotShareClick
            .map { (_, config) ->
                InviteFriendsDialogParams(
                    resources.getString(R.string.fya_dialog_invite_friends_body1)
                        .replace("%1\$s", formatter.formatCentsToSmartDollars(config.referrerBonus.toLong())),
                    resources.getString(R.string.fya_dialog_invite_friends_body2)
                )
            }.subscribe(showInviteFriendsDialogRelay)

        shareButtonClickedRelay.trigger(GoogleTagManager.Engagement.ShareLinkClicked)
    }
}
