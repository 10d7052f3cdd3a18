/*
 * A NoOpDirection subtype holding a url; as a data class, instances with equal urls compare equal.
 */
package ca.lorsazo.customer.fragments.navigation

data class ActionBrowserPage(val url: String) : NoOpDirection()
