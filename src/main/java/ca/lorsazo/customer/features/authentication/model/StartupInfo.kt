/*
 * Holds startup data in one value: an optional customer and last order, the active order
 * summaries, the customer configuration and offers. Option marks values that may be absent.
 */
package ca.lorsazo.customer.features.authentication.model

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.ActiveOrderSummary
import ca.lorsazo.customer.features.order.model.LastOrder
import ca.lorsazo.customer.features.profile.model.Customer
import ca.lorsazo.customer.features.restaurants.model.StartupOffer
import ca.lorsazo.customer.shim.CustomerConfig

public data class StartupInfo(
  val customer: Option<Customer>,
  val activeOrders: List<ActiveOrderSummary>,
  val lastOrder: Option<LastOrder>,
  val config: CustomerConfig,
  val offers: List<StartupOffer>,
)
