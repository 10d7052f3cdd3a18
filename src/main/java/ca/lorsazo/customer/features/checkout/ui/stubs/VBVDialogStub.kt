/*
 * Bundles an order with four form strings for a dialog; @Parcelize generates the Parcelable code,
 * so OrderDetailed must be parcelable too.
 */
package ca.lorsazo.customer.features.checkout.ui.stubs

import android.os.Parcelable
import ca.lorsazo.customer.features.order.model.OrderDetailed
import kotlinx.parcelize.Parcelize

@Parcelize
data class VBVDialogStub(
    val order: OrderDetailed,
    val postUrl: String,
    val md: String,
    val paReq: String,
    val termUrl: String
) : Parcelable
