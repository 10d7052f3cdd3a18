/*
 * Returns a margin of 22 converted by getDp, held in one shared INSTANCE so every caller reuses a
 * single function object.
 */
package ca.lorsazo.customer.features.order.ui.tracker

import ca.lorsazo.customer.core_android.extensions.getDp
import kotlin.jvm.internal.Lambda

internal class `OrderTrackerFragment$Companion$textMarginBig$2` : Lambda<Int>(0), Function0<Int> {
    companion object {
        @JvmField
        val INSTANCE = `OrderTrackerFragment$Companion$textMarginBig$2`()
    }

    override fun invoke(): Int {
        return getDp(22)
    }
}
