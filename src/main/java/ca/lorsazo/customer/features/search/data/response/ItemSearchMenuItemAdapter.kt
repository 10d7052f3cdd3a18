/*
 * Converts between the wire shape of a search menu item and the ItemSearchMenuItem model. Moshi
 * reads JSON into ItemSearchMenuItemJson, fromJson turns its nullable fields into Options, and
 * toJson reverses that before writing.
 */
package ca.lorsazo.customer.features.search.data.response

import arrow.core.toOption
import ca.lorsazo.customer.features.search.model.ItemSearchMenuItem
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object ItemSearchMenuItemAdapter {

    @JsonClass(generateAdapter = true)
    data class ItemSearchMenuItemJson(
        val itemId: String,
        val itemName: String,
        val itemDescription: kotlin.String?,
        val centsPrice: Long,
        val mediumImageUrl: kotlin.String?,
        val available: Boolean?)

    /**
     * An optional field that is null or absent in JSON becomes None, and any present value becomes
     * Some; required fields pass straight through.
     */
    @FromJson
    fun fromJson(json: ItemSearchMenuItemJson): ItemSearchMenuItem =
        ItemSearchMenuItem(
            itemId = json.itemId,
            itemName = json.itemName,
            itemDescription = json.itemDescription.toOption(),
            centsPrice = json.centsPrice,
            mediumImageUrl = json.mediumImageUrl.toOption(),
            available = json.available.toOption()
        )

    @ToJson
    fun toJson(value: ItemSearchMenuItem): ItemSearchMenuItemJson {
        /**
         * orNull maps None back to null, so optional fields left empty on the model leave the wire
         * fields null.
         */
        return ItemSearchMenuItemJson(
            value.itemId,
            value.itemName,
            value.itemDescription.orNull(),
            value.centsPrice,
            value.mediumImageUrl.orNull(),
            value.available.orNull()
        )
    }
}
