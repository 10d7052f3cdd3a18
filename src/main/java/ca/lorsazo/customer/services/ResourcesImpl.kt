/*
 * Implements Resources by handing each lookup to the Context it holds, that context's Resources
 * and display metrics, and AndroidX compat helpers that apply the context's theme. Web links are
 * built from the skip_url strings plus fixed path segments. Drawables load through
 * AppCompatResources and are passed to ImageUtilities for bitmap conversion, and short times are
 * formatted with a ThreeTen pattern read from string resources. Nothing is cached: each call reads
 * the context again.
 */
package ca.lorsazo.customer.services

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import androidx.annotation.ColorRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.res.ResourcesCompat
import arrow.core.Option
import arrow.core.toOption
import ca.lorsazo.customer.services.Segment.BecomeACourier
import ca.lorsazo.customer.services.Segment.PrivacyPolicy
import ca.lorsazo.customer.services.Segment.PurchaseGiftCard
import ca.lorsazo.customer.services.Segment.Referral
import ca.lorsazo.customer.services.Segment.TermsOfServices
import com.facebook.common.util.UriUtil
import com.lorretor.lorsazo_android.R
import com.lorretor.lorsazo_android.utilities.ImageUtilities
import org.threeten.bp.format.DateTimeFormatter
import org.threeten.bp.temporal.TemporalAccessor
import kotlin.math.roundToInt

class ResourcesImpl(val context: Context) : Resources {

    override fun getString(id: Int): String {
        return context.getString(id)
    }

    /**
     * Every Segment case gets a branch. The first four append a path to skip_url, and Referral
     * adds r/ plus its code, so code ABC gives skip_url followed by r/ABC. BecomeACourier instead
     * joins a fixed host with the language add-on string.
     */
    override fun getLocalizedUrl(segment: Segment) = when (segment) {
        is TermsOfServices -> getString(R.string.skip_url) + "terms-of-service"
        is PrivacyPolicy -> getString(R.string.skip_url) + "privacy-policy"
        is Referral -> getString(R.string.skip_url) + "r/" + segment.code
        is PurchaseGiftCard -> getString(R.string.skip_url) + "gift-cards/purchase"
        is BecomeACourier -> "https://couriers.example/" + getString(R.string.skip_url_language_addon) + "/application"
    }

    override fun getDimension(id: Int): Float {
        return context.resources.getDimension(id)
    }

    override fun getDimensionPixelSize(id: Int): Int {
        return context.resources.getDimensionPixelSize(id)
    }

    override val screenWidth: Int
        get() = context.resources.displayMetrics.widthPixels

    override fun dipToPx(dp: Int): Int {
        // Multiplies by the display density and rounds to the nearest pixel, so 10 dp at density
        // 2.625 gives 26.25 and then 26 px.
        return (dp * context.resources.displayMetrics.density).roundToInt()
    }

    override fun getStringArray(arrayId: Int): List<String> {
        return context.resources.getStringArray(arrayId).toList()
    }

    override fun getColor(@ColorRes id: Int): Int {
        return ResourcesCompat.getColor(context.resources, id, context.theme)
    }

    override fun getResourceUrl(id: Int): String {
        // Builds a resource URI string for the id with Fresco's UriUtil.
        return UriUtil.getUriForResourceId(id).toString()
    }

    override fun getDrawable(id: Int): Drawable {
        return AppCompatResources.getDrawable(context, id)!!
    }

    override fun getBitmapFromDrawable(id: Int): Bitmap {
        // Goes through getDrawable, so the resource is loaded by AppCompatResources before
        // ImageUtilities converts it.
        return ImageUtilities.getBitmapFromVectorDrawable(getDrawable(id))
    }

    override fun getDimensionPixelOffset(id: Int): Int {
        return context.resources.getDimensionPixelOffset(id)
    }

    override val displayMetricsDensity: Float
        get() = context.resources.displayMetrics.density

    override fun getFont(id: Int): Option<Typeface> {
        // A null font from ResourcesCompat.getFont becomes None.
        return ResourcesCompat.getFont(context, id).toOption()
    }

    override fun toShortTimeString(dateTime: TemporalAccessor, twentyFourHourAware: Boolean): String {
        // The flag only picks which of the two pattern resources is used. Because the pattern is a
        // string resource, it can differ per locale.
        val dateTimeFormat = if (twentyFourHourAware) R.string.dtformat_hours_minutes_24 else R.string.dtformat_hours_minutes
        return DateTimeFormatter.ofPattern(context.resources.getString(dateTimeFormat)).format(dateTime)
    }

}
