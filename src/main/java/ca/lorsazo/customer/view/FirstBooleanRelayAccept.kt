/*
 * Pushes each boolean into the wrapped BehaviorRelay, which keeps the latest value.
 */
package ca.lorsazo.customer.view

import com.jakewharton.rxrelay2.BehaviorRelay

class FirstBooleanRelayAccept(val relay: BehaviorRelay<Boolean>) : (Boolean) -> Unit {
    override fun invoke(p1: Boolean) = relay.accept(p1)
}
