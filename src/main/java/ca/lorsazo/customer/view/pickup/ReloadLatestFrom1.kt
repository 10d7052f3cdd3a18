/*
 * Pairs a lifecycle event with the latest reload parameters and keeps only the parameters, so the
 * event serves only as the trigger for emitting them.
 */
package ca.lorsazo.customer.view.pickup

import androidx.lifecycle.Lifecycle

import arrow.core.Either
import arrow.core.Tuple3

import ca.lorsazo.customer.features.order.model.ASAP
import ca.lorsazo.customer.model.Address
import ca.lorsazo.customer.model.RequestTime

import io.reactivex.functions.BiFunction

class ReloadLatestFrom1 : BiFunction<Lifecycle.Event, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>, Tuple3<Boolean, Address, Either<ASAP, RequestTime>>> {
	/**
	 * The event value is ignored, and the flag, address and ASAP-or-time tuple pass through
	 * unchanged.
	 */
	override fun apply(t1: Lifecycle.Event, t2: Tuple3<Boolean, Address, Either<ASAP, RequestTime>>): Tuple3<Boolean, Address, Either<ASAP, RequestTime>> = t2
}
