/*
 * Supplies Google Maps with a custom info window for restaurant markers. getInfoWindow builds a
 * view only when the marker's tag is MarkerType.RESTAURANT. Every other marker gets null, and
 * getInfoContents always returns null, which leaves those markers with the map's default window.
 * Each call obtains its binding from the getBinding lambda and fills it from the one stub given at
 * construction.
 */
package ca.lorsazo.customer.fragments.checkout

import android.content.res.Resources
import android.view.View

import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.Marker
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.databinding.ViewCheckoutRestaurantMarkerInfoWindowBinding
import com.lorretor.lorsazo_android.utilities.ImageUtilities

internal class InfoWindowAdapter(private val resources: Resources,
                                 private val stub: InfoWindowStub,
                                 private val getBinding: () -> ViewCheckoutRestaurantMarkerInfoWindowBinding
): GoogleMap.InfoWindowAdapter {
    override fun getInfoContents(marker: Marker): View? {
        return null
    }

    override fun getInfoWindow(marker: Marker): View? {
        if (marker.tag == MarkerType.RESTAURANT) {
            return getBinding.invoke().apply {
                // The icon is redrawn as a rounded bitmap, sized in pixels with a corner radius,
                // both taken from resources.
                val imgSize = resources.getDimensionPixelSize(R.dimen.map_restaurant_marker_img_size)
                val imgRadius = resources.getDimension(R.dimen.map_restaurant_marker_img_radius)
                imageViewRestaurantIcon.setImageDrawable(
                        ImageUtilities.createRoundedBitmapImageDrawableWithSize(root.context,
                                stub.icon, imgRadius, imgSize))
                restaurantName = stub.name
                detail = stub.detail.orNull()
                // The map draws the returned view straight away, so pending bindings must be
                // applied before returning.
                executePendingBindings()
            }.root
        }

        return null
    }
}
