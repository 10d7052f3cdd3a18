/*
 * Keeps the search term in a field, not in its empty arguments Bundle.
 */
package ca.lorsazo.customer.navigation

data class ActionSearchTab(
    val searchTerm: String
) : NoOpDirection()
