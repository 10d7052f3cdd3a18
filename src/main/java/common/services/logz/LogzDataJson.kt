/*
 * Defines a kotlinx-serializable log record that carries severity and message, optional customer,
 * cart and order identifiers, free-form string extras, device and platform details, and the
 * application build and version.
 */
package common.services.logz

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class LogzDataJson(
    val severity: String,
    val message: String,
    val customerId: String?,
    val cartId: String?,
    val orderId: String?,
    val orderNumber: String?,
    val merchant: String?,
    val extras: Map<String, String>,
    val deviceId: String,
    val deviceManufacturer: String,
    val deviceModel: String,
    val platformName: String,
    val platformVersion: String,
    val applicationBuild: Int,
    val applicationVersion: String,
    @SerialName("@timestamp") val timestamp: String,
)
