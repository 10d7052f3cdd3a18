/*
 * Lets a component publish its events as an RxJava Observable of E or a subtype.
 */
package ca.lorsazo.customer.uikit.components

import io.reactivex.Observable

interface Eventful<E> {

  fun events(): Observable<out E>
}
