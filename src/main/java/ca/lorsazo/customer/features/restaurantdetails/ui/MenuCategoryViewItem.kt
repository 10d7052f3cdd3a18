/*
 * Holds a menu category's id, title and a description that may be absent.
 */
package ca.lorsazo.customer.features.restaurantdetails.ui

import arrow.core.Option

data class MenuCategoryViewItem(
    val id: String,
    val title: String,
    val description: Option<String>,
)
