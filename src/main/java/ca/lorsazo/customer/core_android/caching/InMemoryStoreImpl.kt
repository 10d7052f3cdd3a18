/*
 * Backs the tooltip flag with an AtomicBoolean, so reads and writes from any thread see the latest
 * value; it starts as true.
 */
package ca.lorsazo.customer.core_android.caching

import java.util.concurrent.atomic.AtomicBoolean

internal class InMemoryStoreImpl : InMemoryStore {

    private val shouldShowAddressTooltipAtomic = AtomicBoolean(true)

    override var shouldShowAddressTooltip: Boolean
        get() = shouldShowAddressTooltipAtomic.get()
        set(value) {
            shouldShowAddressTooltipAtomic.set(value)
        }

}
