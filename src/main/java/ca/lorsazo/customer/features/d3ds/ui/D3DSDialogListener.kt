/*
 * Callbacks through which the authorization dialog reports that the authorization completed, was
 * cancelled or failed.
 */
package ca.lorsazo.customer.features.d3ds.ui

import ca.lorsazo.customer.features.order.model.OrderDetailed

interface D3DSDialogListener {
    fun onAuthorizationCompleted(order: OrderDetailed)
    fun onAuthorizationCancelled()
    fun onAuthorizationFailed(
        code: Int,
        message: String?,
        failedUrl: String?,
        processedUrls: List<String>?,
        order: OrderDetailed,
    )
}
