/*
 * Bundles an error code, an optional message and URLs, and the detailed order they belong to.
 */
package ca.lorsazo.customer.features.checkout.model

import arrow.core.Option
import ca.lorsazo.customer.features.order.model.OrderDetailed

data class VBVError(
    val code: Int,
    val message: Option<String>,
    val failedUrl: Option<String>,
    val processedUrls: Option<List<String>>,
    val order: OrderDetailed
)
