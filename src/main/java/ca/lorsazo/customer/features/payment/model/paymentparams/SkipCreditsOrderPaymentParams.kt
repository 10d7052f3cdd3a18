/*
 * Pays with credits; the payload carries only this method value.
 */
package ca.lorsazo.customer.features.payment.model.paymentparams

class SkipCreditsOrderPaymentParams : OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "SKIP_CREDIT"
    }
}
