/*
 * Two display modes for the search bar: normal and searching.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

enum class SearchBarViewModes {
    NORMAL,
    SEARCHING,
}
