/*
 * Optional per-entry metadata attached to a log line, with every field defaulting to absent.
 */
package common.services.logz

data class LogzExtras(
    val cartId: String? = null,
    val orderId: String? = null,
    val orderNumber: String? = null,
    val merchant: String? = null,
    val additional: Map<String, String> = emptyMap()
)
