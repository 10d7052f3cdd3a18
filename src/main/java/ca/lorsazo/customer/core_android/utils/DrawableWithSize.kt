/*
 * Pairs a drawable resource id with a size to render it at.
 */
package ca.lorsazo.customer.core_android.utils

import androidx.annotation.DrawableRes

data class DrawableWithSize(
    @DrawableRes val drawableId: Int,
    val size: Int
)
