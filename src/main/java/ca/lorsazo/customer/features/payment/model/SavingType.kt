/*
 * Lists the saving types and maps names onto them, from a string or from the common model enum,
 * with UNKNOWN as the fallback for unmatched names.
 */
package ca.lorsazo.customer.features.payment.model

import arrow.core.Option
import arrow.core.toOption

enum class SavingType {
    UNKNOWN,
    COMBO_DISCOUNT,
    OFFER,
    ;

    companion object {
        fun safeCheck(type: String): SavingType = try {
            SavingType.valueOf(type)
        } catch (ex: Throwable) {
            UNKNOWN
        }

        /**
         * A null input gives an empty Option, while an unmatched name gives an Option holding
         * UNKNOWN.
         */
        fun safeCheck(value: common.model.SavingType?): Option<SavingType> = try {
            value?.let { SavingType.valueOf(it.toString()) }.toOption()
        } catch (ex: Throwable) {
            UNKNOWN.toOption()
        }
    }
}
