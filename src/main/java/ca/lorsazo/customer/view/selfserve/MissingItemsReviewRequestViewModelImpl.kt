/*
 * Turns a missing-items request into a reviewable list and drives the review screen's navigation
 * and submission through Rx relays wired once in the constructor. The request service's item set
 * feeds a raw relay; each emission is expanded into one row per missing unit or option, sorted,
 * and framed by a header and an add-more row. View inputs arrive through Consumer relays, and
 * outputs are Observables over the relays. Continue runs submission generation and then the
 * preview call. The preview result shows the submit screen on success or an error screen on
 * failure, and the progress flag is set on click and cleared when the response arrives.
 */
package ca.lorsazo.customer.view.selfserve

import arrow.core.Either
import arrow.core.getOrElse

import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreview
import ca.lorsazo.customer.model.out.MissingItemsSubmissionRequest
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.MissingItemsRequestItem
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.ui.adapters.RequestReviewListElement
import ca.lorsazo.customer.ui.adapters.RequestReviewViewStub

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign

/**
 * Every subscription is added to the inherited disposables, so disposing them stops all the flows
 * wired in init.
 */
class MissingItemsReviewRequestViewModelImpl(
    val gatewayNetwork: GatewayNetwork,
    requestService: MissingItemsRequest,
    val formatter: Formatter,
    val scheduler: Scheduler,
    private val summary: MissingItemsOrder,
    val orderIssueType: OrderIssueType,
    val resources: Resources,
) : MissingItemsReviewRequestViewModel() {

    /**
     * Holds the latest item set, so the display transform always works from the most recent
     * request; removals also re-emit into it after refetching.
     */
    private val rawItemsRelay =
        BehaviorRelay.create<Set<MissingItemsRequestItem>>()
    private val requestedItemsRelay =
        BehaviorRelay.create<List<RequestReviewListElement>>()
    private val continueButtonClickedRelay =
        PublishRelay.create<Unit>()
    private val addMoreItemsClickedRelay =
        PublishRelay.create<Unit>()
    private val removeFromRequestRelay =
        PublishRelay.create<Pair<String, MissingItemsRequestItem>>()
    private val clearAllButtonClickedRelay =
        PublishRelay.create<Unit>()
    private val showClearAllItemsModalRelay =
        PublishRelay.create<Unit>()
    private val clearRequestRelay =
        PublishRelay.create<Unit>()
    private val navigateToRelay =
        PublishRelay.create<MissingItemsReviewRequestNavigation>()
    private val triggerPreviewFetchRelay =
        PublishRelay.create<Unit>()
    /**
     * Starts at false and replays the current value, so a view that subscribes late still gets the
     * right progress state.
     */
    private val showProgressBarRelay =
        BehaviorRelay.createDefault<Boolean>(false)

    /**
     * Carries the network outcome onto the scheduler thread before it is split into the success
     * and error relays.
     */
    private val responseRelay =
        PublishRelay.create<Either<NetworkError, MissingItemsOrderPreview>>()
    private val errorRelay = PublishRelay.create<Unit>()
    private val successRelay = PublishRelay.create<MissingItemsOrderPreview>()

    init {
        // Service wiring up
        disposables += requestService.getRequest().subscribe(rawItemsRelay)

        // Transforms
        val displayableItem = BehaviorRelay.create<List<RequestReviewListElement>>()
        // Any change to the raw set rebuilds the whole row list; no row is patched in place.
        disposables += rawItemsRelay
            .map { rawItems -> makeDisplayable(rawItems) }
            .subscribe(displayableItem)
        // Each emitted list always starts with the restaurant header and ends with the add-more
        // row, even when there are no item rows between them.
        disposables += displayableItem
            .map { displayableItems ->
                listOf<RequestReviewListElement>(
                    RequestReviewListElement.Header(summary.restaurantName)
                ) +
                    displayableItems +
                    listOf<RequestReviewListElement>(
                        RequestReviewListElement.AddItem(
                            resources.getString(orderIssueType.addMoreItemsResource())
                        )
                    )
            }
            .subscribe(requestedItemsRelay)

        // Navigation rules
        disposables += rawItemsRelay
            .filter { rawItems -> rawItems.isEmpty() }
            .map { MissingItemsReviewRequestNavigation.BackToDetails }
            .subscribe(navigateToRelay)

        // Modal rules
        disposables += clearAllButtonClickedRelay
            .subscribe(showClearAllItemsModalRelay)

        // Service update logic
        disposables += clearRequestRelay.switchMap {
            // The value emitted by clear() is ignored; every emission navigates back to details.
            requestService.clear()
        }
            .map { MissingItemsReviewRequestNavigation.BackToDetails }
            .subscribe(navigateToRelay)

        // The pair's first value is used only for option removals, where it is passed as the
        // second argument to removeOption. switchMap drops an unfinished removal when a newer one
        // arrives.
        disposables += removeFromRequestRelay
            .switchMap { (requestId, item) ->
                when (item) {
                    is MissingItemsRequestItem.Item -> {
                        // Whole items are removed by the item's own requestId only.
                        requestService.removeItem(item.requestId)
                    }
                    is MissingItemsRequestItem.Options -> {
                        requestService.removeOption(item.requestId, requestId)
                    }
                }
            }
            .filter { result -> result }
            .switchMap {
                // Only successful removals reach this point; failed ones are filtered out and
                // leave the list unchanged. The request is then fetched again to refresh the raw
                // relay.
                requestService.getRequest()
            }
            .subscribe(rawItemsRelay)

        // Navigation
        disposables += addMoreItemsClickedRelay
            .map { MissingItemsReviewRequestNavigation.BackToDetails }
            .subscribe(navigateToRelay)

        // Loading + submission
        disposables += continueButtonClickedRelay
            .map { true }
            .subscribe(showProgressBarRelay)

        // A second click before the preview returns switches to a new submission, so only the
        // latest attempt reaches the response relay.
        disposables += continueButtonClickedRelay
            .switchMap {
                return@switchMap requestService.generateSubmission(orderIssueType).share()
            }
            .switchMap { previewRequest: MissingItemsSubmissionRequest ->
                return@switchMap gatewayNetwork.getMissingItemsOrderPreview(previewRequest)
            }
            .observeOn(scheduler)
            .subscribe(responseRelay)

        disposables += responseRelay
            .doOnNext {
                // Cleared before branching, so the spinner stops on both success and failure.
                showProgressBarRelay.accept(false)
                when (it) {
                    is Either.Right -> successRelay.accept(it.b)
                    is Either.Left -> errorRelay.accept(Unit)
                }
            }
            .subscribe()

        // The preview and issue type are passed on to the submission screen.
        disposables += successRelay
            .map { preview: MissingItemsOrderPreview ->
                return@map MissingItemsReviewRequestNavigation.SubmitRequest(preview, orderIssueType)
            }
            .subscribe(navigateToRelay)

        disposables += errorRelay
            .map {
                // Uses the summary's order number, so the error screen can refer to the order even
                // though no preview exists.
                return@map MissingItemsReviewRequestNavigation.SomethingWentWrong(summary.orderNumber, orderIssueType)
            }
            .subscribe(navigateToRelay)
    }

    // region Helpers

    internal fun makeDisplayable(requestedItems: Set<MissingItemsRequestItem>): List<RequestReviewListElement> {
        // Each request item becomes a list of rows, the lists are flattened, and the result is
        // sorted with RequestReviewListElement used as the comparator.
        return requestedItems.map {
            // For example, an Item with quantity 3 gives WholeItem rows indexed 1, 2 and 3, while
            // quantity 0 gives an empty range and no rows.
            when(it) {
                is MissingItemsRequestItem.Item -> {
                    (1..it.quantity).map { index ->
                        RequestReviewListElement.WholeItem(
                            index,
                            formatItemRequest(it),
                            it
                        )
                    }
                }
                is MissingItemsRequestItem.Options -> {
                    // An Options item gives one PartItem per option, with every row sharing the
                    // item's requestId.
                    it.options.map { option ->
                        RequestReviewListElement.PartItem(
                            formatOption(it.requestId, option),
                            it
                        )
                    }
                }
            }
        }.flatten().sortedWith(RequestReviewListElement)
    }

    /**
     * Builds the row stub from the item's name, its option names and its requestId.
     */
    internal fun formatItemRequest(request: MissingItemsRequestItem.Item): RequestReviewViewStub.WholeItemViewStub {
        // The option names are joined by the formatter, and a Left result becomes an empty string.
        // The flag after it is true only when the item has at least one option.
        return request.let { requestItem ->
            val options =
                formatter.formatLineItems(requestItem.item.options.map { it.name }).getOrElse { "" }
            RequestReviewViewStub.WholeItemViewStub(
                requestItem.item.name,
                options,
                requestItem.item.options.isNotEmpty(),
                requestItem.requestId
            )
        }
    }

    internal fun formatOption(
        requestId: String,
        option: MissingItemsOrderItemOption
    ): RequestReviewViewStub.PartItemViewStub {
        // An absent optionId falls back to an empty string instead of failing.
        return option.let { pickOption ->
            RequestReviewViewStub.PartItemViewStub(
                pickOption.name,
                requestId = requestId,
                optionId = pickOption.optionId.getOrElse { "" }
            )
        }
    }

    /**
     * Only this output is moved onto the scheduler. The other outputs emit on whatever thread
     * pushed into their relays.
     */
    override val requestedItems: Observable<List<RequestReviewListElement>>
        get() = requestedItemsRelay.observeOn(scheduler)

    override val addMoreItemsClicked: Consumer<Unit>
        get() = addMoreItemsClickedRelay

    override val continueButtonClicked: Consumer<Unit>
        get() = continueButtonClickedRelay

    /**
     * Backed by a PublishRelay, so a navigation event emitted while nothing is subscribed is not
     * replayed later.
     */
    override val navigateTo: Observable<MissingItemsReviewRequestNavigation>
        get() = navigateToRelay

    override val clearAllButtonClicked: Consumer<Unit>
        get() = clearAllButtonClickedRelay

    override val showClearAllItemsModal: Observable<Unit>
        get() = showClearAllItemsModalRelay

    override val removeFromRequest: Consumer<Pair<String, MissingItemsRequestItem>>
        get() = removeFromRequestRelay

    override val triggerPreviewFetch: Consumer<Unit>
        get() = triggerPreviewFetchRelay

    override val clearRequest: Consumer<Unit>
        get() = clearRequestRelay

    override val showProgressBar: Observable<Boolean>
        get() = showProgressBarRelay

    // endregion
}
