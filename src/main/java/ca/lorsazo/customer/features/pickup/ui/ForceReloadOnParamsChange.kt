package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3

/**
 * True when a reload is requested and the reload parameters have changed.
 */
internal object ForceReloadOnParamsChange: Function1<Tuple3<Boolean?, *, *>, Boolean> {
    /**
     * A null flag throws NullPointerException; parameters compare by equals, not identity.
     */
    override fun invoke(tuple: Tuple3<Boolean?, *, *>) =
        tuple.a!! && tuple.b != tuple.c
}
