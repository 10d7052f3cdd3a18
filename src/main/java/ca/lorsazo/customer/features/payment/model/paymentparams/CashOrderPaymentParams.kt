package ca.lorsazo.customer.features.payment.model.paymentparams

/**
 * Used when customer wants to Pay their order with Cash
 */
class CashOrderPaymentParams : OrderPaymentParams() {
    /**
     * No fields are carried, so the method value alone identifies a cash payment.
     */
    companion object {
        const val JSON_METHOD_VALUE: String = "CASH"
    }
}
