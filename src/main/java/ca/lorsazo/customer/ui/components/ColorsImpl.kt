/*
 * Implements Colors by looking up every value from a held Context on each read, with nothing
 * cached. Palette colors come from color resources through ContextCompat. Semantic colors come
 * from theme attributes through getColorFromAttr, so they follow the theme of that context.
 * contentLinkDisabled is the one derived value: it takes contentLink and replaces its alpha
 * through adjustAlpha.
 */
package ca.lorsazo.customer.ui.components

import android.content.Context
import android.graphics.Color
import androidx.annotation.ColorInt
import androidx.core.content.ContextCompat
import ca.lorsazo.customer.ui.R
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

/**
 * Keeps the context for the object's whole lifetime, and its theme decides every attribute-based
 * value.
 */
internal class ColorsImpl(
    private val context: Context
) : Colors {
    /**
     * The getter runs on every access, so repeated reads call ContextCompat each time.
     */
    override val green: Int
        get() = ContextCompat.getColor(context, R.color.green)

    override val orange: Int
        get() = ContextCompat.getColor(context, R.color.orange)

    override val red: Int
        get() = ContextCompat.getColor(context, R.color.red)

    /**
     * Uses the platform's transparent color resource.
     */
    override val transparent: Int
        get() = ContextCompat.getColor(context, android.R.color.transparent)

    override val backgroundDefault: Int
        get() = context.getColorFromAttr(R.attr.background_default)

    /**
     * Resolved from the background_dark theme attribute.
     */
    override val backgroundInverse: Int
        get() = context.getColorFromAttr(R.attr.background_dark)

    override val borderDefault: Int
        get() = context.getColorFromAttr(R.attr.border_default)

    override val borderInverse: Int
        get() = context.getColorFromAttr(R.attr.border_inverse)

    override val borderSubtle: Int
        get() = context.getColorFromAttr(R.attr.border_subtle)

    override val containerDefault: Int
        get() = context.getColorFromAttr(R.attr.container_default)

    override val containerInverse: Int
        get() = context.getColorFromAttr(R.attr.container_inverse)

    override val contentBrand: Int
        get() = context.getColorFromAttr(R.attr.content_brand)

    override val contentBrandStrong: Int
        get() = context.getColorFromAttr(R.attr.content_brand_strong)

    override val contentDefault: Int
        get() = context.getColorFromAttr(R.attr.content_default)

    override val contentDisabled: Int
        get() = context.getColorFromAttr(R.attr.content_disabled)

    override val contentInteractivePrimary: Int
        get() = context.getColorFromAttr(R.attr.content_interactive_primary)

    override val contentInteractiveSecondary: Int
        get() = context.getColorFromAttr(R.attr.content_interactive_secondary)

    override val contentInverse: Int
        get() = context.getColorFromAttr(R.attr.content_inverse)

    override val contentLight: Int
        get() = context.getColorFromAttr(R.attr.content_light)

    override val contentLink: Int
        get() = context.getColorFromAttr(R.attr.content_link)

    /**
     * Keeps the RGB of contentLink and sets alpha to 38 out of 255, about 15% opacity, whatever
     * alpha contentLink had.
     */
    override val contentLinkDisabled: Int
        get() = adjustAlpha(contentLink, 38)

    override val contentSubdued: Int
        get() = context.getColorFromAttr(R.attr.content_subdued)

    override val disabled01: Int
        get() = context.getColorFromAttr(R.attr.disabled_01)

    override val interactiveBrand: Int
        get() = context.getColorFromAttr(R.attr.interactive_brand)

    override val interactivePrimary: Int
        get() = context.getColorFromAttr(R.attr.interactive_primary)

    override val interactiveSecondary: Int
        get() = context.getColorFromAttr(R.attr.interactive_secondary)

    override val overlay01: Int
        get() = context.getColorFromAttr(R.attr.overlay01)

    override val supportBrand: Int
        get() = context.getColorFromAttr(R.attr.support_brand)

    override val supportBrand02: Int
        get() = context.getColorFromAttr(R.attr.support_brand_02)

    /**
     * Rebuilds the color from its red, green and blue channels with the given alpha, dropping the
     * original alpha. Alpha is expected in 0–255; for example, 0xFF1A73E8 with alpha 38 gives
     * 0x261A73E8.
     */
    fun adjustAlpha(@ColorInt color: Int, alpha: Int): Int {
        val red = Color.red(color)
        val green = Color.green(color)
        val blue = Color.blue(color)
        // Color.argb packs the four channels into one int, with alpha in the top byte.
        return Color.argb(alpha, red, green, blue)
    }
}
