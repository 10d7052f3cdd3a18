/*
 * Subtracts the argument from startCounter.ttl, so ttl 60 with 15 gives 45. Past ttl the result
 * goes negative, so 70 gives -10.
 */
package ca.lorsazo.customer.features.pnv.ui

import ca.lorsazo.customer.features.pnv.ui.PhoneNumberVerificationState.ValidateCodeState.StartCounter

internal class CounterRemainingSeconds (val startCounter: StartCounter) : Function1<Long,
    Long>  {
  override final fun invoke(it: Long): Long = startCounter.ttl.minus(it)
}
