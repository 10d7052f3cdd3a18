/*
 * Defers the state machine's reset to its initial state until a fromCallable observable is
 * subscribed.
 */
package ca.lorsazo.customer.view.search

import java.util.concurrent.Callable

internal class GoToInitialStateCall(private val mapper: SearchEventsMapper) : Callable<Unit> {
    override fun call() {
        mapper.impl.stateMachine.goToInitialState()
    }
}
