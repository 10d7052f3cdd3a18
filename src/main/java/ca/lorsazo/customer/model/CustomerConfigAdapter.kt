/*
 * Turns parsed JSON into CustomerConfig: Moshi reads the payload into CustomerConfigJson, then the
 * @FromJson method maps it across, turning a missing or null canRefer into false.
 */
package ca.lorsazo.customer.model

import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass

object CustomerConfigAdapter {

    /**
     * Mirrors CustomerConfig except that canRefer is nullable, so the JSON may omit it or send
     * null without failing the parse.
     */
    @JsonClass(generateAdapter = true)
    data class CustomerConfigJson(
        val referrerBonus: Int,
        val refereeBonus: Int,
        val advertMinimum: Int,
        val orderMinimum: Int,
        val canRefer: Boolean?,
        val referrerName: String?,
        val sessionTimeout: Int?
    )

    @FromJson
    fun fromJson(customerConfigJson: CustomerConfigJson) : CustomerConfig {
        return CustomerConfig(
            referrerBonus = customerConfigJson.referrerBonus,
            refereeBonus = customerConfigJson.refereeBonus,
            advertMinimum = customerConfigJson.advertMinimum,
            orderMinimum = customerConfigJson.orderMinimum,
            canRefer = customerConfigJson.canRefer ?: false,
            referrerName = customerConfigJson.referrerName,
            sessionTimeout = customerConfigJson.sessionTimeout
        )
    }
}
