/*
 * Turns a (Unit, collapsed) pair into a stream of one Unit when collapsed, or an empty stream
 * otherwise.
 */
package ca.lorsazo.customer.view

import io.reactivex.Observable
import io.reactivex.functions.Function

object CollapsedUnitEmitter : Function<Pair<Unit, Boolean>, Observable<Unit>> {

    override fun apply(pair: Pair<Unit, Boolean>): Observable<Unit> {
        val (_, isCollapsed) = pair

        // The empty branch emits nothing, so no Unit reaches downstream unless the flag is true.
        return if (isCollapsed) Observable.just(Unit) else Observable.empty()
    }
}
