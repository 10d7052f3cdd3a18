/*
 * Pushes each boolean into the wrapped behavior relay, which keeps it as its latest value.
 */
package ca.lorsazo.customer.view

import com.jakewharton.rxrelay2.BehaviorRelay

internal class RelayAcceptor(
  private val relay : BehaviorRelay<Boolean>
) : (Boolean) -> Unit {
  override fun invoke(b : Boolean) = relay.accept(b)
}
