/*
 * Holds the customer config values and converts them to the Java-side CustomerConfig model.
 */
package ca.lorsazo.customer.model

data class CustomerConfig(
    val referrerBonus: Int,
    val refereeBonus: Int,
    val advertMinimum: Int,
    val orderMinimum: Int,
    val canRefer: Boolean,
    val referrerName: String?,
    val sessionTimeout: Int?
){
    fun toJava(): com.lorretor.lorsazo_android.model.CustomerConfig{
        // Arguments are positional in that constructor's order, not this class's: orderMinimum
        // third, advertMinimum last.
        return com.lorretor.lorsazo_android.model.CustomerConfig(referrerBonus,refereeBonus,orderMinimum,referrerName,canRefer,sessionTimeout,advertMinimum)
    }
}
