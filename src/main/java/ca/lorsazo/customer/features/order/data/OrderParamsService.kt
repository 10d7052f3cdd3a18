/*
 * Contract for setting the order parameters visibility and observing the derived closed state.
 */
package ca.lorsazo.customer.features.order.data

import io.reactivex.Observable

interface OrderParamsService {

    fun isOrderParamClosed(): Observable<Boolean>

    fun setOrderParamVisibility(visibility: Boolean)
}
