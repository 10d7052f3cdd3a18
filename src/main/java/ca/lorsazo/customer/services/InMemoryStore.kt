/*
 * Declares a single mutable in-memory flag for whether the address tooltip should show.
 */
package ca.lorsazo.customer.services

interface InMemoryStore {
  var shouldShowAddressTooltip: Boolean
}
