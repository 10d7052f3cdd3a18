/*
 * Shared one-argument callback that takes a String and ignores it; INSTANCE is a single object
 * exposed as a static field.
 */
package ca.lorsazo.customer.rewards.ui

import kotlin.jvm.internal.Lambda

// No-op default callback.
internal class RewardsTabComponentsLambda2 : Lambda<Unit>(1), (String) -> Unit {

    override fun invoke(str: String) {
    }

    companion object {
        @JvmField
        val INSTANCE = RewardsTabComponentsLambda2()
    }
}
