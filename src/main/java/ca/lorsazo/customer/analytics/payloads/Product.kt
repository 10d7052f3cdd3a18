/*
 * Contract for an order line item that exports its truncated fields as a Bundle.
 */
package ca.lorsazo.customer.analytics.payloads

import android.os.Bundle

interface Product {
    val id: GtmField<String>
    val name: GtmField<String>
    val price: GtmField<Double>
    val quantity: GtmField<Double>
    val restaurantName: GtmField<String>

    fun toBundle(): Bundle
}
