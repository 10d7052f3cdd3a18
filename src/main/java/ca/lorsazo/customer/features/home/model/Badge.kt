/*
 * Holds a piece of text together with a flag saying whether it is visible.
 */
package ca.lorsazo.customer.features.home.model

data class Badge(
    val text: String,
    val visibility: Boolean
)
