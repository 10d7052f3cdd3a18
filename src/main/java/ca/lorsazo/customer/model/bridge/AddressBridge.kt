/*
 * Converts addresses between the Kotlin model and the Java BasicAddress and UserAddress types. In
 * each direction, a blank address line is rebuilt from the other line. Enum values cross by
 * constant name through valueOf, so a name the target enum lacks throws IllegalArgumentException.
 */
package ca.lorsazo.customer.model.bridge

import arrow.core.orNull
import arrow.core.toOption

import ca.lorsazo.customer.features.address.model.Address
import ca.lorsazo.customer.shim.Coordinates
import ca.lorsazo.customer.features.address.model.getFullAddress
import ca.lorsazo.customer.features.address.model.getShortAddressFromFullAddress

import com.google.android.gms.maps.model.LatLng
import com.lorretor.lorsazo_android.model.BasicAddress
import com.lorretor.lorsazo_android.model.UserAddress

import java.util.UUID

/**
 * An empty shortAddress is derived from the full address, and an empty full address is rebuilt
 * from shortAddress, city and province. Coordinates become a LatLng or stay null.
 * isTrueGeoLocation is always true.
 */
fun Address.toJava() = UserAddress(
    /*address1 =*/ if (shortAddress.isEmpty()) getShortAddressFromFullAddress(address.toOption())
    else shortAddress,
    /*address2 =*/ if (address.isEmpty()) getFullAddress(shortAddress, city, province) else address,
    /*city = */city,
    /*province = */province,
    /*postalCode = */postalCode,
    /*specialInstructions = */instructions,
    /*latLng = */coordinates?.let { LatLng(it.latitude, it.longitude) },
    /*accuracy = */BasicAddress.Accuracy.valueOf(accuracy.name),
    /*isTemporaryAddress = */isTemporaryAddress,
    /*warningType = */BasicAddress.AddressWarning.valueOf(addressWarning.name),
    /*editRadius = */BasicAddress.AddressEditRadius.valueOf(addressEditRadius.name),
    /*useLatLongAddress = */useLatLngAddress,
    /*personalAddressId = */id,
    /*isTrueGeoLocation = */true,
)

/**
 * Each call creates a new random UUID, so converting the same address twice gives two different
 * ids. An empty special instruction becomes null, and a null or empty full address is rebuilt from
 * address1, city and province.
 */
fun BasicAddress.toKt() = Address(
    /*id = */UUID.randomUUID().toString(),
    /*shortAddress = */address1,
    /*city = */city,
    /*province = */province,
    /*postalCode = */postalCode,
    /*instructions = */specialInstructions?.takeIf { it.isNotEmpty() },
    /*coordinates = */latLng?.let { Coordinates(latitude = it.latitude, longitude = it.longitude) },
    /*address = */if (address.isNullOrEmpty()) getFullAddress(address1, city, province)
    else address,
    /*isTemporaryAddress = */isTemporaryAddress,
    /*useLatLongAddress = */useLatLongAddress,
)

/**
 * The older address in the API's form. Enum constants are matched by name, as above.
 */
fun ca.lorsazo.customer.model.Address.toApiAddress() = ca.lorsazo.customer.address.api.model.Address(
    id = id,
    shortAddress = shortAddress,
    city = city,
    province = province,
    postalCode = postalCode,
    instructions = instructions.orNull(),
    coordinates = coordinates.map { ca.lorsazo.customer.location.Coordinates(it.latitude, it.longitude) }.orNull(),
    address = address,
    isTemporaryAddress = isTemporaryAddress,
    useLatLngAddress = useLatLngAddress,
    accuracy = ca.lorsazo.customer.location.Accuracy.valueOf(accuracy.name),
    addressEditRadius = ca.lorsazo.customer.address.api.model.AddressEditRadius.valueOf(editRadius.name),
    addressWarning = ca.lorsazo.customer.address.api.model.AddressWarning.valueOf(warning.name)
)
