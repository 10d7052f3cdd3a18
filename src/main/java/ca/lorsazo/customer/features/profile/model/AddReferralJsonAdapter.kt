/*
 * Moshi converts AddReferral to and from its wire form, CustomerJson, by copying referralCode in
 * each direction; CustomerJson's generated adapter does the actual JSON reading and writing.
 */
package ca.lorsazo.customer.features.profile.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AddReferralJsonAdapter {

    @FromJson
    fun fromJson(json: CustomerJson): AddReferral = AddReferral(
        referralCode = json.referralCode,
    )

    @ToJson
    fun toJson(value: AddReferral): CustomerJson = CustomerJson(
        referralCode = value.referralCode,
    )

    @JsonClass(generateAdapter = true)
    data class CustomerJson(
        val referralCode: String,
    )
}
