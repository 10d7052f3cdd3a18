package ca.lorsazo.customer.features.selfserve.ui.submit

import android.view.View
import arrow.core.Either
import arrow.core.None
import arrow.core.Option
import arrow.core.Try
import arrow.core.getOrElse
import arrow.core.toOption
import ca.lorsazo.customer.core_android.extras.exceptions.DisplayException
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.AddAnotherItem
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.DashedLineDivider
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.ExtraMessage
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.Header
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.LineItem
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.RefundMessage
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.RefundType
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.SolidLineDivider
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.Spacer
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.Subtotal
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.TaxItem
import ca.lorsazo.customer.features.order.ui.request.RequestSubmissionListItem.Total
import ca.lorsazo.customer.features.other.model.LineItemType
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequestItem
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItemOption
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreview
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderPreviewTaxItem
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.services.network.GatewayCustomer
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import com.jakewharton.rxrelay2.Relay
import com.lorretor.lorsazo_android.R
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

/**
 * Submit screen of a missing-items request: shows the priced preview of the request, keeps the
 * customer's note in the request service and sends the request. The view feeds clicks through the
 * Consumer properties and reads the Observable properties.
 */
class MissingItemsSubmitRequestViewModelImpl(
    val gatewayNetwork: GatewayCustomer,
    requestService: MissingItemsRequest,
    val formatter: Formatter,
    val scheduler: Scheduler,
    val resources: Resources,
    val currencyFormatter: ICurrencyFormatter,
    pricedPreview: MissingItemsOrderPreview,
    orderIssueType: OrderIssueType,
) : MissingItemsSubmitRequestViewModel() {

    private val pricedPreviewListViewItemsRelay = BehaviorRelay.create<List<RequestSubmissionListItem>>()
    private val requestedItemsRelay = BehaviorRelay.create<Set<MissingItemsRequestItem>>()
    private val orderRelay = BehaviorRelay.create<MissingItemsOrder>()
    private val addAnotherMissingItemClickedRelay = PublishRelay.create<Unit>()
    private val chatWithSupportButtonClickedRelay = PublishRelay.create<Unit>()
    private val navigateToRelay = PublishRelay.create<MissingItemsSubmitRequestNavigation>()
    private val submitButtonClickedRelay = PublishRelay.create<Unit>()
    /** Starts false, so subscribers see a hidden bar at once. */
    private val showProgressBarRelay = BehaviorRelay.createDefault(false)
    private val responseRelay = PublishRelay.create<Either<NetworkError, Unit>>()
    private val errorRelay = PublishRelay.create<Unit>()
    private val successRelay = PublishRelay.create<Unit>()
    private val extraMessageTextRelay = BehaviorRelay.create<String>()

    override val requestItems: Observable<Set<MissingItemsRequestItem>>
        get() = requestedItemsRelay
    override val pricedPreviewListViewItems: Observable<List<RequestSubmissionListItem>>
        get() = pricedPreviewListViewItemsRelay
    override val order: Consumer<MissingItemsOrder>
        get() = orderRelay
    override val addAnotherMissingItemClicked: Consumer<Unit>
        get() = addAnotherMissingItemClickedRelay
    override val chatWithSupportButtonClicked: Consumer<Unit>
        get() = chatWithSupportButtonClickedRelay
    override val navigateTo: Observable<MissingItemsSubmitRequestNavigation>
        get() = navigateToRelay
    override val submitButtonClicked: Consumer<Unit>
        get() = submitButtonClickedRelay
    override val showProgressBar: Observable<Boolean>
        get() = showProgressBarRelay
    override val extraMessageText: Relay<String>
        get() = extraMessageTextRelay

    init {
        // One upstream subscription each, shared by every subscriber below.
        val fetchOrder = requestService.order.share()
        val fetchRequest = requestService.request.share()

        disposables += fetchRequest.subscribe(requestedItemsRelay)

        // Without an order there is nothing to submit against: that is shown as an error.
        disposables += fetchOrder.subscribe { order ->
            order.fold({ errorRelay.accept(Unit) }, { orderRelay.accept(it) })
        }

        // The stored note is loaded once into the field, and every note typed is stored again; a
        // newer note cancels a pending write.
        disposables += requestService.notes
            .take(1)
            .subscribe { note -> note.orNull()?.let { extraMessageTextRelay.accept(it) } }
        disposables += extraMessageTextRelay
            .switchMap { note -> requestService.setNotes(note) }
            .subscribe()

        // The list is rebuilt when the request set changes once an order is known; a preview it
        // cannot display is shown as an error.
        disposables += requestedItemsRelay
            .withLatestFrom(orderRelay)
            .flatMap { (requestItems, order) ->
                Try { generateListItemViews(pricedPreview, requestItems, order, orderIssueType) }.fold(
                    { errorRelay.accept(Unit); Observable.empty<List<RequestSubmissionListItem>>() },
                    { Observable.just(it) }
                )
            }
            .subscribe(pricedPreviewListViewItemsRelay)

        disposables += addAnotherMissingItemClickedRelay
            .map { MissingItemsSubmitRequestNavigation.OrderDetails }
            .subscribe(navigateToRelay)

        // Chat needs the order number, so a click before the order is known is ignored.
        disposables += chatWithSupportButtonClickedRelay
            .withLatestFrom(orderRelay)
            .map { (_, order) -> MissingItemsSubmitRequestNavigation.ChatWithSupport(order.orderNumber, orderIssueType) }
            .subscribe(navigateToRelay)

        // The bar goes on with the click and off when the response arrives.
        disposables += submitButtonClickedRelay
            .map { true }
            .subscribe(showProgressBarRelay)

        // None to start with, so a submit with no note typed still goes through.
        val nextExtraMessage = extraMessageTextRelay
            .map { it.toOption() }
            .startWith(None)

        // A second click cancels the submission started by the first.
        disposables += submitButtonClickedRelay
            .withLatestFrom(nextExtraMessage)
            .switchMap { (_, note) -> requestService.generateSubmission(orderIssueType, note.orNull()).share() }
            .switchMap { request -> gatewayNetwork.submitMissingItemsOrderRequest(request) }
            .observeOn(scheduler)
            .subscribe(responseRelay)

        disposables += responseRelay.subscribe {
            showProgressBarRelay.accept(false)
            it.fold({ errorRelay.accept(Unit) }, { successRelay.accept(Unit) })
        }

        disposables += successRelay
            .map { MissingItemsSubmitRequestNavigation.RequestSent }
            .subscribe(navigateToRelay)

        // The error screen needs the order number, so an error before the order is known is not
        // routed.
        disposables += errorRelay
            .withLatestFrom(orderRelay)
            .map { (_, order) -> MissingItemsSubmitRequestNavigation.SomethingWentWrong(order.orderNumber, orderIssueType) }
            .subscribe(navigateToRelay)
    }

    /** The preview's lines in display order; an unknown line type aborts the list. */
    @Throws(DisplayException::class)
    internal fun formatItems(
        preview: MissingItemsOrderPreview,
        requestItems: Set<MissingItemsRequestItem>,
    ): List<RequestSubmissionListItem> = preview.lineItems
        .map { item ->
            when (item.type) {
                LineItemType.UNKNOWN_LINE_ITEM -> throw DisplayException("Unable to display items, unknown line item type")
                LineItemType.ITEM -> {
                    val itemOptions = getItemOptions(item.id, requestItems)
                    LineItem.WholeItem(
                        getItemName(item.id, requestItems),
                        item.quantity.toString(),
                        displayTotal(item.total),
                        formatter.formatLineItems(itemOptions.map { it.name }).getOrElse { "" },
                        if (itemOptions.isEmpty()) View.GONE else View.VISIBLE,
                    )
                }
                LineItemType.OPTION -> LineItem.PartItem(
                    item.optionItem ?: resources.getString(R.string.misr_error_name),
                    item.quantity.toString(),
                    displayTotal(item.total),
                )
            }
        }
        .sortedWith(RequestSubmissionListItem.Companion)

    /** For "CAD": the request-total text followed by " (CAD)". */
    internal fun formatRefundRequestTotalTitle(currency: String): String =
        String.format("%s (%s)", resources.getString(R.string.misr_refund_request_total), currency)

    /** A space, a bullet, a space, then the order number as formatted. */
    internal fun formatHeaderSubtitle(orderNumber: Int): String =
        String.format(" \u2022 %s", formatter.formatNumber(orderNumber))

    internal fun getItemOptions(id: String, requestItems: Set<MissingItemsRequestItem>): List<MissingItemsOrderItemOption> =
        requestItems.filterIsInstance<MissingItemsRequestItem.Item>().firstOrNull { it.item.id == id }?.item?.options ?: listOf()

    /** The requested item's name, or the error name text when the request has no such item. */
    internal fun getItemName(id: String, requestItems: Set<MissingItemsRequestItem>): String =
        requestItems.filterIsInstance<MissingItemsRequestItem.Item>().firstOrNull { it.item.id == id }?.item?.name
            ?: resources.getString(R.string.misr_error_name)

    internal fun formatTaxes(taxes: List<MissingItemsOrderPreviewTaxItem>): List<RequestSubmissionListItem> =
        taxes.map { tax -> TaxItem(resources.getString(tax.type.resourceId), displayTotal(tax.value)) }

    /** A missing amount is not priced yet and shows the pending text; an amount is cents. */
    internal fun displayTotal(value: Int?): String = value.toOption().fold(
        { resources.getString(R.string.misr_pending) },
        { currencyFormatter.formatCentsToDollars(it.toLong()) }
    )

    /**
     * Rows in a fixed order: header, sorted items, subtotal, taxes, refund total, then the refund
     * and extra-message rows and the add-another row last.
     */
    @Throws(DisplayException::class)
    internal fun generateListItemViews(
        preview: MissingItemsOrderPreview,
        requestItems: Set<MissingItemsRequestItem>,
        order: MissingItemsOrder,
        orderIssueType: OrderIssueType,
    ): List<RequestSubmissionListItem> = mutableListOf<RequestSubmissionListItem>().apply {
        add(Spacer)
        add(Header(order.restaurantName, formatHeaderSubtitle(order.orderNumber)))
        add(SolidLineDivider)
        addAll(formatItems(preview, requestItems))
        add(DashedLineDivider)
        add(Subtotal(resources.getString(R.string.misr_subtotal), displayTotal(preview.subtotal)))
        add(SolidLineDivider)
        addAll(formatTaxes(preview.taxes))
        add(DashedLineDivider)
        add(Total(formatRefundRequestTotalTitle(preview.currency), displayTotal(preview.total)))
        add(SolidLineDivider)
        add(RefundType(resources.getString(R.string.misr_skip_credits)))
        add(ExtraMessage)
        add(RefundMessage)
        add(AddAnotherItem(resources.getString(orderIssueType.addMoreItemsResource())))
    }
}
