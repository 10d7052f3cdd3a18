/*
 * Lets Moshi read an OrderInformation by first parsing the payload as OrderDetailsJson and then
 * mapping it in fromJson. Registering this object with a Moshi builder routes OrderInformation
 * through the nested class's adapter, which does the actual field parsing.
 */
package ca.lorsazo.customer.features.order.model

import ca.lorsazo.customer.location.Accuracy
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object OrderDetailsJsonAdapter {

    @FromJson
    fun fromJson(json: OrderDetailsJson): OrderInformation =
        json.run {
            // Arguments are positional up to accuracy, so they must stay in OrderInformation's
            // constructor order; a null specialInstructions becomes an empty string.
            OrderInformation(
                customerId,
                name,
                phoneNumber,
                email,
                streetAddress1,
                city,
                province,
                specialInstructions ?: "",
                latitude,
                longitude,
                accuracy = Accuracy.valueOf(accuracy)
            )
        }

    @ToJson
    fun toJson(value: OrderInformation): OrderDetailsJson {
        throw NotImplementedError()
    }

    /**
     * Its fields mirror the JSON keys one to one; only specialInstructions may be missing or null.
     */
    @JsonClass(generateAdapter = true)
    data class OrderDetailsJson(
        val customerId: String,
        val name: String,
        val phoneNumber: String,
        val email: String,
        val streetAddress1: String,
        val city: String,
        val province: String,
        val latitude: Double,
        val longitude: Double,
        val specialInstructions: String?,
        val accuracy: String
    )
}
