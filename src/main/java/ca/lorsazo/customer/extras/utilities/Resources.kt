/*
 * Declares an abstraction over app resources looked up by integer id: strings, fonts, drawables,
 * dimensions, colors, plurals and URLs, plus screen metrics and short date formatting.
 */
package ca.lorsazo.customer.extras.utilities

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import arrow.core.Option
import java.time.temporal.TemporalAccessor

interface Resources  {
  fun getString(id: Int): String
  fun getString(resId: Int, vararg formatArgs: Any?): String
  /**
   * The font lookup may yield no value, which is expressed as an Option.
   */
  fun getFont(id: Int): Option<Typeface>
  fun getDrawable(id: Int): Drawable
  fun getDimension(id: Int): Float
  fun getDimensionPixelOffset(id: Int): Int
  fun getDimensionPixelSize(id: Int): Int
  fun getColor(id: Int): Int
  fun getBitmapFromDrawable(id: Int) : Bitmap
  fun getStringArray(arrayId: Int): List<String>
  val screenWidth: Int
  val displayMetricsDensity: Float
  fun getResourceUrl(id: Int): String
  fun getLocalizedUrl(segment: Segment): String
  fun getQuantityString(id: Int, count: Int): String

  fun dipToPx(dp: Int): Int

  /**
   * Omitting twentyFourHourAware passes true.
   */
  fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean = true): String
  fun toShortWeekString(dateTime: TemporalAccessor): String
}
