/*
 * Declares a Boolean stream that answers hasPlacedOrder.
 */
package ca.lorsazo.customer.services.user

import io.reactivex.Observable

interface UserService {
    fun hasPlacedOrder(): Observable<Boolean>
}
