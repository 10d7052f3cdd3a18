/*
 * Combines a lifecycle event, a flag and two sets of reload parameters into the tuple that
 * ForceReloadCheck consumes: the flag first, then the two parameter tuples in argument order.
 */
package ca.lorsazo.customer.view.pickup

import androidx.lifecycle.Lifecycle

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.RequestTime

import io.reactivex.functions.Function4

class ReloadLatestFrom2 : Function4<Lifecycle.Event, Boolean, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>>> {
    override fun apply(
        t1: Lifecycle.Event,
        t2: Boolean,
        t3: Tuple3<Boolean, Address, Either<ASAP, RequestTime>>,
        t4: Tuple3<Boolean, Address, Either<ASAP, RequestTime>>
    ): Tuple3<Boolean, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>> =
        Tuple3(t2, t3, t4)
}
