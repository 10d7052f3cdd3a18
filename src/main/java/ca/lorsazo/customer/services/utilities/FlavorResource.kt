/*
 * Picks an environment-specific string, such as an API base URL, for a given Flavor. Fixed URLs
 * are held by objects, and resource-backed values come from data classes that read string
 * resources through a Context.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import com.lorretor.lorsazo_android.R

/**
 * The private constructor means only the subclasses nested here can exist.
 */
sealed class FlavorResource private constructor(
    val dev: String,
    val staging: String,
    public val default: String
) {
    /**
     * DEV and STAGING return their own values, and every other flavor returns default. For
     * example, Payment.getResource(Flavor.PROD) yields the production payment URL.
     */
    fun getResource(selectedFlavor: Flavor): String =
        when (selectedFlavor) {
            Flavor.DEV -> dev
            Flavor.STAGING -> staging
            else -> default
        }

    object Legacy : FlavorResource(
        dev = "https://api-legacy.dev.mealservice.example/",
        staging = "https://api-legacy.staging.mealservice.example/",
        default = "https://api-legacy.mealservice.example/"
    )

    object Gateway : FlavorResource(
        dev = "https://api-dev.mealservice.example/",
        staging = "https://api-staging.mealservice.example/",
        default = "https://api.mealservice.example/"
    )

    object Payment : FlavorResource(
        dev = "https://api-payments-secure-app-dev.devpayhub.example/",
        staging = "https://api-payments-secure-app-staging.devpayhub.example/",
        default = "https://api-payments-secure-prod.payhub.example/"
    )

    /**
     * All three strings are read when the object is constructed, so the Context must be able to
     * resolve resources at that point. As a data class, two instances are equal when their
     * Contexts are equal.
     */
    data class BaseUrl(val context: Context) : FlavorResource(
        dev = context.getString(R.string.skip_url_dev),
        staging = context.getString(R.string.skip_url_staging),
        default = context.getString(R.string.skip_url)
    )

    data class SkipHost(val context: Context) : FlavorResource(
        dev = context.getString(R.string.skip_host_dev),
        staging = context.getString(R.string.skip_host_staging),
        default = context.getString(R.string.skip_host)
    )
}
