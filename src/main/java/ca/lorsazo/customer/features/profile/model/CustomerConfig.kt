/*
 * Holds referral bonuses, advert and order minimums and an optional session timeout, and converts
 * them to the Java model.
 */
package ca.lorsazo.customer.features.profile.model

data class CustomerConfig(
    val referrerBonus: Int,
    val refereeBonus: Int,
    val advertMinimum: Int,
    val orderMinimum: Int,
    val canRefer: Boolean,
    val referrerName: String?,
    val sessionTimeout: Int?
) {
    /**
     * Arguments go by position in an order that differs from this class, with advertMinimum last,
     * so swapping same-typed Ints would compile silently.
     */
    fun toJava(): com.lorretor.lorsazo_android.model.CustomerConfig = com.lorretor.lorsazo_android.model.CustomerConfig(
        this.referrerBonus,
        this.refereeBonus,
        this.orderMinimum,
        this.referrerName,
        this.canRefer,
        this.sessionTimeout,
        this.advertMinimum
    )
}
