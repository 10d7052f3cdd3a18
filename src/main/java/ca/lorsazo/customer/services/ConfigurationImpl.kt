/*
 * Supplies configuration from Android Build values, fixed constants and the context's screen
 * layout. Getter properties are evaluated on each access, while deviceName, isTablet and deviceOS
 * are stored once at construction.
 */
package ca.lorsazo.customer.services

import android.content.Context
import android.os.Build

import com.lorretor.lorsazo_android.BuildConfig

class ConfigurationImpl(val context: Context) : Configuration {
    override val platform get() = "Android"
    override val model: String get() = Build.MODEL
    /**
     * If the model already starts with the manufacturer, it is used as is; otherwise the
     * manufacturer and a space are prefixed to it.
     */
    override val deviceName: String = if (model.startsWith(Build.MANUFACTURER)) model else "${Build.MANUFACTURER} $model"
    override val isDebug get() = false
    override val apiUrl get() = "https://api-main.orderapp.example/v3/"
    override val paymentApiUrl get() = "https://payments-api.orderapp.example/v3/"
    override val paymentApiV1Url get() = "https://payments-api.orderapp.example/payment-external/v1/"
    /**
     * The round trip through Int normalizes the value, for example "03" becomes "3", and it throws
     * NumberFormatException if the value is not an integer.
     */
    override val apiVersion get() = BuildConfig.API_VERSION.toInt().toString()
    override val platformSdk get() = Build.VERSION.SDK_INT
    override val platformVersion: String get() = Build.VERSION.RELEASE
    override val appVersion get() = "4.47.2"
    override val appBuild get() = 447002
    override val appToken get() = "YOUR_APP_TOKEN"
    override val gatewayApiUrl get() = "https://api.orderapp.example/customer/v1/"
    override val skipAnalyticsUrl get() = "https://api.orderapp.example/restaurant/v1/"
    /**
     * Large and xlarge screen size classes both count as tablets.
     */
    override val isTablet = (context.resources.configuration.screenLayout and android.content.res.Configuration.SCREENLAYOUT_SIZE_MASK) >= android.content.res.Configuration.SCREENLAYOUT_SIZE_LARGE
    override val deviceOS: String = Build.VERSION.RELEASE
}
