/*
 * Which unavailability case the reorder dialog reports: pickup or items.
 */
package ca.lorsazo.customer.dialogs

enum class ReorderDialogType {
    PICKUP_UNAVAILABLE,
    ITEMS_UNAVAILABLE
}
