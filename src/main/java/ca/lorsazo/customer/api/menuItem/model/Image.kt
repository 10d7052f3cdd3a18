/*
 * Holds one image in three sizes; any size may be null.
 */
package ca.lorsazo.customer.api.menuItem.model

data class Image(
    val large: String?,
    val medium: String?,
    val small: String?
)
