/*
 * View model for the invite-friends screen. It turns the customer and customer-config streams from
 * authentication into title, subtitle and share text, and turns button and back presses into
 * navigation, browser and dialog events. The view pushes input events into relays exposed as
 * Consumers. It reads outputs from relays re-exposed as Observables delivered on the injected
 * scheduler. All wiring happens once in init, and every subscription is added to disposables.
 */
package ca.lorsazo.customer.features.invite.ui

import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.url.IUrlResolver
import ca.lorsazo.customer.extras.utilities.url.Segment
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.reactive.partition
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class InviteFriendsViewModelImpl(
    val currencyFormatter: ICurrencyFormatter,
    val preferences: Preferences,
    val authentication: Authentication,
    val resources: Resources,
    val urlResolver: IUrlResolver,
    val scheduler: Scheduler,
    source: InviteFriendsFragment.Source
) : InviteFriendsViewModel() {

    /**
     * Behavior relays replay their latest value to new subscribers, so the view first sees empty
     * texts and loading set to true.
     */
    private val titleTextRelay = BehaviorRelay.createDefault("")
    private val subtitleTextRelay = BehaviorRelay.createDefault("")
    private val loadingConfigurationRelay = BehaviorRelay.createDefault(true)
    /**
     * Publish relays keep no value, so an event reaches only subscribers attached at the time it
     * is accepted.
     */
    private val shareButtonClickedRelay = PublishRelay.create<Unit>()
    private val tosButtonClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val showInviteFriendsDialogRelay = PublishRelay.create<InviteFriendsDialogParams>()
    private val openBrowserRelay = PublishRelay.create<String>()
    private val shareReferralLinkRelay = PublishRelay.create<String>()
    private val navigateToRelay = PublishRelay.create<InviteFriendsNavigation>()
    /**
     * observeOn moves delivery to the injected scheduler, so the relays can accept values on any
     * thread.
     */
    override val titleText: Observable<String> = titleTextRelay.observeOn(scheduler)
    override val subtitleText: Observable<String> = subtitleTextRelay.observeOn(scheduler)
    override val loadingConfiguration: Observable<Boolean> =
        loadingConfigurationRelay.observeOn(scheduler)
    /**
     * Each relay is also a Consumer, so the view feeds clicks straight into the chains built in
     * init.
     */
    override val shareButtonClicked: Consumer<Unit> = shareButtonClickedRelay
    override val tosButtonClicked: Consumer<Unit> = tosButtonClickedRelay
    override val backPressed: Consumer<Unit> = backPressedRelay
    override val showInviteFriendsDialog: Observable<InviteFriendsDialogParams> =
        showInviteFriendsDialogRelay.observeOn(scheduler)
    override val openBrowser: Observable<String> = openBrowserRelay.observeOn(scheduler)
    override val shareReferralLink: Observable<String> = shareReferralLinkRelay.observeOn(scheduler)
    override val navigateTo: Observable<InviteFriendsNavigation> =
        navigateToRelay.observeOn(scheduler)

    init {
        // Referee and referrer bonuses, formatted; zero until the configuration has loaded
        authentication.customerConfigLive
            .map { customerConfig ->
                Pair(customerConfig.refereeBonus.toLong(), customerConfig.referrerBonus.toLong())
            }.doOnNext { loadingConfigurationRelay.accept(false) }
            .startWith(Pair(0L, 0L))
            .map {
                // Field a holds the formatted referee bonus and b the formatted referrer bonus.
                // The startWith pair formats both as zero cents before any config arrives.
                Tuple2(
                    currencyFormatter.formatCentsToSmartDollars(it.first),
                    currencyFormatter.formatCentsToSmartDollars(it.second)
                )
            }
            .distinctUntilChanged()
            .apply {
                // The apply block maps the same chain twice, and each map subscribes to it
                // separately. In both strings the first placeholder takes the referrer bonus (b)
                // and the second the referee bonus (a).
                disposables += map { resources.getString(R.string.fif_title).replace("%1\$s", it.b).replace("%2\$s", it.a) }
                    .subscribe(titleTextRelay)

                disposables += map { resources.getString(R.string.fif_description).replace("%1\$s", it.b).replace("%2\$s", it.a) }
                    .subscribe(subtitleTextRelay)
            }

        // The localized terms URL is resolved on every click rather than once.
        disposables += tosButtonClickedRelay
            .map { urlResolver.getLocalizedUrl(Segment.TermsOfServices) }
            .subscribe(openBrowserRelay)

        val customerLive = authentication.customerLive
        val customerConfigLive = authentication.customerConfigLive

        // combineLatest emits nothing until both customer and config have emitted, then again
        // whenever either changes.
        val shareLinkText = Observable.combineLatest(
            customerLive, customerConfigLive, { customer, customerConfig ->
                Pair(customer, customerConfig)
            }
        ).map {
            val (customer, customerConfig) = it
            // Placeholders are filled in order: referee bonus, order minimum, then the referral
            // URL built from the customer's referral code.
            resources.getString(R.string.fif_share_description)
                .replace("%1\$s", currencyFormatter.formatCentsToSmartDollars(customerConfig.refereeBonus.toLong()))
                .replace("%2\$s", currencyFormatter.formatCentsToSmartDollars(customerConfig.orderMinimum.toLong()))
                .replace("%3\$s", urlResolver.getLocalizedUrl(Segment.Referral(customer.referralCode)))
        }

        disposables += backPressedRelay
            .map {
                // The source is fixed at construction, so every back press from one screen
                // instance goes to the same destination.
                when (source) {
                    InviteFriendsFragment.Source.ORDER_REVIEW -> InviteFriendsNavigation.RestaurantList
                    InviteFriendsFragment.Source.DEEP_LINK -> InviteFriendsNavigation.YourAccount
                    else -> InviteFriendsNavigation.Back
                }
            }
            .subscribe(navigateToRelay)

        // Customers who can refer share the link; the others get an explanatory dialog
        val (canRefer, cannotRefer) = shareButtonClickedRelay.withLatestFrom(authentication.customerConfigLive).partition { it.second.canRefer }

        // A click is dropped if the config has not emitted yet, and a referring click is also
        // dropped until shareLinkText has a value. Otherwise it navigates with the latest share
        // text.
        disposables += canRefer
            .withLatestFrom(shareLinkText, { _, shareText -> InviteFriendsNavigation.ShareLink(shareText) })
            .subscribe(navigateToRelay)

        disposables += cannotRefer
            .map {
                // The dialog uses the referrer bonus from the config value paired with this click.
                val firstParagraph = resources
                    .getString(R.string.fya_dialog_invite_friends_body1)
                    .replace("%1\$s", currencyFormatter.formatCentsToSmartDollars(it.second.referrerBonus.toLong()))

                val secondParagraph = resources.getString(R.string.fya_dialog_invite_friends_body2)

                InviteFriendsDialogParams(firstParagraph, secondParagraph)
            }.subscribe(showInviteFriendsDialogRelay)

        // Attaches the ShareLinkClicked engagement event to the share-click relay.
        shareButtonClickedRelay.trigger(GoogleTagManager.Engagement.ShareLinkClicked)
    }
}
