/*
 * Describes one numbered check mark in the order progress row; text colour and background default
 * from achieved, so callers usually set only the ordinal, achieved and margins.
 */
package ca.lorsazo.customer.rewardsold.progress

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes
import ca.lorsazo.customer.uikit.R

data class OrderProgressCheckMark(
    val ordinal: String,
    val achieved: Boolean,
    @AttrRes val textColor: Int = (if (achieved) R.attr.content_default else R.attr.content_subdued),
    @DrawableRes val background: Int = (if (achieved) ca.lorsazo.customer.concrete.rewards.R.drawable.bg_circle_thick_border_level_up else ca.lorsazo.customer.concrete.rewards.R.drawable.bg_circle_thick_default_border),
    val marginStart: Int = 0,
    val marginEnd: Int = 0
)
