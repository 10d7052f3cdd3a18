/*
 * Maps any Boolean to arrow's None and discards the value, and callers share the single INSTANCE
 * rather than building a new mapper.
 */
package ca.lorsazo.customer.features.checkout.ui

import arrow.core.None
import kotlin.jvm.internal.Lambda

internal class BooleanToNone : Lambda<None>(1), Function1<Boolean, None> {

    override fun invoke(bool: Boolean): None {
        return None
    }

    companion object {
        @JvmField
        val INSTANCE = BooleanToNone()
    }
}
