/*
 * Reads checkout line items from JSON with Moshi: the generated adapter for the nested data class
 * parses each object, and fromJson copies its fields into PurchaseItem.
 */
package ca.lorsazo.customer.features.checkout.model

import ca.lorsazo.customer.shim.restaurant.ItemOption
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object PurchaseItemJsonAdapter {

    /**
     * We're using a data class to 'flip' default
     * values and true non nullability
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
        val options: List<ItemOption>? = listOf()
    )

    @FromJson
    fun fromJson(json: PurchaseItemJson): PurchaseItem {
        /**
         * A missing options key (default listOf()) and an explicit null both end up as an empty
         * list here, so PurchaseItem.options is never null.
         */
        return PurchaseItem(
            json.id,
            json.name,
            json.subtotal,
            json.totalDiscounts,
            json.total,
            json.priceEach,
            json.menuItemId,
            json.quantity,
            json.specialInstructions,
            json.options ?: listOf()
        )
    }

    @ToJson
    fun toJson(value: PurchaseItem): PurchaseItemJson = throw NotImplementedError()
}
