/*
 * Offers theme attribute lookups for contexts and fragments. The fragment versions delegate to the
 * context versions through requireContext, which throws when the fragment has no context. The file
 * also builds an android.resource URI from a resource id.
 */
package ca.lorsazo.customer.uikit.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

@ColorInt
fun Fragment.getColorFromAttr(
    @AttrRes attrColor: Int
): Int = requireContext().getColorFromAttr(attrColor)

/**
 * Callers may pass their own TypedValue to reuse it across lookups.
 */
@ColorInt
fun Context.getColorFromAttr(
    @AttrRes attrColor: Int,
    typedValue: TypedValue = TypedValue(),
    resolveRefs: Boolean = true
): Int {
    theme.resolveAttribute(attrColor, typedValue, resolveRefs)
    return typedValue.data
}

@ColorRes
fun Fragment.getColorResFromAttr(
    @AttrRes attrColor: Int
): Int = requireContext().getColorResFromAttr(attrColor)

@ColorRes
fun Context.getColorResFromAttr(
    @AttrRes attrColor: Int
): Int {
    // Reads the attribute as a resource id; 0 is returned when it is not a resource reference, and
    // the array is recycled before returning.
    val typedArray = obtainStyledAttributes(intArrayOf(attrColor))
    @ColorRes val colorRes: Int = typedArray.getResourceId(0, 0)
    typedArray.recycle()
    return colorRes
}

fun Context.getDrawableFromAttr(attrColor: Int, typedValue: TypedValue = TypedValue()): Drawable? =
    try {
        theme.resolveAttribute(attrColor, typedValue, true)
        ContextCompat.getDrawable(this, typedValue.resourceId)
    } catch (e: Exception) {
        null
    }

fun Context.getSoundUri(resId: Int): Uri =
    Uri.parse("android.resource://${packageName}/${resId}")
