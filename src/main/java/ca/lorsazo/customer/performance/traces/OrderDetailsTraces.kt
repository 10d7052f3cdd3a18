/*
 * Names three order-details trace points, each carrying its snake_case identifier string in value.
 */
package ca.lorsazo.customer.performance.traces

enum class OrderDetailsTraces(val value: String) {
    ORDER_DETAILS_OPEN("order_details_open"),
    ORDER_DETAILS_TAXES_AND_FEES_OPEN("order_details_taxes_and_fees_open"),
    ORDER_DETAILS_REORDER("order_details_reorder")
}
