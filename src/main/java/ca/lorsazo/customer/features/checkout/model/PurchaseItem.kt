/*
 * Holds one checkout line item as a parcelable value and converts it into the API response
 * PurchaseItem type.
 */
package ca.lorsazo.customer.features.checkout.model

import android.os.Parcelable
import ca.lorsazo.customer.shim.restaurant.ItemOption
import kotlinx.parcelize.Parcelize

@Parcelize
data class PurchaseItem(
    val id: String?,
    val name: String?,
    val subtotal: Int,
    val totalDiscounts: Long,
    val total: Long,
    val priceEach: Long,
    val menuItemId: String?,
    val quantity: Long,
    val specialInstructions: String?,
    val options: List<ItemOption>
) : Parcelable {
    /**
     * Arguments are passed by position, so their order must match the target constructor's
     * parameter order.
     */
    fun toJava() = com.lorretor.lorsazo_android.api.response.PurchaseItem(
        id,
        name,
        subtotal,
        totalDiscounts,
        total,
        priceEach,
        menuItemId,
        quantity,
        specialInstructions,
        options
    )
}
