/*
 * Exposes Android resource lookups, display metrics and short time formatting through an
 * interface, so callers need no Context. ResourcesImpl implements it on top of one.
 */
package ca.lorsazo.customer.services

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import arrow.core.Option
import org.threeten.bp.temporal.TemporalAccessor

interface Resources {
    fun getString(id: Int): String

    fun getLocalizedUrl(segment: Segment): String

    fun getDimension(id: Int): Float

    fun getDimensionPixelSize(id: Int): Int

    val screenWidth: Int

    fun dipToPx(dp: Int): Int

    fun getStringArray(arrayId: Int): List<String>

    fun getColor(id: Int): Int

    fun getResourceUrl(id: Int): String

    fun getDrawable(id: Int): Drawable

    fun getBitmapFromDrawable(id: Int): Bitmap

    val displayMetricsDensity: Float

    fun getDimensionPixelOffset(id: Int): Int

    fun getFont(id: Int): Option<Typeface>

    /**
     * Defaults to true. In ResourcesImpl, true selects the 24-hour pattern resource and false the
     * plain hours-minutes pattern.
     */
    fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean = true): String
}
