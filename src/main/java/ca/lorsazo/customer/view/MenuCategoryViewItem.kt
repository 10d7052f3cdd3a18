/*
 * Holds a menu category's id, title and optional description for display.
 */
package ca.lorsazo.customer.view

import arrow.core.Option

data class MenuCategoryViewItem(
        val id: String,
        val title: String,
        val description: Option<String>
)
