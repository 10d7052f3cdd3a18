/*
 * Turns self-serve screen inputs into navigation events. Each of the five report inputs is mapped
 * to an OrderIssueType, funneled through reportOrderIssueRelay and emitted as an OrderSelection.
 * The chat input becomes a Help navigation that carries the injected or a generic HelpParams. Both
 * navigation paths deliver on the injected scheduler. All wiring happens in init, and the
 * subscriptions are added to the inherited disposables.
 */
package ca.lorsazo.customer.features.selfserve.ui

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.analytics.events.GoogleTagManager
import ca.lorsazo.customer.features.help.ui.HelpParams
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.environment.Configuration
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.lorretor.lorsazo_android.utilities.HelpChatIssueType
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SelfServeViewModelImpl(
    val configuration: Configuration,
    private val helpParams: Option<HelpParams>,
    val remoteConfigService: RemoteConfigService,
    scheduler: Scheduler
) : SelfServeViewModel() {

    /**
     * BehaviorRelay replays its latest value, so any subscriber receives the app version
     * immediately, whenever it subscribes.
     */
    private val versionTextRelay = BehaviorRelay.createDefault(configuration.appVersion)

    /**
     * PublishRelays hold no value, so a tap reaches only the subscribers present when it is
     * emitted; init subscribes to each of these.
     */
    private val reportMissingItemsRelay = PublishRelay.create<Unit>()
    private val reportIncorrectItemsRelay = PublishRelay.create<Unit>()
    private val reportPoorlyPackagedItemsRelay = PublishRelay.create<Unit>()
    private val reportWrongTemperatureItemsRelay = PublishRelay.create<Unit>()
    private val reportOrderUndeliveredRelay = PublishRelay.create<Unit>()
    private val reportOrderIssueRelay = PublishRelay.create<OrderIssueType>()
    private val chatWithSupportRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<SelfServeNavigation>()

    /**
     * The value is negated, so a disabled chat shows the error (isChatEnabled false gives true).
     * The value is read once at construction and never updated afterwards.
     */
    private val chatErrorVisibilityRelay: Observable<Boolean> =
        BehaviorRelay.createDefault(!remoteConfigService.isChatEnabled())
            .observeOn(scheduler)

    override val chatErrorVisibility: Observable<Boolean>
        get() = chatErrorVisibilityRelay

    override val versionText: Observable<String> = versionTextRelay

    override val chatWithSupport: Consumer<Unit> = chatWithSupportRelay

    override val navigateTo: Observable<SelfServeNavigation> = navigateToRelay

    override val reportIncorrectItems: Consumer<Unit> = reportIncorrectItemsRelay

    override val reportMissingItems: Consumer<Unit> = reportMissingItemsRelay

    override val reportOrderUndelivered: Consumer<Unit> = reportOrderUndeliveredRelay

    override val reportPoorlyPackagedItems: Consumer<Unit> = reportPoorlyPackagedItemsRelay

    override val reportWrongTemperatureItems: Consumer<Unit> = reportWrongTemperatureItemsRelay

    init {
        // Each tap is mapped to its issue type; for example, a tap on reportMissingItems pushes
        // MISSING_ITEMS into reportOrderIssueRelay.
        disposables += Observable.merge(
                reportMissingItemsRelay.map { OrderIssueType.MISSING_ITEMS },
                reportIncorrectItemsRelay.map { OrderIssueType.INCORRECT_ITEMS },
                reportPoorlyPackagedItemsRelay.map { OrderIssueType.POORLY_PACKAGED_ITEMS },
                reportOrderUndeliveredRelay.map { OrderIssueType.UNDELIVERED_ORDER }
        )
                .mergeWith(reportWrongTemperatureItemsRelay.map { OrderIssueType.WRONG_TEMPERATURE })
                .subscribe(reportOrderIssueRelay)

        // Only the subscription above feeds reportOrderIssueRelay, so every report tap ends here
        // as an OrderSelection navigation.
        disposables += reportOrderIssueRelay
                .map { SelfServeNavigation.OrderSelection(it) }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        // A given helpParams is passed through unchanged. When none is given, the user gets a
        // generic chat flagged with isFromSelfServe.
        disposables += chatWithSupportRelay
                .map {
                    // Without given help params, open a generic support chat
                    val params = when (helpParams) {
                        is None -> HelpParams(issueType = HelpChatIssueType.GENERIC, isFromSelfServe = true)
                        is Some -> helpParams.t
                    }

                    SelfServeNavigation.Help(params)
                }
                .observeOn(scheduler)
                .subscribe(navigateToRelay)

        // Runs after the navigation subscriptions are in place, which are attached to the same
        // relays.
        setUpAnalytics()
    }

    /**
     * Pairs each input relay with its engagement event. reportOrderIssueRelay is not paired, so
     * the tap relays are the only source of these events.
     */
    private fun setUpAnalytics() {
        reportMissingItemsRelay.trigger(GoogleTagManager.Engagement.ReportMissingItem)
        reportIncorrectItemsRelay.trigger(GoogleTagManager.Engagement.ReportIncorrectItem)
        reportPoorlyPackagedItemsRelay.trigger(GoogleTagManager.Engagement.ReportPoorlyPackagedItem)
        reportWrongTemperatureItemsRelay.trigger(GoogleTagManager.Engagement.ReportWrongTemperature)
        chatWithSupportRelay.trigger(GoogleTagManager.Engagement.ContactSupportClicked)
        reportOrderUndeliveredRelay.trigger(GoogleTagManager.Engagement.ReportOrderUndelivered)
    }
}
