/*
 * Keeps the address tooltip flag in memory, backed by an AtomicBoolean so reads and writes from
 * different threads see the latest value.
 */
package ca.lorsazo.customer.services.cache

import java.util.concurrent.atomic.AtomicBoolean

class InMemoryStoreImpl: InMemoryStore {

    /**
     * Starts true, so the tooltip shows until something sets it false.
     */
    private val shouldShowAddressTooltipAtomic = AtomicBoolean(true)
    override var shouldShowAddressTooltip: Boolean
        get() = shouldShowAddressTooltipAtomic.get()
        set(value) { shouldShowAddressTooltipAtomic.set(value) }
}
