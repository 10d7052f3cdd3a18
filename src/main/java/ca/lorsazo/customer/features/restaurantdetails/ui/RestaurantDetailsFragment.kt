/*
 * Declares a file-private delay constant for updating the favourite heart icon.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

private const val FAVORITE_HEART_ICON_UPDATE_DELAY = 10L
