/*
 * Wraps a purchase line item as a GTM product: each property pairs a GTM key with a value read
 * from the item. toBundle copies all five pairs into an Android Bundle.
 */
package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

import ca.lorsazo.customer.analytics.payloads.GtmField
import ca.lorsazo.customer.analytics.payloads.Product
import ca.lorsazo.customer.analytics.payloads.to

import com.lorretor.lorsazo_android.api.response.PurchaseItem

/**
 * Product model sent to Google Tag Manager
 */
internal data class GoogleTagManagerProduct(private val item: PurchaseItem, private val restaurantNameString: String) : Product {

    /**
     * A missing id or name is sent as the string "-1" rather than as null.
     */
    override val id: GtmField<String> = "item_id".to(item.id ?: "-1")

    override val name: GtmField<String> = "item_name".to(item.name ?: "-1")

    override val quantity: GtmField<Double> = "quantity".to(item.quantity.toDouble())

    override val restaurantName: GtmField<String> = "item_brand".to(restaurantNameString)

    /**
     * priceEach is divided by 100, so 1250 becomes 12.5.
     */
    override val price: GtmField<Double> = "price".to(item.priceEach.toDouble() / 100)

    override fun toBundle(): Bundle {
        return Bundle().apply {
            putString(id.key, id.value)
            putString(name.key, name.value)
            putDouble(quantity.key, quantity.value)
            putString(restaurantName.key, restaurantName.value)
            putDouble(price.key, price.value)
        }
    }
}
