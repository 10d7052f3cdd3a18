@file:JvmName("ImagesKt")

package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.Option

/**
 * Densities up to 1.5 (hdpi) get the small URL, up to 2.0 (xhdpi) the medium URL, and higher
 * ones the large URL.
 */
fun Images.getImageFromDensity(
    density: Float
): Option<String> = when {
    density <= Images.HDPI_DENSITY -> {
        menuSmallUrl
    }
    density <= Images.XHDPI_DENSITY -> {
        menuMediumUrl
    }
    else -> {
        menuLargeUrl
    }
}
