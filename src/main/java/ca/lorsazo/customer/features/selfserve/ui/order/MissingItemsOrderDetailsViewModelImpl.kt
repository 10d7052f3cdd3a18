/*
 * Drives a missing-items order details screen: the screen pushes an order and action events into
 * Consumer inputs, and the view model exposes formatted text, flags and navigation as Observables.
 * The latest order is kept in orderRelay and read by withLatestFrom when a fetch, report or
 * request-count event arrives, so an order must be pushed before those events or they are dropped.
 * Fetching order details goes through the gateway; success fills the item list and error goes to a
 * separate stream, and either result ends loading. Reporting an item routes non-alcohol items to
 * navigation and alcohol items to a dialog, while request-count updates keep the request service
 * in sync.
 */
package ca.lorsazo.customer.features.selfserve.ui.order

import arrow.core.Either
import arrow.core.None
import arrow.core.Some
import arrow.core.Tuple2
import ca.lorsazo.customer.analytics.events.Event
import ca.lorsazo.customer.core_android.formatters.currency.ICurrencyFormatter
import ca.lorsazo.customer.core_android.formatters.date.IDateFormatter
import ca.lorsazo.customer.core_android.utils.Resources
import ca.lorsazo.customer.extras.utilities.Formatter
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderDetailsListElement
import ca.lorsazo.customer.features.order.ui.missingitem.MissingItemsOrderItemViewStub
import ca.lorsazo.customer.features.restaurantdetails.data.MissingItemsRequest
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrderItem
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.reactive.orEmpty
import ca.lorsazo.customer.remote.config.RemoteConfigService
import ca.lorsazo.customer.services.network.GatewayCustomer
import ca.lorsazo.customer.uikit.R
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import common.model.PriceCategory
import io.reactivex.Observable
import io.reactivex.Scheduler
import io.reactivex.functions.Consumer
import io.reactivex.rxkotlin.plusAssign
import io.reactivex.rxkotlin.withLatestFrom

class MissingItemsOrderDetailsViewModelImpl(
    gatewayNetwork: GatewayCustomer,
    private val formatter: Formatter,
    private val dateFormatter: IDateFormatter,
    private val currencyFormatter: ICurrencyFormatter,
    requestService: MissingItemsRequest,
    private val scheduler: Scheduler,
    orderIssueType: OrderIssueType,
    resources: Resources,
    private val remoteConfigService: RemoteConfigService
) : MissingItemsOrderDetailsViewModel() {
	/**
	 * Holds the latest order for every withLatestFrom below; until it has a value, fetch, report
	 * and request-count events are ignored.
	 */
	private val orderRelay = BehaviorRelay.create<MissingItemsOrder>()
	/**
	 * Fetch triggers are not replayed, so a trigger is acted on only while the fetch pipeline is
	 * subscribed in init.
	 */
	private val triggerOrderFetchRelay = PublishRelay.create<Unit>()
	private val showDisclaimerRelay = BehaviorRelay.create<Boolean>()
	private val disclaimerRelay = BehaviorRelay.create<String>()
	private val restaurantNameRelay = BehaviorRelay.create<String>()
	private val orderNumberRelay = BehaviorRelay.create<String>()
	private val orderTotalRelay = BehaviorRelay.create<String>()
	private val completionTimeRelay = BehaviorRelay.create<String>()
	private val orderItemsRelay = BehaviorRelay.create<List<MissingItemsOrderItem>>()
	/**
	 * Starts true and is set to false by the first network result, success or error; no shown code
	 * sets it back to true.
	 */
	private val isLoadingRelay = BehaviorRelay.createDefault(true)
	/**
	 * Errors are not replayed, so a subscriber that attaches later does not see an earlier
	 * failure.
	 */
	private val errorFetchingOrderDetailsRelay = PublishRelay.create<NetworkError>()
	private val hasAlcoholItemsRelay = BehaviorRelay.createDefault(false)
	private val wholeOrderWrongVisibilityRelay = BehaviorRelay.create<Boolean>()

	private val reportWholeOrderRelay = BehaviorRelay.create<Unit>()
	private val reportItemRelay = BehaviorRelay.create<MissingItemsOrderItem>()
	private val reviewRequestRelay = BehaviorRelay.create<Unit>()
	private val updateRequestInfoRelay = PublishRelay.create<Unit>()
	/**
	 * False until the first request count arrives, then true only when the count is above zero.
	 */
	private val showViewRequestBottomSheetRelay = BehaviorRelay.createDefault(false)
	private val requestItemsQuantityRelay = BehaviorRelay.create<String>()
	private val navigateToRelay = PublishRelay.create<MissingItemsOrderDetailsNavigation>()
	/**
	 * Carries the reported alcohol item and the current order as a pair.
	 */
	private val showAlcoholItemDialogRelay = PublishRelay.create<Tuple2<*, *>>()
	/**
	 * Assigned at the end of init from the remote-config relay, delivered on the given scheduler.
	 */
	override val wholeOrderWrongVisiblity: Observable<Boolean>

	init {
		// When the issue type has no disclaimer, the text comes from orEmpty and showDisclaimer
		// below is false.
		disclaimerRelay.accept(orderIssueType.disclaimer().map { resources.getString(it) }.orEmpty())

		showDisclaimerRelay.accept(orderIssueType.disclaimer().isDefined())

		// Each trigger reads the current order's id; switchMap drops an in-flight request when a
		// newer trigger arrives, and share lets the two subscriptions below use one request.
		val networkResults = triggerOrderFetchRelay.withLatestFrom(orderRelay)
			.map { (_, order) -> order.orderId }
			.switchMap { orderId -> gatewayNetwork.getMissingItemsOrderDetails(orderId) }
			.share()

		disposables += networkResults
			.doOnNext {
				// Left carries the NetworkError, Right carries the fetched details whose items
				// feed the list.
				when (it) {
					is Either.Left -> errorFetchingOrderDetailsRelay.accept(it.a)
					is Either.Right -> orderItemsRelay.accept(it.b.items)
				}
			}
			.subscribe()

		// Both success and error map to false, so loading ends on any result, emitted on the
		// scheduler.
		disposables += networkResults.map { false }
			.observeOn(scheduler)
			.subscribe(isLoadingRelay)

		disposables += orderRelay.map(MissingItemsOrder::restaurantName)
			.subscribe(restaurantNameRelay)

		disposables += orderRelay.map { formatter.formatNumber(it.orderNumber) }
			.subscribe(orderNumberRelay)

		disposables += orderRelay.map { currencyFormatter.formatCentsToDollars(it.centsTotal) }
			.subscribe(orderTotalRelay)

		// An order without a completion time emits nothing, so the completion time keeps its
		// previous value.
		disposables += orderRelay.flatMap {
			if (it.completionTime == null) {
				Observable.empty<String>()
			} else {
				Observable.just(dateFormatter.formatShortDate(it.completionTime))
			}
		}.subscribe(completionTimeRelay)

		// A whole-order report navigates with the current order number and the issue type given at
		// construction.
		disposables += reportWholeOrderRelay.withLatestFrom(orderRelay)
			.map { (_, order) -> MissingItemsOrderDetailsNavigation.ReportOrder(order.orderNumber, orderIssueType) }
			.subscribe(navigateToRelay)

		// The remote-config flag is read once at construction; later config changes do not reach
		// this relay.
		disposables += Observable.just(remoteConfigService.isWholeOrderWrongEnabled())
			.subscribe(wholeOrderWrongVisibilityRelay)

		// Items that fail isItemAvailableForAdjustment open the alcohol dialog instead of
		// navigating.
		disposables += reportItemRelay.withLatestFrom(orderRelay)
			.subscribe(
				{ (item, order) ->
					if (isItemAvailableForAdjustment(item)) {
						navigateToRelay.accept(MissingItemsOrderDetailsNavigation.ReportItem(item, orderIssueType))
					} else {
						showAlcoholItemDialogRelay.accept(Tuple2(item, order))
					}
				}
			)

		disposables += reviewRequestRelay.map { MissingItemsOrderDetailsNavigation.ReviewRequest(orderIssueType) }
			.subscribe(navigateToRelay)

		// Each update asks the request service for its count; share makes the three subscriptions
		// below use one count per update.
		val requestedItemsCount = updateRequestInfoRelay
			.flatMap { requestService.countRequestedItems() }
			.share()

		// A positive count stores the current order in the request service, zero clears it. For
		// example, count 2 sets the order, shows "2" and opens the bottom sheet; count 0 clears,
		// shows "0" and hides it.
		disposables += requestedItemsCount.withLatestFrom(orderRelay)
			.switchMap { (count, order) ->
				if (count > 0) {
					requestService.setOrder(order)
				} else {
					requestService.clear()
				}
			}.subscribe()

		disposables += requestedItemsCount.map { it.toString() }
			.subscribe(requestItemsQuantityRelay)

		disposables += requestedItemsCount.map { it > 0 }
			.subscribe(showViewRequestBottomSheetRelay)

		// True as soon as any fetched item is in the alcohol price category.
		disposables += orderItemsRelay.map { items -> items.any { it.priceCategory == PriceCategory.ALCOHOL } }
			.subscribe(hasAlcoholItemsRelay)

		// Ties the report-item and report-whole-order relays to their click events through
		// trigger.
		reportItemRelay.trigger(Event.Click.MissingItemsReportItem)
		reportWholeOrderRelay.trigger(Event.Click.MissingItemsReportWholeOrder)

		wholeOrderWrongVisiblity = wholeOrderWrongVisibilityRelay.observeOn(scheduler)
	}

	override val completionTime: Observable<String>
		get() = completionTimeRelay

	override val disclaimer: Observable<String>
		get() = disclaimerRelay

	override val errorFetchingOrderDetails: Observable<NetworkError>
		get() = errorFetchingOrderDetailsRelay

	override val hasAlcoholItems: Observable<Boolean>
		get() = hasAlcoholItemsRelay

	override val isLoading: Observable<Boolean>
		get() = isLoadingRelay

	override val navigateTo: Observable<MissingItemsOrderDetailsNavigation>
		get() = navigateToRelay

	/**
	 * The main input; name, number, total and completion time are all derived from each order
	 * pushed here.
	 */
	override val order: Consumer<MissingItemsOrder>
		get() = orderRelay

	/**
	 * Each read builds a new chain that converts items to list elements and delivers them on the
	 * scheduler.
	 */
	override val orderItems: Observable<List<MissingItemsOrderDetailsListElement>>
		get() = orderItemsRelay
			.map(this::wrapItemForAdapter)
			.observeOn(scheduler)

	override val orderNumber: Observable<String>
		get() = orderNumberRelay

	override val orderTotal: Observable<String>
		get() = orderTotalRelay

	override val reportItem: Consumer<MissingItemsOrderItem>
		get() = reportItemRelay

	override val reportWholeOrder: Consumer<Unit>
		get() = reportWholeOrderRelay

	override val requestItemsQuantity: Observable<String>
		get() = requestItemsQuantityRelay

	override val restaurantName: Observable<String>
		get() = restaurantNameRelay

	override val reviewRequest: Consumer<Unit>
		get() = reviewRequestRelay

	override val showAlcoholItemDialog: Observable<Tuple2<*, *>>
		get() = showAlcoholItemDialogRelay

	override val showDisclaimer: Observable<Boolean>
		get() = showDisclaimerRelay

	override val showViewRequestBottomSheet: Observable<Boolean>
		get() = showViewRequestBottomSheetRelay

	/**
	 * Works only after an order has been pushed, because the fetch reads its id from orderRelay.
	 */
	override val triggerOrderFetch: Consumer<Unit>
		get() = triggerOrderFetchRelay

	override val updateRequestInfo: Consumer<Unit>
		get() = updateRequestInfoRelay

	// Alcohol items cannot be reported for adjustment
	private fun isItemAvailableForAdjustment(item: MissingItemsOrderItem): Boolean {
		// Alcohol is the only price category this check excludes.
		return item.priceCategory != PriceCategory.ALCOHOL
	}


	/**
	 * Returns a theme attribute id, not a resolved color; items that can't be adjusted get the
	 * disabled attribute.
	 */
	private fun getRegularColor(available: Boolean): Int{
		return if(available){
			R.attr.content_default
		} else {
			R.attr.content_disabled
		}
	}

	private fun getSecondaryColor(available: Boolean): Int{
		return if(available){
			R.attr.content_subdued
		} else {
			R.attr.content_disabled
		}
	}

	/**
	 * A null instructions value becomes an empty string with hasInstructions false; when
	 * formatLineItems returns None, options becomes an empty string.
	 */
	internal fun formatItemForUI(item: MissingItemsOrderItem) : MissingItemsOrderItemViewStub {
		return MissingItemsOrderItemViewStub(
				id = item.id,
				name = item.name,
				quantity = item.quantity.toString(),
				instructions = item.instructions ?: "",
				hasInstructions = item.instructions != null,
				options = when (val lineItems = formatter.formatLineItems(item.options.map { it.name })) {
					is None -> ""
					is Some -> lineItems.t
				},
				hasOptions = item.options.isNotEmpty(),
				reference = item,
				regularColor = getRegularColor(isItemAvailableForAdjustment(item)) ,
				secondaryColor = getSecondaryColor(isItemAvailableForAdjustment(item))
		)
	}

	/**
	 * Keeps the input order and wraps each formatted stub as an Item element for the adapter.
	 */
	internal fun wrapItemForAdapter(items: List<MissingItemsOrderItem>): List<MissingItemsOrderDetailsListElement> {
		return items
			.map { formatItemForUI(it) }
			.map { MissingItemsOrderDetailsListElement.Item(it) }
	}
}
