/*
 * Declares a reactive builder for a missing-items request. Notes and order are exposed as Option
 * streams, so an unset value can still be emitted, and the requested items are exposed as a set.
 * Each setter, save or remove call returns an Observable. generateSubmission turns the request
 * into a MissingItemsSubmissionRequest for a given OrderIssueType.
 */
package ca.lorsazo.customer.features.restaurantdetails.data

import arrow.core.Option

import ca.lorsazo.customer.features.order.model.OrderIssueType
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsOrder
import ca.lorsazo.customer.features.restaurantdetails.model.MissingItemsSubmissionRequest

import io.reactivex.Observable

interface MissingItemsRequest {
    val notes: Observable<Option<String?>>
    val order: Observable<Option<MissingItemsOrder>>
    val request: Observable<Set<MissingItemsRequestItem>>

    fun clear(): Observable<Unit>
    fun countRequestedItems(): Observable<Int>
    fun getItem(id: String): Observable<Option<MissingItemsRequestItem>>
    fun setAdjustmentId(value: String): Observable<Unit>
    fun setCustomer(value: Customer): Observable<Unit>
    fun setNotes(value: String): Observable<Unit>
    fun setOrder(order: MissingItemsOrder): Observable<Unit>
    fun saveItem(item: MissingItemsRequestItem): Observable<Boolean>
    fun removeItem(requestId: String): Observable<Boolean>
    fun removeOption(requestId: String, optionId: String): Observable<Boolean>
    fun generateSubmission(type: OrderIssueType, notes: String? = null): Observable<MissingItemsSubmissionRequest>
}
