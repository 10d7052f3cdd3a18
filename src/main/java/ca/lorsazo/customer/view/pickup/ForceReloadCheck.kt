/*
 * Decides whether to reload from a flag plus an old and a new set of reload parameters, taking the
 * tuple shape that ReloadLatestFrom2 builds.
 */
package ca.lorsazo.customer.view.pickup

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.RequestTime

import io.reactivex.functions.Function

// Reload only when the flag is set and the reload parameters have changed.
internal object ForceReloadCheck : Function<Tuple3<Boolean, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>>, Boolean> {
    override fun apply(it: Tuple3<Boolean, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>>): Boolean {
        val (forceReload, old, new) = it
        // Relies on the tuples' structural equality, so a change in the flag, the address or the
        // ASAP-or-time choice counts as a change. For example, (true, X, X) gives false and
        // (false, X, Y) gives false.
        return forceReload && old != new
    }
}
