/*
 * Holds the display-ready values for one restaurant row: styled name, logo, rating, time estimate,
 * badges and colours, plus the summary it was built from. Equality is hand-written so items
 * differing only in rating visibility or new-badge fields compare equal, and hashCode is a
 * constant so it never contradicts that equality.
 */
package ca.lorsazo.customer.services

import android.text.SpannableString

import ca.lorsazo.customer.model.RestaurantSummary

import common.model.RichText

/**
 * heroRestaurant and heroHeight are the only properties with defaults (empty text and 0), so
 * callers may omit them.
 */
data class RestaurantViewItem(
    val reference: RestaurantSummary,
    val nameText: SpannableString,
    val logoUrl: String,
    val logoOverlayColor: Int,
    val extraInfoText: List<RichText>,
    val alpha: Float,
    val ratingText: String,
    val ratingColor: Int,
    val timeEstimateText: String,
    val timeEstimateColor: Int,
    val isSponsoredBadgeVisible: Boolean,
    val nameTextColor: Int,
    val heroRestaurant: String = "",
    val heroHeight: Int = 0,
    val ratingVisibility: Boolean,
    val newBadgeVisibility: Boolean,
    val newBadgeColor: Int,
    val newBadgeBackground: Int
) {

    // Equality ignores the rating visibility and "new" badge fields.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Also covers null, since null?.javaClass is null and never equals this class.
        if (javaClass != other?.javaClass) return false

        other as RestaurantViewItem

        if (reference != other.reference) return false
        if (nameText != other.nameText) return false
        if (logoUrl != other.logoUrl) return false
        if (logoOverlayColor != other.logoOverlayColor) return false
        if (extraInfoText != other.extraInfoText) return false
        if (alpha != other.alpha) return false
        if (ratingText != other.ratingText) return false
        if (ratingColor != other.ratingColor) return false
        if (timeEstimateText != other.timeEstimateText) return false
        if (timeEstimateColor != other.timeEstimateColor) return false
        if (isSponsoredBadgeVisible != other.isSponsoredBadgeVisible) return false
        if (nameTextColor != other.nameTextColor) return false
        if (heroRestaurant != other.heroRestaurant) return false
        if (heroHeight != other.heroHeight) return false

        return true
    }

    /**
     * Every instance returns the class's hash, so equal items always hash equally whatever fields
     * equals skips, but hash-based collections put all items in one bucket.
     */
    override fun hashCode(): Int = RestaurantViewItem::class.java.hashCode()
}
