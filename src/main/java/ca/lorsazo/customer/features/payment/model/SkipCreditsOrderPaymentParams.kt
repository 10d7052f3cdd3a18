package ca.lorsazo.customer.features.payment.model

/**
 * Order payment choice with no fields, identified only by its method value.
 */
class SkipCreditsOrderPaymentParams : OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "SKIP_CREDIT"
    }
}
