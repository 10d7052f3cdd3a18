/*
 * Supplies Google Maps with a custom info window for restaurant markers, filled from the stub's
 * icon, name and detail. getInfoContents always returns null, so for markers not tagged
 * RESTAURANT, where getInfoWindow also returns null, the map falls back to its default window.
 */
package ca.lorsazo.customer.features.checkout.ui

import android.content.Context
import android.view.View

import ca.lorsazo.customer.core_android.utils.BitmapUtils
import ca.lorsazo.customer.features.checkout.ui.map.MarkerType
import ca.lorsazo.customer.features.checkout.ui.stubs.InfoWindowStub

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCheckoutRestaurantMarkerInfoWindowBinding

class InfoWindowAdapter(
    val context: Context,
    val stub: InfoWindowStub,
    val getBinding: () -> ViewCheckoutRestaurantMarkerInfoWindowBinding
) : GoogleMap.InfoWindowAdapter {

    override fun getInfoContents(marker: Marker): View? = null

    override fun getInfoWindow(marker: Marker): View? {
        if (marker.tag != MarkerType.RESTAURANT) return null

        // A binding is requested each time a window is shown, so whether it is reused across
        // markers is up to the caller.
        val binding = getBinding()

        val width = context.resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
        val radius = context.resources.getDimension(R.dimen.map_restaurant_marker_img_radius)
        binding.imageViewRestaurantIcon.setImageDrawable(
            BitmapUtils.createRoundedBitmapImageDrawableWithSize(
                context,
                stub.icon,
                radius,
                width
            )
        )

        binding.restaurantName = stub.name
        binding.detail = stub.detail
        // Applies the bound values now, because the map draws the returned view straight away.
        binding.executePendingBindings()

        return binding.root
    }
}
