/*
 * Static data binding adapters that apply layout XML attributes to View setters: visibility,
 * background, tint, text color, margins, height, rotation and styled text. Each one is a
 * @JvmStatic method on an object, so generated binding code can call it without an instance. They
 * share no state and can run in any order. Several adapters treat their Int as a theme attribute
 * and resolve it through getColorFromAttr or getDrawableFromAttr instead of using it directly.
 */
package ca.lorsazo.customer.extras.databinding

import android.content.res.ColorStateList
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.view.ViewCompat
import androidx.core.widget.ImageViewCompat
import androidx.databinding.BindingAdapter
import ca.lorsazo.customer.core_android.extensions.setLayoutHeight
import ca.lorsazo.customer.core_android.extensions.setMarginEnd
import ca.lorsazo.customer.core_android.extensions.setMarginStart
import ca.lorsazo.customer.extras.extensions.toSpannable
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import ca.lorsazo.customer.uikit.extensions.getDrawableFromAttr
import common.model.RichText

/**
 * All the [databinding.BindingAdapter]s in this class need to be static,
 * use [ViewBindingAdapterImpl] for any functions that aren't static.
 */
object ViewBindingAdapterStatic {

    @BindingAdapter("isInvisible")
    @JvmStatic
    fun setInvisible(view: View, invisible: Boolean) {
        // Passing false always restores VISIBLE, so this adapter can never produce GONE.
        view.visibility = if (invisible) View.INVISIBLE else View.VISIBLE
    }

    @BindingAdapter("toggleVisibility", "keepInvisibleWhenHidden")
    @JvmStatic
    fun setVisibility(view: View, visibility: Boolean, keepInvisible: Boolean) {
        // Both attributes must be set in the layout for this adapter to apply. For example,
        // visibility=false with keepInvisible=true gives INVISIBLE and the view keeps its space;
        // with keepInvisible=false it gives GONE.
        view.visibility =
            if (visibility) View.VISIBLE else if (keepInvisible) View.INVISIBLE else View.GONE
    }

    @BindingAdapter("android:background")
    @JvmStatic
    fun setBackground(view: View, resourceId: Int) {
        view.setBackgroundResource(resourceId)
    }

    @BindingAdapter("androidBackground")
    @JvmStatic
    fun setBackgroundAttr(view: View, attrId: Int) {
        // Unlike setBackground, the Int is a theme attribute resolved against the view's context,
        // not a drawable resource.
        view.background = view.context.getDrawableFromAttr(attrId)
    }

    @BindingAdapter("android:backgroundTint")
    @JvmStatic
    fun setBackgroundTint(view: TextView, color: Int) {
        // The Int is resolved as a theme attribute. The result is wrapped in a single-color state
        // list, so every state gets the same tint.
        val colorFromAttr =
            ColorStateList.valueOf(view.context.getColorFromAttr(color))
        ViewCompat.setBackgroundTintList(view, colorFromAttr)
    }

    @BindingAdapter("android:layout_height")
    @JvmStatic
    fun setLayoutHeight(view: View, resourceId: Int) {
        view.setLayoutHeight(resourceId)
    }

    @BindingAdapter("android:singleStyledText")
    @JvmStatic
    fun setSingleStyledText(view: TextView, text: RichText?) {
        // A null RichText leaves the current text as it is instead of clearing it.
        text?.let {
            // The single RichText is wrapped in a one-element list so the list-based toSpannable
            // can be reused.
            view.text = listOf(it).toSpannable(view.context)
        }
    }

    @BindingAdapter("android:layout_marginEnd")
    @JvmStatic
    fun setLayoutMarginEnd(view: View, margin: Int) {
        view.setMarginEnd(margin)
    }

    @BindingAdapter("android:layout_marginStart")
    @JvmStatic
    fun setLayoutMarginStart(view: View, margin: Int) {
        view.setMarginStart(margin)
    }

    @BindingAdapter("tint")
    @JvmStatic
    fun setTint(view: ImageView, attrId: Int) {
        ImageViewCompat.setImageTintList(
            view,
            ColorStateList.valueOf(view.context.getColorFromAttr(attrId))
        )
    }

    @BindingAdapter("android:textColor")
    @JvmStatic
    fun setTextColor(view: TextView, resourceId: Int) {
        // Despite its name, resourceId is passed to getColorFromAttr, so it must be a theme
        // attribute id.
        view.setTextColor(view.context.getColorFromAttr(resourceId))
    }

    @BindingAdapter("textColorReal")
    @JvmStatic
    fun setTextColorReal(view: TextView, color: Int) {
        // Here color is a packed ARGB value and is applied as it is, with no attribute lookup.
        view.setTextColor(color)
    }

    @BindingAdapter("rotation")
    @JvmStatic
    fun setRotation(view: View, rotation: Float) {
        view.rotation = rotation
    }
}
