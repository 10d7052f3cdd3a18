/*
 * Turns self-serve button taps into navigation events and engagement triggers. Each public
 * Consumer is a PublishRelay. The five report relays merge into one OrderIssueType stream, which
 * becomes OrderSelection, while chat taps become Help. Both reach navigateTo on the given
 * scheduler, and every tap also goes to trigger with its own engagement value.
 */
package ca.lorsazo.customer.view

import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.services.Configuration
import ca.lorsazo.customer.services.analytics.GoogleTagManager
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

class SelfServeViewModelImpl(
    val configuration: Configuration,
    scheduler: Scheduler
) : SelfServeViewModel() {

    override val versionText: Observable<String>
    /**
     * Seeded with the app version, so each subscriber to versionText gets it at once. Nothing else
     * pushes to this relay.
     */
    private val versionTextRelay: BehaviorRelay<String> = BehaviorRelay.createDefault(configuration.appVersion)

    override val reportMissingItems: Consumer<Unit>
    private val reportMissingItemsRelay: PublishRelay<Unit> = PublishRelay.create()

    override val reportIncorrectItems: Consumer<Unit>
    private val reportIncorrectItemsRelay: PublishRelay<Unit> = PublishRelay.create()

    override val reportPoorlyPackagedItems: Consumer<Unit>
    private val reportPoorlyPackagedItemsRelay: PublishRelay<Unit> = PublishRelay.create()

    override val reportObjectInFoodItems: Consumer<Unit>
    private val reportObjectInFoodItemsRelay: PublishRelay<Unit> = PublishRelay.create()

    override val reportWrongTemperatureItems: Consumer<Unit>
    private val reportWrongTemperatureItemsRelay: PublishRelay<Unit> = PublishRelay.create()

    /**
     * Collects the issue type of any report tap and feeds the OrderSelection mapping below.
     */
    private val reportOrderIssueRelay: PublishRelay<OrderIssueType> = PublishRelay.create()

    override val chatWithSupport: Consumer<Unit>
    private val chatWithSupportRelay: PublishRelay<Unit> = PublishRelay.create()

    override val navigateTo: Observable<SelfServeNavigation>
    private val navigateToRelay: PublishRelay<SelfServeNavigation> = PublishRelay.create()

    /**
     * Kotlin runs initializers in declaration order, so all relays above already exist when the
     * abstract vals are bound to them here.
     */
    init {
        versionText = versionTextRelay

        reportMissingItems = reportMissingItemsRelay
        reportIncorrectItems = reportIncorrectItemsRelay
        reportPoorlyPackagedItems = reportPoorlyPackagedItemsRelay
        reportObjectInFoodItems = reportObjectInFoodItemsRelay
        reportWrongTemperatureItems = reportWrongTemperatureItemsRelay
        chatWithSupport = chatWithSupportRelay

        navigateTo = navigateToRelay

        // Each report tap maps to a fixed issue type; for example, a tap on reportIncorrectItems
        // emits INCORRECT_ITEMS. The value depends only on the relay the tap arrived through.
        disposables += Observable.merge(
            reportMissingItemsRelay.map { OrderIssueType.MISSING_ITEMS },
            reportIncorrectItemsRelay.map { OrderIssueType.INCORRECT_ITEMS },
            reportPoorlyPackagedItemsRelay.map { OrderIssueType.POORLY_PACKAGED_ITEMS },
            reportObjectInFoodItemsRelay.map { OrderIssueType.OBJECT_IN_FOOD }
        )
            .mergeWith(reportWrongTemperatureItemsRelay.map { OrderIssueType.WRONG_TEMPERATURE })
            .subscribe(reportOrderIssueRelay)

        // observeOn delivers navigation on the injected scheduler instead of the thread that
        // pushed the tap.
        disposables += reportOrderIssueRelay.map { SelfServeNavigation.OrderSelection(it) }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)

        // Help shares navigateToRelay with OrderSelection, so subscribers to navigateTo see both
        // kinds.
        disposables += chatWithSupportRelay.map { SelfServeNavigation.Help }
            .observeOn(scheduler)
            .subscribe(navigateToRelay)

        // Every tap relay, chat included, is also passed to trigger with its engagement value,
        // alongside the navigation subscriptions.
        trigger(reportMissingItemsRelay, GoogleTagManager.Engagement.ReportMissingItem)
        trigger(reportIncorrectItemsRelay, GoogleTagManager.Engagement.ReportIncorrectItem)
        trigger(reportPoorlyPackagedItemsRelay, GoogleTagManager.Engagement.ReportPoorlyPackagedItem)
        trigger(reportObjectInFoodItemsRelay, GoogleTagManager.Engagement.ReportObjectInFood)
        trigger(reportWrongTemperatureItemsRelay, GoogleTagManager.Engagement.ReportWrongTemperature)
        trigger(chatWithSupportRelay, GoogleTagManager.Engagement.ContactSupportClicked)
    }

}
