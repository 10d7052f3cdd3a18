/*
 * Moshi writes an AddReferral as CustomerJson carrying the same referral code; no reading is
 * defined here.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

object AddReferralJsonAdapter {

    @ToJson
    fun toJson(value: AddReferral): CustomerJson {
        return CustomerJson(referralCode = value.referralCode)
    }

    @JsonClass(generateAdapter = true)
    data class CustomerJson(val referralCode: String)

}
