/*
 * Backs the tooltip flag with an AtomicBoolean that starts true, so reads from any thread see the
 * latest write.
 */
package ca.lorsazo.customer.services

import java.util.concurrent.atomic.AtomicBoolean

class InMemoryStoreImpl : InMemoryStore {
  /**
   * Lives only as long as this instance, so the flag goes back to true whenever a new store is
   * created.
   */
  private val shouldShowAddressTooltipAtomic = AtomicBoolean(true)
  override var shouldShowAddressTooltip: Boolean
    get() = shouldShowAddressTooltipAtomic.get()
    set(value) {
      shouldShowAddressTooltipAtomic.set(value)
    }
}
