/*
 * Holds stateless image helpers for data binding; the @JvmStatic ones compile to static methods of
 * the object. They set drawables and Fresco URLs directly, replace a drawee's overlay from a theme
 * attribute, and build an optionally tinted AppCompat drawable.
 */
package ca.lorsazo.customer.extras.databinding

import android.graphics.drawable.Drawable
import android.util.TypedValue
import android.widget.ImageView

import androidx.annotation.AttrRes
import androidx.annotation.DrawableRes

import androidx.appcompat.content.res.AppCompatResources

import ca.lorsazo.customer.core_android.utils.SimpleDraweeUtils
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr

import com.facebook.drawee.generic.GenericDraweeHierarchy
import com.facebook.drawee.view.SimpleDraweeView

object ImageViewBindingAdapterStatic {
    @JvmStatic
    fun setImageDrawable(view: ImageView, drawable: Drawable) = view.setImageDrawable(drawable)

    @JvmStatic
    fun setImageSrc(view: SimpleDraweeView, url: String) {
        SimpleDraweeUtils.setImageUrl(view, url)
    }

    @JvmStatic
    fun setRoundWithOverlayColor(view: SimpleDraweeView, @AttrRes resourceIdAttr: Int) {
        val hierarchy = view.hierarchy as GenericDraweeHierarchy
        // Here the theme attribute is resolved to a drawable rather than a colour, unlike the
        // overlay in ImageViewBindingAdapterImpl.
        hierarchy.setOverlayImage(view.context.getDrawableFromAttr(resourceIdAttr))
    }

    fun setAppCompatImageDrawable(
            view: ImageView,
            @DrawableRes drawableResId: Int? = null,
            @AttrRes tintAttr: Int? = null
    )
    {
        drawableResId?.let {
            // Mutated so the tint does not leak into other users of the same drawable
            val drawable = AppCompatResources.getDrawable(view.context, it)?.mutate()
            val typedValue = TypedValue()

            tintAttr?.let {
                // The attribute is expected to resolve to a colour, whose packed ARGB value ends
                // up in typedValue.data.
                view.context.theme.resolveAttribute(tintAttr, typedValue, true)
                drawable?.setTint(typedValue.data)
            }

            view.setImageDrawable(drawable)
        } ?: view.setImageDrawable(null)
    }
}
