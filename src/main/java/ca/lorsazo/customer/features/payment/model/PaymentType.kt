/*
 * Lists the payment types and maps names onto them, from a string or from the common model enum,
 * falling back to UNKNOWN when no constant matches.
 */
package ca.lorsazo.customer.features.payment.model

enum class PaymentType {
    CASH,
    INTERAC_ONLINE,
    CREDIT_CARD,
    CORPORATE,
    SKIP_CREDIT,
    GOOGLE_PAY,
    UNKNOWN,
    PREPAID,
    REDIRECT,
    SKIP_PAID,
    ;

    companion object {
        fun safeCheck(value: String): PaymentType = try {
            PaymentType.valueOf(value)
        } catch (ex: Throwable) {
            UNKNOWN
        }

        /**
         * A null input gives null, not UNKNOWN. Matching goes through toString, so the common
         * enum's names must equal these constant names.
         */
        fun safeCheck(value: common.model.PaymentType?): PaymentType? = try {
            value?.let { PaymentType.valueOf(it.toString()) }
        } catch (ex: Throwable) {
            UNKNOWN
        }
    }
}
