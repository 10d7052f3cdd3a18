/*
 * Places a line item's icon beside either the left text or the right text.
 */
package ca.lorsazo.customer.uikit.pie.compose.lineitem

enum class IconPlacement{
    RIGHT_OF_LEFT_TEXT,
    LEFT_OF_RIGHT_TEXT
}
