package ca.lorsazo.customer.features.payment.model.paymentparams

/**
 * Used when customer wants to Pay their order with SkipPay
 */
class CorporateOrderPaymentParams(var costCodeValue: String) : OrderPaymentParams() {
    /**
     * Same cost code key as the tokenized card and Google Pay params.
     */
    companion object {
        const val JSON_KEY_SKIPPAY_COST_CODE: String = "corporateCostCode"
        const val JSON_METHOD_VALUE: String = "CORPORATE"
    }
}
