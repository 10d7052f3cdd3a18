/*
 * Groups the data loaded at startup; customer and lastOrder are Options because either may be
 * absent.
 */
package ca.lorsazo.customer.model

import arrow.core.Option

data class StartupInfo(
    val customer: Option<Customer>,
    val activeOrders: List<OrderSummary>,
    val lastOrder: Option<LastOrder>,
    val config: CustomerConfig,
    val offers: List<StartupOffer>
)
