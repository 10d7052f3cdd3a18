/*
 * Holds the inputs for LargeIconTwoTextBanner; a null drawableId leaves out the icon.
 */
package ca.lorsazo.customer.uikit.pie.compose.cart

import androidx.annotation.DrawableRes

data class LargeIconTwoTextBannerState(
    val titleText: String,
    val titleAmount: String,
    val offersApplied: Int,
    val offersDescription: Int,
    @DrawableRes
    val drawableId: Int? = null,
)
