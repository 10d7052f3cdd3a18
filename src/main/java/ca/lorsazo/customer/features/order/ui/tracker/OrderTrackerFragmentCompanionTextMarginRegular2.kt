/*
 * Returns a margin of 16 converted by getDp, held in one shared INSTANCE so every caller reuses a
 * single function object.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.core_android.extensions.getDp
import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$Companion$textMarginRegular$2` : Lambda<Int>(0), Function0<Int> {
    companion object {
        @JvmField
        val INSTANCE = `OrderTrackerFragment$Companion$textMarginRegular$2`()
    }

    override fun invoke(): Int {
        return getDp(16)
    }
}
