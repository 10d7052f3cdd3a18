/*
 * Abstraction over Android resource access: strings, plurals, date and time formatting,
 * dimensions, colors, drawables, fonts and screen metrics. Callers can depend on this interface
 * rather than on a Context.
 */
package ca.lorsazo.customer.services.utilities

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import arrow.core.Option

import org.threeten.bp.temporal.TemporalAccessor

interface Resources {
  fun getString(id: Int): String

  fun getString(resId: Int, vararg formatArgs: Any?): String

  fun getQuantityString(id: Int, count: Int): String

  fun toShortWeekString(dateTime: TemporalAccessor): String

  /**
   * The default of true applies to every implementation, since Kotlin overrides inherit it and
   * cannot redeclare it.
   */
  fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean = true): String

  fun dipToPx(dp: Int): Int

  fun getLocalizedUrl(segment: Segment): String

  fun getColor(id: Int): Int

  fun getDimension(id: Int): Float

  fun getDimensionPixelOffset(id: Int): Int

  fun getDimensionPixelSize(id: Int): Int

  fun getStringArray(arrayId: Int): List<String>

  fun getDrawable(id: Int): Drawable

  fun getBitmapFromDrawable(id: Int): Bitmap

  val displayMetricsDensity: Float

  fun getFont(id: Int): Option<Typeface>

  fun getResourceUrl(id: Int): String

  fun getScreenWidth(): Int
}
