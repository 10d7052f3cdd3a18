/*
 * Holds a page url as a field; its inherited arguments Bundle stays empty.
 */
package ca.lorsazo.customer.navigation

data class ActionBrowserPage(val url: String) : NoOpDirection()
