/*
 * Holds a resource id together with a color id.
 */
package ca.lorsazo.customer.extras.extensions

data class TextPart(
    val resourceId: Int,
    val colorId: Int
)
