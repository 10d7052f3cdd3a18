/*
 * Implements Resources on top of one Context, forwarding each lookup to its resources, to
 * AppCompat, ResourcesCompat or BitmapUtils, or to DateTimeFormatter. Density is read once and
 * cached, while dipToPx and screenWidth read the display metrics on every call. Colours are
 * resolved from theme attributes through getColorFromAttr, not from colour resource ids.
 */
package ca.lorsazo.customer.core_android.utils

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ArrayRes
import androidx.annotation.DimenRes
import androidx.core.content.res.ResourcesCompat
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.core_android.R
import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.uikit.extensions.getColorFromAttr
import com.facebook.common.util.UriUtil
import java.time.format.DateTimeFormatter
import java.time.temporal.TemporalAccessor
import kotlin.math.roundToInt

class ResourcesImpl(val context: Context) : Resources {
    /**
     * The property is lazy, so the first read fixes the value for the lifetime of this instance.
     */
    override val displayMetricsDensity: Float by lazy {
        context.resources.displayMetrics.density
    }

    /**
     * The result is rounded to the nearest pixel. For example, 3 dp at density 2.625 is 7.875,
     * which becomes 8 px.
     */
    override fun dipToPx(dp: Int) = (context.resources.displayMetrics.density * dp).roundToInt()

    override fun getBitmapFromDrawable(id: Int): Bitmap {
        val drawable = getDrawable(id)
        // The bitmap is square, with its side taken from the drawable's intrinsic width.
        return BitmapUtils.getBitmapFromVectorDrawable(drawable)
    }

    override fun getColor(id: Int): Int {
        // The id is a theme attribute, per the interface's @AttrRes, not a colour resource.
        return context.getColorFromAttr(id)
    }

    override fun getDimension(@DimenRes id: Int) : Float {
        return context.resources.getDimension(id)
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    override fun getDrawable(id: Int): Drawable {
        // The !! throws when the id resolves to no drawable.
        return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, id)!!
    }

    /**
     * A font lookup that returns null becomes an empty Option.
     */
    override fun getFont(id: Int): Option<Typeface> = ResourcesCompat.getFont(context, id).toOption()

    override fun getQuantityString(id: Int, count: Int): String {
        // count serves both as the plural selector and as the only format argument, so a %d in the
        // plural text shows the number.
        return context.resources.getQuantityString(id, count, count)
    }

    override fun getResourceUrl(id: Int): String {
        // The URI is built from the resource id alone, through UriUtil from the
        // com.facebook.common.util package.
        return UriUtil.getUriForResourceId(id).toString()
    }

    override val screenWidth: Int get() = context.resources.displayMetrics.widthPixels

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    override fun getStringArray(@ArrayRes arrayId: Int): List<String> {
        return context.resources.getStringArray(arrayId).toList()
    }

    /**
     * @param twentyFourHourAware If true, the pattern is taken from the 24 hour format resource.
     */
    override fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean) : String =
        DateTimeFormatter
            .ofPattern(if (twentyFourHourAware) {
                // Both time patterns come from string resources, so each locale can supply its own
                // hour and minute format.
                context.resources.getString(R.string.dtformat_hours_minutes_24)
            } else {
                context.resources.getString(R.string.dtformat_hours_minutes)
            })
            .format(dateTime)

    /**
     * The pattern "eee" gives the short day-of-week name, for example "Mon" in English. It uses
     * SupportedLocale.default, not the context's locale.
     */
    override fun toShortWeekString(dateTime: TemporalAccessor): String =
        DateTimeFormatter
            .ofPattern("eee")
            .withLocale(SupportedLocale.default.locale)
            .format(dateTime)

    /**
     * The format arguments are spread into Context.getString, which formats the resource string
     * with them.
     */
    override fun getString(resId: Int, vararg formatArgs: Any?): String =
        context.getString(resId, *formatArgs)
}
