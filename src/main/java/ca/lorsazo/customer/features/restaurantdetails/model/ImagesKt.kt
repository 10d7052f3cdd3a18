@file:JvmName("ImagesKt")

package ca.lorsazo.customer.features.restaurantdetails.model

import arrow.core.Option

/**
 * Densities up to 1.5 (hdpi) get the small URL; for example, 2.0 gets medium.
 */
fun Images.getImageFromDensity(
    density: Float
): Option<String> = when {
    density <= Images.HDPI_DENSITY -> {
        menuSmallUrl
    }
    else -> {
        menuMediumUrl
    }
}
