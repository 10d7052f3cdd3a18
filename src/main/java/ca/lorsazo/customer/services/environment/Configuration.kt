/*
 * Declares the environment and device values the app reads: backend URLs resolved per Flavor, app
 * build and version data, device and platform facts, and display state such as tablet layout and
 * theme.
 */
package ca.lorsazo.customer.services.environment

interface Configuration {
    val apiUrl: String
    val apiVersion: String
    val appBuild: Int
    val appToken: String
    val appVersion: String
    val applicationId: String
    val bffUrl: String
    val deviceName: String
    val deviceOS: String
    /**
     * In ConfigurationImpl this decides whether each URL property resolves to the dev, staging or
     * production value.
     */
    val flavor: Flavor
    val gatewayApiUrl: String
    val gatewayRestaurantUrl: String
    val isDebug: Boolean
    val isDevOptionEnabled: Boolean
    val isTablet: Boolean
    val manufacturer: String
    val model: String
    val paymentApiUrl: String
    val paymentSecureApiUrl: String
    val platform: String
    val platformSdk: Int
    val platformVersion: String
    val skipHost: String
    val skipUrl: String
    val theme: String
    val userAgent: String
}
