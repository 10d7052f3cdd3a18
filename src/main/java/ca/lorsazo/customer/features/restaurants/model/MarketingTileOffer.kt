/*
 * Parcelable tile offer with a required name and an optional description.
 */
package ca.lorsazo.customer.features.restaurants.model

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class MarketingTileOffer(val name: String, val description: String?) : Parcelable
