/*
 * Parcelable view-all arguments: carousel title, nullable sponsored restaurant id, and a heroTiles
 * flag that defaults to true.
 */
package ca.lorsazo.customer.features.discovery.ui.carousel

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class CarouselParams (
    val carouselTitle: String,
    val sponsoredRestaurantId: String?,
    val heroTiles: Boolean = true): Parcelable
