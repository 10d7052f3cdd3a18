/*
 * Supplies the app and device values for HeadersInterceptor's static headers.
 */
package ca.lorsazo.customer.network.interceptors.headers

interface IConfigProvider {
    val apiVersion: Int
    val release: String
    val model: String
    val versionName: String
    val versionCode: String
}
