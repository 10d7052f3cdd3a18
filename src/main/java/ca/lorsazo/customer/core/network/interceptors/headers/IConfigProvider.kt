/*
 * Describes the device and build values that HeadersInterceptor writes into request headers.
 */
package ca.lorsazo.customer.core.network.interceptors.headers

interface IConfigProvider {
    val model: String
    val versionCode: String
    val release: String
    val apiVersion: Int
    val versionName: String
}
