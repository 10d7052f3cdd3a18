package ca.lorsazo.customer.core_android.utils

import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.annotation.DimenRes
import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import arrow.core.Option
import java.time.temporal.TemporalAccessor

interface Resources {
    fun dipToPx(dp: Int): Int
    val displayMetricsDensity: Float
    val screenWidth: Int

    fun getBitmapFromDrawable(@DrawableRes id: Int): Bitmap
    /**
     * Takes a theme attribute, not a colour resource, so the result follows the current theme.
     */
    @ColorInt
    fun getColor(@AttrRes id: Int): Int
    fun getDimension(@DimenRes id: Int): Float
    fun getDimensionPixelOffset(@DimenRes id: Int): Int
    fun getDimensionPixelSize(@DimenRes id: Int): Int
    fun getDrawable(@DrawableRes id: Int): Drawable
    /**
     * count both selects the plural form and is the format argument.
     */
    fun getQuantityString(@PluralsRes id: Int, count: Int): String
    fun getResourceUrl(@DrawableRes id: Int): String
    fun getString(@StringRes resId: Int): String
    /**
     * Same as [getString(resId: Int)] but will attempt to format the string with the
     * given [formatArgs].
     */
    fun getString(@StringRes resId: Int, vararg formatArgs: Any?): String
    fun getStringArray(@ArrayRes arrayId: Int): List<String>
    fun getFont(@FontRes id: Int): Option<Typeface>
    /**
     * Formats the time of [dateTime] as a short hours and minutes string.
     *
     * @param twentyFourHourAware If true, the pattern is taken from the 24 hour format resource.
     */
    fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean = true): String
    /**
     * Formats the short day-of-week name.
     */
    fun toShortWeekString(dateTime: TemporalAccessor): String
}
