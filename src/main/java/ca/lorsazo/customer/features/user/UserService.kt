/*
 * Contract that reports, as an Rx stream, whether the customer has placed an order.
 */
package ca.lorsazo.customer.features.user

import io.reactivex.Observable

interface UserService {

    fun hasPlacedOrder(): Observable<Boolean>
}
