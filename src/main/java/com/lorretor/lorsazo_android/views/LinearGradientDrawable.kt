package com.lorretor.lorsazo_android.views

import android.graphics.drawable.GradientDrawable

/**
 * The scrim laid over toolbar header images (restaurant and menu item screens): a top-to-bottom linear gradient
 * from translucent black to transparent, so the toolbar's icons stay readable on any picture.
 */
class LinearGradientDrawable : GradientDrawable(
    Orientation.TOP_BOTTOM,
    intArrayOf(SCRIM_TOP_COLOR, SCRIM_BOTTOM_COLOR),
) {
    private companion object {
        const val SCRIM_TOP_COLOR = 0x80000000.toInt()
        const val SCRIM_BOTTOM_COLOR = 0x00000000
    }
}
