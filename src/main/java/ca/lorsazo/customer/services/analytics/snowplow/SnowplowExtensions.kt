/*
 * Converts an optional cent amount to dollars (Some(1250) gives 12.5, None gives null). Also maps
 * a restaurant's open flag to partner status.
 */
package ca.lorsazo.customer.services.analytics.snowplow

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import ca.lorsazo.customer.shim.restaurant.Restaurant
import com.privomex.analytics.model.cust.ContextPartnerV1_0_1.Status

fun Option<Long>.centsToDollarValue(): Double? = when (this) {
  is None -> null
  is Some -> t / 100.0
}

fun Restaurant.getPartnerStatus(): Status = if (isOpen) Status.OPEN else Status.CLOSED
