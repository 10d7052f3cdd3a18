/*
 * Builds Configuration from Android Build and resource values plus fixed constants. The
 * environment Flavor is picked once, at construction. Every URL getter then adds a fixed path
 * suffix to the FlavorResource base for that Flavor, and does so again on each read. Initialized
 * properties are evaluated top to bottom, so anything an initializer reads must come earlier or be
 * a getter.
 */
package ca.lorsazo.customer.services.utilities

import android.content.Context
import android.os.Build
import com.lorretor.lorsazo_android.BuildConfig

internal class ConfigurationImpl constructor(
    val context: Context,
    private val developerOptionsService: DeveloperOptionsService
) : Configuration {

    /**
     * Declared before flavor because the flavor initializer reads it.
     */
    override val isDevOptionEnabled: Boolean = false
    /**
     * manufacturer and model are getters with no backing field, so they can be read here even
     * though they are declared later. For example, MANUFACTURER "X" and MODEL "XY 5" give model "Y
     * 5" and deviceName "X Y 5".
     */
    override val deviceName = "$manufacturer $model"

    /**
     * The infix and binds tighter than >=, so only the size bits are compared. Both the large and
     * extra-large sizes count as a tablet. The value is read once, at construction.
     */
    override val isTablet =
        context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK >=
                android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE

    override val deviceOS = Build.VERSION.RELEASE

    override val flavor = if (isDevOptionEnabled) {
        fetchSelectedEnv()
    } else {
        getFlavorFromConfig()
    }

    /**
     * The first fold branch covers no usable selection and falls back to the config flavor. The
     * second branch uses the selected environment.
     */
    private fun fetchSelectedEnv(): Flavor =
        developerOptionsService.getSelectedEnvironment().fold({
            getFlavorFromConfig()
        }, {
            it
        })

    /**
     * The three gateway URLs below share one base and differ only in their suffix.
     */
    override val apiUrl: String
        get() = FlavorResource.Legacy.getResource(flavor) + "v3/"

    override val gatewayApiUrl: String
        get() = FlavorResource.Gateway.getResource(flavor) + "customer/"

    override val gatewayRestaurantUrl: String
        get() = FlavorResource.Gateway.getResource(flavor) + "restaurant/v1/"

    override val paymentApiUrl: String
        get() = FlavorResource.Gateway.getResource(flavor) + "payment/customer/v3/"

    override val paymentSecureApiUrl: String
        get() = FlavorResource.Payment.getResource(flavor) + "v1/"

    private fun getFlavorFromConfig(): Flavor = Flavor.PROD

    override val apiVersion get() = "${BuildConfig.API_VERSION}"
    override val appBuild
        get() = 1028605
    override val appToken get() = "00000000-0000-0000-0000-000000000000"
    override val appVersion get() = "4.121.1"
    override val applicationId: String
        get() = "com.lorretor.lorsazo_android"
    override val manufacturer: String get() = Build.MANUFACTURER
    override val model: String
        get() = Build.MODEL.removePrefix(Build.MANUFACTURER)
    override val platform get() = "Android"
    override val platformSdk: Int
        get() = Build.VERSION.SDK_INT
    override val platformVersion: String
        get() = Build.VERSION.RELEASE
    /**
     * A Context-backed resource looked up again on every read.
     */
    override val skipHost: String
        get() = FlavorResource.SkipHost(context).getResource(flavor)
    override val skipUrl: String
        get() = FlavorResource.BaseUrl(context).getResource(flavor)
    /**
     * Computed once, at construction; appBuild is a getter, so reading it here is fine. If the
     * http.agent property is unset, the concatenation inserts the text "null".
     */
    override val userAgent: String = "LorsaZo/" + appBuild + " " + System.getProperty("http.agent")
    override val isDebug
        get() = false
}
