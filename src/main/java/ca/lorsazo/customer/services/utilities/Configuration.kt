/*
 * Declares read-only device, build and endpoint values for the rest of the app. Each
 * implementation decides whether a value is fixed once or computed again on every read.
 */
package ca.lorsazo.customer.services.utilities

interface Configuration {
    val userAgent: String
    val model: String
    val skipUrl: String
    val skipHost: String
    val deviceOS: String
    val platform: String
    val manufacturer: String
    val platformSdk: Int
    val appToken: String
    val appBuild: Int
    val deviceName: String
    val platformVersion: String
    val appVersion: String
    val apiVersion: String
    val gatewayApiUrl: String
    val paymentSecureApiUrl: String
    val paymentApiUrl: String
    val apiUrl: String
    val gatewayRestaurantUrl: String
    /**
     * Environment selector; in ConfigurationImpl every endpoint URL property is derived from it.
     */
    val flavor: Flavor
    val isDevOptionEnabled: Boolean
    val isDebug: Boolean
    val isTablet: Boolean
    val applicationId: String
}
