/*
 * Builds each Segment's URL by appending a fixed path to localized string resources, so the base
 * and language part follow the current locale.
 */
package ca.lorsazo.customer.extras.utilities.url

import android.content.Context
import com.lorretor.lorsazo_android.R

class UrlResolver(private val context: Context) : IUrlResolver {
    override fun getLocalizedUrl(segment: Segment): String {
        // The when covers every Segment without an else, so a new subclass won't compile until it
        // gets a branch; only BecomeACourier uses a fixed host instead of skip_url.
        return when (segment) {
            is Segment.TermsOfServices ->
                context.getString(R.string.skip_url) + "terms-of-service"
            is Segment.PrivacyPolicy ->
                context.getString(R.string.skip_url) + "privacy-policy"
            is Segment.Referral ->
                context.getString(R.string.skip_url) + "r/" + segment.code
            is Segment.BecomeACourier ->
                "https://couriers.fooddelivery.example/" + context.getString(R.string.skip_url_language_addon) + "/application"
            is Segment.AboutRewards -> context.getString(R.string.skip_url) +
                context.getString(R.string.skip_url_language_addon) + "rewards?appRender=true"
        }
    }
}
