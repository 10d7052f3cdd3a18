/*
 * A NoOpDirection subtype holding a search term; instances with equal terms compare equal.
 */
package ca.lorsazo.customer.fragments.navigation

data class ActionSearchTab(val searchTerm: String) : NoOpDirection()
