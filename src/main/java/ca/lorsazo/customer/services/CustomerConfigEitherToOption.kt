/*
 * Turns a network result holding the customer configuration into an Option for an RxJava map.
 */
package ca.lorsazo.customer.services

import arrow.core.Either
import arrow.core.Option
import ca.lorsazo.customer.model.CustomerConfig
import ca.lorsazo.customer.model.NetworkError
import io.reactivex.functions.Function

internal object CustomerConfigEitherToOption : Function<Either<NetworkError, CustomerConfig>, Option<CustomerConfig>> {
    /**
     * A Right becomes Some. Any Left becomes None, so its NetworkError is dropped.
     */
    override fun apply(it: Either<NetworkError, CustomerConfig>): Option<CustomerConfig> = it.toOption()
}
