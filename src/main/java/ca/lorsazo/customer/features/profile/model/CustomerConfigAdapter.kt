/*
 * Converts between the wire form CustomerConfigJson and CustomerConfig for any Moshi instance this
 * object is added to. Reading first goes through CustomerConfigJson's own adapter, and then
 * fromJson copies the fields across.
 */
package ca.lorsazo.customer.features.profile.model

import ca.lorsazo.customer.shim.CustomerConfig
import com.squareup.moshi.FromJson
import com.squareup.moshi.JsonClass
import com.squareup.moshi.ToJson

public object CustomerConfigAdapter {
    @FromJson
    public fun fromJson(customerConfigJson: CustomerConfigJson): CustomerConfig = CustomerConfig(
        referrerBonus = customerConfigJson.referrerBonus,
        refereeBonus = customerConfigJson.refereeBonus,
        advertMinimum = customerConfigJson.advertMinimum,
        orderMinimum = customerConfigJson.orderMinimum,
        canRefer = customerConfigJson.canRefer ?: false,
        referrerName = customerConfigJson.referrerName,
        sessionTimeout = customerConfigJson.sessionTimeout
    )

    @ToJson
    public fun toJson(`value`: CustomerConfig): CustomerConfigJson = CustomerConfigJson(
        referrerBonus = value.referrerBonus,
        refereeBonus = value.refereeBonus,
        advertMinimum = value.advertMinimum,
        orderMinimum = value.orderMinimum,
        canRefer = value.canRefer,
        referrerName = value.referrerName,
        sessionTimeout = value.sessionTimeout,
    )

    /**
     * The four bonus and minimum integers are required, and the other three fields may be absent
     * or null.
     */
    @JsonClass(generateAdapter = true)
    public data class CustomerConfigJson(
        public val referrerBonus: Int,
        public val refereeBonus: Int,
        public val advertMinimum: Int,
        public val orderMinimum: Int,
        public val canRefer: Boolean?,
        public val referrerName: String?,
        public val sessionTimeout: Int?,
    )
}
