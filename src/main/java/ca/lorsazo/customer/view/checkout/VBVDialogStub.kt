/*
 * Bundles an order with the post URL, md, paReq and term URL strings.
 */
package ca.lorsazo.customer.view.checkout

import ca.lorsazo.customer.model.OrderDetailed

data class VBVDialogStub(
    val order: OrderDetailed,
    val postUrl: String,
    val md: String,
    val paReq: String,
    val termUrl: String
)
