/*
 * Builds the order_placed analytics payload from a customer, a detailed order and an optional
 * payment type, setting every field once in the initializer. Private helpers flatten the vouchers
 * into a comma-joined code list and a summed savings amount. They also choose the payment method
 * and turn the privacy-policy flag into a lowercased customer type. Menu id and menu version are
 * always sent as the UNKNOWN constant.
 */
package ca.lorsazo.customer.services.analytics.payloads

import ca.lorsazo.customer.analytics.payloads.GtmPayload
import ca.lorsazo.customer.analytics.payloads.to
import ca.lorsazo.customer.features.checkout.model.Voucher
import ca.lorsazo.customer.features.order.model.OrderDetailed
import ca.lorsazo.customer.features.payment.model.PaymentType
import ca.lorsazo.customer.features.profile.model.Customer

/**
 * Analytics payload describing a placed order.
 */
internal class GoogleTagManagerOrderPlaced(
    customer: Customer,
    order: OrderDetailed,
    paymentType: PaymentType?
) : GtmPayload() {

    override val name: String = NAME

    init {
        setFields(
            "customer_type".to(prepareString(getCustomerType(customer.agreedToSPrivacyPolicy))),
            "customer_id".to(customer.id),
            "restaurant_id".to(order.restaurant.id),
            "restaurant_name".to(order.restaurant.name),
            "menu_id".to(UNKNOWN),
            "menu_version".to(UNKNOWN),
            "menu_type".to(order.type.name),
            "order_id".to(order.id),
            "order_deliveryFee".to(prepareAmount(order.deliveryFee)),
            // The explicitly given payment type wins over the order's method
            "order_paymentMethod".to(getPaymentType(paymentType, order.method)),
            "order_total".to(prepareAmount(order.total)),
            "order_status".to(order.status.name),
            "voucher_code".to(getCombinedVoucherCodes(order.vouchers)),
            "voucher_amount".to(prepareAmount(getCombinedVoucherAmount(order.vouchers)))
        )
    }

    companion object {
        const val UNKNOWN = ""
        const val NAME = "order_placed"
    }

    /**
     * Adds up every voucher's savings, so an empty list gives 0; the caller then passes the total
     * through prepareAmount like the other amounts.
     */
    private fun getCombinedVoucherAmount(voucherCodes: List<Voucher>): Long =
        voucherCodes.map { voucher -> voucher.savings }.sum()

    /**
     * Vouchers with codes A and B give "A,B", keeping the order of the list.
     */
    private fun getCombinedVoucherCodes(voucherCodes: List<Voucher>): String =
        voucherCodes.map { voucher -> voucher.code }.joinToString(separator = ",")

    /**
     * The privacy-policy flag is the only signal used: true maps to RETURNING and false maps to
     * NEW.
     */
    private fun getCustomerType(agreedPrivacyPolicy: Boolean): String {
        @Suppress("UnnecessaryVariable")
        val isReturnCustomer = agreedPrivacyPolicy
        return if (isReturnCustomer) {
            CustomerType.RETURNING.value
        } else {
            CustomerType.NEW.value
        }
    }

    /**
     * Uses the explicit type's name first, then the order's method string, and an empty string
     * only when both are null.
     */
    private fun getPaymentType(paymentType: PaymentType?, method: String?): String {
        return paymentType?.name ?: method ?: ""
    }

    private fun prepareAmount(value: Long): Double = value.asDollars()

    private fun prepareString(value: String): String = value.lowercase()
}
