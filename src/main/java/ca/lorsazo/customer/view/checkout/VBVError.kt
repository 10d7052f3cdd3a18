/*
 * Pairs an integer code and an order with an optional message, failed URL and processed URL list.
 */
package ca.lorsazo.customer.view.checkout

import arrow.core.Option
import ca.lorsazo.customer.model.OrderDetailed

data class VBVError(
    val code: Int,
    val message: Option<String>,
    val failedUrl: Option<String>,
    val processedUrls: Option<List<String>>,
    val order: OrderDetailed
)
