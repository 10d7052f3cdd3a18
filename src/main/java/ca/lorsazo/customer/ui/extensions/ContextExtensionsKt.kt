/*
 * More theme-lookup helpers and a resource URI builder. The Fragment version forwards to the
 * Context color lookup. The Context versions let callers pass a reusable TypedValue and choose
 * whether references are followed.
 */
package ca.lorsazo.customer.ui.extensions

import android.content.Context
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.TypedValue
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment

/**
 * requireContext throws when the fragment is not attached, so call this only while it is attached.
 */
fun Fragment.getColorFromAttr(
    @AttrRes attrColor: Int,
) = requireContext().getColorFromAttr(attrColor)

/**
 * With resolveRefs false, a reference attribute is not followed, and data may then hold something
 * other than a final color.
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

fun Context.getSoundUri(resId: Int): Uri {
    return Uri.parse("android.resource://${packageName}/${resId}")
}

fun Context.getDrawableFromAttr(@AttrRes attrColor: Int, typedValue: TypedValue = TypedValue()): Drawable? {
    // resolveAttribute is inside the try as well, so an exception from it or from loading yields
    // null.
    return try {
        theme.resolveAttribute(attrColor, typedValue, true)
        ContextCompat.getDrawable(this, typedValue.resourceId)
    } catch (e: Exception) {
        null
    }
}
