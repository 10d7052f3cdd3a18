/*
 * Wraps a GoogleMap so that a geocode result can be passed as a plain function that pans the
 * camera to it.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import ca.lorsazo.customer.address.api.model.Geocode
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng

internal class AddressSelectionFragmentOnMapReady10(private val map: GoogleMap) : (Geocode) -> Unit {

    override fun invoke(geocode: Geocode) {
        // newLatLng changes only the camera target, so the current zoom is kept and the move is
        // animated, unlike the fixed-zoom jump in AddressSelectionFragmentOnMapReady9.
        map.animateCamera(CameraUpdateFactory.newLatLng(LatLng(geocode.latitude, geocode.longitude)))
    }
}
