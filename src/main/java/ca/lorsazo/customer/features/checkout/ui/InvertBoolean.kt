/*
 * Negates its Boolean input, so true becomes false and false becomes true, through one shared
 * INSTANCE.
 */
package ca.lorsazo.customer.features.checkout.ui

import kotlin.jvm.internal.Lambda

internal class InvertBoolean : Lambda<Boolean>(1), Function1<Boolean, Boolean> {

    override fun invoke(bool: Boolean): Boolean {
        return !bool
    }

    companion object {
        @JvmField
        val INSTANCE = InvertBoolean()
    }
}
