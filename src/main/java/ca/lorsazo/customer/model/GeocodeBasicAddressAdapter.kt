/*
 * Builds a Geocode from a BasicAddress, leaving country empty and editRadius as None.
 */
package ca.lorsazo.customer.model

import arrow.core.none
import arrow.core.toOption
import com.lorretor.lorsazo_android.model.BasicAddress

object GeocodeBasicAddressAdapter {
  fun fromBasicAddress(basicAddress: BasicAddress) = basicAddress.run {
    // A null addressWarning gives None; otherwise its string form goes through
    // GeocodeWarning.from, which may also give None.
    Geocode(
        number = streetNumber,
        street = street,
        city = city,
        province = province,
        postalCode = postalCode,
        country = "",
        latitude = latLng.latitude,
        longitude = latLng.longitude,
        warning = addressWarning.toOption().flatMap { GeocodeWarning.from(it.toString()) },
        editRadius = none()
    )
  }
}
