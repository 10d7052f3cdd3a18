/*
 * Holds the display-ready values for one restaurant summary card: preformatted texts, image URLs,
 * status flags and the favourite icon's click callback.
 */
package ca.lorsazo.customer.uikit.components

import android.text.Spannable

import common.model.RichText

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
  val iconClickAction: () -> Unit,
  val hasDeliveryPass: Boolean = false
)
