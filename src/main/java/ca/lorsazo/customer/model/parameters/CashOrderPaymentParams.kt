/*
 * Cash payment option that has no fields of its own, only its JSON method tag.
 */
package ca.lorsazo.customer.model.parameters

class CashOrderPaymentParams : OrderPaymentParams() {
    companion object {
        const val JSON_METHOD_VALUE = "CASH"
    }
}
