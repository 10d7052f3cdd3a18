/*
 * Implements Resources over a single Android Context, mostly forwarding to its resources, and uses
 * AppCompat and ResourcesCompat for drawables and fonts. Date helpers build threeten formatters
 * from a fixed pattern or a string-resource pattern. Localized URLs join a base-URL string
 * resource with a path chosen per Segment.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable

import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat

import arrow.core.Option
import arrow.core.toOption

import ca.lorsazo.customer.locale.SupportedLocale
import ca.lorsazo.customer.ui.extensions.getColorFromAttr

import com.facebook.common.util.UriUtil
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.ImageUtilities

import kotlin.math.roundToInt

import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor

class ResourcesImpl(val context: Context): Resources {
  override fun getString(id: Int) = context.getString(id)

  override fun getString(resId: Int, vararg formatArgs: Any?) = context.getString(resId, *formatArgs)

  /**
   * The count is passed both to pick the plural form and as the format argument, so a %d in the
   * resource shows it.
   */
  override fun getQuantityString(id: Int, count: Int) = context.resources.getQuantityString(id, count, count)

  override fun toShortWeekString(dateTime: TemporalAccessor): String {
    // Pattern eee gives short day-of-week text, such as Mon, in the locale from
    // SupportedLocale.getDefault().
    return DateTimeFormatter.ofPattern("eee")
        .withLocale(SupportedLocale.getDefault().locale).format(dateTime)
  }

  /**
   * The pattern comes from a string resource, so each translation can set its own layout; no
   * locale is set on this formatter.
   */
  override fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean): String {
    return DateTimeFormatter.ofPattern(
        if (twentyFourHourAware) {
          context.resources.getString(
              R.string.dtformat_hours_minutes_24
          )
        } else {
          context.resources.getString(
              R.string.dtformat_hours_minutes
          )
        }
    ).format(dateTime)
  }

  override fun dipToPx(dp: Int): Int {
    var px: Int
    val scale = context.resources.displayMetrics.density
    // Rounds to the nearest pixel: 10 dp at density 2.625 gives 26.25, so 26 px.
    px = (dp * scale).roundToInt()
    return px
  }

  /**
   * Branches append paths straight onto skip_url with no separator added; for example, Referral
   * with code abc yields skip_url followed by r/abc.
   */
  override fun getLocalizedUrl(segment: Segment) = when(segment) {
    is Segment.TermsOfServices -> {
      "${getString(R.string.skip_url)}terms-of-service"
    }
    is Segment.PrivacyPolicy -> {
      "${getString(R.string.skip_url)}privacy-policy"
    }
    is Segment.Referral -> {
      "${getString(R.string.skip_url)}r/${segment.code}"
    }
    is Segment.BecomeACourier -> {
      "https://couriers.example/${getString(R.string.skip_url_language_addon)}/application"
    }
    is Segment.AboutRewards -> {
      "${getString(R.string.skip_url)}${getString(R.string.skip_url_language_addon)}rewards?appRender=true"
    }
  }

  override fun getColor(id: Int): Int {
    return context.getColorFromAttr(id)
  }

  override fun getDimension(id: Int): Float {
    return context.resources.getDimension(id)
  }

  override fun getDimensionPixelSize(id: Int): Int {
    return context.resources.getDimensionPixelSize(id)
  }

  override fun getDimensionPixelOffset(id: Int): Int {
    return context.resources.getDimensionPixelOffset(id)
  }

  override fun getStringArray(arrayId: Int): List<String> {
    return context.resources.getStringArray(arrayId).toList()
  }

  override fun getDrawable(id: Int): Drawable {
    // The !! throws if the id resolves to no drawable, so callers get either a non-null Drawable
    // or an exception.
    return AppCompatResources.getDrawable(context, id)!!
  }

  override fun getBitmapFromDrawable(id: Int): Bitmap {
    val vectorDrawable = getDrawable(id)
    return ImageUtilities.getBitmapFromVectorDrawable(vectorDrawable)
  }

  /**
   * Read once on first access and then cached; a later density change is not picked up.
   */
  override val displayMetricsDensity: Float by lazy {
    context.resources.displayMetrics.density
  }

  override fun getFont(id: Int): Option<Typeface> {
    return ResourcesCompat.getFont(context, id).toOption()
  }

  override fun getResourceUrl(id: Int): String = UriUtil.getUriForResourceId(id).toString()

  override fun getScreenWidth(): Int {
    return context.resources.displayMetrics.widthPixels
  }
}
