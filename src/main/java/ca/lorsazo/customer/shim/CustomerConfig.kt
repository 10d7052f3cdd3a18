/*
 * Holds the customer's referral bonuses, minimum amounts, referral eligibility and optional
 * session timeout, and converts them into a `CustomerConfigJava`.
 */
package ca.lorsazo.customer.shim

data class CustomerConfig(
    val referrerBonus: Int,
    val refereeBonus: Int,
    val advertMinimum: Int,
    val orderMinimum: Int,
    val canRefer: Boolean,
    val referrerName: String?,
    val sessionTimeout: Int?,
) {
    fun toJava(): CustomerConfigJava {
        // Arguments go by position in a different order from the declaration (`orderMinimum`
        // third, `advertMinimum` last); several are Int, so a swap would still compile.
        return CustomerConfigJava(referrerBonus, refereeBonus, orderMinimum, referrerName, canRefer, sessionTimeout, advertMinimum)
    }
}
