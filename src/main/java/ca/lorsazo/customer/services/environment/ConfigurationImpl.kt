/*
 * Builds the app's configuration from build constants, Android device data and a Flavor. The
 * Flavor is fixed once at construction, and every URL getter passes it to a FlavorResource,
 * sometimes adding a path suffix. Properties declared with get() are recomputed on each read,
 * while those with initialisers are captured once when the object is created. flavor is stored
 * after the getters that use it, but those getters run only when read, so they see the final
 * value.
 */
package ca.lorsazo.customer.services.environment

import android.content.Context
import android.os.Build
import arrow.core.None
import arrow.core.Some
import ca.lorsazo.customer.theme.isSystemInDarkMode
import com.lorretor.lorsazo_android.BuildConfig

class ConfigurationImpl(
    val context: Context,
    private val developerOptionsService: DeveloperOptionsService,
) : Configuration {
    override val isDevOptionEnabled: Boolean = false

    /**
     * Uses the environment stored through developer options when one exists, otherwise the config
     * flavor.
     */
    private fun fetchSelectedEnv() =
        when (val selectedEnvironment = developerOptionsService.selectedEnvironment) {
            is None -> getFlavorFromConfig()
            is Some -> selectedEnvironment.t
        }

    private fun getFlavorFromConfig() = Flavor.PROD

    override val appBuild: Int get() = 1042061
    override val appToken: String get() = "<APP_TOKEN>"
    override val appVersion: String get() = "4.156.1"
    override val applicationId: String get() = "com.lorretor.lorsazo_android"
    override val apiUrl: String get() = FlavorResource.Legacy.getResource(flavor) + "v3/"
    override val apiVersion: String get() = BuildConfig.API_VERSION.toString()
    override val bffUrl: String get() = FlavorResource.BFF.getResource(flavor)
    override val gatewayApiUrl: String get() = FlavorResource.Gateway.getResource(flavor) + "customer/"
    override val gatewayRestaurantUrl: String get() = FlavorResource.Gateway.getResource(flavor) + "restaurant/v1/"
    override val manufacturer: String get() = Build.MANUFACTURER
    /**
     * Drops the manufacturer string from the start of the model name when it appears there. The
     * match is case-sensitive; any other model name is unchanged.
     */
    override val model: String get() = Build.MODEL.removePrefix(Build.MANUFACTURER)
    override val deviceName = "$manufacturer $model"
    /**
     * The infix `and` binds tighter than `>=`, so the size bits are masked first. Large and
     * extra-large screen layouts count as tablets.
     */
    override val isTablet = context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
    override val paymentApiUrl: String get() = FlavorResource.Gateway.getResource(flavor) + "payment/customer/v3/"
    override val paymentSecureApiUrl: String get() = FlavorResource.Payment.getResource(flavor) + "v1/"
    override val platformSdk: Int get() = Build.VERSION.SDK_INT
    override val platformVersion: String get() = Build.VERSION.RELEASE
    override val deviceOS: String = Build.VERSION.RELEASE
    override val skipHost: String get() = FlavorResource.SkipHost(context).getResource(flavor)
    override val skipUrl: String get() = FlavorResource.BaseUrl(context).getResource(flavor)
    override val platform: String get() = "Android"
    /**
     * This is a getter, so each read follows the current system dark-mode setting.
     */
    override val theme: String get() = if (context.resources.configuration.isSystemInDarkMode()) "dark" else "light"
    /**
     * Because isDevOptionEnabled is false, this resolves to getFlavorFromConfig, which is PROD.
     */
    override val flavor = if (isDevOptionEnabled) fetchSelectedEnv() else getFlavorFromConfig()
    /**
     * Captured at construction from appBuild and the JVM http.agent property.
     */
    override val userAgent = "DeliveryApp/$appBuild ${System.getProperty("http.agent")}"
    override val isDebug: Boolean get() = false
}
