/*
 * Keeps an in-memory draft of a missing-items request and builds the submission from it. Entries
 * live in a mutable set, and the code treats requestId as their key: saveItem swaps out any entry
 * with the same requestId, removeItem lowers a quantity, and removeOption trims options. Customer,
 * order, adjustment id and notes are each set through an Observable that changes state only when
 * subscribed. generateSubmission reads the state at call time, so those setters must have run
 * first. clear resets items, notes and order but keeps the customer and adjustment id.
 */
package ca.lorsazo.customer.features.restaurantdetails.data

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import ca.lorsazo.customer.features.order.model.OrderIssueItem
import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsSubmissionRequest
import ca.lorsazo.customer.reactive.flatten
import io.reactivex.Observable
import arrow.syntax.collections.firstOption
import java.util.Locale

class MissingItemsRequestImpl : MissingItemsRequest {
    private var adjustmentId: String? = null
    private var customerId: String? = null
    private var customerLocale: Locale? = null
    private var requestNotes: Option<String> = None
    private var customer: Option<Customer> = None
    private var requestOrder: Option<MissingItemsOrder> = None

    internal val requestItems = mutableSetOf<MissingItemsRequestItem>()

    /**
     * Expands each Item into one quantity-1 line item per unit and each Options entry into one
     * line item per option. For example, an Item with quantity 3 plus an Options entry with 2
     * options gives 5 line items. A quantity of 0 or less gives an empty range and no line items.
     */
    private fun generateLineItems() = requestItems.map {
        when (it) {
            is MissingItemsRequestItem.Item -> (1..it.quantity).map { _ ->
                OrderIssueItem(
                    lineItemId = it.item.id,
                    quantity = 1,
                    optionGroup = null,
                    optionItem = null,
                    type = "ITEM",
                    notes = it.notes
                )
            }
            is MissingItemsRequestItem.Options -> it.options.map { option ->
                OrderIssueItem(
                    lineItemId = option.parentItemId,
                    quantity = 1,
                    optionGroup = option.group,
                    optionItem = option.name,
                    type = "OPTION",
                    notes = option.notes
                )
            }
        }
    }.flatten()

    override fun clear(): Observable<Unit> = Observable.fromCallable {
        requestItems.clear()
        requestNotes = None
        requestOrder = None
    }

    /**
     * The sum is taken when this method is called, not at subscription, because Observable.just is
     * given a value it has already computed.
     */
    override fun countRequestedItems(): Observable<Int> = Observable.just(
        requestItems.sumOf { it.quantity }
    ).onErrorReturn { 0 }

    /**
     * The request is also built eagerly at call time. Without an order it sends a fixed
     * placeholder text as orderId. Its notes come from the parameter; the notes stored by setNotes
     * are not used here.
     */
    override fun generateSubmission(type: OrderIssueType, notes: String?) = Observable.just(
        MissingItemsSubmissionRequest(
            adjustmentId = adjustmentId,
            customerId = customerId,
            orderId = when (val order = requestOrder) {
                is Some -> order.t.orderId
                else -> "Order Item Id Not Found"
            },
            type = type.name,
            lineItems = generateLineItems(),
            notes = notes,
            locale = customerLocale
        )
    )

    /**
     * The lookup runs on subscription. It returns the first entry whose requestId matches, or
     * None.
     */
    override fun getItem(id: String) = Observable.fromCallable {
        requestItems.filter { it.requestId == id }.firstOption()
    }.onErrorReturn { None }

    override val notes: Observable<Option<String?>> get() = Observable.just(requestNotes)

    override val order: Observable<Option<MissingItemsOrder>> get() = Observable.just(requestOrder)

    /**
     * Emits the live mutable set itself, so any later change to the draft is visible to whoever
     * holds it.
     */
    override val request: Observable<Set<MissingItemsRequestItem>> get() = Observable.just(requestItems)

    // Decrements an item's quantity, or drops the entry once a single unit (or an options entry) is removed
    override fun removeItem(requestId: String) =
        getItem(requestId).flatten().flatMap { item ->
            when {
                item is MissingItemsRequestItem.Options -> Observable.fromCallable {
                    requestItems.remove(
                        item
                    )
                }
                // Goes through saveItem, so the entry with quantity 3 is replaced by one with
                // quantity 2 under the same requestId.
                item is MissingItemsRequestItem.Item && item.quantity > 1 -> saveItem(
                    item.copy(
                        quantity = item.quantity - 1,
                        notes = item.notes
                    )
                )
                item is MissingItemsRequestItem.Item && item.quantity <= 1 -> Observable.fromCallable {
                    requestItems.remove(
                        item
                    )
                }
                else -> Observable.just(false)
            }
        }.onErrorReturn { false }

    override fun removeOption(requestId: String, optionId: String) =
        getItem(requestId).flatten().flatMap { item ->
            when (item) {
                is MissingItemsRequestItem.Options -> {
                    // Drops the option with the matching optionId. If no options remain,
                    // removeItem removes the whole Options entry.
                    item.options.filter { it.optionId != optionId }.toSet().let {
                        when {
                            it.isNotEmpty() -> saveItem(
                                item.copy(
                                    notes = item.notes,
                                    options = it
                                )
                            )
                            else -> removeItem(requestId)
                        }
                    }
                }
                else -> Observable.just(false)
            }
        }.onErrorReturn { false }

    /**
     * The old entry is removed before the add. Otherwise an updated copy that differs in quantity,
     * notes or options would sit in the set next to the old one under the same requestId.
     */
    override fun saveItem(item: MissingItemsRequestItem) = getItem(item.requestId)
        .map {
            when (it) {
                is Some -> requestItems.remove(it.t)
                is None -> Unit
            }
            // The Observable emits the result of the add.
            requestItems.add(item)
        }
        .onErrorReturn { false }

    override fun setAdjustmentId(value: String) = Observable.fromCallable {
        adjustmentId = value
    }

    /**
     * customerId and customerLocale are copied out here, so later changes to the Customer object
     * do not reach the submission.
     */
    override fun setCustomer(value: Customer) = Observable.fromCallable {
        customer = value.toOption()
        when (val customer = customer) {
            is None -> Unit
            is Some -> {
                customerId = customer.t.id
                customerLocale = customer.t.locale
            }
        }
    }

    override fun setNotes(value: String) = Observable.fromCallable {
        requestNotes = value.toOption()
    }

    override fun setOrder(order: MissingItemsOrder) = Observable.fromCallable {
        requestOrder = order.toOption()
    }
}
