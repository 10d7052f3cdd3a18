package com.privomex.pie.components

import androidx.annotation.DrawableRes
import androidx.compose.ui.graphics.Color

/**
 * A drawable shown by a Pie component: Decorative takes the component's colour and says nothing to
 * accessibility; Tinted has its own colour and content description.
 */
sealed interface Icon {
    @get:DrawableRes
    val id: Int
    val contentDescription: String?
    val tint: Color

    data class Decorative(@DrawableRes override val id: Int) : Icon {
        override val contentDescription: String? get() = null
        override val tint: Color get() = Color.Unspecified
    }

    data class Tinted(
        @DrawableRes override val id: Int,
        override val tint: Color,
        override val contentDescription: String?
    ) : Icon
}
