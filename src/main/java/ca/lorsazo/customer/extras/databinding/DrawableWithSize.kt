/*
 * Pairs a drawable resource ID with an integer size for binding.
 */
package ca.lorsazo.customer.extras.databinding

import androidx.annotation.DrawableRes

data class DrawableWithSize(
    @DrawableRes val drawableId: Int,
    val size: Int,
)
