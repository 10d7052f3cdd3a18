/*
 * Marks the skip-credit order payment option; JSON_METHOD_VALUE holds its method string.
 */
package ca.lorsazo.customer.model.parameters

class SkipCreditsOrderPaymentParams: OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "SKIP_CREDIT"
    }
}
