/*
 * View model for the invite-friends screen. It turns the customer config stream into title and
 * subtitle text showing the formatted referee and referrer bonuses, and it turns share, terms and
 * back inputs into navigation, browser and dialog events. All wiring happens in init. The relays
 * hold the shared state: BehaviorRelays keep the latest text and loading flag for late
 * subscribers, while PublishRelays carry one-off events. Every output is observed on the injected
 * scheduler.
 */
package ca.lorsazo.customer.features.profile.ui.invite

import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.core_rx.partition
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.invite.ui.InviteFriendsFragment
import ca.lorsazo.customer.preferences.Preferences
import ca.lorsazo.customer.services.utilities.Formatter
import ca.lorsazo.customer.services.utilities.Resources
import ca.lorsazo.customer.services.utilities.Segment
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * The source value is captured only by the back-press mapping in init, which uses it to pick the
 * navigation target.
 */
class InviteFriendsViewModelImpl(
    val formatter: Formatter,
    val preferences: Preferences,
    val authentication: Authentication,
    val resources: Resources,
    val scheduler: Scheduler,
    source: InviteFriendsFragment.Source,
) : InviteFriendsViewModel() {

    // region Private Properties
    private val titleTextRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Title and subtitle start empty so subscribers get a value before the first bonus text is
     * built.
     */
    private val subtitleTextRelay = BehaviorRelay.createDefault<String>("")
    /**
     * Starts true and flips to false on the first customer config emission; nothing sets it back
     * to true.
     */
    private val loadingConfigurationRelay = BehaviorRelay.createDefault<Boolean>(true)
    private val shareButtonClickedRelay = PublishRelay.create<Unit>()
    private val tosButtonClickedRelay = PublishRelay.create<Unit>()
    private val backPressedRelay = PublishRelay.create<Unit>()
    private val showInviteFriendsDialogRelay = PublishRelay.create<InviteFriendsDialogParams>()
    private val openBrowserRelay = PublishRelay.create<String>()
    private val shareReferralLinkRelay = PublishRelay.create<String>()
    private val navigateToRelay = PublishRelay.create<InviteFriendsNavigation>()
    //endregion

    init {
        // Zero bonuses are shown until the customer config arrives
        val bonusObservable = authentication.customerConfigLive
            .map { Pair(it.refereeBonus.toLong(), it.referrerBonus.toLong()) }
            .doOnNext { loadingConfigurationRelay.accept(false) }
            .startWith(Pair(0L, 0L))
            .map { (refereeBonus, referrerBonus) ->
                Tuple2(
                    formatter.formatCentsToSmartDollars(refereeBonus),
                    formatter.formatCentsToSmartDollars(referrerBonus)
                )
            }
            .distinctUntilChanged()

        // Title and subtitle each subscribe to bonusObservable on their own, so the config chain
        // runs once per subscription. %1$s gets the referrer bonus and %2$s the referee bonus,
        // which is the reverse of the Tuple2 order.
        disposables += bonusObservable
            .map { (refereeBonus, referrerBonus) ->
                resources.getString(R.string.fif_title).replace("%1\$s", referrerBonus)
                    .replace("%2\$s", refereeBonus)
            }
            .subscribe(titleTextRelay)

        disposables += bonusObservable
            .map { (refereeBonus, referrerBonus) ->
                resources.getString(R.string.fif_description).replace("%1\$s", referrerBonus)
                    .replace("%2\$s", refereeBonus)
            }
            .subscribe(subtitleTextRelay)

        // Each terms tap emits the localized terms-of-service URL to be opened in a browser.
        disposables += tosButtonClickedRelay
            .map { resources.getLocalizedUrl(Segment.TermsOfServices) }
            .subscribe(openBrowserRelay)

        // combineLatest emits nothing until both the customer and the config have emitted. The
        // placeholders are filled in order: referee bonus, order minimum, then the referral URL
        // built from the customer's referral code.
        val shareDataObs = Observables.combineLatest(authentication.customerLive, authentication.customerConfigLive)
            .map { (customer, config) ->
                resources.getString(R.string.fif_share_description)
                    .replace("%1\$s", formatter.formatCentsToSmartDollars(config.refereeBonus.toLong()))
                    .replace("%2\$s", formatter.formatCentsToSmartDollars(config.orderMinimum.toLong()))
                    .replace("%3\$s", resources.getLocalizedUrl(Segment.Referral(customer.referralCode)))
            }

        disposables += backPressedRelay
            .map {
                // A back press opened from order review goes to the restaurant list. One opened
                // from a deep link goes to the account screen. Any other source pops back.
                when (source) {
                    InviteFriendsFragment.Source.ORDER_REVIEW -> InviteFriendsNavigation.RestaurantList
                    InviteFriendsFragment.Source.DEEP_LINK -> InviteFriendsNavigation.YourAccount
                    else -> InviteFriendsNavigation.Back
                }
            }
            .subscribe(navigateToRelay)

        // Customers who can refer share the link; the others get the invite dialog
        val (navigateToInviteFriends, showInviteFriendsDialog) = shareButtonClickedRelay
            .withLatestFrom(authentication.customerConfigLive)
            .partition { it.second.canRefer }

        // withLatestFrom drops a click if shareDataObs has not emitted yet. The earlier
        // withLatestFrom on the config drops clicks that arrive before any config, so early taps
        // do nothing.
        disposables += navigateToInviteFriends
            .withLatestFrom(shareDataObs) { _, tuple -> InviteFriendsNavigation.ShareLink(tuple) }
            .subscribe(navigateToRelay)

        // The first body line gets the referrer bonus. The second body string is used unchanged.
        disposables += showInviteFriendsDialog
            .map { (_, config) ->
                InviteFriendsDialogParams(
                    resources.getString(R.string.fya_dialog_invite_friends_body1)
                        .replace(
                            "%1\$s",
                            formatter.formatCentsToSmartDollars(config.referrerBonus.toLong())
                        ),
                    resources.getString(R.string.fya_dialog_invite_friends_body2)
                )
            }
            .subscribe(showInviteFriendsDialogRelay)

        shareButtonClickedRelay.trigger(GoogleTagManager.Engagement.ShareLinkClicked)
    }

    /**
     * Outputs are moved onto the injected scheduler so the view receives them on that thread.
     */
    override val titleText: Observable<String> = titleTextRelay.observeOn(scheduler)
    override val subtitleText: Observable<String> = subtitleTextRelay.observeOn(scheduler)
    override val loadingConfiguration: Observable<Boolean> = loadingConfigurationRelay.observeOn(scheduler)
    /**
     * Inputs are exposed only as Consumers, so the view can push events but cannot observe these
     * relays.
     */
    override val shareButtonClicked: Consumer<Unit> = shareButtonClickedRelay
    override val tosButtonClicked: Consumer<Unit> = tosButtonClickedRelay
    override val backPressed: Consumer<Unit> = backPressedRelay
    override val showInviteFriendsDialog: Observable<InviteFriendsDialogParams> =
        showInviteFriendsDialogRelay.observeOn(scheduler)
    override val openBrowser: Observable<String> = openBrowserRelay.observeOn(scheduler)
    override val shareReferralLink: Observable<String> = shareReferralLinkRelay.observeOn(scheduler)
    override val navigateTo: Observable<InviteFriendsNavigation> = navigateToRelay.observeOn(scheduler)
}
