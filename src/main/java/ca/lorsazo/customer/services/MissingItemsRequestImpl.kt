/*
 * Holds one missing-items request in memory as three mutable fields shared by every method: the
 * requested entries, optional notes and the selected order. getItem finds an entry by requestId,
 * and saveItem, removeItem and removeOption build on it, with saveItem replacing any stored entry
 * that has the same requestId. Setters and clear wrap their writes in fromCallable, so nothing
 * changes until the returned Observable is subscribed. Getters and countRequestedItems read the
 * state at call time. generateSubmission turns the current state into a
 * MissingItemsSubmissionRequest with one line item per unit or per option.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.toOption
import arrow.syntax.collections.firstOption
import ca.lorsazo.customer.extras.extensions.flatten
import ca.lorsazo.customer.extras.extensions.ifPresent
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.out.LineItemType
import ca.lorsazo.customer.model.out.MissingItemsSubmissionRequest
import ca.lorsazo.customer.model.out.OrderIssueItem
import io.reactivex.Observable

class MissingItemsRequestImpl : MissingItemsRequest {
    /**
     * Entries are matched by requestId in every lookup, not by set equality.
     */
    private val requestItems = mutableSetOf<MissingItemsRequestItem>()
    private var notes : Option<String> = Option.empty()
    private var requestOrder : Option<MissingItemsOrder> = Option.empty()

    override fun setNotes(value: String) : Observable<Unit> {
        return Observable.fromCallable {
            notes = value.toOption()
        }
    }

    /**
     * Emits the notes held when this is called, not when the result is subscribed.
     */
    override fun getNotes() : Observable<Option<String>> {
        return Observable.just(notes)
    }

    override fun setOrder(order: MissingItemsOrder): Observable<Unit> {
       return Observable.fromCallable {
           requestOrder = order.toOption()
       }
    }

    /**
     * The entry found by getItem is handed to ifPresent and removed before the new one is added,
     * so a changed copy does not sit beside the old one. The emitted value is the result of add,
     * and errors become false.
     */
    override fun saveItem(item: MissingItemsRequestItem) : Observable<Boolean> {
        return getItem(item.requestId)
            .map {
                it.ifPresent { requestItems.remove(it) }
                requestItems.add(item)
            }
            .onErrorReturn { false }
    }

    override fun getRequest() : Observable<Set<MissingItemsRequestItem>> {
        // Emits the live set itself, so later changes show through it.
        return Observable.just(requestItems)
    }

    /**
     * Scans the set on subscription and takes the first entry with this requestId; any error
     * yields an empty Option.
     */
    override fun getItem(id: String): Observable<Option<MissingItemsRequestItem>> {
       return Observable
           .fromCallable {
              requestItems
                  .filter { it.requestId == id }
                  .firstOption()
           }
           .onErrorReturn { Option.empty() }
    }

    override fun removeItem(requestId: String): Observable<Boolean> {
        return getItem(requestId)
            .flatten()
            .flatMap { item ->
                when {
                    // An item with more than one unit loses one unit instead of being removed
                    item is MissingItemsRequestItem.Item && item.quantity > 1 -> {
                        // For quantity 3, a copy with quantity 2 is saved, and saveItem drops the
                        // old entry by requestId.
                        saveItem(item.copy(quantity = item.quantity - 1, notes = item.notes))
                    }
                    // An Item down to one unit and any Options entry, whatever its quantity, are
                    // removed outright; the emitted value is the result of remove.
                    item is MissingItemsRequestItem.Item || item is MissingItemsRequestItem.Options -> {
                        Observable.fromCallable {
                            requestItems.remove(item)
                        }
                    }
                    else -> {
                        // Any other kind of entry is left in place and reports false.
                        Observable.just(false)
                    }
                }
            }
            .onErrorReturn { false }
    }

    override fun removeOption(requestId: String, optionId : String): Observable<Boolean> {
        return getItem(requestId)
            .flatten()
            .flatMap {
                if (it is MissingItemsRequestItem.Options) {
                    // Keeps the options whose optionId differs from the given id; optionId is held
                    // as an Option, so the argument is wrapped before comparing.
                    val options = it.options
                        .filter { it.optionId != optionId.toOption() }
                        .toSet()
                    when {
                        // Once the last option is gone, removeItem drops the whole Options entry.
                        options.isEmpty() -> removeItem(requestId)
                        else -> {
                            saveItem(it.copy(options = options, notes = it.notes))
                        }

                    }
                } else {
                    Observable.just(false)
                }
            }
            .onErrorReturn { false }

    }

    override fun countRequestedItems(): Observable<Int> {
        // Summed at call time: an Item with quantity 2 and an Options entry with quantity 1 give
        // 3.
        var count = 0
        requestItems.forEach {
            count += it.quantity
        }
        return Observable.just(count)
            .onErrorReturn { 0 }
    }

    override fun clear() : Observable<Unit> {
        // Resets items, order and notes together, only once the result is subscribed.
        return Observable.fromCallable {
            requestItems.clear()
            requestOrder = Option.empty()
            notes = Option.empty()
        }
    }

    override fun getOrder(): Observable<Option<MissingItemsOrder>> {
        return Observable.just(requestOrder)
    }

    override fun generateSubmission(type: OrderIssueType, notes: Option<String>) : Observable<MissingItemsSubmissionRequest> {
        // Copied into a local so the when can smart-cast it; with no order set, the id falls back
        // to a fixed placeholder text.
        val requestOrder = this.requestOrder
        val orderId = when (requestOrder) {
            is None -> {
                "Order Item Id Not Found"
            }
            is Some -> {
                requestOrder.t.orderId
            }
        }
        // Uses the notes argument rather than the stored notes, and the enum name of type.
        return Observable.just(
            MissingItemsSubmissionRequest(
                orderId = orderId,
                type = type.name,
                lineItems = generateLineItems(),
                notes = notes
            )
        )
    }

    // Items produce one line item per unit, options one line item per option
    private fun generateLineItems() : List<OrderIssueItem> {
        // Each entry maps to a list and the lists are joined: an Item with quantity 2 plus an
        // Options entry with three options give five line items.
        return requestItems.map {
            when(it) {
                is MissingItemsRequestItem.Item -> {
                    (1..it.quantity)
                        .map { _ ->
                            OrderIssueItem(
                                menuItemId = it.item.id,
                                quantity = 1,
                                optionGroup = Option.empty(),
                                optionName = Option.empty(),
                                type = LineItemType.ITEM.name,
                                notes = it.notes
                            )
                        }
                }
                is MissingItemsRequestItem.Options -> {
                    // An Options entry's own quantity is not used here; each option supplies its
                    // parent item id, group and name.
                    it.options
                        .map {
                            OrderIssueItem(
                                menuItemId = it.parentItemId,
                                quantity = 1,
                                optionGroup = it.group.toOption(),
                                optionName = it.name.toOption(),
                                type = LineItemType.OPTION.name,
                                notes = it.notes
                            )

                        }

                }
            }
        }.flatten()

    }

}
