package ca.lorsazo.customer.features.selfserve.ui.review

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.authentication.data.Authentication
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.order.ui.request.RequestReviewListElement
import ca.lorsazo.customer.features.order.ui.request.RequestReviewViewStub
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.reactive.flatten
import ca.lorsazo.customer.services.network.GatewayCustomer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Review screen for a missing-items request. The request service owns the item set; this class
 * renders it, edits it and submits it for a preview. The view feeds in clicks through the Consumer
 * properties and reads the Observable properties.
 */
class MissingItemsReviewRequestViewModelImpl(
    val gatewayNetwork: GatewayCustomer,
    requestService: MissingItemsRequest,
    val formatter: Formatter,
    val scheduler: Scheduler,
    private val summary: MissingItemsOrder,
    val orderIssueType: OrderIssueType,
    val resources: Resources,
    val authentication: Authentication
) : MissingItemsReviewRequestViewModel() {
    /**
     * Holds the latest item set. Both the initial getRequest subscription and each successful
     * removal push into it, so the list and the empty-set check always follow the newest set.
     */
    private val rawItemsRelay =
        BehaviorRelay.create<Set<MissingItemsRequestItem>>()
    private val requestedItemsRelay =
        BehaviorRelay.create<List<RequestReviewListElement>>()
    private val continueButtonClickedRelay = PublishRelay.create<Unit>()
    private val addMoreItemsClickedRelay = PublishRelay.create<Unit>()
    private val removeFromRequestRelay =
        PublishRelay.create<Pair<String, MissingItemsRequestItem>>()

    private val clearAllButtonClickedRelay = PublishRelay.create<Unit>()
    private val showClearAllItemsModalRelay = PublishRelay.create<Unit>()
    private val clearRequestRelay = PublishRelay.create<Unit>()

    private val navigateToRelay = PublishRelay.create<MissingItemsReviewRequestNavigation>()
    private val triggerPreviewFetchRelay = PublishRelay.create<Unit>()
    /**
     * Starts false. It turns true on each continue click and back to false on any preview
     * response, success or error.
     */
    private val showProgressBarRelay = BehaviorRelay.createDefault(false)
    private val responseRelay = PublishRelay.create<Either<NetworkError, MissingItemsOrderPreview>>()
    private val errorRelay = PublishRelay.create<Unit>()
    private val successRelay = PublishRelay.create<MissingItemsOrderPreview>()
    private val setAdjustmentRelay = PublishRelay.create<String>()

    override val addMoreItemsClicked: Consumer<Unit>
        get() = addMoreItemsClickedRelay
    override val clearAllButtonClicked: Consumer<Unit>
        get() = clearAllButtonClickedRelay
    override val clearRequest: Consumer<Unit>
        get() = clearRequestRelay
    override val continueButtonClicked: Consumer<Unit>
        get() = continueButtonClickedRelay
    override val navigateTo: Observable<MissingItemsReviewRequestNavigation>
        get() = navigateToRelay
    override val removeFromRequest: Consumer<Pair<String, MissingItemsRequestItem>>
        get() = removeFromRequestRelay
    override val requestedItems: Observable<List<RequestReviewListElement>>
        get() = requestedItemsRelay.observeOn(scheduler)
    override val showClearAllItemsModal: Observable<Unit>
        get() = showClearAllItemsModalRelay
    override val showProgressBar: Observable<Boolean>
        get() = showProgressBarRelay

    override val triggerPreviewFetch: Consumer<Unit>
        get() = triggerPreviewFetchRelay

    init {
        // Get raw items on request from the request service
        disposables += requestService.request.subscribe(rawItemsRelay)

        // Create two streams, one that updates when the underlying rawItems updates
        // second that makes raw items into the format needed for the displayable list
        val displayableItemsRelay = BehaviorRelay.create<List<RequestReviewListElement>>()
        // The display list is rebuilt from scratch on every raw emission. Nothing is patched in
        // place.
        disposables += rawItemsRelay
            .map { rawItems -> makeDisplayable(rawItems) }
            .subscribe(displayableItemsRelay)

        // Take item requests in displayable form and condition to correct RequestReviewListElement form
        // with the add more items button first and the restaurant header last (the list's reversed
        // layout draws the header on top and the add more items button at the bottom)
        disposables += displayableItemsRelay.map { listElement ->
            listOf<RequestReviewListElement>(
                RequestReviewListElement.AddItem(
                    resources.getString(orderIssueType.addMoreItemsResource())
                )
            ) + (listElement + listOf(RequestReviewListElement.Header(summary.restaurantName)))
        }.subscribe(requestedItemsRelay)

        // If there are no items in the request, take user back to details page
        disposables += rawItemsRelay.filter { rawItems ->
            rawItems.isEmpty()
        }
            .map {
                // This also fires when the last item is removed, because the refetched empty set
                // lands here.
                MissingItemsReviewRequestNavigation.BackToDetails
            }
            .subscribe(navigateToRelay)

        //Clear all button was clicked
        disposables += clearAllButtonClickedRelay.subscribe(showClearAllItemsModalRelay)

        //Clear all request
        // after modal comes back and a positive confirmation was given
        disposables += clearRequestRelay.switchMap {
            // switchMap drops an unfinished clear if another confirmation arrives.
            requestService.clear()
        }.map {
            MissingItemsReviewRequestNavigation.BackToDetails
        }.subscribe(navigateToRelay)

        // User has decided to remove items from the request
        // if the selected item is whole, clear whole item from cart. If the selected item is an
        // option of an item, just clear the selected option
        disposables += removeFromRequestRelay.switchMap {
            // first is the option id. It is only used for Options; an Item is removed as a whole
            // by its request id.
            when (val requestElement = it.second) {
                is MissingItemsRequestItem.Item -> requestService.removeItem(requestElement.requestId)
                is MissingItemsRequestItem.Options -> requestService.removeOption(requestElement.requestId, it.first)
            }
        }
            .filter { it }
            .switchMap {
                // if the removal was successful from RequestService, subscribe back to raw items
                // which will then re-render the updated list
                requestService.request
            }.subscribe(rawItemsRelay)

        // User has indicated they wish to add more items from the restaurant
        // by selecting the add items button at the end of this request's list
        // navigate back to the restaurant details
        disposables += addMoreItemsClickedRelay
            .map { MissingItemsReviewRequestNavigation.BackToDetails }
            .subscribe(navigateToRelay)

        // set Progress bar to true whenever the user clicks continue
        disposables += continueButtonClickedRelay.map { true }
            .subscribe(showProgressBarRelay)

        // User has indicated they wish to move forward to the next stage in the missing
        // item request funnel
        disposables += continueButtonClickedRelay
            .withLatestFrom(authentication.customer.flatten())
            .map { (_, customer) -> customer }
            .switchMap {
                // withLatestFrom ignores continue clicks made before authentication.customer has
                // emitted, so no customer is set for those clicks.
                requestService.setCustomer(it)
            }.subscribe()

        // When the continue button is clicked, take our request in its current form from the request
        // service and use it to generate a submission object
        disposables += continueButtonClickedRelay.switchMap {
            // switchMap cancels an in-flight submission and preview fetch when continue is clicked
            // again. Only the latest response reaches responseRelay.
            requestService
                .generateSubmission(orderIssueType)
                .share()
        }
            .switchMap { previewRequest ->
                gatewayNetwork.getMissingItemsOrderPreview(previewRequest)
            }
            .observeOn(scheduler)
            .subscribe(responseRelay)

        // The progress bar is cleared before any navigation is emitted, so it is never left
        // showing behind the next screen.
        disposables += responseRelay.doOnNext {response ->
            showProgressBarRelay.accept(false)
            // The adjustment id is handed to setAdjustmentRelay before successRelay, so storing it
            // starts before SubmitRequest navigation.
            response.fold(
                ifLeft = {
                    errorRelay.accept(Unit)
                },
                ifRight = {
                    setAdjustmentRelay.accept(it.adjustmentId)
                    successRelay.accept(it)
                }
            )
        }.subscribe()

        // A newer adjustment id cancels any store still pending for an older one.
        disposables += setAdjustmentRelay.switchMap {
            requestService.setAdjustmentId(it)
        }.subscribe()

        disposables += successRelay.map {
            MissingItemsReviewRequestNavigation.SubmitRequest(it, orderIssueType)
        }.subscribe(navigateToRelay)

        // The error screen gets the order number from summary, because a failed response carries
        // no preview.
        disposables += errorRelay.map {
            MissingItemsReviewRequestNavigation.SomethingWentWrong(summary.orderNumber, orderIssueType)
        }.subscribe(navigateToRelay)
    }

    /**
     * MissingItemsRequestItem.Item represents a whole item added to the request
     * MissingItemsRequestItem.Options represents a collection of options which
     * are selected parts of a larger item that is not requested.
     *
     * However, it is much easier to display a request that is two dimensional
     * as a flat list
     * If MissingItemsRequestItem.Item has quantity larger than 1 (e.g. two Cheese burgers)
     * we handle this by expanding out the Item into one entity line per unit.
     * For the Options, we map the options contained to make them their own entity line.
     *
     * The final result is sorted with the RequestReviewListElement comparator.
     */
    internal fun makeDisplayable(requestedItems: Set<MissingItemsRequestItem>): List<RequestReviewListElement> {
        // Example: an Item with quantity 2 and an Options entry with 3 options give 2 WholeItem
        // lines plus 3 PartItem lines, 5 in total before sorting. A quantity of 0 gives an empty
        // range, so that item shows no line.
        return requestedItems.map { item: MissingItemsRequestItem ->
            when (item) {
                is MissingItemsRequestItem.Item -> (1..item.quantity).map {
                    val viewStub = formatItemRequest(item)
                    // it is the 1-based unit index, so each copy of the same item gets its own
                    // line.
                    RequestReviewListElement.WholeItem(it, viewStub, item)
                }
                is MissingItemsRequestItem.Options -> item.options.map {
                    val viewStub = formatOption(item.requestId, it)
                    RequestReviewListElement.PartItem(viewStub, item)
                }
            }
        }.flatten().sortedWith(RequestReviewListElement)
    }

    internal fun formatItemRequest(request: MissingItemsRequestItem.Item): RequestReviewViewStub.WholeItemViewStub {
        val itemName = request.item.name
        // When formatLineItems returns None, the subtitle is empty.
        val itemSubtitle =
            when (val lineItems = formatter.formatLineItems(request.item.options.map { it.name })) {
                is None -> ""
                is Some -> lineItems.t
            }
        // This depends only on whether the item has options, not on whether a subtitle was
        // produced.
        val hasOptional = request.item.options.isNotEmpty()
        return RequestReviewViewStub.WholeItemViewStub(
            itemName,
            itemSubtitle,
            hasOptional,
            request.requestId
        )
    }

    /**
     * A null optionId becomes an empty string, so the view stub always has a non-null id.
     */
    internal fun formatOption(
        requestId: String,
        option: MissingItemsOrderItemOption
    ): RequestReviewViewStub.PartItemViewStub = RequestReviewViewStub.PartItemViewStub(
        option.name,
        requestId = requestId,
        optionId = option.optionId.orEmpty()
    )
}
