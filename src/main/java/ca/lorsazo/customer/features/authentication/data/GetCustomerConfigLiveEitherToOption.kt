/*
 * Reduces a config result to an Option. A CustomerConfig on Right becomes Some, and any
 * NetworkError on Left becomes None, so its cause is lost.
 */
package ca.lorsazo.customer.features.authentication.data

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.network.model.NetworkError
import ca.lorsazo.customer.shim.CustomerConfig

object GetCustomerConfigLiveEitherToOption: (Either<NetworkError, CustomerConfig>) -> Option<CustomerConfig> {
    override fun invoke(it: Either<NetworkError, CustomerConfig>): Option<CustomerConfig> {
        return it.toOption()
    }
}
