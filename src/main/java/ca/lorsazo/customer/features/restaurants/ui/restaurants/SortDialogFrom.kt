/*
 * Two origins for the sort dialog: CUISINE, or OTHER for any other source.
 */
package ca.lorsazo.customer.features.restaurants.ui.restaurants

enum class SortDialogFrom {
    CUISINE,
    OTHER
}
