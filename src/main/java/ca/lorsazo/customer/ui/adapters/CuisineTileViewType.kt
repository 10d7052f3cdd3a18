/*
 * Enumerates the two kinds of tile in a cuisine list.
 */
package ca.lorsazo.customer.ui.adapters

internal enum class CuisineTileViewType {
    CUISINE_TILE,
    VIEW_ALL_TILE
}
