/*
 * Enumerates the two view modes: normal and searching.
 */
package ca.lorsazo.customer.view.restaurantdetails

enum class ViewMode { NORMAL, SEARCHING }
