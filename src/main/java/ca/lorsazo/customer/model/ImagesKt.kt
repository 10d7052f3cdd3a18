@file:JvmName("ImagesKt")

package ca.lorsazo.customer.model

import arrow.core.Option

/**
 * Density 1.5 or below picks the small URL; 2.0 picks medium, and higher ones large.
 */
fun Images.getImageFromDensity(density: Float): Option<String> {
    return when {
        density <= Images.HDPI_DENSITY -> menuSmallUrl
        density <= Images.XHDPI_DENSITY -> menuMediumUrl
        else -> menuLargeUrl
    }
}
