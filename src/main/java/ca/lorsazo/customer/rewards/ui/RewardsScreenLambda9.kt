/*
 * Gives callers one shared zero-argument callback object; @JvmField exposes INSTANCE as a plain
 * static field.
 */
package ca.lorsazo.customer.rewards.ui

import kotlin.jvm.internal.Lambda

// No-op default callback.
internal class RewardsScreenLambda9 : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
    }

    companion object {
        @JvmField
        val INSTANCE = RewardsScreenLambda9()
    }
}
