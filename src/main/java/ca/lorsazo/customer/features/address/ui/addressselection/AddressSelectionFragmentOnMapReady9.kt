/*
 * Moves the held map's camera to a geocode's position at once, without animation.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.Geocode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class AddressSelectionFragmentOnMapReady9(private val map: GoogleMap) : (Geocode) -> Unit {

    override fun invoke(geocode: Geocode) {
        // Zoom 16 is applied on every call, so any zoom the user chose is replaced, unlike the
        // animated pan in AddressSelectionFragmentOnMapReady10.
        map.moveCamera(CameraUpdateFactory.newLatLngZoom(LatLng(geocode.latitude, geocode.longitude), 16.0f))
    }
}
