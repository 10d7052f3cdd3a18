/*
 * Declares the operations for building a missing-items request against one order: a set of
 * requested entries keyed by request id, optional notes and the order, with counting, removal and
 * conversion into a submission, every result delivered through an RxJava Observable.
 */
package ca.lorsazo.customer.services

import arrow.core.Option
import ca.lorsazo.customer.model.MissingItemsOrder
import ca.lorsazo.customer.model.OrderIssueType
import ca.lorsazo.customer.model.out.MissingItemsSubmissionRequest
import io.reactivex.Observable

interface MissingItemsRequest {
   fun getNotes(): Observable<Option<String>>
   fun setNotes(value : String) : Observable<Unit>
   fun saveItem(item : MissingItemsRequestItem) : Observable<Boolean>
   fun getRequest() : Observable<Set<MissingItemsRequestItem>>
   fun getItem(id : String) : Observable<Option<MissingItemsRequestItem>>
   fun setOrder(order : MissingItemsOrder) : Observable<Unit>
   fun removeOption(requestId : String, optionId : String) : Observable<Boolean>
   fun removeItem(requestId : String) : Observable<Boolean>
   fun countRequestedItems() : Observable<Int>
   fun clear() : Observable<Unit>
   fun getOrder() : Observable<Option<MissingItemsOrder>>
   fun generateSubmission(type: OrderIssueType, notes: Option<String> = Option.empty()) : Observable<MissingItemsSubmissionRequest>
}
