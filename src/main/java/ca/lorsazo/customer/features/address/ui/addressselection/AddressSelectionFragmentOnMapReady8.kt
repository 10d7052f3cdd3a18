/*
 * Turns every gesture on the map on or off at once through the held UiSettings, following the
 * Boolean passed in.
 */
package ca.lorsazo.customer.features.address.ui.addressselection

import com.google.android.gms.maps.UiSettings

internal class AddressSelectionFragmentOnMapReady8(private val uiSettings: UiSettings) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {
        uiSettings.setAllGesturesEnabled(enabled)
    }
}
