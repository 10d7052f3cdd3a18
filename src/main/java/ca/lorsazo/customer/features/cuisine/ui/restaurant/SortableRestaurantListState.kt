/*
 * Two-valued content state of a sortable restaurant list.
 */
package ca.lorsazo.customer.features.cuisine.ui.restaurant

enum class SortableRestaurantListState { NOT_EMPTY, EMPTY }
