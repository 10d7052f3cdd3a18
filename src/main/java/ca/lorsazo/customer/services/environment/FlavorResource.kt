/*
 * Holds one value per environment for each backend or host and returns the one matching a Flavor.
 * The fixed objects carry literal URLs. SkipHost and BaseUrl read their three string resources
 * from the Context when created. ConfigurationImpl creates these two anew on every read.
 */
package ca.lorsazo.customer.services.environment

import android.content.Context
import com.lorretor.lorsazo_android.R

@Suppress("LongParameterList")
sealed class FlavorResource(val dev: String, val staging: String, val default: String) {
    object Legacy : FlavorResource("https://api-legacy.dev.delivery.example/", "https://api-legacy.staging.delivery.example/", "https://api-legacy.delivery.example/")
    object Gateway : FlavorResource("https://api-dev.delivery.example/", "https://api-staging.delivery.example/", "https://api.delivery.example/")
    object BFF : FlavorResource("https://bff-dev.delivery.example/", "https://bff-staging.delivery.example/", "https://api.delivery.example/customer-experience/bff/")
    object Payment : FlavorResource("https://api-payments-secure-app-dev.payments-dev.example/", "https://api-payments-secure-app-staging.payments-dev.example/", "https://api-payments-secure-prod.payments.example/")
    data class SkipHost(val context: Context) : FlavorResource(context.getString(R.string.skip_host_dev), context.getString(R.string.skip_host_staging), context.getString(R.string.skip_host))
    data class BaseUrl(val context: Context) : FlavorResource(context.getString(R.string.skip_url_dev), context.getString(R.string.skip_url_staging), context.getString(R.string.skip_url))

    /**
     * The `when` covers every Flavor, so adding a Flavor fails to compile until a branch is added
     * here. PROD returns `default`; for example, Gateway with PROD yields its production base URL.
     */
    fun getResource(selectedFlavor: Flavor) =
        when (selectedFlavor) {
            Flavor.PROD -> default
            Flavor.DEV -> dev
            Flavor.STAGING -> staging
        }
}
