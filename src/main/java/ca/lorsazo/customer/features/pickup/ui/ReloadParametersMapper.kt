/*
 * Copies a Kotlin Triple's three elements, in order, into an Arrow Tuple3 without changing them.
 */
package ca.lorsazo.customer.features.pickup.ui

import arrow.core.Tuple3

internal object ReloadParametersMapper: Function1<Triple<*, *, *>, Tuple3<*, *, *>> {
    override fun invoke(triple: Triple<*, *, *>) =
        Tuple3(triple.first, triple.second, triple.third)
}
