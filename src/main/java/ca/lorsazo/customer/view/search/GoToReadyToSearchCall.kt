/*
 * Defers moving the state machine to ready-to-search until a fromCallable observable is
 * subscribed.
 */
package ca.lorsazo.customer.view.search

import java.util.concurrent.Callable

internal class GoToReadyToSearchCall(private val mapper: SearchEventsMapper) : Callable<Unit> {
    override fun call() {
        mapper.impl.stateMachine.goToReadyToSearch()
    }
}
