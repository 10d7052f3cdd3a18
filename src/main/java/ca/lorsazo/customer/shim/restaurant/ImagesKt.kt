@file:JvmName("ImagesKt")

package ca.lorsazo.customer.shim.restaurant

import arrow.core.Option
import arrow.core.toOption

/**
 * Return the small menu url for densities up to HDPI,
 * the medium menu url up to XHDPI, otherwise the large menu url.
 */
fun Images.getImageFromDensity(density: Float): Option<String> = when {
    // At exactly 1.5 the small URL is used; a null chosen URL yields None.
    density <= Images.HDPI_DENSITY -> menuSmallUrl
    density <= Images.XHDPI_DENSITY -> menuMediumUrl
    else -> menuLargeUrl
}.toOption()
