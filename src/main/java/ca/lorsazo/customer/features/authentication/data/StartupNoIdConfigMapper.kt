/*
 * Wraps a CustomerConfig fetched without a customer id in a StartupInfo that has no customer, no
 * error, and empty subscriptions and popular searches.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.None
import ca.lorsazo.customer.features.authentication.model.StartupInfo
import ca.lorsazo.customer.shim.CustomerConfig

object StartupNoIdConfigMapper: (CustomerConfig) -> StartupInfo {
    override fun invoke(it: CustomerConfig): StartupInfo {
        return StartupInfo(
            customer = None,
            subscriptions = emptyList(),
            error = None,
            customerConfig = it,
            popularSearches = emptyList()
        )
    }
}
