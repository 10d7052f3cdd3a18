/*
 * Tile kinds in the cuisine adapter; their ordinals serve as view types.
 */
package ca.lorsazo.customer.features.cuisine.ui.tiles

enum class CuisineTileViewType { CUISINE_TILE, VIEW_ALL_TILE }
