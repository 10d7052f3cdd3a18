/*
 * Describes one purchased item for analytics, with each value wrapped in GtmField and converted to
 * an Android Bundle by toBundle.
 */
package ca.lorsazo.customer.services.analytics.payloads

import android.os.Bundle

interface Product {
    val id: GtmField<String>
    val name: GtmField<String>
    val price: GtmField<Double>
    val quantity: GtmField<Double>
    val restaurantName: GtmField<String>

    fun toBundle(): Bundle
}
