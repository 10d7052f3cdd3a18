/*
 * Declares one read-write Boolean property, shouldShowAddressTooltip, for implementations to hold.
 */
package ca.lorsazo.customer.core_android.caching

interface InMemoryStore {
    var shouldShowAddressTooltip: Boolean
}
