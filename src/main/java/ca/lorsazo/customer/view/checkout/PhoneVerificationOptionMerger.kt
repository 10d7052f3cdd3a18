/*
 * Attaches a Boolean to phone verification params when they exist.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2

import io.reactivex.functions.BiFunction

internal object PhoneVerificationOptionMerger :
    BiFunction<Boolean, Option<PhoneVerificationParams>, Option<Tuple2<Boolean, PhoneVerificationParams>>> {
    override fun apply(
        t1: Boolean,
        t2: Option<PhoneVerificationParams>
    ): Option<Tuple2<Boolean, PhoneVerificationParams>> {
        return when (t2) {
            is None -> None
            is Some -> Some(Tuple2(t1, t2.t))
        }
    }
}
