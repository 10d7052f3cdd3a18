package com.lorretor.lorsazo_android.fragments

import android.view.View
import com.annimon.stream.Optional
import com.lorretor.lorsazo_android.R
import ca.lorsazo.customer.address.api.model.UserAddress

internal class OrderParamsPageFragmentSetupSubscriptions5(private val fragment: OrderParamsPageFragment) : (Optional<UserAddress>) -> Unit {

    override fun invoke(optional: Optional<UserAddress>) {
        // Only reacts while the geolocation entry is the selected address.
        if (fragment.selectedAddressId == OrderParamsPageFragment.geoLocationID) {
            // An empty Optional means no location was found; results that arrive after another
            // address was picked are dropped by the check above.
            optional.ifPresentOrElse({ address -> fragment.setCurrentUserAddress(address) }, { showLocationWarning() })
        }
    }

    // No location available: go back to the previous address and show a warning.
    private fun showLocationWarning() {
        val previousAddressId = fragment.previousAddressId
        // With no previous address nothing is reselected, but the warning is still shown.
        if (previousAddressId != null) {
            fragment.clickChangeAddress(previousAddressId)
        }
        fragment.viewWarning.visibility = View.VISIBLE
        fragment.viewWarning.text = fragment.getString(R.string.fop_unable_get_your_location)
    }
}
