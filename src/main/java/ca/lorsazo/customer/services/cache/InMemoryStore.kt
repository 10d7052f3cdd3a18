/*
 * Contract for one in-memory flag: whether the address tooltip should show.
 */
package ca.lorsazo.customer.services.cache

interface InMemoryStore {
    var shouldShowAddressTooltip: Boolean
}
