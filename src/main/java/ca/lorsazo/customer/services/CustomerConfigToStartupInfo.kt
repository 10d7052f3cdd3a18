/*
 * Builds a StartupInfo that holds only the given configuration, with both options set to None and
 * both lists empty.
 */
package ca.lorsazo.customer.services

import arrow.core.None
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.StartupInfo

internal object CustomerConfigToStartupInfo : Function1<CustomerConfig, StartupInfo> {
    override fun invoke(it: CustomerConfig) = StartupInfo(None, listOf(), None, it, listOf())
}
