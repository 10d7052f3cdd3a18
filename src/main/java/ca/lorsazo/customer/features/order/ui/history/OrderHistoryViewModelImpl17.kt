/*
 * Forwards each incoming Unit event to the handleReorder relay, emitting one Unit per call.
 */
package ca.lorsazo.customer.features.order.ui.history

import com.jakewharton.rxrelay2.PublishRelay

internal class ReorderTrigger(private val handleReorder: PublishRelay<Unit>) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        handleReorder.accept(Unit)
    }
}
