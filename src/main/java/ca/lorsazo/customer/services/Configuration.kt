/*
 * Read-only app, device and endpoint settings; implementations supply their values through this
 * interface.
 */
package ca.lorsazo.customer.services

interface Configuration {
    val apiUrl: String
    val platform: String
    val appVersion: String
    val appBuild: Int
    val appToken: String
    val platformSdk: Int
    val platformVersion: String
    val skipAnalyticsUrl: String
    val deviceName: String
    val model: String
    val apiVersion: String
    val gatewayApiUrl: String
    val isDebug: Boolean
    val isTablet: Boolean
    val paymentApiUrl: String
    val paymentApiV1Url: String
    val deviceOS: String
}
