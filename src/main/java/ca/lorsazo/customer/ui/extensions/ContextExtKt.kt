/*
 * Reads theme attributes. A color comes from the resolved TypedValue's data field. A drawable is
 * loaded from the resource id the attribute resolves to, and null is returned if loading throws.
 */
package ca.lorsazo.customer.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.TypedValue
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat

@ColorInt
fun Context.getColorFromAttr(
    attrColor: Int,
): Int {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    // resolveAttribute's result is ignored, so an unresolved attribute returns the untouched data
    // field with no error.
    return typedValue.data
}

fun Context.getDrawableFromAttr(attrColor: Int): Drawable? {
    val typedValue = TypedValue()
    theme.resolveAttribute(attrColor, typedValue, true)
    return try {
        // The try covers only the load, so a missing or invalid resource id gives null.
        ContextCompat.getDrawable(this, typedValue.resourceId)
    } catch (ex: Throwable) {
        null
    }
}
