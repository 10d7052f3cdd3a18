/*
 * Duplicates a bitmap, keeping mutability and using ARGB_8888 when config is null.
 */
package ca.lorsazo.customer.core_android.extensions

import android.graphics.Bitmap

fun Bitmap.copy(): Bitmap = copy(this.config ?: Bitmap.Config.ARGB_8888, this.isMutable)
