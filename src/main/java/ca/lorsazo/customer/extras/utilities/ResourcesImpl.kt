/*
 * Answers the app's resource lookups through the Android Context it holds. It covers theme colors,
 * drawables, fonts, strings, plurals, dimensions and dp-to-pixel conversion. It also builds web
 * URLs for each Segment from localized string resources, and formats times and weekday names from
 * date patterns.
 */
package ca.lorsazo.customer.extras.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.annotation.DrawableRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr

import com.facebook.common.util.UriUtil
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor

import kotlin.math.roundToInt

class ResourcesImpl(val context: Context) : Resources {

    /**
     * Density is read on the first access to displayMetricsDensity and then cached for the life of
     * this object.
     */
    private val displayMetricsDensityLazy: Lazy<Float> = lazy {
        context.resources.displayMetrics.density
    }

    override fun getColor(id: Int): Int = context.getColorFromAttr(id)

    /**
     * Throws IllegalStateException when ContextCompat returns null, so callers get either a
     * Drawable or an exception.
     */
    override fun getDrawable(id: Int): Drawable = checkNotNull(ContextCompat.getDrawable(context, id))

    override fun getFont(@FontRes id: Int): Option<Typeface> {
        return ResourcesCompat.getFont(context, id).toOption()
    }

    override fun getBitmapFromDrawable(id: Int): Bitmap {
        return ImageUtilities.getBitmapFromVectorDrawable(getDrawable(id))
    }

    /**
     * Each URL starts from a localized string resource and appends a path; for Referral("abc") the
     * result is the skip_url string followed by "r/abc".
     */
    override fun getLocalizedUrl(segment: Segment) = when (segment) {
        Segment.TermsOfServices -> getString(R.string.skip_url) + "terms-of-service"
        Segment.PrivacyPolicy -> getString(R.string.skip_url) + "privacy-policy"
        is Segment.Referral -> getString(R.string.skip_url) + "r/" + segment.code
        Segment.BecomeACourier -> "https://couriers.delivery.example/" + getString(R.string.skip_url_language_addon) + "/application"
        Segment.AboutRewards -> getString(R.string.skip_url) + getString(R.string.skip_url_language_addon) + "rewards?appRender=true"
    }

    override val screenWidth: Int get() = context.resources.displayMetrics.widthPixels

    /**
     * count is passed twice: once to choose the plural form and once as the format argument, so
     * "%d items" shows the number.
     */
    override fun getQuantityString(id: Int, count: Int): String = context.resources.getQuantityString(id, count, count)

    override fun getResourceUrl(@DrawableRes resourceId: Int): String {
        return UriUtil.getUriForResourceId(resourceId).toString()
    }

    override fun getString(id: Int): String = context.getString(id)
    override fun getString(@StringRes resId: Int, vararg arguments: Any?): String = context.getString(resId, *arguments)

    override val displayMetricsDensity: Float get() = displayMetricsDensityLazy.value

    /**
     * Reads density directly instead of the cached value; density 2.5 and dp 3 give 7.5, which
     * rounds to 8.
     */
    override fun dipToPx(dp: Int): Int = (context.resources.displayMetrics.density * dp).roundToInt()

    /**
     * The pattern comes from a string resource, so it can differ per locale; the formatter itself
     * uses the JVM default locale.
     */
    override fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean): String {
        val pattern = if (twentyFourHourAware) {
            context.resources.getString(R.string.dtformat_hours_minutes_24)
        } else {
            context.resources.getString(R.string.dtformat_hours_minutes)
        }
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter.format(dateTime)
    }

    override fun toShortWeekString(dateTime: TemporalAccessor): String {
        // "eee" gives the abbreviated weekday text, such as "Mon" for an English locale.
        val pattern = "eee"
        val formatter = DateTimeFormatter.ofPattern(pattern)
        return formatter
            .withLocale(SupportedLocale.default.locale)
            .format(dateTime)
    }

    override fun getStringArray(id: Int): List<String> {
        return context.resources.getStringArray(id).toList()
    }

    override fun getDimension(id: Int): Float {
        return context.resources.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    /**
     * Unlike getDimensionPixelOffset, which truncates, this rounds and keeps a non-zero dimension
     * at least one pixel.
     */
    override fun getDimensionPixelSize(id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

}
