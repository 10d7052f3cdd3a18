/*
 * Renders a drawable at its intrinsic size into a new ARGB_8888 bitmap. Drawables that report no
 * positive intrinsic width or height yield null, because a bitmap needs positive dimensions.
 */
package ca.lorsazo.customer.extras.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap? {
    if (intrinsicWidth <= 0 || intrinsicHeight <= 0) return null
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
