/*
 * Three marker categories, each paired with a fixed tag string.
 */
package common.feature.orderTracker.model

enum class MarkerType(val tag: String) {
    CUSTOMER("CUSTOMER_TAG"),
    RESTAURANT("RESTAURANT_TAG"),
    COURIER("COURIER_TAG"),
}
