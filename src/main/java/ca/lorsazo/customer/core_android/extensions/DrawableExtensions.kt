/*
 * Rasterises a drawable at its intrinsic size into a new ARGB_8888 bitmap; a size of -1 makes
 * createBitmap throw.
 */
package ca.lorsazo.customer.core_android.extensions

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.Drawable

fun Drawable.toBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(intrinsicWidth, intrinsicHeight, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(bitmap)
    setBounds(0, 0, canvas.width, canvas.height)
    draw(canvas)
    return bitmap
}
