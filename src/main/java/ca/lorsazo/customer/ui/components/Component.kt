/*
 * Combines Renderable and Eventful, and events defaults to an empty stream.
 */
package ca.lorsazo.customer.ui.components

import io.reactivex.Observable

interface Component<S, E> : Renderable<S>, Eventful<E> {

    override fun events(): Observable<out E> = Observable.empty()
}
