/*
 * Pairs a verification-required flag with optional phone verification parameters, keeping the
 * result empty when there are no parameters.
 */
package ca.lorsazo.customer.features.checkout.ui.payment

import arrow.core.None
import arrow.core.Option
import arrow.core.Some
import arrow.core.Tuple2
import io.reactivex.functions.BiFunction

class PhoneVerificationParamsCombiner<T1 : Any, T2 : Any, R : Any> : BiFunction<T1, T2, R> {
    @Suppress("UNCHECKED_CAST")
    override fun apply(
            t1: T1,
            t2: T2
    ): R {
        val params = t2 as Option<PhoneVerificationParams>
        val requiresVerification = t1 as Boolean
        // None is passed through unchanged; Some(p) with t1 true becomes Some(Tuple2(true, p)), so
        // the flag only survives when parameters exist.
        return when (params) {
            is None -> params
            is Some -> Some(
                    Tuple2(
                            a = requiresVerification,
                            b = params.t
                    )
            )
        } as R
    }
}
