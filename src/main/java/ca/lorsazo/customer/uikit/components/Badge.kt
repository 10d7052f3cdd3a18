/*
 * Converts shape descriptions into GradientDrawable backgrounds; each call builds a new drawable,
 * so views can assign the result directly without sharing instances.
 */
package ca.lorsazo.customer.uikit.components

import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

fun RoundRectangle.toDrawable(): Drawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        cornerRadius = this@toDrawable.cornerRadius.toFloat()
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
    }
}

fun RfoRectangle.toDrawable(): Drawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.RECTANGLE
        // Eight values form x/y radius pairs for top-left, top-right, bottom-right and
        // bottom-left, so left 0 and right 8 rounds only the right side.
        cornerRadii = intArrayOf(leftCornerRadius, leftCornerRadius, rightCornerRadius, rightCornerRadius, rightCornerRadius, rightCornerRadius, leftCornerRadius, leftCornerRadius).map { it.toFloat() }.toFloatArray()
        setColor(fillColor)
        setStroke(strokeWidth, strokeColor)
    }
}

fun Circle.toDrawable(): Drawable {
    return GradientDrawable().apply {
        shape = GradientDrawable.OVAL
        // Sets the intrinsic size to size by size; circles get no stroke.
        setSize(size, size)
        setColor(fillColor)
    }
}
