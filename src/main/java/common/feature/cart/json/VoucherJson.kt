/*
 * Serializable voucher result from the cart, turned into the Voucher model by toModel.
 */
package common.feature.cart.json

import common.model.Voucher
import common.model.VoucherRestrictions
import kotlinx.serialization.Serializable

@Serializable
data class VoucherJson(
    val code: String,
    val isValid: Boolean,
    val savings: Long,
    val failedRestrictionType: String?,
    val remainingAmountRequired: Long?,
) {
    /**
     * The key is supplied by the caller rather than read from the JSON, and a null
     * failedRestrictionType reaches VoucherRestrictions.from as an empty string.
     */
    fun toModel(key: String) = Voucher(
        key,
        code,
        isValid,
        savings,
        VoucherRestrictions.from(failedRestrictionType ?: ""),
        remainingAmountRequired,
    )
}
