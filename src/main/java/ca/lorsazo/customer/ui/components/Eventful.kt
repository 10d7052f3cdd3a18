/*
 * Marks a type that emits its events as an RxJava Observable.
 */
package ca.lorsazo.customer.ui.components

import io.reactivex.Observable

interface Eventful<E> {
  fun events(): Observable<out E>
}
