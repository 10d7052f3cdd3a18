/*
 * Implements the palette by resolving colors from the stored context on every property read, with
 * no caching, so values follow that context's current theme. Most roles read theme attributes
 * through getColorFromAttr; green, orange, red and transparent come from color resources, and the
 * disabled link color is derived from the link color.
 */
package ca.lorsazo.customer.uikit.components

import android.content.Context
import android.graphics.Color

import androidx.core.content.ContextCompat

import ca.lorsazo.customer.uikit.R
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

/**
 * The context is held for the object's whole lifetime because every getter resolves against it.
 */
class ColorsImpl(private val context: Context) : Colors {

    override val containerDefault: Int
        get() = context.getColorFromAttr(R.attr.container_default)

    override val containerInverse: Int
        get() = context.getColorFromAttr(R.attr.container_inverse)

    override val backgroundDefault: Int
        get() = context.getColorFromAttr(R.attr.background_default)

    /**
     * Reads the background_dark theme attribute.
     */
    override val backgroundInverse: Int
        get() = context.getColorFromAttr(R.attr.background_dark)

    override val contentDefault: Int
        get() = context.getColorFromAttr(R.attr.content_default)

    override val contentInverse: Int
        get() = context.getColorFromAttr(R.attr.content_inverse)

    override val contentBrand: Int
        get() = context.getColorFromAttr(R.attr.content_brand)

    override val contentInteractivePrimary: Int
        get() = context.getColorFromAttr(R.attr.content_interactive_primary)

    override val contentInteractiveSecondary: Int
        get() = context.getColorFromAttr(R.attr.content_interactive_secondary)

    override val contentLink: Int
        get() = context.getColorFromAttr(R.attr.content_link)

    /**
     * Takes contentLink and replaces its alpha with 38 of 255, about 15% opacity; for example
     * 0xFF112233 becomes 0x26112233.
     */
    override val contentLinkDisabled: Int
        get() = contentLink.adjustAlpha(38)

    override val contentDisabled: Int
        get() = context.getColorFromAttr(R.attr.content_disabled)

    override val contentSubdued: Int
        get() = context.getColorFromAttr(R.attr.content_subdued)

    override val borderDefault: Int
        get() = context.getColorFromAttr(R.attr.border_default)

    override val borderInverse: Int
        get() = context.getColorFromAttr(R.attr.border_inverse)

    override val borderSubtle: Int
        get() = context.getColorFromAttr(R.attr.border_subtle)

    override val interactiveBrand: Int
        get() = context.getColorFromAttr(R.attr.interactive_brand)

    override val overlay01: Int
        get() = context.getColorFromAttr(R.attr.overlay01)

    override val interactivePrimary: Int
        get() = context.getColorFromAttr(R.attr.interactive_primary)

    override val interactiveSecondary: Int
        get() = context.getColorFromAttr(R.attr.interactive_secondary)

    override val supportBrand: Int
        get() = context.getColorFromAttr(R.attr.support_brand_01)

    override val supportBrand02: Int
        get() = context.getColorFromAttr(R.attr.support_brand_02)

    override val disabled01: Int
        get() = context.getColorFromAttr(R.attr.disabled_01)

    /**
     * Green, orange and red come from color resources rather than theme attributes, so switching
     * theme attributes leaves them unchanged.
     */
    override val green: Int
        get() = ContextCompat.getColor(context, R.color.green)

    override val orange: Int
        get() = ContextCompat.getColor(context, R.color.orange)

    override val red: Int
        get() = ContextCompat.getColor(context, R.color.red)

    override val contentLight: Int
        get() = context.getColorFromAttr(R.attr.content_light)

    /**
     * Uses the platform's built-in fully transparent color.
     */
    override val transparent: Int
        get() = ContextCompat.getColor(context, android.R.color.transparent)

    /**
     * Member extension, callable only inside this class or a scope with it as receiver. It
     * discards the incoming alpha rather than scaling it, keeps red, green and blue, and expects
     * alpha in 0 to 255.
     */
    fun Int.adjustAlpha(alpha: Int): Int {
        val red = Color.red(this)
        val green = Color.green(this)
        val blue = Color.blue(this)
        return Color.argb(alpha, red, green, blue)
    }
}
