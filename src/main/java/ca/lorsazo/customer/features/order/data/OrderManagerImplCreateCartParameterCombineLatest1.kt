/*
 * Combiner for a four-source latest-values merge. It casts each incoming value and packs them into
 * a Tuple4 of cart option, address, order type option and constraints.
 */
package ca.lorsazo.customer.features.order.data

import arrow.core.Either
import arrow.core.Option
import arrow.core.Tuple4
import ca.lorsazo.customer.address.api.model.Address
import io.reactivex.functions.Function4

class `OrderManagerImpl$createCartParameter$$inlined$combineLatest$1`<T1, T2, T3, T4, R> : Function4<T1, T2, T3, T4, R> {

    @Suppress("UNCHECKED_CAST")
    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        val constraints = t4 as Either<*, *>
        val currentOrderTypeOption = t3 as Option<*>
        val currentAddress = t2 as Address
        val currentCartOption = t1 as Option<*>
        // The tuple keeps source order t1 to t4. A t2 that is not an Address, or a t4 that is not
        // an Either, throws ClassCastException at its cast.
        return Tuple4(currentCartOption, currentAddress, currentOrderTypeOption, constraints) as R
    }
}
