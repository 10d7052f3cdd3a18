/*
 * The scrim is fully opaque once data is loaded, and fully transparent otherwise.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

internal object ToolbarScrimAlpha : (Boolean) -> Float {

    override fun invoke(isDataLoaded: Boolean): Float = if (isDataLoaded) 1f else 0f
}
