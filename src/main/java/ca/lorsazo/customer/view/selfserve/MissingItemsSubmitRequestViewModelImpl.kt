/*
 * Builds the review screen for a missing-items refund request and submits it. The request service
 * supplies the order, the requested items and the notes. The constructor's priced preview is
 * combined with these into a fixed sequence of list rows. All wiring happens in the init block,
 * and every subscription is added to disposables. Clicks and the order arrive through Consumer
 * relays, and results leave as Observables. Loading failures, row-formatting failures, network
 * errors and non-successful responses all end as a SomethingWentWrong navigation event.
 */
package ca.lorsazo.customer.view.selfserve

import android.view.View

import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption

import ca.lorsazo.customer.extras.exceptions.DisplayException
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.model.NetworkError
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreview
import ca.lorsazo.customer.model.`in`.MissingItemsOrderPreviewTaxItem
import ca.lorsazo.customer.model.out.LineItemType
import ca.lorsazo.customer.services.Formatter
import ca.lorsazo.customer.services.MissingItemsRequest
import ca.lorsazo.customer.services.MissingItemsRequestItem
import ca.lorsazo.customer.services.Resources
import ca.lorsazo.customer.services.network.GatewayNetwork
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.AddAnotherItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.DashedLineDivider
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.ExtraMessage
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Header
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.LineItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.RefundMessage
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.RefundType
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.SolidLineDivider
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Spacer
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Subtotal
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.TaxItem
import ca.lorsazo.customer.ui.adapters.RequestSubmissionListItem.Total

import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay

import com.lorretor.lorsazo_android.R

import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

import retrofit2.Response

/**
 * The priced preview and issue type are fixed for the life of the instance. The preview is read
 * each time the rows are rebuilt, and the issue type goes into every support and error navigation
 * event.
 */
class MissingItemsSubmitRequestViewModelImpl(
        val gatewayNetwork: GatewayNetwork,
        val formatter: Formatter,
        val scheduler: Scheduler,
        val resources: Resources,
        requestService: MissingItemsRequest,
        pricedPreview: MissingItemsOrderPreview,
        orderIssueType: OrderIssueType
) : MissingItemsSubmitRequestViewModel() {

    /*
        Priced Preview
     */
    private val pricedPreviewListViewItemsRelay = BehaviorRelay.create<List<RequestSubmissionListItem>>()

    /**
     * This is a BehaviorRelay, so a late subscriber such as a re-attached view still gets the
     * latest set of requested items.
     */
    private val requestedItemsRelay = BehaviorRelay.create<Set<MissingItemsRequestItem>>()

    override val requestItems: Observable<Set<MissingItemsRequestItem>>
        get() = requestedItemsRelay

    override val pricedPreviewListViewItems: Observable<List<RequestSubmissionListItem>>
        get() = pricedPreviewListViewItemsRelay

    /*
        Order
     */
    private val orderRelay = BehaviorRelay.create<MissingItemsOrder>()

    /**
     * Fetched orders from the init block and orders pushed here by callers both feed the same
     * relay. Whichever arrived last is the one used for headers and navigation.
     */
    override val order: Consumer<MissingItemsOrder>
        get() = orderRelay

    /*
        Button Actions
     */
    private val addAnotherMissingItemClickedRelay = PublishRelay.create<Unit>()
    /**
     * PublishRelays are used for clicks so that a click is delivered once and is not replayed to
     * later subscribers.
     */
    private val chatWithSupportButtonClickedRelay = PublishRelay.create<Unit>()

    override val addAnotherMissingItemClicked: Consumer<Unit>
        get() = addAnotherMissingItemClickedRelay

    override val chatWithSupportButtonClicked: Consumer<Unit>
        get() = chatWithSupportButtonClickedRelay

    /*
        Navigation
     */
    private val navigateToRelay = PublishRelay.create<MissingItemsSubmitRequestNavigation>()

    override val navigateTo: Observable<MissingItemsSubmitRequestNavigation>
        get() = navigateToRelay

    /*
        Submission Network Request
     */
    private val submitButtonClickedRelay = PublishRelay.create<Unit>()
    /**
     * Starts as false so the view gets a hidden progress bar as soon as it subscribes.
     */
    private val showProgressBarRelay = BehaviorRelay.createDefault(false)

    /*
        Response
     */
    private val responseRelay = PublishRelay.create<Either<NetworkError, Response<Unit>>>()
    /**
     * Carries no data. The order number needed for the error screen is read from orderRelay when
     * the error is mapped.
     */
    private val errorRelay = PublishRelay.create<Unit>()
    /**
     * The value is Response.isSuccessful from a response that did arrive; true means an HTTP 2xx
     * status.
     */
    private val successRelay = PublishRelay.create<Boolean>()

    override val submitButtonClicked: Consumer<Unit>
        get() = submitButtonClickedRelay

    override val showProgressBar: Observable<Boolean>
        get() = showProgressBarRelay

    /**
     * Holds the current note text. It is exposed as a Relay, so the view can both read it and
     * write it.
     */
    private val extraMessageTextRelay = BehaviorRelay.create<String>()
    override val extraMessageText: Relay<String>
        get() = extraMessageTextRelay

    init {
        // share() lets each source be consumed by the subscriptions below without running the
        // service call more than once per subscriber set.
        val fetchOrder = requestService.getOrder().share()
        val fetchRequest = requestService.getRequest().share()

        disposables += fetchRequest
                .subscribe(requestedItemsRelay)

        // A Left result becomes a generic error, and a Right result becomes the current order.
        disposables += fetchOrder
                .subscribe { order ->
                    order.fold(
                            { errorRelay.accept(Unit) },
                            { order -> orderRelay.accept(order) }
                    )
                }

        // Do I push submission notes on every change?
        disposables += requestService.getNotes()
                .flatten()
                .subscribe(extraMessageTextRelay)

        // switchMap drops an earlier save that is still running when newer text arrives. Notes
        // loaded from getNotes also pass through this relay, so they are written back once.
        disposables += extraMessageTextRelay
                .switchMap { note -> requestService.setNotes(note) }
                .subscribe()

        // withLatestFrom drops any items emission that comes before orderRelay holds an order. The
        // rows are therefore rebuilt only for item changes made after the order is known.
        disposables += requestedItemsRelay
                .withLatestFrom(orderRelay)
                .flatMap { (requestItems, order) ->
                    Try { generateListItemViews(pricedPreview, requestItems, order, orderIssueType) }
                            .fold(
                                    {
                                        // Returning an empty Observable keeps the chain alive and
                                        // leaves the previously published rows unchanged, while
                                        // the error becomes navigation.
                                        errorRelay.accept(Unit)
                                        Observable.empty<List<RequestSubmissionListItem>>()
                                    },
                                    { Observable.just(it) }
                            )
                }
                .subscribe(pricedPreviewListViewItemsRelay)

        disposables += addAnotherMissingItemClickedRelay
                .map { MissingItemsSubmitRequestNavigation.OrderDetails }
                .subscribe(navigateToRelay)

        // The order number comes from the latest order. A click made before any order has arrived
        // produces no navigation.
        disposables += chatWithSupportButtonClickedRelay
                .withLatestFrom(orderRelay)
                .map { (_, order) ->
                    MissingItemsSubmitRequestNavigation.ChatWithSupport(
                            order.orderNumber,
                            orderIssueType
                    )
                }
                .subscribe(navigateToRelay)

        // The progress bar is shown on every click. It is hidden again only when a response
        // reaches responseRelay.
        disposables += submitButtonClickedRelay
                .map { true }
                .subscribe(showProgressBarRelay)

        // startWith(None) gives withLatestFrom a value at once, so a submit before any note exists
        // still goes out with no message. If a note already exists, the BehaviorRelay replay
        // replaces the None with Some(note).
        val nextExtraMessage = extraMessageTextRelay
                .map { it.toOption() }
                .startWith(None)

        // Both steps use switchMap, so a second click while a submission is in flight drops the
        // earlier one. Results are then delivered on the injected scheduler.
        disposables += submitButtonClickedRelay
                .withLatestFrom(nextExtraMessage)
                .switchMap { (_, nextExtraMessage) ->
                    requestService.generateSubmission(orderIssueType, nextExtraMessage).share()
                }
                .switchMap { request -> gatewayNetwork.submitMissingItemsOrderRequest(request) }
                .observeOn(scheduler)
                .subscribe(responseRelay)

        // map is used only for its side effects, and the empty subscribe() exists to keep it
        // running.
        disposables += responseRelay
                .map {
                    showProgressBarRelay.accept(false)
                    // A Left network error goes to errorRelay. A Right goes to successRelay even
                    // when the HTTP status is not successful, so the status decides the outcome
                    // there.
                    it.fold({ errorRelay.accept(Unit) }, { successRelay.accept(it.isSuccessful) })
                }
                .subscribe()

        // For example, a 200 response navigates to RequestSent, while a 500 response navigates to
        // SomethingWentWrong with the order number.
        disposables += successRelay
                .withLatestFrom(orderRelay)
                .map { (isSuccess, order) ->
                    if (isSuccess) {
                        MissingItemsSubmitRequestNavigation.RequestSent
                    } else {
                        MissingItemsSubmitRequestNavigation.SomethingWentWrong(
                                order.orderNumber,
                                orderIssueType
                        )
                    }
                }
                .subscribe(navigateToRelay)

        // As with the other order lookups, an error only becomes navigation once orderRelay holds
        // an order.
        disposables += errorRelay
                .withLatestFrom(orderRelay)
                .map { (_, order) ->
                    MissingItemsSubmitRequestNavigation.SomethingWentWrong(
                            order.orderNumber,
                            orderIssueType
                    )
                }
                .subscribe(navigateToRelay)
    }

    /*
        Formatted Views
     */
    @Throws(DisplayException::class)
    internal fun formatItems(
            preview: MissingItemsOrderPreview,
            requestItems: Set<MissingItemsRequestItem>
    ): List<RequestSubmissionListItem> {
        // One row is produced per preview line item. The rows are then ordered by the comparator
        // on RequestSubmissionListItem's companion object.
        return preview.lineItems
                .map { item ->
                    when (item.type) {
                        // A single unknown line item aborts the whole list. The Try in the init
                        // block catches this and reports a generic error.
                        LineItemType.UNKNOWN_LINE_ITEM -> {
                            throw DisplayException("Unable to display items, unknown line item type")
                        }
                        LineItemType.ITEM -> {
                            // Whole items take their name and options from the matching requested
                            // item with the same id, not from the preview line item.
                            val itemOptions = getItemOptions(item.id, requestItems)
                            val itemName = getItemName(item.id, requestItems)
                            val quantity = item.quantity.toString()
                            val price = displayTotal(item.total)
                            // If the option names cannot be formatted, an empty string is used,
                            // and the options view is hidden whenever the item has no options.
                            val options = formatter.formatLineItems(itemOptions.map { it.name }).getOrElse { "" }
                            LineItem.WholeItem(
                                    itemName,
                                    quantity,
                                    price,
                                    options,
                                    if (itemOptions.isEmpty()) View.GONE else View.VISIBLE
                            )
                        }
                        LineItemType.OPTION -> {
                            // When the line item carries no option name, the generic error-name
                            // string is shown instead.
                            val itemName = item.optionItem.fold({ resources.getString(R.string.misr_error_name) }, { el -> el })
                            val quantity = item.quantity.toString()
                            val price = displayTotal(item.total)
                            LineItem.PartItem(
                                    itemName,
                                    quantity,
                                    price
                            )
                        }
                    }
                }
                .sortedWith(RequestSubmissionListItem.Companion)
    }

    /**
     * For example, with currency "CAD" this gives the localized request-total text followed by "
     * (CAD)".
     */
    internal fun formatRefundRequestTotalTitle(currency: String): String {
        val requestTotal = resources.getString(R.string.misr_refund_request_total)
        return String.format("%s (%s)", requestTotal, currency)
    }

    /**
     * The subtitle begins with a space and a bullet, followed by the formatter's rendering of the
     * order number.
     */
    internal fun formatHeaderSubtitle(orderNumber: Int): String {
        return String.format(" \u2022 %s", formatter.formatNumber(orderNumber))
    }

    internal fun getItemOptions(
            id: String,
            requestItems: Set<MissingItemsRequestItem>
    ): List<MissingItemsOrderItemOption> {
        // first() throws when no Item with this id exists. Try turns that into None, which yields
        // an empty option list.
        return Try {
            (requestItems.first { it is MissingItemsRequestItem.Item && it.item.id == id } as MissingItemsRequestItem.Item).item.options
        }.toOption()
                .fold({ listOf() }, { it })
    }

    internal fun getItemName(
            id: String,
            requestItems: Set<MissingItemsRequestItem>
    ): String {
        // This uses the same lookup as getItemOptions, but a missing item falls back to the
        // generic error-name string.
        return Try {
            (requestItems.first { it is MissingItemsRequestItem.Item && it.item.id == id } as MissingItemsRequestItem.Item).item.name
        }.toOption()
                .fold({ resources.getString(R.string.misr_error_name) }, { it })
    }

    internal fun formatTaxes(
            taxes: List<MissingItemsOrderPreviewTaxItem>
    ): List<RequestSubmissionListItem> {
        // Each tax gets its title from the string resource tied to its type. Its amount goes
        // through displayTotal, so an unpriced tax shows as pending.
        return taxes.map { tax ->
            val title = resources.getString(tax.type.resourceId)
            val price = displayTotal(tax.value)
            TaxItem(title, price)
        }
    }

    /**
     * None means the amount is not priced yet and shows the pending text. For example, Some(1250)
     * passes 1250L cents to formatCentsToDollars.
     */
    internal fun displayTotal(value: Option<Int>): String = value.fold(
            { resources.getString(R.string.misr_pending) },
            { formatter.formatCentsToDollars(it.toLong()) }
    )

    @Throws(DisplayException::class)
    internal fun generateListItemViews(
            preview: MissingItemsOrderPreview,
            requestItems: Set<MissingItemsRequestItem>,
            order: MissingItemsOrder,
            orderIssueType: OrderIssueType
    ): List<RequestSubmissionListItem> {
        // The row order here is the screen layout. Only the item rows are sorted, and all other
        // rows keep this fixed position.
        val listItems: MutableList<RequestSubmissionListItem> = mutableListOf()
        listItems.apply {
            add(Spacer)
            add(Header(order.restaurantName, formatHeaderSubtitle(order.orderNumber)))
            add(SolidLineDivider)
            // A DisplayException from formatItems propagates out of this method, so no partial
            // list is returned.
            addAll(formatItems(preview, requestItems))
            add(DashedLineDivider)
            add(Subtotal(
                    resources.getString(R.string.misr_subtotal),
                    displayTotal(preview.subtotal)
            ))
            add(SolidLineDivider)
            addAll(formatTaxes(preview.taxes))
            add(DashedLineDivider)
            add(Total(
                    formatRefundRequestTotalTitle(preview.currency),
                    displayTotal(preview.total)
            ))
            add(SolidLineDivider)
            add(RefundType(resources.getString(R.string.misr_skip_credits)))
            add(ExtraMessage)
            add(RefundMessage)
            // The label for adding more items depends on the issue type this screen was opened
            // for.
            add(AddAnotherItem(resources.getString(orderIssueType.addMoreItemsResource())))
        }

        return listItems
    }
}
