/*
 * Holds one check mark on the order progress card. By default, achieved picks its text color
 * attribute and circle background, and both margins start at zero.
 */
package ca.lorsazo.customer.features.profile.ui.progress

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import ca.lorsazo.customer.uikit.R

/**
 * The color and background defaults only apply when the caller omits them, so either can still be
 * set explicitly.
 */
data class OrderProgressCheckMark(
        val ordinal: String,
        val achieved: Boolean,
        @AttrRes val textColor: Int = if (achieved) R.attr.content_default else R.attr.content_subdued,
        @DrawableRes val background: Int = if (achieved) com.lorretor.lorsazo_android.R.drawable.bg_circle_thick_border_level_up else com.lorretor.lorsazo_android.R.drawable.bg_circle_thick_default_border,
        val marginStart: Int = 0,
        val marginEnd: Int = 0
)
