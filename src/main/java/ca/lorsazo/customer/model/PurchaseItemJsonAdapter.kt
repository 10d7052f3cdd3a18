/*
 * Turns Moshi-parsed purchase item JSON into a PurchaseItem: nullable strings become Option values
 * and a null options list becomes empty.
 */
package ca.lorsazo.customer.model

import arrow.core.toOption

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object PurchaseItemJsonAdapter {
    /**
     * The generated adapter applies the emptyList default only when the options key is absent; an
     * explicit JSON null still arrives here as null.
     */
    @JsonClass(generateAdapter = true)
    data class PurchaseItemJson(
        val id: String?,
        val name: String?,
        val subtotal: Int,
        val totalDiscounts: Long,
        val total: Long,
        val priceEach: Long,
        val menuItemId: String?,
        val quantity: Long,
        val specialInstructions: String?,
        val options: List<ItemOption>? = emptyList()
    )

    @FromJson
    fun fromJson(json: PurchaseItemJson) = PurchaseItem(
        json.id.toOption(),
        json.name.toOption(),
        json.subtotal,
        json.totalDiscounts,
        json.total,
        json.priceEach,
        json.menuItemId.toOption(),
        json.quantity,
        json.specialInstructions.toOption(),
        // If it's null, use empty list
        json.options ?: listOf<ItemOption>()
    )
}
