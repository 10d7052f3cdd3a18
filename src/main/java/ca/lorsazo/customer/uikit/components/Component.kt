/*
 * Combines rendering of state S with an event stream of E.
 */
package ca.lorsazo.customer.uikit.components

import io.reactivex.Observable

interface Component<S, E> : Renderable<S>, Eventful<E> {

    /**
     * Emits nothing and completes, so components without events can skip overriding this.
     */
    override fun events(): Observable<out E> {
        return Observable.empty()
    }
}
