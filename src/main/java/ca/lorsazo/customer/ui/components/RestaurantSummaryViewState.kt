/*
 * Holds the display-ready values for one restaurant summary: styled name and offer text, image
 * URLs, status flags, fee and rating text, and an icon click callback.
 */
package ca.lorsazo.customer.ui.components

import android.text.Spannable
import common.model.RichText

/**
 * Generated equals and hashCode cover every field, including the mutable isFavourite and the
 * iconClickAction lambda, which compares by reference.
 */
data class RestaurantSummaryViewState(
    val nameText: Spannable? = null,
    val logoUrl: String,
    val heroImageUrl: String,
    val isNew: Boolean,
    val isOpen: Boolean,
    val isSponsored: Boolean,
    val timeEstimateText: String,
    val deliveryFeeText: RichText? = null,
    val freeDeliveryInfoText: RichText? = null,
    val ratingText: String,
    val rfoOfferText: Spannable? = null,
    val rfoOfferCountText: String? = null,
    var isFavourite: Boolean,
    val favouriteVisibility: Boolean,
    val iconClickAction: () -> Unit
)
